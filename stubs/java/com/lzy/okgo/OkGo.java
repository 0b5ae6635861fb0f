// Stand-in for OkGo (com.lzy.net:okgo), which is not served by Maven Central. Only what the app calls:
// OkGo.<String>get(url).execute(StringCallback); the request itself is made by OkHttp 3 (served).
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}

// Stand-in for OkGo's StringCallback (com.lzy.net:okgo, not served by Maven Central). Both methods run
// on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /** HTTP 2xx; the body is the response text. */
    public abstract void onSuccess(Response<String> response);

    /** Network failure or a non-2xx reply. */
    public void onError(Response<String> response) {
    }
}

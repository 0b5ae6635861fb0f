// Stand-in for OkGo's Response (com.lzy.net:okgo, not served by Maven Central): holds the body text.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}

package com.quanonix.jdq.http;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client and its Request.
 */
public class HttpHelper {

    /**
     * 服务器地址，以 "/" 结尾；可用系统属性 jdq.base_url 改。
     */
    public static final String BASE_URL = System.getProperty("jdq.base_url", "http://app.example/");

    private static HttpHelper instance;

    private final Request request;

    private HttpHelper() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // Retrofit 2.9.0 switches callbacks to the main thread only on a Dalvik VM; elsewhere
                // (Robolectric on the JVM) they would run on OkHttp's threads. The callers show toasts
                // and touch views, so post every callback to the main looper.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        request = retrofit.create(Request.class);
    }

    public static synchronized HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    public Request getRequest() {
        return request;
    }
}

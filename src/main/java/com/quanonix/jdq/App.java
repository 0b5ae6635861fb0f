package com.quanonix.jdq;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * Application: sets up MMKV before any screen reads or writes it.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
    }
}

package com.pribelio.application;

import android.app.Application;

/**
 * The app's Application. It keeps itself in a static field so that code without a Context at hand
 * can reach it.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getIntance() {
        return instance;
    }
}

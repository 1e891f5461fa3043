/*
 * Application subclass that records itself in a static field for app-wide context access, installs
 * MultiDex before anything else runs, and creates the AppOpenManager once in onCreate.
 * MyPreference and Utils reach the context through getAppContext, so they depend on this field
 * being set.
 */
package com.welravo.auh.Common;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class MyApplication extends Application {
    public static MyApplication application;
    AppOpenManager appOpenManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    public MyApplication() {
        application = MyApplication.this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        appOpenManager = new AppOpenManager(this);
    }

    public static synchronized MyApplication getInstance() {
        return application;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static MyApplication getApp() {
        // If no instance has been recorded yet, a new one is constructed and stored, so later
        // calls return that same object.
        return application = (application != null ? application : new MyApplication());
    }

    public static Context getAppContext() {
        return application = (application != null ? application : new MyApplication());
    }
}

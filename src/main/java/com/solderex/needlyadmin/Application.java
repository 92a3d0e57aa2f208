package com.solderex.needlyadmin;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Application subclass for the whole process; its onCreate runs before any activity is created.
 */
public class Application extends android.app.Application
{
    @Override
    public void onCreate() {
        super.onCreate();
        // Enable light mode for the whole app
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}

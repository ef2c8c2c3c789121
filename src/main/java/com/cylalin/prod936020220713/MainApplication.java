/*
 * Initialises Globals with this application as the app process starts.
 */
package com.cylalin.prod936020220713;

import android.app.Application;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Globals.init(this);
    }
}

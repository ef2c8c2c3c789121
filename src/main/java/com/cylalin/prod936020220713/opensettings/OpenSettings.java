/*
 * React Native module, called OpenSettings from JavaScript, whose one method builds a settings
 * intent for this package and starts it.
 */
package com.cylalin.prod936020220713.opensettings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

// Opens this app's page of the system settings
public class OpenSettings extends ReactContextBaseJavaModule {

    public OpenSettings(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void openSettings() {
        ReactApplicationContext context = getReactApplicationContext();
        // The package: URI picks which app's details page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getName() {
        return "OpenSettings";
    }
}

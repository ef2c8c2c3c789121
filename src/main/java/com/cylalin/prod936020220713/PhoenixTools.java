/*
 * Native module, exposed to JS as PhoenixTools, that lets JS switch the main activity between its
 * bundy and phoenix views, send accessibility announcements, and report progress. phoenixReady and
 * restartApp post their view changes to the UI thread, while progress reports are emitted as
 * events into the bundy React context.
 */
package com.cylalin.prod936020220713;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

// Methods called from JS, forwarded to the current activity
public class PhoenixTools extends ReactContextBaseJavaModule {

    public PhoenixTools(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void phoenixReady() {
        final Activity mainActivity = getCurrentActivity();
        if (mainActivity == null) return;
        // React methods do not run on the UI thread, and adding or removing views has to happen
        // there.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ComoActivityInterface) mainActivity).presentPhoenix();
            }
        });
    }

    @ReactMethod
    public void restartApp() {
        final Activity mainActivity = getCurrentActivity();
        if (mainActivity == null) return;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ComoActivityInterface) mainActivity).presentBundy();
            }
        });
    }

    @ReactMethod
    public void phoenixReportProgressToNative(Double progress) {
        // Progress goes to bundy, not phoenix, tagged isPhoenix true; once presentPhoenix has
        // cleared bundy, the event is dropped.
        reportProgressToReact("progressReport", progress, true);
    }

    @ReactMethod
    public void announceForAccessibility(String message) {
        // A null current activity casts to null and returns early, and the call runs on the
        // calling thread without posting.
        ComoActivityInterface activity = (ComoActivityInterface) getCurrentActivity();
        if (activity == null) return;
        activity.announceForAccessibility(message);
    }

    private void reportProgressToReact(String eventName, Double value, boolean isPhoenix) {
        ComoActivityInterface activity = (ComoActivityInterface) getCurrentActivity();
        if (activity == null) return;
        ReactContext context = activity.getBundyContext();
        if (context != null) {
            WritableMap params = Arguments.createMap();
            // Payload is {value, isPhoenix}, for example progressReport with value 0.5 and
            // isPhoenix true.
            params.putDouble("value", value);
            params.putBoolean("isPhoenix", isPhoenix);
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

    @Override
    public String getName() {
        return "PhoenixTools";
    }
}

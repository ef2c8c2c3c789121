/*
 * Exposes native methods to JS under the name "BundyTools" and forwards each call to the current
 * activity, which is cast to ComoActivityInterface. Update status, installation id and Phoenix
 * readiness are posted to the UI thread. Progress goes back to JS as a "progressReport" device
 * event through the activity's Bundy context. If there is no current activity, a call does
 * nothing. If the activity does not implement the interface, a ClassCastException is thrown.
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

public class BundyTools extends ReactContextBaseJavaModule {
    public BundyTools(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JS reaches these methods as NativeModules.BundyTools.
        return "BundyTools";
    }

    @ReactMethod
    public void outForBinaryUpdate() {
        final Activity mainActivity = getCurrentActivity();
        // While there is no current activity, for example during a screen change, the call is
        // dropped silently.
        if (mainActivity == null) return;
        // React methods run on the native modules thread, so activity work is posted to the UI
        // thread.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ComoActivityInterface) mainActivity).setOutForBinaryUpdate();
            }
        });
    }

    @ReactMethod
    public void phoenixLoaded(String phoenixVersionName) {
        final Activity mainActivity = getCurrentActivity();
        if (mainActivity == null) return;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ComoActivityInterface) mainActivity).preparePhoenix(phoenixVersionName);
            }
        });
    }

    @ReactMethod
    public void bundyReportProgressToNative(Double updateProgress) {
        // Always tags the report as non-Phoenix, so JS receives { value: updateProgress,
        // isPhoenix: false }.
        reportProgressToReact("progressReport", updateProgress, false);
    }

    @ReactMethod
    public void setInstallationId(String fetchedInstallationID) {
        final Activity mainActivity = getCurrentActivity();
        if (mainActivity == null) return;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ComoActivityInterface) mainActivity).setInstallationId(fetchedInstallationID);
            }
        });
    }

    /**
     * Runs on the calling thread, not the UI thread. Unboxing a null value in putDouble would
     * throw NullPointerException.
     */
    private void reportProgressToReact(String reportName, Double value, boolean isPhoenix) {
        final Activity mainActivity = getCurrentActivity();
        if (mainActivity == null) return;
        ReactContext reactContext = ((ComoActivityInterface) mainActivity).getBundyContext();
        // When the activity has no Bundy context yet, the event is dropped.
        if (reactContext != null) {
            WritableMap params = Arguments.createMap();
            params.putDouble("value", value);
            params.putBoolean("isPhoenix", isPhoenix);

            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(reportName, params);
        }
    }
}

/*
 * JS module named ReactorTools that turns a string from the reactor screen into a location id and
 * hands it to the current activity.
 */
package com.cylalin.prod936020220713;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ReactorTools extends ReactContextBaseJavaModule {

    public ReactorTools(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void setReactor(String reactant) {
        ReactorActivityInterface activity = (ReactorActivityInterface) getCurrentActivity();
        try {
            // Integer division by three makes "30" and "31" both give "10". A non-numeric string
            // or a null activity throws, and the exception is only printed, so no result is set
            // and the activity stays open.
            String locationId = String.valueOf(Integer.parseInt(reactant)/3);
            activity.setReactorLocationId(locationId);
        } catch (Exception err) {
            System.out.println("Cannot get locationId from " + reactant);
        }
    }

    @Override
    public String getName() {
        return "ReactorTools";
    }
}

/*
 * Registers RNTShadowViewManager as the sole view manager and adds no native modules; BundyManager
 * includes this package in the Bundy and Phoenix instances.
 */
package com.cylalin.RNTShadowView;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class ShadowViewPackage implements ReactPackage {
    public ShadowViewPackage() {
    }

    @Override
    public List<NativeModule> createNativeModules( ReactApplicationContext reactContext) {
        return Arrays.asList();
    }

    @Override
    public List<ViewManager> createViewManagers( ReactApplicationContext reactContext) {
        return Arrays.asList(new RNTShadowViewManager());
    }
}

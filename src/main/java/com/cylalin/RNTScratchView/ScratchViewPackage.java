/*
 * Registers the scratch view with React Native. It adds no native modules and one
 * RNTScratchViewManager, built anew each time React Native asks this package for its view
 * managers.
 */
package com.cylalin.RNTScratchView;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class ScratchViewPackage implements ReactPackage {
    public ScratchViewPackage() {
    }

    @Override
    public List<NativeModule> createNativeModules( ReactApplicationContext reactContext) {
        // The list is empty, so JavaScript reaches this package only through its view.
        return Arrays.asList();
    }

    @Override
    public List<ViewManager> createViewManagers( ReactApplicationContext reactContext) {
        return Arrays.asList(new RNTScratchViewManager());
    }
}

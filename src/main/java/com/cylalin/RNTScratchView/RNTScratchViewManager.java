/*
 * Registers ScratchView with React Native under the name RNTScratchView, giving each rendered
 * instance its own new ScratchView.
 */
package com.cylalin.RNTScratchView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class RNTScratchViewManager extends SimpleViewManager<ScratchView> {
    @Override
    public String getName() {
        return "RNTScratchView";
    }

    @Override
    protected ScratchView createViewInstance(ThemedReactContext reactContext) {
        return new ScratchView(reactContext);
    }
}

/*
 * Registers ShadowView as a React Native container named RNTShadowView and passes JavaScript's
 * blurRadius prop to it, which redraws with the new radius.
 */
package com.cylalin.RNTShadowView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public class RNTShadowViewManager extends ViewGroupManager<ShadowView> {
    @Override
    public String getName() {
        return "RNTShadowView";
    }

    @Override
    protected ShadowView createViewInstance(ThemedReactContext reactContext) {
        return new ShadowView(reactContext);
    }

    @ReactProp(name = "blurRadius")
    public void setBlurRadius(ShadowView view, float blurRadius) {
        view.setBlurRadius(blurRadius);
    }
}

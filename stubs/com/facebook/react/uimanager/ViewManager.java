// Stand-in for React Native's ViewManager: it makes its view and sets the properties that JavaScript gives
// through the manager's @ReactProp setters.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    /**
     * Values reach the setters as given, unlike React Native, which converts each prop to its
     * setter's parameter type.
     */
    public void updateProperties(T viewToUpdate, Map<String, Object> props) {
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop != null && props.containsKey(prop.name())) {
                try {
                    method.invoke(this, viewToUpdate, props.get(prop.name()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot set prop " + prop.name(), e);
                }
            }
        }
    }
}

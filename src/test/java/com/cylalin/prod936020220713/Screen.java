package com.cylalin.prod936020220713;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// The app launched for a test, and what it reads off it: the React root views, their contexts, the events sent to JavaScript
final class Screen {
    /**
     * Builds and starts MainActivity, then drains the main looper. Work posted during start is
     * then done before a test looks.
     */
    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return app;
    }

    // the newest root view running the component, or null
    static ReactRootView rootView(Activity activity, String component) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ReactRootView found = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ReactRootView && component.equals(((ReactRootView) content.getChildAt(i)).getJSModuleName())) {
                found = (ReactRootView) content.getChildAt(i);
            }
        }
        return found;
    }

    /**
     * Throws NullPointerException when no root view runs the component.
     */
    static ReactContext reactContext(Activity activity, String component) {
        return rootView(activity, component).getReactInstanceManager().getCurrentReactContext();
    }

    // the phoenix bundle of that version, loaded from the loader's tools as its JavaScript does
    static void loadPhoenix(MainActivity activity, String version) {
        reactContext(activity, "bundy").getNativeModule(BundyTools.class).phoenixLoaded(version);
        // Drains the looper so phoenix's root view exists when this returns.
        shadowOf(getMainLooper()).idle();
    }

    // the view of the package's view manager of that name, made and given its props as React Native does
    static View view(ReactPackage reactPackage, String name, Map<String, Object> props) {
        Context app = RuntimeEnvironment.getApplication();
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        // Only the package's first view manager is used. The name check catches a package whose
        // first manager is another.
        ViewManager manager = reactPackage.createViewManagers(reactContext).get(0);
        assertEquals(name, manager.getName());
        View view = manager.createView(new ThemedReactContext(reactContext, app));
        manager.updateProperties(view, props);
        return view;
    }

    /**
     * Events are the ShadowLog messages under the ReactNativeJS tag, oldest first. Nothing logged
     * elsewhere counts.
     */
    static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReactNativeJS")) {
            events.add(item.msg);
        }
        return events;
    }
}

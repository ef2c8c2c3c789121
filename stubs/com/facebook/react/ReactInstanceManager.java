// Stand-in for React Native's ReactInstanceManager. The real one runs JavaScript in native code that does not load
// here; this one does what the host does around it: it makes the context with the native modules and view managers
// of its packages, tells its listeners, and hands the back key to the back handler. It runs no JavaScript.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    private final Application application;
    private final String jsBundleFile;
    private final List<ReactPackage> packages;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler backBtnHandler;
    private ReactApplicationContext currentReactContext;

    ReactInstanceManager(Application application, Activity currentActivity, String jsBundleFile, List<ReactPackage> packages) {
        this.application = application;
        this.currentActivity = currentActivity;
        this.jsBundleFile = jsBundleFile;
        this.packages = packages;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    // started by a root view; the listeners hear of it on the main thread after the start has returned
    void createReactContext() {
        if (currentReactContext != null) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(application);
        context.onHostResume(currentActivity);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(context));
            // The view managers made here are dropped, while React Native registers them.
            reactPackage.createViewManagers(context);
        }
        context.registerNativeModules(modules);
        currentReactContext = context;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ReactInstanceEventListener listener : new ArrayList<>(listeners)) {
                listener.onReactContextInitialized(context);
            }
        });
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        currentActivity = activity;
        backBtnHandler = defaultBackButtonImpl;
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    /**
     * Empty here, while React Native's manager pauses the React context.
     */
    public void onHostPause(Activity activity) {
    }

    /**
     * Empty too, while React Native's manager destroys the context's host state.
     */
    public void onHostDestroy(Activity activity) {
    }

    // no JavaScript consumes the key here, so it goes straight to the default handling
    public void onBackPressed() {
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        }
    }

    // developer support is off
    public void showDevOptionsDialog() {
    }
}

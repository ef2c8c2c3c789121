/*
 * Builds the React Native instances that host three JS bundles, named Reactor, Bundy and Phoenix,
 * and keeps a static application and activity for code outside React. Each factory reads its
 * bundle from a file path, turns developer support off and starts the instance in the resumed
 * state. The factories differ only in their package lists and in the bundle path check. Reactor
 * registers ReactorToolsPackage, Bundy adds the shadow view, device info, file system, zip and
 * BundyToolsPackage, and Phoenix adds further view, map, gesture, PDF, share and
 * PhoenixToolsPackage modules. getReactViewWithApplication then mounts a named component from a
 * built manager in a root view.
 */
package com.cylalin.prod936020220713;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cl.json.RNSharePackage;

import com.BV.LinearGradient.LinearGradientPackage;
import com.ReactNativeBlobUtil.ReactNativeBlobUtilPackage;
import com.airbnb.android.react.maps.MapsPackage;
import com.cylalin.RNTScratchView.ScratchViewPackage;
import com.cylalin.RNTShadowView.ShadowViewPackage;
import com.cylalin.prod936020220713.opensettings.OpenSettingsPackage;
import com.csath.RNConfigReaderPackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.oblador.vectoricons.VectorIconsPackage;
import com.proyecto26.inappbrowser.RNInAppBrowserPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.clipboard.ClipboardPackage;
import com.reactnativecommunity.geolocation.GeolocationPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.rnziparchive.RNZipArchivePackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;
import com.transistorsoft.rnbackgroundfetch.RNBackgroundFetchPackage;
import com.zoontek.rnlocalize.RNLocalizePackage;
import com.zoontek.rnpermissions.RNPermissionsPackage;

import io.invertase.firebase.analytics.ReactNativeFirebaseAnalyticsPackage;
import io.invertase.firebase.app.ReactNativeFirebaseAppPackage;
import io.invertase.firebase.auth.ReactNativeFirebaseAuthPackage;
import io.invertase.firebase.crashlytics.ReactNativeFirebaseCrashlyticsPackage;
import io.invertase.firebase.dynamiclinks.ReactNativeFirebaseDynamicLinksPackage;
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestorePackage;
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingPackage;
import io.invertase.firebase.perf.ReactNativeFirebasePerfPackage;

import java.util.Arrays;

import org.reactnative.camera.RNCameraPackage;
import org.wonday.pdf.RCTPdfView;

public class BundyManager {
    /**
     * Both fields are static, so they hold whatever the setters last stored for the whole process,
     * and they stay null until the setters run.
     */
    private static Application mApplicationContext;
    private static Activity mCurrentActivity;

    public static void setApplicationContext(Application appContext){
        mApplicationContext = appContext;
    }

    public static Application getApplicationContext(){
        return mApplicationContext;
    }

    public static void setCurrentActivity(Activity currentActivity){
        mCurrentActivity = currentActivity;
    }

    public static Activity getCurrentActivity(){
        return mCurrentActivity;
    }

    /**
     * Uses jsBundlePathName unchanged, so the path must already point to a loadable bundle. Its
     * package list is smaller than the Bundy list: it has ReactorToolsPackage in place of
     * BundyToolsPackage and has no shadow view, device info, file system or zip packages.
     */
    public static ReactInstanceManager getReactorBundle(Application appContext, Activity activityContext, String jsBundlePathName) {

        // MainReactPackage comes first in every list and supplies React Native's core modules. The
        // "index" main module path is only used to load from a dev server, which is off here, so
        // the bundle file is what runs.
        return ReactInstanceManager.builder()
                .setApplication(appContext)
                .setCurrentActivity(activityContext)
                .setJSBundleFile(jsBundlePathName)
                .setJSMainModulePath("index")
                .addPackages(Arrays.<ReactPackage>asList(new MainReactPackage(),
                        new RNCameraPackage(),
                        new RNPermissionsPackage(),
                        new ReactNativeFirebaseAppPackage(),
                        new ReactNativeFirebaseAnalyticsPackage(),
                        new ReactNativeFirebaseAuthPackage(),
                        new ReactNativeFirebaseDynamicLinksPackage(),
                        new ReactNativeFirebaseFirestorePackage(),
                        new ReactNativeFirebaseMessagingPackage(),
                        new ReactNativeFirebasePerfPackage(),
                        new RNCWebViewPackage(),
                        new ReanimatedPackage(),
                        new RNConfigReaderPackage(),
                        new AsyncStoragePackage(),
                        new NetInfoPackage(),
                        new ReactNativeFirebaseCrashlyticsPackage(),
                        new ClipboardPackage(),
                        new VectorIconsPackage(),
                        new FastImageViewPackage(),
                        new RNInAppBrowserPackage(),
                        new RNBackgroundFetchPackage(),
                        new SafeAreaContextPackage(),
                        new ReactorToolsPackage(),
                        new GeolocationPackage(),
                        new RNLocalizePackage(),
                        new SvgPackage(),
                        new SmsReceiverToolsPackage()))
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED).build();
    }

    /**
     * Builds the instance for the Bundy bundle. BundyTools is reached through BundyToolsPackage,
     * which lets JS report progress and installation data back to the activity.
     */
    public static ReactInstanceManager getBundyBundle(Application appContext, Activity activityContext, String jsBundlePathName) {
        return ReactInstanceManager.builder()
                .setApplication(appContext)
                .setCurrentActivity(activityContext)
                .setJSBundleFile(jsBundlePathName)
                .setJSMainModulePath("index")
                .addPackages(Arrays.<ReactPackage>asList(new MainReactPackage(),
                        new ShadowViewPackage(),
                        new RNCameraPackage(),
                        new RNPermissionsPackage(),
                        new ReactNativeFirebaseAppPackage(),
                        new ReactNativeFirebaseAnalyticsPackage(),
                        new ReactNativeFirebaseAuthPackage(),
                        new ReactNativeFirebaseDynamicLinksPackage(),
                        new ReactNativeFirebaseFirestorePackage(),
                        new ReactNativeFirebaseMessagingPackage(),
                        new ReactNativeFirebasePerfPackage(),
                        new RNCWebViewPackage(),
                        new ReanimatedPackage(),
                        new RNConfigReaderPackage(),
                        new AsyncStoragePackage(),
                        new NetInfoPackage(),
                        new ReactNativeFirebaseCrashlyticsPackage(),
                        new ClipboardPackage(),
                        new VectorIconsPackage(),
                        new FastImageViewPackage(),
                        new RNInAppBrowserPackage(),
                        new RNBackgroundFetchPackage(),
                        new SafeAreaContextPackage(),
                        new RNDeviceInfo(),
                        new RNFSPackage(),
                        new RNZipArchivePackage(),
                        new BundyToolsPackage(),
                        new GeolocationPackage(),
                        new RNLocalizePackage(),
                        new SvgPackage(),
                        new SmsReceiverToolsPackage()))
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED).build();
    }

    // falls back to the bundled asset when the given path is not a .bundle file
    public static ReactInstanceManager getPhoenixBundle(Application appContext, Activity activityContext, String jsBundlePathName) {
        if(!jsBundlePathName.endsWith(".bundle")){
            jsBundlePathName = "assets://index.android.bundle";
        }
        // Phoenix has the largest list in this class, and it is the only one that registers
        // RNGestureHandlerPackage, ScratchViewPackage, MapsPackage, OpenSettingsPackage, PDF, blob
        // and share support.
        return ReactInstanceManager.builder()
                .setApplication(appContext)
                .setCurrentActivity(activityContext)
                .setJSBundleFile(jsBundlePathName)
                .setJSMainModulePath("index")
                .addPackages(Arrays.<ReactPackage>asList(new MainReactPackage(),
                        new ShadowViewPackage(),
                        new RNCameraPackage(),
                        new RNPermissionsPackage(),
                        new ReactNativeFirebaseAppPackage(),
                        new ReactNativeFirebaseAnalyticsPackage(),
                        new ReactNativeFirebaseAuthPackage(),
                        new ReactNativeFirebaseDynamicLinksPackage(),
                        new ReactNativeFirebaseFirestorePackage(),
                        new ReactNativeFirebaseMessagingPackage(),
                        new ReactNativeFirebasePerfPackage(),
                        new RNCWebViewPackage(),
                        new ScratchViewPackage(),
                        new RNConfigReaderPackage(),
                        new VectorIconsPackage(),
                        new LinearGradientPackage(),
                        new ReanimatedPackage(),
                        new RNBackgroundFetchPackage(),
                        new FastImageViewPackage(),
                        new RNDeviceInfo(),
                        new MapsPackage(),
                        new OpenSettingsPackage(),
                        new ClipboardPackage(),
                        new AsyncStoragePackage(),
                        new NetInfoPackage(),
                        new ReactNativeFirebaseCrashlyticsPackage(),
                        new RNInAppBrowserPackage(),
                        new SafeAreaContextPackage(),
                        new RNFSPackage(),
                        new RNGestureHandlerPackage(),
                        new PhoenixToolsPackage(),
                        new GeolocationPackage(),
                        new RNLocalizePackage(),
                        new SvgPackage(),
                        new SmsReceiverToolsPackage(),
                        new ReactNativeBlobUtilPackage(),
                        new RCTPdfView(),
                        new RNSharePackage()))
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED).build();
    }

    public static ReactRootView getReactViewWithApplication(Context context, ReactInstanceManager reactInstanceManager, String componentName, Bundle launchOptions) {
        // The gesture-handler root view lets touches reach gesture-handler components, and it
        // works like a plain ReactRootView.
        RNGestureHandlerEnabledRootView rootView = new RNGestureHandlerEnabledRootView(context);
        // Starts running componentName on the given manager, with launchOptions passed as the
        // component's initial props.
        rootView.startReactApplication(reactInstanceManager, componentName, launchOptions);
        return rootView;
    }

}

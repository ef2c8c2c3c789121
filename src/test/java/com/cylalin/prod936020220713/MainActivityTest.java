/*
 * Robolectric tests of how MainActivity switches between React root views: the loader component
 * "bundy" from the assets, the downloaded "phoenix" app, and the hand-over between them. No
 * JavaScript runs, so each test calls the modules' methods directly where a script would. It then
 * reads back the root views, their launch properties and the logged events through Screen.
 */
package com.cylalin.prod936020220713;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.cylalin.prod936020220713.opensettings.OpenSettings;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.PermissionAwareActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * On launch, the loader's launch properties come from the string resources, and previewApp is
     * false.
     */
    @Test
    public void startShowsTheLoaderWithItsTools() {
        MainActivity activity = Screen.launch().get();

        ReactRootView bundy = Screen.rootView(activity, "bundy");
        assertEquals("assets://bundy.bundle", bundy.getReactInstanceManager().getJSBundleFile());
        Bundle properties = bundy.getAppProperties();
        assertEquals(activity.getString(R.string.env_url), properties.getString("envUrl"));
        assertEquals(activity.getString(R.string.location_id), properties.getString("locationId"));
        // Checked against a literal, so this line must change whenever the version the activity
        // sends changes.
        assertEquals("1.0.4", properties.getString("binaryVersion"));
        assertFalse(properties.getBoolean("previewApp"));
        assertNotNull(Screen.reactContext(activity, "bundy").getNativeModule(BundyTools.class));
    }

    @Test
    public void loaderHandsOverToTheDownloadedApp() {
        MainActivity activity = Screen.launch().get();
        // The installation id is set on the loader's module before phoenix loads, and it must turn
        // up in phoenix's launch properties.
        Screen.reactContext(activity, "bundy").getNativeModule(BundyTools.class).setInstallationId("inst-1");
        Screen.loadPhoenix(activity, "2.3.1");

        ReactRootView phoenix = Screen.rootView(activity, "phoenix");
        // A downloaded version maps to files/bundles/phoenix_<version, dots turned to
        // underscores>.bundle; for example, 2.3.1 gives phoenix_2_3_1.bundle.
        assertEquals(activity.getFilesDir() + "/bundles/phoenix_2_3_1.bundle", phoenix.getReactInstanceManager().getJSBundleFile());
        assertEquals("inst-1", phoenix.getAppProperties().getString("installationId"));
        assertEquals("2.3.1", phoenix.getAppProperties().getString("phoenixVersion"));
        assertEquals(activity.getString(R.string.location_id), phoenix.getAppProperties().getString("locationId"));
        // The loader stays on screen while phoenix loads and is removed only when phoenix reports
        // ready.
        Screen.reactContext(activity, "phoenix").getNativeModule(PhoenixTools.class).phoenixReady();
        assertNull(Screen.rootView(activity, "bundy"));
    }

    @Test
    public void phoenixWithoutVersionFallsBackToTheBundledOne() {
        MainActivity activity = Screen.launch().get();
        // An empty version picks the bundle in the assets and takes its version from a resource
        // string.
        Screen.loadPhoenix(activity, "");

        ReactRootView phoenix = Screen.rootView(activity, "phoenix");
        assertEquals("assets://index.android.bundle", phoenix.getReactInstanceManager().getJSBundleFile());
        assertEquals(activity.getString(R.string.bundled_phoenix_version), phoenix.getAppProperties().getString("phoenixVersion"));
    }

    /**
     * Progress reaches JavaScript as "progressReport" events, read back from the ReactNativeJS
     * log: the loader sends isPhoenix=false and phoenix sends isPhoenix=true. After phoenixReady,
     * phoenix's further progress sends nothing. A BundyTools on a bare context sends nothing, and
     * none of its calls may throw.
     */
    @Test
    public void progressReachesTheLoaderUntilTheDownloadedAppIsShown() {
        MainActivity activity = Screen.launch().get();
        Screen.loadPhoenix(activity, "2.3.1");
        PhoenixTools phoenixTools = Screen.reactContext(activity, "phoenix").getNativeModule(PhoenixTools.class);

        Screen.reactContext(activity, "bundy").getNativeModule(BundyTools.class).bundyReportProgressToNative(0.25);
        phoenixTools.phoenixReportProgressToNative(0.75);
        phoenixTools.phoenixReady();
        phoenixTools.phoenixReportProgressToNative(1.0);
        BundyTools detached = new BundyTools(new ReactApplicationContext(activity.getApplication()));
        detached.bundyReportProgressToNative(0.5);
        detached.outForBinaryUpdate();
        detached.phoenixLoaded("2.3.1");
        detached.setInstallationId("inst-2");
        assertEquals(Arrays.asList("progressReport {value=0.25, isPhoenix=false}", "progressReport {value=0.75, isPhoenix=true}"), Screen.events());
    }

    /**
     * After restartApp, the loader comes back. A plain pause and resume keeps the same loader
     * view. After outForBinaryUpdate, or after a long enough pause, resuming builds a new loader.
     */
    @Test
    public void loaderReturnsOnRestartBinaryUpdateAndLongPause() throws Exception {
        ActivityController<MainActivity> app = Screen.launch();
        MainActivity activity = app.get();
        Screen.loadPhoenix(activity, "2.3.1");
        PhoenixTools phoenixTools = Screen.reactContext(activity, "phoenix").getNativeModule(PhoenixTools.class);
        phoenixTools.phoenixReady();
        phoenixTools.restartApp();
        ReactRootView restarted = Screen.rootView(activity, "bundy");
        assertNotNull(restarted);

        app.pause().resume();
        assertSame(restarted, Screen.rootView(activity, "bundy"));

        Screen.reactContext(activity, "bundy").getNativeModule(BundyTools.class).outForBinaryUpdate();
        app.pause().resume();
        ReactRootView afterUpdate = Screen.rootView(activity, "bundy");
        assertNotSame(restarted, afterUpdate);

        app.pause();
        // pauseTime is private, so reflection moves the recorded pause 25 hours back, which the
        // activity treats as a long pause on resume.
        Field pauseTime = MainActivity.class.getDeclaredField("pauseTime");
        pauseTime.setAccessible(true);
        ((Date) pauseTime.get(activity)).setTime(System.currentTimeMillis() - 25 * 3600 * 1000L);
        app.resume();
        ReactRootView afterPause = Screen.rootView(activity, "bundy");
        assertNotSame(afterUpdate, afterPause);
        // The running phoenix reports ready again, and that takes the newest loader off the
        // screen.
        phoenixTools.phoenixReady();
        assertNull(afterPause.getParent());
    }

    @Test
    public void announcementReachesTheDownloadedAppsView() {
        MainActivity activity = Screen.launch().get();
        Screen.loadPhoenix(activity, "2.3.1");
        ReactRootView phoenix = Screen.rootView(activity, "phoenix");
        // Android sends no accessibility events while the manager is disabled, so the shadow
        // switches it on first.
        shadowOf(activity.getSystemService(AccessibilityManager.class)).setEnabled(true);
        List<CharSequence> announced = new ArrayList<>();
        ((View) phoenix.getParent()).setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                if (child == phoenix && event.getEventType() == AccessibilityEvent.TYPE_ANNOUNCEMENT) {
                    announced.addAll(event.getText());
                }
                // Returning false stops the event at this parent; the delegate only records the
                // text.
                return false;
            }
        });

        Screen.reactContext(activity, "phoenix").getNativeModule(PhoenixTools.class).announceForAccessibility("Saved");
        assertEquals("[Saved]", announced.toString());
    }

    @Test
    public void keysGoThroughTheDownloadedAppsManager() {
        ActivityController<MainActivity> app = Screen.launch();
        MainActivity activity = app.get();
        Screen.loadPhoenix(activity, "2.3.1");
        // Once phoenix is loaded, the menu key counts as handled.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));

        // The stub manager forwards the back key only after onHostResume has given it a handler.
        // So this press finishes nothing, and after a pause and resume the press reaches the
        // default handling, which finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        app.pause().resume();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionResultComesBackToItsListener() {
        MainActivity activity = Screen.launch().get();
        // The loader context's current activity serves as the PermissionAwareActivity.
        PermissionAwareActivity asker = (PermissionAwareActivity) Screen.reactContext(activity, "bundy").getCurrentActivity();
        String[] camera = {Manifest.permission.CAMERA};
        List<Integer> results = new ArrayList<>();
        assertEquals(PackageManager.PERMISSION_DENIED, activity.checkSelfPermission(camera[0]));

        // Each add returns true, so && runs both: the list gets the request code, then the first
        // grant.
        asker.requestPermissions(camera, 7, (requestCode, permissions, grantResults) -> results.add(requestCode) && results.add(grantResults[0]));
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(7, camera, new int[] {0});
        assertEquals(Arrays.asList(7, 0), results);
        // A result sent to a fresh activity that has no request pending must not throw.
        Screen.launch().get().onRequestPermissionsResult(7, camera, new int[] {0});
    }

    @Test
    public void openSettingsShowsThisAppsSystemPage() {
        MainActivity activity = Screen.launch().get();
        Screen.loadPhoenix(activity, "2.3.1");

        Screen.reactContext(activity, "phoenix").getNativeModule(OpenSettings.class).openSettings();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.cylalin.prod936020220713", started.getDataString());
        // Only the NEW_TASK bit is checked; other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}

/*
 * Hosts up to two React Native apps in one activity, bundy first and phoenix layered over it, and
 * can first run ReactorActivity to pick a location id. onCreate either starts ReactorActivity for
 * a result or calls presentBundy directly. The reactor result feeds getLocationId, which both
 * presentBundy and preparePhoenix pass as initial properties. preparePhoenix adds the phoenix view
 * and records its React context once ready, and presentPhoenix later removes the bundy view and
 * drops its references. Lifecycle, back and menu-key events go to whichever instance managers are
 * non-null, and a day-long pause or a pending binary update rebuilds bundy on resume.
 */
package com.cylalin.prod936020220713;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.uimanager.UIManagerModule;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.Date;

public class MainActivity extends FragmentActivity implements DefaultHardwareBackBtnHandler, ComoActivityInterface, PermissionAwareActivity {
    private ReactInstanceManager bundyReactInstanceManager;
    private ReactInstanceManager phoenixReactInstanceManager;
    private ReactContext phoenixReactContext;
    private ReactRootView bundyReactRootView;
    private ReactRootView phoenixReactRootView;
    private UIManagerModule uiManagerModule;
    /**
     * Request code for ReactorActivity; onActivityResult compares it and SMS_CONSENT_REQUEST to
     * tell the two kinds of result apart.
     */
    private int REACTOR_REQUEST_CODE = 256;
    /**
     * Set by setOutForBinaryUpdate and cleared by presentBundy; while true, the next onResume
     * rebuilds bundy instead of resuming the existing managers.
     */
    private boolean isOutForBinaryUpdate = false;
    /**
     * Stamped in onPause and compared in onResume to measure how long the activity stayed in the
     * background.
     */
    private Date pauseTime = null;
    /**
     * Location id returned by ReactorActivity; while it is null, getLocationId falls back to the
     * location_id string resource.
     */
    private String reactorLocationId = null;
    private String installationID = null;
    /**
     * Guards presentPhoenix so the bundy view is removed only once per presentBundy call.
     */
    private boolean isPhoenixShown = false;
    /**
     * Only the latest listener is kept, so a second request made before the first result arrives
     * replaces it.
     */
    private PermissionListener mPermissionListener;

    static final int SMS_CONSENT_REQUEST = 2;
    /**
     * Event name and map key used to forward the consent SMS text to the phoenix JS side.
     */
    private String SMS_RECEIVED = "SMS_RECEIVED";
    private String SMS_CONFIRMATION_CODE = "SMS_CONFIRMATION_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.runApp(false);
    }
    /**
     * With the reactor enabled, bundy is shown only after ReactorActivity returns, via
     * onActivityResult; otherwise it is shown at once.
     */
    private void runApp(boolean forcingPreview) {
        if (Globals.isReactorEnabled()) {
            startActivityForResult(new Intent(this, ReactorActivity.class), REACTOR_REQUEST_CODE);
        } else {
            presentBundy();
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }
    @Override
    public void setInstallationId(String installationId) {
        this.installationID = installationId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REACTOR_REQUEST_CODE) {
            // Every reactor result leads to presentBundy, including a back press that returns no
            // data; a missing extra leaves the id null, so the resource location is used.
            this.reactorLocationId = data != null && data.hasExtra("reactorLocationId") ? data.getExtras().getString("reactorLocationId") : null;
            this.presentBundy();
        } else if (requestCode == SMS_CONSENT_REQUEST) {
            // Obtain the SMS message from the result
            if (resultCode == RESULT_OK) {
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);

                WritableMap params = Arguments.createMap();
                params.putString(SMS_CONFIRMATION_CODE, message);

                // Emits through the phoenix context captured by the listener in preparePhoenix, so
                // the event reaches phoenix JS code rather than bundy.
                phoenixReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(SMS_RECEIVED, params);
            }
        }
    }

    public String getLocationId() {
        // Example: with the reactor enabled and "qa_10" returned, the result is "qa_10"; with the
        // reactor disabled, the resource value wins even if an id was stored.
        return Globals.isReactorEnabled() && this.reactorLocationId != null ? this.reactorLocationId : getString(R.string.location_id);
    }

    @Override
    public void presentBundy() {
        // Clearing both flags lets a later presentPhoenix run again and stops the next onResume
        // from rebuilding bundy again.
        this.isOutForBinaryUpdate = false;
        this.isPhoenixShown = false;
        Bundle initialProperties = new Bundle();
        initialProperties.putString("envUrl", getString(R.string.env_url));
        initialProperties.putString("bundledPhoenixVersion", getString(R.string.bundled_phoenix_version));
        initialProperties.putString("locationId", getLocationId());
        initialProperties.putString("environmentId", getString(R.string.environment_id));
        initialProperties.putString("binaryVersion", getString(R.string.binary_version));
        initialProperties.putString("comoURLScheme", getString(R.string.como_url_scheme));
        initialProperties.putString("locationSecret", getString(R.string.location_secret));
        initialProperties.putBoolean("previewApp", Globals.isReactorEnabled());
        // Each call creates a new instance manager and root view, and the view is added
        // full-screen on top of whatever content is already present.
        this.bundyReactInstanceManager = BundyManager.getBundyBundle(getApplication(), this, "assets://bundy.bundle");
        this.bundyReactRootView = BundyManager.getReactViewWithApplication(this, this.bundyReactInstanceManager, "bundy", initialProperties);
        super.addContentView(this.bundyReactRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Version "2.5.1" gives phoenix_2_5_1.bundle under files/bundles. An empty or null version
     * gives an empty file name, so the path ends in "/bundles/", and the phoenixVersion property
     * falls back to bundled_phoenix_version.
     */
    @Override
    public void preparePhoenix(String phoenixVersion) {
        // Bundle file name uses underscores in place of the version's dots
        final String bundleFileName = !TextUtils.isEmpty(phoenixVersion) ? "phoenix_" + phoenixVersion.replaceAll("\\.", "_") + ".bundle" : "";
        Bundle initialProperties = new Bundle();
        initialProperties.putString("locationId", getLocationId());
        initialProperties.putString("environmentId", getString(R.string.environment_id));
        initialProperties.putString("binaryVersion", getString(R.string.binary_version));
        initialProperties.putString("installationId", this.installationID);
        initialProperties.putString("comoURLScheme", getString(R.string.como_url_scheme));
        initialProperties.putString("locationSecret", getString(R.string.location_secret));
        initialProperties.putString("phoenixVersion", TextUtils.isEmpty(phoenixVersion) ? getString(R.string.bundled_phoenix_version) : phoenixVersion);
        initialProperties.putBoolean("previewApp", Globals.isReactorEnabled());

        // Phoenix bundles are read from the app's internal files directory, whereas bundy is
        // loaded from assets.
        String path = getApplicationContext().getFilesDir().getAbsolutePath() + "/bundles";
        phoenixReactInstanceManager = BundyManager.getPhoenixBundle(getApplication(), this, path + "/" + bundleFileName);
        phoenixReactRootView = BundyManager.getReactViewWithApplication(this, phoenixReactInstanceManager, "phoenix", initialProperties);
        // Added over the bundy view, which stays in place until presentPhoenix removes it.
        super.addContentView(phoenixReactRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The React context is created asynchronously, so it is captured here; until this fires,
        // phoenixReactContext stays null.
        ReactInstanceManager.ReactInstanceEventListener phoenixReactInstanceEventListener = new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext context) {
                if (context != null) {
                    phoenixReactContext = context;
                }
            }
        };

        phoenixReactInstanceManager.addReactInstanceEventListener(phoenixReactInstanceEventListener);
    }

    @Override
    public void presentPhoenix() {
        // Repeat calls return early until presentBundy resets the flag.
        if (isPhoenixShown) return;
        if (bundyReactRootView != null) {
            ((ViewGroup) bundyReactRootView.getParent()).removeView(bundyReactRootView);
        }
        isPhoenixShown = true;
        // Dropping the references makes getBundyContext return null and makes lifecycle, back and
        // menu handling skip bundy. From then on, progress events that PhoenixTools sends to bundy
        // are not delivered.
        bundyReactRootView = null;
        bundyReactInstanceManager = null;
    }

    @Override
    public void announceForAccessibility(final String text) {
        // Announcements go only through the phoenix view, so they are ignored before
        // preparePhoenix has run.
        if (phoenixReactRootView != null && text != null) {
            phoenixReactRootView.announceForAccessibility(text);
        }
    }

    @Override
    public ReactContext getBundyContext() {
        if (bundyReactInstanceManager != null) return bundyReactInstanceManager.getCurrentReactContext();
        return null;
    }

    @Override
    public void setOutForBinaryUpdate() {
        this.isOutForBinaryUpdate = true;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when JS does not handle back, so the activity's default back
        // behaviour runs.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.pauseTime = new Date();
        if (bundyReactInstanceManager != null) {
            bundyReactInstanceManager.onHostPause(this);
        }
        if (phoenixReactInstanceManager != null) {
            phoenixReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Date resumeTime = new Date();
        // 24 * 3600 * 1000 is 86,400,000 ms, one day, well within int range. A 25-hour pause makes
        // tooLong true, while a resume with no earlier pause gives false.
        boolean tooLong = this.pauseTime != null && resumeTime.getTime() - this.pauseTime.getTime() > 24 * 3600 * 1000;
        if (tooLong || this.isOutForBinaryUpdate) {
            // In this branch the existing managers are not resumed, and presentBundy builds a new
            // bundy instance over the current content.
            presentBundy();
        } else {
            if (bundyReactInstanceManager != null) {
                bundyReactInstanceManager.onHostResume(this, this);
            }
            if (phoenixReactInstanceManager != null) {
                phoenixReactInstanceManager.onHostResume(this, this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The managers are told the host is destroyed before the root views unmount their React
        // applications.
        if (bundyReactInstanceManager != null) {
            bundyReactInstanceManager.onHostDestroy(this);
        }
        if (phoenixReactInstanceManager != null) {
            phoenixReactInstanceManager.onHostDestroy(this);
        }
        if (bundyReactRootView != null) {
            bundyReactRootView.unmountReactApplication();
        }
        if (phoenixReactRootView != null) {
            phoenixReactRootView.unmountReactApplication();
        }
    }

    @Override
    public void onBackPressed() {
        // Once phoenix exists, back goes to React Native, which returns it through
        // invokeDefaultOnBackPressed when JS does not consume it.
        if (phoenixReactInstanceManager != null) {
            phoenixReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The phoenix dev menu takes precedence over bundy's; with neither manager present, the
        // key falls through to default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Show the dev options menu
            if (phoenixReactInstanceManager != null) {
                phoenixReactInstanceManager.showDevOptionsDialog();
                return true;
            } else if (bundyReactInstanceManager != null) {
                bundyReactInstanceManager.showDevOptionsDialog();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        mPermissionListener = listener;
        // The result arrives in onRequestPermissionsResult, which passes it to the stored
        // listener.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results that arrive with no stored listener are dropped, and the listener stays stored
        // after use.
        if (mPermissionListener == null) return;
        mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}

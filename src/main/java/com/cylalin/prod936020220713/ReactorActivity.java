/*
 * Full-screen React Native screen that runs the reactor bundle so a location id can be chosen,
 * then returns it to the caller as an activity result. presentReactor builds the root view from
 * environment strings and a logo. Lifecycle and menu-key events go to its instance manager.
 * setReactorLocationId, reached through ReactorTools, sets RESULT_OK with a reactorLocationId
 * extra and finishes.
 */
package com.cylalin.prod936020220713;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class ReactorActivity extends FragmentActivity implements DefaultHardwareBackBtnHandler, ReactorActivityInterface {
    private ReactInstanceManager reactorReactInstanceManager;
    private ReactRootView reactorReactRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presentReactor();
    }

    @Override
    public void setReactorLocationId(String locationId) {
        // Example: environment_id " QA " trims and lowercases to "qa", so location id 10 is
        // returned as "qa_10"; any other environment leaves the id unchanged.
        boolean isQA = getString(R.string.environment_id).toLowerCase().trim().equals("qa");
        locationId = (isQA ? "qa_" : "") + locationId;
        Intent data = new Intent();
        data.putExtra("reactorLocationId", locationId);
        // MainActivity.onActivityResult reads this extra under REACTOR_REQUEST_CODE and then shows
        // bundy.
        setResult(RESULT_OK, data);
        this.finish();
    }

    public void presentReactor() {
        Bundle initialProperties = new Bundle();
        initialProperties.putString("reactorEnvUrl", getString(R.string.reactor_env_url));
        initialProperties.putString("environmentId", getString(R.string.environment_id));
        initialProperties.putString("locationSecret", getString(R.string.location_secret));
        // The logo reaches JS as a PNG data URI built from the drawable's base64 text.
        String logoImageSource = "data:image/png;base64," + Globals.getImageBase64(R.drawable.como_reactor_logo);
        initialProperties.putString("logoImage", logoImageSource);
        this.reactorReactInstanceManager = BundyManager.getReactorBundle(getApplication(), this, "assets://reactor.bundle");
        this.reactorReactRootView = BundyManager.getReactViewWithApplication(this, this.reactorReactInstanceManager, "reactor", initialProperties);
        // setContentView replaces any existing content, unlike MainActivity, which layers views
        // with addContentView.
        setContentView(this.reactorReactRootView);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactorReactInstanceManager != null) {
            reactorReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactorReactInstanceManager != null) {
            reactorReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (reactorReactInstanceManager != null) {
            reactorReactInstanceManager.onHostDestroy(this);
        }
        if (reactorReactRootView != null) {
            reactorReactRootView.unmountReactApplication();
        }
    }

    @Override
    public void onBackPressed() {
        // Back uses the default behaviour and finishes without a result, so MainActivity gets null
        // data and falls back to the resource location id.
        super.onBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Show the dev options menu
            if (reactorReactInstanceManager != null) {
                reactorReactInstanceManager.showDevOptionsDialog();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}

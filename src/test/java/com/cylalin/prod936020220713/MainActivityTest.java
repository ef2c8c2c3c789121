package com.cylalin.prod936020220713;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsTheLoaderWithItsTools() {
        MainActivity activity = Screen.launch();

        ReactRootView bundy = Screen.rootView(activity, "bundy");
        assertEquals("assets://bundy.bundle", bundy.getReactInstanceManager().getJSBundleFile());
        Bundle properties = bundy.getAppProperties();
        assertEquals(activity.getString(R.string.env_url), properties.getString("envUrl"));
        assertEquals(activity.getString(R.string.location_id), properties.getString("locationId"));
        assertEquals("1.0.4", properties.getString("binaryVersion"));
        assertFalse(properties.getBoolean("previewApp"));
        assertNotNull(Screen.reactContext(activity, "bundy").getNativeModule(BundyTools.class));
    }
}

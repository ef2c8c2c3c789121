/*
 * The reactor lets a preview build pick its location before the loader starts. These tests run
 * ReactorActivity on the very intent MainActivity started and check two outcomes. A valid code
 * finishes the reactor, and MainActivity turns its result into a preview loader for the matching
 * location. A code that cannot be read is rejected with a printed message, and the reactor stays
 * open.
 */
package com.cylalin.prod936020220713;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.facebook.react.ReactRootView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReactorActivityTest {
    private MainActivity main;
    private Intent reactorRequest;
    private ReactorActivity reactor;

    // a preview build: enable_reactor reads "true", and MainActivity starts the reactor for a result
    @Before
    public void startPreview() {
        Application app = RuntimeEnvironment.getApplication();
        Resources preview = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.enable_reactor ? "true" : super.getString(id);
            }
        };
        // This is set before the launch, so MainActivity sees the overridden string when it
        // starts.
        Globals.init(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return preview;
            }
        });
        main = Screen.launch().get();
        reactorRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        reactor = Robolectric.buildActivity(ReactorActivity.class, reactorRequest).setup().get();
        // Idling runs the posted work, such as the stub manager's context-initialized listeners,
        // so the reactor's React context is ready before each test.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void locationCodeOpensTheLoaderForThatLocation() {
        ReactRootView view = Screen.rootView(reactor, "reactor");
        assertEquals("assets://reactor.bundle", view.getReactInstanceManager().getJSBundleFile());
        assertEquals(reactor.getString(R.string.reactor_env_url), view.getAppProperties().getString("reactorEnvUrl"));
        assertTrue(view.getAppProperties().getString("logoImage").startsWith("data:image/png;base64,iVBOR"));

        // Code 3000 leads to locationId 1000 in the loader, with previewApp true.
        Screen.reactContext(reactor, "reactor").getNativeModule(ReactorTools.class).setReactor("3000");
        assertTrue(reactor.isFinishing());
        // Robolectric does not deliver the result to MainActivity itself, so it is handed back by
        // hand.
        shadowOf(main).receiveResult(reactorRequest, shadowOf(reactor).getResultCode(), shadowOf(reactor).getResultIntent());
        Bundle properties = Screen.rootView(main, "bundy").getAppProperties();
        assertEquals("1000", properties.getString("locationId"));
        assertTrue(properties.getBoolean("previewApp"));
    }

    @Test
    public void badCodeKeepsTheReactor() {
        // The rejection is only printed to standard out. The test captures System.out and restores
        // it in finally even if the call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Screen.reactContext(reactor, "reactor").getNativeModule(ReactorTools.class).setReactor("abc");
        } finally {
            System.setOut(out);
        }
        assertEquals("Cannot get locationId from abc", printed.toString().trim());
        assertFalse(reactor.isFinishing());
    }
}

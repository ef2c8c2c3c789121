/*
 * main runs this class's one test through JUnit, prints each failure's trace to standard error,
 * and exits 0 on success or 1 otherwise. That exit code is what the build's exec step gets. The
 * test finds the launcher from the package manager's launch intent, builds that activity on the
 * intent, and lets the main looper settle. It then prints one line per React root view, plus one
 * per launch property.
 */
package com.cylalin.prod936020220713;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start, not a test: Robolectric runs it as Android would (the Application, then the manifest's
// launcher activity), and it prints what the screen holds. mvn -q test-compile exec:exec
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws ClassNotFoundException {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        // The activity class is loaded by the name in the launch intent, so changing the
        // manifest's launcher needs no edit here. The class must extend Activity, or asSubclass
        // throws.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs the posted listener calls, so root views added once a context is ready are
        // on screen before the scan.
        shadowOf(getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ReactRootView) {
                ReactRootView view = (ReactRootView) content.getChildAt(i);
                System.out.println(launcher.getSimpleName() + " shows component \"" + view.getJSModuleName() + "\" from "
                        + view.getReactInstanceManager().getJSBundleFile());
                // Properties print in the Bundle's key order, which is not fixed.
                for (String key : view.getAppProperties().keySet()) {
                    System.out.println("  " + key + " = " + view.getAppProperties().get(key));
                }
            }
        }
    }
}

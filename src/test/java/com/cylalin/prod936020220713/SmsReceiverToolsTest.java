package com.cylalin.prod936020220713;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverToolsTest {
    private MainActivity activity;

    // Play services, not here, would answer with this broadcast
    private static void answer(Context context, Intent consent) {
        context.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION);
        // Drains the looper so the receiver has run before the caller checks.
        shadowOf(getMainLooper()).idle();
    }

    // the downloaded app asks, Play services answer, the consent screen starts
    private Intent askForConsent() {
        activity = Screen.launch().get();
        Screen.loadPhoenix(activity, "2.3.1");
        Screen.reactContext(activity, "phoenix").getNativeModule(SmsReceiverTools.class).startSmsUserConsent();
        // Its action is checked only to be the one the receiver starts.
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        answer(activity, consent);

        // The receiver starts it for a result, so it is read from the for-result list.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(consent.getAction(), started.getAction());
        return started;
    }

    @Test
    public void consentedSmsReachesTheDownloadedApp() {
        Intent consent = askForConsent();
        // An accepted consent returns the SMS text in EXTRA_SMS_MESSAGE. It reaches JavaScript as
        // SMS_CONFIRMATION_CODE.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code 1234"));
        assertEquals(List.of("SMS_RECEIVED {SMS_CONFIRMATION_CODE=Code 1234}"), Screen.events());
    }

    @Test
    public void declinedSmsSendsNothing() {
        Intent consent = askForConsent();
        // A declined consent gives RESULT_CANCELED with no data, and no event may follow.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(), Screen.events());
    }

    @Test
    public void smsWhileNoActivityIsAttachedStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // A module on the bare application context has no current activity, so the consent intent
        // is dropped.
        new SmsReceiverTools(new ReactApplicationContext(app)).startSmsUserConsent();
        answer(app, new Intent());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

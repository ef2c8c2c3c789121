/*
 * startSmsUserConsent asks the SMS Retriever client to watch for the next message from any sender,
 * since the sender is null. It then registers a receiver for the retrieved broadcast, open only to
 * senders that hold the retriever's permission. When the broadcast arrives, the receiver
 * unregisters itself and, on success, starts the consent screen from the current activity under
 * MainActivity's request code.
 */
package com.cylalin.prod936020220713;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

// Asks Google Play services for the next SMS by the user's consent; MainActivity hands the message to JS
public class SmsReceiverTools extends ReactContextBaseJavaModule {
    private final BroadcastReceiver smsConsentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first makes each registration serve one broadcast, and every later
            // wait needs a new call to startSmsUserConsent.
            context.unregisterReceiver(this);
            Bundle extras = intent.getExtras();
            Status status = extras.getParcelable(SmsRetriever.EXTRA_STATUS);
            Activity activity = getCurrentActivity();
            // Nothing opens when the status is not SUCCESS, for example a timeout, or when no
            // activity is current.
            if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && activity != null) {
                Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                activity.startActivityForResult(consentIntent, MainActivity.SMS_CONSENT_REQUEST);
            }
        }
    };

    public SmsReceiverTools(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void startSmsUserConsent() {
        ReactApplicationContext context = getReactApplicationContext();
        SmsRetriever.getClient(context).startSmsUserConsent(null);
        context.registerReceiver(smsConsentReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    public String getName() {
        return "SmsReceiverTools";
    }
}

/*
 * Handles the Play services SMS Retriever broadcast. It checks the action, the extras, the status
 * and the message, then extracts the first 4 to 8 digit number and passes it to the callback
 * field. Each failed check returns quietly, so a malformed broadcast produces no callback.
 */
package com.velvalin.freemoney.pro.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.velvalin.freemoney.pro.callback.OtpRetrieverCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the code found in the message to callback.
 */
public final class OtpRetrieverBroadcastReceiver extends BroadcastReceiver {
    /**
     * Matches a run of 4 to 8 digits with word boundaries on both sides. In "Code 123456, valid 10
     * min" it takes 123456, because 10 is too short. A run of 9 digits has no word boundary inside
     * it, so it never matches.
     */
    private static final Pattern OTP_PATTERN = Pattern.compile("\\b(\\d{4,8})\\b");

    /**
     * Set by the owner. While it is null, a code that is found is dropped.
     */
    public OtpRetrieverCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // Any status other than SUCCESS, such as a timeout, carries no message and is ignored.
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null) {
            return;
        }
        Matcher matcher = OTP_PATTERN.matcher(message);
        // Only the first match is used. group(1) holds just the digits, without the surrounding
        // boundaries.
        if (matcher.find() && callback != null) {
            callback.onOtpReceived(matcher.group(1));
        }
    }
}

/*
 * Starts FireMsgService twice, once with a notification body and once with only a data extra. It
 * expects the "Firebase MSG" log tag to hold the body text, then "null" for the message without a
 * body.
 */
package com.android.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FireMsgServiceTest {

    @Test
    public void pushMessagesAreLoggedWithTheirText() {
        Intent notification = new Intent().putExtra("gcm.notification.body", "New levels are out");
        // startCommand drives onStartCommand, which passes the intent's extras to
        // onMessageReceived.
        Robolectric.buildService(FireMsgService.class, notification).create().startCommand(0, 1);
        Intent dataOnly = new Intent().putExtra("level", "7");
        Robolectric.buildService(FireMsgService.class, dataOnly).create().startCommand(0, 2);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Firebase MSG");
        assertEquals("New levels are out", logs.get(0).msg);
        assertEquals("null", logs.get(1).msg);
    }
}

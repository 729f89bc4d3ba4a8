/*
 * Checks the notification AlarmReceiver posts: a fixed title, the note's title as text and the
 * app's small icon, looked up under one fixed notification id. The helper is shared with
 * AddNoteTest, while the test here calls onReceive directly.
 */
package com.gardaria.notesalert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    /** Checks the reminder that AlarmReceiver shows for the note titled title. */
    static void assertReminderShown(Context context, String title) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(23655);
        assertEquals("Note Reminder", shadowOf(shown).getContentTitle().toString());
        assertEquals(title, shadowOf(shown).getContentText().toString());
        assertEquals(R.drawable.litenotemidium, shown.getSmallIcon().getResId());
    }

    @Test
    public void postsReminderWithTheNoteTitle() {
        Context context = RuntimeEnvironment.getApplication();
        // No alarm or database is involved; the intent carries only the title extra the receiver
        // turns into the text.
        new AlarmReceiver().onReceive(context, new Intent().putExtra("title", "Call Anna"));
        assertReminderShown(context, "Call Anna");
    }
}

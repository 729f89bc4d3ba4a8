/*
 * Drives the add screen under Robolectric and checks both results of saving: the note shown first
 * in the list that the screen opens next, and one exact alarm per reminder that, when fired, makes
 * AlarmReceiver post the note's title. The save helper fills the fields, ticks the reminder only
 * for a non-negative hour, clicks save and requires the screen to finish.
 */
package com.gardaria.notesalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AddNoteTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(context);

    /** Fills the add screen and saves; a reminder, when hour is not negative, is on 2027-01-02 at hour:30. */
    private addNote save(String title, int hour) {
        addNote screen = Robolectric.buildActivity(addNote.class).setup().get();
        ((EditText) screen.findViewById(R.id.title_edit)).setText(title);
        ((EditText) screen.findViewById(R.id.content_edit)).setText(title + " text");
        if (hour >= 0) {
            ((CheckBox) screen.findViewById(R.id.alarm_check)).setChecked(true);
            ((DatePicker) screen.findViewById(R.id.alarm_date)).updateDate(2027, 0, 2);
            ((TimePicker) screen.findViewById(R.id.alarm_time)).setCurrentHour(hour);
            ((TimePicker) screen.findViewById(R.id.alarm_time)).setCurrentMinute(30);
        }
        screen.findViewById(R.id.save_btn).performClick();
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void savedNoteIsListedFirstByTheNewList() {
        db.Insert_note("Earlier", "", "2026-01-01 10:00", 0, "");
        // The intent the add screen started is replayed into a fresh MainActivity, so the check
        // covers the hand-off as well as the stored row.
        Intent next = shadowOf(save("Shopping", -1)).getNextStartedActivity();
        ListView list = (ListView) Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.note_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Shopping", MainActivityTest.rowText(list, 0, R.id.title_textview));
        assertEquals("Shopping text", MainActivityTest.rowText(list, 0, R.id.content_textview));
    }

    @Test
    public void reminderGetsAnAlarmOfItsOwnThatPostsTheNotification() throws Exception {
        save("Dentist", 9);
        save("Gym", 18);
        save("Plain", -1);
        List<ScheduledAlarm> alarms =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Two alarms rather than one shows the request codes differ: an equal PendingIntent would
        // replace the first alarm, and the plain note adds none.
        assertEquals(2, alarms.size());
        Calendar at = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, matching the fields addNote zeroes, so the
        // trigger times compare exactly.
        at.clear();
        at.set(2027, 0, 2, 9, 30);
        assertEquals(at.getTimeInMillis(), alarms.get(0).getTriggerAtMs());
        assertEquals("2027-01-02 09:30", DatabaseHelperTest.stored(db, "alarm_date", "Dentist"));
        assertEquals("1", DatabaseHelperTest.stored(db, "is_alarmed", "Dentist"));
        assertEquals("", DatabaseHelperTest.stored(db, "alarm_date", "Plain"));
        assertEquals("0", DatabaseHelperTest.stored(db, "is_alarmed", "Plain"));

        for (ScheduledAlarm alarm : alarms) {
            alarm.operation.send();
            // Idling the main looper delivers the broadcast; each reminder is checked right after
            // its own send because assertReminderShown reads one fixed notification id, and the
            // next post under that id replaces this one.
            shadowOf(Looper.getMainLooper()).idle();
            AlarmReceiverTest.assertReminderShown(context, alarm == alarms.get(0) ? "Dentist" : "Gym");
        }
    }
}

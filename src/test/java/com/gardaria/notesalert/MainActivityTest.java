/*
 * Opens MainActivity as the launcher would and checks its note list, its add button and the
 * confirm-then-delete flow. Rows are read by asking the list's adapter to build each row view, and
 * notes are inserted straight through DatabaseHelper before launch, so what the screen shows can
 * be compared with the stored rows.
 */
package com.gardaria.notesalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(context);

    private MainActivity launch() {
        // Asserting the launch intent's target shows MainActivity is the app's launcher entry, not
        // just that it starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static String rowText(ListView list, int position, int id) {
        // Passing no recycled view asks the adapter for a freshly built row.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listsStoredNotesNewestFirstWithoutDeletedOnes() {
        db.Insert_note("Old", "first", "2026-01-01 10:00", 1, "2026-02-01 09:30");
        db.Insert_note("Gone", "deleted", "2026-01-02 10:00", 0, "");
        db.Insert_note("New", "second", "2026-01-03 10:00", 0, "");
        // Note ids follow insertion order, so id 2 is Gone; it stays stored but must not be
        // listed.
        db.delete_note("2");
        ListView list = (ListView) launch().findViewById(R.id.note_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("New", rowText(list, 0, R.id.title_textview));
        // A note without a reminder shows No reminder in the date field; one with a reminder shows
        // its alarm date instead of its creation time.
        assertEquals("No reminder", rowText(list, 0, R.id.date_textview));
        assertEquals("second", rowText(list, 0, R.id.content_textview));
        assertEquals("Old", rowText(list, 1, R.id.title_textview));
        assertEquals("2026-02-01 09:30", rowText(list, 1, R.id.date_textview));
        assertEquals("first", rowText(list, 1, R.id.content_textview));
    }

    @Test
    public void addButtonOpensAddScreenAndFinishes() {
        MainActivity activity = launch();
        activity.findViewById(R.id.add_intent).performClick();
        assertEquals(addNote.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The main screen finishes when opening the add screen, and addNote starts it again after
        // saving.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksFirstAndOnlyDeleteRemovesTheNote() {
        db.Insert_note("Keep", "", "2026-01-01 10:00", 0, "");
        db.Insert_note("Drop", "", "2026-01-02 10:00", 0, "");
        ListView list = (ListView) launch().findViewById(R.id.note_list);

        // Row 0 is Drop, the newer note.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_btn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal finish; the same list object is checked again, so the adapter
        // must refresh in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("0", DatabaseHelperTest.stored(db, "is_deleted", "Drop"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Keep", rowText(list, 0, R.id.title_textview));
        assertEquals("1", DatabaseHelperTest.stored(db, "is_deleted", "Drop"));
    }
}

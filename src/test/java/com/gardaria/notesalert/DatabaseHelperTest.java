/*
 * Exercises DatabaseHelper's flag updates and resets against the notes table, reading raw columns
 * so deleted rows stay visible while getAllData shows only live ones.
 */
package com.gardaria.notesalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /** One stored column of the note titled title, deleted or not. */
    static String stored(DatabaseHelper db, String column, String title) {
        return DatabaseUtils.stringForQuery(db.getReadableDatabase(),
                "select " + column + " from notes where title = ?", new String[]{title});
    }

    private int count() {
        try (Cursor all = db.getAllData()) {
            return all.getCount();
        }
    }

    @Test
    public void remindersDeletesAndResetsChangeWhatTheySay() {
        // In a fresh database A and B get ids 1 and 2, which the calls below use.
        assertTrue(db.Insert_note("A", "a", "2026-01-01 10:00", 1, "2026-01-05 08:00"));
        assertTrue(db.Insert_note("B", "b", "2026-01-02 10:00", 0, ""));
        assertEquals("0", stored(db, "is_reminded", "A"));

        db.setNoteReminded(1);
        assertEquals("1", stored(db, "is_reminded", "A"));
        assertEquals("0", stored(db, "is_reminded", "B"));

        db.setNewNoteAlarm(1, "2026-02-01 08:00");
        assertEquals("0", stored(db, "is_reminded", "A"));
        assertEquals("2026-02-01 08:00", stored(db, "alarm_date", "A"));

        // Deletion only sets is_deleted, so B is still stored but dropped from getAllData.
        db.delete_note("2");
        assertEquals("1", stored(db, "is_deleted", "B"));
        assertEquals(1, count());

        db.recreate();
        assertEquals(0, count());

        db.Insert_note("C", "c", "2026-01-03 10:00", 0, "");
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, count());
    }
}

/*
 * Reads a new note from the add screen, stores it through DatabaseHelper and, when the reminder
 * box is ticked, schedules an exact wake-up alarm that broadcasts the title to AlarmReceiver. The
 * save button drives everything: save() collects the fields, builds the alarm time from the
 * pickers, inserts the row, reads back the newest row's id for the alarm, then opens MainActivity
 * and finishes this screen so the list is rebuilt with the new note.
 */
package com.gardaria.notesalert;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class addNote extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String title = ((EditText) findViewById(R.id.title_edit)).getText().toString();
        String content = ((EditText) findViewById(R.id.content_edit)).getText().toString();
        boolean alarmed = ((CheckBox) findViewById(R.id.alarm_check)).isChecked();
        // Locale.US keeps the digits ASCII; the same pattern stamps both the creation time and the
        // alarm time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        Calendar at = Calendar.getInstance();
        String alarm_date = "";
        if (alarmed) {
            DatePicker date = (DatePicker) findViewById(R.id.alarm_date);
            TimePicker time = (TimePicker) findViewById(R.id.alarm_time);
            // DatePicker months are 0-based like Calendar's, so they pass straight through: 2
            // January 2027 at 9:30 is stored as 2027-01-02 09:30.
            at.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getCurrentHour(), time.getCurrentMinute(), 0);
            at.set(Calendar.MILLISECOND, 0);
            alarm_date = format.format(at.getTime());
        }
        DatabaseHelper db = new DatabaseHelper(this);
        db.Insert_note(title, content, format.format(new Date()), alarmed ? 1 : 0, alarm_date);
        if (alarmed) {
            // The new note's id is the request code, so each note keeps an alarm of its own.
            try (Cursor newest = db.getAllData()) {
                // The first row of the cursor is taken as the note just inserted.
                newest.moveToFirst();
                Intent intent = new Intent(this, AlarmReceiver.class).putExtra("title", title);
                PendingIntent pending = PendingIntent.getBroadcast(this, newest.getInt(0), intent, 0);
                ((AlarmManager) getSystemService(ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), pending);
            }
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

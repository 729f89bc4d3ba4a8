/*
 * Shows the notes that are not deleted, newest first, and opens the add-note screen from the
 * floating button. On creation it copies every row from DatabaseHelper.getAllData into Note
 * objects and hands them to noteAdapted. It closes the cursor once the adapter is set.
 */
package com.gardaria.notesalert;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private  static  noteAdapted adapter;
    ArrayList<Note> dataModels;
    ListView listView ;
    DatabaseHelper db;
    FloatingActionButton goAdd;
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = (ListView) findViewById(R.id.note_list);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        db=new DatabaseHelper(this);

        goAdd = (FloatingActionButton) findViewById(R.id.add_intent);
        goAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (MainActivity.this, addNote.class);
                startActivity(intent);
                // finish() takes this screen off the back stack. The list is only read in
                // onCreate, so new notes appear only when this activity is created again.
                finish();
            }
        });
        dataModels = new ArrayList<>();


        // try-with-resources closes the cursor after the rows are copied. The adapter works from
        // the list, not from the cursor.
        try (Cursor cursor = db.getAllData()) {
            while (cursor.moveToNext()) {
                // The indexes follow the create-table column order, so title is 1 and content is 2
                // even though alarm_date is read before content.
                String id = cursor.getString(0);
                String title = cursor.getString(1);
                String alarm_date = cursor.getString(4);
                String content = cursor.getString(2);
                int is_alarmed = cursor.getInt(3);
                String created_date = cursor.getString(5);
                int is_reminded = cursor.getInt(6);
                int is_deleted = cursor.getInt(7);

                dataModels.add(new Note(id, title, content, created_date, alarm_date, is_alarmed, is_reminded, is_deleted));

            }
            adapter = new noteAdapted(dataModels, this);

            listView.setAdapter(adapter);
        }

    }
}

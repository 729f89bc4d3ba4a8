/*
 * Owns the single SQLite table of notes: it creates the table and offers insert, listing, soft
 * delete and alarm-flag updates. Deleting only sets is_deleted, and getAllData filters on that
 * flag, so deleted rows stay on disk but drop out of the list. Callers read the cursor by column
 * index, which relies on the column order in the create statement.
 */
package com.gardaria.notesalert;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "notesAlarm.db";
    public  static final String TABLE_NOTES = "notes";
    public static final String COL_NOTES_ID = "id";
    public static final String COL_NOTES_TITLE = "title";
    public static final String COL_NOTES_NOTECONTENT = "note_content";
    public static final String COL_NOTES_ISALARMED = "is_alarmed";
    public static final String COL_NOTES_ALARMDATE = "alarm_date";
    public static final String COL_NOTES_CREATEDDATE = "created_date";
    public static final String COL_NOTES_ISREMINDED ="is_reminded";
    public static final String COL_NOTES_ISDELETED = "is_deleted";

    public DatabaseHelper(Context context) {
        // This is schema version 1. Raising it makes the framework call onUpgrade, which drops
        // every stored note.
        super(context, DATABASE_NAME, null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the cursor indexes: 0 id, 1 title, 2 note_content, 3 is_alarmed,
        // 4 alarm_date, 5 created_date, 6 is_reminded, 7 is_deleted.
        db.execSQL("create table "+TABLE_NOTES +" (id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,note_content TEXT ,is_alarmed INTEGER,alarm_date TEXT,created_date TEXT ,is_reminded INTEGER,is_deleted INTEGER)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NOTES);
        onCreate(db);
    }

    /**
     * Returns false only when insert reports -1. Every new note starts as not reminded and not
     * deleted.
     */
    public boolean Insert_note(String title,String content,String created_date, int is_alarmed,String alarm_date) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_NOTES_TITLE,title);
        contentValues.put(COL_NOTES_NOTECONTENT,content);
        contentValues.put(COL_NOTES_ISALARMED,is_alarmed);
        contentValues.put(COL_NOTES_ALARMDATE,alarm_date);
        contentValues.put(COL_NOTES_CREATEDDATE,created_date);
        contentValues.put(COL_NOTES_ISREMINDED,0);
        contentValues.put(COL_NOTES_ISDELETED,0);

        long result = db.insert(TABLE_NOTES,null ,contentValues);
        db.close();
        if(result == -1){
            return false;
        }
        else
            return true;
    }

    /**
     * Rows come newest first, because AUTOINCREMENT ids only grow. The database is left open for
     * the returned cursor, which the caller must close.
     */
    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from "+TABLE_NOTES +" where is_deleted = 0  order by id desc",null);
    }

    /**
     * Soft delete: the row stays but getAllData no longer returns it. An unknown id updates
     * nothing.
     */
    public void delete_note(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_NOTES_ISDELETED,1);
        db.update(TABLE_NOTES, cv,"id=?",new String[]{id});
    }
    public void setNoteReminded(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_NOTES_ISREMINDED,1);
        db.update(TABLE_NOTES, cv,"id="+id,null);
    }
    /**
     * is_reminded is cleared together with setting the new date, which marks the note as due
     * again.
     */
    public void setNewNoteAlarm(int id  , String alarm_date){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_NOTES_ISREMINDED,0);
        cv.put(COL_NOTES_ALARMDATE,alarm_date);
        db.update(TABLE_NOTES, cv,"id="+id,null);
    }
    /**
     * Drops and rebuilds the table, erasing all notes, including soft-deleted ones.
     */
    public void recreate(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NOTES);
        onCreate(db);
    }
}

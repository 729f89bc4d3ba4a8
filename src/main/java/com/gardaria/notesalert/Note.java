/*
 * Plain holder for one row of the notes table, with the flags kept as the ints read from the
 * database.
 */
package com.gardaria.notesalert;

public class Note {
    String  id , title , alarm_date , content , created_date;
    int is_alarmed , is_reminded , is_deleted ;

    /**
     * The argument order differs from the table's column order: content comes before created_date
     * and alarm_date. Callers must follow this signature, not the cursor indexes.
     */
    public Note(String  id , String title , String content ,String created_date ,  String alarm_date , int is_alarmed , int is_reminded , int is_deleted  ) {
        this.id = id;
        this.title = title;
        this.content = content ;
        this.alarm_date =alarm_date ;
        this.created_date = created_date ;
        this.is_alarmed = is_alarmed;
        this.is_reminded =is_reminded;
        this.is_deleted=is_deleted;
    }

    /**
     * id stays a String because MainActivity reads it with getString and delete_note binds it as a
     * query argument.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAlarm_date() {
        return alarm_date;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_date() {
        return created_date;
    }
    public int getIs_alarmed() {
        return is_alarmed;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public int getIs_reminded() {
        return is_reminded;
    }

}

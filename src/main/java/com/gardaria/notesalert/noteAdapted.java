/*
 * Renders each Note as a list row showing title, alarm date and content, with a delete button.
 * Tapping delete opens a confirmation dialog. Confirming soft-deletes the row through
 * DatabaseHelper, removes it from the list and calls notifyDataSetChanged so the ListView redraws.
 * The constructor keeps the very list MainActivity built, so removals here change that list too.
 */
package com.gardaria.notesalert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class noteAdapted extends BaseAdapter  {

    Context mContext ;
    DatabaseHelper db ;
    LayoutInflater inflater;
    /**
     * Each getView call overwrites this, so it only holds the row rendered last.
     */
    Note note;
    private int  lastPosition = -1;
    private ArrayList<Note>  dataSet ;

    public noteAdapted(ArrayList<Note> data, Context context) {
        this.dataSet =data ;
        this.mContext = context ;
        db = new DatabaseHelper(context);
        this.inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list, so removing an entry shrinks the ListView on
        // the next redraw.
        return dataSet.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        note = getNoteItem(position);
        // A new row is inflated on every call; convertView is not reused.
        View rowView= inflater.inflate(R.layout.row_item, parent, false);
        TextView title =  (TextView) rowView.findViewById(R.id.title_textview);
        TextView date =(TextView) rowView.findViewById(R.id.date_textview);
        TextView content =(TextView) rowView.findViewById(R.id.content_textview);
        ImageButton btn =(ImageButton) rowView.findViewById(R.id.delete_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the shared note field holds the last rendered row, so look up this row's note
                AskOption(getNoteItem(position).getId(),position).show();
            }
        });

            title.setText(note.getTitle());
            String alarmstring = note.getAlarm_date();
            // A row whose note has a null or empty alarm date keeps the layout's default date
            // text.
            if (alarmstring != null && !alarmstring.isEmpty()) {

                date.setText(alarmstring);
            }
            content.setText(note.getContent());
            return rowView;

    }
    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public Note getNoteItem(int i) {
        return dataSet.get(i);
    }
    private static class ViewHolder {
        TextView title;
        TextView date;
        TextView content ;
        ImageButton delete;
    }

    /**
     * id is the database row id for the soft delete; position is the list index removed afterwards.
     */
    private AlertDialog AskOption(final String id , final int position )
    {
        // The dialog is built here but not shown; the caller calls show().
        return new AlertDialog.Builder(mContext)
                //set message, title, and icon
                .setTitle("Delete")
                .setMessage("Are you sure you want to Delete ")
                .setIcon(R.drawable.ic_delete_black_24dp)

                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {



                    public void onClick(DialogInterface dialog, int whichButton) {
                        db.delete_note(id);
                        // Removing by position shifts later entries down by one. With rows 0, 1
                        // and 2, deleting 1 moves the old row 2 to index 1. notifyDataSetChanged
                        // then reruns getView, which attaches new click handlers so positions
                        // match again.
                        dataSet.remove(position);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }

                })

                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

    }
}

/*
 * Binds a list of strings to rows of the main_adapter layout, one TextView per row, and reuses
 * inflated rows through a holder kept in the row's tag so findViewById runs only once per row
 * view.
 */
package com.controller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import tr.solvizo.R;

public class MainAdapter extends ArrayAdapter<String> {

    private final Context context;
    private List<String> media_name;

    public MainAdapter(Context context, List<String> media_name) {
        super(context, R.layout.main_adapter, media_name);

        this.context = context;
        this.media_name = media_name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder will buffer the assess to the individual fields of the row
        // layout

        ViewHolder holder;
        // Recycle existing view if passed as parameter
        View rowView = convertView;

        if (rowView == null) {
            // The cast means the adapter must be built with an Activity; any other Context throws
            // ClassCastException here on the first row.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.main_adapter, null, true);

            holder = new ViewHolder();

            holder.textViewMP3Name = (TextView) rowView
                    .findViewById(R.id.textView1MP3Name);

            // Storing the holder on the row lets the recycled branch below skip the lookup.
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // A null entry leaves the TextView untouched, so a recycled row keeps the text from the
        // position it showed before.
        String name = media_name.get(position);

        if (name != null) {
            holder.textViewMP3Name.setText(name);
        }

        return rowView;

    }

    static class ViewHolder {
        public TextView textViewMP3Name;
    }

}

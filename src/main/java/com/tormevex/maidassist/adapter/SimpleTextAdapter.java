/*
 * Supplies spinner rows from a String array, one text line in the content font per entry.
 */
package com.tormevex.maidassist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tormevex.maidassist.R;

public class SimpleTextAdapter extends BaseAdapter {
    Context context;
    String[] names;
    LayoutInflater inflter;
    private Typeface content;
    public SimpleTextAdapter(Context applicationContext, String[] names) {
        this.context = applicationContext;
        this.names = names;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // An empty array gives no rows. A null array throws here.
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every row, so callers must take the
        // chosen text from the array by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call reloads the font and inflates a fresh row, ignoring the recycled view passed
        // in. Inflating with a null parent means the row root's layout params are not applied.
        content = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_file_content));
        view = inflter.inflate(R.layout.simple_spiner_row, null);
        TextView names1 = (TextView) view.findViewById(R.id.spinnertxt);
        names1.setTypeface(content);
        names1.setText(names[i]);
        return view;
    }
}

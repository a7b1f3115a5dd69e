package com.tormevex.maidassist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.Allexpco;
import com.tormevex.maidassist.R;

import java.util.List;

/**
 * Supplies spinner rows from a list of Allexpco entries, each showing the entry's title in the
 * content font. It uses its own row layout but otherwise works like SimpleTextAdapter.
 */
public class SimpleTextAdapterMaidSearch extends BaseAdapter {
    Context context;
    List<Allexpco> list=null;
    Allexpco data;

    LayoutInflater inflter;
    private Typeface content;
    public SimpleTextAdapterMaidSearch(Context applicationContext,List<Allexpco> list) {
        this.context = applicationContext;
        this.list = list;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The list is held by reference. An empty list gives no rows, and a null list throws here.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows carry no item object or id, so a selection must be mapped back through
        // list.get(position).
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Every call reloads the font and inflates a new row without reusing the recycled view.
        // Inflating with a null parent drops the row root's layout params.
        content = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_file_content));
        view = inflter.inflate(R.layout.simple_spiner_row_right, null);
        TextView names1 = (TextView) view.findViewById(R.id.spinnertxt);
        names1.setTypeface(content);
        names1.setText(list.get(i).getTitle());
        return view;
    }
}

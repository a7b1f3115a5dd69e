/*
 * Spinner adapter over two parallel arrays, drawable resource ids for flags and country names,
 * where row i shows flags[i] and countryNames[i]. Each getView call inflates a new row and sets
 * its font, icon and name.
 */
package com.tormevex.maidassist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.maidassist.R;

public class CountryFlagSpinnerAdapter extends BaseAdapter{
    int flags[];
    String countryNames[];
    Context context;
    LayoutInflater inflter;
    private Typeface content;


    public CountryFlagSpinnerAdapter(Context applicationContext, int[] flags, String[] countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflter = (LayoutInflater.from(applicationContext));
    }
    @Override
    public int getCount() {
        // The count comes from the flag array, so countryNames needs at least as many entries or
        // getView throws ArrayIndexOutOfBoundsException.
        return flags.length;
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
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        content = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_file_content));

        view = inflter.inflate(R.layout.countryflagspinnerrowlayout, null);
        ImageView icon = (ImageView) view.findViewById(R.id.spinnerimg);
        TextView names = (TextView) view.findViewById(R.id.spinnertxt);
        names.setTypeface(content);
        // Flags are drawable resource ids and are set directly, without any network load.
        icon.setImageResource(flags[position]);
        names.setText(countryNames[position]);
        return view;
    }
}

/*
 * Spinner adapter built from parallel lists of country names, flag image URLs and codes, with the
 * row count taken from the name list. Every getView call inflates a fresh row. Position 0 shows a
 * "Select" prompt with no image. Other rows load the flag by URL through Picasso, resized to 40 by
 * 40 pixels.
 */
package com.tormevex.maidassist.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.maidassist.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public  class  CountryFlagSpinner extends BaseAdapter{
    LayoutInflater inflter;
    private Typeface content;
    Activity context;
    /**
     * Index i in each list describes the same country, so the flag list needs at least as many
     * entries as the name list.
     */
    ArrayList<String> countrynameList = null;
    ArrayList<String> countryflagList=null;
    ArrayList<String> countrycodeList=null;

    public CountryFlagSpinner(
            Activity context,
            ArrayList<String> countrynameList,
            ArrayList<String> countryflagList,
            ArrayList<String> countrycodeList)
    {
        this.context = context;
        this.countrynameList = countrynameList;
        this.countryflagList=countryflagList;
        this.countrycodeList=countrycodeList;
        inflter = (LayoutInflater.from(context));
    }
    @Override
    public int getCount() {
        return countrynameList.size();
    }

    @Override
    public Object getItem(int i) {
        // No per-row object or id is returned, so callers identify the chosen country by its
        // position in the lists.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup)
    {
        // The font is reloaded from assets for every row drawn.
        content = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_file_content));

        // A new row is inflated each time and the passed-in view is ignored, so no image or text
        // carries over between rows.
        view = inflter.inflate(R.layout.countryflagspinnerrowlayout, null);
        ImageView icon = (ImageView) view.findViewById(R.id.spinnerimg);
        TextView names = (TextView) view.findViewById(R.id.spinnertxt);
        names.setTypeface(content);
        // The first entry is the "Select" placeholder
        if (position==0)
        {
            names.setText("Select");
        }else {
            Picasso.with(context)
                    .load(countryflagList.get(position))
                    .resize(40, 40)
                    .into(icon);

            names.setText(countrynameList.get(position));
        }
        return view;
    }


}

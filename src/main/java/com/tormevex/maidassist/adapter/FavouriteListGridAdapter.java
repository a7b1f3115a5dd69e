/*
 * Feeds a grid with maid cards built from five parallel arrays, so entry i of each array describes
 * the same card. The item count comes from imageIDs, so each of the other arrays must be at least
 * that long or getView throws for the missing index.
 */
package com.tormevex.maidassist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.maidassist.R;

public class FavouriteListGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * These are resource ids that go to setImageResource.
     */
    int[] imageIDs;
    String[] maid_name;
    String[] country;
    int[] nos_of_experience_year;
    int[] age;
    public FavouriteListGridAdapter(Context c, int[] image,String[] name,String[] counntry,int[] exp,int[] age_) {
        mContext = c;
        imageIDs=image;
        maid_name=name;
        country=counntry;
        nos_of_experience_year=exp;
        age=age_;
    }

    @Override
    public int getCount() {
        return imageIDs.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view is reused when one is given, and a row layout is inflated only when none
        // is.
        if (convertView == null) {
            convertView = new View(mContext);
            convertView = layoutInflater.inflate(R.layout.recyclerviewrow, null);
        }
        TextView tvexp = (TextView) convertView.findViewById(R.id.tvmaidexperience);
        TextView tvname = (TextView) convertView.findViewById(R.id.tvmaidname);
        TextView tvcoubtry = (TextView) convertView.findViewById(R.id.tvmaidcountry);
        TextView tvage = (TextView) convertView.findViewById(R.id.tvmaidage);
        ImageView imageView = (ImageView)convertView.findViewById(R.id.maidimage);
        // The ints are turned into Strings first, because setText(int) would treat the number as a
        // string resource id.
        tvexp.setText(String.valueOf(nos_of_experience_year[position]));
        tvname.setText(maid_name[position]);
        tvcoubtry.setText(country[position]);
        tvage.setText(String.valueOf(age[position]));

        imageView.setImageResource(imageIDs[position]);
        return convertView;
    }
}

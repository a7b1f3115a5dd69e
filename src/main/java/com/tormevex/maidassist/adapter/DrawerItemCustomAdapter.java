/*
 * Navigation drawer adapter in which each DataModel_ gives an icon resource id and a label, drawn
 * into a fresh row of the given layout. Every label gets the heading font. Four named entries have
 * their text turned black.
 */
package com.tormevex.maidassist.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.DataModel_;
import com.tormevex.maidassist.R;

import java.util.ArrayList;

public class DrawerItemCustomAdapter extends ArrayAdapter<DataModel_> {
    Context mContext;
    int layoutResourceId;
    /**
     * This is the same list handed to ArrayAdapter, so both see any change made to it.
     */
    ArrayList<DataModel_> data = new ArrayList<DataModel_>();
private Typeface content;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, ArrayList<DataModel_> data)
    {
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        content = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_hading));

        // The cast means the context must be an Activity or a ClassCastException is thrown;
        // passing parent without attaching takes layout params from the list.
        View listItem= ((Activity)mContext).getLayoutInflater().inflate(layoutResourceId, parent, false);

        ImageView imageViewIcon = (ImageView) listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = (TextView) listItem.findViewById(R.id.textViewName);
        RelativeLayout layout = (RelativeLayout)listItem.findViewById(R.id.main_lay);

        textViewName.setTypeface(content);

        DataModel_ folder = data.get(position);

        // matches treats each label as a whole-string regular expression, and these labels contain
        // no special characters, so it acts as an exact comparison; rows are never reused, so
        // black text never carries over to other labels.
        if(folder.getName().matches("About Us")||
                folder.getName().matches("User Agreement")||
                folder.getName().matches("Privacy Policy")||
        folder.getName().matches("Rate Out App"))
        {
            textViewName.setTextColor(Color.BLACK);
        }

        // getId holds a drawable resource id that is shown as the icon.
        imageViewIcon.setImageResource(folder.getId());
        textViewName.setText(folder.getName());

        return listItem;
    }
}

/*
 * Fills a grid with labelled radio buttons and tracks a single selected position. The selection
 * lives in the adapter as an index plus the button last clicked. getView rebuilds each row's
 * checked state from the index, and the click listener unchecks the previous button when a
 * different row is picked.
 */
package com.tormevex.maidassist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.SubmitEnquiryMainActivity;

public class SubmitEnquireGridRadioAdapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    Context mCtx;
    String[] mImg;
    /**
     * -1 means no row is selected yet, so every button starts unchecked.
     */
    private int mSelectedPosition = -1;
     /**
      * The button last clicked, or the one now showing the selected row. The listener unchecks it
      * when a different row is picked.
      */
     private RadioButton mSelectedRB;
     Boolean rgp;

    public SubmitEnquireGridRadioAdapter(Context ctx, String[] imgs) {
        mCtx = ctx;
        mImg = imgs;
        rgp=new Boolean(false) ;

        layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Same setup as the other constructor, except the flag comes from the caller instead of
     * defaulting to false.
     */
    public SubmitEnquireGridRadioAdapter(SubmitEnquiryMainActivity ctx, String[] imgs,Boolean rgp) {
    mCtx = ctx;
    mImg = imgs;
    this.rgp=rgp;
    layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
}

    @Override
    public int getCount() {
        return mImg.length;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final Holder viewHolder;

        // if it's not recycled, initialize some attributes
        if (view == null) {
            view = layoutInflater.inflate(R.layout.submitenquireradobtngridelement, null);
            viewHolder=new Holder();
            viewHolder.text=(TextView)view.findViewById(R.id.submitenqelementtxtgrid);
            viewHolder.radioButton=(RadioButton)view.findViewById(R.id.submitenqelementradiogrid);
            view.setTag(viewHolder);
        } else {
            viewHolder = (Holder) view.getTag();
        }

        // The label is set on every call, so a recycled view shows this row's text.
        viewHolder.text.setText(mImg[position]);

        // Example: with row 2 selected, clicking row 5 unchecks the row-2 button, then records 5
        // and the clicked button. Clicking row 2 again skips the uncheck and only reassigns the
        // two fields.
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store the selected value for keeping it selected even when scrolling.
                if (position != mSelectedPosition && mSelectedRB != null) {
                    mSelectedRB.setChecked(false);
                }

                mSelectedPosition = position;
                mSelectedRB = (RadioButton)v;
            }
        });

        if(mSelectedPosition != position){
            viewHolder.radioButton.setChecked(false);

        } else{
            viewHolder.radioButton.setChecked(true);
            // When the selected row is rebound into a different recycled button, the reference
            // moves to that button. A later click then unchecks the button that shows that row on
            // screen.
            if(mSelectedRB != null && viewHolder.radioButton != mSelectedRB){
                mSelectedRB = viewHolder.radioButton;
            }
        }

        return view;
    }

    // View lookup cache
    private class Holder
    {
        public TextView text;
        public RadioButton radioButton;
    }
}

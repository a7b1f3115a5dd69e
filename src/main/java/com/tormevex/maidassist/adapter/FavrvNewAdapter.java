/*
 * Shows favourite entries in a RecyclerView, each with the image from imageIDs and the name from
 * maid_name at the same index. The item count comes from imageIDs. Tapping any row opens
 * FavouriteListcleanActivity without passing row data.
 */
package com.tormevex.maidassist.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.FavouriteListcleanActivity;

public class FavrvNewAdapter extends RecyclerView.Adapter<FavrvNewAdapter.Holder> {

    private Context mContext;
    private Typeface content,header;
    int[] imageIDs;
    String[] maid_name;
    /**
     * These view fields belong to the adapter, not to a holder, so each holder construction and
     * each bind overwrites them and they point only at the row touched last.
     */
    public ImageView imageView;
    public TextView textView;
    RelativeLayout relativeLayout;

    public FavrvNewAdapter(Context c, int[] image,String[] maid_name_) {
        mContext = c;
        imageIDs=image;
        maid_name=maid_name_;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        content = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_hading));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_rvnewrowlayout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The views are looked up again on every bind rather than kept in the holder.
        imageView = (ImageView) holder.itemView.findViewById(R.id.imgfavnew);
        textView = (TextView) holder.itemView.findViewById(R.id.txtfavnew);
        imageView.setImageResource(imageIDs[position]);
        textView.setText(maid_name[position]);
        textView.setTypeface(content);

        // Each bind attaches a new listener to the row's root layout, and every row opens the same
        // screen.
        holder.itemView.findViewById(R.id.ifavrvroot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent favlistintent = new Intent(view.getContext(),FavouriteListcleanActivity.class);
                view.getContext().startActivity(favlistintent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageIDs.length;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
            // Holder is an inner class, so these assignments write the adapter's shared fields.
            relativeLayout=(RelativeLayout)itemView.findViewById(R.id.ifavrvroot);
            imageView = (ImageView)itemView.findViewById(R.id.imgfavnew);
            textView = (TextView) itemView.findViewById(R.id.txtfavnew);
        }
    }
}

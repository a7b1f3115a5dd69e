/*
 * Shows an array of strings as rows of the favlist_cleanrow layout, one row per array entry, with
 * the text in the content typeface. Views are found by id on each bind and kept in fields shared
 * by the whole adapter.
 */
package com.tormevex.maidassist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.maidassist.R;

public class ListCleanAdapter extends RecyclerView.Adapter<ListCleanAdapter.Listcleanholder> {
    private Context context;
    String[] listclean;
    /**
     * These are adapter fields rather than holder fields, so each bind overwrites them with the
     * current row's views.
     */
    TextView textView;
    CardView cardView;
    private Typeface content,header;
    public ListCleanAdapter (Context mContext,String[]  cleanlist)
    {
        this.context=mContext;
        this.listclean=cleanlist;
    }
    @Override
    public Listcleanholder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Both typefaces are reloaded from assets each time a holder is created.
        content = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_file_hading));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favlist_cleanrow, parent, false);
        return new Listcleanholder(view);
    }

    @Override
    public void onBindViewHolder(Listcleanholder holder, int position)
    {
        textView = (TextView) holder.itemView.findViewById(R.id.itemlabel);
        textView.setTypeface(content);
        textView.setText(listclean[position]);

        // The card is looked up again on each bind, and a new listener replaces the one from the
        // row's earlier bind.
        cardView=(CardView)holder.itemView.findViewById(R.id.card_view);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            }
        });


    }

    @Override
    public int getItemCount() {
        return listclean.length;
    }

    /**
     * The holder keeps no view references, which is why binding looks them up every time.
     */
    public class Listcleanholder extends RecyclerView.ViewHolder
    {


        public Listcleanholder(View itemView)
        {
            super(itemView);

        }
    }
}

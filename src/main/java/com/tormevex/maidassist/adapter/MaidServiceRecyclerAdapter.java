/*
 * Shows service titles from a list of AllService items in the content typeface, and stores each
 * service's id in the holder of its row. It sets no click handling.
 */
package com.tormevex.maidassist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.AllService;
import com.tormevex.maidassist.R;

import java.util.List;

public class MaidServiceRecyclerAdapter  extends RecyclerView.Adapter<MaidServiceRecyclerAdapter.Maidserviceholder>
{

    private Typeface content;
    Context context;
    private List<AllService> recyclerModels=null;

    public MaidServiceRecyclerAdapter(Context mContext,List<AllService> recModel )
    {

        this.context=mContext;
        this.recyclerModels=recModel;
    }
    @Override
    public Maidserviceholder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The typeface is reloaded from assets each time a holder is created, and binding applies
        // it to every row title.
        content = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_file_content));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowmaidservicelist_layout, parent, false);
        return new Maidserviceholder(view);
    }

    @Override
    public void onBindViewHolder(Maidserviceholder viewHolder, int i) {

        viewHolder.textViewrow.setText(recyclerModels.get(i).getTitle());
        viewHolder.textViewrow.setTypeface(content);
        // The id is kept in the holder so that code given this holder can tell which service the
        // row shows.
        viewHolder.id= recyclerModels.get(i).getId();
    }

    @Override
    public int getItemCount() {
        return recyclerModels.size();
    }
    public class Maidserviceholder extends RecyclerView.ViewHolder
    {
        /**
         * The id stays 0 until the holder is first bound.
         */
        int id;
        TextView textViewrow;
        public Maidserviceholder(View itemView) {
            super(itemView);
            textViewrow=(TextView) itemView.findViewById(R.id.txtmaid_servicelist_row);
        }
    }
}

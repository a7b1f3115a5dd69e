/*
 * Lists news items as cards with a title, thumbnail and time, and gives each row two actions:
 * sharing the item's video link as plain text, and opening a detail screen for the item's id. The
 * content font is loaded when holders are created and kept in a shared field that every bind
 * reads, so creation must come before binding. Each bind stores its index in the holder, and the
 * click listeners look that index up in the list only when tapped.
 */
package com.tormevex.maidassist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.AllNewslist;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.NewsDetailScreen;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsArticalAdapter extends RecyclerView.Adapter {
    private List<AllNewslist> list_data = null;
    AllNewslist data;
    Context context;
    private Activity mContext;
    private Typeface content;
    private MediaController mediaControls;
    /*To fill the data*/
    public NewsArticalAdapter(Activity mContext, List<AllNewslist> list_data) {
        this.mContext = mContext;
        this.context = mContext;
        this.list_data = list_data;
    }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reloaded on each holder creation. The typeface loaded last is the one all later binds
        // apply.
        content = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_content));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_listview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        ViewHolder holder1 = (ViewHolder) holder;
        // The listeners below read postion at click time. A recycled holder rebound to another row
        // therefore acts on its new row, not on the one it showed before.
        holder1.postion = i;
        data = list_data.get(i);
        holder1.news_name.setTypeface(content);
        holder1.news_name.setText(data.getTitle());
        // Picasso loads the thumbnail asynchronously and cancels any earlier pending request for
        // this reused ImageView.
        Picasso.with(context).load(data.getThumb()).into(holder1.image_view);
        holder1.vid_timing.setText(data.getTime());

        holder1.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String video = list_data.get(((ViewHolder) holder).postion).getVideo();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String appInfo = "Maid Assist";
                intent.putExtra(Intent.EXTRA_SUBJECT, appInfo);

                intent.putExtra(Intent.EXTRA_TEXT, video);

                // The chooser lets the user pick any app that accepts plain text. The subject and
                // the chooser title both use the same app label.
                mContext.startActivity(Intent.createChooser(intent, appInfo));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewsDetailScreen.class);
                // The id travels as a String extra under the key "id", taken from the entry at the
                // holder's current position.
                intent.putExtra("id", String.valueOf((list_data.get(((ViewHolder) holder).postion).getId())));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public int postion;
        ImageView image_view, share;
        TextView news_name, vid_timing;
        ProgressBar progressbar;

        public ViewHolder(View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
            vid_timing = (TextView) itemView.findViewById(R.id.vid_timing);
            news_name = (TextView) itemView.findViewById(R.id.news_name);
            share = (ImageView) itemView.findViewById(R.id.share);
            progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            postion = 0;
        }
    }
}

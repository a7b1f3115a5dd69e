/*
 * Lists videos as cards built from the news row layout, each with a title, a time and a thumbnail.
 * Each row can share its video link as plain text, and tapping the row opens VideoActivity with
 * that link under the "URL" key. The font is loaded into a shared field when holders are created
 * and applied on bind. Each bind stores its index in the holder, so both listeners read the entry
 * shown at the moment of the tap.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.Allvideolist;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.VideoActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    private List<Allvideolist> allvideosearched = null;
    Allvideolist data;
    Context context;
    private Activity mContext;
    private Typeface content;

    /*To fill the data*/
    public VideoAdapter(Activity mContext, List<Allvideolist> allvideosearched) {
        this.mContext = mContext;
        this.context = mContext;
        this.allvideosearched = allvideosearched;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        content = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_content));
        // Uses news_listview, the same layout as NewsArticalAdapter, so the holder looks up the
        // same view ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_listview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        ViewHolder holder1 = (ViewHolder) holder;
        // Listeners are attached again on each bind, replacing earlier ones. They resolve the
        // entry through postion when clicked rather than capturing it now.
        holder1.postion = i;
        data = allvideosearched.get(i);
        holder1.news_name.setTypeface(content);
        holder1.news_name.setText(data.getTitle());
        holder1.vid_timing.setText(data.getTime());
        // Picasso loads the thumbnail asynchronously and cancels any pending load for this reused
        // ImageView.
        Picasso.with(context).load(data.getThumb()).into(holder1.image_view);

        holder1.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String video = allvideosearched.get(((ViewHolder) holder).postion).getVideo();

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String appInfo = "Maid Assist";
                intent.putExtra(Intent.EXTRA_SUBJECT, appInfo);

                intent.putExtra(Intent.EXTRA_TEXT, video);

                // The chooser is titled with the same label used as the subject, and the video
                // string is sent as the share text unchanged.
                mContext.startActivity(Intent.createChooser(intent, appInfo));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VideoActivity.class);
                // Only the video link is passed. Title and thumbnail are not sent.
                intent.putExtra("URL", allvideosearched.get(((ViewHolder) holder).postion).getVideo());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return allvideosearched.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public int postion;
        TextView news_name, vid_timing;
        ImageView share,image_view;
        ProgressBar progressbar;

        public ViewHolder(View itemView) {
            super(itemView);
            news_name = (TextView) itemView.findViewById(R.id.news_name);
            vid_timing = (TextView) itemView.findViewById(R.id.vid_timing);
            share = (ImageView) itemView.findViewById(R.id.share);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            // postion is 0 until the first bind, which RecyclerView performs before the row is
            // shown.
            postion = 0;
        }
    }
}

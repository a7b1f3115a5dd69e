/*
 * Shows announcements in a RecyclerView, each row with a thumbnail, title and sent date. A tap
 * first opens a detail screen with the tapped item's fields passed as extras. If the network is
 * up, it then makes a server call whose reply sets that item's read flag and redraws the list.
 * Each holder keeps its bound position, so the click listener finds the row's current item in the
 * shared list. A progress dialog covers the call and is hidden in both callbacks.
 */
package com.tormevex.maidassist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.AnnouncementsArray;
import com.tormevex.maidassist.ModelClass.ReadAnoucementRequest;
import com.tormevex.maidassist.ModelClass.ReadAnoucementResponce;
import com.tormevex.maidassist.ModelClass.SaveSMSRequest;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.AnnouncementDetailActivity;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so the read flags that the server callback sets on its items are also
     * seen by the caller's list.
     */
    private List<AnnouncementsArray> list_data = null;
    private Activity mContext;
    /**
     * Holds only the item of the most recent bind and changes on every bind, so the click handler
     * reads from list_data by position instead.
     */
    AnnouncementsArray data;
    /**
     * Fonts loaded from asset paths named in string resources; they are assigned in
     * onCreateViewHolder, so they stay null until the first holder is created.
     */
    private Typeface content,header;
    SnakeBaar snakeBaar = new SnakeBaar();
    /**
     * Parent view for the "no internet" snackbar.
     */
    LinearLayout mainlayout;
    SaveSMSRequest saveSMSRequest = new SaveSMSRequest();
    ProgDialog prog = new ProgDialog();

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView title,date;
        /**
         * Refreshed on every bind, so a click reads the row the holder shows at that moment.
         */
        public int postion;
        RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            relativeLayout = (RelativeLayout)view.findViewById(R.id.ifavrvroot);
            img = (ImageView)view.findViewById(R.id.img);
            title = (TextView)view.findViewById(R.id.title);
            date = (TextView)view.findViewById(R.id.date);
            postion = 0;
        }
    }

    public AnnouncementsAdapter(Activity context, List<AnnouncementsArray> list_data, LinearLayout mainlayout)
    {
        this.mContext = context;
        this.list_data=list_data;
        this.mainlayout=mainlayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both typefaces are rebuilt from assets for each new holder and overwrite the shared
        // fields.
        content = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_hading));
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.announcements_row, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int postion)
    {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Stored so a later click looks up the item by the holder's current position.
        viewHolder.postion = postion;
        data = list_data.get(postion);

        // Picasso loads the thumbnail URL and shows the launcher icon while loading and when the
        // load fails.
        Picasso.with(mContext)
                .load(data.getThumb())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(viewHolder.img);
        System.out.println("hhhhhhhhhhhhh   "+data.getIsRead());
        viewHolder.title.setTypeface(content);
        viewHolder.title.setText(data.getTitle());
        viewHolder.date.setTypeface(content);
        viewHolder.date.setText(data.getAsentOn());
        // Each bind replaces the listener, and because it reads the position from the holder, a
        // click after rebinding acts on the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view)
            {
                // The detail screen gets the id, title, full image, date and description, and it
                // starts before the read call, so it opens even without network.
                Intent intent = new Intent(view.getContext(), AnnouncementDetailActivity.class);
                intent.putExtra("announce_id", list_data.get(((ViewHolder) holder).postion).getAnnounceId());
                intent.putExtra("Title", list_data.get(((ViewHolder) holder).postion).getTitle());
                intent.putExtra("Image", list_data.get(((ViewHolder) holder).postion).getAnnounceImage());
                intent.putExtra("Date", list_data.get(((ViewHolder) holder).postion).getAsentOn());
                intent.putExtra("Desc", list_data.get(((ViewHolder) holder).postion).getAnnounceDescription());
                mContext.startActivity(intent);
                // Mark the announcement as read on the server
                if(new NetworkChecking(mContext).isNetworkAvailable())
                {
                    prog.progDialog(mContext);

                    final ReadAnoucementRequest anoucementRequest = new ReadAnoucementRequest();
                    // User id from the login preferences, or an empty string if none is stored.
                    SharedPreferences getSharedPreferences = mContext.getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE);
                    String USER_ID = getSharedPreferences.getString("USERID","");

                    anoucementRequest.setUserId(USER_ID);
                    // Captured once here, so the callback still updates this item even if the
                    // holder is rebound before the reply arrives.
                    final AnnouncementsArray tapped = list_data.get(((ViewHolder) holder).postion);
                    anoucementRequest.setAnnounceId(tapped.getAnnounceId());

                    // Asynchronous request; its callbacks run later while the dialog is still
                    // showing.
                    Call<ReadAnoucementResponce> responceCall = MainApplication.getApiService().read_announcement("text/plain",anoucementRequest);
                    responceCall.enqueue(new Callback<ReadAnoucementResponce>() {
                        @Override
                        public void onResponse(Call<ReadAnoucementResponce> call, Response<ReadAnoucementResponce> response) {
                            prog.hideProg();
                            if (response.isSuccessful())
                            {
                                // matches compares the whole code as a regular expression, so only
                                // exactly "14001" sets the flag to 1; any other code sets it to 0,
                                // and then every row is redrawn.
                                if (response.body().getRespCode().matches("14001"))
                                {
                                    // The flag goes on the announcement tapped, even if the holder
                                    // was rebound to another row meanwhile.
                                    tapped.setIsRead(1);

                                }else {
                                    tapped.setIsRead(0);
                                }
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<ReadAnoucementResponce> call, Throwable t) {
                            prog.hideProg();
                            t.printStackTrace();
                        }
                    });
                }else {
                    // Without network no request is sent, but the detail screen has already been
                    // started by this point.
                    snakeBaar.showSnackBar(mContext,"NO INTERNET CONNECTION",mainlayout);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // The row count follows the list's size at the time of the call.
        return list_data.size();
    }
}

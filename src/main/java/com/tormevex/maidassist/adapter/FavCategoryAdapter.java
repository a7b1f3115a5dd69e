/*
 * Lists favourite categories in a RecyclerView, each row with a thumbnail and name. A tap stores
 * the category's id and name in the "SMS_INFO" preferences. Depending on the two flags given at
 * construction, it then opens the add-task screen, opens the assign screen and finishes this one,
 * or calls doSaveSMS. doSaveSMS reads the user id from "LOGIN_INFO" and the category, message and
 * language from "SMS_INFO", so the commit in the click handler must come first. A save reply of
 * "5003" opens the favourite list screen, and other replies show a snackbar.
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
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.Allfavlist;
import com.tormevex.maidassist.ModelClass.SaveSMSRequest;
import com.tormevex.maidassist.ModelClass.SaveSMSResponse;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.AddTask;
import com.tormevex.maidassist.activity.AssignMessageActivity;
import com.tormevex.maidassist.activity.FavouriteListcleanActivity;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference to the caller's list.
     */
    private List<Allfavlist> list_data = null;
    private Activity mContext;
    /**
     * Holds only the last bound item; clicks read from list_data by holder position instead.
     */
    Allfavlist data;
    private Typeface content,header;
    SnakeBaar snakeBaar = new SnakeBaar();
    LinearLayout mainlayout;
    SaveSMSRequest saveSMSRequest = new SaveSMSRequest();
    /**
     * One dialog helper is shared by every save call from this adapter.
     */
    ProgDialog prog = new ProgDialog();
    /**
     * add_task is checked before assign, so when both are true the add-task screen opens; a null
     * value would throw NullPointerException when unboxed in the click handler.
     */
    Boolean assign,add_task;

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;
        public int postion;
        RelativeLayout relativeLayout;


        public ViewHolder(View view) {
            super(view);
            relativeLayout = (RelativeLayout)view.findViewById(R.id.ifavrvroot);
            imageView = (ImageView)view.findViewById(R.id.imgfavnew);
            textView = (TextView)view.findViewById(R.id.txtfavnew);
            // Overwritten on every bind, so a click reads the row the holder currently shows.
            postion = 0;
        }
    }

    public FavCategoryAdapter(Activity context, List<Allfavlist> list_data, Boolean assign, Boolean add_task, LinearLayout mainlayout) {
        this.mContext = context;
        this.list_data=list_data;
        this.assign=assign;
        this.add_task=add_task;
        this.mainlayout=mainlayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // The typefaces are rebuilt from assets for each new holder.
        content = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_hading));
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favourite_rvnewrowlayout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int postion)
    {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.postion = postion;
        data = list_data.get(postion);

        // Picasso loads the thumbnail and falls back to the launcher icon while loading or on
        // error.
        Picasso.with(mContext)
                .load(data.getThumbnail())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(viewHolder.imageView);
        viewHolder.textView.setTypeface(content);
        viewHolder.textView.setText(data.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view)
            {
                System.out.println("fsdfsdf   "+list_data.get(((ViewHolder) holder).postion).getId());
                SharedPreferences.Editor editor = mContext.getSharedPreferences("SMS_INFO",Context.MODE_PRIVATE).edit();
                // String.valueOf turns a null id or name into the text "null" instead of failing.
                editor.putString("CAT_ID", String.valueOf(list_data.get(((ViewHolder) holder).postion).getId()));
                editor.putString("CAT_NAME", String.valueOf(list_data.get(((ViewHolder) holder).postion).getName()));
                // commit writes synchronously, so doSaveSMS, called later in the same click, reads
                // the new CAT_ID.
                editor.commit();
                if (add_task)
                {
                    Intent intent = new Intent(view.getContext(), AddTask.class);
                    view.getContext().startActivity(intent);
                    mContext.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                }else if(assign){
                    Intent intent = new Intent(view.getContext(), AssignMessageActivity.class);
                    // CLEAR_TOP brings back an existing assign screen if one is in the stack, and
                    // finish closes this list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    view.getContext().startActivity(intent);
                    mContext.finish();
                    mContext.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                }
                else {
                    // With neither flag set, the stored message is saved under the tapped
                    // category.
                    doSaveSMS();

                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return list_data.size();
    }

    /**
     * Builds the save request from stored preferences and posts it; TRANS_SMS and LANG are never
     * written by this adapter, so if nothing else has set them they are sent as empty strings.
     */
    public void doSaveSMS() {
        SharedPreferences getsharedPreference = mContext.getApplicationContext().getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE);
        String USER_ID = getsharedPreference.getString("USERID","");
        SharedPreferences smssharedPreference = mContext.getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
        String CATEGORY_ID = smssharedPreference.getString("CAT_ID","");
        String LISTED_MSG = smssharedPreference.getString("TRANS_SMS","");

            String LANGUAGE = smssharedPreference.getString("LANG", "");

        System.out.println("dsdgdsg      "+CATEGORY_ID);

        // The request is a shared field, and all four values are overwritten before each send.
        saveSMSRequest.setUserId(USER_ID);
        saveSMSRequest.setCategoryId(CATEGORY_ID);
        saveSMSRequest.setListMsg(LISTED_MSG);
        saveSMSRequest.setLanguage(LANGUAGE);

        // The check runs before the dialog opens, so an offline tap shows only a toast and sends
        // nothing.
        if (new NetworkChecking(mContext).isNetworkAvailable())
        {
            prog.progDialog(mContext);
            Call<SaveSMSResponse> saveSMSResponseCall = MainApplication.getApiService().fav_save_msg("text/plain", saveSMSRequest);
            saveSMSResponseCall.enqueue(new Callback<SaveSMSResponse>() {
                @Override
                public void onResponse(Call<SaveSMSResponse> call, Response<SaveSMSResponse> response)

                {
                    prog.hideProg();
                    // An unsuccessful HTTP reply closes the dialog and shows nothing.
                    if (response.isSuccessful())
                    {
                        // Only exactly "5003" counts as saved; any other code shows the
                        // already-exists snackbar.
                        if (response.body().getRespCode().matches("5003"))
                        {
                            Intent intent = new Intent(mContext, FavouriteListcleanActivity.class);
                            mContext.startActivity(intent);
                            mContext.overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                        }else{
                            snakeBaar.showSnackBar(mContext,"Not able to save, SMS allready exist.",mainlayout);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SaveSMSResponse> call, Throwable t)
                {
                    // The progress dialog is closed on failure, and a message tells the user.
                    prog.hideProg();
                    t.printStackTrace();
                    snakeBaar.showSnackBar(mContext,"on error...",mainlayout);

                }
            });
        }else {
            // Offline taps get a toast here, not the snackbar used for server replies.
            Toast.makeText(mContext, "NO INTERNET CONNECTION "  , Toast.LENGTH_SHORT).show();
        }
    }
}

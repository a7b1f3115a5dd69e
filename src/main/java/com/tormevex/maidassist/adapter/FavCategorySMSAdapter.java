/*
 * Shows a list of favourite messages, and lets a message be saved to the server. Tapping a row
 * writes that row's message and category fields into the "SMS_INFO" preferences and then starts
 * SendSmsActivity. doSaveSMS reads the user id from "LOGIN_INFO" and reads "CAT_ID" and
 * "TRANS_SMS" from "SMS_INFO". It copies them into the reused request object and, when a network
 * is available, sends it through the API service behind a progress dialog. So the "SMS_INFO" file
 * is the shared state linking a row tap to a later doSaveSMS call.
 */
package com.tormevex.maidassist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.AllFavsm;
import com.tormevex.maidassist.ModelClass.SaveSMSRequest;
import com.tormevex.maidassist.ModelClass.SaveSMSResponse;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.FavouriteListcleanActivity;
import com.tormevex.maidassist.activity.SendSmsActivity;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavCategorySMSAdapter extends RecyclerView.Adapter
{
    private Activity mContext;
    private List<AllFavsm> list_data = null;
    private Typeface content,header;
    /**
     * Holds the item of whichever row was bound last and is overwritten on every bind, so click
     * handlers look items up in list_data by the holder's position instead of using this field.
     */
    AllFavsm data;
    SnakeBaar snakeBaar=new SnakeBaar();
    /**
     * One request object serves every doSaveSMS call, and each call overwrites all three fields
     * before sending.
     */
    SaveSMSRequest saveSMSRequest=new SaveSMSRequest();
    ProgDialog prog=new ProgDialog();

    public FavCategorySMSAdapter(Activity mContext, List<AllFavsm> list_data) {
        this.mContext = mContext;
        this.list_data = list_data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Both typefaces are reloaded from assets each time a holder is created, and binding
        // applies only content to the row text.
        content = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_hading));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favlist_cleanrow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int postion)
    {

        ViewHolder viewHolder = (ViewHolder) holder;
        // The bound position is stored in the holder so the click listener can find the item that
        // is in this row when it is tapped.
        viewHolder.postion = postion;
        data = list_data.get(postion);
        viewHolder.textView.setTypeface(content);
        viewHolder.textView.setText(data.getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
               System.out.println("fsdfsdf   "+list_data.get(viewHolder.postion).getId());

                SharedPreferences sm_prefs = mContext.getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefs_edit = sm_prefs.edit();
                // String.valueOf turns a null getter result into the text "null" instead of
                // throwing, so a missing field is stored as that text.
                prefs_edit.putString("SMS_ID", String.valueOf(list_data.get(viewHolder.postion).getId()));
                prefs_edit.putString("SMS_NAME", String.valueOf(list_data.get(viewHolder.postion).getName()));
                prefs_edit.putString("LANG", String.valueOf(list_data.get(viewHolder.postion).getLanguage()));

                prefs_edit.putString("CAT_ID", String.valueOf(list_data.get(viewHolder.postion).getCatId()));
                prefs_edit.putString("CAT_NAME", String.valueOf(list_data.get(viewHolder.postion).getTermName()));
                // commit writes synchronously, so the values are already in "SMS_INFO" when
                // SendSmsActivity starts.
                prefs_edit.commit();

                Intent maidlistintent = new Intent(view.getContext(),SendSmsActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing SendSmsActivity in the task is brought
                // forward and the activities above it are closed, instead of a second copy being
                // stacked.
                maidlistintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                view.getContext().startActivity(maidlistintent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return list_data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        CardView cardView;
        public int postion = 0;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            textView =  itemView.findViewById(R.id.itemlabel);
        }
    }
    public void doSaveSMS()
    {
        SharedPreferences prefs = mContext.getApplicationContext().getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE);
        // An empty string is used when no user is logged in, and it is sent as it is.
        String user_id= prefs.getString("USERID", "");

        SharedPreferences smprefs = mContext.getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
        String cat=smprefs.getString("CAT_ID", "");
        String trans_sms=smprefs.getString("TRANS_SMS", "");

        System.out.println("dsdgdsg      "+cat);

        saveSMSRequest.setUserId(user_id);
        saveSMSRequest.setCategoryId(cat);
        saveSMSRequest.setListMsg(trans_sms);

         final NetworkChecking net=new NetworkChecking(mContext);
           // When offline only a toast is shown: no dialog appears and no request is made.
           if(net.isNetworkAvailable()){
           prog.progDialog(mContext);

           // "text/plain" is passed as the first argument of fav_save_msg, together with the
           // filled request.
           Call<SaveSMSResponse> call = MainApplication.getApiService().fav_save_msg("text/plain", saveSMSRequest);
           call.enqueue(new Callback<SaveSMSResponse>() {
               @Override
               public void onResponse(Call<SaveSMSResponse> call, Response<SaveSMSResponse> response)
               {
                   // The dialog is hidden before the result is examined, so it closes for every
                   // HTTP outcome.
                   prog.hideProg();
                   if (response.isSuccessful()) {
                       SaveSMSResponse saveSMSResponse = response.body();
                       // matches() needs the whole code to match, so only exactly "5003" opens the
                       // favourite list; any other code, or a non-2xx response, has no visible
                       // effect.
                       if (saveSMSResponse.getRespCode().matches("5003")) {
                           Intent favlist_intent = new Intent(mContext, FavouriteListcleanActivity.class);
                           mContext.startActivity(favlist_intent);
                       }
                   }
               }

               @Override
               public void onFailure(Call<SaveSMSResponse> call, Throwable t) {
                   // On a transport failure the dialog is closed and a generic toast is shown.
                   prog.hideProg();
                   t.printStackTrace();
                   Toast.makeText(mContext, "on error...", Toast.LENGTH_SHORT).show();
               }
           });
       }else{
           Toast.makeText(mContext, "NO INTERNET CONNECTION ", Toast.LENGTH_SHORT).show();
       }
    }
}

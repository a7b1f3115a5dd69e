/*
 * Shows the user's saved messages as a one-column list on a screen with a toolbar and a left
 * navigation drawer. onCreate calls doGetSMS, which posts the stored user id to the fav_list_msg
 * service. The Retrofit callback stores the returned list in the listclean field and hands it to
 * the inner SavedItemAdapter. Tapping a row packs that message's title, description, time, date
 * and id into intent extras and opens SavedSMSDetails, which reads them back under the same keys.
 * onPostCreate and onOptionsItemSelected use the toggle built by setupDrawerToggle, so that method
 * must run during onCreate.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.ListMsg;
import com.tormevex.maidassist.ModelClass.PlanSchduleSMSRequest;
import com.tormevex.maidassist.ModelClass.PlanSchduleSMSResponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedSMS extends AppCompatActivity {

    LinearLayout content_frame;
    Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    Context context;
    Activity ac;
    private CharSequence mTitle;
    /**
     * Heading font, loaded in onCreate before initToolBar applies it to the toolbar's title
     * TextView.
     */
    Typeface heading;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    // json request class object.
    PlanSchduleSMSRequest plansmsRequest = new PlanSchduleSMSRequest();
    //Progress dialog class object.
    ProgDialog prog = new ProgDialog();
    //this class is used for showing snack bar messages.
    SnakeBaar snakeBaar = new SnakeBaar();
    // list declaration.
    private List<ListMsg> listclean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savedmsg);
        ac=this;
        content_frame=(LinearLayout)findViewById(R.id.content_frame);
        // Loaded before initToolBar because initToolBar sets this typeface on the custom title
        // view; reversing the order would pass a null typeface.
        heading=Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        // get saved messages.
        doGetSMS();
        // The toolbar is built here so that LeftMenu.init and the ActionBarDrawerToggle below both
        // receive a non-null toolbar.
        initToolBar();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.favouritelistleft_drawer);
        // doGetSMS has already been called above, but its callback runs on the main thread only
        // after onCreate returns, so recyclerView is assigned by the time the adapter is set on
        // it.
        recyclerView=(RecyclerView)findViewById(R.id.rvfavnew);
        // set layout manager.
        recyclerViewLayoutManager=new GridLayoutManager(context,1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        LeftMenu ls=new LeftMenu();
        // LeftMenu fills and wires the drawer list, using the drawer layout and toolbar found
        // above.
        ls.init(SavedSMS.this,mDrawerLayout,toolbar,mDrawerList,mDrawerToggle);
        setupDrawerToggle();
    }

    public void setupDrawerToggle(){
        // The same string resource is passed for both the open and close accessibility
        // descriptions; syncState makes the hamburger indicator match whether the drawer is open.
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout,toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    public void initToolBar()
    {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Hides the bar's own title so that only the custom TextView inside the toolbar shows the
        // heading text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView nn = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        nn.setTypeface(heading);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem  item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        // The title is stored and pushed to the support action bar, but initToolBar turned off the
        // bar's title display, so the bar itself does not draw it.
        getSupportActionBar().setTitle(mTitle);
    }
    @Override
    public void onBackPressed() {
        // Close the drawer if open, otherwise close the activity
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }

        else
        {
            // Only reached when the drawer is closed; the custom slide animation replaces the
            // default exit transition.
            super.onBackPressed();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            finish();
        }
    }
    /**
     * Clears any earlier list, checks connectivity, shows a progress dialog, then fetches the
     * saved messages asynchronously; the result is shown only through the callback.
     */
    public void doGetSMS(){
        NetworkChecking internetAvalibity = new NetworkChecking(this);
        try
        {
            // When no list has been loaded yet, listclean is null and this throws, which the empty
            // catch absorbs; after a load it empties the old list and detaches the adapter.
            listclean.clear();
            recyclerView.setAdapter(null);
        }
        catch (Exception e) {

        }
        // With no connection, no request is sent and no progress dialog is shown; only a snackbar
        // appears.
        if(internetAvalibity.isNetworkAvailable()) {
            // Get Shared Preferences
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE);
            // If no user id was ever stored under USERID, an empty string is sent as the user id.
            String user_id=	preferences.getString("USERID", "");
            // An empty date is sent with every request.
            plansmsRequest.setDate("");
            plansmsRequest.setUserId(user_id);
            // Shown before the call is queued; both onResponse and onFailure hide it.
            prog.progDialog(ac);
            MainApplication.getApiService().fav_list_msg( "text/plain",plansmsRequest).enqueue(new Callback<PlanSchduleSMSResponce>() {
                @Override
                public void onResponse(Call<PlanSchduleSMSResponce> call, Response<PlanSchduleSMSResponce> response) {
                    prog.hideProg();
                    if (response.isSuccessful()) {
                        // String.matches needs the whole code to equal 4003, so 40031 would not
                        // match. An unsuccessful HTTP response, or any code other than 4003 and
                        // 4002, leaves the list empty and shows no message.
                        if(response.body().getRespCode().matches("4003")){
                            listclean=response.body().getListMsg();
                            SavedItemAdapter adapter = new SavedItemAdapter( ac,listclean);
                            recyclerView.setAdapter(adapter);
                        }else if (response.body().getRespCode().matches("4002")){
                            // For code 4002 the SMS_INFO preferences are wiped synchronously with
                            // commit before SendSmsActivity is opened.
                            SharedPreferences pref = getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
                            pref.edit().clear().commit();// clear saved sms info.
                            Intent i = new Intent(getApplicationContext(),SendSmsActivity.class);
                            // CLEAR_TOP removes activities above SendSmsActivity when it is
                            // already in the task, instead of stacking a second copy.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }

                    }
                }
                @Override
                public void onFailure(Call<PlanSchduleSMSResponce> call, Throwable t) {
                    prog.hideProg();
                    t.printStackTrace();
                    // Network or parsing failures only reach the user as this generic snackbar.
                    snakeBaar.showSnackBar(ac,"on error...",content_frame);

                }
            });
        }
        else {
            snakeBaar.showSnackBar(ac,"NO INTERNET CONNECTION",content_frame);
        }
    }


    // item adapter class *****************************************************************************************/
    class SavedItemAdapter extends RecyclerView.Adapter{

        // create a context
        private Activity mContext;
        /**
         * Created in onCreateViewHolder, which RecyclerView always calls for a holder before
         * binding it, so it is set before onBindViewHolder reads it.
         */
        private Typeface content;
        /**
         * Shared across all bindings and overwritten on each call to onBindViewHolder; it only
         * means the row bound most recently.
         */
        ListMsg data;
        private List<ListMsg> list_data = null;

        public SavedItemAdapter(Activity activity, List<ListMsg> lst) {
            this.mContext=activity;
            this.list_data=lst;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reloaded from assets every time a new row view is created, not once per adapter.
            content = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_content));
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_sms_row,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int postion) {
            ViewHolder vHolder=(ViewHolder) holder;
            // The position is stored on the holder so that the click listener reads the row this
            // recycled view currently shows, not the row it showed when the listener was first
            // set.
            vHolder.postion=postion;
            data=list_data.get(postion);
            vHolder.description.setTypeface(content);
            vHolder.textCatname.setTypeface(content);
            vHolder.description.setText(data.getDescription());
            vHolder.textCatname.setText(data.getTitle());
            // A new listener replaces the previous one on every bind; it looks up the list entry
            // only when the row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent in=new Intent(mContext, SavedSMSDetails.class);
                    in.putExtra("Title",list_data.get(((ViewHolder) holder).postion).getTitle());
                    in.putExtra("Desc",list_data.get(((ViewHolder) holder).postion).getDescription());
                    in.putExtra("Time",list_data.get(((ViewHolder) holder).postion).getTime());
                    in.putExtra("Date",list_data.get(((ViewHolder) holder).postion).getDate());
                    // The id is turned into a String because SavedSMSDetails reads it with
                    // getStringExtra and sends it in the delete request.
                    in.putExtra("ID",String.valueOf(list_data.get(((ViewHolder) holder).postion).getId()));
                    mContext.startActivity(in);
                    mContext.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                }
            });



        }

        @Override
        public int getItemCount() {
            // Counts the list the adapter was built with; a new adapter is created for every
            // successful load.
            return list_data.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Set to the bound position in onBindViewHolder; it starts at 0 until the first bind.
             */
            public int postion;
            TextView description,textCatname;


            public ViewHolder(View itemView) {
                super(itemView);
                description = (TextView) itemView.findViewById(R.id.txt_tasks_details);
                textCatname = (TextView) itemView.findViewById(R.id.txt_tasks_title);

                postion=0;

            }

        }
    }
}

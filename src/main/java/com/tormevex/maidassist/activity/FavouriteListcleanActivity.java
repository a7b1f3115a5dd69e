/*
 * Shows the saved favourite items of one category in a vertical list. The category id and name are
 * read from the SMS_INFO preferences before initToolBar runs, because the toolbar text includes
 * the name. doFavSMS then sends the category id together with the user id from LOGIN_INFO. The
 * list is filled only when the response code is 6003. Back handling and drawer toggle setup follow
 * the same order as the favourite list screen.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.AllFavsm;
import com.tormevex.maidassist.ModelClass.CategoryMSG;
import com.tormevex.maidassist.ModelClass.CategoryMSGResponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.FavCategorySMSAdapter;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteListcleanActivity extends AppCompatActivity implements View.OnClickListener{

    Activity ac;
    Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mTitle;
    private Typeface content;
    private Typeface header;
    RecyclerView cleanlistrv;
    Button btnADDTOLIST;
    /**
     * One request object serves the whole activity, and its two fields are set just before each
     * call.
     */
    CategoryMSG favRequest = new CategoryMSG();
    ProgDialog prog = new ProgDialog();
    TextView textView;
    String cat_name,cat_id;
    private List<AllFavsm> listclean = null;
    SnakeBaar snakeBaar = new SnakeBaar();
    LinearLayout container_toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_listclean);
        ac = this;
        content = Typeface.createFromAsset(getAssets(), ac.getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(), ac.getResources().getString(R.string.font_file_hading));

        SharedPreferences sharedPreferences = ac.getSharedPreferences("SMS_INFO", MODE_PRIVATE);
        // Both values default to "0" when absent. In that case the toolbar reads "Favourite List -
        // 0" and the request is sent with category id "0".
        cat_id = sharedPreferences.getString("CAT_ID", "0");
        cat_name = sharedPreferences.getString("CAT_NAME", "0");


        // Must follow the preference reads, because initToolBar concatenates cat_name. Called
        // earlier, the heading would read "Favourite List - null".
        initToolBar();
        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView)findViewById(R.id.favouritelistcleanleft_drawer);
        btnADDTOLIST = (Button)findViewById(R.id.btnADDTOLIST);
        btnADDTOLIST.setTypeface(content);
        btnADDTOLIST.setOnClickListener(this);
        // The container is looked up before doFavSMS because every snackbar in that method is
        // anchored to it.
        container_toolbar = (LinearLayout) findViewById(R.id.container_toolbar);

        cleanlistrv = (RecyclerView)findViewById(R.id.favouritelistclean);
        // The list scrolls vertically, with one favourite item per row.
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());

        cleanlistrv.setLayoutManager(llm);
        doFavSMS();

        new LeftMenu().init(this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();
    }

    public void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar,R.string.app_name, R.string.app_name);
        //This is necessary to change the icon of the Drawer Toggle upon state change.
        mDrawerToggle.syncState();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }
    public void initToolBar(){

        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        // The title is set here but its display is disabled below, so the visible heading is the
        // custom TextView.
        toolbar.setTitle(R.string.favouritelistcleantoolbartitle);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbartxt = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        toolbartxt.setText("Favourite List - "+cat_name);
        toolbartxt.setTypeface(header);
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(FavouriteListcleanActivity.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onClick(View v) {

        if (v==btnADDTOLIST){

            // Only shows a toast. No request is sent and the list is not changed.
            Toast.makeText(FavouriteListcleanActivity.this, "Add to list successfully...", Toast.LENGTH_SHORT).show();
        }

    }
    private class FavouriteListcleanActivityDrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    private void selectItem(int position) {
        Log.e("MainActivity", "Error in creating fragment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle consumes the home item to open or close the drawer. Every other item falls
        // through to the default handling.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);

    }

    @Override
    public void onBackPressed() {
        // Unlike the list screen, this handler has no try/catch, so an exception here propagates.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            this.finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    public void doFavSMS() {
        NetworkChecking networkChecking = new NetworkChecking(FavouriteListcleanActivity.this);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("LOGIN_INFO", MODE_PRIVATE);
        // An empty string is sent when no user id is stored.
        String userId = sharedPreferences.getString("USERID", "");
        // Prints the category id to standard output, which Android routes to logcat.
        System.out.println("sdgsdsgdsg   "+cat_id);

        // The request fields are filled and the progress dialog is shown only when the network
        // check passes.
        if (networkChecking.isNetworkAvailable()){
            favRequest.setCatId(cat_id);
            favRequest.setUserId(userId);

            prog.progDialog(ac);
            MainApplication.getApiService().fav_list_saved("text/plain",favRequest).enqueue(new Callback<CategoryMSGResponce>() {
                @Override
                public void onResponse(Call<CategoryMSGResponce> call, Response<CategoryMSGResponce> response) {
                    prog.hideProg();
                    if (response.isSuccessful()){
                        // Only code 6003 fills the list. Any other code, or a non-2xx response,
                        // leaves the list empty without a message.
                        if (response.body().getRespCode().matches("6003")){

                            listclean = response.body().getAllFavsms();
                            // A new adapter is built from each successful response, replacing the
                            // previous one.
                            FavCategorySMSAdapter adapter = new FavCategorySMSAdapter(ac,
                                    listclean);
                            cleanlistrv.setAdapter(adapter);

                        }
                    }
                }

                @Override
                public void onFailure(Call<CategoryMSGResponce> call, Throwable t) {
                    prog.hideProg();
                    t.printStackTrace();

                    // As on the list screen, a failed request is also reported in a snackbar.
                    snakeBaar.showSnackBar(ac,"on error...",container_toolbar);
                }
            });


        }else {
            snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", container_toolbar);
        }


    }
}

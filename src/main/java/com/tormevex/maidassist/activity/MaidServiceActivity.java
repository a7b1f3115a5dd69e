/*
 * Shows the maid service list screen. On creation it styles the toolbar, header and footer with
 * two asset fonts, wires the navigation drawer through LeftMenu and a drawer toggle, and then asks
 * the server for the service list. The fetch runs only when NetworkChecking reports a connection.
 * A progress dialog covers the asynchronous Retrofit call, and the list is bound to the
 * RecyclerView only for a successful reply whose response code is 4003. Tapping the header or
 * footer opens the enquiry screen with an ID of "0", and the back key closes an open drawer before
 * it leaves the screen.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.AllService;
import com.tormevex.maidassist.ModelClass.MaidServiceResponse;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.MaidServiceRecyclerAdapter;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaidServiceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built in setupDrawerToggle, so it stays null until onCreate reaches that call; onPostCreate
     * and onOptionsItemSelected rely on it being set by then.
     */
    ActionBarDrawerToggle mDrawerToggle;
    Context context;
    Activity ac;

    private CharSequence mTitle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    Toolbar toolbar;
    RecyclerView recyclerView;
    NetworkChecking networkChecking;
    int id;
    MaidServiceRecyclerAdapter recyclerAdapter;

    private TextView maidservicetxtheader;
    private TextView maidservicetxtheader2;
    private TextView maidservicetxtfooter;
    private TextView maidservicetxtfooter2;

    private LinearLayout maidservicehaederlayout;
    private LinearLayout maidservicefooterlayout;
    private ProgDialog progDialog;
    /**
     * Holds the services from the last reply with code 4003; it is null until such a reply
     * arrives.
     */
    private List<AllService> allServices = null;
    /**
     * Both fonts are loaded in onCreate before initToolBar and findViews, which apply them;
     * calling those methods earlier would pass a null font to setTypeface.
     */
    private Typeface header;
    private Typeface content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maid_service);
        ac = this;
        context = this;
        content = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        networkChecking = new NetworkChecking(ac);
        progDialog=new ProgDialog();

        initToolBar();
        findViews();
        LeftMenu drawer = new LeftMenu();
        drawer.init(MaidServiceActivity.this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);

        setupDrawerToggle();
    }

    /**
     * Creates the drawer toggle with the app name as both its open and close description, syncs
     * the drawer icon with the drawer's current state, and then starts the server fetch, so the
     * list is requested once per onCreate.
     */
    public void setupDrawerToggle() {
        mDrawerToggle = new android.support.v7.app.ActionBarDrawerToggle(ac,
                mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);

        mDrawerToggle.syncState();

        maidServiceFromServer();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing again here, after any saved state has been restored, makes the toggle icon match
        // a drawer that was reopened from that state.
        mDrawerToggle.syncState();
    }

    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // The built-in title is hidden, and the heading is shown by the custom TextView inside the
        // toolbar, which gets the header font.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbarTxt = (TextView) findViewById(R.id.applytonexttoolbartxt);
        toolbarTxt.setTypeface(header);
        toolbar.setNavigationIcon(R.mipmap.ic_launcher); // nav bar icon
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MaidServiceActivity.this,
                        "clicking the toolbar!",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.maidservielist);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.Maidserviceleft_drawer);
        maidservicefooterlayout=(LinearLayout)findViewById(R.id.maidservicefooterlayout);
        maidservicehaederlayout=(LinearLayout)findViewById(R.id.maidservicehaederlayout);
        maidservicetxtheader=(TextView)findViewById(R.id.maidservicetxtheader1);
        maidservicetxtheader2=(TextView)findViewById(R.id.maidservicetxtheader2);

        maidservicetxtheader.setTypeface(content);
        maidservicetxtheader2.setTypeface(content);

        maidservicetxtfooter=(TextView)findViewById(R.id.maidservicetxtfooter1);

        maidservicetxtfooter.setTypeface(content);


        // Both layouts share this activity's onClick, which tells them apart by reference.
        maidservicefooterlayout.setOnClickListener(this);
        maidservicehaederlayout.setOnClickListener(this);





    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and stays on the screen; only when the drawer is closed
        // does it leave, finishing the activity and playing the slide animation.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @Override
    public void onClick(View v) {

        if (v==maidservicehaederlayout)
        {
            // The header and footer lead to the same enquiry screen with the fixed ID "0", whereas
            // the profile screen sends the selected maid's id.
            Intent i=new Intent(getApplicationContext(),SubmitEnquiryMainActivity.class);
            i.putExtra("ID","0");
            startActivity(i);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
        if (v==maidservicefooterlayout)
        {
            Intent i=new Intent(getApplicationContext(),SubmitEnquiryMainActivity.class);
            i.putExtra("ID","0");
            startActivity(i);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the drawer icon and opens or closes the drawer; every other
        // item falls through to the default handling.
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

    public void maidServiceFromServer() {
        // Without a connection nothing happens: there is no request, no dialog and no message.
        if (networkChecking.isNetworkAvailable()) {

            progDialog.progDialog(ac);

            Call<MaidServiceResponse> call = MainApplication.getApiService().getMaidService("text/plain");

            // enqueue sends the request in the background, and Retrofit delivers the callbacks on
            // the Android main thread, so the views can be changed directly inside them.
            call.enqueue(new Callback<MaidServiceResponse>() {
                @Override
                public void onResponse(Call<MaidServiceResponse> call, Response<MaidServiceResponse> response) {

                    // The dialog is hidden before any check, so it disappears for every reply,
                    // including error codes.
                    progDialog.hideProg();
                    if (response.isSuccessful()) {

                        // matches treats "4003" as a regular expression over the whole string, so
                        // only a code of exactly 4003 fills the list. Any other code, or an
                        // unsuccessful HTTP status, leaves the list as it was and shows no
                        // message.
                        if (response.body().getRespCode().matches("4003")) {

                            allServices = response.body().getAllServices();
                            // A new vertical layout manager and adapter are made on each
                            // successful reply, replacing any earlier list.
                            RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(
                                    getApplicationContext());
                            recyclerAdapter = new MaidServiceRecyclerAdapter(context,allServices);
                            recyclerView.setLayoutManager(recyclerViewLayoutManager);
                            recyclerView.setAdapter(recyclerAdapter);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MaidServiceResponse> call, Throwable t) {
                    // Failures are logged and a toast tells the user; the screen stays with
                    // whatever the list already showed.
                    progDialog.hideProg();
                    t.printStackTrace();
                    Toast.makeText(MaidServiceActivity.this, "on error...", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}

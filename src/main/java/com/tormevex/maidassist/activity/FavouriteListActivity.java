/*
 * Fetches the user's favourite lists from the server and shows them in a two-column grid, on a
 * screen with a custom toolbar and a side drawer. onCreate loads the fonts, builds the toolbar and
 * views, and reads the ASSIGN and ADD_TASK flags from the intent. It then configures the
 * RecyclerView and starts the asynchronous fetch, so the grid stays empty until the callback
 * attaches a FavCategoryAdapter. That adapter receives both flags and the toolbar container.
 * setupDrawerToggle must run in onCreate because onPostCreate calls syncState on the toggle it
 * creates.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.Allfavlist;
import com.tormevex.maidassist.ModelClass.FavouriteList;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.FavCategoryAdapter;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteListActivity extends AppCompatActivity implements View.OnClickListener{
    Activity ac;

    Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mTitle;
    private RecyclerView favrvlist;
    private Typeface content;
    private Typeface header;
    private AlertDialog.Builder alertDialogBuilder;
    private Button btnaddcategory;
    LinearLayout container_toolbar;

    Context context;
    /**
     * Both flags come from the launching intent, default to false, and are passed unchanged to the
     * adapter on each successful fetch.
     */
    Boolean assign = false,add_task = false;
    /**
     * Stays null until a response with code 4003 arrives, and is replaced by each later successful
     * fetch.
     */
    private List<Allfavlist> list = null;
    private GridLayoutManager lLayout;
    SnakeBaar snakeBaar = new SnakeBaar();
    ProgDialog prog = new ProgDialog();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);
        ac = this;
        // The fonts are loaded before initToolBar and findViews because those methods read the
        // header and content fields.
        content = Typeface.createFromAsset(getAssets(), ac.getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(), ac.getResources().getString(R.string.font_file_hading));
        initToolBar();
        findViews();
        // Borrows a static activity from Home_Activity instead of this one; the field is null if
        // that activity has not been created or has been destroyed.
        context = Home_Activity.activity;

        Intent intent = getIntent();
        assign = intent.getBooleanExtra("ASSIGN",false);
        add_task = intent.getBooleanExtra("ADD_TASK",false);

        // The grid has two columns, so five favourite lists fill three rows, with the last row
        // holding one cell.
        lLayout = new GridLayoutManager(FavouriteListActivity.this, 2);
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip a
        // full relayout when items change.
        favrvlist.setHasFixedSize(true);
        favrvlist.setLayoutManager(lLayout);
        favrvlist.setItemAnimator(new DefaultItemAnimator());


        // The request is asynchronous, so onCreate returns before any adapter is set.
        getFavList();
        new LeftMenu().init(this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        // The toggle must exist before onPostCreate runs, because onPostCreate calls syncState on
        // it.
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

    private void findViews() {
        favrvlist    = (RecyclerView)findViewById(R.id.rvfavnew);
        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView)findViewById(R.id.favouritelistleft_drawer);

        btnaddcategory = (Button)findViewById(R.id.btnaddcategory);
        container_toolbar       = (LinearLayout) findViewById(R.id.container_toolbar);

        btnaddcategory.setTypeface(content);

        btnaddcategory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){

        if(v==btnaddcategory){

            alertDialogBuilder = new AlertDialog.Builder(FavouriteListActivity.this);
            alertDialogBuilder.setTitle("Select favourite List");
            alertDialogBuilder.setIcon(R.mipmap.maid);
            // The dialog only shows fixed text. The Ok handler is empty, so pressing it just
            // dismisses the dialog.
            alertDialogBuilder.setMessage("Number of List Will Come.");

            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }
    public void initToolBar(){

        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // The built-in title is hidden, and the custom TextView inside the toolbar carries the
        // visible heading instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbartxt = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        toolbartxt.setTypeface(header);
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        // ActionBarDrawerToggle, built later with this same toolbar, installs its own navigation
        // click listener, so this toast may not be what runs.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(FavouriteListActivity.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation goes to the parent activity declared for this screen in the manifest.
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Any exception during back handling is caught and dropped, so a failure here leaves the
        // screen as it was, with no message.
        try {
            // check if mDrawerLayout is open and close it
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
            } else {
                super.onBackPressed();
                this.finish();
                // The slide animation is set right after finish so that it applies to this exit
                // transition.
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }
        } catch (Exception ex) {
        }
    }

    public void getFavList() {
        NetworkChecking networkChecking = new NetworkChecking(ac);

        // When offline, only a snackbar is shown. No progress dialog appears and no request is
        // made.
        if (networkChecking.isNetworkAvailable()) {
            // The progress dialog is shown before enqueue and hidden first in both callbacks, so
            // it cannot stay on screen after either outcome.
            prog.progDialog(ac);
            MainApplication.getApiService().fav_list("text/plain").enqueue(new Callback<FavouriteList>() {
                @Override
                public void onResponse(Call<FavouriteList> call, Response<FavouriteList> response) {
                    prog.hideProg();
                    // Non-2xx responses, and response codes other than 4003, leave the grid
                    // untouched and show nothing to the user.
                    if (response.isSuccessful()) {
                        // The pattern is a plain digit string, so matches behaves as an exact
                        // comparison with "4003".
                        if (response.body().getRespCode().matches("4003")) {
                            list = response.body().getAllfavlist();

                            FavCategoryAdapter adapter = new FavCategoryAdapter(ac, list,assign,add_task,container_toolbar);
                            favrvlist.setAdapter(adapter);
                        }
                    }
                }

                @Override
                public void onFailure(Call<FavouriteList> call, Throwable t) {
                    prog.hideProg();
                    // A failure is logged and reported in a snackbar.
                    t.printStackTrace();
                    snakeBaar.showSnackBar(ac, "on error...", container_toolbar);
                }
            });
        } else {
            snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", container_toolbar);
        }


    }
}

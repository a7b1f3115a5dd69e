/*
 * Shows the news items of one category, whose id and name arrive as intent extras, in a vertical
 * RecyclerView under a toolbar with a left drawer menu. onCreate wires the views and toolbar, then
 * getNewsListfrm_server posts the category id through Retrofit and, when the server replies with
 * code "4003", stores the returned list and binds it to a NewsArticalAdapter. The search view in
 * the options menu filters that stored list by title on each keystroke and rebinds the
 * RecyclerView with the matches. A menu item jumps back to the category screen, and Back closes an
 * open drawer before leaving.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.AllNewslist;
import com.tormevex.maidassist.ModelClass.FoodRecipesListRequest;
import com.tormevex.maidassist.ModelClass.NewsListResponse;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.NewsArticalAdapter;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsdArticlesActivity extends AppCompatActivity {
    Activity ac;
    Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    LinearLayout container_toolbar;
    ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerList;
    /**
     * List currently bound to the RecyclerView; replaced by each search keystroke.
     */
    private List<AllNewslist> allnewscat = null;
    /**
     * Full list from the last successful server reply, kept as the source for filtering; stays
     * null until that reply arrives.
     */
    private List<AllNewslist> search_allnewscat = null;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    Context context;
    ProgDialog prog = new ProgDialog();
    NetworkChecking networkChecking;
    NewsArticalAdapter foodRecipesRviewAdapter;
    TextView newsandArticlestoolbartxt;
    String cat_id, news_name;
    SnakeBaar snakeBaar = new SnakeBaar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsd_articles);
        ac = this;
        networkChecking = new NetworkChecking(ac);
        Intent intent = getIntent();
        // The category id is sent to the server as the request id; getStringExtra returns null
        // when the extra is absent.
        cat_id = intent.getStringExtra("News_id");
        news_name = intent.getStringExtra("News_name");
        Typeface typeface = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        newsandArticlestoolbartxt = (TextView) findViewById(R.id.applytonexttoolbartxt);
        newsandArticlestoolbartxt.setTypeface(typeface);
        // Must run before the drawer code below, because LeftMenu and the drawer toggle both take
        // the toolbar it assigns.
        initToolBar();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.newsandarcti_left_drawer);
        container_toolbar = (LinearLayout)findViewById(R.id.container_toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.newsarticle_recycler_view);
        TextView toolbarItemText = (TextView) findViewById(R.id.applytonexttoolbartxt);
        // The request is asynchronous, so the list appears only later in the callback, after the
        // rest of onCreate has finished.
        getNewsListfrm_server();
        LeftMenu leftMenu = new LeftMenu();
        leftMenu.init(this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();
    }
    /**
     * Builds the hamburger toggle from the drawer layout and toolbar already found in onCreate, so
     * it has to be called after they are assigned.
     */
    public void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        // Sync the toggle indicator with the drawer state.
        mDrawerToggle.syncState();
    }
    public void initToolBar()
    {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The navigation icon's click listener only shows a toast.
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(NewsdArticlesActivity.this,"clicking the toolbar!",Toast.LENGTH_SHORT).show();
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_video, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_video);
        MenuItem Item = menu.findItem(R.id.menu_file);

        // Opens the category list with CLEAR_TOP, so an instance already in the task is brought
        // forward and the activities above it, this one included, are removed; returning false
        // leaves the item unconsumed.
        Item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(NewsdArticlesActivity.this, News_Article_Catgerories_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                return false;
            }

        });


        SearchView searchView = (SearchView) searchItem.getActionView();
        // setIconifiedByDefault is called only on Jelly Bean or later.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            searchView.setIconifiedByDefault(true);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only echoes the query; filtering happens in onQueryTextChange.
                Toast.makeText(getApplicationContext(), "searchvalue :" + query, Toast.LENGTH_LONG).show();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Nothing to filter until the news list has been loaded.
                if (search_allnewscat == null) {
                    return true;
                }
                // A fresh list is built each time so the master list in search_allnewscat is never
                // changed; adding into the same object would grow the source on every keystroke.
                allnewscat = new ArrayList<AllNewslist>();
                if (!newText.isEmpty()) {
                    for (int j = 0; j < search_allnewscat.size(); j++) {
                        // Case-insensitive substring match on the title: with the title "Kitchen
                        // Tips" and the query "TIP", "kitchen tips" contains "tip", so the item is
                        // kept.
                        if (search_allnewscat.get(j).getTitle().toLowerCase().contains(newText.toString().toLowerCase())) {
                            allnewscat.add(search_allnewscat.get(j));
                            System.out.println("ssdfsddgdfgd aya   " +allnewscat.size());
                        }
                    }
                } else {
                    // An empty query, such as after clearing the field, restores every item from
                    // the master list.
                    for (int j = 0; j < search_allnewscat.size(); j++) {
                        allnewscat.add(search_allnewscat.get(j));
                    }
                }
                System.out.println("ssdfsddgdfgd    " + allnewscat.size());
                // A new adapter and layout manager are set on every change instead of updating the
                // existing adapter.
                foodRecipesRviewAdapter = new NewsArticalAdapter(ac,allnewscat);
                recyclerView.setAdapter(foodRecipesRviewAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so Back needs a second press to leave the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            finish();
            // Plays the same slide animation used when opening the category screen.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }
    public void getNewsListfrm_server() {
       // Without a network the request is skipped entirely and only a toast is shown, so the list
       // stays empty.
       if (new NetworkChecking(this).isNetworkAvailable()) {
            FoodRecipesListRequest foodRecipesListRequest = new FoodRecipesListRequest();
            foodRecipesListRequest.setId(cat_id);
            // The progress dialog is hidden in both onResponse and onFailure, so it closes whether
            // the call succeeds or fails.
            prog.progDialog(ac);
            // The first argument is the text/plain media type string; the second is the request
            // body carrying the category id.
            Call<NewsListResponse> newsListResponseCall = MainApplication.getApiService().getNewsListRequest("text/plain", foodRecipesListRequest);
            newsListResponseCall.enqueue(new Callback<NewsListResponse>() {
                @Override
                public void onResponse(Call<NewsListResponse> call, Response<NewsListResponse> response) {
                    prog.hideProg();
                    // Only HTTP success responses are inspected; for other statuses the dialog is
                    // hidden and nothing else happens.
                    if (response.isSuccessful()) {
                        // Only code "4003" loads data; "1005" and "2001" show the server's
                        // message, and any other code shows a "No News Found" snackbar.
                        if (response.body().getRespCode().matches("4003")) {
                            allnewscat=response.body().getAllNewslist();
                            // Both fields reference the same list object at this point; filtering
                            // later builds a new list only for allnewscat.
                            search_allnewscat=response.body().getAllNewslist();
                            foodRecipesRviewAdapter = new NewsArticalAdapter(ac, allnewscat);
                            recyclerView.setAdapter(foodRecipesRviewAdapter);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                        } else if (response.body().getRespCode().matches("1005")) {
                            Toast.makeText(ac, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (response.body().getRespCode().matches("2001")) {
                            Toast.makeText(ac, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // The snackbar is anchored to the toolbar container found in onCreate.
                            snakeBaar.showSnackBar(ac, "No News Found", container_toolbar);
                        }
                    }
                }

                @Override
                public void onFailure(Call<NewsListResponse> call, Throwable t) {
                    prog.hideProg();
                    // The stack trace goes to the log, and the user sees only a generic toast.
                    t.printStackTrace();
                    Toast.makeText(ac, "on error...", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(ac, "NO INTERNET CONNECTION ", Toast.LENGTH_SHORT).show();
        }
    }

}

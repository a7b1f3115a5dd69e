/*
 * Shows the videos of one category, whose id and name arrive as the "News_id" and "News_name"
 * extras. onCreate sets up the toolbar and drawer, then fetches the list through Retrofit. On code
 * 4003, the result is kept in allnewscat, which is displayed, and in search_allnewscat, the
 * unfiltered source, and it is bound to a RecyclerView through VideoAdapter. The toolbar search
 * view filters search_allnewscat by title on each keystroke. A menu item opens Videos_Categories.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.Allvideolist;
import com.tormevex.maidassist.ModelClass.FoodRecipesListRequest;
import com.tormevex.maidassist.ModelClass.VideoListResponse;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.VideoAdapter;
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

public class VideoGuidesActivity extends AppCompatActivity {
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    Toolbar toolbar;
    TextView newsandArticlestoolbartxt;
    RecyclerView recyclerView;
    RecyclerView.Adapter recyclerView_Adapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    VideoAdapter foodRecipesRviewAdapter;
    NetworkChecking networkChecking;
    LinearLayout container_toolbar;
    LayoutInflater inflater = null;
    List<String> txtvideo_one_array = new ArrayList<>();
    /**
     * The list currently bound to the adapter; it is replaced by a new list on every query change.
     */
    private List<Allvideolist> allnewscat = null;
    /**
     * The full server list, assigned from a second getAllvideolist() call; filtering only reads
     * it.
     */
    private List<Allvideolist> search_allnewscat = null;
    ProgDialog prog = new ProgDialog();
    String news_name, cat_id;
    SnakeBaar snakeBaar = new SnakeBaar();
    Activity ac;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_guides);
        ac = this;
        networkChecking = new NetworkChecking(ac);
        Intent intent = getIntent();
        // cat_id is sent as the request id, and news_name becomes the toolbar title.
        cat_id = intent.getStringExtra("News_id");
        news_name = intent.getStringExtra("News_name");
        Typeface header = Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.font_file_hading));
        newsandArticlestoolbartxt = (TextView) findViewById(R.id.applytonexttoolbartxt);
        newsandArticlestoolbartxt.setTypeface(header);
        // Must run before LeftMenu.init and setupDrawerToggle, both of which use toolbar.
        initToolBar();
        /*Left Menu screen*/
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.videoguidesleft_drawer);
        container_toolbar = (LinearLayout) findViewById(R.id.container_toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.videolist_recycler_view);
        // Uses the same view as newsandArticlestoolbartxt; this lookup only sets its text.
        TextView mesadd = (TextView) findViewById(R.id.applytonexttoolbartxt);
        mesadd.setText(news_name);
        // Asynchronous; the RecyclerView gets its adapter only in the response callback.
        getVideoListfrm_server();
        LeftMenu leftMenu = new LeftMenu();
        leftMenu.init(VideoGuidesActivity.this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();
    }


    public void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(VideoGuidesActivity.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video, menu);
        final MenuItem item = menu.findItem(R.id.menu_video);
        MenuItem item_file = menu.findItem(R.id.menu_file);
        item_file.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent All_cat = new Intent(VideoGuidesActivity.this, Videos_Categories.class);
                // If Videos_Categories is already in the task, CLEAR_TOP removes the activities
                // above it, this one included, instead of stacking a new copy.
                All_cat.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(All_cat);
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                // Returning false leaves the click unconsumed, so the usual menu handling still
                // runs.
                return false;
            }
        });
        final SearchView searchView = (SearchView) item.getActionView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            searchView.setIconifiedByDefault(true);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, because filtering already happens on every text
                // change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Nothing to filter until the video list has been loaded.
                if (search_allnewscat == null) {
                    return true;
                }
                // A new list is built each time, so search_allnewscat is never changed and earlier
                // filters never reduce later results.
                allnewscat = new ArrayList<>();
                if (!query.isEmpty()) {

                    for (int i = 0; i < search_allnewscat.size(); i++) {
                        // Case-insensitive substring match. With titles "Mopping Floors" and
                        // "Window Care", the query "FLOOR" becomes "floor" and keeps only the
                        // first.
                        if (search_allnewscat.get(i).getTitle().toLowerCase()
                                .contains(query.toString().toLowerCase())) {
                            allnewscat.add(search_allnewscat.get(i));
                            System.out.println("ssdfsddgdfgd aya   " + allnewscat.size());

                        }
                    }

                } else {
                    // An empty query copies back every item.
                    for (int j = 0; j < search_allnewscat.size(); j++) {

                        allnewscat.add(search_allnewscat.get(j));

                    }
                }
                System.out.println("ssdfsddgdfgd    " + allnewscat.size());
                // Sets a new adapter and layout manager on every keystroke instead of updating the
                // existing adapter.
                foodRecipesRviewAdapter = new VideoAdapter(ac, allnewscat);
                recyclerView.setAdapter(foodRecipesRviewAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

        }
    }


    public void getVideoListfrm_server() {
        if (new NetworkChecking(this).isNetworkAvailable()) {
            FoodRecipesListRequest request = new FoodRecipesListRequest();
            request.setId(cat_id);
            prog.progDialog(ac);
            MainApplication.getApiService().getVideoListRequest("text/plain", request).enqueue(new Callback<VideoListResponse>() {
                @Override
                public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                    prog. hideProg();
                    if (response.isSuccessful()) {
                        // Codes 1005 and 2001 show the server message, any other code shows a
                        // snackbar, and an HTTP error shows nothing.
                        if (response.body().getRespCode().matches("4003")) {
                            allnewscat = response.body().getAllvideolist();
                            search_allnewscat = response.body().getAllvideolist();
                            foodRecipesRviewAdapter = new VideoAdapter(ac, allnewscat);
                            recyclerView.setAdapter(foodRecipesRviewAdapter);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                        } else if (response.body().getRespCode().matches("1005")) {
                            // Joining with "" turns a null message into the text "null" instead of
                            // failing.
                            Toast.makeText(ac, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (response.body().getRespCode().matches("2001")) {
                        Toast.makeText(ac, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        snakeBaar.showSnackBar(ac, "No News Found", container_toolbar);
                    }

                    }
                }

                @Override
                public void onFailure(Call<VideoListResponse> call, Throwable t) {
                    prog. hideProg();
                    t.printStackTrace();
                    // The list fields stay null after a failure, so the search listener returns
                    // early.
                    Toast.makeText(ac, "on error...",
                            Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // While offline, nothing is fetched and the search box has nothing to filter.
            Toast.makeText(ac, "NO INTERNET CONNECTION ", Toast.LENGTH_SHORT).show();
        }
    }
}

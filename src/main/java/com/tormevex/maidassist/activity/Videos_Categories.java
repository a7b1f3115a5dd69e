/*
 * Shows video categories fetched from the API as a two-column grid of thumbnails and names, inside
 * a screen with a toolbar and a left navigation drawer. onCreate styles the toolbar, wires the
 * drawer and starts the fetch; the Retrofit callback then installs the inner adapter with the
 * returned list. Tapping a tile saves that category's id and name to shared preferences and opens
 * VideoGuidesActivity with the same two values as extras. The back key closes the open drawer
 * first and leaves the screen only on the next press.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.Allvideocat;
import com.tormevex.maidassist.ModelClass.VideocategoryListResponse;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Videos_Categories extends AppCompatActivity {
    private ListView mDrawerList;
    private CharSequence mTitle;
    private int[] mNavigationDrawerItemTitles;
    private DrawerLayout mDrawerLayout;
    RecyclerView recyclerView;
    RecyclerView.Adapter recyclerView_Adapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    ActionBarDrawerToggle mDrawerToggle;
    Toolbar toolbar;
    TextView videos__categoriestoolbartxt;
    SnakeBaar snakeBaar = new SnakeBaar();
    LayoutInflater inflater = null;
    Context context;
    Activity ac;
    private NetworkChecking networkChecking;
    ProgDialog prog = new ProgDialog();
    /**
     * Stays null until a successful response with code 4003 arrives, and is then handed to the
     * adapter as its item list.
     */
    private List<Allvideocat> allvideocat = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videos__categories);
        ac = this;
        initToolBar();
        // NetworkChecking gets the activity here; getVideoCattegoryList reads it to decide whether
        // to call the API at all.
        networkChecking = new NetworkChecking(ac);
        Typeface face;
        // The font file path comes from a string resource, so the heading typeface can change
        // without touching this code.
        face = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        videos__categoriestoolbartxt = findViewById(R.id.applytonexttoolbartxt);
        videos__categoriestoolbartxt.setTypeface(face);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.videos__categoriesleft_drawer);
        //set recyler view
        recyclerView = (RecyclerView) findViewById(R.id.vid_cat_recyler);
        // Span count 2 lays the category tiles out two per row.
        recyclerViewLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Videos_Categories.this, VideoActivity.class);
                startActivity(intent);
            }
        });
        // LeftMenu.init receives the drawer, toolbar and list, so menu handling for this screen is
        // set up outside this class.
        new LeftMenu().init(Videos_Categories.this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();
        getVideoCattegoryList();
    }

    public void setupDrawerToggle() {
        // Both accessibility strings reuse app_name; syncState below then matches the toggle icon
        // to the drawer's current open or closed state.
        mDrawerToggle =
                new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);

        mDrawerToggle.syncState();
    }

    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        setSupportActionBar(toolbar);
        // The toolbar title is turned off because a separate TextView, styled in onCreate, shows
        // the heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);// remove title from toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ac, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back only closes it; otherwise the activity finishes and plays
        // the left_to_right and right_to_left animations.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);

        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }


    //This method is called for get all videoCategorylist
    public void getVideoCattegoryList() {

        // With no network the method returns without a request, a progress dialog or a message, so
        // the grid stays empty.
        if (networkChecking.isNetworkAvailable()) {
            // The dialog shown here is hidden in both onResponse and onFailure, so it goes away
            // whatever the result.
            prog.progDialog(ac);

            // The request goes through the shared API service from MainApplication with
            // "text/plain" as its only argument; enqueue runs it in the background and calls back
            // on completion.
            Call<VideocategoryListResponse> call = MainApplication.getApiService().videoCatList("text/plain");
            call.enqueue(new Callback<VideocategoryListResponse>() {
                @Override
                public void onResponse(Call<VideocategoryListResponse> call, Response<VideocategoryListResponse> response) {

                    prog.hideProg();
                    if (response.isSuccessful()) {
                        // matches treats "4003" as a pattern for the whole string, so only a
                        // response code of exactly 4003 fills the grid; any other code leaves the
                        // screen empty.
                        if (response.body().getRespCode().matches("4003")) {
                            allvideocat = response.body().getAllvideocat();
                            recyclerView_Adapter = new RecyclerViewAdapter(context, allvideocat);
                            recyclerView.setAdapter(recyclerView_Adapter);
                        }

                    }
                }

                @Override
                public void onFailure(Call<VideocategoryListResponse> call, Throwable t) {
                    prog.hideProg();
                    t.printStackTrace();
                }
            });

        }


    }

    /**
     * Inner class, so its holders can use the activity's assets, resources, ac and startActivity
     * directly.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter <RecyclerViewAdapter.ViewHolder >{
        private List<Allvideocat> allvideocat = null;
        Allvideocat item_Position;
        Context context1;
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Each holder records the adapter position it was last bound to, so its click handler
             * reads the item currently shown rather than the one from its first bind.
             */
            public int postion ;
            ImageView imageview;

            public TextView txtvideo_one;

            public ViewHolder(View view ) {
                super(view);
                //call view elements here.
                imageview = view.findViewById(R.id.grid_images);
                txtvideo_one = view.findViewById(R.id.txtnews_cat);
                // The typeface is loaded once per created holder rather than once per bind.
                Typeface face1 = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
                txtvideo_one.setTypeface(face1);
                this.postion = 0;

            }

        }

        public RecyclerViewAdapter(Context context1,List<Allvideocat> video) {
            this.allvideocat = video;
            this.context1 = context1;

        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            //Your child_layout will be here
            inflater = LayoutInflater.from(ac);
            // This second assignment replaces the inflater from the line above with the one from
            // the system service.
            inflater = (LayoutInflater) ac.getSystemService(LAYOUT_INFLATER_SERVICE);
            // Passing parent with false lets the grid's layout parameters apply while RecyclerView
            // itself adds the view.
            View tempView = inflater.inflate(R.layout.gridvideo_categories, parent, false);
            ViewHolder MyHolder = new ViewHolder(tempView);
            return MyHolder;

        }

        @Override
        public void onBindViewHolder(final ViewHolder Vholder, final int postion) {
            Vholder.postion = postion;
            // item_Position is a shared field that each bind overwrites, so the click handler
            // reads from the list by Vholder.postion instead.
            item_Position = allvideocat.get(postion);
            // Picasso shows the round launcher icon while the thumbnail loads and the plain
            // launcher icon if loading fails.
            Picasso.with(ac).load(item_Position.getThumbnail()).placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher).into(Vholder.imageview);
            System.out.println(item_Position.getName() + " ggggggggggggggg   " + item_Position.getId());
            Vholder.txtvideo_one.setText(item_Position.getName());

            Vholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("fsdfsdflllllll   " + String.valueOf(allvideocat.get(Vholder.postion).getId()));

                    // The id and name are kept in the private "VideoCatPref" file so later screens
                    // can read the chosen category.
                    SharedPreferences shredpref = ac.getSharedPreferences("VideoCatPref", ac.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shredpref.edit();
                    editor.putString("VIDEO_CAT_ID", String.valueOf(allvideocat.get(Vholder.postion).getId()));
                    editor.putString("VIDEO_CAT_NAME", String.valueOf(allvideocat.get(Vholder.postion).getName()));
                    // commit writes synchronously, so the values are stored before the next
                    // activity starts.
                    editor.commit();
                    Intent intent = new Intent(view.getContext(), VideoGuidesActivity.class);
                    // The same id and name are also sent as intent extras under the "News_id" and
                    // "News_name" keys.
                    intent.putExtra("News_id", String.valueOf(allvideocat.get(Vholder.postion).getId()));
                    intent.putExtra("News_name", String.valueOf(allvideocat.get(Vholder.postion).getName()));
                    startActivity(intent);
                }
            });
        }
        @Override
        public int getItemCount() {
            // The list comes only from a 4003 response, so the count is whatever that response
            // held.
            return allvideocat.size();
        }
    }
}

/*
 * Fetches the food recipe categories for the logged-in user and shows them in a two-column grid.
 * onCreate builds the toolbar, creates the network and progress helpers, finds the views and sets
 * up the drawer. The request starts only after all of this. Both the layout manager and the
 * adapter are attached inside the response callback, and only for response code 4003. When there
 * is no network, getFoodCat does nothing and shows no message.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.AllFoodcat;
import com.tormevex.maidassist.ModelClass.FoodCategoryListResponse;
import com.tormevex.maidassist.ModelClass.GetFoodRecipiesCat;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.FoodRecipesimagesadapter;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodRecipesActivity extends AppCompatActivity implements View.OnClickListener{

    Activity ac;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    Toolbar toolbar;
    private Typeface header;
    private RecyclerView foodrecipesRv;
    NetworkChecking networkChecking;
    ProgDialog progDialog;
    private List<AllFoodcat> allFoodcat = null;
    private GridLayoutManager recyclerViewLayoutManager;
    FoodRecipesimagesadapter foodRecipesimagesadapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_recipes);
        ac = this;
        // initToolBar reads resources through ac, so ac must be assigned first.
        initToolBar();
        // Both helpers must exist before getFoodCat, which uses them right away.
        networkChecking = new NetworkChecking(ac);
        progDialog = new ProgDialog();
        findViews();

        new LeftMenu().init(this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();

        // The fetch is started last, so the views, the helpers and the drawer toggle are all in
        // place when the callback runs.
        getFoodCat();
    }


    public void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar,R.string.app_name, R.string.app_name);
        //This is necessary to change the icon of the Drawer Toggle upon state change.
        mDrawerToggle.syncState();
    }
    public void initToolBar(){

        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        header = Typeface.createFromAsset(getAssets(), ac.getResources().getString(R.string.font_file_hading));
        TextView toolbartxt = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        toolbartxt.setTypeface(header);
    }
    private void findViews() {
        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView)findViewById(R.id.left_drawer);

        foodrecipesRv = (RecyclerView)findViewById(R.id.foodrecipesGridView);

    }

    public void getFoodCat() {

        // Offline calls return silently: no progress dialog, no toast and no request.
        if(networkChecking.isNetworkAvailable()){
            progDialog.progDialog(ac);

            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("LOGIN_INFO", MODE_PRIVATE);
            // An empty string is sent as the user id when none is stored.
            String user_id = sharedPreferences.getString("USERID", "");

            GetFoodRecipiesCat getFoodRecipiesCat = new GetFoodRecipiesCat();

            getFoodRecipiesCat.setUserId(user_id);

            MainApplication.getApiService().foodCatList("text/plain",getFoodRecipiesCat).enqueue(new Callback<FoodCategoryListResponse>() {
                @Override
                public void onResponse(Call<FoodCategoryListResponse> call, Response<FoodCategoryListResponse> response) {
                    progDialog.hideProg();
                    if (response.isSuccessful()){
                        // Only code 4003 populates the grid. Other codes and unsuccessful
                        // responses leave it without a layout manager or adapter.
                        if (response.body().getRespCode().matches("4003")){
                            allFoodcat = response.body().getAllFoodcat();

                            // The layout manager is attached here, not in onCreate, so
                            // RecyclerView has none until the first successful response and skips
                            // layout until then.
                            recyclerViewLayoutManager = new GridLayoutManager(ac, 2);
                            foodrecipesRv.setLayoutManager(recyclerViewLayoutManager);

                            // The adapter is kept in a field and replaced on each successful
                            // fetch.
                            foodRecipesimagesadapter = new FoodRecipesimagesadapter(ac,allFoodcat);
			                foodrecipesRv.setAdapter(foodRecipesimagesadapter);



                        }
                    }
                }

                @Override
                public void onFailure(Call<FoodCategoryListResponse> call, Throwable t) {
                    progDialog.hideProg();
                    // Failures only show a short toast. The throwable is not logged.
                    Toast.makeText(ac,"Onerror....",Toast.LENGTH_SHORT).show();
                }
            });





        }

    }

    @Override
    public void onBackPressed() {
        // check if mDrawerLayout is open and close it
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            this.finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @Override
    public void onClick(View v) {

    }
}

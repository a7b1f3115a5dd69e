/*
 * Lists the recipes of the food category whose id and name are stored in the "FOOD_INFO"
 * preferences, fetching them once in onCreate. The category name becomes the toolbar title, and
 * the category id and the stored USERID form the request. A response with code "4003" fills the
 * RecyclerView through FoodRecipesRviewAdapter, codes "1005" and "2001" show the server's message,
 * and any other code shows nothing.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Intent;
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
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.AllFoodlist;
import com.tormevex.maidassist.ModelClass.FoodCategoryListRequest;
import com.tormevex.maidassist.ModelClass.FoodRecipesListResponse;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.FoodRecipesRviewAdapter;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FoodRecipesList_Activity extends AppCompatActivity {

    Activity ac;
    ProgDialog prog = new ProgDialog();
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    private Typeface header;
    Toolbar toolbar;
    /**
     * pref first points at "FOOD_INFO" and is then reassigned to "LOGIN_INFO" in
     * getFoodrecipesListfrm_server.
     */
    SharedPreferences pref;
    private String user_id;
    Intent intent = null;
    RecyclerView recyclerView;
    String id, name;
    /**
     * This stays null until a "4003" response arrives, and is then replaced by the server's list.
     */
    private List<AllFoodlist> allFoodlist = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_recipes_list_);
        ac = FoodRecipesList_Activity.this;
        // The category id and name must be read before initToolBar, which puts name in the title;
        // missing keys give empty strings.
        pref = getSharedPreferences("FOOD_INFO", MODE_PRIVATE);
        id = pref.getString("FOOD_CAT_ID", "");
        name = pref.getString("FOOD_CAT_NAME", "");

        // header must be created before initToolBar applies it to the title.
        header = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        initToolBar();

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.foodrecipeslistleft_drawer);
        LeftMenu l = new LeftMenu();
        l.init(this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();

        getFoodrecipesListfrm_server();

    }

    public void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        //This is necessary to change the icon of the Drawer Toggle upon state change.
        mDrawerToggle.syncState();
    }

    public void initToolBar() {
        // The list view is bound here so that the response callback can attach its adapter later.
        recyclerView = (RecyclerView) findViewById(R.id.recipeslist);
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView mTitle = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        mTitle.setTypeface(header);
        mTitle.setText(name);

        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the navigation icon only shows a short toast.
                Toast.makeText(FoodRecipesList_Activity.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getFoodrecipesListfrm_server() {
        // The user id comes from the "LOGIN_INFO" preferences, with an empty string as the
        // default.
        pref = getSharedPreferences("LOGIN_INFO", MODE_PRIVATE);
        user_id = pref.getString("USERID", "");

        NetworkChecking networkChecking = new NetworkChecking(this);
        if (!networkChecking.isNetworkAvailable()) {
            // Without a network connection, a toast is shown and no request is made.
            Toast.makeText(this, "NO INTERNET CONNECTION ", Toast.LENGTH_SHORT).show();
        } else {
            FoodCategoryListRequest r = new FoodCategoryListRequest();
            // parseInt throws NumberFormatException when USERID is not a decimal integer, for
            // example the empty default, so the request is never sent.
            r.setUserId(Integer.parseInt(user_id));
            r.setId(id);

            prog.progDialog(ac);
            MainApplication.getApiService().getFoodRecipesListRequest("text/plain", r).enqueue(new retrofit2.Callback<FoodRecipesListResponse>() {
                @Override
                public void onResponse(Call<FoodRecipesListResponse> call, Response<FoodRecipesListResponse> response) {
                    // The dialog is hidden before the success check, so every response closes it,
                    // including unsuccessful HTTP ones, which show no message.
                    prog.hideProg();
                    if (response.isSuccessful()) {

                        if (response.body().getRespCode().matches("4003")) {
                            allFoodlist = response.body().getAllFoodlist();
                            FoodRecipesRviewAdapter sub = new FoodRecipesRviewAdapter(ac, allFoodlist);
                            recyclerView.setAdapter(sub);
                            // A vertical, non-reversed LinearLayoutManager lays the items out top
                            // to bottom.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

                        } else if (response.body().getRespCode().matches("1005")) {
                            Toast.makeText(FoodRecipesList_Activity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (response.body().getRespCode().matches("2001")) {
                            Toast.makeText(FoodRecipesList_Activity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<FoodRecipesListResponse> call, Throwable t) {
                    prog.hideProg();
                    // The failure is logged and the user sees only a short generic message.
                    t.printStackTrace();
                    Toast.makeText(FoodRecipesList_Activity.this, "on error...", Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press; after that the activity finishes with a slide
        // animation.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }

    }
}

/*
 * Shows one recipe, picked by the "name" and "id" intent extras, as a thumbnail and two HTML
 * sections loaded from the server. onCreate loads the fonts, binds the views, sets up the toolbar
 * and drawer, and then asks for English content. The language dialog sends the same request with
 * another language. A successful response with code "8003" fills the image and web views and keeps
 * the raw HTML in ingredients and method, which the email button joins into one message. The save
 * button posts the recipe id with the stored category id and user id.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.FoodSaveRequest;
import com.tormevex.maidassist.ModelClass.FoodSaveResponse;
import com.tormevex.maidassist.ModelClass.RecipeContentRequest;
import com.tormevex.maidassist.ModelClass.RecipeContentResponse;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class FoodRecipesDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView emailButton;
    private TextView languageButton;
    private TextView saveButton;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    NetworkChecking networkChecking;
    Activity ac;
    private ProgDialog progDialog;
    private ImageView proImageIcon;
    private TextView FoodDetailstoolbartxt;
    private Typeface content, header;
    /**
     * txtOne shows the getAllrecont HTML and txtFive the getRecMethod HTML, each loaded as inline
     * data with no base URL.
     */
    private WebView txtOne, txtFive;
    SharedPreferences pref;
    Intent intent = null;
    Toolbar toolbar;
    private Locale local;
    /**
     * id is read from the "id" extra before each request; is holds the same extra, read in
     * findViews; ingredients and method stay null until a content response with code "8003"
     * arrives.
     */
    String id, ingredients, method, is;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_recipes_detail);
        ac = FoodRecipesDetailsActivity.this;
        // Both typefaces must exist before findViews and initToolBar run, because each applies
        // header to a title view.
        content = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        findViews();
        initToolBar();
        networkChecking = new NetworkChecking(ac);
        progDialog = new ProgDialog();

        LeftMenu l = new LeftMenu();
        l.init(this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();

        // This first fetch also sets id, which the language dialog later puts in its own request.
        getRecipesContentFromServer();
    }

    public void setupDrawerToggle() {
        // The same string resource serves as both the open and the close description.
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        //This is necessary to change the icon of the Drawer Toggle upon state change.
        mDrawerToggle.syncState();
    }

    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        intent = getIntent();
        String name = intent.getStringExtra("name");

        TextView mTitle = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        mTitle.setText(name);
        mTitle.setTypeface(header);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Resyncing after restore keeps the toolbar indicator in step with whether the drawer is
        // open.
        mDrawerToggle.syncState();
    }

    private void findViews() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.fooddeatilleft_drawer);
        // This id is the same one initToolBar finds inside the toolbar, so both lookups set the
        // same title text and font from the "name" extra.
        FoodDetailstoolbartxt = (TextView) findViewById(R.id.applytonexttoolbartxt);

        proImageIcon = (ImageView) findViewById(R.id.pro_image_icon);
        txtOne = (WebView) findViewById(R.id.txt_one);

        txtFive = (WebView) findViewById(R.id.txt_five);
        languageButton = (TextView) findViewById(R.id.language_button);
        emailButton = (TextView) findViewById(R.id.email_button);
        saveButton = (TextView) findViewById(R.id.save_button);
        // All three buttons share this activity's onClick, which tells them apart by comparing
        // view references.
        saveButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        languageButton.setOnClickListener(this);

        intent = getIntent();
        String name = intent.getStringExtra("name");
        is = intent.getStringExtra("id");
        System.out.println(name + "dgfdgfdgdffgdg" + is);
        FoodDetailstoolbartxt.setTypeface(header);
        FoodDetailstoolbartxt.setText(name);

    }

    @Override
    public void onClick(View view) {

        if (view == languageButton) {
            // getLocale matches these exact strings, and the chosen position indexes this array,
            // so names must be spelled the same in both places.
            final String[] ls = {"English", "Indonesia", "Myanmar-Burmese", "India-Mizo", "Philippines-Tagalog"};
            final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle("Select language");
            builder1.setItems(ls, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int position) {
                    Toast.makeText(ac, "" + ls[position], Toast.LENGTH_SHORT).show();
                    // The Locale's toString becomes the language code sent, for example "English"
                    // maps to Locale.ENGLISH and is sent as "en".
                    String x = String.valueOf(getLocale(ls[position]));

                    RecipeContentRequest r = new RecipeContentRequest();
                    // id was set by getRecipesContentFromServer during onCreate, so it is filled
                    // before any dialog choice can be made.
                    r.setId(id);
                    r.setLanguage(x);

                    // With no network, nothing is sent and no message is shown.
                    if (networkChecking.isNetworkAvailable()) {
                        progDialog.progDialog(ac);
                        MainApplication.getApiService().getRecipesContentRequest("text/plain", r).enqueue(new retrofit2.Callback<RecipeContentResponse>() {
                            @Override
                            public void onResponse(Call<RecipeContentResponse> call, Response<RecipeContentResponse> response) {
                                if (response.isSuccessful()) {
                                    progDialog.hideProg();
                                    // Only code "8003" updates the views; any other code hides the
                                    // dialog and leaves the earlier content on screen.
                                    if (response.body().getRespCode().matches("8003")) {

                                        // Unlike the first load, the thumbnail here is resized to
                                        // 500 by 200 pixels.
                                        Picasso.with(ac).load(response.body().getThumbnail()).resize(500, 200).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher_round).into(proImageIcon);
                                        if (response.body().getAllrecont() != null) {
                                            // Storing the new HTML means a later email uses the
                                            // language just chosen.
                                            ingredients = response.body().getAllrecont();
                                            txtOne.loadDataWithBaseURL(null, response.body().getAllrecont(), "text/html; charset=utf-8", "UTF-8", null);
                                        } else {
                                            Toast.makeText(ac, "getAllrecont" + response.body().getAllrecont(), Toast.LENGTH_SHORT).show();
                                        }
                                        if (response.body().getRecMethod() != null) {
                                            method = response.body().getRecMethod();

                                            txtFive.loadDataWithBaseURL(null, response.body().getRecMethod(), "text/html; charset=utf-8", "UTF-8", null);
                                        } else {
                                            Toast.makeText(ac, "getRecMethod" + response.body().getRecMethod(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    progDialog.hideProg();
                                    Toast.makeText(ac, "Onerror....", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<RecipeContentResponse> call, Throwable t) {
                                progDialog.hideProg();
                                Toast.makeText(ac, "Onerror....", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }
            });

            builder1.show();
        }


        if (view == emailButton) {
            // Recipe content may not have arrived yet
            if ((method != null && !method.isEmpty() && ingredients != null && !ingredients.isEmpty()
            )) {

                // The email is built only when both sections have arrived and are non-empty;
                // otherwise the tap does nothing.
                try {
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                    // The body is the raw HTML of both sections as plain text: ingredients, a
                    // newline, then method.
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, ingredients + "\n" + method);
                    emailIntent.setType("message/rfc822");
                    // The intent is limited to the Gmail package. If no app handles it,
                    // startActivity throws and the catch tells the user.
                    emailIntent.setPackage("com.google.android.gm");
                    startActivity(emailIntent);

                } catch (Exception e) {
                    Toast.makeText(ac, "Can not email", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view == saveButton) {
            // The category id is read from the "FOOD_INFO" preferences, where the category grid
            // stores it. An empty string is sent when the key is absent.
            pref = getApplicationContext().getSharedPreferences("FOOD_INFO", MODE_PRIVATE);
            String foodcatId = pref.getString("FOOD_CAT_ID", "");

            // The user id is read from the "LOGIN_INFO" preferences, with an empty string as the
            // default.
            String userId = getApplicationContext().getSharedPreferences("LOGIN_INFO", MODE_PRIVATE).getString("USERID", "");

            intent = getIntent();
            // getExtras() must be non-null here, so the activity needs to be started with extras.
            id = ac.getIntent().getExtras().getString("id");
            Toast.makeText(ac, "id" + id, Toast.LENGTH_SHORT).show();

            FoodSaveRequest recip = new FoodSaveRequest();
            // parseInt throws NumberFormatException when USERID is not a decimal integer,
            // including the empty default, and this happens before any request is sent.
            recip.setUserId(Integer.parseInt(userId));
            recip.setCatId(foodcatId);
            recip.setRecId(id);

            if (networkChecking.isNetworkAvailable()) {
                progDialog.progDialog(ac);
                MainApplication.getApiService().getFoodSaveRequest("text/plain", recip).enqueue(new retrofit2.Callback<FoodSaveResponse>() {
                    @Override
                    public void onResponse(Call<FoodSaveResponse> call, Response<FoodSaveResponse> response) {
                        if (response.isSuccessful()) {
                            progDialog.hideProg();
                            // Only code "10003" shows the server's message; other successful codes
                            // close the dialog silently.
                            if (response.body().getRespCode().matches("10003")) {
                                Toast.makeText(ac, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            progDialog.hideProg();
                            Toast.makeText(ac, "Onerror....", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<FoodSaveResponse> call, Throwable t) {
                        progDialog.hideProg();
                        Toast.makeText(ac, "Onerror....", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press, and only the next press leaves the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            finish();
            // The slide animation is applied right after finish so that it plays when leaving the
            // screen.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }


    }

    /**
     * Any name not matched below, including "English", keeps Locale.ENGLISH; the result is also
     * left in the local field.
     */
    public Locale getLocale(String language) {
        local = Locale.ENGLISH;
        if (language.equals("Indonesia")) {
            local = Locale.forLanguageTag("id");//Indonesia

        } else if (language.equals("Myanmar-Burmese")) {
            local = Locale.forLanguageTag("my");//This is BURMESE Language
        } else if (language.equals("India-Mizo")) {
            local = Locale.forLanguageTag("hi");//Hindi

        } else if (language.equals("Philippines-Tagalog")) {
            local = Locale.forLanguageTag("tl");//philippines

        } else if (language.equals("Cambodia")) {
            local = Locale.forLanguageTag("km");//Cambodia - Khmer Kampuchea

        }
        return local;
    }


    public void getRecipesContentFromServer() {
        intent = getIntent();
        // This reads the same extra as findViews and keeps it in id for the language request and
        // the save button.
        id = ac.getIntent().getExtras().getString("id");
        Toast.makeText(ac, "id" + id, Toast.LENGTH_SHORT).show();

        RecipeContentRequest r = new RecipeContentRequest();
        r.setId(id);
        // The first load always asks for English, whatever the device locale is.
        r.setLanguage("en");

        if (networkChecking.isNetworkAvailable()) {
            progDialog.progDialog(ac);
            MainApplication.getApiService().getRecipesContentRequest("text/plain", r).enqueue(new retrofit2.Callback<RecipeContentResponse>() {
                @Override
                public void onResponse(Call<RecipeContentResponse> call, Response<RecipeContentResponse> response) {
                    if (response.isSuccessful()) {
                        progDialog.hideProg();
                        // A non-"8003" code leaves the image and web views empty and shows no
                        // message.
                        if (response.body().getRespCode().matches("8003")) {

                            // The image is loaded at its own size, and the launcher icons show
                            // while loading and on error.
                            Picasso.with(ac).load(response.body().getThumbnail()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher_round).into(proImageIcon);
                            if (response.body().getAllrecont() != null) {
                                txtOne.loadDataWithBaseURL(null, response.body().getAllrecont(), "text/html; charset=utf-8", "UTF-8", null);
                                // ingredients and method are set only here or in the language
                                // callback, and the email button waits for both.
                                ingredients = response.body().getAllrecont();
                            } else {
                                Toast.makeText(ac, "getAllrecont" + response.body().getAllrecont(), Toast.LENGTH_SHORT).show();
                            }
                            if (response.body().getRecMethod() != null) {
                                method = response.body().getRecMethod();
                                txtFive.loadDataWithBaseURL(null, response.body().getRecMethod(), "text/html; charset=utf-8", "UTF-8", null);
                            } else {
                                Toast.makeText(ac, "getRecMethod" + response.body().getAllrecont(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        progDialog.hideProg();
                        Toast.makeText(ac, "Onerror....", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RecipeContentResponse> call, Throwable t) {
                    progDialog.hideProg();
                    Toast.makeText(ac, "Onerror....", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}

/*
 * Shows one announcement passed in through intent extras and lets the user delete it. onCreate
 * binds the views, fills the text from the extras, loads the picture with Picasso, and wires the
 * delete button and side menu. A tap on Delete opens a confirmation dialog, and only Yes calls
 * doDeleteAnnouncement. That method posts the signed-in user id and announce_id and, on success,
 * reopens the list screen and finishes this one. Any other code shows the server's message, and a
 * failed call shows a no-connection snackbar.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tormevex.maidassist.ModelClass.DeleteAnoucement;
import com.tormevex.maidassist.ModelClass.DeleteAnoucementResponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One announcement, from the extras "announce_id", "Title", "Image", "Date" and "Desc"; Delete
 * removes it for the signed-in user and returns to the announcements list.
 */
public class AnnouncementDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as the Activity context for dialogs, Picasso, intents and the network callbacks.
     */
    Activity ac;
    Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * The snackbars on this screen are anchored to this view.
     */
    LinearLayout container_toolbar;
    Button btn_delete;
    /**
     * Set once in onCreate from the announce_id extra and sent by the delete call; it is null if
     * the extra is missing.
     */
    String announce_id;
    /**
     * The progress dialog shown during the delete call; both onResponse and onFailure hide it.
     */
    ProgDialog prog = new ProgDialog();
    SnakeBaar snakeBaar = new SnakeBaar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_detail);
        ac = this;
        // Two fonts are loaded from assets: content for body text and header for titles.
        Typeface content = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        Typeface header = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));

        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Hides the built-in title because the toolbar's own TextView shows it in the header font.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.applytonexttoolbartxt)).setTypeface(header);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.announcedetailleft_drawer);
        container_toolbar = (LinearLayout) findViewById(R.id.container_toolbar);
        TextView title = (TextView) findViewById(R.id.announce_title);
        TextView date = (TextView) findViewById(R.id.announce_date);
        TextView desc = (TextView) findViewById(R.id.announce_desc);
        ImageView image = (ImageView) findViewById(R.id.announce_image);
        btn_delete = (Button) findViewById(R.id.btn_delete);

        Intent intent = getIntent();
        // A missing extra gives null, and setText shows null as empty text.
        announce_id = intent.getStringExtra("announce_id");
        title.setText(intent.getStringExtra("Title"));
        date.setText(intent.getStringExtra("Date"));
        desc.setText(intent.getStringExtra("Desc"));
        String img = intent.getStringExtra("Image");
        // Picasso refuses an empty path, so an announcement without a picture keeps the placeholder.
        if (img != null && !img.trim().isEmpty()) {
            Picasso.with(ac).load(img).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image);
        }
        title.setTypeface(header);
        date.setTypeface(content);
        desc.setTypeface(content);
        btn_delete.setTypeface(content);
        btn_delete.setOnClickListener(this);

        new LeftMenu().init(ac, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        // syncState puts the toolbar's drawer icon in step with the drawer's current open or
        // closed state.
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    @Override
    public void onClick(View v) {
        // setCancelable(false) means neither Back nor an outside tap closes the dialog, so the
        // user must answer. No only dismisses it.
        if (v == btn_delete) {
            new AlertDialog.Builder(ac, R.style.dialog)
                    .setTitle("Oops!")
                    .setMessage("Are you sure? you want to delete this announcement.").setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            doDeleteAnnouncement();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only leaves the screen, with the slide animation,
        // when the drawer is shut.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    /**
     * Sends delete_announcement for LOGIN_INFO/USERID and this announcement; on "15001" the list
     * screen is started again with CLEAR_TOP, so it reloads without the deleted one.
     */
    public void doDeleteAnnouncement() {
        // Checked before the progress dialog is shown, so no dialog is left up when offline.
        if (!new NetworkChecking(ac).isNetworkAvailable()) {
            snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", container_toolbar);
            return;
        }
        DeleteAnoucement request = new DeleteAnoucement();
        // If nobody is signed in, an empty string is sent as the user id.
        request.setUserId(getSharedPreferences("LOGIN_INFO", MODE_PRIVATE).getString("USERID", ""));
        request.setAnnounceId(announce_id);
        prog.progDialog(ac);
        // Sends the text/plain content type header. Retrofit runs this callback on the main
        // thread, so it may touch views.
        MainApplication.getApiService().delete_announcement("text/plain", request).enqueue(new Callback<DeleteAnoucementResponce>() {
            @Override
            public void onResponse(Call<DeleteAnoucementResponce> call, Response<DeleteAnoucementResponce> response) {
                prog.hideProg();
                // A non-2xx reply only hides the dialog and shows nothing else.
                if (response.isSuccessful()) {
                    // matches treats the code as a regex, and with a plain number that is an exact
                    // equality test.
                    if (response.body().getRespCode().matches("15001")) {
                        Intent intent = new Intent(ac, Announcements_activity.class);
                        // CLEAR_TOP removes screens above an existing list screen, so Back from
                        // the list does not return to the deleted announcement.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // finish closes this screen even when no list screen was already on the
                        // stack.
                        finish();
                        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                    } else {
                        snakeBaar.showSnackBar(ac, response.body().getMessage(), container_toolbar);
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteAnoucementResponce> call, Throwable t) {
                prog.hideProg();
                // Every failure, including timeouts and parse errors, is reported as a lost
                // connection.
                snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", container_toolbar);
            }
        });
    }
}

/*
 * Sets up a contact form screen with a side drawer, fetches the meeting locations and sends the
 * filled-in enquiry to the backend. onCreate loads the fonts, builds the toolbar and views, then
 * starts the location request, whose callback fills both the list field and the spinner in the
 * same order. sendContactEnquiry later reads the spinner position and uses it as an index into
 * that list, so it depends on the location request having succeeded. Both Retrofit callbacks run
 * on the main thread through the executor set in MainApplication, so they update views directly.
 * The shared progress dialog is shown before each request and hidden in both callbacks.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.AllLocation;
import com.tormevex.maidassist.ModelClass.ContactEnquiryRequest;
import com.tormevex.maidassist.ModelClass.ContactEnquiryResponse;
import com.tormevex.maidassist.ModelClass.NearestBranchSpinner;
import com.tormevex.maidassist.R;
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

/**
 * Contact form: loads the meeting locations into a spinner, checks the four text fields and posts
 * the enquiry with the location chosen.
 */
public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The screen itself, used as the context for snackbars, dialogs, adapters and the network
     * check, including inside the callbacks.
     */
    Activity ac;
    Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    private RelativeLayout rl;
    private EditText edtcontactname, edtcontactmail, edtcontactnumber, edtcontactmessage;
    private Spinner Spinnerlocation;
    private Button btnsubmitcontact;
    /**
     * Loaded in onCreate and applied by initToolBar and findViews.
     */
    private Typeface header, content;
    /**
     * Meeting locations in spinner order, so a spinner position is also an index here; null until
     * the list arrives with code "4003".
     */
    private List<AllLocation> list = null;
    /**
     * One dialog shared by both requests; each callback hides it before doing anything else.
     */
    ProgDialog prog = new ProgDialog();
    /**
     * Snackbars are anchored to rl, so findViews must have run before any message is shown.
     */
    SnakeBaar snakeBaar = new SnakeBaar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ac = this;
        // The fonts must load before initToolBar and findViews, which apply them to the title,
        // fields and button.
        content = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        initToolBar();
        findViews();
        // Runs after findViews because its callback sets the adapter on Spinnerlocation.
        getLocationList();
        // mDrawerToggle is still null here, but LeftMenu.init ignores that argument; the toggle is
        // built on the next line.
        new LeftMenu().init(ac, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        mDrawerToggle.syncState();
    }

    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Contactustoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // The default title is hidden because the toolbar shows its own TextView in the header
        // font.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView header_txt = (TextView) findViewById(R.id.Contactustoolbartxt);
        header_txt.setTypeface(header);
    }

    private void findViews() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.contactuss_left_drawer);
        rl = (RelativeLayout) findViewById(R.id.contactushomedrawer_layout);
        edtcontactname = (EditText) findViewById(R.id.edtcontactname);
        edtcontactmail = (EditText) findViewById(R.id.edtcontactmail);
        edtcontactnumber = (EditText) findViewById(R.id.edtcontactnumber);
        edtcontactmessage = (EditText) findViewById(R.id.edtcontactmessage);
        Spinnerlocation = (Spinner) findViewById(R.id.Spinnerlocation);
        btnsubmitcontact = (Button) findViewById(R.id.btnsubmitcontact);
        edtcontactname.setTypeface(content);
        edtcontactmail.setTypeface(content);
        edtcontactnumber.setTypeface(content);
        edtcontactmessage.setTypeface(content);
        btnsubmitcontact.setTypeface(content);
        btnsubmitcontact.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The submit button is the only view registered with this listener.
        if (v == btnsubmitcontact) {
            sendContactEnquiry();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    /**
     * Checks stop at the first empty (trimmed) field, in the order name, email, contact, message,
     * location; the form is cleared once the server confirms.
     */
    public void sendContactEnquiry() {
        // Trimming makes a field of only spaces count as empty, so "   " gives "" and the name
        // check shows its message.
        String name = edtcontactname.getText().toString().trim();
        String email = edtcontactmail.getText().toString().trim();
        String mob = edtcontactnumber.getText().toString().trim();
        String msg = edtcontactmessage.getText().toString().trim();
        if (name.equals("")) {
            snakeBaar.showSnackBar(ac, "User Name can not be Empty", rl);
        } else if (email.equals("")) {
            snakeBaar.showSnackBar(ac, " Email Id can not be Empty ", rl);
        } else if (mob.equals("")) {
            snakeBaar.showSnackBar(ac, "Contact number can not be Empty", rl);
        } else if (msg.equals("")) {
            snakeBaar.showSnackBar(ac, " please write your message ", rl);
        } else if (list == null || list.isEmpty()) {
            snakeBaar.showSnackBar(ac, "Please select a meeting location", rl);
        } else if (new NetworkChecking(ac).isNetworkAvailable()) {
            ContactEnquiryRequest request = new ContactEnquiryRequest();
            request.setName(name);
            request.setEmail(email);
            request.setContact(mob);
            request.setMsg(msg);
            // The spinner position indexes the list directly; for example, position 2 sends
            // String.valueOf(list.get(2).getId()).
            request.setLocationId(String.valueOf(list.get(Spinnerlocation.getSelectedItemPosition()).getId()));
            prog.progDialog(ac);
            // The "text/plain" value is passed as the first argument of the call.
            MainApplication.getApiService().contact_Enquiry_request("text/plain", request).enqueue(new Callback<ContactEnquiryResponse>() {
                @Override
                public void onResponse(Call<ContactEnquiryResponse> call, Response<ContactEnquiryResponse> response) {
                    prog.hideProg();
                    // A non-2xx response only hides the dialog and shows no message.
                    if (response.isSuccessful()) {
                        // "7004" is treated as success; any other code shows the server's message
                        // and keeps the form filled.
                        if (response.body().getRespCode().matches("7004")) {
                            snakeBaar.showSnackBar(ac, "Thank you, we will contact you soon.", rl);
                            // Only the four text fields are cleared; the spinner keeps its
                            // selection.
                            edtcontactname.setText("");
                            edtcontactmail.setText("");
                            edtcontactnumber.setText("");
                            edtcontactmessage.setText("");
                        } else {
                            snakeBaar.showSnackBar(ac, response.body().getMessage(), rl);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ContactEnquiryResponse> call, Throwable t) {
                    prog.hideProg();
                    // Every transport failure, not only a lost connection, shows this same
                    // message.
                    snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", rl);
                }
            });
        } else {
            snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", rl);
        }
    }

    /**
     * Fetches the meeting locations and fills the spinner with their titles, keeping the order the
     * server returns.
     */
    public void getLocationList() {
        if (new NetworkChecking(ac).isNetworkAvailable()) {
            prog.progDialog(ac);
            MainApplication.getApiService().nearestbranch("text/plain").enqueue(new Callback<NearestBranchSpinner>() {
                @Override
                public void onResponse(Call<NearestBranchSpinner> call, Response<NearestBranchSpinner> response) {
                    prog.hideProg();
                    // The list is replaced only on a 2xx answer with code "4003"; otherwise it
                    // keeps its earlier value, which is null on first load.
                    if (response.isSuccessful() && response.body().getRespCode().matches("4003")) {
                        list = response.body().getAllLocations();
                        List<String> names = new ArrayList<>();
                        // Titles are added in list order, so spinner position i names list.get(i).
                        for (int i = 0; i < list.size(); i++) {
                            names.add(list.get(i).getTitle());
                        }
                        Spinnerlocation.setAdapter(new ArrayAdapter<>(ac, R.layout.spiner_row, names));
                    }
                }

                @Override
                public void onFailure(Call<NearestBranchSpinner> call, Throwable t) {
                    prog.hideProg();
                    // After a failure the list stays null, so sendContactEnquiry stops at the
                    // location check.
                    t.printStackTrace();
                }
            });
        } else {
            // When offline at start, this shows a Toast instead of a snackbar, and the spinner
            // stays empty.
            Toast.makeText(ac, "NO INTERNET CONNECTION", Toast.LENGTH_SHORT).show();
        }
    }
}

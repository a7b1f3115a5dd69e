/*
 * Shows an enquiry form inside a drawer layout and posts it to the API through Retrofit. onCreate
 * loads the fonts, sets up the toolbar and views, then starts an asynchronous branch-list fetch.
 * That fetch's callback fills both list and the spinner, and the spinner listener records
 * selected_pos. When the submit button is clicked, the fields are validated. Once branches are
 * loaded, a request is sent carrying the intent's "ID" extra and the branch at selected_pos, and a
 * response code of 7003 closes the screen.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.AllBranch;
import com.tormevex.maidassist.ModelClass.BranchesResponse;
import com.tormevex.maidassist.ModelClass.SubmitEnquiryRequest;
import com.tormevex.maidassist.ModelClass.SubmitEnquiryResponse;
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

public class SubmitEnquiryMainActivity extends AppCompatActivity implements View.OnClickListener {
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private RelativeLayout rl;
    ActionBarDrawerToggle mDrawerToggle;
    Toolbar toolbar;
    private EditText edtsubmitenqname, edtsubmitenqcontactnumber, edtsubmitenqmial, edtsubmitenqmessage;
    private Button btnsubmitenquire;
    Spinner Spinnerbranches;
    NetworkChecking networkChecking;
    /**
     * Used only by the submit call; the branch load uses prog instead, and each callback hides the
     * dialog that its own request showed.
     */
    private ProgDialog progDialog;
    private Typeface header, content;
    LinearLayout main_lay;
    Activity ac;
    String id;
    String name, mob, email, msg;
    ProgDialog prog = new ProgDialog();
    /**
     * Stays null until a branch response with code 4003 arrives; its indexes match string_ary and
     * the spinner positions.
     */
    private List<AllBranch> list = null;
    /**
     * Holds branch titles in the same order as list, so spinner position i maps to list.get(i);
     * titles are appended on every successful load and the list is never cleared.
     */
    private List<String> string_ary = new ArrayList<>();
    /**
     * Starts at 0, so the first branch is used unless the spinner reports another selection.
     */
    int selected_pos;
    SnakeBaar snakeBaar = new SnakeBaar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_enquiry_main);
        ac = this;
        Intent intent = getIntent();
        // May be null if the caller passed no "ID" extra; it is copied into the request unchanged.
        id = intent.getStringExtra("ID");
        networkChecking = new NetworkChecking(ac);
        progDialog = new ProgDialog();
        // Both typefaces must exist before initToolBar and findViews run, because those methods
        // apply them.
        content = Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.font_file_hading));
        initToolBar();
        findViews();
        // Returns at once; the spinner is filled later, in the callback on the main thread.
        getBranchesList();
        // Registered before the branch callback can run, so the listener is already in place when
        // the adapter is set.
        Spinnerbranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view,
                                       final int position, final long id) {

                selected_pos = position;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });

        LeftMenu leftMenu = new LeftMenu();
        // Relies on findViews having bound mDrawerLayout and mDrawerList, and on initToolBar
        // having set toolbar.
        leftMenu.init(SubmitEnquiryMainActivity.this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();
    }

    public void setupDrawerToggle() {
        // syncState matches the toggle's indicator to whether the drawer is currently open.
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView tx = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        tx.setTypeface(header);
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        // A tap on the navigation icon only shows a toast; it does not open the drawer.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(SubmitEnquiryMainActivity.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void findViews() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        rl = (RelativeLayout) findViewById(R.id.homedrawer_layout);
        mDrawerList = (ListView) findViewById(R.id.submitEnquireleft_drawer);
        main_lay = (LinearLayout) findViewById(R.id.main_lay);
        edtsubmitenqname = (EditText) findViewById(R.id.edtsubmitenqname);
        // Reads only the layout's initial text; getSubmitEnquiryFromServer reads all four fields
        // again before building the request.
        name = edtsubmitenqname.getText().toString();
        Spinnerbranches = (Spinner) findViewById(R.id.Spinnerbranches);
        edtsubmitenqcontactnumber = (EditText) findViewById(R.id.edtsubmitenqcontactnumber);
        mob = edtsubmitenqcontactnumber.getText().toString();
        edtsubmitenqcontactnumber.setTypeface(content);
        edtsubmitenqmial = (EditText) findViewById(R.id.edtsubmitenqmial);
        email = edtsubmitenqmial.getText().toString();
        edtsubmitenqmessage = (EditText) findViewById(R.id.edtsubmitenqmessage);
        msg = edtsubmitenqmessage.getText().toString();
        btnsubmitenquire = (Button) findViewById(R.id.btnsubmitenquire);
        btnsubmitenquire.setOnClickListener(this);
        edtsubmitenqname.setTypeface(content);
        edtsubmitenqmial.setTypeface(content);
        edtsubmitenqmessage.setTypeface(content);
        btnsubmitenquire.setTypeface(content);
        TextView submit_enqNamelabel = (TextView) findViewById(R.id.submit_enqNamelabel);
        submit_enqNamelabel.setTypeface(content);
        TextView submit_enqContactlabel = (TextView) findViewById(R.id.submit_enqContactlabel);
        submit_enqContactlabel.setTypeface(content);
        TextView submit_enqEmaillabel = (TextView) findViewById(R.id.submit_enqEmaillabel);
        submit_enqEmaillabel.setTypeface(content);
        TextView submit_enqBranchlabel = (TextView) findViewById(R.id.submit_enqBranchlabel);
        submit_enqBranchlabel.setTypeface(content);
        TextView submit_enqmessagelabel = (TextView) findViewById(R.id.submit_enqmessagelabel);
        submit_enqmessagelabel.setTypeface(content);
    }

    @Override
    public void onClick(View v) {

        // Compares by identity; only the submit button is registered with this listener.
        if (v == btnsubmitenquire) {
            getSubmitEnquiryFromServer();
        }
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back closes it; the next press leaves the screen with the
        // slide animation.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

        }
    }

    /**
     * Fields are trimmed, so spaces alone count as empty. Checks stop at the first empty field, in
     * the order name, contact, email, message, then a branch list not loaded, and show one
     * snackbar.
     */
    public void getSubmitEnquiryFromServer() {
        mob = edtsubmitenqcontactnumber.getText().toString().trim();
        msg = edtsubmitenqmessage.getText().toString().trim();
        email = edtsubmitenqmial.getText().toString().trim();
        name = edtsubmitenqname.getText().toString().trim();
        if (name.equals("")) {
            snakeBaar.showSnackBar(ac, "User Name can not be Empty", rl);
        } else if (mob.equals("")) {
            snakeBaar.showSnackBar(ac, "Contact number can not be Empty", rl);
        } else if (email.equals("")) {
            snakeBaar.showSnackBar(ac, " Email Id can not be Empty ", rl);
        } else if (msg.equals("")) {
            snakeBaar.showSnackBar(ac, " please  write any Specific Instructions  ", rl);
        } else if (list == null || list.isEmpty()) {
            snakeBaar.showSnackBar(ac, "Please select a branch", rl);
        } else {
            final SubmitEnquiryRequest request = new SubmitEnquiryRequest();
            request.setId(id);
            request.setContact(mob);
            request.setName(name);
            request.setEmail(email);
            request.setMsg(msg);
            // Sends the branch id, not its title. For example, with branches A (id 5) and B (id 9)
            // and the second one chosen, selected_pos is 1 and the value sent is "9".
            request.setBranch(String.valueOf(list.get(selected_pos).getId()));

            // Without a network, nothing is sent and no message is shown.
            if (networkChecking.isNetworkAvailable()) {
                // The dialog is shown before enqueue and hidden in both callbacks.
                progDialog.progDialog(ac);
                MainApplication.getApiService().getsubmitRequest("text/plain", request).enqueue(new Callback<SubmitEnquiryResponse>() {
                    @Override
                    public void onResponse(Call<SubmitEnquiryResponse> call, Response<SubmitEnquiryResponse> response) {
                        progDialog.hideProg();
                        if (response.isSuccessful()) {
                            // matches tests the whole string, so only exactly "7003" closes the
                            // screen; any other code, or an HTTP error, leaves the form open with
                            // nothing shown.
                            if (response.body().getRespCode().matches("7003")) {
                                // The snackbar is attached to main_lay just before the activity
                                // finishes.
                                snakeBaar.showSnackBar(ac, "Enquiry Saved Sucessfully", main_lay);
                                SubmitEnquiryMainActivity.this.finish();
                                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitEnquiryResponse> call, Throwable t) {
                        progDialog.hideProg();
                        // Every transport failure is reported as a lost connection.
                        snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", main_lay);
                    }
                });
            }
        }
    }


    public void getBranchesList() {
        // Builds a new NetworkChecking here instead of using the field set up in onCreate.
        if (new NetworkChecking(ac).isNetworkAvailable()) {
            prog.progDialog(ac);
            MainApplication.getApiService().branches_list("text/plain").enqueue(new Callback<BranchesResponse>() {
                @Override
                public void onResponse(Call<BranchesResponse> call, Response<BranchesResponse> response) {
                    prog.hideProg();
                    if (response.isSuccessful()) {
                        // Only code 4003 fills the branch list; otherwise list stays null and
                        // submission stops at the branch check.
                        if (response.body().getRespCode().matches("4003")) {
                            list = response.body().getAllBranches();
                            for (int i = 0; i < list.size(); i++) {
                                string_ary.add(list.get(i).getTitle());
                            }
                            // Each branch title is shown using the spiner_row layout.
                            ArrayAdapter<String> bansk = new ArrayAdapter<>(ac, R.layout.spiner_row, string_ary);
                            Spinnerbranches.setAdapter(bansk);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BranchesResponse> call, Throwable t) {
                    prog.hideProg();
                    t.printStackTrace();
                    snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", main_lay);
                }
            });
        } else {
            // While offline, the branch list is never loaded and nothing in this screen retries.
            Toast.makeText(ac, "NO INTERNET CONNECTION", Toast.LENGTH_SHORT).show();
        }
    }


}

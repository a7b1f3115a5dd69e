/*
 * Collects name, email, password and confirmation, checks them on the device, and when all pass
 * and the network is up sends a sign-up request through the app's Retrofit API service. A response
 * code of "2006" stores the returned name, email and user id in the login session and opens the
 * home screen; every other result shows a snackbar. onCreate loads fonts, wires the views and
 * submit listener, then builds the toolbar, drawer menu and drawer toggle, which onPostCreate
 * syncs again. All messages appear as snackbars on the root layout rr.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.SignUpRequest;
import com.tormevex.maidassist.ModelClass.SignUpResponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SessionManager;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Register extends AppCompatActivity implements View.OnClickListener{

    Activity ac;
    NetworkChecking networkChecking;
    ProgDialog prog;
    Toolbar toolbar;
    AlertDialog.Builder alertDialogBuilder;
    Typeface header,content;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    SessionManager session;
    private Button btnsubmitcontact;
    String name,email,password,con_password;
    SnakeBaar snakeBaar;
    private RelativeLayout rr;
    private EditText name_edt,email_edt,pass_edt,con_pass_edt;

    /**
     * Compiled once in the constructor and reused by validateEmail, which overwrites matcher on
     * each call.
     */
    private Pattern pattern;
    private Matcher matcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Loaded before initToolBar and findViews, which apply header to the toolbar title and
        // content to the fields and button.
        content=Typeface.createFromAsset(getAssets(),getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        // ac is the context given to NetworkChecking, the progress dialog, the snackbars and the
        // drawer toggle.
        ac = Register.this;
        networkChecking = new NetworkChecking(ac);
        prog = new ProgDialog();
        initToolBar();
        alertDialogBuilder = new AlertDialog.Builder(this);
        findViews();
        snakeBaar=new SnakeBaar();
        session= new SessionManager(getApplicationContext());
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.contactuss_left_drawer);
        new LeftMenu().init(Register.this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();
    }
    public void setupDrawerToggle(){
        mDrawerToggle = new ActionBarDrawerToggle(ac,mDrawerLayout,toolbar,R.string.app_name,R.string.app_name);
        mDrawerToggle.syncState();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }
    public void initToolBar() {

        toolbar = (Toolbar) findViewById(R.id.Contactustoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView header_txt = (TextView) findViewById(R.id.Contactustoolbartxt);
        header_txt.setTypeface(header);
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Register.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private static final String EMAIL_PATTERN =
            "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";

    private void findViews(){
        rr=(RelativeLayout)findViewById(R.id.contactushomedrawer_layout);
        con_pass_edt = (EditText) findViewById(R.id.con_pass_edt);
        pass_edt = (EditText) findViewById(R.id.pass_edt);
        email_edt = (EditText) findViewById(R.id.email_edt);
        name_edt = (EditText) findViewById(R.id.name_edt);
        con_pass_edt.setTypeface(content);
        pass_edt.setTypeface(content);
        email_edt.setTypeface(content);
        name_edt.setTypeface(content);
        btnsubmitcontact=(Button)findViewById(R.id.btnsubmitcontact);
        btnsubmitcontact.setTypeface(content);
        btnsubmitcontact.setOnClickListener(this);
    }
    /**
     * The framework creates activities through this no-argument constructor, so the pattern is
     * compiled before onCreate runs.
     */
    public Register() {
        pattern = Pattern.compile(EMAIL_PATTERN);
    }

    /**
     * matches() requires the whole string to fit the pattern, not just a part; onClick passes the
     * already trimmed email.
     */
    public boolean validateEmail(final String hex) {
        matcher = pattern.matcher(hex);
        return matcher.matches();
    }
    /**
     * Only the length is checked: any string of exactly 10 characters returns true.
     */
    private boolean isValidMobile(String phone)
    {
        return phone.length()==10;
    }
    @Override
    public void onClick(View v) {
        // Only the submit button is handled; every field is trimmed first, so input made only of
        // spaces counts as empty.
        if(v==btnsubmitcontact)
        {
            name=name_edt.getText().toString().trim();
            email=email_edt.getText().toString().trim();
            password=pass_edt.getText().toString().trim();
            con_password=con_pass_edt.getText().toString().trim();
            // Rules run in the order name, email empty, email format, password, confirmation
            // empty, confirmation equal; the first one that fails shows the only message and
            // nothing is sent. For example, an empty name with a bad email reports only the name.
            if(name.equals("")){
                snakeBaar.showSnackBar(ac,"Name can not be empty",rr);
            }else if(email.equals("")){
                snakeBaar.showSnackBar(ac,"Email can not be empty",rr);
        }else if(!validateEmail(email)){
                snakeBaar.showSnackBar(ac,"Email Address is not valid",rr);
        }else if(password.equals("")) {
                snakeBaar.showSnackBar(ac, "Password can not be empty", rr);
        }
            else if(con_password.equals("")) {
                snakeBaar.showSnackBar(ac, "Confirm Password can not be empty ", rr);
            }else if(! con_password.equals(password)){
                snakeBaar.showSnackBar(ac, "Password and Confirm Password should be same",rr);
        }
            else {
                    // The request carries name, email and password; the confirmation is only
                    // compared on the device.
                    SignUpRequest signUpRequest = new SignUpRequest();
                signUpRequest.setName(name);
                signUpRequest.setEmail(email);
                signUpRequest.setPassword(password);
                // Without a network no request is made and no progress dialog is shown.
                if(networkChecking.isNetworkAvailable()){
                    // The dialog opens before enqueue and both callbacks hide it first, so it
                    // closes whatever the outcome.
                    prog.progDialog(ac);
                    MainApplication.getApiService().signup_request("text/plain",signUpRequest).enqueue(new Callback<SignUpResponce>() {
                        @Override
                        public void onResponse(Call<SignUpResponce> call, Response<SignUpResponce> response) {
                            prog.hideProg();
                            if(response.isSuccessful()){
                                // Only response code "2006" counts as success. matches() treats it
                                // as a regex, which for these digits is the same as an exact
                                // match. Any other code shows the server's message, and an
                                // unsuccessful HTTP status a generic one.
                                if(response.body().getRespCode().matches("2006")){
                                    snakeBaar.showSnackBar(ac,"Congratulations Registered Successfully.",rr);
                                    // The session is written before Home_Activity starts, so the
                                    // home screen can read the new login.
                                    session.createLoginSession(response.body().getName(),response.body().getEmail(),response.body().getUserId());
                                    Intent i=new Intent(getApplicationContext(),Home_Activity.class);
                                    // With CLEAR_TOP, if Home_Activity is already in the task, the
                                    // activities above it, this one included, are finished.
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                                } else {
                                    snakeBaar.showSnackBar(ac,response.body().getMessage(),rr);
                                }
                            } else {
                                snakeBaar.showSnackBar(ac,"on error...",rr);
                            }
                        }

                        // Network or parsing failure: the dialog is hidden, the trace is logged and
                        // a generic snackbar is shown.
                        @Override
                        public void onFailure(Call<SignUpResponce> call, Throwable t) {
                            prog.hideProg();
                            t.printStackTrace();
                            snakeBaar.showSnackBar(ac,"on error...",rr);
                        }
                    });
                }
                else {
                    snakeBaar.showSnackBar(ac,"NO INTERNET CONNECTION",rr);
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does the activity
        // finish with the slide animation.
        if(mDrawerLayout.isDrawerOpen(Gravity.START))
        {
            mDrawerLayout.closeDrawer(Gravity.START);
        }else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }
}

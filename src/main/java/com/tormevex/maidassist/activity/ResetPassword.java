/*
 * Lets a logged-in user change their password: three fields are read, checked on the device, and
 * sent with the stored user id through the app's Retrofit API service. The id is read from the
 * "LOGIN_INFO" shared preferences at submit time. Only an HTTP success whose response code is
 * "17003" counts: a message is shown and the screen closes two seconds later. Setup follows the
 * registration screen: fonts, views and submit listener, then toolbar, drawer menu and a drawer
 * toggle that onPostCreate syncs again.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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

import com.tormevex.maidassist.ModelClass.RestePasswordRequest;
import com.tormevex.maidassist.ModelClass.RestePasswordResponce;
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

public class ResetPassword extends AppCompatActivity implements View.OnClickListener{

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
    /**
     * Hold the trimmed field values from the latest press of the submit button.
     */
    String old_password_str,new_password_str,confirm_pass_str;
    SnakeBaar snakeBaar;
    private RelativeLayout rr;
    private EditText confirm_pass,new_password,old_password;

    /**
     * Built from the static constant declared below; a compile-time constant is set before any
     * instance field, so this never sees null.
     */
    private Pattern pattern = Pattern.compile(EMAIL_PATTERN);
    private Matcher matcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // header styles the toolbar title in initToolBar and content styles the fields and button
        // in findViews, so both load before those calls.
        content=Typeface.createFromAsset(getAssets(),getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        ac = ResetPassword.this;
        networkChecking = new NetworkChecking(ac);
        prog = new ProgDialog();
        initToolBar();
        alertDialogBuilder = new AlertDialog.Builder(this);
        findViews();
        snakeBaar=new SnakeBaar();
        session= new SessionManager(getApplicationContext());
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.contactuss_left_drawer);
        // LeftMenu.init receives the drawer views; setupDrawerToggle then creates and syncs the
        // toggle.
        new LeftMenu().init(ResetPassword.this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();
    }
    public void setupDrawerToggle(){
        mDrawerToggle = new ActionBarDrawerToggle(ac,mDrawerLayout,toolbar,R.string.app_name,R.string.app_name);
        mDrawerToggle.syncState();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced again after any saved drawer state has been restored, so the indicator matches a
        // drawer that reopens already open.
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
                Toast.makeText(ResetPassword.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static final String EMAIL_PATTERN =
            "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";

    private void findViews(){
        rr=(RelativeLayout)findViewById(R.id.contactushomedrawer_layout);
        confirm_pass = (EditText) findViewById(R.id.confirm_pass);
        new_password = (EditText) findViewById(R.id.new_password);
        old_password = (EditText) findViewById(R.id.old_password);
        confirm_pass.setTypeface(content);
        new_password.setTypeface(content);
        old_password.setTypeface(content);

        btnsubmitcontact=(Button)findViewById(R.id.btnsubmitcontact);
        btnsubmitcontact.setTypeface(content);
        btnsubmitcontact.setOnClickListener(this);
    }
    /**
     * Emptiness is checked in the order old, new, confirm, then the confirm must equal the new
     * password. Values are trimmed first, and the first failing rule shows the only message.
     */
    @Override
    public void onClick(View v) {
        if(v==btnsubmitcontact)
        {
            old_password_str=old_password.getText().toString().trim();
            new_password_str=new_password.getText().toString().trim();
            confirm_pass_str=confirm_pass.getText().toString().trim();

            if(old_password_str.equals("")){
                snakeBaar.showSnackBar(ac,"Old password can not be empty",rr);
            }else if(new_password_str.equals("")){
                snakeBaar.showSnackBar(ac,"New password can not be empty",rr);
            }else if(confirm_pass_str.equals("")) {
                snakeBaar.showSnackBar(ac, "Confirm password can not be empty", rr);
            }else if(!confirm_pass_str.equals(new_password_str)) {
                snakeBaar.showSnackBar(ac, "New password and Confirm password should be same", rr);
            }
            else {
                // The user id is read when the button is pressed, not in onCreate; if "USERID" is
                // missing the request carries an empty string.
                SharedPreferences preferences=getApplicationContext().getSharedPreferences("LOGIN_INFO",MODE_PRIVATE);
                String userId=preferences.getString("USERID","");
                // The old password is sent as typed; nothing on the device compares it with a
                // stored value.
                final RestePasswordRequest restePasswordRequest = new RestePasswordRequest();
                restePasswordRequest.setOldPassword(old_password_str);
                restePasswordRequest.setNewPassword(new_password_str);
                restePasswordRequest.setUserId(userId);
                // With no network, nothing is sent and no progress dialog appears.
                if(networkChecking.isNetworkAvailable()){
                    prog.progDialog(ac);
                    MainApplication.getApiService().reset_password("text/plain",restePasswordRequest).enqueue(new Callback<RestePasswordResponce>() {
                        @Override
                        public void onResponse(Call<RestePasswordResponce> call, Response<RestePasswordResponce> response) {
                            prog.hideProg();
                            // Both conditions must hold; any other outcome only hides the dialog
                            // and shows no message. For example, HTTP 200 with a different code
                            // leaves the screen open and silent.
                            if(response.isSuccessful() && response.body().getRespCode().matches("17003")){
                                snakeBaar.showSnackBar(ac,"Password updated successfully.",rr);

                                    // Close the screen after the message has been shown for a while
                                    new Handler().postDelayed(
                                            new Runnable() {
                                                // Handler() uses the current thread's looper;
                                                // Retrofit on Android runs callbacks on the main
                                                // thread, so finish runs there after 2000 ms.
                                                public void run() {
                                                      finish();
                                                }
                                            },
                                            2000);
                                }
                        }

                        // Failure hides the dialog, logs the trace and shows a generic snackbar.
                        @Override
                        public void onFailure(Call<RestePasswordResponce> call, Throwable t) {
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
        // Back closes an open drawer first; otherwise the activity finishes with the slide
        // transition.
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

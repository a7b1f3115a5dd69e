/*
 * Drives the sign-in screen: it validates the typed email and password, then sends login, guest
 * ("skip") login and forgot-password requests through the shared Retrofit API service. Depending
 * on the response code, it opens the home screen or shows a snackbar. onCreate records an
 * analytics launch event, logs a digest of the app's signing certificates, builds the views and
 * starts a country-list download that is cached in TinyDB. One onClick handler dispatches all four
 * buttons by comparing view references. All requests share one progress dialog, shown before each
 * call and hidden first thing in both callbacks.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tormevex.maidassist.ModelClass.CountryResonce;
import com.tormevex.maidassist.ModelClass.FrogetRequest;
import com.tormevex.maidassist.ModelClass.FrogetResponce;
import com.tormevex.maidassist.ModelClass.LoginRequest;
import com.tormevex.maidassist.ModelClass.LoginResponse;
import com.tormevex.maidassist.ModelClass.SkipLogin;
import com.tormevex.maidassist.ModelClass.SkipLoginRsponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SessionManager;
import com.tormevex.maidassist.utility.SnakeBaar;
import com.tormevex.maidassist.utility.TinyDB;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText  loginedtpass,loginedtemail;
    private Button loginbtn,register_btn,forget_btn,skip_loginbtn;
    private Typeface content;
    private RelativeLayout linearLayout;
    private TextInputLayout loginemailidwrapper, loginpasswrapper;
    private static final String EMAIL_PATTERN = "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";
    /**
     * Compiled once in onCreate; matcher is replaced on every validateEmail call, so it only ever
     * reflects the last email checked.
     */
    private Pattern pattern;
    private Matcher matcher;
    Context context;
    /**
     * Hold the last values read from the fields in onClick; doLogin reads these fields, so onClick
     * must set them before calling it.
     */
    String username,password;
    /**
     * ac and context both point at this activity; ac is the one passed to the snackbar, dialog,
     * progress and network helpers.
     */
    Activity ac;
    SessionManager session;
    /**
     * Four parallel lists filled by getCountryList: the entries at one index in each list describe
     * the same country.
     */
    ArrayList<String> coutryname=new ArrayList<>();
    ArrayList<String> coutrycode=new ArrayList<>();
    ArrayList<String> coutryflag=new ArrayList<>();
    ArrayList<String> coutrylang=new ArrayList<>();
    /**
     * Both request objects are reused on every attempt; each call overwrites their fields before
     * sending.
     */
    LoginRequest loginRequest=new LoginRequest();
    FrogetRequest frogetRequest=new FrogetRequest();
    /**
     * A single progress dialog serves every request, so each callback must hide it on both success
     * and failure paths.
     */
    ProgDialog prog=new ProgDialog();
    SnakeBaar snakeBaar=new SnakeBaar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        ac= this;
        DataLayer dataLayer = TagManager.getInstance(this).getDataLayer();
        // Pushed each time onCreate runs.
        dataLayer.pushEvent("appLaunch", DataLayer.mapOf());
        // Only a launch that carries a data URI pushes that URI under "gtm.url"; a plain launch
        // skips it.
        if (getIntent()!=null && getIntent().getData()!=null){
            TagManager.getInstance(this).getDataLayer().push(
                    "gtm.url",getIntent().getData().toString()
            );
        }
        // Must be compiled before any validateEmail call, since validateEmail uses pattern without
        // a null check.
        pattern = Pattern.compile(EMAIL_PATTERN);
        // hash key is generate by below code
        try {
            // For each signing certificate of the package, computes a SHA digest, Base64-encodes
            // it with default flags and logs it. Any failure is only logged, so the screen still
            // opens.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.tormevex.maidassist",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashkey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                System.out.println("sgssfsfsdfs     " + hashkey);
                Log.e("hash key", hashkey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        // The session must exist before a login response arrives, because the success callback in
        // doLogin writes to it.
        session=new SessionManager(getApplicationContext());
        // The typeface must be loaded before findViews, which applies it to every field and
        // button.
        content = Typeface.createFromAsset(getAssets(),  getResources().getString(R.string.font_file_content));
        findViews();
        // Called after findViews because its offline branch anchors a snackbar to linearLayout,
        // which is null until findViews runs.
        getCountryList();

    }

    public boolean validateEmail(String email) {
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    //this is password filed validate method
    public boolean validatePassword(String pass) {
        // Accepts any length of three or more: "abc" passes and "ab" fails. Spaces count toward
        // the length, and a null argument throws.
        boolean b = true;
        int val = pass.length();
        if (val > 2) {
            b = true;

        } else {
            b = false;
        }
        return b;
    }



    private void hideKeyboard() {
        // Acts only when some view has focus, since the focused view supplies the window token;
        // with nothing focused the method does nothing.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private void findViews() {
        // Views must be found before typefaces and listeners are set, and onClick compares against
        // these exact references.
        linearLayout=(RelativeLayout)findViewById(R.id.loginrootlayout);
        loginemailidwrapper=(TextInputLayout)findViewById(R.id.loginemailidwrapper);
        loginedtemail=(EditText)findViewById(R.id.loginedtemail);
        loginpasswrapper=(TextInputLayout)findViewById(R.id.loginpasswrapper);
        loginedtpass=(EditText)findViewById(R.id.loginedtpass);
        loginbtn=(Button)findViewById(R.id.loginbtn);
        register_btn=(Button)findViewById(R.id.register_btn);
        skip_loginbtn=(Button)findViewById(R.id.skip_loginbtn);
        forget_btn=(Button)findViewById(R.id.forget_btn);

        loginedtpass.setTypeface(content);
        loginedtemail.setTypeface(content);
        loginbtn.setTypeface(content);
        register_btn.setTypeface(content);
        skip_loginbtn.setTypeface(content);
        forget_btn.setTypeface(content);

        loginbtn.setOnClickListener(this);
        register_btn.setOnClickListener(this);
        skip_loginbtn.setOnClickListener(this);
        forget_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches compare view references, so only the four buttons registered in findViews reach
        // a branch; any other view does nothing.
        if (v== loginbtn){
            hideKeyboard();
            // The wrappers' inner EditTexts are the same fields as loginedtemail and loginedtpass.
            username = loginemailidwrapper.getEditText().getText().toString();
            password = loginpasswrapper.getEditText().getText().toString();

            //For below if condition check email address is valid or not
            if (!validateEmail(username)){
                // The password is checked only after the email passes, so at most one snackbar
                // appears per tap.
                loginemailidwrapper.setTypeface(content);
                snakeBaar.showSnackBar(ac,"Not a valid email address!",linearLayout);
            }
            //For below elseif  check password length is greater than 2
            else if (!validatePassword(password)){
                loginpasswrapper.setTypeface(content);
                new SnakeBaar().showSnackBar(ac,"password > 2!",linearLayout);
            }
            //For below else condition means email and password is correct ,then go to doLogin()
            else {
                // Clears any error display on both wrappers before the request is sent.
                loginemailidwrapper.setErrorEnabled(false);
                loginpasswrapper.setErrorEnabled(false);
                doLogin();

            }

        }
        else if (v==skip_loginbtn){
            SkipLogin();
            // The transition is set right away, although SkipLogin starts Home_Activity later from
            // its asynchronous callback.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

        }
        else if (v==forget_btn){
            AlertDialog.Builder builder = new AlertDialog.Builder(ac, R.style.dialog);
            builder.setTitle("Forgot Password?");
            builder.setMessage("");
            // Opens the keyboard here; each dialog button, and a cancel by back or an outside tap,
            // toggles it back, keeping the open and close calls paired.
            toggleKeyboard();
            //EditText
            email = new EditText(ac);
            email.setHint("Enter Email");
            email.setTextColor(getResources().getColor(R.color.appcolor));
            email.setHintTextColor(Color.parseColor("#808080"));
            LinearLayout layout = new LinearLayout(getApplicationContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            email.setImeOptions(EditorInfo.IME_ACTION_DONE);
            layout.addView(email);
            builder.setView(layout);

            // The empty check runs first so an empty field gets its own message. A standard
            // AlertDialog closes after a button press, so every message lands on the login layout.
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    toggleKeyboard();
                    NetworkChecking isconnect=new NetworkChecking(ac);
                    if (email.getText().toString().isEmpty()){
                        snakeBaar.showSnackBar(ac,"Email address can not empty.",linearLayout);
                    }
                    else if (!validateEmail(email.getText().toString())){
                        snakeBaar.showSnackBar(ac,"Please enter a valid email address.",linearLayout);
                    }
                    else {
                        if (isconnect.isNetworkAvailable()){
                            doForgetPassword(email.getText().toString());

                        }
                        else {
                            dialog.dismiss();
                            snakeBaar.showSnackBar(ac,"NO INTERNET CONNECTION",linearLayout);
                        }
                    }
                }
            });
            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            toggleKeyboard();
                            dialog.dismiss();
                        }
                    });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    toggleKeyboard();
                }
            });
            builder.show();
        }
        else if (v==register_btn){
            Intent intent= new Intent(getApplicationContext(),Register.class);
            // If Register is already in the back stack, CLEAR_TOP removes the activities above it
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    /**
     * Guest login sends only the device's FCM token and device type "A". The local loginRequest
     * shadows the field of the same name and is a different type.
     */
    public void SkipLogin(){
        NetworkChecking isconnect=new NetworkChecking(LoginActivity.this);
        if (isconnect.isNetworkAvailable()){
            final SkipLogin loginRequest = new SkipLogin();
            final String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            System.out.println("FCM Registration id      " + refreshedToken);
            loginRequest.setDevicetoken(refreshedToken);
            loginRequest.setDevicetype("A");
            prog.progDialog(ac);
            MainApplication.getApiService().skip_login ("text/plain",loginRequest).enqueue(new Callback<SkipLoginRsponce>() {
                @Override
                public void onResponse( Call<SkipLoginRsponce> call,  Response<SkipLoginRsponce> response) {
                    prog.hideProg();
                    if (response.isSuccessful()) {
                        // String.matches with a digits-only pattern amounts to whole-string
                        // equality, so either listed code opens the home screen. Codes "1005" and
                        // "2001" show the server's message, and any other code or an unsuccessful
                        // HTTP status shows nothing.
                        if (response.body().getRespCode().matches("18002") || response.body().getRespCode().matches("18001") ) {
                            Intent intent= new Intent(getApplicationContext(),Home_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        }
                        else if (response.body().getRespCode().matches("1005")){
                            snakeBaar.showSnackBar(ac,response.body().getMessage(),linearLayout);
                        }
                        else if (response.body().getRespCode().matches("2001")){
                            snakeBaar.showSnackBar(ac,response.body().getMessage(),linearLayout);
                        }
                    }
                }
                @Override
                public void onFailure( Call<SkipLoginRsponce>call, Throwable t) {
                    // Runs when no usable response arrives; it hides the dialog and shows a
                    // generic message.
                    prog.hideProg();
                    t.printStackTrace();
                    snakeBaar.showSnackBar(ac,"on error...",linearLayout);
                }
            });
        }
        else {
            snakeBaar.showSnackBar(ac,"NO INTERNET CONNECTION",linearLayout);
        }

    }
    /**
     * Precondition: username and password were just set by onClick after both validations passed.
     * The network is checked again here before anything is sent.
     */
    public void doLogin() {
        NetworkChecking isconnect=new NetworkChecking(LoginActivity.this);
        if (isconnect.isNetworkAvailable()){
            final String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            System.out.println("FCM Registration id      " + refreshedToken);
            // Overwrites every field of the shared request so no value from an earlier attempt is
            // resent.
            loginRequest.setEmail(username);
            loginRequest.setPassword(password);
            loginRequest.setDevicetoken(refreshedToken);
            loginRequest.setDevicetype("A");
            prog.progDialog(ac);
            MainApplication.getApiService().login ("text/plain",loginRequest).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse( Call<LoginResponse> call,  Response<LoginResponse> response) {
                    prog.hideProg();
                    if (response.isSuccessful()) {
                        // Only code "1001" signs in. The session is written before Home_Activity
                        // starts, so the next screen can read the stored username, email and id.
                        if (response.body().getRespCode().matches("1001")) {
                            System.out.println("ttttttttttttttt    "+response.body().getUsername()+"   "+response.body().getUserEmail()+"   "+response.body().getId());
                            session.createLoginSession(response.body().getUsername(),response.body().getUserEmail(),response.body().getId());
                            Intent intent= new Intent(getApplicationContext(),Home_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                            // The fields are cleared after the home screen starts, so returning to
                            // this activity shows an empty form.
                            loginedtemail.setText("");
                            loginedtpass.setText("");
                        }
                        else if (response.body().getRespCode().matches("1005")){
                            snakeBaar.showSnackBar(ac,response.body().getMessage(),linearLayout);
                        }
                        else if (response.body().getRespCode().matches("2001")){
                            snakeBaar.showSnackBar(ac,response.body().getMessage(),linearLayout);
                        }
                    }
                }
                @Override
                public void onFailure( Call<LoginResponse>call, Throwable t) {
                    prog.hideProg();
                    t.printStackTrace();
                    snakeBaar.showSnackBar(ac,"on error...",linearLayout);
                }
            });
        }
        else {
            snakeBaar.showSnackBar(ac,"NO INTERNET CONNECTION",linearLayout);
        }
    }

    public void getCountryList(){
        // The lists are replaced before the request, so a repeated call fills fresh lists instead
        // of appending to the previous ones.
        coutryname=new ArrayList<>();
        coutrylang=new ArrayList<>();
        coutryflag=new ArrayList<>();
        coutrycode=new ArrayList<>();
        NetworkChecking isconnect=new NetworkChecking(ac);
        if (isconnect.isNetworkAvailable()){
            // During onCreate this shows the shared dialog while the country list loads.
            prog.progDialog(ac);
            MainApplication.getApiService().country_listt("text/plain").enqueue(new retrofit2.Callback<CountryResonce>() {
                @Override
                public void onResponse(Call<CountryResonce> call, Response<CountryResonce> response) {
                    prog.hideProg();
                    if (response.isSuccessful()) {
                        // Only code "2010" updates the cache. For example, a response with two
                        // countries yields four two-item lists stored under "name", "code", "flag"
                        // and "lang". Any other code or a failure leaves the earlier cache
                        // untouched and shows no message.
                        if (response.body().getRespCode().matches("2010")) {
                            TinyDB tinyDB=new TinyDB(ac);
                            for (int i=0;i<response.body().getCountryList().size();i++){
                                coutryname.add(response.body().getCountryList().get(i).getCountry());
                                coutrycode.add(response.body().getCountryList().get(i).getCountryCode());
                                coutrylang.add(response.body().getCountryList().get(i).getLanguage());
                                coutryflag.add(response.body().getCountryList().get(i).getFlag());
                            }
                            tinyDB.putListString("name",coutryname);
                            tinyDB.putListString("code",coutrycode);
                            tinyDB.putListString("flag",coutryflag);
                            tinyDB.putListString("lang",coutrylang);

                        }
                    }
                }
                @Override
                public void onFailure(Call<CountryResonce> call, Throwable t) {
                    prog.hideProg();
                    t.printStackTrace();
                }
            });
        }
        else {
            snakeBaar.showSnackBar(ac,"NO INTERNET CONNECTION",linearLayout);
        }
    }
    /**
     * Holds the EditText of the most recent forgot-password dialog; it is null until that dialog
     * is first opened.
     */
    private EditText email;
    private void toggleKeyboard() {
        // toggleSoftInput flips the current keyboard state rather than setting it, so correct
        // behaviour depends on the calls staying paired.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Called only from the dialog after the format and network checks; the network is checked
     * again here before the shared request's email is overwritten.
     */
    public void doForgetPassword(String emailids){
        NetworkChecking isconnect=new NetworkChecking(LoginActivity.this);
        if (isconnect.isNetworkAvailable()){
            frogetRequest.setEmail(emailids);
            prog.progDialog(ac);
            MainApplication.getApiService().forget_password ("text/plain",frogetRequest).enqueue(new Callback<FrogetResponce>() {
                @Override
                public void onResponse( Call<FrogetResponce> call,  Response<FrogetResponce> response) {
                    prog.hideProg();
                    if (response.isSuccessful()) {
                        // Code "1010" shows a fixed confirmation, "1005" and "2001" show the
                        // server's own text, and any other code shows nothing.
                        if (response.body().getRespCode().matches("1010")) {
                            snakeBaar.showSnackBar(ac,"Password email sent on your email address.",linearLayout);
                        }
                        else if (response.body().getRespCode().matches("1005")){
                            snakeBaar.showSnackBar(ac,response.body().getMessage(),linearLayout);
                        }
                        else if (response.body().getRespCode().matches("2001")){
                            snakeBaar.showSnackBar(ac,response.body().getMessage(),linearLayout);
                        }
                    }
                }
                @Override
                public void onFailure( Call<FrogetResponce>call, Throwable t) {
                    // Hides the shared dialog before reporting, so a failed request never leaves
                    // it on screen.
                    prog.hideProg();
                    t.printStackTrace();
                    snakeBaar.showSnackBar(ac,"on error...",linearLayout);
                }
            });
        }
        else {
            snakeBaar.showSnackBar(ac,"NO INTERNET CONNECTION",linearLayout);
        }
    }
}

/*
 * Shows one saved message passed in through intent extras and lets the user share it, open it in a
 * messaging app, email it through Gmail, or delete it on the server. onCreate reads the extras and
 * puts the title and description on screen. onClick sends each button to its action, and the
 * share, SMS and email actions all take their text from the description view. Delete first asks
 * for confirmation. doDeleteSMS then sends the id to the delete_saveed_msg service and, on
 * success, returns to SavedSMS after a one-second delay.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.TaskDeleteRequest;
import com.tormevex.maidassist.ModelClass.TaskDeleteResponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedSMSDetails extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    Context context;
    Activity ac;
    private CharSequence mTitle;
    Typeface heading;
    RecyclerView recyclerView;
    TextView taskde,title;
    /**
     * Filled from the extras that SavedItemAdapter puts in the intent; getStringExtra gives null
     * for any missing key.
     */
    String title_str,desc_str,time_str,date_str,id_str;
    Typeface content;
    AlertDialog alertDialog;
    Button btnemail,btnshare,btnsms,btn_delete;
    SnakeBaar snakeBaar = new SnakeBaar();
    LinearLayout content_frame,container_toolbar;
    ProgDialog prog = new ProgDialog();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ac=this;
        content_frame=(LinearLayout)findViewById(R.id.content_frame);
        heading=Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        Intent in=getIntent();
        //get all intent value
        title_str=in.getStringExtra("Title");
        desc_str=in.getStringExtra("Desc");
        time_str=in.getStringExtra("Time");
        date_str=in.getStringExtra("Date");
        id_str=in.getStringExtra("ID");
        content = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        title=(TextView)findViewById(R.id.title);
        taskde=(TextView)findViewById(R.id.taskde);
        // Looked up with the same id as content_frame, so both fields refer to the same layout;
        // every snackbar here is anchored to it.
        container_toolbar=(LinearLayout)findViewById(R.id.content_frame);
        btnshare=(Button)findViewById(R.id.btnshare);
        btnsms=(Button)findViewById(R.id.btnsms);
        btnemail=(Button)findViewById(R.id.btnemail);
        btn_delete=(Button)findViewById(R.id.btn_delete);
        // set the button click listeners.
        btnsms.setOnClickListener(this);
        btnemail.setOnClickListener(this);
        btnshare.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
// Apply the custom font style on Textview And Edit text
        title.setTypeface(content);
        taskde.setTypeface(content);
        btnshare.setTypeface(content);
        btnemail.setTypeface(content);
        btnsms.setTypeface(content);
        btn_delete.setTypeface(content);
        // set value to text view
        title.setText(title_str);
        // A null description shows as empty text, so the share, SMS and email actions all fall
        // through to their no-message snackbar.
        taskde.setText(desc_str);
        initToolBar();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.favouritelistleft_drawer);
        LeftMenu ls=new LeftMenu();
        // LeftMenu fills and wires the drawer list with the toolbar built just above.
        ls.init(SavedSMSDetails.this,mDrawerLayout,toolbar,mDrawerList,mDrawerToggle);
        setupDrawerToggle();
    }

    public void setupDrawerToggle(){
        // The same string resource is used for both the open and close descriptions; syncState
        // sets the indicator to match the drawer state.
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout,toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    public void initToolBar()
    {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);
        // Hides the bar's own title so that only the custom TextView inside the toolbar shows the
        // heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Applying the custom font on action title
        TextView nn = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        nn.setTypeface(heading);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem  item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        // The title is stored and given to the support action bar, whose title display initToolBar
        // turned off.
        getSupportActionBar().setTitle(mTitle);
    }
    @Override
    public void onBackPressed() {
        // Close the drawer if open, otherwise close the activity
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        else
        {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by object identity against the fields assigned in onCreate.
        if(view==btnshare){
            if (!taskde.getText().toString().isEmpty()){
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                String sendtext=taskde.getText().toString();
                intent.putExtra(Intent.EXTRA_SUBJECT, "Maid Assist");
                intent.putExtra(Intent.EXTRA_TEXT, sendtext);
                // The chooser lets the user pick any app that accepts plain text, with Maid Assist
                // as the subject.
                startActivity(Intent.createChooser(intent, "Share using"));
            }else{
                snakeBaar.showSnackBar(ac,"No translated message.",container_toolbar);
            }
        } else if(view==btnsms){
            if (!taskde.getText().toString().isEmpty()){
                Uri uri = Uri.parse("tel:");
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                // The address is empty, so the user chooses the recipient; sms_body prefills the
                // message text.
                intent.putExtra("address",  "");
                intent.putExtra("sms_body", taskde.getText().toString());
                intent.setType("vnd.android-dir/mms-sms");
                startActivity(intent);
            }else{
                snakeBaar.showSnackBar(ac,"No translated message.",container_toolbar);
            }
        } else if(view==btnemail){
            if (!taskde.getText().toString().isEmpty()){
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    // One empty address is passed, so the user enters the recipient in the mail
                    // app.
                    i.putExtra(Intent.EXTRA_EMAIL, new String[] {""});
                    i.putExtra(Intent.EXTRA_SUBJECT, "<MAID ASSIST>");
                    i.putExtra(Intent.EXTRA_TEXT   , taskde.getText().toString());
                    i.setType("message/rfc822");
                    // Limits the intent to the Gmail package. If that package is absent,
                    // startActivity throws, and the catch below tells the user.
                    i.setPackage("com.google.android.gm");
                    startActivity(i);

                } catch (Exception e) {
                    snakeBaar.showSnackBar(ac,"Can not email",container_toolbar);
                }
            }else{
                snakeBaar.showSnackBar(ac,"No message is translated",container_toolbar);
            }
        }else if(view==btn_delete){
            // The dialog uses the app's dialog style and, being non-cancelable, can only be closed
            // with Yes or No.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ac,R.style.dialog);
            alertDialogBuilder.setTitle("Oops!");
            alertDialogBuilder.setMessage("Are you sure? you want to delete this task.").setCancelable(false).setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int id) {
                    // close dialog and delete the message
                    alertDialog.dismiss();
                    doDeleteSMS();
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // close dialog
                    alertDialog.dismiss();
                }
            });
            // The field is assigned before show, so both button listeners find it set when they
            // dismiss through it.
            alertDialog= alertDialogBuilder.create();
            alertDialog.show();
        }
    }
    // method For deletting saved message **********************************************************************************************
    public void doDeleteSMS(){
        TaskDeleteRequest data=new TaskDeleteRequest();
        // The id comes straight from the ID extra; if that extra is missing, the request carries a
        // null id.
        data.setId(id_str);
        NetworkChecking isInternet = new NetworkChecking(ac);
        if(isInternet.isNetworkAvailable()) {
            // The progress dialog is shown only when the request is sent. Only the request
            // callbacks hide it.
            prog.progDialog(ac);
            // Sent asynchronously; the activity stays on screen until the callback decides what to
            // do next.
            MainApplication.getApiService().delete_saveed_msg("text/plain",data).enqueue(new Callback<TaskDeleteResponce>() {
                @Override
                public void onResponse(Call<TaskDeleteResponce> call,Response<TaskDeleteResponce> response) {
                    prog.hideProg();
                    if (response.isSuccessful()) {
                        // Only the exact string 12010 counts as a successful delete, because
                        // matches tests the whole code; an unsuccessful HTTP response shows
                        // nothing.
                        if (response.body().getRespCode().matches("12010")) {
                            snakeBaar.showSnackBar(ac,"Successfully deleted.",container_toolbar);
                            // Created on the main thread inside the Retrofit callback, so the
                            // Runnable also runs on the main thread.
                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                public void run() {
                                    Intent in = new Intent(ac, SavedSMS.class);
                                    // CLEAR_TOP removes this details screen and anything above
                                    // SavedSMS already in the task. When SavedSMS is created by
                                    // this intent, its onCreate fetches the list again without the
                                    // deleted entry.
                                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(in);
                                    finish();
                                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                                }
                            };
                            // The 1000 ms delay keeps the success snackbar on screen for a second
                            // before this activity finishes.
                            handler.postDelayed(r, 1000);
                        }else{
                            // Any other response code leaves the message in place and this screen
                            // open.
                            snakeBaar.showSnackBar(ac,"Not able to delete, please try again.",container_toolbar);
                        }
                    }
                }
                @Override
                public void onFailure(Call<TaskDeleteResponce> call, Throwable t) {
                    // A network failure only hides the progress dialog; the user sees no message,
                    // and the screen stays as it was.
                    prog.hideProg();
                    t.printStackTrace();
                }
            });
        }else{
            snakeBaar.showSnackBar(ac,"NO INTERNET CONNECTION",container_toolbar);
        }
    }
}

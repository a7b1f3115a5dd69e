/*
 * Lets the user translate typed text between two languages chosen from flag spinners, then share
 * it, open the messaging or mail app with it, or pass it on to the assign and save screens.
 * onCreate loads four parallel country lists from TinyDB, wires both spinners and the swap button,
 * and reads the SMS_INFO preferences. If a stored message is there, onCreate shows it, selects its
 * language and fills the input with a translation from translate1. The spinner callbacks, the swap
 * button and the translation tasks share the locale fields, the text snapshot and the sms and
 * switch_clicked flags. Hand-offs to other screens go through SMS_INFO.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.CountryFlagSpinner;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;
import com.tormevex.maidassist.utility.TinyDB;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import static com.tormevex.maidassist.translation.AsyncTaskForTranslate.translationGoogleApi;
import static com.tormevex.maidassist.translation.AsyncTaskForTranslate.translationSimple;
import static java.util.Locale.ENGLISH;
import static java.util.Locale.forLanguageTag;

/**
 * Acts as the click listener for the seven buttons wired in findViews. The spinners and the swap
 * icon use their own anonymous listeners.
 */
public class SendSmsActivity extends AppCompatActivity implements View.OnClickListener {
    Activity ac;
    private Toolbar toolbar;
    private ListView sendsmsmDrawerList;
    Spinner spin, Spinner_destination;
    private TextView fromcountrylanguage;
    private TextView Tocountrylanguage;
    private EditText fromedt;
    private Button btnassign, btnsms, btnsave, btntranslated, btnemail, btnshare;
    private Button saved_sms;
    private EditText totextviewresult;
    private Typeface header, content;
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    private ImageView fromcountryflag;
    private ImageView tocountryflagfrom;

    /**
     * Four parallel lists: one spinner position picks the name, code, flag URL and language label
     * at the same index in each list. onCreate replaces them with the lists stored in TinyDB.
     */
    ArrayList<String> coutryname = new ArrayList<>();
    ArrayList<String> coutrycode = new ArrayList<>();
    ArrayList<String> coutryflag = new ArrayList<>();
    ArrayList<String> coutrylang = new ArrayList<>();

    SnakeBaar snakeBaar = new SnakeBaar();

    TinyDB tinydb;
    LinearLayout container_toolbar;
    ProgDialog prog = new ProgDialog();
    AlertDialog alertDialog;
    /**
     * Written by a translation task's doInBackground and read in its onPostExecute, so each task
     * only touches it around its own run.
     */
    String translated_str;
    /**
     * Both start as ENGLISH. The translate paths compare their string forms, and when they are
     * equal the input is copied to the output with no network call.
     */
    private Locale srcLanguage = ENGLISH, dstLanguage = ENGLISH;
    TextView input_lbl, output_lbl;
    ImageView btn_switch;
    /**
     * Set by the swap button. While it is true, the spinner listeners take their swap branch
     * instead of the normal one. Only the destination listener resets it to false.
     */
    Boolean switch_clicked = false;
    /**
     * Snapshot of the input text taken on the main thread just before a task starts.
     * doInBackground reads the field when it runs, not when the task was created.
     */
    String string_for_translation;
    String selected;
    Locale local;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        ac = this;
        // The fonts must be loaded before initToolBar and findViews, because both apply them to
        // views.
        content = Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.font_file_hading));

        initToolBar();

        findViews();

        // The lists come back from TinyDB under these four keys. If nothing was stored, both
        // spinners are empty and no selection callback has a position to read.
        tinydb = new TinyDB(ac);
        coutryname = tinydb.getListString("name");
        coutryflag = tinydb.getListString("flag");
        coutrycode = tinydb.getListString("code");
        coutrylang = tinydb.getListString("lang");
        // SMS_INFO is the hand-off store between screens. A non-empty SMS_NAME means this screen
        // was opened with a stored message, and LANG holds a language label matched against
        // coutrylang.
        SharedPreferences pref_sms = getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
        cat_name = pref_sms.getString("CAT_NAME", "");
        cat_id = pref_sms.getString("CAT_ID", "");
        sms_id = pref_sms.getString("SMS_ID", "");
        sms = pref_sms.getString("SMS_NAME", "");
        lang = pref_sms.getString("LANG", "");
        // Two adapters over the same lists keep positions aligned between the spinners. The swap
        // button depends on this, because it simply exchanges the two positions.
        CountryFlagSpinner customAdapter = new CountryFlagSpinner(SendSmsActivity.this, coutrylang, coutryflag, coutrycode);
        spin.setAdapter(customAdapter);

        CountryFlagSpinner secondSpin = new CountryFlagSpinner(SendSmsActivity.this, coutrylang, coutryflag, coutrycode);
        Spinner_destination.setAdapter(secondSpin);
        Spinner_destination.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                System.out.println("switch_clicked111   "+switch_clicked);
                // The normal path is skipped entirely while sms is non-empty. This stops the first
                // posted selection from overwriting the stored message shown in the output box.
                if(!switch_clicked) {
                    if (sms.isEmpty()) {
                        Tocountrylanguage.setText(coutrylang.get(position));

                        Picasso.with(ac).load(coutryflag.get(position)).resize(40, 40).into(tocountryflagfrom);

                        // The "Select Country" entry still shows "English" in the output label.
                        // dstLanguage is set from that entry's code regardless.
                        if (coutrylang.get(position).matches("Select Country")) {
                            output_lbl.setText("English");
                        } else {
                            output_lbl.setText(coutrylang.get(position));
                        }

                        // Parses the stored code as a language tag. For example, "hi" gives a
                        // Locale whose getLanguage() is "hi", which the translator and getSelected
                        // both read.
                        dstLanguage = forLanguageTag(coutrycode.get(position));

                        if (!fromedt.getText().toString().isEmpty()) {
                            string_for_translation = fromedt.getText().toString();
                            // Equal locales skip the network. For example, en to en just copies
                            // the input box into the output box.
                            if (!String.valueOf(srcLanguage).matches(String.valueOf(dstLanguage))) {
                                new AsyncTaskForGoogleTranslate().execute();

                            } else {
                                totextviewresult.setText(fromedt.getText().toString());
                            }
                        }
                    }
                }else{
                    // Swap path: the texts were already exchanged by the button. This updates the
                    // destination flag, label and locale, then retranslates the new input.
                    Tocountrylanguage.setText(coutrylang.get(position));

                    Picasso.with(ac).load(coutryflag.get(position)).resize(40, 40).into(tocountryflagfrom);

                    dstLanguage = forLanguageTag(coutrycode.get(position));

                    if (!fromedt.getText().toString().isEmpty()) {
                        string_for_translation = fromedt.getText().toString();
                        if (!String.valueOf(srcLanguage).matches(String.valueOf(dstLanguage))) {
                            new AsyncTaskForGoogleTranslate().execute();

                        } else {
                            totextviewresult.setText(fromedt.getText().toString());
                        }
                    }
                    // Clearing the flag here sends the next user selection through the normal path
                    // again.
                    switch_clicked=false;
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Moves the cursor to the end of whatever text the input box holds.
        fromedt.setSelection(fromedt.getText().length());
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                System.out.println("switch_clicked222   "+switch_clicked);
                if(!switch_clicked) {
                if (sms.isEmpty()) {
                    // Mirrors the destination listener's normal path, but it sets srcLanguage and
                    // the input label.
                    fromcountrylanguage.setText(coutrylang.get(position));

                    Picasso.with(ac).load(coutryflag.get(position)).resize(40, 40).into(fromcountryflag);

                    // The same placeholder text as the one checked in the destination listener,
                    // since both spinners share one list.
                    if (coutrylang.get(position).matches("Select Country")) {
                        input_lbl.setText("English");
                    } else {
                        input_lbl.setText(coutrylang.get(position));
                    }

                    srcLanguage = forLanguageTag(coutrycode.get(position));

                    if (!fromedt.getText().toString().isEmpty()) {
                        string_for_translation = fromedt.getText().toString();
                        if (!String.valueOf(srcLanguage).matches(String.valueOf(dstLanguage))) {
                            new AsyncTaskForGoogleTranslate().execute();

                        } else {
                            totextviewresult.setText(fromedt.getText().toString());
                        }
                    }
                }
            }else{
                    // Swap path for the source side: it only updates the flag, label and
                    // srcLanguage. Translation after a swap is left to the destination listener.
                    fromcountrylanguage.setText(coutrylang.get(position));

                    Picasso.with(ac).load(coutryflag.get(position)).resize(40, 40).into(fromcountryflag);

                    srcLanguage = forLanguageTag(coutrycode.get(position));

            }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are exchanged first, then the spinner positions. The selection
                // callbacks fire later, on the main thread, and read the already-swapped input.
                String fromText = fromedt.getText().toString();
                String toText = totextviewresult.getText().toString();
                fromedt.setText(toText);
                totextviewresult.setText(fromText);


                int selctedForm = spin.getSelectedItemPosition();
                int selectedTo = Spinner_destination.getSelectedItemPosition();

                // Set only if the two positions differ. If they are the same, no selection
                // callback fires that would clear it.
                switch_clicked = selctedForm != selectedTo;
                // Each spinner takes the other's old position. For example, source at 2 and
                // destination at 5 become source 5 and destination 2.
                Spinner_destination.setSelection(selctedForm);
                spin.setSelection(selectedTo);

            }
        });
        System.out.println("fgdfgddgfg     " + sms);
        // Stored-message path: the output shows the saved text, and the destination is set to the
        // entry whose label equals LANG, ignoring case.
        if (!sms.isEmpty()) {
            totextviewresult.setText(sms);

            // Every list entry is checked. A duplicate label would start one task per match, and
            // if no label matches, the spinners and locales keep their defaults.
            for (int i = 0; i < coutrylang.size(); i++) {
                if (lang.equalsIgnoreCase(coutrylang.get(i))) {
                    System.out.println(coutrylang.get(i) + "  fdsffdsf   " + lang);
                    // Selects the destination spinner, whose views are filled in below. Its
                    // selection callback skips its work because sms is still non-empty then.
                    Spinner_destination.setSelection(i);
                    Tocountrylanguage.setText(coutrylang.get(i));
                    Picasso.with(ac).load(coutryflag.get(i)).fit().into(tocountryflagfrom);
                    dstLanguage = forLanguageTag(coutrycode.get(i));
                    // translate1 reads the pair as destination to source, so this gives the input
                    // box an English translation of the stored message. It runs off the main
                    // thread, and the result is shown on it.
                    srcLanguage = ENGLISH;
                    // One background task per matching entry. The result replaces the input box,
                    // and a null from translate1 leaves the box empty.
                    new AsyncTask<String, Void, String>() {
                        @Override
                        protected String doInBackground(String... params) {
                            return translate1(params[0]);
                        }

                        @Override
                        protected void onPostExecute(String result) {
                            fromedt.setText(result);

                            fromedt.setSelection(fromedt.getText().length());
                        }
                    }.execute(sms);
                }
            }

            // The stored message is cleared once it has been read, so it is used only one time.
            // sms is set to "" only after the spinners' first selection callbacks, which are
            // posted during the first layout, have run; later spinner selections translate normally.
            SharedPreferences pref_sms1 = getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
            // commit writes the cleared prefs synchronously, so a screen opened right after this
            // never sees the old message.
            pref_sms1.edit().clear().commit();
            // The listener removes itself on its first call, so it runs once. Posting from there
            // queues the reset after the selection callbacks already waiting on the main thread.
            Spinner_destination.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Spinner_destination.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Spinner_destination.post(new Runnable() {
                        @Override
                        public void run() {
                            sms = "";
                        }
                    });
                }
            });
        }

        // Fills the left drawer list and its behaviour. setupDrawerToggle then builds the toggle
        // kept in mDrawerToggle.
        new LeftMenu().init(this,mDrawerLayout,toolbar,sendsmsmDrawerList,mDrawerToggle);
        setupDrawerToggle();
    }
    // Create a new drawer toggle and call syncState()
    public void setupDrawerToggle() {
        // Both accessibility descriptions use the app name. syncState matches the toolbar icon to
        // the drawer's current open or closed state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing again after the activity is restored keeps the drawer icon in step with a drawer
        // that was left open.
        mDrawerToggle.syncState();
    }
    /**
     * Uses the layout's toolbar as the action bar and hides the built-in title, so the custom
     * TextView inside it shows the title. The header font must already be loaded.
     */
    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView txt = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        txt.setTypeface(header);
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(SendSmsActivity.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds every view, applies the content font, and registers this activity for the seven
     * buttons. It must run after the content font is loaded and before any listener that touches
     * these fields.
     */
    private void findViews() {
        spin = (Spinner) findViewById(R.id.Spinnerlanguage);
        Spinner_destination = (Spinner) findViewById(R.id.Spinner_destination);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        sendsmsmDrawerList = (ListView) findViewById(R.id.sendsmsleft_drawer);

        fromcountrylanguage = (TextView) findViewById(R.id.fromcountrylanguage);
        fromedt = (EditText) findViewById(R.id.fromedt);
        btntranslated = (Button) findViewById(R.id.btntranslated);
        saved_sms = (Button) findViewById(R.id.saved_sms);
        tocountryflagfrom = (ImageView) findViewById(R.id.tocountryflagfrom);
        fromcountryflag = (ImageView) findViewById(R.id.fromcountryflag);
        Tocountrylanguage = (TextView) findViewById(R.id.Tocountrylanguage);
        totextviewresult = (EditText) findViewById(R.id.totextviewresult);
        btnsms = (Button) findViewById(R.id.btnsms);
        btnshare = (Button) findViewById(R.id.btnshare);
        btnemail = (Button) findViewById(R.id.btnemail);
        btnassign = (Button) findViewById(R.id.btnassign);
        btnsave = (Button) findViewById(R.id.btnsave);
        TextView input = (TextView) findViewById(R.id.input);
        TextView output = (TextView) findViewById(R.id.output);

        input_lbl =  (TextView) findViewById(R.id.input_lbl);
        output_lbl =  (TextView) findViewById(R.id.output_lbl);

        container_toolbar=(LinearLayout)findViewById(R.id.container_toolbar);
        btn_switch =(ImageView) findViewById(R.id.btn_switch);

        fromcountrylanguage.setTypeface(content);
        fromedt.setTypeface(content);
        btntranslated.setTypeface(content);
        saved_sms.setTypeface(content);
        Tocountrylanguage.setTypeface(content);
        totextviewresult.setTypeface(content);
        btnassign.setTypeface(content);
        btnemail.setTypeface(content);
        btnsave.setTypeface(content);
        btnsms.setTypeface(content);
        btnshare.setTypeface(content);
        input.setTypeface(content);
        output.setTypeface(content);
        input_lbl.setTypeface(content);
        output_lbl.setTypeface(content);

        saved_sms.setOnClickListener(this);
        btntranslated.setOnClickListener(this);
        btnsms.setOnClickListener(this);
        btnemail.setOnClickListener(this);
        btnassign.setOnClickListener(this);
        btnsave.setOnClickListener(this);
        btnshare.setOnClickListener(this);

    }

    /**
     * Buttons are told apart by comparing object identity with the fields bound in findViews.
     */
    @Override
    public void onClick(View v) {
        if (v == btntranslated) {

            // With an empty input nothing is translated, but the fonts are still reapplied to both
            // boxes.
            if (!fromedt.getText().toString().isEmpty()) {
                string_for_translation = fromedt.getText().toString();
                System.out.println(srcLanguage + "         jjjjjjjjjjjjjj    " + dstLanguage);
                if (!String.valueOf(srcLanguage).matches(String.valueOf(dstLanguage))) {


                    new AsyncTaskForGoogleTranslate().execute();

                } else {
                    totextviewresult.setText(fromedt.getText().toString());
                }
            }
            fromedt.setTypeface(content);
            totextviewresult.setTypeface(content);

        } else if (v == btnshare) {
            // Shares only the output box text, through the system chooser, with a fixed subject
            // line.
            if (!totextviewresult.getText().toString().isEmpty()) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = totextviewresult.getText().toString();
                String shareSub = "<MAID ASSIST>";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share using"));
            } else {
                snakeBaar.showSnackBar(ac, "No translated message.",container_toolbar);
            }

        } else if (v == btnsms) {
            if (!totextviewresult.getText().toString().isEmpty()) {
                // setType clears any data URI set earlier on an Intent. This intent therefore
                // carries the type, an empty address and the output text as sms_body.
                Uri smsUri = Uri.parse("tel:");
                Intent intent = new Intent(Intent.ACTION_VIEW, smsUri);
                intent.putExtra("address", "");
                intent.putExtra("sms_body", totextviewresult.getText().toString());
                intent.setType("vnd.android-dir/mms-sms");
                startActivity(intent);
            } else {
                snakeBaar.showSnackBar(ac, "No translated message.",container_toolbar);

            }
        } else if (v == btnemail) {
            if (!totextviewresult.getText().toString().isEmpty()) {

                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
//Fill in the recipient and make sure to put it inside a string array
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "<MAID ASSIST>");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, totextviewresult.getText().toString());
                    // This targets the Gmail package. If Gmail is not installed, startActivity
                    // throws and the catch below tells the user.
                    emailIntent.setType("message/rfc822");
                    emailIntent.setPackage("com.google.android.gm");
                    startActivity(emailIntent);
                } catch (Exception e) {
                    snakeBaar.showSnackBar(ac, "Can not email", container_toolbar);
                }
            } else {
                snakeBaar.showSnackBar(ac, "No message is translated",container_toolbar);
            }

        } else if (v == btnassign) {
            // A user counts as logged in when USERID in LOGIN_INFO is non-blank after trimming.
            // Assign, save and saved-SMS all use this same check.
            SharedPreferences pref_login = getApplicationContext().getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE);
            String user = pref_login.getString("USERID", "");

            if (!user.trim().isEmpty()) {

                // SMS_INFO is emptied before the new keys are written, so older keys such as
                // CAT_ID or SMS_NAME never reach the next screen.
                SharedPreferences pref_sms1 = getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
                pref_sms1.edit().clear().commit();
                // The check reads the input box, but the value stored under TRANS_SMS is the
                // output box text.
                if (!fromedt.getText().toString().isEmpty()) {
                    SharedPreferences pref_sms = ac.getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref_sms.edit();
                    editor.putString("TRANS_SMS", totextviewresult.getText().toString());
                    // Stores a display label rather than the code. For example, dstLanguage "hi"
                    // is stored as "India", and "en" is stored as "ENGLISH".
                    editor.putString("LANG", getSelected(dstLanguage.getLanguage()));
                    editor.apply();
                    Intent i = new Intent(getApplicationContext(), AssignMessageActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

                } else {
                    snakeBaar.showSnackBar(ac, "No message is translated",container_toolbar);
                }
            } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ac, R.style.dialog);
                    builder.setTitle("Oops!");
                    // The dialog cannot be cancelled, so one of the two buttons must close it.
                    // Both reach it through alertDialog, which is assigned before show, so it is
                    // set by the time either is clicked.
                    builder.setMessage("You have to login in the app to save any SMS\nDo you want to login?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            alertDialog.dismiss();
                            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }

                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            alertDialog.dismiss();


                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();

            }


        } else if (v == btnsave) {
            SharedPreferences pref_login = getApplicationContext().getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE);
            String user = pref_login.getString("USERID", "");
            if (!user.trim().isEmpty()) {

                SharedPreferences pref_sms1 = getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
                // apply updates the in-memory prefs at once, so the editor opened just below
                // starts from the cleared state even before the disk write ends.
                pref_sms1.edit().clear().apply();

                if (!fromedt.getText().toString().isEmpty()) {

                    SharedPreferences pref_sms = ac.getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref_sms.edit();
                    editor.putString("TRANS_SMS", totextviewresult.getText().toString());
                    editor.putString("LANG", getSelected(dstLanguage.getLanguage()));
                    editor.apply();
                    Intent i = new Intent(getApplicationContext(), FavouriteListActivity.class);
                    // Both flags are false, which tells FavouriteListActivity it was opened to
                    // save a message, not to assign one or add a task.
                    i.putExtra("ASSIGN", false);
                    i.putExtra("ADD_TASK", false);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                } else {
                    snakeBaar.showSnackBar(ac, "No message is translated",container_toolbar);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(ac, R.style.dialog);
                builder.setTitle("Oops!");
                builder.setMessage("You have to login in the app to save any SMS\nDo you want to login?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        alertDialog.dismiss();
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }

                }).setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        alertDialog.dismiss();


                    }
                });
                alertDialog = builder.create();
                alertDialog.show();

            }

        } else if (v == saved_sms) {
            SharedPreferences pref_login = getApplicationContext().getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE);
            String user = pref_login.getString("USERID", "");

            if (!user.trim().isEmpty()){

                SharedPreferences pref_sms1 = getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE);
                // Leftover hand-off data is cleared before the saved list opens, so returning here
                // later starts without a stored message.
                pref_sms1.edit().clear().commit();
                Intent in = new Intent(getApplicationContext(), SavedSMS.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(ac, R.style.dialog);
                builder.setTitle("Oops!");
                builder.setMessage("You have to login in the app to check saved SMS\nDo you want to login?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        alertDialog.dismiss();
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }

                }).setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        alertDialog.dismiss();


                    }
                });
                alertDialog = builder.create();
                alertDialog.show();

            }


        }
    }

    /**
     * Filled from SMS_INFO in onCreate. sms stays set until the posted reset in onCreate runs, and
     * both spinner listeners check it.
     */
    String cat_name, cat_id, sms_id, sms, lang;


    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press. Only a back press with the drawer closed
        // leaves the screen, with the slide transition.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    /**
     * Maps a language code to the label kept under LANG, by exact, case-sensitive comparison. Any
     * other code, such as "en", "fr" or "", gives "ENGLISH". The result is also left in the
     * selected field.
     */
    public String getSelected(String code) {
        selected = "ENGLISH";
        if (code.equals("jv")) {
            selected = "Indonesia";
        } else if(code.equals("my")) {
            selected = "Myanmar";
        } else if(code.equals("hi")){
            selected = "India";
        } else if(code.equals("tl")){
            selected = "Philippines";
        } else if(code.equals("km")){
            selected = "Cambodia";
        } else if(code.equals("zh")){
            selected = "Chinese";
        }
        return selected;
    }
    /**
     * Synchronous lookup of a preloaded message. onCreate calls it from a background task, so the
     * request runs off the main thread. Returns null if the status is not 200, if anything throws,
     * or if SDK_INT is 9 or lower.
     */
    public String translate1(String text) {

        // Stays null unless a 200 response is parsed. Every failure is caught and printed, so
        // callers only ever see null or the text.
        String translated = null;
        try {
            // On SDK 9 or lower, no request is made and null is returned.
            if (Build.VERSION.SDK_INT > 9) {
                System.out.println(lang+"    src  rinkuuuuu leng dest   "+srcLanguage.getLanguage() +"   gggg   "+ dstLanguage.getLanguage());
                // The URL is the translate_url resource plus a query path. langpair is destination
                // then source with a "|" between them, encoded, so dst "hi" and src "en" give
                // "hi%7Cen".
                String url = getString(R.string.translate_url) + "api/get?q="
                        + URLEncoder.encode(text, "UTF-8")
                        + "&langpair=" + URLEncoder.encode(dstLanguage.getLanguage() + "|" + srcLanguage.getLanguage(), "UTF-8");

                System.out.println("rinkuuuuu url " + url);
                HttpGet httpget = new HttpGet(url);
                // A new client is built on every call, and the call blocks until the response
                // arrives. That is why onCreate runs it inside an AsyncTask.
                HttpClient client = new DefaultHttpClient();
                HttpResponse response;

                response = client.execute(httpget);

                if (response.getStatusLine().getStatusCode() == 200) {
                    String responseString = EntityUtils.toString(response
                            .getEntity());

                    // The result is read from responseData.translatedText. A missing key throws,
                    // and the catch turns that into a null return.
                    JSONObject json = new JSONObject(responseString);
                    JSONObject matches = json.getJSONObject("responseData");
                    translated = matches.getString("translatedText");
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        return translated;
    }
    /**
     * Shows the progress dialog on the main thread, then calls the translation helper in the
     * background with the current locale codes and text snapshot. Back on the main thread, it
     * hides the dialog, writes the result and moves both cursors to the end.
     */
    class AsyncTaskForGoogleTranslate extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            prog.progDialog(ac);
        }
        @Override
        protected Void doInBackground(Void... params) {
            translated_str = translationGoogleApi(srcLanguage.getLanguage(), dstLanguage.getLanguage(),string_for_translation);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            prog.hideProg();
            totextviewresult.setText(translated_str);
            totextviewresult.setSelection(totextviewresult.getText().length());
            fromedt.setSelection(fromedt.getText().length());
        }
    }
    /**
     * Works like AsyncTaskForGoogleTranslate, with the same progress dialog and result handling,
     * but calls translationSimple in the background instead.
     */
    class AsyncTaskForTranslate extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            prog.progDialog(ac);
        }
        @Override
        protected Void doInBackground(Void... params) {
            translated_str = translationSimple(srcLanguage.getLanguage(), dstLanguage.getLanguage(),string_for_translation);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            prog.hideProg();
            totextviewresult.setText(translated_str);
            totextviewresult.setSelection(totextviewresult.getText().length());
            fromedt.setSelection(fromedt.getText().length());
        }
    }
}

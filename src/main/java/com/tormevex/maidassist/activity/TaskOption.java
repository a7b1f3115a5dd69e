/*
 * Lets a user edit one existing task: it shows the task's description, category, repeat, priority
 * and alert, can translate the description, then sends an update or a delete to the server.
 * onCreate reads the task from the launching Intent, binds views in findViews, highlights the
 * current repeat and priority, fills the language and alert spinners and starts the asynchronous
 * category fetch in getFavList. onClick routes the button and toggle taps; the toggles only change
 * the selected_* fields, which doSaveSMS later copies into the request. After a successful save or
 * delete the screen waits one second, opens PlanScheduleActivity and finishes. Translation runs in
 * an AsyncTask that writes into the shared translated_str field and then back into the description
 * box.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.Allfavlist;
import com.tormevex.maidassist.ModelClass.FavouriteList;
import com.tormevex.maidassist.ModelClass.SaveSMSResponse;
import com.tormevex.maidassist.ModelClass.TaskDeleteRequest;
import com.tormevex.maidassist.ModelClass.TaskDeleteResponce;
import com.tormevex.maidassist.ModelClass.UpdateSMSRequest;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.CountryFlagSpinner;
import com.tormevex.maidassist.adapter.SimpleTextAdapter;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;
import com.tormevex.maidassist.utility.TinyDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener, so onClick tells the tapped views apart by comparing the
 * clicked View with the stored fields.
 */
public class TaskOption extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    private Typeface header, content;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private CharSequence mTitle;
    ActionBarDrawerToggle mDrawerToggle;
    Activity ac;
    LinearLayout container_toolbar;
    EditText taskde;
    TextView category;
    Button btnAlert, btn_translate;

    TextView tex_prority, tex_repeat, tex_alert;
    TextView weekly, daily, monthly, none;
    ImageView two, one, three, rpeat;

    /**
     * Values copied from the launching Intent in onCreate; getStringExtra gives null for any extra
     * that was not supplied.
     */
    String cat_name_str, cat_preor_str, cat_desc_str;
    String task_id_str, task_preority_str, task_date_str, task_time_str;
    /**
     * Starts as the Intent's "Repeat" extra; once a repeat toggle is tapped it holds "Daily",
     * "Weekly", "Monthly" or "".
     */
    String selected_repeat_id;

    /**
     * Index 0 is a prompt rather than an alert; the alert listener ignores it, so only entries
     * from index 1 on are ever sent as the alert type.
     */
    String[] alert_ary = new String[]{"Choose Alert", "At time of event ", "5 mins before", "10 mins before", "15 mins before",
            "30 mins before", "1 hour before", "2 hours before"};
    Spinner category_spinner, alert_spinner;
    /**
     * These are the values doSaveSMS sends if the user changes nothing: category "0" until the
     * spinner reports a choice, priority set in onCreate when the Intent gives "0" to "3", and
     * alert "" until a non-prompt entry is picked.
     */
    String selected_cat_id = "0", selected_preorty_id = "", selected_alert_id = "";
    private List<String> categories_name_list = new ArrayList<>();
    /**
     * Category records from the server, in the same order as the category spinner's names, so a
     * spinner position indexes straight into it; null until getFavList succeeds.
     */
    private List<Allfavlist> list = null;
    SnakeBaar snakeBaar = new SnakeBaar();
    ProgDialog prog = new ProgDialog();
    TextView text_instruction;
    Button btn_delete;
    AlertDialog alertDialog;
    /**
     * Parallel lists read from TinyDB in onCreate; the same index in each refers to one language
     * entry, which is why a country spinner position can index coutrycode.
     */
    ArrayList<String> coutryname = new ArrayList<>();
    ArrayList<String> coutrycode = new ArrayList<>();
    ArrayList<String> coutryflag = new ArrayList<>();
    ArrayList<String> coutrylang = new ArrayList<>();
    Spinner country_spinner;
    TinyDB tinydb;
    /**
     * srcLanguage is never reassigned here, so the description is always treated as English;
     * dstLanguage follows the country spinner.
     */
    private Locale srcLanguage = Locale.ENGLISH, dstLanguage = Locale.ENGLISH;
    String text;
    int pos;
    /**
     * Result of the background translation, written on the worker thread and read in onPostExecute
     * on the UI thread.
     */
    String translated_str;
    /**
     * Text that is sent onward: onClick copies the description box into it before a save or a
     * translation, and doSaveSMS sends it as the title.
     */
    String string_for_translation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_option);
        ac = this;

        // Typefaces are loaded from asset font files whose paths live in string resources;
        // initToolBar and findViews apply them, so they must be created first.
        content = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        Intent goIntent = getIntent();
        // The extras are read before findViews runs, because findViews puts cat_desc_str into the
        // description box.
        cat_name_str = goIntent.getStringExtra("Cat_Name");
        cat_preor_str = goIntent.getStringExtra("Cat_Preority");
        cat_desc_str = goIntent.getStringExtra("Cat_Desc");
        task_id_str = goIntent.getStringExtra("Task_Id");
        task_date_str = goIntent.getStringExtra("Task_Date");
        task_time_str = goIntent.getStringExtra("Task_Time");
        task_preority_str = goIntent.getStringExtra("Task_preority");
        selected_repeat_id = goIntent.getStringExtra("Repeat");

        // findViews must run before the highlighting below, since those blocks use the views it
        // binds.
        initToolBar();
        findViews();

        System.out.println(selected_repeat_id + "   hhhhhhhhhhh    " + task_preority_str);
        // String.matches tests the whole string as a regex, so "Daily" matches only exactly
        // "Daily"; any other value, such as "", leaves all three repeat labels with their layout
        // colours.
        if (selected_repeat_id.matches("Daily")) {
            daily.setBackgroundColor(getResources().getColor(R.color.appcolor));
            weekly.setBackgroundColor(getResources().getColor(R.color.white));
            monthly.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (selected_repeat_id.matches("Weekly")) {
            weekly.setBackgroundColor(getResources().getColor(R.color.appcolor));
            daily.setBackgroundColor(getResources().getColor(R.color.white));
            monthly.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (selected_repeat_id.matches("Monthly")) {
            monthly.setBackgroundColor(getResources().getColor(R.color.appcolor));
            daily.setBackgroundColor(getResources().getColor(R.color.white));
            weekly.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // Priority uses the same scheme: the chosen level gets the app colour, the other three a
        // fixed colour, and selected_preorty_id is set so an unchanged save keeps the old
        // priority. Example: the extra "2" highlights two and stores "2".
        if (task_preority_str.matches("0")) {
            none.setBackgroundColor(getResources().getColor(R.color.appcolor));
            one.setBackgroundColor(Color.parseColor("#A6AAA9"));
            two.setBackgroundColor(Color.parseColor("#A6AAA9"));
            three.setBackgroundColor(Color.parseColor("#A6AAA9"));
            selected_preorty_id = "0";
        } else if (task_preority_str.matches("1")) {
            one.setBackgroundColor(getResources().getColor(R.color.appcolor));
            none.setBackgroundColor(Color.parseColor("#A6AAA9"));
            two.setBackgroundColor(Color.parseColor("#A6AAA9"));
            three.setBackgroundColor(Color.parseColor("#A6AAA9"));
            selected_preorty_id = "1";
        } else if (task_preority_str.matches("2")) {
            two.setBackgroundColor(getResources().getColor(R.color.appcolor));
            one.setBackgroundColor(Color.parseColor("#A6AAA9"));
            none.setBackgroundColor(Color.parseColor("#A6AAA9"));
            three.setBackgroundColor(Color.parseColor("#A6AAA9"));
            selected_preorty_id = "2";
        } else if (task_preority_str.matches("3")) {
            three.setBackgroundColor(getResources().getColor(R.color.appcolor));
            one.setBackgroundColor(Color.parseColor("#A6AAA9"));
            two.setBackgroundColor(Color.parseColor("#A6AAA9"));
            none.setBackgroundColor(Color.parseColor("#A6AAA9"));
            selected_preorty_id = "3";
        }

        // The keyboard's locale is only logged; with no active subtype there is none to log.
        InputMethodSubtype subtype = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getCurrentInputMethodSubtype();
        String t = subtype == null ? "" : subtype.getLocale();
        Locale locale = new Locale(t);
        String lang = locale.getDisplayLanguage();
        System.out.println(locale + "   keyboard language   " + lang);
        tinydb = new TinyDB(ac);
        // Language lists stored in TinyDB under these keys; the name list is loaded, but only the
        // lang, flag and code lists go to the adapter.
        coutryname = tinydb.getListString("name");
        coutryflag = tinydb.getListString("flag");
        coutrycode = tinydb.getListString("code");
        coutrylang = tinydb.getListString("lang");

        TextView text_spinnerlable = (TextView) findViewById(R.id.spinnerlabel);
        text_spinnerlable.setTypeface(content);
        country_spinner = (Spinner) findViewById(R.id.Spinnerlanguage);
        CountryFlagSpinner countryflagspinner = new CountryFlagSpinner(TaskOption.this, coutrylang, coutryflag, coutrycode);
        country_spinner.setAdapter(countryflagspinner);
        country_spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                // The position picks the matching code, which Locale.forLanguageTag turns into the
                // target language; for example a code "fr" gives a Locale whose getLanguage() is
                // "fr".
                pos = i;
                dstLanguage = Locale.forLanguageTag(coutrycode.get(pos));
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        });

        SimpleTextAdapter spinnerAdapter = new SimpleTextAdapter(ac, alert_ary);
        alert_spinner.setAdapter(spinnerAdapter);

        // The request is asynchronous: the category spinner stays empty until the response
        // arrives, and its adapter and preselection are set in the callback.
        getFavList();

        category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps a spinner position to a category id through list, which shares the
                // spinner's order.
                selected_cat_id = String.valueOf(list.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        alert_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the prompt at index 0; picking it after a real alert leaves the earlier
                // alert in selected_alert_id.
                if (position > 0) {
                    selected_alert_id = alert_ary[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Left menu
        LeftMenu leftMenu = new LeftMenu();
        // LeftMenu receives the drawer views; the mDrawerToggle field is only created after this
        // call, by setupDrawerToggle.
        leftMenu.init(this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);

        setupDrawerToggle();
    }

    public void setupDrawerToggle() {
        // Both description strings are app_name; syncState sets the toggle's icon to match the
        // drawer's current open or closed state.
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced again after the restore step, so the icon matches a drawer state restored from
        // savedInstanceState.
        mDrawerToggle.syncState();
    }

    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // The built-in title is hidden; the visible heading is the separate text view styled
        // below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView title = (TextView) findViewById(R.id.applytonexttoolbartxt);
        title.setTypeface(header);
        // The navigation icon only shows a toast; it does not open the drawer.
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TaskOption.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void findViews() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.assignmessageleft_drawer);
        container_toolbar = (LinearLayout) findViewById(R.id.container_toolbar);
        taskde = (EditText) findViewById(R.id.taskde);
        category = (TextView) findViewById(R.id.category);
        tex_repeat = (TextView) findViewById(R.id.tex_repeat);
        tex_alert = (TextView) findViewById(R.id.tex_alert);
        btnAlert = (Button) findViewById(R.id.btncreatealert);
        btn_delete = (Button) findViewById(R.id.btn_delete);
        tex_prority = (TextView) findViewById(R.id.tex_prority);
        text_instruction = (TextView) findViewById(R.id.text_instruction);
        // Fills the description with the text passed in the Intent, which relies on onCreate
        // having read cat_desc_str before calling this method.
        taskde.setText(cat_desc_str);

        category_spinner = (Spinner) findViewById(R.id.category_spinner);
        alert_spinner = (Spinner) findViewById(R.id.alert_spinner);
        btn_translate = (Button) findViewById(R.id.btn_translate);

        rpeat = (ImageView) findViewById(R.id.rpeat);
        daily = (TextView) findViewById(R.id.daily);
        weekly = (TextView) findViewById(R.id.weekly);
        monthly = (TextView) findViewById(R.id.monthly);
        none = (TextView) findViewById(R.id.none);

        one = (ImageView) findViewById(R.id.one);
        two = (ImageView) findViewById(R.id.two);
        three = (ImageView) findViewById(R.id.three);

        // This local variable shadows the category field; both refer to the view with id
        // R.id.category.
        TextView category = (TextView) findViewById(R.id.category);
        category.setTypeface(content);
        tex_repeat.setTypeface(content);
        tex_alert.setTypeface(content);
        tex_prority.setTypeface(content);
        text_instruction.setTypeface(content);
        category.setTypeface(content);
        btnAlert.setTypeface(content);
        btn_delete.setTypeface(content);
        btn_translate.setTypeface(content);
        none.setTypeface(content);
        daily.setTypeface(content);
        weekly.setTypeface(content);
        monthly.setTypeface(content);

        // All eleven tappable views share this activity as their listener.
        btnAlert.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        btn_translate.setOnClickListener(this);
        none.setOnClickListener(this);
        daily.setOnClickListener(this);
        weekly.setOnClickListener(this);
        monthly.setOnClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        rpeat.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v == btnAlert) {
            // An empty description is refused before any request; otherwise the box's text is
            // copied into string_for_translation, which doSaveSMS reads as the title.
            if (!taskde.getText().toString().isEmpty()) {
                string_for_translation = taskde.getText().toString();
                doSaveSMS();
            } else {
                Toast.makeText(ac, "Instruction can not empty.", Toast.LENGTH_SHORT).show();
            }

        } else if (v == btn_delete) {
            // The dialog cannot be cancelled by back or by an outside touch, so one of its two
            // buttons must be used.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ac, R.style.dialog);

            builder.setTitle("Oops!");
            builder.setMessage("Are you sure? you want to delete this task.").setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // alertDialog is assigned by create() below, before show(), so the
                            // field is already set when either button is pressed.
                            alertDialog.dismiss();
                            doDeleteSMS();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
                            alertDialog.dismiss();
                        }
                    });

            alertDialog = builder.create();
            alertDialog.show();

        } else if (v == btn_translate) {
            string_for_translation = taskde.getText().toString();
            // Compares the two locales' string forms; with srcLanguage fixed to English,
            // translation starts only once the spinner picks a non-English code. Example: "en"
            // against "fr" differ, so AsyncTaskForGoogleTranslate runs; "en" against "en" shows
            // the snackbar instead.
            if (!String.valueOf(srcLanguage).matches(String.valueOf(dstLanguage))) {
                new AsyncTaskForGoogleTranslate().execute();
            } else {
                // Writes the box's own text back into it, so the description stays as it was.
                taskde.setText(string_for_translation);
                snakeBaar.showSnackBar(ac, "Please select lenguage.", container_toolbar);
            }

        } else if (v == rpeat) {
            // The repeat icon clears all three repeat labels, and an empty repeat value is then
            // sent on save.
            daily.setBackgroundColor(getResources().getColor(R.color.white));
            weekly.setBackgroundColor(getResources().getColor(R.color.white));
            monthly.setBackgroundColor(getResources().getColor(R.color.white));
            selected_repeat_id = "";
        } else if (v == daily) {
            daily.setBackgroundColor(getResources().getColor(R.color.appcolor));
            weekly.setBackgroundColor(getResources().getColor(R.color.white));
            monthly.setBackgroundColor(getResources().getColor(R.color.white));
            selected_repeat_id = "Daily";
        } else if (v == weekly) {
            weekly.setBackgroundColor(getResources().getColor(R.color.appcolor));
            daily.setBackgroundColor(getResources().getColor(R.color.white));
            monthly.setBackgroundColor(getResources().getColor(R.color.white));
            selected_repeat_id = "Weekly";
        } else if (v == monthly) {
            monthly.setBackgroundColor(getResources().getColor(R.color.appcolor));
            weekly.setBackgroundColor(getResources().getColor(R.color.white));
            daily.setBackgroundColor(getResources().getColor(R.color.white));
            selected_repeat_id = "Monthly";
        } else if (v == none) {
            // The priority toggles work like the startup block in onCreate: one view is
            // highlighted, the rest get the fixed colour, and the level string "0" to "3" is
            // stored for doSaveSMS.
            none.setBackgroundColor(getResources().getColor(R.color.appcolor));
            one.setBackgroundColor(Color.parseColor("#A6AAA9"));
            two.setBackgroundColor(Color.parseColor("#A6AAA9"));
            three.setBackgroundColor(Color.parseColor("#A6AAA9"));
            selected_preorty_id = "0";
        } else if (v == one) {
            one.setBackgroundColor(getResources().getColor(R.color.appcolor));
            none.setBackgroundColor(Color.parseColor("#A6AAA9"));
            two.setBackgroundColor(Color.parseColor("#A6AAA9"));
            three.setBackgroundColor(Color.parseColor("#A6AAA9"));
            selected_preorty_id = "1";
        } else if (v == two) {
            two.setBackgroundColor(getResources().getColor(R.color.appcolor));
            none.setBackgroundColor(Color.parseColor("#A6AAA9"));
            one.setBackgroundColor(Color.parseColor("#A6AAA9"));
            three.setBackgroundColor(Color.parseColor("#A6AAA9"));
            selected_preorty_id = "2";
        } else if (v == three) {
            three.setBackgroundColor(getResources().getColor(R.color.appcolor));
            none.setBackgroundColor(Color.parseColor("#A6AAA9"));
            two.setBackgroundColor(Color.parseColor("#A6AAA9"));
            one.setBackgroundColor(Color.parseColor("#A6AAA9"));
            selected_preorty_id = "3";
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The drawer toggle handles the home item first; any other item goes to the default
        // handling.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stores the title and passes it to the action bar; because initToolBar turns title
        // display off, this does not change the visible heading.
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer; only a press with the drawer closed leaves the screen,
        // with finish and the slide animation.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    public void doDeleteSMS() {

        TaskDeleteRequest taskDeleteRequest = new TaskDeleteRequest();
        // The delete request carries only the task id taken from the Intent.
        taskDeleteRequest.setId(task_id_str);

        if (new NetworkChecking(ac).isNetworkAvailable()) {
            // The progress dialog is shown only when the request is sent; its callbacks hide it.
            prog.progDialog(ac);
            MainApplication.getApiService().delete_saveed_msg("text/plain", taskDeleteRequest).enqueue(new Callback<TaskDeleteResponce>() {
                @Override
                public void onResponse(Call<TaskDeleteResponce> call, Response<TaskDeleteResponce> response) {
                    // Dismissed first, so the dialog closes on every reply whatever its outcome.
                    prog.hideProg();
                    if (response.isSuccessful()) {

                        // Only response code "12010" counts as a delete; a successful HTTP reply
                        // with any other code shows the retry message, and a non-2xx reply shows
                        // nothing beyond hiding the dialog.
                        if (response.body().getRespCode().matches("12010")) {
                            snakeBaar.showSnackBar(ac, "Successfully deleted.", container_toolbar);

                            // The one-second delay leaves the snackbar on screen before the plan
                            // screen opens and this activity finishes.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {

                                    Intent intent = new Intent(ac, PlanScheduleActivity.class);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                                }
                            }, 1000);

                        } else {
                            snakeBaar.showSnackBar(ac, "Not able to delete, please try again.", container_toolbar);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TaskDeleteResponce> call, Throwable t) {
                    prog.hideProg();
                    // Network failures are only logged; the user sees the dialog close with no
                    // message.
                    t.printStackTrace();
                }
            });
        } else {
            snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", container_toolbar);
        }
    }

    public void doSaveSMS() {

        UpdateSMSRequest updateSMSRequest = new UpdateSMSRequest();
        // Every field comes from this activity's state: the id from the Intent, the rest from the
        // spinners, the toggles and string_for_translation, which onClick sets just before calling
        // this method.
        updateSMSRequest.setId(task_id_str);
        updateSMSRequest.setCatId(selected_cat_id);
        updateSMSRequest.setTitle(string_for_translation);
        updateSMSRequest.setAlertType(selected_alert_id);
        updateSMSRequest.setRepeat(selected_repeat_id);
        updateSMSRequest.setPriority(selected_preorty_id);

        if (new NetworkChecking(ac).isNetworkAvailable()) {
            // As in delete, the progress dialog is shown only when the request is sent.
            prog.progDialog(ac);
            MainApplication.getApiService().update_saveed_msg("text/plain", updateSMSRequest).enqueue(new Callback<SaveSMSResponse>() {
                @Override
                public void onResponse(Call<SaveSMSResponse> call, Response<SaveSMSResponse> response) {
                    prog.hideProg();
                    if (response.isSuccessful()) {
                        // Success is response code "9003"; the plan screen is then opened with the
                        // task's date from the Intent as its "Date" extra.
                        if (response.body().getRespCode().matches("9003")) {
                            snakeBaar.showSnackBar(ac, "Task Updated Successfully.", container_toolbar);

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {

                                    Intent intent = new Intent(ac, PlanScheduleActivity.class);
                                    intent.putExtra("Date", task_date_str);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                                }
                            }, 1000);
                        } else {
                            snakeBaar.showSnackBar(ac, "Not able to update, please try again.", container_toolbar);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SaveSMSResponse> call, Throwable t) {
                    prog.hideProg();
                    t.printStackTrace();
                }
            });
        } else {
            snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", container_toolbar);
        }
    }

    public void getFavList() {

        if (new NetworkChecking(ac).isNetworkAvailable()) {
            // As in the save and delete paths, the dialog is shown only when the network is
            // available.
            prog.progDialog(ac);
            MainApplication.getApiService().fav_list("text/plain").enqueue(new Callback<FavouriteList>() {
                @Override
                public void onResponse(Call<FavouriteList> call, Response<FavouriteList> response) {
                    prog.hideProg();

                    if (response.isSuccessful()) {
                        if (response.body().getRespCode().matches("4003")) {
                            // list and the name list are filled in the same order, which keeps
                            // spinner positions and category ids aligned.
                            list = response.body().getAllfavlist();
                            // Names are appended to categories_name_list without clearing it
                            // first; getFavList is called once, from onCreate.
                            for (int i = 0; i < response.body().getAllfavlist().size(); i++) {
                                categories_name_list.add(response.body().getAllfavlist().get(i).getName());
                            }
                            // toArray fills the array sized to the list and returns it.
                            String[] spinner_ary = new String[categories_name_list.size()];
                            spinner_ary = categories_name_list.toArray(spinner_ary);

                            SimpleTextAdapter spinnerAdapter = new SimpleTextAdapter(ac, spinner_ary);
                            category_spinner.setAdapter(spinnerAdapter);

                            // Preselects the category whose name equals the one passed in; if
                            // several names match, the last one wins, and if none match the
                            // spinner stays on its first entry.
                            for (int j = 0; j < spinner_ary.length; j++) {
                                String myString = spinner_ary[j];
                                if (myString.equals(cat_name_str)) {
                                    category_spinner.setSelection(j);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<FavouriteList> call, Throwable t) {
                    prog.hideProg();
                    t.printStackTrace();
                }
            });
        } else {
            snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", container_toolbar);
        }
    }

    /**
     * Runs the translation call off the UI thread; onPreExecute and onPostExecute run on the UI
     * thread, so the progress dialog and the text box are only touched there.
     */
    class AsyncTaskForGoogleTranslate extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            prog.progDialog(ac);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The languages are passed as bare language codes from getLanguage(); the result goes
            // into the shared field because the task's own result type is Void.
            translated_str = com.tormevex.maidassist.translation.AsyncTaskForTranslate.translationGoogleApi(srcLanguage.getLanguage(), dstLanguage.getLanguage(), string_for_translation);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            prog.hideProg();
            // The box is overwritten with whatever came back, and a later save sends this
            // translated text.
            taskde.setText(translated_str);
        }
    }

    /**
     * Same flow as AsyncTaskForGoogleTranslate, but it calls translationSimple and checks the
     * reply before using it.
     */
    class AsyncTaskForTranslate extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            prog.progDialog(ac);
        }

        @Override
        protected Void doInBackground(Void... params) {
            translated_str = com.tormevex.maidassist.translation.AsyncTaskForTranslate.translationSimple(srcLanguage.getLanguage(), dstLanguage.getLanguage(), string_for_translation);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            prog.hideProg();
            System.out.println("jima girkund bhai gi " + translated_str);
            // The box is updated only if the reply contains neither of these two messages;
            // otherwise the original text stays.
            if (!translated_str.contains("IS AN INVALID TARGET LANGUAGE") && !translated_str.contains("PLEASE SELECT TWO DISTINCT LANGUAGES")) {
                taskde.setText(translated_str);
            }
        }

    }
}

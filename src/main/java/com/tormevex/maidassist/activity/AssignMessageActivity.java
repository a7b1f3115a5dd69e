/*
 * Builds a planner task from a form and saves it to the server. onCreate binds the views and
 * preselects no repeat and priority 0. Unless isAddTask() is true, it fills the message and
 * language from SMS_INFO, and it moves the task day to SMS_INFO/DATE when that parses. onResume
 * reads the chosen category back after the picker, while the pickers, spinner and option views
 * update the selected values and the task's date and time. doSaveTask checks the message and
 * category, sends the request, and on 5003 opens the planner on the saved day.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.SaveSMSRequest;
import com.tormevex.maidassist.ModelClass.SaveSMSResponse;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.SimpleTextAdapter;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Task form: the message (SMS_INFO/TRANS_SMS from SendSms), a category picked in
 * FavouriteListActivity and read back from SMS_INFO/CAT_ID and CAT_NAME, date, time, alert,
 * repeat and priority; saved through fav_save_msg, then the planner opens on the task's day.
 * AddTask reuses it with isAddTask() true.
 */
public class AssignMessageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Activity context used for dialogs, intents, toasts and the save callback.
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
    /**
     * The message text is trimmed before saving, so an entry of only spaces counts as empty.
     */
    EditText taskde;
    /**
     * category shows the picked name, and task_date and task_time show when in display form. All
     * three open a picker when tapped.
     */
    TextView category, task_date, task_time;
    Spinner alert_spinner;
    Button btnsave;
    /** Repeat choices, matching repeat_values by index (TaskOption's values). */
    TextView[] repeat_views;
    /**
     * Index 0 is the empty string, meaning no repeat.
     */
    String[] repeat_values = new String[]{"", "Daily", "Weekly", "Monthly"};
    /** Priority choices none, low, medium, high; the index is the priority sent. */
    TextView[] priority_views;
    /**
     * Index 0 is a placeholder and is never sent. The others are sent exactly as written,
     * including the trailing space of "At time of event ".
     */
    String[] alert_ary = new String[]{"Choose Alert", "At time of event ", "5 mins before", "10 mins before", "15 mins before",
            "30 mins before", "1 hour before", "2 hours before"};
    /**
     * These defaults are sent if the user changes nothing: no repeat, priority "0", and an empty
     * alert and language. cat_id stays empty until onResume reads a picked category.
     */
    String selected_repeat = "", selected_priority = "0", selected_alert = "", cat_id = "", language = "";
    /** Date and time of the task; starts now, or on the planner's SMS_INFO/DATE day. */
    Calendar when = Calendar.getInstance();
    /**
     * The progress dialog shown during the save call; both callback paths hide it.
     */
    ProgDialog prog = new ProgDialog();
    SnakeBaar snakeBaar = new SnakeBaar();

    /**
     * True in AddTask: empty message, no language, and the category picked with ADD_TASK.
     */
    protected boolean isAddTask() {
        // Subclasses override this; AddTask returns true.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_message);
        ac = this;
        Typeface content = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        Typeface header = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));

        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        title.setTypeface(header);
        // One layout serves both modes, and only the toolbar title text differs.
        title.setText(isAddTask() ? "Add Task" : "Assign Message");

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.assignmessageleft_drawer);
        container_toolbar = (LinearLayout) findViewById(R.id.container_toolbar);
        taskde = (EditText) findViewById(R.id.taskde);
        category = (TextView) findViewById(R.id.category);
        task_date = (TextView) findViewById(R.id.task_date);
        task_time = (TextView) findViewById(R.id.task_time);
        alert_spinner = (Spinner) findViewById(R.id.alert_spinner);
        btnsave = (Button) findViewById(R.id.btncreatealert);
        repeat_views = new TextView[]{(TextView) findViewById(R.id.repeat_none), (TextView) findViewById(R.id.daily),
                (TextView) findViewById(R.id.weekly), (TextView) findViewById(R.id.monthly)};
        priority_views = new TextView[]{(TextView) findViewById(R.id.priority_none), (TextView) findViewById(R.id.priority_low),
                (TextView) findViewById(R.id.priority_medium), (TextView) findViewById(R.id.priority_high)};
        // Category, date, time and save share one font and this activity's onClick, which tells
        // them apart by identity.
        TextView[] clickable = new TextView[]{category, task_date, task_time, btnsave};
        for (TextView v : clickable) {
            v.setTypeface(content);
            v.setOnClickListener(this);
        }
        // Each option group has exactly four views, so one loop covers both. The index lines up
        // with repeat_values and with priorities 0 to 3.
        for (int i = 0; i < 4; i++) {
            repeat_views[i].setOnClickListener(this);
            priority_views[i].setOnClickListener(this);
        }
        taskde.setTypeface(content);
        // Highlights "none" in both groups to match the starting values selected_repeat "" and
        // selected_priority "0".
        pick(repeat_views, 0);
        pick(priority_views, 0);

        SharedPreferences sms = getSharedPreferences("SMS_INFO", MODE_PRIVATE);
        // AddTask skips this, so its message starts empty and its language stays "".
        if (!isAddTask()) {
            taskde.setText(sms.getString("TRANS_SMS", ""));
            language = sms.getString("LANG", "");
        }
        // The planner's date dialog stores the chosen day as unpadded d-M-yyyy; the time stays now.
        try {
            Calendar day = Calendar.getInstance();
            // An empty or unparsable DATE throws, and the empty catch leaves when on the current
            // day.
            day.setTime(new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).parse(sms.getString("DATE", "")));
            when.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        } catch (Exception ex) {
        }
        // Shows when's date and time on the two labels before any picker is used.
        showWhen();

        alert_spinner.setAdapter(new SimpleTextAdapter(ac, alert_ary));
        // Each selection replaces selected_alert, so choosing the placeholder again clears a
        // previous alert to "".
        alert_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Choose Alert" placeholder; the text itself is sent.
                selected_alert = position > 0 ? alert_ary[position] : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        new LeftMenu().init(ac, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        // syncState puts the toolbar's drawer icon in step with the drawer state.
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    /**
     * The category picker writes SMS_INFO/CAT_ID and CAT_NAME and brings this screen back (the
     * manifest keeps the one instance), so the choice is read here and the rest of the form stays.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sms = getSharedPreferences("SMS_INFO", MODE_PRIVATE);
        // Read on every resume, so the category reflects the latest pick while the rest of the
        // form keeps its values.
        cat_id = sms.getString("CAT_ID", "");
        // An empty CAT_ID shows the prompt and leaves cat_id empty, which doSaveTask rejects.
        category.setText(cat_id.isEmpty() ? "Choose category" : sms.getString("CAT_NAME", ""));
    }

    /** Highlights views[index] and clears the others of its group. */
    void pick(TextView[] views, int index) {
        for (int i = 0; i < views.length; i++) {
            // Every view in the group is repainted, not just the old choice, so the previous index
            // never needs storing.
            views[i].setBackgroundColor(i == index ? getResources().getColor(R.color.appcolor) : Color.parseColor("#E0E0E0"));
            views[i].setTextColor(i == index ? Color.WHITE : Color.BLACK);
        }
    }

    void showWhen() {
        // These formats use the device locale and 12-hour time for display only; doSaveTask
        // formats its own values for sending.
        task_date.setText(new SimpleDateFormat("dd-MMM-yyyy").format(when.getTime()));
        task_time.setText(new SimpleDateFormat("hh:mm aa").format(when.getTime()));
    }

    @Override
    public void onClick(View v) {
        if (v == category) {
            Intent intent = new Intent(ac, FavouriteListActivity.class);
            // Exactly one of the two extras is true, both set from isAddTask().
            intent.putExtra("ASSIGN", !isAddTask());
            intent.putExtra("ADD_TASK", isAddTask());
            // No result is awaited; the choice comes back through SMS_INFO and is read in
            // onResume.
            startActivity(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } else if (v == task_date) {
            new DatePickerDialog(ac, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // The picker's month is zero-based like Calendar's, so it is stored as given.
                    // Hour and minute stay as they were.
                    when.set(year, month, day);
                    showWhen();
                }
            }, when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == task_time) {
            new TimePickerDialog(ac, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute) {
                    // HOUR_OF_DAY takes the picker's 24-hour value even though the dialog shows
                    // 12-hour time. Seconds are left alone and never sent.
                    when.set(Calendar.HOUR_OF_DAY, hour);
                    when.set(Calendar.MINUTE, minute);
                    showWhen();
                }
            }, when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE), false).show();
        } else if (v == btnsave) {
            doSaveTask();
        } else {
            // Any other click is one of the eight option views; the loop finds its group and
            // index.
            for (int i = 0; i < 4; i++) {
                if (v == repeat_views[i]) {
                    pick(repeat_views, i);
                    selected_repeat = repeat_values[i];
                } else if (v == priority_views[i]) {
                    pick(priority_views, i);
                    // The priority is the index as text, from "0" to "3".
                    selected_priority = String.valueOf(i);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            // Back first closes an open drawer, and only then leaves the screen with the slide
            // animation.
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    /**
     * Needs a message and a category, then sends the task with
     * the date as yyyy-MM-dd and the time as HH:mm:ss, the formats the planner lists by.
     */
    public void doSaveTask() {
        // If nobody is signed in, an empty user id is sent as is.
        String user = getSharedPreferences("LOGIN_INFO", MODE_PRIVATE).getString("USERID", "");
        String msg = taskde.getText().toString().trim();
        // The checks run in order (message, category, network), and only the first failure is
        // shown.
        if (msg.isEmpty()) {
            snakeBaar.showSnackBar(ac, "Instruction can not empty.", container_toolbar);
        } else if (cat_id.isEmpty()) {
            snakeBaar.showSnackBar(ac, "Please select category.", container_toolbar);
        } else if (!new NetworkChecking(ac).isNetworkAvailable()) {
            snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", container_toolbar);
        } else {
            // final so the callback can pass the same day to the planner. ENGLISH keeps the digits
            // ASCII whatever the device locale.
            final String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(when.getTime());
            SaveSMSRequest request = new SaveSMSRequest();
            request.setUserId(user);
            request.setCategoryId(cat_id);
            request.setListMsg(msg);
            request.setLanguage(language);
            request.setDate(date);
            // Seconds are always written as 00; for example, 2:05 PM becomes 14:05:00.
            request.setTime(new SimpleDateFormat("HH:mm:00", Locale.ENGLISH).format(when.getTime()));
            request.setAlertType(selected_alert);
            request.setRepeat(selected_repeat);
            request.setPriority(selected_priority);
            // The progress dialog appears only once the form is valid and the network is
            // available.
            prog.progDialog(ac);
            MainApplication.getApiService().fav_save_msg("text/plain", request).enqueue(new Callback<SaveSMSResponse>() {
                @Override
                public void onResponse(Call<SaveSMSResponse> call, Response<SaveSMSResponse> response) {
                    prog.hideProg();
                    if (response.isSuccessful()) {
                        // With a plain numeric pattern, matches is an exact comparison with 5003.
                        if (response.body().getRespCode().matches("5003")) {
                            Toast.makeText(ac, "Task saved successfully.", Toast.LENGTH_SHORT).show();
                            // The planner opens on the task's day (its "Date" extra is yyyy-MM-dd).
                            Intent intent = new Intent(ac, PlanScheduleActivity.class);
                            intent.putExtra("Date", date);
                            // CLEAR_TOP removes screens above an existing planner, so this form
                            // and the category picker do not stay behind it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        } else {
                            // Any other code gets a generic retry message, not the server's text;
                            // a non-2xx reply shows nothing.
                            snakeBaar.showSnackBar(ac, "Not able to save, please try again.", container_toolbar);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SaveSMSResponse> call, Throwable t) {
                    prog.hideProg();
                    // Every failure, timeouts included, is reported as no connection.
                    snakeBaar.showSnackBar(ac, "NO INTERNET CONNECTION", container_toolbar);
                }
            });
        }
    }
}

/*
 * Shows the logged-in user's planned tasks for one chosen day and lets the user send that day's
 * list through a generic share, an email or an SMS. A day is chosen on the horizontal date strip
 * (onDateSelected) or in a date dialog (datePickerListener). Both paths store the day in the
 * selt_* fields, format it as yyyy-MM-dd, call doGetSMS and set the date label. doGetSMS posts the
 * day and the stored user id, then fills listclean and the recycler adapter from the reply. The
 * three send buttons build their text only from listclean, so they have content only after a
 * successful fetch. get_count_of_days turns a calendar date into a day offset from today, which
 * moves the strip to that day. An optional "Date" extra preselects a day when the screen opens.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.tormevex.maidassist.ModelClass.ListMsg;
import com.tormevex.maidassist.ModelClass.PlanSchduleSMSRequest;
import com.tormevex.maidassist.ModelClass.PlanSchduleSMSResponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.PlanScheduleItemAdapter;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanScheduleActivity extends AppCompatActivity implements DatePickerListener {
    Context context;

    Activity ac;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mTitle;
    LinearLayout content_frame;
    Toolbar toolbar;
    TextView txt_select_lang, plan_and_Schedulertoolbartxt;
    TextView selected_date;
    RecyclerView recyclerView;
    Button  btnshare,sms_btn,add_task,email_btn;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    HorizontalPicker picker;
    /**
     * One request object is shared by every fetch; each doGetSMS call overwrites its date, and
     * onResponse compares against that date to spot replies for an older pick.
     */
    PlanSchduleSMSRequest plansmsRequest = new PlanSchduleSMSRequest();
    ProgDialog prog = new ProgDialog();
    SnakeBaar snakeBaar = new SnakeBaar();
    /**
     * Scratch values for the dialog and the day-offset strings; the month here is 0-based, as
     * Calendar gives it.
     */
    private int mYear, mMonth, mDay;
    /**
     * Null until the first successful reply arrives; doGetSMS empties it before each fetch, and
     * each accepted reply replaces it.
     */
    private List<ListMsg> listclean = null;
    String selectd_date = "";
    /**
     * Last chosen day, with the month 1-based as Joda gives it; selt_day keeps the int default 0
     * until a day is chosen or read from the extra.
     */
    int selt_day, selt_mon, selt_year;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plan_schedule);

        ac = this;
        selected_date = (TextView) findViewById(R.id.selected_date);

        content_frame=(LinearLayout) findViewById(R.id.content_frame);

        Typeface hdng_fonts = Typeface.createFromAsset(getAssets(),getResources().getString(R.string.font_file_hading));

        plan_and_Schedulertoolbartxt=(TextView)findViewById(R.id.applytonexttoolbartxt);
        plan_and_Schedulertoolbartxt.setTypeface(hdng_fonts);
        Typeface txt_fonts = Typeface.createFromAsset(getAssets(),getResources().getString(R.string.font_file_content));
        selected_date.setTypeface(txt_fonts);
        add_task=(Button)findViewById(R.id.add_task);
        add_task.setTypeface(txt_fonts);
        btnshare=(Button)findViewById(R.id.btnshare);
        sms_btn=(Button)findViewById(R.id.sms_btn);
        sms_btn.setTypeface(txt_fonts);
        btnshare.setTypeface(txt_fonts);
        email_btn=(Button)findViewById(R.id.email_btn);
        email_btn.setTypeface(txt_fonts);

        selected_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // With no day chosen yet, the dialog opens on today; otherwise it opens on the
                // last chosen day, with the month moved back to Calendar's 0-based count (March,
                // stored as 3, becomes 2).
                if (selt_day == 0) {

                    // Process to get Current Date
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                }
                else {
                    mYear=selt_year;
                    mMonth=selt_mon-1;
                    mDay=selt_day;
                }



                DatePickerDialog dailog = new DatePickerDialog(ac,
                        datePickerListener,
                        mYear,
                        mMonth,
                        mDay);

                dailog.show();


            }
        });

        picker = (HorizontalPicker) this.findViewById(R.id.datePicker);
        // Picks made on the strip reach onDateSelected through this activity's DatePickerListener;
        // the strip spans 365 days.
        picker.setListener(PlanScheduleActivity.this)
                .setDays(365)
                .setOffset(7)
                .init();


        // Starts the strip on today before any "Date" extra is applied.
        picker.setDate(new DateTime());


        Date myDate=new Date();
        myDate.setMonth(selt_mon);
        myDate.setYear(selt_year);
        myDate.setDate(selt_day);
        picker.setDate(new DateTime());

        try{
            // The extra must be year, month and day joined by hyphens, e.g. "2024-3-7" gives 2024,
            // 3 and 7. With no extra, getStringExtra gives null and isEmpty throws; a value with
            // fewer than three parts also throws. Both cases are swallowed by the empty catch, and
            // the strip stays on today.
            selectd_date=getIntent().getStringExtra("Date");
            if(!(selectd_date.isEmpty())){
                System.out.println("gggggggggggg   "+selectd_date);
                String data[]=selectd_date.split("-");

                selt_year = Integer.parseInt(data[0]);
                selt_mon = Integer.parseInt(data[1]);
                selt_day = Integer.parseInt(data[2]);

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                String current_date=mDay+"/"+mMonth+"/"+mYear;
                String select_date=selt_day+"/"+selt_mon+"/"+selt_year;

                // The returned string is a whole-day offset from today; the strip is moved that
                // many days forward from now.
                String count_of_days=   get_count_of_days(current_date,select_date);

                picker.setDate(new DateTime().plusDays(Integer.parseInt(count_of_days)));

            }

        }catch(Exception ex){

        }


        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // Before the first reply listclean is null, so a tap lands in the catch below
                    // and shows "Can not share"; an empty list shows the "No message found" text
                    // instead.
                    if(listclean.size()>0) {

                        StringBuilder sb = new StringBuilder(100000);
                        sb.append("");


                        String subject = "<MAID ASSIST> " + selected_date.getText().toString();

                        List<String> msgList = new ArrayList<String>();
                        String AmPm = "";

                        for (int i = 0; i < listclean.size(); i++) {

                            ListMsg listdata = listclean.get(i);
                            String eventTime = listdata.getTime();

                            SimpleDateFormat sdf = null;
                            SimpleDateFormat sdf1 = null;
                            Date d = null;
                            // The tasks' times are on the 24-hour clock, as the list rows read them.
                            sdf = new SimpleDateFormat("HH:mm:ss");
                            // For example, "14:30:00" parses and is reformatted as "02:30 PM"; the
                            // AM/PM marker follows the default locale.
                            sdf1 = new SimpleDateFormat("hh:mm aa");

                            try {
                                // AmPm is declared outside the loop, so a row whose time fails to
                                // parse reuses the previous row's time text, or an empty string if
                                // it is the first row.
                                d = sdf.parse(eventTime);

                                AmPm = sdf1.format(d);
                            } catch (ParseException e) {
                            }


                            // Each entry is the time and title on one line, then the description,
                            // then a blank line.
                            msgList.add(AmPm + " -" + listdata.getTitle() + "\n" + listdata.getDescription() + "\n\n");

                        }

                        for (int j = 0; j < msgList.size(); j++) {
                            sb.append(msgList.get(j));
                            String n = "".concat(msgList.get(j));
                            System.out.println("gsdgsag    " + sb);

                        }
                        // ACTION_SEND with text/plain lets the system offer any app that accepts
                        // plain text. The single empty address leaves the recipient for the user
                        // to fill in.
                        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString());

                        emailIntent.setType("text/plain");

                        // There is no chooser. If no app handles the intent, startActivity throws
                        // and the outer catch shows "Can not share".
                        startActivity( emailIntent);



                    }
                    else{
                        snakeBaar.showSnackBar(ac,"No message found to share",content_frame);
                    }
                }catch (Exception ex){
                    snakeBaar.showSnackBar(ac,"Can not share",content_frame);
                }

            }
        });

        email_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if(listclean.size()>0) {

                        StringBuilder sb = new StringBuilder(100000);
                        sb.append("");


                        String subject = "<MAID ASSIST> " + selected_date.getText().toString();

                        List<String> msgList = new ArrayList<String>();
                        String AmPm = "";

                        for (int i = 0; i < listclean.size(); i++) {

                            ListMsg listdata = listclean.get(i);
                            String eventTime = listdata.getTime();

                            SimpleDateFormat sdf = null;
                            SimpleDateFormat sdf1 = null;
                            Date d = null;
                            sdf = new SimpleDateFormat("HH:mm:ss");
                            sdf1 = new SimpleDateFormat("hh:mm aa");

                            try {
                                d = sdf.parse(eventTime);

                                AmPm = sdf1.format(d);
                            } catch (ParseException e) {
                            }


                            // The email text uses " - " between time and title, where share and
                            // SMS use " -".
                            msgList.add(AmPm + " - " + listdata.getTitle() + "\n" + listdata.getDescription() + "\n\n");

                        }

                        for (int j = 0; j < msgList.size(); j++) {
                            sb.append(msgList.get(j));
                            String n = "".concat(msgList.get(j));
                            System.out.println("gsdgsag    " + sb);

                        }
                        try {
                            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString());

//need this to prompts email client only
                            emailIntent.setType("message/rfc822");
                            // The intent is limited to the single package named here. If that app
                            // is missing, startActivity throws, the inner empty catch swallows it,
                            // and the tap does nothing.
                            emailIntent.setPackage("com.google.android.gm");
                            startActivity(emailIntent);
                        }catch(Exception ex){

                        }



                    }
                    else{
                        snakeBaar.showSnackBar(ac,"No message found to email",content_frame);
                    }
                }catch (Exception ex){
                    snakeBaar.showSnackBar(ac,"Can not email",content_frame);
                }
            }
        });
        sms_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (listclean.size() > 0) {

                        StringBuilder sb = new StringBuilder(100000);

                        // An SMS has no subject, so the date header becomes the first line of the
                        // body, ahead of the entries.
                        String strmsg = "<MAID ASSIST> " + selected_date.getText().toString() + "\n";

                        sb.append(strmsg);


                        List<String> msgList = new ArrayList<String>();
                        String AmPm = "";

                        for (int i = 0; i < listclean.size(); i++) {

                            ListMsg listdata = listclean.get(i);
                            String eventTime = listdata.getTime();

                            SimpleDateFormat sdf = null;
                            SimpleDateFormat sdf1 = null;
                            Date d = null;
                            sdf = new SimpleDateFormat("HH:mm:ss");
                            sdf1 = new SimpleDateFormat("hh:mm aa");

                            try {
                                d = sdf.parse(eventTime);

                                AmPm = sdf1.format(d);
                            } catch (ParseException e) {
                            }


                            msgList.add(AmPm + " -" + listdata.getTitle() + "\n" + listdata.getDescription() + "\n\n");

                        }

                        for (int j = 0; j < msgList.size(); j++) {
                            sb.append(msgList.get(j));
                            String n = strmsg.concat(msgList.get(j));
                            System.out.println("gsdgsag    " + sb);

                        }
                        Uri uri = Uri.parse("tel:");
                        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.putExtra("address", "");
                        // Messaging apps read the "address" and "sms_body" extras to prefill the
                        // recipient and text. The recipient is left empty for the user.
                        intent.putExtra("sms_body", sb.toString());
                        intent.setType("vnd.android-dir/mms-sms");
                        startActivity(intent);
                    }
                    else{
                        snakeBaar.showSnackBar(ac,"No message found to sms",content_frame);
                    }
                }catch (Exception ex){
                    snakeBaar.showSnackBar(ac,"Can not sms",content_frame);
                }
            }
        });

        // This must run before LeftMenu.init and setupDrawerToggle, because both take the toolbar
        // field it assigns.
        initToolBar();

        mDrawerLayout=(DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList=(ListView)findViewById(R.id.plan_and_Schedulerleft_drawer);


        recyclerView=(RecyclerView) findViewById(R.id.recycler_view_plan_sechdule);

        // A one-column grid lays the task rows out as a plain vertical list.
        recyclerViewLayoutManager = new GridLayoutManager(context,1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        add_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(getApplicationContext(),AddTask.class);
                startActivity(in);
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
            }
        });


        //-------------------------------Left navigation code-------------------//

        LeftMenu left_menu = new LeftMenu();
        // mDrawerToggle is still unassigned at this call. The toggle used by onPostCreate and
        // onOptionsItemSelected is the one setupDrawerToggle builds on the next line.
        left_menu.init(PlanScheduleActivity.this, mDrawerLayout, toolbar, mDrawerList,mDrawerToggle);

        setupDrawerToggle();
    }

    //-----------------------------------------------Navigation--------------------//

    public void setupDrawerToggle(){
        // Both accessibility descriptions, for opening and closing the drawer, use the app name
        // string.
        mDrawerToggle = new ActionBarDrawerToggle(ac,mDrawerLayout, toolbar,R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    //------------------------------Initialise tool bar-------------//


    public void initToolBar(){
        toolbar = (Toolbar)findViewById(R.id.Applytonexttoolbar);

        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // The heading comes from the custom TextView inside the toolbar, so the action bar's own
        // title is hidden; text passed to setTitle is stored but not shown while this stays off.
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // This is the same view id as the heading styled in onCreate, looked up inside the
        // toolbar.
        txt_select_lang=(TextView)toolbar.findViewById(R.id.applytonexttoolbartxt);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle consumes taps on the toolbar's drawer icon and opens or closes the drawer.
        if (mDrawerToggle.onOptionsItemSelected(item))
          {
            return true;
        }
            // Handle action buttons
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    //--------------------------------back press-----------//

    public void onBackPressed() {

        // Back first closes an open drawer. Only when the drawer is closed does it leave the
        // screen, using the same slide animations as the jump to AddTask.
        if(mDrawerLayout.isDrawerOpen(Gravity.START))
        {
            mDrawerLayout.closeDrawer(Gravity.START);
        }

        else
        {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

            finish();


        }

    }


    /**
     * Expects the day as yyyy-MM-dd. Both callers pass a zero-padded value such as "2024-03-07",
     * because the reply is matched against this exact string.
     */
    public void doGetSMS(String date){

        NetworkChecking nw = new NetworkChecking(this);
        // The shown list is emptied before the fetch so the old day's tasks are not displayed
        // under the new label. The try covers the first call, when listclean is still null.
        try {
            listclean.clear();
            recyclerView.setAdapter(null);
        }catch(Exception ex){

        }
        System.out.println("fdsdfsfsfdf     "+date);
        if(nw.isNetworkAvailable()){

            SharedPreferences prf = getApplicationContext().getSharedPreferences("LOGIN_INFO", MODE_PRIVATE);
            // The user id comes from the LOGIN_INFO preferences; an empty string is sent if none
            // was saved.
            String str_userid = prf.getString("USERID", "");

            plansmsRequest.setDate(date);
            plansmsRequest.setUserId(str_userid);

            // The progress dialog shown here is hidden in both callbacks, whatever the outcome.
            prog.progDialog(ac);

            MainApplication.getApiService().fav_list_msg("text/plain",plansmsRequest).enqueue(new Callback<PlanSchduleSMSResponce>() {
                @Override
                public void onResponse(Call<PlanSchduleSMSResponce> call, Response<PlanSchduleSMSResponce> response) {
                    prog.hideProg();
                    // Only the answer for the day asked last fills the list, the day the label names.
                    if(response.isSuccessful() && date.equals(plansmsRequest.getDate())){
                        // Only this reply code fills the list. matches() with plain digits acts
                        // like equals. Any other code, or an HTTP error status, leaves the list
                        // empty and shows no message.
                        if(response.body().getRespCode().matches("4003")){

                            listclean = response.body().getListMsg() ;
                            PlanScheduleItemAdapter adapter=new PlanScheduleItemAdapter(ac, listclean);
                            recyclerView.setAdapter(adapter);

                        }

                    }
                }

                @Override
                public void onFailure(Call<PlanSchduleSMSResponce> call, Throwable t) {
                    // Retrofit reports only transport or conversion failures here; error statuses
                    // arrive in onResponse instead.
                    prog.hideProg();
                    t.printStackTrace();
                    snakeBaar.showSnackBar(ac,"on error...",content_frame);
                }
            });
        }else{
            snakeBaar.showSnackBar(ac,"NO INTERNET CONNECTION",content_frame);
        }

    }

    @Override
    public void onDateSelected(DateTime dateSelected) {
        Log.i("HorizontalPicker", "Fecha seleccionada=" + dateSelected.toString());

        // Joda months are 1-based and are stored as they are; the dialog subtracts one when it
        // opens.
        selt_day=dateSelected.getDayOfMonth();
        selt_mon=dateSelected.getMonthOfYear();
        selt_year=dateSelected.getYear();


        // For 7 March 2024 this builds "2024-3-7". The yyyy-MM-dd parse accepts the single digits,
        // and the reformat gives "2024-03-07" for the request and "07-Mar-2024" for the label;
        // month names follow the default locale.
        String date = dateSelected.getYear()+"-"+dateSelected.getMonthOfYear()+"-"+dateSelected.getDayOfMonth();

        try {

            Date dt = new SimpleDateFormat("yyyy-MM-dd").parse(date);

            SimpleDateFormat sdfs = new SimpleDateFormat("dd-MMM-yyyy");
            String dt1 = sdfs.format(dt);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dt11 = sdf.format(dt);
            doGetSMS(dt11);
            System.out.println("fsfsdfsf "+dt1);
            selected_date.setText(dt1);
        }catch(Exception ex){

            System.out.println("ffasfasfa_exption     "+ex);

        }





    }



    /**
     * Handles a day picked in the dialog. It moves the strip, fetches and labels that day, then
     * saves it to preferences.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {


            // Process to get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            String current_date=mDay+"/"+mMonth+"/"+mYear;

            int month=selectedMonth;
            // DatePicker months are 0-based, so March arrives as 2 and becomes 3.
            month=month+1;

            String select_date=selectedDay+"/"+month+"/"+selectedYear;

              String date=selectedYear+"-"+month+"-"+selectedDay;

            // If today is 1 March and 8 March is picked, this gives "7", and the strip moves to
            // today plus 7 days.
            String count_of_days=   get_count_of_days(current_date,select_date);

            picker.setDate(new DateTime().plusDays(Integer.parseInt(count_of_days)));

            try {

                Date dt = new SimpleDateFormat("yyyy-MM-dd").parse(date);

                SimpleDateFormat sdfs = new SimpleDateFormat("dd-MMM-yyyy");
                String dt1 = sdfs.format(dt);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dt11 = sdf.format(dt);
                doGetSMS(dt11);
                System.out.println("fsfsdfsf "+dt1);
                selected_date.setText(dt1);
            }catch(Exception ex){

                System.out.println("ffasfasfa_exption     "+ex);

            }

            SharedPreferences.Editor et= getSharedPreferences("SMS_INFO", MODE_PRIVATE)
                    .edit();
            // Saved as day-month-year without padding, e.g. "8-3-2024". This differs from both the
            // request format and the "Date" extra format. commit writes the preference
            // synchronously.
            et.putString("DATE", selectedDay + "-" + month + "-" + selectedYear);
            et.commit();

        }
    };

    /**
     * Parses two dd/MM/yyyy strings and returns, as a string, the whole number of days from the
     * later of Date1 and today to Date2. The result is negative when Date2 is earlier, and null
     * when either string fails to parse. Callers turn the result back into an int with
     * Integer.parseInt.
     */
    public String get_count_of_days(String Date1, String Date2) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd/MM/yyyy", Locale.getDefault());
        Date date1 = null;
        Date date2 = null;
        try {

            date1 = dateFormat.parse(Date1);
            date2 = dateFormat.parse(Date2);

            // Formatting and reparsing drops the time of day, which leaves today at midnight for
            // the comparison below.
            Date cur_date = dateFormat.parse(dateFormat.format(new Date()));

            Calendar calendar = Calendar.getInstance();
            int date = 0;
            int month = 0;
            int year = 0;
            // Date1 is used only when it is strictly after today. A Date1 equal to today, or
            // earlier, counts from today instead.
            if(date1.after(cur_date)){

                calendar.setTime(date1);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                date = calendar.get(Calendar.DATE);

            }
            else{

                calendar.setTime(cur_date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                date = calendar.get(Calendar.DATE);

            }

            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date2);
            int mYear1 = cal1.get(Calendar.YEAR);
            int mMonth1 = cal1.get(Calendar.MONTH);
            int mDay1 = cal1.get(Calendar.DATE);

            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            //call clear because compare year,month,date in two calendar object.

            startCal.clear();
            // clear() removes the time of day that getInstance carries, so both calendars sit at
            // midnight. The two then differ only by whole days plus any daylight-saving shift.
            startCal.set(year, month, date);

            endCal.clear();
            endCal.set(mYear1, mMonth1, mDay1);

            long milis1 = startCal.getTimeInMillis();
            long milis2 = endCal.getTimeInMillis();

            // Both calendars use the default time zone. A span that crosses a daylight-saving
            // change is an hour short or long, so the count is rounded to whole days.
            float diff = milis2 - milis1;

            // One day is 86,400,000 ms. At spans of about a year, a float keeps roughly two
            // seconds of precision, which the rounding to whole days absorbs.
            float one_day = 24 * 60 * 60 * 1000;

            // Rounding means 6.96 days becomes 7.
            int value = Math.round(diff/one_day);

            // Returned as text because both callers hand it straight to Integer.parseInt.
            return "" + value;
        }

        catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }


           }

/*
 * Shows a work application form for one of four countries, picked by the "position" extra, which
 * sets the flag image, the localized string array that labels the screen, and the country name
 * sent to the server. An inner adapter lists four yes/no rows whose checkboxes write the
 * activity's shared row1 to row4 fields. The button runs onClick, which checks name, contact and
 * message, reads the user id from the "LOGIN_INFO" preferences and, when a network is available,
 * sends a WorkApplyRequest through Retrofit asynchronously. testArray must be set before
 * initToolBar runs and before rows bind, since both index it.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.WorkApplyRequest;
import com.tormevex.maidassist.ModelClass.WorkApplyResponse;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class ApplytoWork_To_Next_Activity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar Applytonexttoolbar;
    LayoutInflater inflater = null;
    ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerList;
    private DrawerLayout mDrawerLayout;
    /**
     * Lookup table for the country sent with the request; onCreate maps positions 0 to 3 to
     * entries 3, 0, 1 and 2.
     */
    String country[] = {"Indonesia", "Myanmar-Burmese", "India-Mizo", "Philippines-Tagalog", "Cambodia"};
    TextView msglabel;
    private Toolbar toolbar;
    private String user_name;
    private Typeface content, header;
    private ProgDialog progDialog;
    String msg, mob;
    NetworkChecking networkChecking;
    private ImageView applytoneximg;
    int position;
    String text;
    RecyclerView applytowork_recyler;
    Intent intent;
    ApplyRecylerView apply_recyler_view;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Row labels for the adapter, filled with testArray[6] to testArray[9] in onCreate, so its
     * size of four is the adapter's item count.
     */
    List<String> lang = new ArrayList<String>();
    private LinearLayout AddTaskopendatepicker;
    private EditText editText;
    private String title;
    private EditText edtsubmitenqname;
    private EditText applytonextcontact;
    private LinearLayout applytonextName;
    private TextView applytonexttoolbartxt;
    private TextView applytonextedt1;
    private ListView applytonextleftDrawer;
    private DrawerLayout drawerLayoutHome;
    private RelativeLayout ll;
    private RecyclerView applytoworkRecyler;
    Activity ac;
    Button button;
    String user_id;
    SharedPreferences pref1;
    Context context;
    String countrygo;
    /**
     * Localized labels chosen by position: 0 toolbar title, 1 heading text, 2 name label, 3
     * contact label, 4 and 5 the yes and no captions, 6 to 9 row labels, 10 button text, 11
     * message label.
     */
    String[] testArray;
    SnakeBaar snakeBaar;
    private Locale local;
    private Locale srcLanguage = Locale.ENGLISH;
    private Locale dstLanguage = Locale.ENGLISH;
    /**
     * Answers of the four rows, written by the adapter's checkbox listeners; a row never answered
     * stays false and is sent as "false".
     */
    Boolean row1 = false;
    Boolean row2 = false;
    Boolean row3 = false;
    Boolean row4 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applytoworkto_next);
        ac = this;
        try {
            context = this;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fonts are created before findViews because findViews applies them to the views it binds.
        content = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        findViews();
        snakeBaar = new SnakeBaar();
        intent = getIntent();
        position = intent.getIntExtra("position", 0);
        text = intent.getStringExtra("text").toString();
        // Only positions 0 to 3 set testArray, and every later step indexes it.
        if (position == 0) {
            // The country name sent with the request is the row's own entry of the country table,
            // whose order differs from the rows'.
            countrygo = country[3];
            applytoneximg.setImageResource(R.drawable.philippines_flag);
            testArray = getResources().getStringArray(R.array.philipins);
        } else if (position == 1) {
            countrygo = country[0];
            applytoneximg.setImageResource(R.drawable.indonesia_flag);
            testArray = getResources().getStringArray(R.array.indo);
        } else if (position == 2) {
            countrygo = country[1];
            applytoneximg.setImageResource(R.drawable.cambodia_flag);
            testArray = getResources().getStringArray(R.array.Myanmar_burmese);
        } else if (position == 3) {
            countrygo = country[2];
            applytoneximg.setImageResource(R.drawable.india_flag);
            testArray = getResources().getStringArray(R.array.hindi);
        }

        // Work categories shown as yes/no rows in the list
        lang.add(testArray[6]);
        lang.add(testArray[7]);
        lang.add(testArray[8]);
        lang.add(testArray[9]);

        // A grid of one span lays the rows out as a single vertical column.
        applytowork_recyler = (RecyclerView) findViewById(R.id.applytowork_recyler);
        recyclerViewLayoutManager = new GridLayoutManager(context, 1);
        applytowork_recyler.setLayoutManager(recyclerViewLayoutManager);
        apply_recyler_view = new ApplyRecylerView((Activity) ApplytoWork_To_Next_Activity.this.context);
        applytowork_recyler.setAdapter(apply_recyler_view);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.applytonextleft_drawer);
        // initToolBar reads testArray[0], so it has to come after the position branch above.
        initToolBar();
        networkChecking = new NetworkChecking(ac);
        progDialog = new ProgDialog();
        LeftMenu init = new LeftMenu();
        init.init(this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        // Builds the toggle that ties the drawer to this activity's toolbar and syncs its icon.
        setupDrawerToggle();

        TextView namelabel1 = (TextView) findViewById(R.id.namelabel1);
        namelabel1.setTypeface(content);

        TextView contactlabel1 = (TextView) findViewById(R.id.contactlabel1);
        contactlabel1.setTypeface(content);
        button = (Button) findViewById(R.id.button);

        applytonextedt1.setText(testArray[1]);
        namelabel1.setText(testArray[2]);
        contactlabel1.setText(testArray[3]);
        msglabel.setText(testArray[11]);
        button.setText(testArray[10]);

        button.setOnClickListener(this);

    }

    public void setupDrawerToggle() {
        // The app name string is passed as both the open and the close description.
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        //This is necessary to change the icon of the Drawer Toggle upon state change.
        mDrawerToggle.syncState();
    }


    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        intent = getIntent();
        title = intent.getStringExtra("text").toString();
        TextView title1 = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
        title1.setTypeface(header);
        // The toolbar title comes from the localized array, not from the "text" extra read above.
        title1.setText(testArray[0]);
    }

    /**
     * Copies the current configuration, sets the given language code on the copy and builds a
     * context from it, so the string id resolves in that language without changing this activity's
     * own locale.
     */
    public static String getStringByLocal(Activity context, int id, String locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(locale));
        Context context1 = context.createConfigurationContext(configuration);
        return context1.getResources().getString(id);
    }

    @Override
    public void onBackPressed() {
        // If the drawer is open, back will close the drawer.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            // After the default back handling, finish closes this screen and
            // overridePendingTransition plays the left_to_right and right_to_left animations for
            // leaving it.
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

        }
    }

    /**
     * Binds the form's views and gives the text views and edit fields the content or header font;
     * the toolbar and list views bound here are the same views onCreate looks up again.
     */
    private void findViews() {
        Applytonexttoolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        applytonexttoolbartxt = (TextView) findViewById(R.id.applytonexttoolbartxt);
        applytonexttoolbartxt.setTypeface(header);
        drawerLayoutHome = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        ll = (RelativeLayout) findViewById(R.id.homedrawer_layout);
        applytoneximg = (ImageView) findViewById(R.id.applytoneximg);
        applytonextedt1 = (TextView) findViewById(R.id.applytonextedt1);
        applytonextedt1.setTypeface(content);
        AddTaskopendatepicker = (LinearLayout) findViewById(R.id.AddTaskopendatepicker);
        edtsubmitenqname = (EditText) findViewById(R.id.edtsubmitenqname);
        edtsubmitenqname.setTypeface(content);
        applytonextName = (LinearLayout) findViewById(R.id.applytonextName);
        applytonextcontact = (EditText) findViewById(R.id.applytonextcontact);
        applytonextcontact.setTypeface(content);
        msglabel = (TextView) findViewById(R.id.msglabel);
        msglabel.setTypeface(content);
        applytoworkRecyler = (RecyclerView) findViewById(R.id.applytowork_recyler);
        editText = (EditText) findViewById(R.id.editText);
        editText.setTypeface(content);
        applytonextleftDrawer = (ListView) findViewById(R.id.applytonextleft_drawer);
    }
    /**
     * Only the submit button is registered with this listener. Name, contact and message are
     * trimmed, so input of only spaces counts as empty; they are checked in that order and the
     * first empty one shows a snackbar on the root layout and stops the submit. Example: a blank
     * name and a blank contact show only the name message.
     */
    @Override
    public void onClick(View view) {
        user_name = edtsubmitenqname.getText().toString().trim();
        mob = applytonextcontact.getText().toString().trim();
        msg = editText.getText().toString().trim();
        pref1 = getApplicationContext().getSharedPreferences("LOGIN_INFO", MODE_PRIVATE);
        // The user id falls back to an empty string when no login has been saved, and it is sent
        // as is.
        user_id = pref1.getString("USERID", "");
        if (user_name.equals("")) {
            snakeBaar.showSnackBar(ac, "User Name can not be Empty", ll);
        } else if (mob.equals("")) {
            snakeBaar.showSnackBar(ac, "Contact number can not be Empty", ll);
        } else if (msg.equals("")) {
            snakeBaar.showSnackBar(ac, " please  write any Message ", ll);
        } else {
            Toast.makeText(ac, user_id+user_name+mob+msg, Toast.LENGTH_LONG).show();
            Toast.makeText(ac, ""+row1+row2+row3+row4+countrygo, Toast.LENGTH_SHORT).show();
            // When no network is available nothing is sent and no message is shown.
            if (networkChecking.isNetworkAvailable()) {
                WorkApplyRequest ApplyRequest = new WorkApplyRequest();
               ApplyRequest.setContactNo(mob);
               ApplyRequest.setCountry(countrygo);
               ApplyRequest.setMsg(msg);
               ApplyRequest.setUserId(user_id);
               ApplyRequest.setName(user_name);
               // Each row answer is sent as the text "true" or "false" produced by String.valueOf.
               ApplyRequest.setRow1(String.valueOf(row1));
               ApplyRequest.setRow2(String.valueOf(row2));
               ApplyRequest.setRow3(String.valueOf(row3));
               ApplyRequest.setRow4(String.valueOf(row4));
                Toast.makeText(ac, user_id+user_name+mob+msg, Toast.LENGTH_LONG).show();
                Toast.makeText(ac, ""+row1+row2+row3+row4+countrygo, Toast.LENGTH_SHORT).show();

                // The progress dialog is hidden in onFailure and in both branches of onResponse;
                // an unsuccessful HTTP response shows the same message as a failure.
                progDialog.progDialog(ac);
                // The request goes out on Retrofit's background thread; enqueue delivers
                // onResponse or onFailure later on the main thread, so the toasts and dialog calls
                // in them touch the UI safely.
                Call<WorkApplyResponse> call = MainApplication.getApiService().work_apply_request("text/plain",ApplyRequest);
                call.enqueue(new retrofit2.Callback<WorkApplyResponse>() {
                    @Override
                    public void onResponse(Call<WorkApplyResponse> call, Response<WorkApplyResponse> response) {
                        if(response.isSuccessful()) {
                            progDialog.hideProg();
                            // matches with a pattern of plain digits only succeeds on the exact
                            // code, so each of 11003, 11004 and 11002 shows the server's message,
                            // and any other code in a successful response shows nothing.
                            if(response.body().getRespCode().matches("11003")) {
                                Toast.makeText(ac,""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            if(response.body().getRespCode().matches("11004")) {
                                Toast.makeText(ac,""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            if(response.body().getRespCode().matches("11002")) {
                                Toast.makeText(ac,""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            progDialog.hideProg();
                            Toast.makeText(ac,"Onerror....", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<WorkApplyResponse> call, Throwable t) {
                    progDialog.hideProg();
                        Toast.makeText(ac,"Onerror....", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
    /**
     * Inner adapter that reads the activity's lang and testArray and writes its row1 to row4
     * fields, so row answers live on the activity, not in the adapter.
     */
    public class ApplyRecylerView extends RecyclerView.Adapter {
        Activity context1;
        private Typeface content, header;
        SnakeBaar snakeBaar = new SnakeBaar();
        ProgDialog prog = new ProgDialog();

        /**
         * Creates its own copies of the content and header fonts from the activity's assets.
         */
        public ApplyRecylerView(Activity context) {
            this.context1 = context;
            content = Typeface.createFromAsset(ApplytoWork_To_Next_Activity.this.getAssets(), ApplytoWork_To_Next_Activity.this.getResources().getString(R.string.font_file_content));
            header = Typeface.createFromAsset(ApplytoWork_To_Next_Activity.this.getAssets(), ApplytoWork_To_Next_Activity.this.getResources().getString(R.string.font_file_hading));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates apply_to_work_list into the parent without attaching it, leaving
            // attachment to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_to_work_list, parent, false);
            // Return the instantiated ViewHolder.
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int postion1) {
            final ViewHolder holder1 = (ViewHolder) holder;

            holder1.postion=postion1;
            holder1.txt_apply.setTypeface(content);
            holder1.txt_apply.setText(lang.get(postion1));
            holder1.no.setText(testArray[5]);
            holder1.yes.setText(testArray[4]);
            holder1.checkyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        // Unchecking the no box fires its listener with isChecked false, which
                        // does nothing, so the two listeners do not call each other in a loop.
                        holder1.checkno.setChecked(false);
                    if(holder1.postion==0){
                        row1=true;
                    }
                    if(holder1.postion==1){
                        row2=true;
                    }
                    if(holder1.postion==2){
                        row3=true;
                    }
                    if(holder1.postion==3){
                        row4=true;
                    }
                    }
                }
            });
            holder1.checkno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        // Unchecking yes here fires its listener with isChecked false, which
                        // returns at once, so only this handler writes the row field.
                        holder1.checkyes.setChecked(false);
                if(holder1.postion==0){
                    row1=false;
                }
                if(holder1.postion==1){
                    row2=false;
                }
                if(holder1.postion==2){
                    row3=false;
                }
                if(holder1.postion==3){
                    row4=false;
                }

                    }
                }
            });
            // Tapping the area around the yes box flips the checkbox, which fires the same change
            // listener as tapping the box itself.
            holder1.rootcheckyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(holder1.checkyes.isChecked()) {
                        holder1.checkyes.setChecked(false);
                }else{
                        holder1.checkyes.setChecked(true);
                    }
                }
            });
            // Same for the no area: flipping checkno runs its change listener, which unchecks yes
            // and sets the row to false.
            holder1.rootcheckno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(holder1.checkno.isChecked()) {
                        holder1.checkno.setChecked(false);
                    }else{
                        holder1.checkno.setChecked(true);
                    }

                }
            });

        }
        @Override
        public int getItemCount() {
            // Always four, as onCreate adds exactly four labels to lang.
            return lang.size();
        }
        /**
         * Holds one row's views; postion starts at 0 and onBindViewHolder overwrites it with the
         * bound row's position.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView txt_apply, yes, no;
            private CheckBox checkyes, checkno;
            LinearLayout rootcheckyes,rootcheckno;
            int postion;
            public ViewHolder(View itemView) {
                super(itemView);
                 txt_apply = (TextView) itemView.findViewById(R.id.txt_apply);
                 yes = (TextView) itemView.findViewById(R.id.yes);
                 no = (TextView) itemView.findViewById(R.id.no);
                 checkyes = (CheckBox) itemView.findViewById(R.id.checkyes);
                 checkno = (CheckBox) itemView.findViewById(R.id.checkno);
                rootcheckyes = (LinearLayout) itemView.findViewById(R.id.rootcheckyes);
                rootcheckno = (LinearLayout) itemView.findViewById(R.id.rootcheckno);
                // Each holder creates one more font from the activity's assets rather than using
                // the adapter's copy.
                Typeface content= Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
                txt_apply.setTypeface(content);
                yes.setTypeface(content);
                no.setTypeface(content);
                postion=0;
            }

        }
    }

}

/*
 * Shows, for a nationality picked from a spinner, which countries need a visa and which do not,
 * each in its own list with a search box that filters it as the user types. The spinner's country
 * names, flags and codes come from lists stored in TinyDB. Each selection sends the chosen name to
 * the server. On response code "4003" the two shown lists and their full copies are refilled, and
 * new adapters are attached. Both adapters read the activity's list fields directly, so the text
 * watchers only rebuild those lists and call notifyDataSetChanged. onCreate must run
 * setupDrawerToggle, because onPostCreate and onOptionsItemSelected use the toggle it creates.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.VisaReqierRequest;
import com.tormevex.maidassist.ModelClass.VisaReqierResponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.CountryFlagSpinner;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;
import com.tormevex.maidassist.utility.TinyDB;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisaRequired_activity extends AppCompatActivity {
    TextView txt_search_visa, txt_traveling, txt_select_nationality, txt_check_visa, visarequiretoolbartxt, last_updated;
    EditText edt_visa_required, edt_no_need_visa;
    RecyclerView recyclerView_visa_required, recyclerView_no_visa;
    NoVisaRecyclerViewAdapter no_reqd_visa;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    RecyclerViewAdapter visa_reqd;
    /**
     * no_need_visa_list and visa_req_list are what the adapters show and are cleared on every
     * keystroke; the search_ lists hold the full server result, so filtering can always rebuild
     * from them.
     */
    List<String> no_need_visa_list = new ArrayList<>();
    List<String> visa_req_list = new ArrayList<>();
    List<String> search_no_need_visa_list = new ArrayList<>();
    List<String> search_visa_req_list = new ArrayList<>();
    Context context;
    LayoutInflater inflater = null;
    Typeface content_font;
    ActionBarDrawerToggle mDrawerToggle;
    Spinner country_spinner;
    Toolbar toolbar;
    /**
     * Read from TinyDB and handed to the spinner adapter; a spinner position is used as an index
     * into coutryname to pick the country sent to the server.
     */
    ArrayList<String> coutryname = new ArrayList<>();
    ArrayList<String> coutrycode = new ArrayList<>();
    ArrayList<String> coutryflag = new ArrayList<>();
    TinyDB tinydb;
    Activity ac;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private CharSequence mTitle;
    SnakeBaar snakeBaar = new SnakeBaar();
    LinearLayout container_toolbar;
    ProgDialog prog = new ProgDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visa_requirement);
        ac=this;
        tinydb=new TinyDB(ac);
        // These lists are loaded before the spinner adapter is built at the end of onCreate, which
        // reads them.
        coutryname=tinydb.getListString("name");
        coutryflag=tinydb.getListString("flag");
        coutrycode=tinydb.getListString("code");

        // initToolBar assigns the toolbar field, which LeftMenu and setupDrawerToggle later take,
        // so it has to come first.
        initToolBar();
        Typeface font=Typeface.createFromAsset(getAssets(),getResources().getString(R.string.font_file_hading));
        content_font=Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        visarequiretoolbartxt=(TextView)findViewById(R.id.applytonexttoolbartxt);
        visarequiretoolbartxt.setTypeface(font);
        container_toolbar=(LinearLayout)findViewById(R.id.container_toolbar);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.visarequirements_left_drawer);

        Typeface font1 = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));

        txt_search_visa = (TextView) findViewById(R.id.txt_search_visa);
        txt_search_visa.setTypeface(font1);
        txt_traveling = (TextView) findViewById(R.id.txt_traveling);
        txt_traveling.setTypeface(font1);
        txt_select_nationality = (TextView) findViewById(R.id.txt_select_nationality);
        txt_select_nationality.setTypeface(font1);
        txt_check_visa = (TextView) findViewById(R.id.txt_check_visa);
        txt_check_visa.setTypeface(font1);

        edt_visa_required = (EditText) findViewById(R.id.edt_visa_required);
        edt_visa_required.setTypeface(font1);

        last_updated=(TextView) findViewById(R.id.last_updated);
        last_updated.setTypeface(font1);

        edt_no_need_visa = (EditText) findViewById(R.id.edt_no_need_visa);
        edt_no_need_visa.setTypeface(font1);

        recyclerView_visa_required = (RecyclerView) findViewById(R.id.visa_requirement_recyler);
        // The one-column GridLayoutManager set after the LinearLayoutManager replaces it, so each
        // list shows as a single vertical column.
        recyclerViewLayoutManager = new GridLayoutManager(context, 1);
        recyclerView_visa_required.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView_visa_required.setLayoutManager(recyclerViewLayoutManager);

        recyclerView_no_visa = (RecyclerView) findViewById(R.id.no_need_visa_recyler);
        recyclerViewLayoutManager = new GridLayoutManager(context, 1);
        recyclerView_no_visa.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView_no_visa.setLayoutManager(recyclerViewLayoutManager);


        edt_no_need_visa.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The shown list is emptied and refilled from the full copy, so the full copy is
                // the only source that survives filtering.
                no_need_visa_list.clear();
                if (!edt_no_need_visa.getText().toString().isEmpty()) {

                    for (int i = 0; i < search_no_need_visa_list.size(); i++) {
                        // Lowercasing both sides makes this a case-insensitive substring match:
                        // typing "ind" keeps "India" and "Indonesia".
                        if (search_no_need_visa_list.get(i).toLowerCase().contains(edt_no_need_visa.getText().toString().toLowerCase())) {
                            no_need_visa_list.add(search_no_need_visa_list.get(i));
                        }
                    }
                } else {
                    // With an empty box, every entry of the full copy is shown again.
                    for (int i = 0; i < search_no_need_visa_list.size(); i++) {
                        no_need_visa_list.add(search_no_need_visa_list.get(i));
                    }

                }
                System.out.println("ssdfsd    " + no_need_visa_list);
                // Until the first "4003" response no adapter has been created and no_reqd_visa is
                // null; the catch swallows that, and the filtered list still waits for the next
                // adapter.
                try {
                    no_reqd_visa.notifyDataSetChanged();
                    recyclerView_no_visa.invalidate();
                } catch (Exception e) {

                }

            }
        });

        edt_visa_required.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same filter as the no-visa box, run on the visa-required lists.
                visa_req_list.clear();
                if (!edt_visa_required.getText().toString().isEmpty()) {

                    for (int i = 0; i < search_visa_req_list.size(); i++) {
                        if (search_visa_req_list.get(i).toLowerCase().contains(edt_visa_required.getText().toString().toLowerCase())) {
                            visa_req_list.add(search_visa_req_list.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < search_visa_req_list.size(); i++) {
                        visa_req_list.add(search_visa_req_list.get(i));
                    }

                }
                System.out.println("ssdfsddgdfgd    " + visa_req_list);
                try {
                    visa_reqd.notifyDataSetChanged();
                    recyclerView_visa_required.invalidate();
                } catch (Exception e) {

                }

            }
        });
        // On Enter key-down the keyboard is hidden and true is returned, which consumes the key,
        // so the press goes no further.
        edt_no_need_visa.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });
        edt_visa_required.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });

        country_spinner = (Spinner) findViewById(R.id.country_spinner);
        CountryFlagSpinner adapter = new CountryFlagSpinner(this, coutryname, coutryflag, coutrycode);
        country_spinner.setAdapter(adapter);
        // Each selected position triggers a new server request for that country.
        country_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {
                getVideoListfrm_server(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // LeftMenu receives mDrawerToggle before setupDrawerToggle assigns it on the next line, so
        // at this point it gets the field's current value.
        new LeftMenu().init(this, mDrawerLayout, toolbar,
                mDrawerList,mDrawerToggle);
        setupDrawerToggle();
    }

    /**
     * Keeps no data of its own: the item count and each row come from visa_req_list at bind time,
     * so replacing or filtering that list followed by notifyDataSetChanged updates the view.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // The second assignment overrides the first; both give the activity's inflater, stored
            // in the shared inflater field that both adapters overwrite.
            inflater = LayoutInflater.from(ac);
            inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because RecyclerView adds the row view to the list itself.
            View v = inflater.inflate(R.layout.visa_list, viewGroup, false);

            RecyclerViewAdapter.ViewHolder viewHolder = new RecyclerViewAdapter.ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerViewAdapter.ViewHolder viewHolder, int i) {

            // Reads by position, so the list must not have shrunk since the last
            // notifyDataSetChanged.
            viewHolder.txtvideo_one.setText((String.valueOf(visa_req_list.get(i))));
            viewHolder.txtvideo_one.setTypeface(content_font);
        }

        @Override
        public int getItemCount() {
            return visa_req_list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView txtvideo_one;

            public ViewHolder(View view) {
                super(view);

                txtvideo_one = (TextView) view.findViewById(R.id.txt_visa);

            }
        }
    }

    /**
     * Same row layout and binding as RecyclerViewAdapter, but backed by no_need_visa_list.
     */
    public class NoVisaRecyclerViewAdapter extends RecyclerView.Adapter<NoVisaRecyclerViewAdapter.ViewHolder> {

        @Override
        public NoVisaRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            inflater = LayoutInflater.from(ac);
            inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.visa_list, viewGroup, false);

            NoVisaRecyclerViewAdapter.ViewHolder viewHolder = new NoVisaRecyclerViewAdapter.ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(NoVisaRecyclerViewAdapter.ViewHolder viewHolder, int i) {

            viewHolder.txtvideo_one.setText((String.valueOf(no_need_visa_list.get(i))));
            viewHolder.txtvideo_one.setTypeface(content_font);

        }

        @Override
        public int getItemCount() {
            // Logs the count on every call; RecyclerView may call this often during layout.
            System.out.println("vvvvvvvvvvvvvvvv"+no_need_visa_list.size());
            return no_need_visa_list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView txtvideo_one;

            public ViewHolder(View view) {
                super(view);

                txtvideo_one = (TextView) view.findViewById(R.id.txt_visa);
                // A typeface is built from the asset for each new holder; this local hides the
                // activity's content_font field, which onBindViewHolder applies again anyway.
                Typeface content_font = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
                txtvideo_one.setTypeface(content_font);
            }
        }
    }

    /**
     * Both accessibility strings use app_name. syncState shows the drawer indicator in the toolbar
     * to match the drawer's current state.
     */
    public void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout,
                toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    /**
     * The built-in title is hidden; the heading is shown by the toolbar's own TextView, which
     * onCreate styles.
     */
    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Runs after onCreate, so mDrawerToggle is already set when syncState is called here.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The toggle consumes taps on the drawer indicator; other items go to the default
        // handling.
        if (mDrawerToggle.onOptionsItemSelected(item))
            return true;
        else
            return super.onOptionsItemSelected(item);


    }

    /**
     * Keeps the title in mTitle as well as passing it to the action bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it leave the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.START))
            mDrawerLayout.closeDrawer(Gravity.START);
        else {
            super.onBackPressed();
            // finish is called after super.onBackPressed, followed by a custom slide animation for
            // the exit.
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    /**
     * No request is sent when offline. Otherwise a progress dialog is shown and the call runs
     * asynchronously; both callbacks hide the dialog before doing anything else.
     */
    public void getVideoListfrm_server(int pos) {
        if (new NetworkChecking(this).isNetworkAvailable()) {
            VisaReqierRequest call_request = new VisaReqierRequest();
            call_request.setCountry(coutryname.get(pos));
            prog.progDialog(ac);
            // The request body is the country name, sent with a "text/plain" value as the call's
            // first argument.
            MainApplication.getApiService().visa_req("text/plain", call_request).enqueue(new Callback<VisaReqierResponce>() {
                @Override
                public void onResponse(Call<VisaReqierResponce> call, Response<VisaReqierResponce> response) {
                    prog.hideProg();
                    // A non-2xx response only hides the progress dialog; the lists and adapters
                    // keep their previous contents.
                    if (response.isSuccessful()) {

                        // matches treats the code as a regular expression, but with plain digits
                        // it only succeeds on an exact match, so "4003" matches only "4003".
                        if (response.body().getRespCode().matches("4003")) {
                            // The shown list becomes the server's own list object, and its entries
                            // are copied into the full list, which was emptied first so that
                            // earlier results do not pile up.
                            no_need_visa_list = response.body().getVisaNotRequired();
                            // The server's last-updated value is shown after a fixed label.
                            last_updated.setText("Last Updated:- "+response.body().getLastUpdated());
                            search_no_need_visa_list.clear();
                            for (int i = 0; i < no_need_visa_list.size(); i++) {
                                search_no_need_visa_list.add(no_need_visa_list.get(i));
                            }

                            visa_req_list = response.body().getVisaRequired();
                            search_visa_req_list.clear();
                            for (int i = 0; i < visa_req_list.size(); i++) {
                                search_visa_req_list.add(visa_req_list.get(i));
                            }
                            // New adapters are created for every successful response, each reading
                            // the freshly assigned list fields.
                            visa_reqd = new RecyclerViewAdapter();
                            recyclerView_visa_required.setAdapter(visa_reqd);
                            no_reqd_visa = new NoVisaRecyclerViewAdapter();
                            recyclerView_no_visa.setAdapter(no_reqd_visa);
                            // Setting the boxes' text again runs both filters on the new lists.
                            edt_no_need_visa.setText(edt_no_need_visa.getText().toString());
                            edt_visa_required.setText(edt_visa_required.getText().toString());
                        }
                        else if (response.body().getRespCode().matches("1005"))
                        {
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of throwing.
                            Toast.makeText(ac,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        }else if (response.body().getRespCode().matches("2001"))
                        {
                            Toast.makeText(ac,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // Any response code other than those three shows this snackbar,
                            // anchored to the toolbar container.
                            snakeBaar.showSnackBar(ac, "No Country Found",
                                    container_toolbar);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisaReqierResponce> call, Throwable t) {
                    // Network or parsing failures print the stack trace and show a short generic
                    // toast.
                    prog.hideProg();
                    t.printStackTrace();
                    Toast.makeText(ac,"on error...",Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline, only this toast appears; the current lists stay as they are.
            Toast.makeText(ac,"NO INTERNET CONNECTION ",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Hides the soft keyboard using the token of the window holding the given view; flag 0 means
     * no extra hide conditions.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

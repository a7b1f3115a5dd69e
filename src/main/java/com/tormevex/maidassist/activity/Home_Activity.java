/*
 * Runs the home screen: a set of buttons that each open another screen, a side drawer, and a
 * horizontal strip of maid cards that loads from the server ten at a time. onCreate loads fonts,
 * finds the toolbar and buttons, and asks for page 0. When a page arrives, getMaid_List appends it
 * to allMaids. On the first load it attaches a new TestAdapter; on later loads it refreshes the
 * adapter it already has. TestAdapter shows one card per maid plus a trailing footer. Tapping the
 * footer calls getMaid_List again with the index held in page. page, allMaids, tatal_made and
 * but_click are shared between the network callback and the adapter.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.AllSearchedMaid;
import com.tormevex.maidassist.ModelClass.MaidListRequest;
import com.tormevex.maidassist.ModelClass.MaidListResponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for every home button; onClick tells them apart by comparing view
 * identity.
 */
public class Home_Activity extends AppCompatActivity implements View.OnClickListener {
    private TextView show;
    private TestAdapter mUserAdapter;
    private CharSequence mTitle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    private RecyclerView recyclerView;
    private Button sms, Maidservice, applytowork, videoguides, planAndScheduler, serachMaid, foodrecipes, contactus, newsandArticles, visarequirements;
    TextView applytowork_txt;
    String id;
    private Toolbar toolbar;
    Typeface content, header;
    LinearLayout apply_lay;
    private TextView homemTitle;
    ProgDialog progDialog;
    Context context;
    /**
     * Points to the live Home screen. setupDrawerToggle reads it, and onDestroy clears it.
     */
    public static Activity activity;
    /**
     * The same activity as context, used for the progress dialog, alert builder, snackbar and
     * Picasso.
     */
    Activity ac;
    /**
     * Every maid received so far, in arrival order, across all pages. Nothing in this class clears
     * it.
     */
    List<AllSearchedMaid> allMaids = new ArrayList<AllSearchedMaid>();
    NetworkChecking networkChecking;
    /**
     * Total maid count reported by the latest successful page; the footer compares allMaids.size()
     * against it.
     */
    int tatal_made;
    /**
     * Set from the last visible item when the footer is tapped, so the list can scroll
     * back near that spot after the next page arrives.
     */
    int lastVisiblePosition = 0;
    LinearLayout main_lay;
    /**
     * False until the first footer tap, then stays true, so only the first page builds a new
     * adapter and layout.
     */
    Boolean but_click = false;
    /**
     * Zero-based index of the next page to load, sent as PageIndex by the footer, with 10 maids
     * per page. It is raised by one only when a page's maids arrive.
     */
    int page = 0;
    /**
     * Kept in a field so the dialog's button listeners can dismiss it; each new dialog replaces
     * it.
     */
    AlertDialog alertDialog;
    /**
     * Shows the "no more maids" message on main_lay.
     */
    SnakeBaar snakeBaar = new SnakeBaar();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitynewhomelayout);
        context = this;
        ac = this;
        // Fonts must be loaded before initToolBar and findViews, which apply content and header.
        // The header font's file name comes from a string resource.
        content = Typeface.createFromAsset(getAssets(), "fonts/montserrat_bold.otf");
        header = Typeface.createFromAsset(getAssets(), getResources()
                .getString(R.string.font_file_hading));

        networkChecking = new NetworkChecking(this);

        initToolBar();
        findViews();
        // Must be set before setupDrawerToggle, which passes this static field to the toggle.
        activity = this;

        progDialog = new ProgDialog();
        // recyclerView and main_lay are assigned below, after the request is queued. Retrofit on
        // Android delivers callbacks on the main thread, so the callback runs after onCreate
        // returns and these fields are already set.
        getMaid_List(page, "10");

        main_lay = (LinearLayout) findViewById(R.id.main_lay);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // This vertical manager and adapter only stand in until the first successful page, whose
        // callback installs a horizontal manager and a new adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mUserAdapter = new TestAdapter();
        new LeftMenu().init(Home_Activity.this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();

    }

    public void initToolBar() {
        // Assigns toolbar inside the call, so it is set before the title lookup below and before
        // LeftMenu and the toggle use it.
        setSupportActionBar(toolbar = (Toolbar) findViewById(R.id.hometoolbar));
        // Hides the bar's default title; the visible heading is the toolbar's own text view,
        // homemTitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        homemTitle = (TextView) toolbar.findViewById(R.id.hometoolbar_title);
        homemTitle.setTypeface(header);


    }

    /**
     * Binds every home button, gives each its font, and registers this activity as their click
     * listener.
     */
    private void findViews() {

        // ListView and DrawerLayout
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.homeleft_drawer);

        sms = (Button) findViewById(R.id.sms);
        planAndScheduler = (Button) findViewById(R.id.plan_and_Schedule);
        Maidservice = (Button) findViewById(R.id.Maidservice);
        applytowork = (Button) findViewById(R.id.applytowork);
        applytowork_txt = (TextView) findViewById(R.id.applytowork_txt);
        videoguides = (Button) findViewById(R.id.videoguides);
        foodrecipes = (Button) findViewById(R.id.foofrecipes);
        serachMaid = (Button) findViewById(R.id.serachMaid);
        contactus = (Button) findViewById(R.id.contactus);
        apply_lay = (LinearLayout) findViewById(R.id.apply_lay);
        newsandArticles = (Button) findViewById(R.id.newsandArticles);
        visarequirements = (Button) findViewById(R.id.visarequirements);

        show = (TextView) findViewById(R.id.show);


        sms.setTypeface(content);
        planAndScheduler.setTypeface(content);
        foodrecipes.setTypeface(content);
        Maidservice.setTypeface(content);
        applytowork.setTypeface(content);
        // Only the text under the apply button gets this light font; the other buttons use
        // content.
        Typeface contenta = Typeface.createFromAsset(getAssets(), "fonts/sofiapro_light.otf");
        applytowork_txt.setTypeface(contenta);
        videoguides.setTypeface(content);
        serachMaid.setTypeface(content);
        contactus.setTypeface(content);
        newsandArticles.setTypeface(content);
        visarequirements.setTypeface(content);

        show.setTypeface(content);


        sms.setOnClickListener(this);
        planAndScheduler.setOnClickListener(this);
        Maidservice.setOnClickListener(this);
        // The listener goes on the apply_lay container, not the applytowork button, and onClick
        // checks for apply_lay.
        apply_lay.setOnClickListener(this);
        videoguides.setOnClickListener(this);
        foodrecipes.setOnClickListener(this);
        serachMaid.setOnClickListener(this);
        contactus.setOnClickListener(this);
        newsandArticles.setOnClickListener(this);
        visarequirements.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        if (v == sms) {
            // commit writes synchronously, so SMS_INFO is already empty when the next screen reads
            // it.
            getSharedPreferences("SMS_INFO", MODE_PRIVATE).edit().clear().commit();

            Intent go = new Intent(getApplicationContext(), SendSmsActivity.class);
            // With CLEAR_TOP, if SendSmsActivity is already in the task, the activities above it
            // are finished instead of a second copy being stacked.
            go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(go);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);


        } else if (v == planAndScheduler) {
            // The empty default means a missing USERID counts as logged out; so does one made only
            // of whitespace, because of the trim below.
            String userId = (getApplicationContext().getSharedPreferences("LOGIN_INFO", MODE_PRIVATE).getString("USERID", ""));

            if (!userId.trim().isEmpty()) {
                getSharedPreferences("SMS_INFO", MODE_PRIVATE).edit().clear().commit();
                Intent go = new Intent(getApplicationContext(), PlanScheduleActivity.class);
                // Passes an empty Date extra rather than leaving it out.
                go.putExtra("Date", "");
                startActivity(go);
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            } else {
                AlertDialog.Builder build = new AlertDialog.Builder(ac, R.style.dialog);
                build.setTitle("Oops!");
                build.setMessage("You have to login in the app to save any SMS\n" +
                        "Do you want to login?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        alertDialog.dismiss();
                                        Intent go = new Intent(getApplicationContext(), LoginActivity.class);
                                        go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(go);
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        alertDialog.dismiss();
                                    }
                                });

                // Stored before show so the Yes and No listeners can reach it through the field.
                alertDialog = build.create();
                alertDialog.show();
            }


        } else if (v == Maidservice) {
            Intent go = new Intent(getApplicationContext(), MaidServiceActivity.class);
            startActivity(go);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);


        } else if (v == apply_lay) {
            Intent go = new Intent(getApplicationContext(), Apply_To_Work_Activity.class);
            startActivity(go);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);


        } else if (v == videoguides) {
            Intent go = new Intent(getApplicationContext(), Videos_Categories.class);
            startActivity(go);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);


        } else if (v == foodrecipes) {
            Intent go = new Intent(getApplicationContext(), FoodRecipesActivity.class);
            startActivity(go);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);


        } else if (v == serachMaid) {

            // CLEAR_TOP here too, so a Search Maids screen already in the task is reused and
            // whatever sits above it is finished.
            Intent go = new Intent(getApplicationContext(), SearchMaidsActivity.class);
            go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(go);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);


        } else if (v == contactus) {
            Intent go = new Intent(getApplicationContext(), ContactUsActivity.class);
            startActivity(go);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);


        } else if (v == newsandArticles) {
            Intent go = new Intent(getApplicationContext(), News_Article_Catgerories_Activity.class);
            startActivity(go);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } else if (v == visarequirements) {
            Intent go = new Intent(getApplicationContext(), VisaRequired_activity.class);
            startActivity(go);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }

    }

    /**
     * Requests one page: indexNo is zero-based and size is the page size as a string. With no
     * network nothing happens, not even a message, and page stays the same, so the next footer tap
     * asks for the same page.
     */
    public void getMaid_List(int indexNo, String size) {
        if (networkChecking.isNetworkAvailable()) {

            progDialog.progDialog(ac);

            MaidListRequest request = new MaidListRequest();

            // Country and experience are sent empty alongside the page fields.
            request.setCountry("");
            request.setExperience("");
            request.setPageIndex(String.valueOf(indexNo));
            request.setPageSize(size);
            Call<MaidListResponce> call = MainApplication.getApiService().getmaiddata("text/plain", request);
            call.enqueue(new Callback<MaidListResponce>() {
                @Override
                public void onResponse(Call<MaidListResponce> call, Response<MaidListResponce> response) {
                    if (response.isSuccessful()) {
                        progDialog.hideProg();
                        // matches takes a regex, but a digits-only pattern like this one only
                        // matches that exact string. Codes other than 3003 and 3002 just close the
                        // dialog.
                        if (response.body().getRespCode().matches("3003")) {
                            // Derived from the requested index, not incremented. For example, a
                            // footer tap with page 2 sends PageIndex "2", and on success page
                            // becomes 3.
                            page = indexNo + 1;
                            tatal_made = response.body().getTotalMaids();

                            // Appends in server order with no check for entries already present.
                            // Two footer taps before a reply both send the same page, so its maids
                            // are added twice.
                            for (int i = 0; i < response.body().getAllSearchedMaids().size(); i++) {
                                allMaids.add(response.body().getAllSearchedMaids().get(i));

                            }
                            // First load: replaces the vertical manager from onCreate with a
                            // horizontal strip and attaches a fresh adapter.
                            if (!but_click) {
                                mUserAdapter = new TestAdapter();
                                recyclerView.setLayoutManager(new LinearLayoutManager(Home_Activity.this, LinearLayoutManager.HORIZONTAL, false));
                                recyclerView.setAdapter(mUserAdapter);
                            } else {

                                System.out.println("jjjjjjjjjjjjjjjjj " + lastVisiblePosition);

                                // Later loads refresh the existing adapter and scroll to the saved
                                // position. The tapped footer was the last item, so
                                // lastVisiblePosition is the old list size. With 10 maids, the
                                // footer sits at 10; after page 2 arrives, position 10 is the
                                // first new maid.
                                mUserAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(mUserAdapter);
                                recyclerView.smoothScrollToPosition(lastVisiblePosition);
                            }

                        } else if (response.body().getRespCode().matches("3002")) {
                            snakeBaar.showSnackBar(ac, "No more maids found.", main_lay);

                        }
                    } else {
                        // Non-2xx replies only close the dialog; page and the list are unchanged.
                        progDialog.hideProg();
                    }

                }

                @Override
                public void onFailure(Call<MaidListResponce> call, Throwable t) {
                    // The failure is only logged. page is not raised, so the next tap asks for
                    // the page that failed again.
                    progDialog.hideProg();
                    t.printStackTrace();
                }
            });
        }
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the destroyed screen go, unless a newer Home screen has taken its place.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance at the item, which covers the navigation icon
        // opening and closing the drawer.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The bar's own title is turned off in initToolBar, so this text does not appear there;
        // the visible heading is homemTitle.
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    @Override
    public void onBackPressed() {

        // Back closes an open drawer first, and only leaves the screen when the drawer is already
        // shut.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }

    }

    public void setupDrawerToggle() {
        // Uses the static activity set in onCreate. The same string serves as both the open and
        // close description.
        mDrawerToggle = new ActionBarDrawerToggle(activity, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        // Makes the toolbar icon match whether the drawer is open right now.
        mDrawerToggle.syncState();
    }

    /**
     * Maids fill positions 0 to size-1 and the footer is always at position size. When allMaids is
     * empty, the only item is the footer.
     */
    public class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footer, viewGroup, false);
                return new FooterViewHolder(view);
            } else if (viewType == TYPE_ITEM) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerviewrow, viewGroup, false);
                return new GenericViewHolder(view);
            }
            // Unreachable in practice, since getItemViewType only returns the two types above.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            if (holder instanceof FooterViewHolder) {
                final FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // Hides the footer's text once every maid is loaded. For example, with a total of
                // 25 and pages of 10, the third page brings the size to 25, and 25 >= 25 hides it.
                // The tap listener below is still attached.
                if (allMaids.size() >= tatal_made) {

                    footerHolder.txtTitleFooter.setVisibility(View.GONE);
                }
                // Set again on each bind. The tap stores but_click and the scroll target before
                // asking for the next page.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        but_click = true;
                        LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Saves the last visible cell as the scroll target after the refresh. The
                        // tapped footer is visible, so it is never NO_POSITION.
                        lastVisiblePosition = llManager.findLastVisibleItemPosition();
                        System.out.println("hhhhhhhhhhh   " + page);
                        // page already holds the next index to request, because the callback
                        // advances it.
                        getMaid_List(page, "10");


                    }
                });


            } else if (holder instanceof GenericViewHolder) {

                GenericViewHolder genericViewHolder = (GenericViewHolder) holder;

                // position is also the allMaids index, because the footer comes after all maids.
                genericViewHolder.mName.setText(allMaids.get(position).getName());
                // fit with centerCrop fills the image view; sliderpic is shown if loading fails.
                Picasso.with(ac).load(allMaids.get(position).getProfilePicture()).fit().
                        centerCrop().error(R.drawable.sliderpic).into(genericViewHolder.mImage);
                genericViewHolder.mCountry.setText(allMaids.get(position).getNationality());
                // Overwrites the activity-wide content field, so after the first card is bound it
                // holds the light font instead of the bold one set in onCreate.
                content = Typeface.createFromAsset(getAssets(), "fonts/sofiapro_light.otf");

                genericViewHolder.mName.setTypeface(content);
                genericViewHolder.mCountry.setTypeface(content);
                genericViewHolder.nationallabel.setTypeface(content);
                genericViewHolder.namelabel.setTypeface(content);


                // The tap target is the inner maidselectrow view, not the whole card.
                holder.itemView.findViewById(R.id.maidselectrow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(view.getContext(),Maid_Profile_Activity.class);
                        // The profile screen receives the maid's id as a string extra.
                        intent.putExtra("id", String.valueOf(allMaids.get(position).getId()));
                        startActivity(intent);
                    }
                });





            }


        }

        @Override
        public int getItemViewType(int position) {
            if (isPositionFooter(position)) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        private boolean isPositionFooter(int position) {

            // True only for the one extra slot after the last maid.
            return position == allMaids.size();

        }


        @Override
        public int getItemCount() {
            // One more than the maid count, to make room for the footer.
            return allMaids.size() + 1;

        }


        /**
         * Looks up the card's text and image views once per holder, so binds don't search the
         * layout again.
         */
        class GenericViewHolder extends RecyclerView.ViewHolder {
            public TextView mName, mCountry, namelabel, nationallabel;
            public ImageView mImage;

            public GenericViewHolder(View itemView) {
                super(itemView);
                mName = (TextView) itemView.findViewById(R.id.tvmaidname);
                mCountry = (TextView) itemView.findViewById(R.id.tvmaidcountry);
                mImage = (ImageView) itemView.findViewById(R.id.maidimage);
                namelabel = (TextView) itemView.findViewById(R.id.name_txt);
                nationallabel = (TextView) itemView.findViewById(R.id.nat_txt);

            }
        }

        /**
         * Holds the footer's label so a bind can hide it once every maid is loaded.
         */
        class FooterViewHolder extends RecyclerView.ViewHolder {
            TextView txtTitleFooter;

            public FooterViewHolder(View itemView) {
                super(itemView);

                txtTitleFooter = (TextView) itemView.findViewById(R.id.textView);

            }
        }
    }
}

/*
 * Shows a paged, filterable list of maids, filtered by nationality and experience. onCreate reads
 * stored country lists from TinyDB into the nationality spinner, asks the API for the experience
 * options of the second spinner, and requests the first page of 10 maids. The spinner listeners
 * write country_str and exp_str, which getMaid_List sends with a page index. Each page answered
 * with code 3003 is appended to allMaids, which TestAdapter shows as rows plus a footer that asks
 * for the next page when tapped. The fields page, allMaids, tatal_made, but_click and
 * lastVisiblePosition are shared by the search button, the footer and the response callback, and
 * they decide whether a response rebuilds the adapter or keeps the scroll place.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.Interface.OnLoadMoreListener;
import com.tormevex.maidassist.ModelClass.AllSearchedMaid;
import com.tormevex.maidassist.ModelClass.Allexpco;
import com.tormevex.maidassist.ModelClass.GetEXPCountry;
import com.tormevex.maidassist.ModelClass.MaidListRequest;
import com.tormevex.maidassist.ModelClass.MaidListResponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.CountryFlagSpinner;
import com.tormevex.maidassist.adapter.SimpleTextAdapterMaidSearch;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;
import com.tormevex.maidassist.utility.TinyDB;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the search filters, the paging state and the maid list in fields, so the two adapters, the
 * click handlers and the Retrofit callbacks all read and write the same values.
 */
public class SearchMaidsActivity extends AppCompatActivity {
    Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    TextView txt_nationality, txt_experience, txt_search, searchmaidtoolbartxt;
    Context context;
    Activity ac;
    private TestAdapter mUserAdapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    TinyDB tinydb;
    Spinner spin_country, spin_exp;
    RecyclerView recyclerView;
    private ListView mDrawerList;
    NetworkChecking networkChecking;
    ProgDialog prog = new ProgDialog();
    /**
     * Total reported by the last successful page. The footer hides its title once allMaids holds
     * at least this many, so with a total of 23 the title goes after the third page brings the
     * list to 23. Before any response it is 0, so the first footer bind already hides it.
     */
    int tatal_made;
    Typeface content;
    ProgDialog progDialog;
    /**
     * The single list that both adapters read. A search clears it, and each 3003 response appends
     * to it, so it grows page by page until the next search.
     */
    List<AllSearchedMaid> allMaids = new ArrayList<>();
    LinearLayout main_lay;
    /**
     * Experience options from the API. It stays null until getFavList succeeds, and only then does
     * spin_exp get an adapter, so the selection listener reads it after it is assigned.
     */
    private List<Allexpco> list = null;
    /**
     * These four lists are read from TinyDB and must stay aligned index by index, because the
     * spinner is built from the lang, flag and code lists while its listener reads the name at the
     * same position.
     */
    ArrayList<String> coutryname = new ArrayList<>();
    ArrayList<String> coutrycode = new ArrayList<>();
    ArrayList<String> coutryflag = new ArrayList<>();
    ArrayList<String> coutrylang = new ArrayList<>();

    /**
     * Each is empty while position 0 of its spinner is selected, and it is sent as is in every
     * page request.
     */
    String country_str = "", exp_str = "";

    /**
     * Index of the next page to request. It is raised to index + 1 only after a 3003 response, so
     * a failed or empty response leaves the same page to be asked for again.
     */
    int page = 0;

    SnakeBaar snakeBaar = new SnakeBaar();

    /**
     * Last visible adapter position when the footer was tapped. The response handler scrolls back
     * to it when but_click is true.
     */
    int lastVisiblePosition = 0;
    /**
     * False for the first load and for a search, true after a footer tap. The response handler
     * uses it to choose between building a fresh adapter and keeping the current one.
     */
    Boolean but_click = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_maid);
        ac = SearchMaidsActivity.this;
        tinydb = new TinyDB(ac);
        // Country data must be loaded before the country spinner adapter is built below, since the
        // adapter and the listener index into these lists.
        coutryname = tinydb.getListString("name");
        coutryflag = tinydb.getListString("flag");
        coutrycode = tinydb.getListString("code");
        coutrylang = tinydb.getListString("lang");
        networkChecking = new NetworkChecking(SearchMaidsActivity.this);
        progDialog = new ProgDialog();

        // Font asset paths come from string resources. The heading font goes on the toolbar title
        // and the content font on the labels and the search button.
        Typeface heading_face = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
        searchmaidtoolbartxt = (TextView) findViewById(R.id.applytonexttoolbartxt);
        searchmaidtoolbartxt.setTypeface(heading_face);

        Typeface content_face = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        txt_nationality = (TextView) findViewById(R.id.txt_nationality);
        txt_nationality.setTypeface(content_face);
        txt_experience = (TextView) findViewById(R.id.txt_experience);
        txt_experience.setTypeface(content_face);

        txt_search = (TextView) findViewById(R.id.txt_search);
        main_lay = (LinearLayout) findViewById(R.id.main_lay);

        txt_search.setTypeface(content_face);
        txt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search starts from the first page with an empty list and a new adapter, using
                // the filters picked in the two spinners.
                page = 0;
                allMaids.clear();
                but_click = false;
                getMaid_List(page, "10");
            }
        });

        spin_country = (Spinner) findViewById(R.id.Spinnerlanguage);
        spin_exp = (Spinner) findViewById(R.id.Spinner_exp);

        // Starts the asynchronous load of experience options. spin_exp stays without an adapter
        // until that response arrives with code 4003.
        getFavList();

        // The spinner shows language, flag and code per row, but the selected filter value is
        // taken from coutryname at the same index.
        CountryFlagSpinner countryflagspinner = new CountryFlagSpinner(this, coutrylang, coutryflag, coutrycode);
        spin_country.setAdapter(countryflagspinner);
        spin_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // Position 0 counts as no choice. Picking position 3, for example, sets
                // country_str to coutryname.get(3).
                if (pos > 0) {
                    country_str = coutryname.get(pos);
                } else {
                    country_str = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spin_exp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (pos > 0) {
                    // The filter is the title of the experience option at the chosen position,
                    // read from the list the spinner adapter was built from.
                    exp_str = list.get(pos).getTitle();
                } else {
                    exp_str = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Must run before the drawer setup below, because LeftMenu.init and setupDrawerToggle both
        // use the toolbar it assigns.
        initToolBar();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView) findViewById(R.id.searchmaidleft_drawer);
        // Starts as a three-column grid. The first response handled with but_click false swaps in
        // a one-column GridLayoutManager. The footer handler casts the manager to
        // LinearLayoutManager, which GridLayoutManager extends.
        GridLayoutManager llm = new GridLayoutManager(this, 3);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view1);
        recyclerView.setLayoutManager(llm);
        // The adapter must exist before getMaid_List runs, because that method calls
        // notifyDataSetChanged on it first.
        mUserAdapter = new TestAdapter();
        recyclerView.setAdapter(mUserAdapter);

        // First load: index 0, 10 per page, with the filters as they stand, initially empty
        // strings.
        getMaid_List(page, "10");

        // Wires the side menu to the drawer layout, toolbar and list found above.
        LeftMenu leftMenu = new LeftMenu();
        leftMenu.init(SearchMaidsActivity.this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();
    }

    /**
     * Creates the hamburger toggle for the drawer and syncs its icon with the drawer's open state.
     */
    public void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    /**
     * Syncs again after the activity's state is restored. This relies on onCreate having already
     * called setupDrawerToggle, or mDrawerToggle would be null here.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    /**
     * Installs the toolbar as the action bar with its own title hidden, so the custom heading
     * TextView shows instead.
     */
    public void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);

        // Setting toolbar as the ActionBar with setSupportActionBar() call
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView tv = (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);

        // The launcher icon serves as the navigation button, and tapping it only shows a toast.
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(SearchMaidsActivity.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when it is closed does it leave the screen, with
        // a slide animation.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    /**
     * Loads the experience options for spin_exp. It works only with a network connection and shows
     * the shared prog dialog while waiting.
     */
    public void getFavList() {

        // Offline, nothing is requested and nothing is shown, so the experience spinner keeps no
        // adapter.
        if (new NetworkChecking(ac).isNetworkAvailable()) {


            prog.progDialog(ac);
            String contentType = "text/plain";

            Call<GetEXPCountry> getExperience = MainApplication.getApiService().exp_countries(contentType);

            getExperience.enqueue(new Callback<GetEXPCountry>() {
                @Override
                public void onResponse(Call<GetEXPCountry> call, Response<GetEXPCountry> response) {
                    prog.hideProg();

                    if (response.isSuccessful()) {
                        // String.matches tests the whole string against the pattern, so only a
                        // code of exactly "4003" is accepted here.
                        if (response.body().getRespCode().matches("4003")) {

                            list = response.body().getAllexpco();

                            SimpleTextAdapterMaidSearch simpleTextAdapterSearch = new SimpleTextAdapterMaidSearch(ac, list);
                            spin_exp.setAdapter(simpleTextAdapterSearch);

                        }
                    }
                }

                @Override
                public void onFailure(Call<GetEXPCountry> call, Throwable t) {

                    prog.hideProg();

                    t.printStackTrace();
                }
            });

        }
    }

    /**
     * Requests one page of maids with the current filters. index is the zero-based page and size
     * the count per page, both sent as strings. Offline it does nothing and gives no message.
     */
    public void getMaid_List(int index, String size) {
        // Refreshes the grid before the request, so rows a search cleared go while the rows
        // already listed stay if the request fails. recyclerView and mUserAdapter must already be
        // assigned, which is why onCreate calls this only after both.
        mUserAdapter.notifyDataSetChanged();
        if (networkChecking.isNetworkAvailable()) {
            progDialog.progDialog(ac);

            // The request carries the two filter strings as they are at call time, so changing a
            // spinner takes effect on the next search or footer tap.
            MaidListRequest maidListRequest = new MaidListRequest();
            maidListRequest.setCountry(country_str);
            maidListRequest.setExperience(exp_str);
            maidListRequest.setPageIndex(String.valueOf(index));
            maidListRequest.setPageSize(size);


            Call<MaidListResponce> maidListResponceCall = MainApplication.getApiService().getmaiddata("text/plain", maidListRequest);
            maidListResponceCall.enqueue(new Callback<MaidListResponce>() {
                @Override
                public void onResponse(Call<MaidListResponce> call, Response<MaidListResponce> response) {
                    progDialog.hideProg();
                    if (response.isSuccessful()) {
                        if (response.body().getRespCode().matches("3003")) {
                            // Appends instead of replacing, so pages build up behind earlier ones.
                            // A new search empties the list first.
                            for (int i = 0; i < response.body().getAllSearchedMaids().size(); i++) {
                                allMaids.add(response.body().getAllSearchedMaids().get(i));
                            }
                            tatal_made = response.body().getTotalMaids();
                            // Moves to the next page only on success, so after loading index 0 the
                            // next footer tap asks for index 1.
                            page = index + 1;

                            // For the first load or a search, a fresh adapter and a one-column
                            // manager are set, which redraws the list from the top.
                            if (!but_click) {

                                mUserAdapter = new TestAdapter();
                                GridLayoutManager llm = new GridLayoutManager(ac, 1);
                                recyclerView.setLayoutManager(llm);
                                recyclerView.setAdapter(mUserAdapter);

                            } else {
                                // For a footer tap, the same adapter is refreshed and the list
                                // scrolls back. If the footer sat at position 10 after the first
                                // page, the second page makes positions 0 to 19 maids and 20 the
                                // footer, and the scroll returns to 10, the first new maid.
                                System.out.println("jjjjjjjjjjjjjjjjj " + lastVisiblePosition);
                                mUserAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(mUserAdapter);
                                recyclerView.smoothScrollToPosition(lastVisiblePosition);
                            }
                        } else if (response.body().getRespCode().matches("3002")) {
                            // The maids already listed stay on screen.
                            recyclerView.setAdapter(mUserAdapter);
                            snakeBaar.showSnackBar(ac, "No more maids found.", main_lay);

                        }
                    }
                }

                @Override
                public void onFailure(Call<MaidListResponce> call, Throwable t) {
                    progDialog.hideProg();
                    t.printStackTrace();
                    snakeBaar.showSnackBar(ac, "on error...", main_lay);
                }
            });
        }
    }

    /**
     * List adapter with a load-more hook: null entries in allMaids show as loading rows, and a
     * scroll listener calls mOnLoadMoreListener when the end comes near. isLoading blocks repeat
     * calls until setLoaded clears it. Its constructor casts recyclerView's manager to
     * LinearLayoutManager, so recyclerView must already hold one.
     */
    class MaidsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private boolean isLoading;
        private int lastVisibleItem, totalItemCount;
        private OnLoadMoreListener mOnLoadMoreListener;

        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;

        /**
         * Triggers when the total is at most the last visible position plus 5. With 20 items, last
         * visible 15 gives 20 <= 20 and triggers, while last visible 14 gives 20 <= 19 and does
         * not.
         */
        private int visibleThreshold = 5;


        public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
            this.mOnLoadMoreListener = mOnLoadMoreListener;
        }

        public MaidsAdapter() {

            // The manager is captured once at construction, and the scroll listener keeps reading
            // this one instance.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            if (!isLoading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // Near the end of the list: ask for more
                                if (mOnLoadMoreListener != null) {
                                    mOnLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so later scrolls do
                                // nothing until setLoaded is called.
                                isLoading = true;
                            }
                        }
                    });
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry marks a loading row. Any other entry is a normal maid row.
            return allMaids.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            if (viewType == VIEW_TYPE_ITEM) {
                View v = LayoutInflater.from(ac)
                        .inflate(R.layout.search_maid_row, parent, false);
                vh = new UserViewHolder(v);
            } else if (viewType == VIEW_TYPE_LOADING) {
                View v = LayoutInflater.from(ac)
                        .inflate(R.layout.layout_loading_item, parent, false);
                vh = new LoadingViewHolder(v);
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof UserViewHolder) {

                UserViewHolder userViewHolder = (UserViewHolder) holder;

                userViewHolder.mName.setText(allMaids.get(position).getName());

                Picasso.with(ac)
                        .load(allMaids.get(position).getProfilePicture())
                        .fit()
                        .error(R.drawable.sliderpic)
                        .centerCrop()
                        .into(userViewHolder.mImage);


                // Age and its label are hidden together when the value is null or empty, so a row
                // never shows a label without a value.
                if (allMaids.get(position).getAge() == null || allMaids.get(position).getAge().isEmpty()) {

                    userViewHolder.mAge.setVisibility(View.GONE);
                    userViewHolder.agelabel.setVisibility(View.GONE);
                } else {
                    userViewHolder.mAge.setVisibility(View.VISIBLE);
                    userViewHolder.agelabel.setVisibility(View.VISIBLE);
                }

                if (allMaids.get(position).getTotalExp() == null || allMaids.get(position).getTotalExp().isEmpty()) {

                    userViewHolder.mexp.setVisibility(View.GONE);
                    userViewHolder.explabel.setVisibility(View.GONE);
                } else {
                    userViewHolder.mexp.setVisibility(View.VISIBLE);
                    userViewHolder.explabel.setVisibility(View.VISIBLE);
                    // Years are appended with no space, so a value of "5" reads "5Years".
                    userViewHolder.mexp.setText(allMaids.get(position).getTotalExp() + "Years");
                }


                if (allMaids.get(position).getNationality() == null || allMaids.get(position).getNationality().isEmpty()) {

                    userViewHolder.mCountry.setVisibility(View.GONE);
                    userViewHolder.nationallabel.setVisibility(View.GONE);
                } else {
                    userViewHolder.mCountry.setVisibility(View.VISIBLE);
                    userViewHolder.nationallabel.setVisibility(View.VISIBLE);
                }


                userViewHolder.mAge.setText(allMaids.get(position).getAge());
                userViewHolder.mCountry.setText(allMaids.get(position).getNationality());

                // Setting fonts
                content = Typeface.createFromAsset(getAssets(), "fonts/sofiapro_light.otf");


                userViewHolder.mName.setTypeface(content);
                userViewHolder.mAge.setTypeface(content);
                userViewHolder.mCountry.setTypeface(content);
                userViewHolder.mexp.setTypeface(content);
                userViewHolder.agelabel.setTypeface(content);
                userViewHolder.nationallabel.setTypeface(content);
                userViewHolder.explabel.setTypeface(content);
                userViewHolder.namelabel.setTypeface(content);

                View mview = holder.itemView;
                mview.findViewById(R.id.maidselectrow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent myintent = new Intent(v.getContext(), Maid_Profile_Activity.class);

                        // Reads the holder's position when tapped, not when bound, so the id
                        // matches the row as it stands at that moment.
                        myintent.putExtra("id", String.valueOf(allMaids.get(holder.getPosition()).getId()));

                        startActivity(myintent);
                    }
                });
            } else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                // Loading rows only show an indeterminate progress bar and carry no data.
                loadingViewHolder.progressBar.setIndeterminate(true);
            }
        }

        @Override
        public int getItemCount() {
            // Counts every entry, null loading markers included, so each marker gets a row.
            return allMaids == null ? 0 : allMaids.size();
        }

        /**
         * Clears the flag set by the scroll listener so that the next approach to the end can
         * trigger another load.
         */
        public void setLoaded() {
            isLoading = false;
        }

    }

    /**
     * Holds the progress bar of a loading row.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View b) {
            super(b);
            progressBar = (ProgressBar) b.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Finds the value and label views of one maid row by their ids in search_maid_row.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImage;
        public TextView mName, mCountry, mAge, mexp, namelabel, agelabel, explabel, nationallabel;

        public UserViewHolder(View v) {
            super(v);
            mexp = (TextView) v.findViewById(R.id.tvmaidexperience);
            mName = (TextView) v.findViewById(R.id.tvmaidname);
            mCountry = (TextView) v.findViewById(R.id.tvmaidcountry);
            mAge = (TextView) v.findViewById(R.id.tvmaidage);
            mImage = (ImageView) v.findViewById(R.id.maidimage);
            namelabel = (TextView) v.findViewById(R.id.name_txt);
            agelabel = (TextView) v.findViewById(R.id.age_txt);
            explabel = (TextView) v.findViewById(R.id.exp_tex);
            nationallabel = (TextView) v.findViewById(R.id.nat_txt);
        }
    }

    /**
     * Shows allMaids in order followed by one footer at position allMaids.size(), so 10 maids fill
     * positions 0 to 9 and the footer takes 10. With an empty list only the footer is shown.
     */
    public class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Two view types
        // Item type: Normal view type
        private static final int TYPE_ITEM = 1;
        // Footer type: loads the next page when clicked
        private static final int TYPE_FOOTER = 2;


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Our footer view
            if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_search, parent, false);

                return new FooterViewHolder(view);
            }
            // Our normal view
            else if (viewType == TYPE_ITEM) {
                View groupViewRoot = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.search_maid_row, parent, false);

                GenericViewHolder genericViewHolder = new GenericViewHolder(groupViewRoot);
                return genericViewHolder;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder instanceof FooterViewHolder) {

                FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;

                // The title is hidden only when the list has reached the reported total, e.g. 23
                // of 23. With 20 of 23 it stays and a tap asks for more.
                if (allMaids.size() >= tatal_made) {
                    footerViewHolder.txtTitleFooter.setVisibility(View.GONE);

                }

                // The listener is set on every bind of the footer and replaces the previous one.
                footerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        but_click = true;

                        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        // Remembers the last visible row, the tapped footer at least, so that after
                        // the next page arrives the list scrolls back there instead of to the top.
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        // Pages are zero-based with 10 per page, and page is raised only when a
                        // page arrives, so the third tap after the first page requests index 3,
                        // meaning maids 31 to 40.
                        getMaid_List(page, "10");
                    }
                });
            } else if (viewHolder instanceof GenericViewHolder) {

                // Normal View holder
                GenericViewHolder genericViewHolder = (GenericViewHolder) viewHolder;

                // Row values come straight from the maid at this position. The checks below hide a
                // value and its label together when the value is null or empty.
                genericViewHolder.mName.setText(allMaids.get(position).getName());

                Picasso.with(ac)
                        .load(allMaids.get(position).getProfilePicture())
                        .fit()
                        .error(R.drawable.sliderpic)
                        .centerCrop()
                        .into(genericViewHolder.mImage);


                if (allMaids.get(position).getAge() == null || allMaids.get(position).getAge().isEmpty()) {

                    genericViewHolder.mAge.setVisibility(View.GONE);
                    genericViewHolder.agelabel.setVisibility(View.GONE);
                } else {
                    genericViewHolder.mAge.setVisibility(View.VISIBLE);
                    genericViewHolder.agelabel.setVisibility(View.VISIBLE);
                }

                if (allMaids.get(position).getTotalExp() == null || allMaids.get(position).getTotalExp().isEmpty()) {

                    genericViewHolder.mexp.setVisibility(View.GONE);
                    genericViewHolder.explabel.setVisibility(View.GONE);
                } else {
                    genericViewHolder.mexp.setVisibility(View.VISIBLE);
                    genericViewHolder.explabel.setVisibility(View.VISIBLE);
                    // Experience shows as the raw value with "Years" joined on, e.g. "5Years".
                    genericViewHolder.mexp.setText(allMaids.get(position).getTotalExp() + "Years");
                }


                if (allMaids.get(position).getNationality() == null || allMaids.get(position).getNationality().isEmpty()) {

                    genericViewHolder.mCountry.setVisibility(View.GONE);
                    genericViewHolder.nationallabel.setVisibility(View.GONE);
                } else {
                    genericViewHolder.mCountry.setVisibility(View.VISIBLE);
                    genericViewHolder.nationallabel.setVisibility(View.VISIBLE);
                }


                genericViewHolder.mAge.setText(allMaids.get(position).getAge());
                genericViewHolder.mCountry.setText(allMaids.get(position).getNationality());

                // Setting fonts
                content = Typeface.createFromAsset(getAssets(), "fonts/sofiapro_light.otf");


                genericViewHolder.mName.setTypeface(content);
                genericViewHolder.mAge.setTypeface(content);
                genericViewHolder.mCountry.setTypeface(content);
                genericViewHolder.mexp.setTypeface(content);
                genericViewHolder.agelabel.setTypeface(content);
                genericViewHolder.nationallabel.setTypeface(content);
                genericViewHolder.explabel.setTypeface(content);
                genericViewHolder.namelabel.setTypeface(content);

                View mview = viewHolder.itemView;
                mview.findViewById(R.id.maidselectrow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent myintent = new Intent(v.getContext(), Maid_Profile_Activity.class);

                        // Uses the position captured at bind time to pick the maid whose id is
                        // sent to the profile screen.
                        myintent.putExtra("id", String.valueOf(allMaids.get(position).getId()));

                        startActivity(myintent);
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only the slot just past the last maid is the footer. Every other position is a maid
            // row.
            if (isPositionFooter(position)) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        /**
         * The footer sits at index allMaids.size(), e.g. 20 when 20 maids are listed.
         */
        private boolean isPositionFooter(int position) {
            return position == allMaids.size();
        }

        // Holds the views of the footer row
        class FooterViewHolder extends RecyclerView.ViewHolder {
            /**
             * Footer title view, hidden on bind once all maids reported by the server are listed.
             */
            TextView txtTitleFooter;

            public FooterViewHolder(View itemView) {
                super(itemView);
                txtTitleFooter = (TextView) itemView.findViewById(R.id.textView);
            }
        }

        /**
         * Finds the views of one maid row, the same ids that UserViewHolder uses in
         * search_maid_row.
         */
        class GenericViewHolder extends RecyclerView.ViewHolder {
            public ImageView mImage;
            public TextView mName, mCountry, mAge, mexp, namelabel, agelabel, explabel, nationallabel;

            public GenericViewHolder(View v) {
                super(v);
                mexp = (TextView) v.findViewById(R.id.tvmaidexperience);
                mName = (TextView) v.findViewById(R.id.tvmaidname);
                mCountry = (TextView) v.findViewById(R.id.tvmaidcountry);
                mAge = (TextView) v.findViewById(R.id.tvmaidage);
                mImage = (ImageView) v.findViewById(R.id.maidimage);
                namelabel = (TextView) v.findViewById(R.id.name_txt);
                agelabel = (TextView) v.findViewById(R.id.age_txt);
                explabel = (TextView) v.findViewById(R.id.exp_tex);
                nationallabel = (TextView) v.findViewById(R.id.nat_txt);
            }
        }

        @Override
        public int getItemCount() {
            // One more than the list size to make room for the footer.
            return allMaids.size() + 1;
        }
    }
}

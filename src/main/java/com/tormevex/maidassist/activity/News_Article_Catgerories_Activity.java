/*
 * Lists news and article categories in a two-column grid. onCreate sets the title font, toolbar,
 * drawer and grid, then requests the category list from the server. When the reply carries the
 * expected response code, the list goes to the inner adapter, which binds a name and a thumbnail
 * to each cell. Tapping a cell opens NewsdArticlesActivity with that category's id and name as
 * string extras.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.Allnewscat;
import com.tormevex.maidassist.ModelClass.NewsArticleListResponse;
import com.tormevex.maidassist.ModelClass.SaveSMSRequest;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class News_Article_Catgerories_Activity extends AppCompatActivity {
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    /**
     * Shown while the category request runs and hidden in each callback.
     */
    private ProgDialog progress;
    private CharSequence mTitle;
    TextView articlesbar_title;
    Toolbar toolbar;
    ActionBarDrawerToggle mDrawerToggle;
    NetworkChecking networkChecking;
    Activity ac;
    RecyclerView recyclerView;
    /**
     * Holds the server's category list; the adapter is given this same list reference.
     */
    private List<Allnewscat> allnewscat= null;
    Context context;
    RecyclerView.Adapter recyclerView_Adapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news__catgerories);

        Typeface header = Typeface.createFromAsset(getAssets(),getResources().getString(R.string.font_file_hading));
        articlesbar_title=(TextView)findViewById(R.id.articlesbar_title);
        articlesbar_title.setTypeface(header);
        ac = this;
        networkChecking=new NetworkChecking(ac);
        progress = new ProgDialog();
        initToolBar();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_newsandarticle);
        mDrawerList = (ListView) findViewById(R.id.newsarticlecaregory_left_drawer);

        recyclerView=(RecyclerView) findViewById(R.id.vid_cat_recyler);
        // A two-column manager is set now so the grid has one before any data arrives; the
        // callback later installs a new one of the same shape.
        recyclerViewLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // The request is only enqueued here, so the grid stays empty until onResponse sets the
        // adapter.
        newFromServer();
        LeftMenu leftMenu = new LeftMenu();
        leftMenu.init(this, mDrawerLayout,toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();
    }

    public void setupDrawerToggle(){
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar,R.string.app_name, R.string.app_name);
        // Sync the toggle icon with the drawer state.
        mDrawerToggle.syncState();
    }
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    public void initToolBar(){
        toolbar = (Toolbar) findViewById(R.id.newsandArticlestoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // The navigation icon's click listener only shows a toast.
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ac,"clicking the toolbar!",Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

        }
    }


    /**
     * Without a network connection nothing is requested and no message is shown.
     */
    public void newFromServer() {
        if (networkChecking.isNetworkAvailable()) {
            progress.progDialog(ac);
            MainApplication.getApiService().getnews("text/plain").enqueue(new Callback<NewsArticleListResponse>() {
                @Override
                public void onResponse(Call<NewsArticleListResponse> call, Response<NewsArticleListResponse> response) {
                    if (response.isSuccessful()) {
                        progress.hideProg();
                        // Only the exact response code 4003 fills the grid; any other code on a
                        // successful reply leaves the grid empty with the dialog hidden.
                        if (response.body().getRespCode().matches("4003")) {
                            allnewscat = response.body().getAllnewscat();
                            recyclerViewLayoutManager = new GridLayoutManager(context, 2);
                            recyclerView.setLayoutManager(recyclerViewLayoutManager);
                            recyclerView_Adapter = new FavCategoryNewsAdapter(ac, allnewscat);
                            recyclerView.setAdapter(recyclerView_Adapter);


                        }
                    } else {
                        progress.hideProg();
                        Toast.makeText(ac, "on error...", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<NewsArticleListResponse> call, Throwable t) {
                    progress.hideProg();
                    t.printStackTrace();
                    Toast.makeText(ac, "on error...", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Binds each category to a grid cell and opens that category's article list on tap. Cells
     * follow the list given to the constructor, in the same order.
     */
    public class FavCategoryNewsAdapter extends RecyclerView.Adapter {
        private Typeface content;
        Allnewscat data;
        private Typeface header;
        private List<Allnewscat> list_data = null;
        SnakeBaar snakeBaar = new SnakeBaar();
        SaveSMSRequest saveSMSRequest = new SaveSMSRequest();
        ProgDialog prog = new ProgDialog();


        private Activity mContext;
        public FavCategoryNewsAdapter(Activity c, List<Allnewscat> l) {
            mContext = c;
            list_data = l;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The content font is created again for every new view holder, and that instance is
            // shared by all cells bound afterwards.
            content = Typeface.createFromAsset(mContext.getAssets(),getResources().getString(R.string.font_file_content));
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridnew_categories, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int postion) {
            ViewHolder viewHolder=(ViewHolder)holder;
            // Storing the bound position in the holder lets the click listener read the item the
            // recycled holder shows at click time, not the one it showed when the listener was
            // created.
            viewHolder.postion = postion;
            data = list_data.get(postion);
            viewHolder.txtnews_cat.setTypeface(content);
            viewHolder.txtnews_cat.setText(data.getName());
            // Picasso shows the launcher icon both while the thumbnail loads and if loading fails.
            Picasso.with(mContext).load(data.getThumbnail()).placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).into(viewHolder.imageview);
            System.out.println(data.getId()+ "   bbbbbbbbbbbbbb    "+ data.getName());


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(News_Article_Catgerories_Activity.this, NewsdArticlesActivity.class);
                    // Id and name pass through String.valueOf, so a null name arrives as the text
                    // null.
                    i.putExtra("News_id",String.valueOf(list_data.get(((ViewHolder) holder).postion).getId()));
                    i.putExtra("News_name",String.valueOf(list_data.get(((ViewHolder) holder).postion).getName()));
                    // CLEAR_TOP means that if a NewsdArticlesActivity is already in the task, the
                    // activities above it are finished and it receives this intent rather than a
                    // copy being stacked on top.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

                }
            });

        }

        @Override
        public int getItemCount() {
            // The count follows the list passed in; new data means building a new adapter, not
            // updating this one.
            return list_data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageview;
            TextView txtnews_cat;
            public int postion;
            public ViewHolder(View itemView) {
                super(itemView);

                imageview = (ImageView) itemView.findViewById(R.id.grid_images);
                txtnews_cat = (TextView) itemView.findViewById(R.id.txtnews_cat);
                // Starts at zero; onBindViewHolder sets the real position before the cell can be
                // tapped.
                postion = 0;
            }
        }



    }
}

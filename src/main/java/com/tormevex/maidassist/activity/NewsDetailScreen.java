/*
 * Shows one news item, fetched by the id in the launching intent. onCreate loads fonts, binds
 * views, sets up the toolbar, left menu and drawer toggle, then sends a Retrofit request for the
 * item. The asynchronous reply fills the toolbar title, a thumbnail that doubles as a video
 * button, the web view (a PDF viewer page or HTML content) and the video length label. The reply
 * also stores heading, desc and videolink. The share button and the thumbnail click read those
 * fields later, so both act on data only after the response has arrived.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.GetNewsDetail;
import com.tormevex.maidassist.ModelClass.ReciveNewsDetail;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener so onClick can handle the thumbnail; the share button has
 * a separate anonymous listener.
 */
public class NewsDetailScreen extends AppCompatActivity implements View.OnClickListener{
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    private TextView FoodDetailstoolbartxt;
    private WebView webview;
    private ImageView proImageIcon;
    private Typeface content,header;
    Toolbar toolbar;
    TextView mTitle;
    Activity ac;
    private TextView txt_heading,txt_time;
    Intent intent;
    ProgressDialog pDialog;
    /**
     * Filled from the server reply, except id, which comes from the intent: videolink from the
     * video field, heading from the title, desc from the PDF URL or the HTML content.
     */
    String videolink,id,heading,desc,is;
    ImageView share;

    NetworkChecking networkChecking;
    private ProgDialog progDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_screen);
        ac = this;

        // Fonts are created before findViews and initToolBar because both apply them; the font
        // asset names come from string resources.
        content = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_content));
        header = Typeface.createFromAsset(getAssets(),getResources().getString(R.string.font_file_hading));

        // findViews must run before the share listener, the menu setup and the fetch below, since
        // they all use the views it binds.
        findViews();
        initToolBar();
        networkChecking=new NetworkChecking(ac);
        progDialog=new ProgDialog();

        // Sends heading and desc to the Gmail package only; both are filled by the server
        // response. Any exception, including no activity able to handle the intent or a tap
        // before the response arrives, is reported with a toast.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, heading);
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "<MAID ASSIST>\n\n"+heading+"\n"+Html.fromHtml(desc));
                    emailIntent.setType("message/rfc822");
                    emailIntent.setPackage("com.google.android.gm");
                    startActivity(emailIntent);

                } catch (Exception e)
                {
                    Toast.makeText(ac,"Can not email",Toast.LENGTH_SHORT).show();
                }
            }
        });

        LeftMenu leftMenu = new LeftMenu();
        leftMenu.init(this, mDrawerLayout,toolbar,mDrawerList, mDrawerToggle);

        setupDrawerToggle();

        // The fetch runs last, after every view it writes to has been bound.
        getNewsDetailFromServer();
    }

    public void setupDrawerToggle(){
        // Both description strings are app_name; ActionBarDrawerToggle uses them only as
        // accessibility text for the open and close actions.
        mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout, toolbar,R.string.app_name, R.string.app_name);
        // Sync the toggle icon with the drawer state.
        mDrawerToggle.syncState();
    }

    public void initToolBar(){
        toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mTitle =(TextView)toolbar.findViewById(R.id.applytonexttoolbartxt);
        mTitle.setTypeface(header);
    }

    /**
     * Syncing again in onPostCreate picks up drawer state restored from savedInstanceState;
     * onCreate has already assigned mDrawerToggle by this point.
     */
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    /**
     * Binds every view this screen writes to and makes the thumbnail clickable. The toolbar title
     * ends up in the header font because the second setTypeface call replaces the first.
     */
    private void findViews(){
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        mDrawerList = (ListView)findViewById(R.id.fooddeatilleft_drawer);
        FoodDetailstoolbartxt = (TextView) findViewById(R.id.applytonexttoolbartxt);
        proImageIcon = (ImageView)findViewById(R.id.pro_image_icon);
        proImageIcon.setOnClickListener(this);
        webview=(WebView) findViewById(R.id.txt_one);
        txt_heading=(TextView) findViewById(R.id.txt_heading);
        txt_time=(TextView) findViewById(R.id.txt_time);
        share=(ImageView) findViewById(R.id.share);
        FoodDetailstoolbartxt.setTypeface(content);
        FoodDetailstoolbartxt.setTypeface(header);


    }

    @Override
    public void onClick(View view) {
        // A tap starts playback only once a response has supplied a non-empty video link. Before
        // that, or for items without video, the tap does nothing. The link is passed to
        // VideoActivity under the extra key URL.
        if(view==proImageIcon) {
            if (videolink != null && !videolink.isEmpty()) {
                Intent i = new Intent(ac, VideoActivity.class);
                i.putExtra("URL", videolink);
                startActivity(i);
            }
        }


    }
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, so leaving takes a second press; the exit plays the
        // left-to-right slide animation.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

        }
    }

    /**
     * Requires the launching intent to carry the news id as a String extra named id. With no
     * network the method returns at once: no dialog, no request and no message.
     */
    public void getNewsDetailFromServer(){
        intent=getIntent();
        id = ac.getIntent().getExtras().getString("id");


        GetNewsDetail getNewsDetail=new GetNewsDetail();
        getNewsDetail.setNewsId(id);
        if (networkChecking.isNetworkAvailable()) {
            // The progress dialog is shown before enqueue and hidden on every callback path; on
            // Android, Retrofit delivers these callbacks on the main thread, so they can touch
            // views directly.
            progDialog.progDialog(ac);
            MainApplication.getApiService().getNewsDetailRequest("text/plain",getNewsDetail).enqueue(new Callback<ReciveNewsDetail>() {
                @Override
                public void onResponse(Call<ReciveNewsDetail> call, Response<ReciveNewsDetail> response) {
                    if (response.isSuccessful()){
                        progDialog.hideProg();
                        // Content is applied only when the response code is exactly 16002, because
                        // matches needs the whole string to match. A successful reply with any
                        // other code just hides the dialog and shows nothing.
                        if (response.body().getRespCode().matches("16002")){
                            if (response.body().getNewsDetail().getThumbImage() != null){
                                // Picasso shows the round icon while the image loads and the
                                // square launcher icon if loading fails.
                                Picasso.with(ac).load(response.body().getNewsDetail().getThumbImage())
                                        .error(R.mipmap.ic_launcher)
                                        .placeholder(R.mipmap.ic_launcher_round)
                                        .into(proImageIcon);
                            }
                            // The title goes to the toolbar and into heading, which share uses as
                            // the email subject.
                            if (response.body().getNewsDetail().getTitle() != null){
                                mTitle.setText(response.body().getNewsDetail().getTitle());
                                heading=response.body().getNewsDetail().getTitle();

                            }
                            // PDFs are shown through the Google Docs viewer page, which needs
                            // JavaScript; the PDF URL is passed encoded as its url parameter.
                            if (response.body().getNewsDetail().isIsPdf()){
                                // For a PDF, desc holds the PDF URL, so a shared email carries the
                                // link rather than article text.
                                desc=response.body().getNewsDetail().getPdf();
                                webview.getSettings().setJavaScriptEnabled(true);
                                webview.loadUrl("https://docs.google.com/viewer?embedded=true&url=" +  Uri.encode(response.body().getNewsDetail().getPdf()));
                            }else if (response.body().getNewsDetail().getContent() != null){
                                desc=response.body().getNewsDetail().getContent();
                                // The HTML is loaded with no base URL, so relative links or
                                // images in the content will not resolve.
                                webview.loadDataWithBaseURL(null, response.body().getNewsDetail().getContent(), "text/html; charset=utf-8", "UTF-8", null);

                            }

                            // A present video field both enables the thumbnail tap and shows the
                            // length label; otherwise GONE removes the label from the layout.
                            if (response.body().getNewsDetail().getVideo() != null){
                                videolink=response.body().getNewsDetail().getVideo();
                                txt_time.setText(response.body().getNewsDetail().getVideoLength());
                                txt_time.setVisibility(View.VISIBLE);

                            }else {
                                txt_time.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        // An HTTP error status here and a network failure in onFailure produce the
                        // same toast.
                        progDialog.hideProg();
                        Toast.makeText(ac,"Onerror....",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ReciveNewsDetail> call, Throwable t) {
                    progDialog.hideProg();
                    Toast.makeText(ac,"Onerror....",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Shows pDialog while each page in the web view loads and dismisses it when that page
     * finishes.
     */
    private void listener() {
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pDialog.show();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pDialog.dismiss();
            }
        });
    }

}

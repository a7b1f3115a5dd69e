/*
 * Shows a bundled HTML asset in a WebView under a title, both chosen by the starting Intent's
 * "html" and "title" extras, on a screen that also has the app toolbar and a left navigation
 * drawer. onCreate loads the page first, then builds the toolbar, passes the drawer views to
 * LeftMenu and creates the drawer toggle, which onPostCreate syncs again. Back closes an open
 * drawer before it leaves the screen.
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
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;

public class PrivacyWebViewActivity extends AppCompatActivity {

    String html_file,title_str;
    Context context;
    Activity ac;
    Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    TextView articlesbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacydialog_inflate);
        Intent i = getIntent();
        // The extra is a path relative to the assets folder; if it is absent, the string
        // concatenation below gives a URL ending in "null".
        html_file = i.getStringExtra("html");
        title_str = i.getStringExtra("title");
        // The heading font is read from an asset path held in a string resource and is applied
        // only to the title text.
        Typeface header=Typeface.createFromAsset(getAssets(),getResources().getString(R.string.font_file_hading));
        articlesbar_title=(TextView) findViewById(R.id.applytonexttoolbartxt);
        articlesbar_title.setText(title_str);
        articlesbar_title.setTypeface(header);
        final WebView webView=(WebView) findViewById(R.id.privacy_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Passing true also clears disk cache files, so each visit loads the asset page fresh.
        webView.clearCache(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // This call replaces the ON state set just above, so ON_DEMAND is the state left in
        // effect.
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("file:///android_asset/" + html_file);
        initToolBar();
        mDrawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout_home);
        mDrawerList=(ListView)findViewById(R.id.videoguidesleft_drawer);
        new LeftMenu().init(this, mDrawerLayout, toolbar, mDrawerList, mDrawerToggle);
        setupDrawerToggle();

    }
    public void setupDrawerToggle(){
        // Created after LeftMenu.init has run; syncState draws the indicator to match the drawer's
        // current open or closed state.
        mDrawerToggle = new ActionBarDrawerToggle(ac,mDrawerLayout,toolbar,R.string.app_name,R.string.app_name);
        mDrawerToggle.syncState();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced again here because a restored drawer state is applied after onCreate.
        mDrawerToggle.syncState();
    }
    public void initToolBar(){

        toolbar= (Toolbar)findViewById(R.id.Applytonexttoolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ac, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, Back only closes it; otherwise the activity finishes and plays the
        // slide transition.
        if(mDrawerLayout.isDrawerOpen(Gravity.START))
        {
            mDrawerLayout.closeDrawer(Gravity.START);
        }else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }
}

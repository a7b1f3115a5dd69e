/*
 * Shows the signed-in user's announcements in a single-column list on a screen with a navigation
 * drawer. onCreate loads the fonts, binds the toolbar and views, configures the RecyclerView and
 * then calls getFavList. When a network is available, getFavList sends the stored user id to the
 * announcement_list API and installs an AnnouncementsAdapter once the reply arrives. The progress
 * dialog is opened before the call and hidden in both Retrofit callbacks. The drawer toggle
 * created in setupDrawerToggle is reused by onPostCreate, so it must exist before that lifecycle
 * step.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.AnnouncementsArray;
import com.tormevex.maidassist.ModelClass.AnnouncementsRequest;
import com.tormevex.maidassist.ModelClass.AnnouncementsResponce;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.AnnouncementsAdapter;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that findViews can route the add-category button's clicks to
 * onClick below.
 */
public class Announcements_activity extends AppCompatActivity implements View.OnClickListener{
	Activity ac;
	private RecyclerView favrvlist;
	private Button btnaddcategory;
	private DrawerLayout mDrawerLayout;
	private AlertDialog.Builder alertDialogBuilder;
	private ListView mDrawerList;
	private CharSequence mTitle;
	LinearLayout container_toolbar;
	/**
	 * Holds the announcements from the last accepted reply; it stays null until then and is handed
	 * to the adapter as received.
	 */
	private List<AnnouncementsArray> list=null;
	SnakeBaar snakeBaar=new SnakeBaar();
	ProgDialog prog=new ProgDialog();
	private GridLayoutManager lLayout;
	Context context;
	private Typeface header,content;
	Toolbar toolbar;
	ActionBarDrawerToggle mDrawerToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.announcements_activity);
		ac=this;
		// Both typefaces are loaded before initToolBar and findViews, because those methods apply
		// header and content to views; loading them afterwards would leave those views without the
		// custom fonts.
		content=Typeface.createFromAsset(getAssets(),this.getResources().getString(R.string.font_file_content));
		header=Typeface.createFromAsset(ac.getAssets(), getResources().getString(R.string.font_file_hading));
		initToolBar();
		findViews();
		context= Home_Activity.activity;
		// A span count of 1 makes the grid lay out one item per row, like a vertical list.
		lLayout = new GridLayoutManager(this, 1);
		favrvlist.setHasFixedSize(true);
		favrvlist.setLayoutManager(lLayout);
		favrvlist.setItemAnimator(new DefaultItemAnimator());
		getFavList();
		new LeftMenu().init(this,mDrawerLayout,toolbar,mDrawerList,mDrawerToggle);
		// Runs after LeftMenu.init and assigns mDrawerToggle, which onPostCreate dereferences, so
		// this call has to stay in onCreate.
		setupDrawerToggle();
	}
	public void setupDrawerToggle(){
		mDrawerToggle = new ActionBarDrawerToggle(ac, mDrawerLayout,toolbar,R.string.app_name, R.string.app_name);
		//This is necessary to change the icon of the Drawer Toggle upon state change.
		mDrawerToggle.syncState();
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs a second time after restored state is applied, so the indicator matches whether
		// the drawer is actually open.
		mDrawerToggle.syncState();
	}

	private void findViews() {
		favrvlist = (RecyclerView) findViewById(R.id.rvfavnew);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
		mDrawerList = (ListView) findViewById(R.id.favouritelistleft_drawer);
		btnaddcategory=(Button)findViewById(R.id.btnaddcategory);
		container_toolbar=(LinearLayout)findViewById(R.id.container_toolbar);
		btnaddcategory.setTypeface(content);
		btnaddcategory.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		// Only the add-category button is registered with this listener. The dialog shows fixed
		// text, and its Ok handler is empty, so pressing it only closes the dialog.
		if(view==btnaddcategory){
			alertDialogBuilder = new AlertDialog.Builder(this);
			// set title
			alertDialogBuilder.setTitle("Select favourite List");
			alertDialogBuilder.setIcon(R.mipmap.maid);
			// set dialog message
			alertDialogBuilder.setMessage("Number of List Will Come.");
			alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();
		}
	}
	public void initToolBar() {
		toolbar = (Toolbar) findViewById(R.id.Applytonexttoolbar);
		toolbar.setTitleTextColor(Color.WHITE);
		this.setSupportActionBar(toolbar);
		// The built-in title is hidden; the custom TextView inside the toolbar shows the heading
		// instead.
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		TextView t1= (TextView) toolbar.findViewById(R.id.applytonexttoolbartxt);
		t1.setTypeface(header);
		toolbar.setNavigationIcon(R.mipmap.ic_launcher);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(Announcements_activity.this, "clicking the toolbar!", Toast.LENGTH_SHORT).show();
			}});
	}
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}
	//code for menu
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//navigate up on selecting the home button
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		//handle presses on the action bar items
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed() {
		try{
			// Back first closes an open drawer. Only when the drawer is closed does the activity
			// finish, with a slide animation replacing the default transition. Any exception in
			// either path is caught and ignored.
			if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
				mDrawerLayout.closeDrawer(GravityCompat.START);
			}
			else{
				super.onBackPressed();
				finish();
				overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
			}
		}catch (Exception e){}
	}
	public void getFavList(){
		// Without a network the request is never sent; only a snackbar anchored to
		// container_toolbar is shown.
		if(new NetworkChecking(this).isNetworkAvailable()==true){
			SharedPreferences sharedPreferences=getApplicationContext().getSharedPreferences("LOGIN_INFO",MODE_PRIVATE);
			// An empty string becomes the user id when nothing was saved under USERID.
			String userId=sharedPreferences.getString("USERID","");
			AnnouncementsRequest announcementsRequest=new AnnouncementsRequest();
			announcementsRequest.setUserId(userId);
			// Both paging values are strings in the request. This screen always asks for page 0
			// with the fixed per-page value and never requests later pages.
			announcementsRequest.setAnnouncePerPage("150000");
			announcementsRequest.setPageNum("0");
			// The dialog opened here is closed in both onResponse and onFailure, so any completed
			// call dismisses it.
			prog.progDialog(this.ac);
			MainApplication.getApiService().announcement_list("text/plain", announcementsRequest).enqueue(new Callback<AnnouncementsResponce>() {
				@Override
				public void onResponse(Call<AnnouncementsResponce> call, Response<AnnouncementsResponce> response) {
					prog.hideProg();
					if(response.isSuccessful()){
						// matches() treats "13011" as a regular expression; with no special
						// characters, that is the same as an exact string comparison. Any other
						// code, or an unsuccessful HTTP status, leaves the list unchanged and
						// shows no message.
						if(response.body().getRespCode().matches("13011")==true){
							list=response.body().getAnnouncementsArray();
							// A new adapter is set on each accepted reply, replacing any earlier
							// one.
							AnnouncementsAdapter adapter = new AnnouncementsAdapter(ac,list,container_toolbar);
							favrvlist.setAdapter(adapter);
						}
					}
				}
				@Override
				public void onFailure(Call<AnnouncementsResponce> call, Throwable t) {
					prog.hideProg();
					t.printStackTrace();
					Toast.makeText(ac,"on error...",Toast.LENGTH_SHORT).show();
				}
			});
		}
		else
		{
			snakeBaar.showSnackBar(ac,"NO INTERNET CONNECTION", container_toolbar);
		}
	}
}

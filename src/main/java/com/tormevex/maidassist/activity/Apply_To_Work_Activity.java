/*
 * Shows a fixed list of four one-line entries and opens ApplytoWork_To_Next_Activity for the entry
 * tapped. onCreate fills txt_list_item before creating the inner RecyclerViewAdapter, which reads
 * that list for both its item count and its row text, so the rows match the list's contents. A tap
 * goes through only when a non-blank USERID is stored in the LOGIN_INFO preferences; otherwise a
 * dialog offers to open LoginActivity. The drawer set-up follows the same pattern as
 * Announcements_activity: the toggle built in setupDrawerToggle is synced again in onPostCreate.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.maidassist.R;
import com.tormevex.maidassist.utility.LeftMenu;
import com.tormevex.maidassist.utility.ProgDialog;
import com.tormevex.maidassist.utility.SnakeBaar;

import java.util.ArrayList;
import java.util.List;

public class Apply_To_Work_Activity extends AppCompatActivity {
	/**
	 * Row texts shown by the adapter; an entry's index in this list is the position sent in the
	 * intent extras.
	 */
	List<String> txt_list_item = new ArrayList<String>();
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	RecyclerView recyclerView;
	Activity ac;
	private Toolbar toolbar;
	RecyclerView.Adapter recyclerView_Adapter;
	RecyclerView.LayoutManager recyclerViewLayoutManager;
	ActionBarDrawerToggle mDrawerToggle;
	Context context;
	private Typeface header,content;
	private CharSequence mTitle;
	private TextView textView1,textView2,textView3,textView4,textView5,textView6;
	/**
	 * Shared by the login prompt. Its Yes and No handlers dismiss the dialog through this field,
	 * which is assigned just before show(), so it already points to the open dialog when a button
	 * is pressed.
	 */
	AlertDialog alertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_to_work);
		// Fonts are loaded before initToolBar and findViews, since both apply these typefaces to
		// views.
		content=Typeface.createFromAsset(getAssets(),this.getResources().getString(R.string.font_file_content));
		header=Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_file_hading));
		initToolBar();
		findViews();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
		mDrawerList = (ListView) findViewById(R.id.applytoworkleft_drawer);
		// ac must be set before RecyclerViewAdapter and setupDrawerToggle use it below.
		ac=this;
		// Four entries are added, so getItemCount returns 4.
		txt_list_item.add("I am from The philippines");
		txt_list_item.add("Saya berasal dari indonesia");
		txt_list_item.add("\u1004\u102b\u1016\u102d\u101c\u1005\u103a\u1015\u102d\u102f\u1004\u103a\u1000\u1014\u1031\u1019\u102d\u1015\u102b\u1010\u101a\u103a");
		txt_list_item.add("I am from Mizoram");
		recyclerView = (RecyclerView) findViewById(R.id.cat_recyler_oop);
		recyclerViewLayoutManager = new GridLayoutManager(this.context, 1);
		recyclerView.setLayoutManager(recyclerViewLayoutManager);
		recyclerView_Adapter = new RecyclerViewAdapter(ac);
		recyclerView.setAdapter(recyclerView_Adapter);
		new LeftMenu().init(this,mDrawerLayout,toolbar,mDrawerList,mDrawerToggle);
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
		mDrawerToggle.syncState();
	}
	public void initToolBar() {
		toolbar = (Toolbar) findViewById(R.id.hometoolbar);
		toolbar.setTitleTextColor(Color.WHITE);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		TextView t1= (TextView) findViewById(R.id.hometoolbar_title);
		t1.setTypeface(header);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The drawer toggle gets the first chance at a selected menu item, so the home icon opens
		// or closes the drawer.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}
	@Override
	public void onBackPressed() {
		// An open drawer is closed first. Otherwise the activity finishes with a slide animation
		// instead of the default transition.
		if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
		}
		else{
			super.onBackPressed();
			finish();
			overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
		}

	}
	private void findViews() {
		textView1 = (TextView)findViewById( R.id.textView1 );
		textView2 = (TextView)findViewById( R.id.textView2 );
		textView3 = (TextView)findViewById( R.id.textView3 );
		textView4 = (TextView)findViewById( R.id.textView4 );
		textView5 = (TextView)findViewById( R.id.textView5 );
		textView6 = (TextView)findViewById( R.id.textView6 );

		textView1.setTypeface( content );
		textView2.setTypeface( content );
		textView3.setTypeface( content );
		textView4.setTypeface( content );
		textView5.setTypeface( content );
		textView6.setTypeface( content );
	}
	/**
	 * A non-static inner class, so it can read the activity's txt_list_item, ac, header and
	 * alertDialog directly.
	 */
	public class RecyclerViewAdapter extends RecyclerView.Adapter {
		SnakeBaar snakeBaar = new SnakeBaar();
		ProgDialog prog = new ProgDialog();
		Activity context;
		/**
		 * This content field shadows the activity's field of the same name; ViewHolder and the
		 * bind code use this one.
		 */
		private Typeface content;
		public class ViewHolder extends RecyclerView.ViewHolder {
			public TextView txt_list;
			public View relativeLayout;
			public int postion;
			public ViewHolder(View itemView) {
				super(itemView);
				txt_list = (TextView) itemView.findViewById(R.id.txtmaid_servicelist_row);
				// Uses the adapter's content, which onCreateViewHolder loads just before
				// constructing the holder.
				txt_list.setTypeface(content);
				postion = 0;
			}
		}
		public RecyclerViewAdapter(Activity context) {
			this.context=context;
		}
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Reloads both fonts from assets for every new holder. header here writes the
			// activity's field, since the adapter declares none.
			content=Typeface.createFromAsset(context.getAssets(),getResources().getString(R.string.font_file_content));
			header = Typeface.createFromAsset(context.getAssets(), getResources().getString(R.string.font_file_hading));
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowmaidservicelist_layout, parent, false);
			ViewHolder viewHolder = new ViewHolder(view);
			return viewHolder;
		}
		@Override
		public void onBindViewHolder(final RecyclerView.ViewHolder holder, int postion) {
			ViewHolder viewHolder = (ViewHolder) holder;
			// Recorded on every bind because RecyclerView reuses holders. The click handler reads
			// this field at click time, so it reports the row currently shown, not the row the
			// holder was first bound to.
			viewHolder.postion = postion;
			viewHolder.txt_list.setTypeface(content);
			viewHolder.txt_list.setText(txt_list_item.get(postion));
			// The font is loaded again from assets and reapplied after the text is set.
			content = Typeface.createFromAsset(ac.getAssets(), getResources().getString(R.string.font_file_content));
			viewHolder.txt_list.setTypeface(content);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A missing USERID (empty default) or one made only of whitespace (after trim)
					// counts as not logged in.
					String is_token = getApplicationContext().getSharedPreferences("LOGIN_INFO", MODE_PRIVATE).getString("USERID", "").trim();
					if (!is_token.isEmpty()) {
						Intent intent = new Intent(getApplicationContext(), ApplytoWork_To_Next_Activity.class);
						// Sends the row text and its index; for example, tapping the second row
						// sends the second string with position 1.
						intent.putExtra("text", txt_list_item.get(((ViewHolder) holder).postion));
						intent.putExtra("position", ((ViewHolder) holder).postion);
						startActivity(intent);
					}else {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ac, R.style.dialog);
						alertDialogBuilder.setTitle("Oops!");
						// setCancelable(false) stops Back from closing the dialog, so the user has
						// to choose Yes or No.
						alertDialogBuilder.setMessage("You have to login in the app to save any SMS" + "\n" + "Do you want to login?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								alertDialog.dismiss();
								Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
								// With FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is already in the
								// task, the activities above it are cleared and it is brought
								// forward rather than a second copy being stacked.
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							}
						})
								.setNegativeButton("No", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										alertDialog.dismiss();
									}
								});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					}
				}
			});
		}
		@Override
		public int getItemCount() {
			// The count comes straight from txt_list_item, so entries added to the list change how
			// many rows can be bound.
			return txt_list_item.size();
		}

	}

}

package com.tormevex.maidassist.utility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tormevex.maidassist.ModelClass.DataModel_;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.Announcements_activity;
import com.tormevex.maidassist.activity.Home_Activity;
import com.tormevex.maidassist.activity.PrivacyWebViewActivity;
import com.tormevex.maidassist.activity.ResetPassword;
import com.tormevex.maidassist.adapter.DrawerItemCustomAdapter;

import java.util.ArrayList;

/**
 * The side menu shared by every screen with a drawer: fills the drawer list and opens the
 * chosen item's screen.
 */
public class LeftMenu {

    /**
     * Fills the drawer list with the menu items and handles their taps. The toolbar and toggle
     * are not used: each screen builds its own toggle on the toolbar after this call.
     */
    public void init(final Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar,
                     ListView listView, ActionBarDrawerToggle drawerToggle) {
        final ArrayList<DataModel_> items = new ArrayList<DataModel_>();
        // The labels are the ones DrawerItemCustomAdapter compares against.
        items.add(new DataModel_(R.drawable.leftmenu_home, "Home"));
        items.add(new DataModel_(R.drawable.leftmenu_announcements, "Announcements"));
        items.add(new DataModel_(R.drawable.leftmenu_reset_password, "Reset Password"));
        items.add(new DataModel_(R.drawable.leftmenu_about_us, "About Us"));
        items.add(new DataModel_(R.drawable.leftmenu_user_agreement, "User Agreement"));
        items.add(new DataModel_(R.drawable.leftmenu_privacy_policy, "Privacy Policy"));
        items.add(new DataModel_(R.drawable.leftmenu_rate_app, "Rate Out App"));

        listView.setAdapter(new DrawerItemCustomAdapter(activity, R.layout.list_view_item_row, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawer(GravityCompat.START);
                openItem(activity, items.get(position).getName());
            }
        });
    }

    /**
     * Starts the screen of the item with the given label.
     */
    void openItem(Activity activity, String name) {
        Intent intent;
        if (name.equals("Home")) {
            intent = new Intent(activity, Home_Activity.class);
            // Returns to the Home screen already in the back stack instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (name.equals("Announcements")) {
            intent = new Intent(activity, Announcements_activity.class);
        } else if (name.equals("Reset Password")) {
            intent = new Intent(activity, ResetPassword.class);
        } else if (name.equals("About Us")) {
            intent = pageIntent(activity, "about_us.html", name);
        } else if (name.equals("User Agreement")) {
            intent = pageIntent(activity, "user_agreement.html", name);
        } else if (name.equals("Privacy Policy")) {
            intent = pageIntent(activity, "privacy_policy.html", name);
        } else {
            // "Rate Out App": the app's page in the store.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tormevex.maidassist"));
            activity.startActivity(intent);
            return;
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * PrivacyWebViewActivity showing a page bundled under assets, with the label as its title.
     */
    Intent pageIntent(Activity activity, String html, String title) {
        Intent intent = new Intent(activity, PrivacyWebViewActivity.class);
        intent.putExtra("html", html);
        intent.putExtra("title", title);
        return intent;
    }
}

/*
 * Drives the sign-in, sign-up, password, country-list, Home and side-menu screens through
 * AppTestBase. Each screen is started with the intent its caller produced, and the test reads back
 * what it shows, what it stores in LOGIN_INFO or TinyDB, and which screen it asks for next. Each
 * test gets a fresh backend from the base class, and a few switch it to HTTP 500 answers or take
 * the device offline partway through. Flow tests hand stored state or captured intents from one
 * screen to the next, so their steps depend on that order. Rule tests check that a refusal leaves
 * USERID empty and starts nothing.
 */
package com.tormevex.maidassist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.tormevex.maidassist.activity.Announcements_activity;
import com.tormevex.maidassist.activity.Apply_To_Work_Activity;
import com.tormevex.maidassist.activity.ContactUsActivity;
import com.tormevex.maidassist.activity.FoodRecipesActivity;
import com.tormevex.maidassist.activity.Home_Activity;
import com.tormevex.maidassist.activity.LoginActivity;
import com.tormevex.maidassist.activity.MaidServiceActivity;
import com.tormevex.maidassist.activity.Maid_Profile_Activity;
import com.tormevex.maidassist.activity.News_Article_Catgerories_Activity;
import com.tormevex.maidassist.activity.PlanScheduleActivity;
import com.tormevex.maidassist.activity.PrivacyWebViewActivity;
import com.tormevex.maidassist.activity.Register;
import com.tormevex.maidassist.activity.ResetPassword;
import com.tormevex.maidassist.activity.SearchMaidsActivity;
import com.tormevex.maidassist.activity.SendSmsActivity;
import com.tormevex.maidassist.activity.Videos_Categories;
import com.tormevex.maidassist.activity.VisaRequired_activity;
import com.tormevex.maidassist.utility.TinyDB;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in, as a guest and up, passwords, the country lists, Home's featured maids and
 * buttons, and the side menu; then the refusals and branches they rest on.
 */
public class AccountHomeTest extends AppTestBase {

    // ---- one test per flow ----

    @Test
    public void signInStoresTheSessionAndOpensHome() {
        // The answer comes back from the backend on another thread, so waitForNext polls for the
        // Home intent instead of reading it once. The session must then hold USERID "1" for this
        // account.
        LoginActivity login = signInWith("test@example.com", "secret1");
        Intent next = waitForNext(login);
        assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", userId());
    }

    @Test
    public void guestSignInOpensHome() {
        // Only the started screen is checked. This test does not read LOGIN_INFO after the skip.
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.skip_loginbtn);
        assertEquals(Home_Activity.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordSendsTheMail() {
        LoginActivity login = launch(LoginActivity.class);
        // Any dialog shown while the screen starts must be gone first, because answerForgotDialog
        // acts on the latest dialog.
        waitUntil(() -> dialogText().isEmpty());
        // An empty address is refused first and a valid one is sent next. The same screen is
        // reused, so each message is waited for in turn.
        answerForgotDialog(login, "");
        waitUntil(() -> screenText(login).contains("Email address can not empty."));
        answerForgotDialog(login, "test@example.com");
        waitUntil(() -> screenText(login).contains("Password email sent on your email address."));
    }

    @Test
    public void signUpStoresTheNewUserAndOpensHome() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.register_btn);
        // The Register intent is captured from Login and used to launch Register, so it keeps
        // whatever extras Login put on it.
        Intent toRegister = nextStarted(login);
        assertEquals(Register.class.getName(), toRegister.getComponent().getClassName());
        Register register = launch(Register.class, toRegister);
        fillSignUp(register, "Ann Lee", "ann@example.com", "pass12", "pass12");
        Intent next = waitForNext(register);
        assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
        // The new account becomes the session: USERID "2", with the typed address under EMAIL, the
        // keys SessionManager.createLoginSession writes.
        assertEquals("2", userId());
        assertEquals("ann@example.com", prefs().getString("EMAIL", ""));
    }

    @Test
    public void changePasswordFromTheSideMenu() {
        // signIn writes USERID directly, so the side menu and Reset Password act for account 1
        // without going through LoginActivity.
        signIn("1");
        Home_Activity home = launch(Home_Activity.class);
        // Position 2 is the Reset Password row, and clickMenuItem checks its label before tapping.
        Intent toReset = clickMenuItem(home, 2, "Reset Password");
        ResetPassword reset = launch(ResetPassword.class, toReset);
        fillReset(reset, "secret1", "newpass");
        waitUntil(() -> screenText(reset).contains("Password updated successfully."));
        // The new password is the one the server now accepts.
        LoginActivity login = signInWith("test@example.com", "newpass");
        assertEquals(Home_Activity.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    @Test
    public void countryListsFillTheSpinners() {
        // loadCountries opens LoginActivity and waits until TinyDB holds the name list, which the
        // spinners below read.
        loadCountries();
        TinyDB tinyDB = new TinyDB(context());
        // The name and code lists are read at the same index, so the two lists must stay in step.
        // The flag list is checked only by size, 8 entries.
        assertEquals("Philippines", tinyDB.getListString("name").get(1));
        assertEquals("tl", tinyDB.getListString("code").get(1));
        assertEquals("Chinese", tinyDB.getListString("lang").get(6));
        assertEquals(8, tinyDB.getListString("flag").size());
        VisaRequired_activity visa = launch(VisaRequired_activity.class);
        // textOf ends every TextView's text with a newline, so a spinner row holding only
        // "Philippines" reads "Philippines\n".
        assertEquals("Philippines\n", spinnerRow(visa, R.id.country_spinner, 1));
        SendSmsActivity sms = launch(SendSmsActivity.class);
        assertEquals("Chinese\n", spinnerRow(sms, R.id.Spinnerlanguage, 6));
    }

    @Test
    public void featuredMaidsShowTheFirstPageAndOpenAProfile() {
        Home_Activity home = launch(Home_Activity.class);
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        // Waiting for more than one item lets the first page arrive before counting. That page
        // then holds 11 items.
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 1);
        assertEquals(11, cards.getAdapter().getItemCount());
        assertTrue(textOf(card(cards, 0)).contains("Maria Santos"));
        assertTrue(textOf(card(cards, 1)).contains("Analyn Reyes"));
        // Tapping the maidselectrow view of the card at position 1 opens its profile, carrying
        // that maid's id "2" in the "id" extra.
        card(cards, 1).findViewById(R.id.maidselectrow).performClick();
        Intent next = nextStarted(home);
        assertEquals(Maid_Profile_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        signIn("1");
        Home_Activity home = launch(Home_Activity.class);
        // Each pair is a Home view id and the activity that view should start.
        Object[][] buttons = {
                {R.id.sms, SendSmsActivity.class}, {R.id.plan_and_Schedule, PlanScheduleActivity.class},
                {R.id.Maidservice, MaidServiceActivity.class}, {R.id.apply_lay, Apply_To_Work_Activity.class},
                {R.id.videoguides, Videos_Categories.class}, {R.id.foofrecipes, FoodRecipesActivity.class},
                {R.id.serachMaid, SearchMaidsActivity.class}, {R.id.contactus, ContactUsActivity.class},
                {R.id.newsandArticles, News_Article_Catgerories_Activity.class},
                {R.id.visarequirements, VisaRequired_activity.class}};
        for (Object[] b : buttons) {
            // nextStarted removes the intent it returns, so each click's intent is read before the
            // next click. One button's screen is never checked against another's.
            click(home, (Integer) b[0]);
            Intent next = nextStarted(home);
            assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            // With USERID set, Plan and Schedule opens directly and passes an empty Date extra.
            // Signed out, it asks the user to sign in instead.
            if (b[1] == PlanScheduleActivity.class) {
                assertEquals("", next.getStringExtra("Date"));
            }
        }
    }

    @Test
    public void sideMenuOpensEachItem() throws Exception {
        // No session is stored here. Menu rows 0 to 6 are tapped in order, and each returns the
        // intent of the screen it asks for.
        Home_Activity home = launch(Home_Activity.class);
        assertEquals(Home_Activity.class.getName(), clickMenuItem(home, 0, "Home").getComponent().getClassName());
        assertEquals(Announcements_activity.class.getName(),
                clickMenuItem(home, 1, "Announcements").getComponent().getClassName());
        assertEquals(ResetPassword.class.getName(), clickMenuItem(home, 2, "Reset Password").getComponent().getClassName());
        // Each page label is paired with the asset file PrivacyWebViewActivity gets in its "html"
        // extra and loads from the app's assets folder.
        String[][] pages = {{"About Us", "about_us.html"}, {"User Agreement", "user_agreement.html"},
                {"Privacy Policy", "privacy_policy.html"}};
        // Rows 3, 4 and 5 hold the three pages, so row 3 + i matches pages[i]. For i = 1 that is
        // row 4, User Agreement, with user_agreement.html.
        for (int i = 0; i < 3; i++) {
            Intent page = clickMenuItem(home, 3 + i, pages[i][0]);
            assertEquals(PrivacyWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][1], page.getStringExtra("html"));
            PrivacyWebViewActivity shown = launch(PrivacyWebViewActivity.class, page);
            WebView web = shown.findViewById(R.id.privacy_web_view);
            assertEquals("file:///android_asset/" + pages[i][1], shadowOf(web).getLastLoadedUrl());
            // Opening the asset throws IOException if the file is not packaged, which fails the
            // test. The stream is closed at once.
            shown.getAssets().open(pages[i][1]).close();
        }
        // The last row, 6, does not start a screen of the app. It asks the store app for this
        // package's page with a view action.
        Intent rate = clickMenuItem(home, 6, "Rate Out App");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.tormevex.maidassist", rate.getDataString());
    }

    // ---- rules and error paths ----

    @Test
    public void signInRefusesBadInputAndShowsTheServersRefusals() {
        // The malformed address is refused on the spot, so no wait is needed. The later attempts
        // are each waited for.
        LoginActivity login = signInWith("not-an-email", "secret1");
        assertTrue(screenText(login).contains("Not a valid email address!"));
        signInWith(login, "test@example.com", "ab");
        // A two-character password is refused with "password > 2!".
        waitUntil(() -> screenText(login).contains("password > 2!"));
        signInWith(login, "nobody@example.com", "secret1");
        waitUntil(() -> screenText(login).contains("No account is registered with nobody@example.com."));
        signInWith(login, "test@example.com", "wrong1");
        waitUntil(() -> screenText(login).contains("Wrong password."));
        // None of the four attempts may start a screen or write USERID. userId() returns "" when
        // nothing is stored.
        assertNull(nextStarted(login));
        assertEquals("", userId());
    }

    @Test
    public void signUpRefusesEachBadField() throws Exception {
        // One Register screen takes every case. Each fillSignUp overwrites all four fields, so a
        // case never inherits a value from the one before.
        Register register = launch(Register.class);
        String[][] cases = {
                {"", "a@example.com", "pass12", "pass12", "Name can not be empty"},
                {"Ann", "", "pass12", "pass12", "Email can not be empty"},
                {"Ann", "a@", "pass12", "pass12", "Email Address is not valid"},
                {"Ann", "a@example.com", "", "pass12", "Password can not be empty"},
                {"Ann", "a@example.com", "pass12", "", "Confirm Password can not be empty"},
                {"Ann", "a@example.com", "pass12", "pass13", "Password and Confirm Password should be same"}};
        // Each row holds name, email, password, confirm, then the message expected. Only one field
        // per case is bad, so each row checks a single rule.
        for (String[] c : cases) {
            fillSignUp(register, c[0], c[1], c[2], c[3]);
            // c is a fresh variable on each pass, so the lambda sees the current case.
            waitUntil(() -> screenText(register).contains(c[4]));
        }
        // An e-mail already registered: the server refuses it and no session is written.
        fillSignUp(register, "Ann", "test@example.com", "pass12", "pass12");
        waitUntil(() -> screenText(register).contains("test@example.com is already registered."));
        assertNull(nextStarted(register));
        assertEquals("", userId());
        // A server error is told too.
        serverErrors();
        // After serverErrors, every request gets HTTP 500 with no body, and Register must show "on
        // error..." for it.
        fillSignUp(register, "Ann", "ann@example.com", "pass12", "pass12");
        waitUntil(() -> screenText(register).contains("on error..."));
    }

    @Test
    public void changePasswordRefusesAWrongOldPassword() {
        signIn("1");
        // The screen is launched directly, with USERID "1" already stored.
        ResetPassword reset = launch(ResetPassword.class);
        fillReset(reset, "wrong1", "newpass");
        // This waits for the progress dialog to close, then idles once more. Any answer posted
        // after that is then shown before the success text is checked to be absent.
        waitUntil(() -> dialogText().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screenText(reset).contains("Password updated successfully."));
        // A confirm that differs from the new password is refused before anything is sent.
        type(reset, R.id.confirm_pass, "newpas");
        click(reset, R.id.btnsubmitcontact);
        // No wait is needed because this refusal is shown at once on the click.
        assertTrue(screenText(reset).contains("New password and Confirm password should be same"));
        // Signing in with the old password still works, which shows the wrong-old-password attempt
        // changed nothing.
        LoginActivity login = signInWith("test@example.com", "secret1");
        assertEquals(Home_Activity.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    @Test
    public void planAndScheduleAsksASignedOutUserToSignIn() {
        // No USERID is stored, so Plan and Schedule is gated.
        Home_Activity home = launch(Home_Activity.class);
        click(home, R.id.plan_and_Schedule);
        // The gate is a framework AlertDialog titled "Oops!". Its positive button closes it and
        // starts LoginActivity.
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Oops!", shadowOf(gate).getTitle().toString());
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gate.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsNoInternetConnection() {
        // offline clears the active network before launch, so LoginActivity shows its
        // no-connection text as soon as it starts.
        offline();
        LoginActivity login = launch(LoginActivity.class);
        assertTrue(screenText(login).contains("NO INTERNET CONNECTION"));
        signInWith(login, "test@example.com", "secret1");
        // Idling lets any posted work run before the test checks that nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted(login));
        assertEquals("", userId());
        // TinyDB's name list stays empty, so no country list was stored while offline.
        assertTrue(new TinyDB(context()).getListString("name").isEmpty());
    }

    @Test
    public void featuredMaidsEndWithNoMoreMaids() {
        Home_Activity home = launch(Home_Activity.class);
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        // The first page gives 11 items. Tapping the last one, position 10, loads the next page,
        // which grows the list to 13 with a new maid at position 11.
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 11);
        card(cards, 10).performClick();
        waitUntil(() -> cards.getAdapter().getItemCount() == 13);
        assertTrue(textOf(card(cards, 11)).contains("Sokha Chan"));
        // Tapping the new last item, position 12, finds no further page. The message appears and
        // the count stays at 13.
        card(cards, 12).performClick();
        waitUntil(() -> screenText(home).contains("No more maids found."));
        assertEquals(13, cards.getAdapter().getItemCount());
    }

    @Test
    public void featuredMaidsFooterLosesNoPageOfflineOrOnAServerError() throws Exception {
        Home_Activity home = launch(Home_Activity.class);
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 11);
        // While offline, the tap on position 10 must not use up the page. After going online, the
        // same tap still takes the list from 11 to 13 items.
        offline();
        card(cards, 10).performClick();
        online();
        card(cards, 10).performClick();
        waitUntil(() -> cards.getAdapter().getItemCount() == 13);
        assertTrue(textOf(card(cards, 11)).contains("Sokha Chan"));
        // A server error takes the progress dialog away.
        serverErrors();
        // With HTTP 500 answers, tapping the last item must still end with no dialog showing.
        card(cards, 12).performClick();
        waitUntil(() -> dialogText().isEmpty());
    }

    // ---- helpers ----

    private SharedPreferences prefs() {
        // This is the same preference file and key that SessionManager writes, so tests read
        // exactly what the app stored.
        return context().getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE);
    }

    private String userId() {
        // Returns "" when no USERID is stored, which the refusal tests use to show that no session
        // was written.
        return prefs().getString("USERID", "");
    }

    private LoginActivity signInWith(String email, String password) {
        LoginActivity login = launch(LoginActivity.class);
        // Waits out any dialog shown while the screen starts, so the typing and the click act on
        // the screen itself.
        waitUntil(() -> dialogText().isEmpty());
        signInWith(login, email, password);
        return login;
    }

    /**
     * Works on a screen already launched, so several attempts can run on it in turn.
     */
    private void signInWith(LoginActivity login, String email, String password) {
        type(login, R.id.loginedtemail, email);
        type(login, R.id.loginedtpass, password);
        click(login, R.id.loginbtn);
    }

    private void fillSignUp(Register register, String name, String email, String password, String confirm) {
        type(register, R.id.name_edt, name);
        type(register, R.id.email_edt, email);
        type(register, R.id.pass_edt, password);
        type(register, R.id.con_pass_edt, confirm);
        click(register, R.id.btnsubmitcontact);
    }

    private void fillReset(ResetPassword reset, String oldPassword, String newPassword) {
        type(reset, R.id.old_password, oldPassword);
        type(reset, R.id.new_password, newPassword);
        // The confirm field gets the new password too, so only the old password decides the
        // outcome. Tests type a different confirm afterwards to check that rule.
        type(reset, R.id.confirm_pass, newPassword);
        click(reset, R.id.btnsubmitcontact);
    }

    /** Opens the forgotten-password dialog, types the address and taps Ok. */
    private void answerForgotDialog(LoginActivity login, String email) {
        click(login, R.id.forget_btn);
        // The latest dialog is the one forget_btn opened. Its text field has no id known here, so
        // it is found by walking the dialog's views.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when there
     * is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens Home's side menu, taps the row with that label as a user does and returns the screen it asks for. */
    private Intent clickMenuItem(Home_Activity home, int position, String label) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout_home)).openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = home.findViewById(R.id.homeleft_drawer);
        // getChildAt counts only the rows now on screen, so the adapter position is turned into a
        // child index by subtracting the first visible position. With the list unscrolled, the
        // index equals the position.
        View row = menu.getChildAt(position - menu.getFirstVisiblePosition());
        assertEquals(label + "\n", textOf(row));
        // performItemClick calls the menu's item-click listener with this row and position, as a
        // tap does. The intent it starts is then taken with nextStarted.
        menu.performItemClick(row, position, position);
        return nextStarted(home);
    }

    private String spinnerRow(Activity activity, int spinnerId, int position) {
        Spinner spinner = activity.findViewById(spinnerId);
        SpinnerAdapter adapter = spinner.getAdapter();
        // A null convertView makes the adapter build a fresh row view, so the text read is what
        // the spinner shows for that position.
        return textOf(adapter.getView(position, null, spinner));
    }

    /** The card at a position, scrolled into view and laid out. */
    private View card(RecyclerView cards, int position) {
        // RecyclerView only binds holders for rows that are laid out. Scrolling to the position
        // and idling the looper lets layout run, so the holder lookup finds the card.
        cards.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }
}

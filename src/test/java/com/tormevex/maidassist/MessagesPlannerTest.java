/*
 * End-to-end Robolectric tests for translating, sharing and saving messages, the saved-message
 * list, task forms and the day planner. Each test signs in, seeds data through the app's API
 * service or the SMS_INFO preferences, opens a screen, taps its views and checks the text shown or
 * the intent started next. Screens never open one another here: each next screen is launched by
 * hand from the intent the previous one asked for, through follow, start or launch. All waiting
 * runs the main looper through waitUntil, settle or later, so network answers and delayed screen
 * changes get delivered. Dates come from day and label, relative to today, so the tests hold on
 * any run date.
 */
package com.tormevex.maidassist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.SaveSMSRequest;
import com.tormevex.maidassist.activity.AddTask;
import com.tormevex.maidassist.activity.AssignMessageActivity;
import com.tormevex.maidassist.activity.FavouriteListActivity;
import com.tormevex.maidassist.activity.FavouriteListcleanActivity;
import com.tormevex.maidassist.activity.LoginActivity;
import com.tormevex.maidassist.activity.PlanScheduleActivity;
import com.tormevex.maidassist.activity.SavedSMS;
import com.tormevex.maidassist.activity.SavedSMSDetails;
import com.tormevex.maidassist.activity.SendSmsActivity;
import com.tormevex.maidassist.activity.TaskOption;
import com.tormevex.maidassist.utility.MainApplication;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Translating, sharing and saving messages, saved messages, tasks and the day planner. */
public class MessagesPlannerTest extends AppTestBase {

    // ---- one test per flow ----

    @Test
    public void translateAMessage() {
        // Target row 1 is expected to give a result with the [tl] prefix and to label the target
        // country as Philippines.
        SendSmsActivity a = openTranslated(1, "Good morning", "[tl] Good morning");
        assertEquals("Philippines", text(a, R.id.Tocountrylanguage));
    }

    @Test
    public void shareSmsAndEmailTheResult() {
        SendSmsActivity a = openSendSms();
        // With nothing translated yet, sharing must only show a message and start no screen, which
        // the null check on the next started intent confirms.
        click(a, R.id.btnshare);
        waitUntil(() -> screenText(a).contains("No translated message."));
        assertNull(nextStarted(a));
        // Filling the result view by hand is enough here; the buttons are expected to send
        // whatever that view holds.
        type(a, R.id.totextviewresult, "[tl] Good morning");
        click(a, R.id.btnshare);
        // Sharing goes through a chooser, so the real share intent sits inside the chooser's
        // EXTRA_INTENT.
        Intent share = nextStarted(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[tl] Good morning", share.getStringExtra(Intent.EXTRA_TEXT));
        // nextStarted takes each started intent off the queue, so every click's intent is read
        // once and in order.
        click(a, R.id.btnsms);
        assertEquals("[tl] Good morning", nextStarted(a).getStringExtra("sms_body"));
        click(a, R.id.btnemail);
        Intent mail = nextStarted(a);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("[tl] Good morning", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveIntoAFavouriteCategory() {
        signIn("1");
        SendSmsActivity a = openTranslated(4, "Cook rice", "[hi] Cook rice");
        click(a, R.id.btnsave);
        // Saving opens the category list; row 1 is Cooking, as the title check below shows.
        FavouriteListActivity fav = follow(a, FavouriteListActivity.class);
        row(fav, R.id.rvfavnew, 1).performClick();
        FavouriteListcleanActivity clean = follow(fav, FavouriteListcleanActivity.class);
        // Asking for row 0 only waits until the list has been filled and laid out.
        row(clean, R.id.favouritelistclean, 0);
        assertTrue(screenText(clean).contains("Favourite List - Cooking"));
        // Exactly one row, holding only the saved text.
        assertEquals("[hi] Cook rice\n", textOf(clean.findViewById(R.id.favouritelistclean)));
    }

    @Test
    public void savedMessages() throws Exception {
        signIn("1");
        // Category 1 shows as Cleaning and category 2 as Cooking in the rows checked below.
        save("1", "Sweep the floor", "English", null, null);
        save("2", "Cook rice", "English", null, null);
        SendSmsActivity a = openSendSms();
        click(a, R.id.saved_sms);
        SavedSMS list = follow(a, SavedSMS.class);
        // Waiting for row 1 makes sure both rows exist before the whole list's text is read.
        row(list, R.id.rvfavnew, 1);
        String rows = textOf(list.findViewById(R.id.rvfavnew));
        assertTrue(rows, rows.contains("Cleaning\nSweep the floor") && rows.contains("Cooking\nCook rice"));
        row(list, R.id.rvfavnew, 0).performClick();
        SavedSMSDetails d = follow(list, SavedSMSDetails.class);
        assertEquals("Sweep the floor", text(d, R.id.taskde));
        click(d, R.id.btnshare);
        Intent share = nextStarted(d).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Sweep the floor", share.getStringExtra(Intent.EXTRA_TEXT));
        click(d, R.id.btnsms);
        assertEquals("Sweep the floor", nextStarted(d).getStringExtra("sms_body"));
        click(d, R.id.btnemail);
        assertEquals("Sweep the floor", nextStarted(d).getStringExtra(Intent.EXTRA_TEXT));
        click(d, R.id.btn_delete);
        yes();
        waitUntil(() -> screenText(d).contains("Successfully deleted."));
        // After deleting, the screen moves back to the list after a delay, so the looper's clock
        // is run one second ahead.
        later(1);
        SavedSMS after = follow(d, SavedSMS.class);
        row(after, R.id.rvfavnew, 0);
        // Only the Cooking message is left after the delete.
        assertEquals("Cooking\nCook rice\n", textOf(after.findViewById(R.id.rvfavnew)));
    }

    @Test
    public void assignAMessageAsATask() {
        signIn("1");
        SendSmsActivity a = openTranslated(4, "Cook rice", "[hi] Cook rice");
        click(a, R.id.btnassign);
        // start keeps the controller instead of just the activity, so the open form can later be
        // handed the picked category.
        ActivityController<AssignMessageActivity> c = start(AssignMessageActivity.class, waitForNext(a));
        AssignMessageActivity form = c.get();
        assertEquals("[hi] Cook rice", text(form, R.id.taskde));
        click(form, R.id.category);
        Intent pick = waitForNext(form);
        // The ASSIGN flag marks that the category list was opened from the assign form.
        assertTrue(pick.getBooleanExtra("ASSIGN", false));
        FavouriteListActivity fav = launch(FavouriteListActivity.class, pick);
        row(fav, R.id.rvfavnew, 1).performClick();
        // The list's answer reaches the already open form as a reused activity gets it: paused,
        // given the new intent, resumed.
        c.pause().newIntent(waitForNext(fav)).resume();
        assertEquals("Cooking", text(form, R.id.category));
        click(form, R.id.task_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 9:15, which the planner row must show as 09:15 AM.
        time.updateTime(9, 15);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.daily);
        click(form, R.id.priority_high);
        click(form, R.id.btncreatealert);
        Intent plan = waitForNext(form);
        // Creating the task opens the planner for today, passed as yyyy-MM-dd in the Date extra.
        assertEquals(day(0), plan.getStringExtra("Date"));
        PlanScheduleActivity p = launch(PlanScheduleActivity.class, plan);
        View task = row(p, R.id.recycler_view_plan_sechdule, 0);
        assertEquals("09:15 AM\nCooking\n[hi] Cook rice\n", textOf(task));
        // High priority shows as three stars.
        assertEquals(3f, ((RatingBar) task.findViewById(R.id.rating)).getRating(), 0f);
    }

    @Test
    public void dayPlan() throws Exception {
        signIn("1");
        // One task today at 09:00 and one tomorrow at 18:45, so the planner's first list holds
        // only today's.
        save("1", "Sweep the floor", "", day(0), "09:00:00");
        save("2", "Cook rice", "", day(1), "18:45:00");
        PlanScheduleActivity p = openPlanner();
        row(p, R.id.recycler_view_plan_sechdule, 0);
        assertEquals("09:00 AM\nCleaning\nSweep the floor\n", textOf(p.findViewById(R.id.recycler_view_plan_sechdule)));
        // The date strip is the first child of the datePicker view.
        ViewGroup strip = (ViewGroup) ((ViewGroup) p.findViewById(R.id.datePicker)).getChildAt(0);
        // Index 7 of the strip is taken as today, so 7 + 1 picks tomorrow, as the label(1) check
        // confirms.
        strip.getChildAt(7 + 1).performClick();
        // Tapping a day reloads the list, so the test waits until it shows only tomorrow's task,
        // 18:45 as 06:45 PM.
        waitUntil(() -> textOf(p.findViewById(R.id.recycler_view_plan_sechdule)).equals("06:45 PM\nCooking\nCook rice\n"));
        assertEquals(label(1), text(p, R.id.selected_date));
        click(p, R.id.btnshare);
        Intent share = nextStarted(p);
        assertEquals("<MAID ASSIST> " + label(1), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Share and SMS write "-Cooking" without a space while email writes " - Cooking"; the
        // checks keep each format as it is.
        assertEquals("06:45 PM -Cooking\nCook rice\n\n", share.getStringExtra(Intent.EXTRA_TEXT));
        click(p, R.id.email_btn);
        assertEquals("06:45 PM - Cooking\nCook rice\n\n", nextStarted(p).getStringExtra(Intent.EXTRA_TEXT));
        click(p, R.id.sms_btn);
        // The SMS body starts with the same subject line as the share intent, then a newline and
        // the tasks.
        assertEquals("<MAID ASSIST> " + label(1) + "\n06:45 PM -Cooking\nCook rice\n\n",
                nextStarted(p).getStringExtra("sms_body"));
    }

    @Test
    public void addATask() throws Exception {
        signIn("1");
        save("1", "Sweep the floor", "", day(0), "10:00:00");
        PlanScheduleActivity p = openPlanner();
        click(p, R.id.selected_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.add rolls over month and year ends; Calendar months start at 0, as
        // DatePickerDialog.updateDate expects.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(p, R.id.add_task);
        ActivityController<AddTask> c = start(AddTask.class, waitForNext(p));
        AddTask form = c.get();
        assertEquals(label(1), text(form, R.id.task_date));
        click(form, R.id.category);
        Intent pick = waitForNext(form);
        // ADD_TASK marks that the category list was opened from the add-task form.
        assertTrue(pick.getBooleanExtra("ADD_TASK", false));
        FavouriteListActivity fav = launch(FavouriteListActivity.class, pick);
        // Row 3 is Shopping, as the final list check shows.
        row(fav, R.id.rvfavnew, 3).performClick();
        Intent back = waitForNext(fav);
        // The list answers with an intent back to AddTask, which is delivered to the open form.
        assertEquals(AddTask.class.getName(), back.getComponent().getClassName());
        c.pause().newIntent(back).resume();
        type(form, R.id.taskde, "Buy milk");
        click(form, R.id.btncreatealert);
        Intent plan = waitForNext(form);
        // The form hands the planner the chosen day, tomorrow, not today.
        assertEquals(day(1), plan.getStringExtra("Date"));
        PlanScheduleActivity after = launch(PlanScheduleActivity.class, plan);
        row(after, R.id.recycler_view_plan_sechdule, 0);
        // The planner asks for today before that day: only that day's answer may fill the list.
        settle();
        String rows = textOf(after.findViewById(R.id.recycler_view_plan_sechdule));
        // The new task must be the last row and today's task must not appear, even after late
        // answers had time to arrive.
        assertTrue(rows, rows.endsWith("Shopping\nBuy milk\n") && !rows.contains("Sweep"));
    }

    @Test
    public void editOrDeleteATask() throws Exception {
        signIn("1");
        // The country lists are put into TinyDB first, as in the other tests that pick a language.
        loadCountries();
        save("1", "Sweep the floor", "", day(0), "10:00:00");
        PlanScheduleActivity p = openPlanner();
        row(p, R.id.recycler_view_plan_sechdule, 0).performClick();
        TaskOption t = follow(p, TaskOption.class);
        // The category spinner is filled only after a network answer, so selecting before its
        // adapter exists would do nothing.
        waitUntil(() -> ((Spinner) t.findViewById(R.id.category_spinner)).getAdapter() != null);
        // Category position 2 is Childcare and language row 1 gives the [tl] prefix, as the checks
        // below show.
        select(t, R.id.category_spinner, 2);
        select(t, R.id.Spinnerlanguage, 1);
        click(t, R.id.btn_translate);
        waitUntil(() -> text(t, R.id.taskde).equals("[tl] Sweep the floor"));
        click(t, R.id.daily);
        // The three-star choice, checked below as a rating of 3.
        click(t, R.id.three);
        click(t, R.id.btncreatealert);
        waitUntil(() -> screenText(t).contains("Task Updated Successfully."));
        // The screen returns to the planner after a delay, so the looper clock is run one second
        // ahead before following it.
        later(1);
        PlanScheduleActivity edited = follow(t, PlanScheduleActivity.class);
        View task = row(edited, R.id.recycler_view_plan_sechdule, 0);
        assertEquals("10:00 AM\nChildcare\n[tl] Sweep the floor\n", textOf(task));
        assertEquals(3f, ((RatingBar) task.findViewById(R.id.rating)).getRating(), 0f);
        task.performClick();
        TaskOption t2 = follow(edited, TaskOption.class);
        click(t2, R.id.btn_delete);
        yes();
        waitUntil(() -> screenText(t2).contains("Successfully deleted."));
        later(1);
        PlanScheduleActivity empty = follow(t2, PlanScheduleActivity.class);
        // settle gives any late answer time to fill the list before checking that it stays empty.
        settle();
        assertEquals("", textOf(empty.findViewById(R.id.recycler_view_plan_sechdule)));
    }

    // ---- rules ----

    @Test
    public void aMessageSavedTwiceIntoOneCategoryIsRefused() {
        signIn("1");
        // SMS_INFO holds the translated text and its language, as the send screen leaves them
        // before opening the list.
        context().getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE).edit()
                .putString("TRANS_SMS", "[tl] Good morning").putString("LANG", "Philippines").commit();
        // With both flags false, tapping a category saves the message into it and opens that
        // category's list.
        FavouriteListActivity fav = launch(FavouriteListActivity.class,
                new Intent().putExtra("ASSIGN", false).putExtra("ADD_TASK", false));
        row(fav, R.id.rvfavnew, 0).performClick();
        assertEquals(FavouriteListcleanActivity.class.getName(), waitForNext(fav).getComponent().getClassName());
        // A second save of the same text into the same category must be refused and start no
        // screen.
        row(fav, R.id.rvfavnew, 0).performClick();
        waitUntil(() -> screenText(fav).contains("Not able to save, SMS allready exist."));
        assertNull(nextStarted(fav));
        FavouriteListcleanActivity clean = launch(FavouriteListcleanActivity.class);
        row(clean, R.id.favouritelistclean, 0);
        // Only one copy was stored.
        assertEquals("[tl] Good morning\n", textOf(clean.findViewById(R.id.favouritelistclean)));
    }

    @Test
    public void aSavedMessageReopensInSendSmsWithItsLanguageAsTarget() throws Exception {
        signIn("1");
        loadCountries();
        // Category 2 with India as the saved message's language.
        save("2", "[hi] Cook rice", "India", null, null);
        // CAT_ID and CAT_NAME tell the category list which category to show.
        context().getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE).edit()
                .putString("CAT_ID", "2").putString("CAT_NAME", "Cooking").commit();
        FavouriteListcleanActivity clean = launch(FavouriteListcleanActivity.class);
        row(clean, R.id.favouritelistclean, 0).performClick();
        Intent reopen = waitForNext(clean);
        SendSmsActivity a = launch(SendSmsActivity.class, reopen);
        // The send screen fills its fields after a delay, so the looper clock is run two seconds
        // ahead.
        later(2);
        assertEquals("[hi] Cook rice", text(a, R.id.totextviewresult));
        // The saved language, India, must become the target row 4, while the source row 0
        // translates the text back with the [en] prefix.
        assertEquals(4, ((Spinner) a.findViewById(R.id.Spinner_destination)).getSelectedItemPosition());
        assertEquals("India", text(a, R.id.Tocountrylanguage));
        assertEquals(0, ((Spinner) a.findViewById(R.id.Spinnerlanguage)).getSelectedItemPosition());
        waitUntil(() -> text(a, R.id.fromedt).equals("[en] [hi] Cook rice"));
        // Opening the send screen must empty SMS_INFO, so a later visit does not reload this
        // message.
        assertTrue(context().getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void aPreloadedMessageIsTranslatedWhileTheScreenIsAlreadyUp() throws Exception {
        loadCountries();
        // SMS_NAME and LANG preload the send screen with a message in that language.
        context().getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE).edit()
                .putString("SMS_NAME", "[hi] Cook rice").putString("LANG", "India").commit();
        // The translation service answers once the test lets it, or after 5 s.
        CountDownLatch answer = new CountDownLatch(1);
        // Every request now waits for the latch, so the screen is checked while its translation is
        // still pending.
        replaceBackend(ex -> {
            try {
                answer.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // A minimal translation answer holding only the translated text.
            byte[] body = "{\"responseData\":{\"translatedText\":\"Cook rice\"}}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        SendSmsActivity a = launch(SendSmsActivity.class);
        // The preloaded text is shown at once while the source field stays empty until the answer
        // comes.
        assertEquals("[hi] Cook rice", text(a, R.id.totextviewresult));
        assertEquals("", text(a, R.id.fromedt));
        // Releases the held answer, after which the source field must show the translated text.
        answer.countDown();
        waitUntil(() -> text(a, R.id.fromedt).equals("Cook rice"));
    }

    @Test
    public void assignBranchesOnSignInAndText() {
        signIn("1");
        SendSmsActivity a = openSendSms();
        // With no text on either side, assigning must only show a message.
        click(a, R.id.btnassign);
        waitUntil(() -> screenText(a).contains("No message is translated"));
        assertNull(nextStarted(a));
        // Text in the source field alone is enough to open the assign form.
        type(a, R.id.fromedt, "Good morning");
        click(a, R.id.btnassign);
        assertEquals(AssignMessageActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // An empty USERID counts as signed out: assigning shows a dialog whose Yes opens the login
        // screen.
        signIn("");
        click(a, R.id.btnassign);
        assertTrue(dialogText(), dialogText().contains("Oops!"));
        yes();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void aTaskAtHalfPastTwelveIsSharedAsPm() throws Exception {
        signIn("1");
        save("1", "Lunch", "", day(0), "12:30:00");
        PlanScheduleActivity p = openPlanner();
        // 12:30 must read 12:30 PM and not AM or 00:30, the noon edge of the 12-hour clock.
        assertTrue(textOf(row(p, R.id.recycler_view_plan_sechdule, 0)).startsWith("12:30 PM\n"));
        click(p, R.id.btnshare);
        assertEquals("12:30 PM -Cleaning\nLunch\n\n", nextStarted(p).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aDayPastADaylightSavingChangeOpensOnThatDay() {
        // The default zone is JVM-wide, so it is restored in finally to keep it out of later
        // tests.
        TimeZone was = TimeZone.getDefault();
        // Clocks go forward at 02:00 the day after tomorrow, so the span to the day after is an hour short.
        Calendar start = Calendar.getInstance();
        // Both dates are taken in the old zone, before the new default is set.
        start.add(Calendar.DAY_OF_MONTH, 2);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 200);
        // The new zone keeps today's offset and moves clocks forward one hour at 02:00 two days
        // ahead, ending 200 days ahead.
        TimeZone.setDefault(new SimpleTimeZone(DateTimeZone.getDefault().getOffset(System.currentTimeMillis()), "DST",
                start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 0, 7200000,
                end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH), 0, 7200000));
        try {
            // day(3) and label(3) run inside the try, so they use the new zone; today to that day
            // spans 72 h minus 1 h = 71 h.
            PlanScheduleActivity p = launch(PlanScheduleActivity.class, new Intent().putExtra("Date", day(3)));
            // A day count from 71 h / 24 would give 2 and open the wrong day; the label must show
            // day 3.
            assertEquals(label(3), text(p, R.id.selected_date));
        } finally {
            TimeZone.setDefault(was);
        }
    }

    @Test
    public void offlineDeletesAndSaveLeaveNoProgressDialog() {
        // With no active network every request path must stop before showing a progress dialog.
        offline();
        SavedSMSDetails d = launch(SavedSMSDetails.class, new Intent().putExtra("Desc", "Sweep the floor").putExtra("ID", "1"));
        click(d, R.id.btn_delete);
        yes();
        // dialogText is empty when the latest dialog is no longer showing, so this proves no
        // progress dialog was left open.
        assertTrue(screenText(d).contains("NO INTERNET CONNECTION"));
        assertEquals("", dialogText());
        // TaskOption needs only these extras to run its update and delete paths.
        TaskOption t = launch(TaskOption.class, new Intent().putExtra("Cat_Desc", "Sweep the floor")
                .putExtra("Task_preority", "1").putExtra("Repeat", ""));
        click(t, R.id.btncreatealert);
        assertEquals("", dialogText());
        click(t, R.id.btn_delete);
        yes();
        assertEquals("", dialogText());
    }

    @Test
    public void taskFormsRefuseAnEmptyMessageOrCategory() {
        signIn("1");
        AssignMessageActivity assign = launch(AssignMessageActivity.class);
        // The empty text is checked before the category, so the first message is about the
        // instruction.
        click(assign, R.id.btncreatealert);
        waitUntil(() -> screenText(assign).contains("Instruction can not empty."));
        type(assign, R.id.taskde, "Good morning");
        click(assign, R.id.btncreatealert);
        waitUntil(() -> screenText(assign).contains("Please select category."));
        AddTask add = launch(AddTask.class);
        // AddTask opens with an empty instruction field.
        assertEquals("", text(add, R.id.taskde));
        click(add, R.id.btncreatealert);
        waitUntil(() -> screenText(add).contains("Instruction can not empty."));
        type(add, R.id.taskde, "Buy milk");
        click(add, R.id.btncreatealert);
        waitUntil(() -> screenText(add).contains("Please select category."));
        // settle gives any late navigation time to happen before checking that none did.
        settle();
        assertNull(nextStarted(add));
    }

    @Test
    public void swapExchangesBothSides() {
        SendSmsActivity a = openTranslated(1, "Good morning", "[tl] Good morning");
        // Swapping moves the result into the source field and translates it back, giving the [en]
        // prefix.
        click(a, R.id.btn_switch);
        waitUntil(() -> text(a, R.id.totextviewresult).equals("[en] [tl] Good morning"));
        assertEquals("[tl] Good morning", text(a, R.id.fromedt));
        assertEquals(1, ((Spinner) a.findViewById(R.id.Spinnerlanguage)).getSelectedItemPosition());
        // The spinners trade positions and their country labels follow; target row 0 shows Select
        // Country.
        assertEquals(0, ((Spinner) a.findViewById(R.id.Spinner_destination)).getSelectedItemPosition());
        assertEquals("Philippines", text(a, R.id.fromcountrylanguage));
        assertEquals("Select Country", text(a, R.id.Tocountrylanguage));
    }

    // ---- helpers ----

    /** SendSms as Home opens it: country lists loaded, SMS_INFO cleared. */
    private SendSmsActivity openSendSms() {
        // The country lists must be in TinyDB before the screen reads them.
        loadCountries();
        // A cleared SMS_INFO keeps a message left by an earlier test from being preloaded.
        context().getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE).edit().clear().commit();
        SendSmsActivity a = launch(SendSmsActivity.class);
        // Lets the screen's first requests finish before the test starts tapping.
        settle();
        return a;
    }

    /** SendSms with the text translated into the target spinner's row, waiting for the expected result. */
    private SendSmsActivity openTranslated(int target, String text, String expected) {
        SendSmsActivity a = openSendSms();
        // The target is chosen before typing so the translation goes into that language.
        select(a, R.id.Spinner_destination, target);
        type(a, R.id.fromedt, text);
        click(a, R.id.btntranslated);
        waitUntil(() -> text(a, R.id.totextviewresult).equals(expected));
        return a;
    }

    /** The planner as Home opens it (Date ""): today's tasks. */
    private PlanScheduleActivity openPlanner() {
        // Date "" makes the planner show today.
        context().getSharedPreferences("SMS_INFO", Context.MODE_PRIVATE).edit().clear().commit();
        return launch(PlanScheduleActivity.class, new Intent().putExtra("Date", ""));
    }

    /** A message (date null) or a task of user 1, stored through the app's own service. */
    private void save(String catId, String text, String lang, String date, String time) throws Exception {
        SaveSMSRequest r = new SaveSMSRequest();
        r.setUserId("1");
        r.setCategoryId(catId);
        r.setListMsg(text);
        r.setLanguage(lang);
        // A null date saves a plain message; otherwise the task fields are filled with priority 1
        // and no repeat or alert.
        if (date != null) {
            r.setDate(date);
            r.setTime(time);
            r.setAlertType("");
            r.setRepeat("");
            r.setPriority("1");
        }
        // The call runs before any screen opens, and the response code must match, so a failed
        // seed stops the test here.
        assertEquals("5003", MainApplication.getApiService().fav_save_msg("text/plain", r).execute().body().getRespCode());
    }

    private <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // Fails early when the intent names a different screen than expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs onCreate, onStart and onResume, and the controller is returned for later
        // newIntent calls.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Waits for the screen the activity starts next, and launches it with that intent. */
    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = waitForNext(from);
        // Fails when the screen started next is not the one the test expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** Row i of a RecyclerView once the stand-in's answer has filled and laid it out. */
    private View row(Activity a, int listId, int i) {
        RecyclerView list = a.findViewById(listId);
        // The view holder is null until the list is filled and laid out, so this waits for both.
        waitUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private void select(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        // Selecting may trigger a listener's request, which settle lets finish.
        settle();
    }

    /** Runs the main looper on for that many seconds (the screens' delayed moves). */
    private void later(int seconds) {
        // idleFor moves the looper's clock, so postDelayed work runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps Yes on the dialog shown last. */
    private void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the Yes handler posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Today plus days, as yyyy-MM-dd. */
    private static String day(int days) {
        // Locale.ENGLISH keeps the digits in the form sent in the Date extra and compared with it.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(plus(days));
    }

    /** Today plus days, as the planner labels a day. */
    private static String label(int days) {
        // The default locale and zone are used, with the day, short month name and year pattern
        // the planner's labels are expected to show.
        return new SimpleDateFormat("dd-MMM-yyyy").format(plus(days));
    }

    private static java.util.Date plus(int days) {
        // Calendar.add carries the days over month and year ends.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }
}

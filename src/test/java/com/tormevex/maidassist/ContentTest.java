/*
 * Drives the recipe, news, video and announcement screens through AppTestBase, starting each one
 * from the intent its list or grid row produced. Rows are checked by their visible text, WebView
 * bodies through the shadow's last loaded data or URL, and share, mail and player requests through
 * the intents they start. Lists are measured and laid out at a fixed size before rows are read,
 * because RecyclerView binds no rows before layout. Flow tests follow a user's taps from category
 * to detail. Rule tests cover the language dialog, saving, the guest gate, search filtering,
 * deleting, and screens answered with HTTP 500.
 */
package com.tormevex.maidassist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.tormevex.maidassist.ModelClass.AnnouncementsArray;
import com.tormevex.maidassist.activity.AnnouncementDetailActivity;
import com.tormevex.maidassist.activity.Announcements_activity;
import com.tormevex.maidassist.activity.FoodRecipesActivity;
import com.tormevex.maidassist.activity.FoodRecipesDetailsActivity;
import com.tormevex.maidassist.activity.FoodRecipesList_Activity;
import com.tormevex.maidassist.activity.LoginActivity;
import com.tormevex.maidassist.activity.NewsDetailScreen;
import com.tormevex.maidassist.activity.News_Article_Catgerories_Activity;
import com.tormevex.maidassist.activity.NewsdArticlesActivity;
import com.tormevex.maidassist.activity.VideoActivity;
import com.tormevex.maidassist.activity.VideoGuidesActivity;
import com.tormevex.maidassist.activity.Videos_Categories;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stub.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recipes, news, videos and announcements, and the rules they rest on.
 */
public class ContentTest extends AppTestBase {

    /**
     * Base URL of the files the backend serves on the loopback address. Share, video and PDF URLs
     * are compared against it.
     */
    private static final String FILES = "http://127.0.0.1:" + BackendServer.PORT + "/files/";

    // ---- one test per flow ----

    /** The category grid opens the list of that category's recipes. */
    @Test
    public void recipeCategoryListsItsRecipes() {
        // The recipe grid only opens a category for a signed-in user, so USERID is stored first.
        signIn("1");
        // Grid position 1 is the "Main dishes" category. Its list must not include the porridge
        // recipe of category 0.
        FoodRecipesList_Activity list = openCategory(1);
        String rows = rows(list, R.id.recipeslist);
        assertTrue(rows, rows.contains("Fried rice") && rows.contains("Chicken soup"));
        assertFalse(rows, rows.contains("Oatmeal porridge"));
        assertTrue(screenText(list).contains("Main dishes"));
    }

    /** A recipe shows its ingredients and method, and Email sends both. */
    @Test
    public void recipeDetailShowsAndEmailsTheRecipe() {
        // Category 0, recipe 0 is the porridge recipe, and openRecipe has already waited for its
        // ingredients HTML.
        FoodRecipesDetailsActivity detail = openRecipe(0, 0);
        assertTrue(screenText(detail).contains("Oatmeal porridge"));
        // txt_one holds the ingredients and txt_five the method, both read back as the HTML last
        // passed to loadDataWithBaseURL.
        assertEquals("<ul><li>1 cup oats</li><li>2 cups milk</li><li>1 tbsp honey</li></ul>", html(detail, R.id.txt_one));
        assertTrue(html(detail, R.id.txt_five).startsWith("<ol><li>Bring the milk to a boil.</li>"));

        click(detail, R.id.email_button);
        Intent mail = nextStarted(detail);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail body is the ingredients HTML, a newline, then the method HTML, exactly as
        // loaded into the two views.
        assertEquals(html(detail, R.id.txt_one) + "\n" + html(detail, R.id.txt_five),
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** News categories → that category's articles (share) → an article's detail (share). */
    @Test
    public void newsCategoryListsItsArticlesAndOpensOne() {
        News_Article_Catgerories_Activity cats = launch(News_Article_Catgerories_Activity.class);
        // Category row 1 leads to a list that holds the kitchen safety article but not the rest
        // day reminder.
        row(cats, R.id.vid_cat_recyler, 1).performClick();
        NewsdArticlesActivity list = launch(NewsdArticlesActivity.class, nextStarted(cats));
        String rows = rows(list, R.id.newsarticle_recycler_view);
        // Title and duration are consecutive TextViews, so the row text joins them with a newline.
        assertTrue(rows, rows.contains("Kitchen safety tips\n02:15"));
        assertFalse(rows, rows.contains("Weekly rest day reminder"));

        row(list, R.id.newsarticle_recycler_view, 0).findViewById(R.id.share).performClick();
        // The share button starts a chooser, and the share intent itself rides in the chooser's
        // EXTRA_INTENT. Its text is the article's video URL.
        Intent shared = nextStarted(list).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(FILES + "kitchen_safety.mp4", shared.getStringExtra(Intent.EXTRA_TEXT));

        row(list, R.id.newsarticle_recycler_view, 0).performClick();
        NewsDetailScreen detail = launch(NewsDetailScreen.class, nextStarted(list));
        // The detail loads its body after opening, so the test waits until txt_one holds HTML.
        waitUntil(() -> html(detail, R.id.txt_one) != null);
        assertTrue(screenText(detail).contains("Kitchen safety tips"));
        assertTrue(html(detail, R.id.txt_one).contains("Keep pan handles turned inwards"));
        // Share on the detail sends the title as the subject and the body in the text.
        click(detail, R.id.share);
        Intent mail = nextStarted(detail);
        assertEquals("Kitchen safety tips", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Keep pan handles turned inwards"));
    }

    /** Video categories → that category's videos → the player plays the tapped one. */
    @Test
    public void videoCategoryListsItsVideosAndPlaysOne() {
        Videos_Categories cats = launch(Videos_Categories.class);
        // Category row 0 lists the two cooking videos but not the window cleaning one.
        row(cats, R.id.vid_cat_recyler, 0).performClick();
        VideoGuidesActivity list = launch(VideoGuidesActivity.class, nextStarted(cats));
        String rows = rows(list, R.id.videolist_recycler_view);
        assertTrue(rows, rows.contains("Cooking rice on the stove") && rows.contains("Chopping vegetables safely"));
        assertFalse(rows, rows.contains("Cleaning windows"));

        // Row 1 is the chopping video, and the player is launched with the intent that row
        // produced.
        row(list, R.id.videolist_recycler_view, 1).performClick();
        VideoActivity player = launch(VideoActivity.class, nextStarted(list));
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(FILES + "chopping.mp4", video.getVideoURIString());
        // START means the player was told to play as soon as it opened.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /** An announcement row opens its detail and is marked read. */
    @Test
    public void announcementOpensItsDetailAndIsMarkedRead() {
        signIn("1");
        Announcements_activity list = launch(Announcements_activity.class);
        // Each row shows the announcement's title, then its date.
        assertTrue(rows(list, R.id.rvfavnew).contains("New cooking videos\n2024-04-20"));
        RecyclerView rv = list.findViewById(R.id.rvfavnew);
        // list_data is the adapter's own list, read by reflection so the test watches the very
        // objects the adapter shows. Row 1 starts unread, with 0.
        List<AnnouncementsArray> shown = ReflectionHelpers.getField(rv.getAdapter(), "list_data");
        assertEquals(0, shown.get(1).getIsRead());

        row(list, R.id.rvfavnew, 1).performClick();
        Intent open = nextStarted(list);
        // The detail intent is taken first and the read flag is waited for afterwards, because the
        // flag only changes some time after the tap.
        waitUntil(() -> shown.get(1).getIsRead() == 1);
        AnnouncementDetailActivity detail = launch(AnnouncementDetailActivity.class, open);
        String text = screenText(detail);
        assertTrue(text, text.contains("New cooking videos\n2024-04-20\nTwo new cooking videos are in Video guides"));
    }

    // ---- rules ----

    /** The Language dialog reloads the recipe in the language of the label picked; Email then sends that text. */
    @Test
    public void languageDialogReloadsTheRecipeInThatLanguage() {
        FoodRecipesDetailsActivity detail = openRecipe(0, 0);
        // Each pair is a label the Language dialog offers and a fragment the ingredients must then
        // contain. English comes last, to switch back.
        String[][] cases = {
                {"Myanmar-Burmese", "အုတ်ဂျုံ ၁ ခွက်"},
                {"India-Mizo", "1 कप ओट्स"},
                {"Philippines-Tagalog", "1 tasang oats"},
                {"Indonesia", "1 cangkir oat"},
                {"English", "1 cup oats"}};
        for (String[] c : cases) {
            click(detail, R.id.language_button);
            // The dialog is a support AlertDialog, and its list items are the language labels
            // searched here.
            ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            int i = 0;
            while (i < items.getCount() && !items.getItemAtPosition(i).equals(c[0])) {
                i++;
            }
            // A failure here means the label is not among the dialog's items.
            assertTrue(c[0] + " offered", i < items.getCount());
            // performItemClick with a null view still calls the dialog's item listener with
            // position i.
            items.performItemClick(null, i, i);
            waitUntil(() -> html(detail, R.id.txt_one).contains(c[1]));
            // Only the Tagalog case checks Email. This shows the mail is built from the reloaded
            // text, not the English first shown.
            if (c[0].equals("Philippines-Tagalog")) {
                click(detail, R.id.email_button);
                String mail = nextStarted(detail).getStringExtra(Intent.EXTRA_TEXT);
                assertTrue(mail, mail.contains("1 tasang oats") && mail.contains("Pakuluan ang gatas."));
            }
        }
    }

    /** Save sends the category the grid stored in FOOD_INFO; the stand-in names it in its answer. */
    @Test
    public void saveSendsTheCategoryTheGridStored() {
        // Category 1, recipe 1 is the soup recipe. The grid tap inside openRecipe is what stores
        // the category in FOOD_INFO.
        FoodRecipesDetailsActivity detail = openRecipe(1, 1);
        click(detail, R.id.save_button);
        // The toast follows the backend's answer, so the test waits until its text mentions
        // favourites before comparing the whole text. String.valueOf keeps the check from failing
        // on null before any toast exists.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("favourites"));
        assertEquals("Chicken soup saved in your favourites under Main dishes.", ShadowToast.getTextOfLatestToast());
    }

    /** A guest who taps a recipe category is asked to log in: No stays, Yes opens LoginActivity. */
    @Test
    public void recipeCategoryAsksAGuestToLogIn() {
        // There is no signIn here, so tapping a category is gated.
        FoodRecipesActivity grid = launch(FoodRecipesActivity.class);
        row(grid, R.id.foodrecipesGridView, 0).performClick();
        assertTrue(dialogText().contains("Oops!"));
        assertTrue(dialogText().contains("You have to login in the app to see details"));
        // No closes the dialog and starts nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", dialogText());
        assertNull(nextStarted(grid));

        row(grid, R.id.foodrecipesGridView, 0).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), nextStarted(grid).getComponent().getClassName());
        // Even after Yes, FOOD_CAT_ID is never written to FOOD_INFO for a guest.
        assertFalse(context().getSharedPreferences("FOOD_INFO", Context.MODE_PRIVATE).contains("FOOD_CAT_ID"));
    }

    /** The news search box keeps the articles whose title holds the text, in any case; empty text shows all. */
    @Test
    public void newsSearchBoxFiltersByTitle() {
        // Launched with the extras a category row passes: News_id and News_name.
        NewsdArticlesActivity list = launch(NewsdArticlesActivity.class,
                new Intent().putExtra("News_id", "1").putExtra("News_name", "Employment rules"));
        String all = rows(list, R.id.newsarticle_recycler_view);
        assertTrue(all, all.contains("Weekly rest day reminder") && all.contains("Employment contract guide"));
        // The search box is the action view of the toolbar's menu_video item.
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.Applytonexttoolbar)).getMenu()
                .findItem(R.id.menu_video).getActionView();

        // setQuery with submit false still fires the text-change listener, which filters as the
        // text changes. Upper-case "CONTRACT" matching "contract" shows that the match ignores
        // case.
        search.setQuery("CONTRACT", false);
        String found = rows(list, R.id.newsarticle_recycler_view);
        assertTrue(found, found.contains("Employment contract guide"));
        assertFalse(found, found.contains("Weekly rest day reminder"));
        search.setQuery("picnic", false);
        // A query that matches no title leaves the adapter with zero items.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.newsarticle_recycler_view)).getAdapter().getItemCount());
        search.setQuery("", false);
        // Clearing the query must restore exactly the first row text, in the same order.
        assertEquals(all, rows(list, R.id.newsarticle_recycler_view));
    }

    /** A news detail shows HTML ('%' and '#' kept), or a PDF through the viewer page; only an article with a video opens the player. */
    @Test
    public void newsDetailShowsHtmlPdfOrVideo() {
        // Article 1 is HTML, and its body must keep a '%' and a '#' intact up to its end.
        NewsDetailScreen html = openNews("1");
        String body = html(html, R.id.txt_one);
        assertTrue(body, body.startsWith("<h2>Weekly rest day reminder</h2>")
                && body.endsWith("on 100% pay. Agree on the day with your employer and write it in clause #4 of the contract.</p>"));
        click(html, R.id.pro_image_icon);
        // This article has no video, so the icon starts nothing.
        assertNull(nextStarted(html));

        NewsDetailScreen pdf = openNews("2");
        // Article 2 is a PDF, loaded by URL rather than as HTML, so html() returns null.
        assertNull(html(pdf, R.id.txt_one));
        // The file URL is percent-encoded and passed as the url parameter of an external viewer
        // page in embedded mode. For example, ':' becomes %3A and '/' becomes %2F.
        assertEquals("https://docs.google.com/viewer?embedded=true&url=http%3A%2F%2F127.0.0.1%3A" + BackendServer.PORT
                + "%2Ffiles%2Fcontract_guide.pdf",
                shadowOf((WebView) pdf.findViewById(R.id.txt_one)).getLastLoadedUrl());

        NewsDetailScreen video = openNews("3");
        // Article 3 has a video. It shows the video's duration, and its icon opens VideoActivity
        // with the file URL in the URL extra.
        assertEquals("02:15", ((TextView) video.findViewById(R.id.txt_time)).getText().toString());
        click(video, R.id.pro_image_icon);
        Intent play = nextStarted(video);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(FILES + "kitchen_safety.mp4", play.getStringExtra("URL"));
    }

    /** Delete on the announcement detail asks first; Yes deletes it and returns to the list without it. */
    @Test
    public void deletingAnAnnouncementReturnsToTheListWithoutIt() {
        signIn("1");
        Announcements_activity list = launch(Announcements_activity.class);
        // Row 0 is the public holiday announcement, the one deleted below.
        row(list, R.id.rvfavnew, 0).performClick();
        AnnouncementDetailActivity detail = launch(AnnouncementDetailActivity.class, nextStarted(list));

        click(detail, R.id.btn_delete);
        assertTrue(dialogText().contains("Are you sure? you want to delete this announcement."));
        answer(DialogInterface.BUTTON_NEGATIVE);
        // settle gives any answer time to arrive, so the check that the screen has not finished
        // means something.
        settle();
        assertFalse(detail.isFinishing());

        click(detail, R.id.btn_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        // After Yes, the detail finishes once the deletion completes and asks for the list again.
        waitUntil(detail::isFinishing);
        Intent back = nextStarted(detail);
        assertEquals(Announcements_activity.class.getName(), back.getComponent().getClassName());
        // The list is relaunched from the returned intent. It must lack the deleted entry and keep
        // the other two.
        String rows = rows(launch(Announcements_activity.class, back), R.id.rvfavnew);
        assertFalse(rows, rows.contains("Office closed on public holiday"));
        assertTrue(rows, rows.contains("New cooking videos") && rows.contains("Free first-aid course"));
    }

    /** On an error status the recipe screen hides its progress and says so: on opening, on Language and on Save. */
    @Test
    public void recipeDetailHidesItsProgressOnAnErrorStatus() throws Exception {
        signIn("1");
        // Every request gets HTTP 500 from the start, so even the first load fails.
        serverErrors();
        FoodRecipesDetailsActivity detail = launch(FoodRecipesDetailsActivity.class, new Intent().putExtra("id", "1"));
        // "Onerror...." is the detail's error toast. dialogText returning "" after it shows the
        // progress dialog was dismissed.
        waitUntil(() -> "Onerror....".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", dialogText());

        // Item 1 of the Language dialog is chosen. Which language it is does not matter, only that
        // its reload fails the same way.
        click(detail, R.id.language_button);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitUntil(() -> "Onerror....".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", dialogText());

        // Save fails as well, and must also leave no progress dialog.
        click(detail, R.id.save_button);
        waitUntil(() -> "Onerror....".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", dialogText());
    }

    /** On an error status the news screens hide their progress and say so, and the video search box does not crash. */
    @Test
    public void newsAndVideoScreensStayUsableOnAnErrorStatus() throws Exception {
        serverErrors();
        launch(News_Article_Catgerories_Activity.class);
        // The category screen's error toast is "on error...", unlike the detail's "Onerror....".
        waitUntil(() -> "on error...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", dialogText());

        launch(NewsDetailScreen.class, new Intent().putExtra("id", "1"));
        waitUntil(() -> "Onerror....".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", dialogText());

        // The video list is launched while every request fails, so its list data never arrives.
        VideoGuidesActivity videos = launch(VideoGuidesActivity.class, new Intent().putExtra("News_id", "1"));
        SearchView search = (SearchView) ((Toolbar) videos.findViewById(R.id.Applytonexttoolbar)).getMenu()
                .findItem(R.id.menu_video).getActionView();
        // Typing a query and clearing it with no data loaded must leave the screen running.
        search.setQuery("rice", false);
        search.setQuery("", false);
        assertFalse(videos.isFinishing());
    }

    /** The player plays only a URL it is given: none (the category grid's own click) or a failed one is reported. */
    @Test
    public void videoScreenReportsAMissingOrBrokenVideo() {
        Videos_Categories cats = launch(Videos_Categories.class);
        // The click goes to the RecyclerView itself, not a row. It still starts VideoActivity, but
        // with no URL extra.
        click(cats, R.id.vid_cat_recyler);
        VideoActivity none = launch(VideoActivity.class, nextStarted(cats));
        assertEquals("No video found.", ShadowToast.getTextOfLatestToast());
        // With no URL, the player shows its toast and never sets a video URI.
        assertNull(shadowOf((VideoView) none.findViewById(R.id.videoView)).getVideoURIString());

        VideoActivity broken = launch(VideoActivity.class, new Intent().putExtra("URL", FILES + "missing.mp4"));
        ShadowVideoView video = shadowOf((VideoView) broken.findViewById(R.id.videoView));
        // Robolectric plays nothing, so the error is raised by calling the view's error listener
        // directly. A true return means the screen handled it, and its toast is checked next.
        assertTrue(video.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        assertEquals("Can not play this video.", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Opens the recipe category at that grid position as a signed-in user taps it. */
    private FoodRecipesList_Activity openCategory(int position) {
        // The caller must have stored USERID first, or the guest dialog opens instead of the list.
        FoodRecipesActivity grid = launch(FoodRecipesActivity.class);
        row(grid, R.id.foodrecipesGridView, position).performClick();
        // The list screen gets exactly the intent the grid started, extras included.
        return launch(FoodRecipesList_Activity.class, nextStarted(grid));
    }

    /** Signs in and opens a recipe as a user does: category grid → recipe list → recipe. */
    private FoodRecipesDetailsActivity openRecipe(int category, int recipe) {
        signIn("1");
        FoodRecipesList_Activity list = openCategory(category);
        row(list, R.id.recipeslist, recipe).performClick();
        FoodRecipesDetailsActivity detail = launch(FoodRecipesDetailsActivity.class, nextStarted(list));
        // Waits for the ingredients HTML, so callers can read txt_one at once.
        waitUntil(() -> html(detail, R.id.txt_one) != null);
        return detail;
    }

    /** Opens a news article as its list row does (extra "id") and waits for its body. */
    private NewsDetailScreen openNews(String id) {
        NewsDetailScreen detail = launch(NewsDetailScreen.class, new Intent().putExtra("id", id));
        WebView body = detail.findViewById(R.id.txt_one);
        // An HTML article ends in loadDataWithBaseURL and a PDF in loadUrl, so either one marks
        // the body as loaded.
        waitUntil(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null || shadowOf(body).getLastLoadedUrl() != null);
        return detail;
    }

    /** The HTML last loaded into that WebView, or null. */
    private static String html(android.app.Activity activity, int id) {
        WebView view = activity.findViewById(id);
        // Only content given to loadDataWithBaseURL counts, so a page loaded by URL returns null
        // here.
        return shadowOf(view).getLastLoadDataWithBaseURL() == null ? null : shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** Waits for the list's adapter, lays the list out and returns the row at that position. */
    private View row(android.app.Activity activity, int listId, int position) {
        RecyclerView list = laidOut(activity, listId);
        // Rows beyond the laid-out 5000 pixels are not bound, so findViewHolderForAdapterPosition
        // would return null for them.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of all rows of the list once it has its adapter. */
    private String rows(android.app.Activity activity, int listId) {
        return textOf(laidOut(activity, listId));
    }

    private RecyclerView laidOut(android.app.Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // The adapter is only set once the screen's data arrives, so this waits for it.
        waitUntil(() -> list.getAdapter() != null);
        // An exact 1080 by 5000 measure and layout binds every row that fits in that height, since
        // RecyclerView creates no row views before a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** Taps a button of the dialog shown last. */
    private void answer(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Screens use either the framework or the support AlertDialog, and getButton has no shared
        // declaring type between them, so the cast follows the dialog's actual class.
        Button b = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((android.support.v7.app.AlertDialog) d).getButton(which);
        b.performClick();
        // Idling runs the work the button posted, such as dismissing the dialog or starting a
        // screen, before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

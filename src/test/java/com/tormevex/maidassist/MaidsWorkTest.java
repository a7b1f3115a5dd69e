/*
 * Robolectric tests drive the app's screens end to end: most tests launch an activity through
 * helpers from AppTestBase, set spinners and text fields, tap views, then use waitUntil to hold
 * until a list, toast, dialog or started intent shows the expected result. The first group checks
 * one successful path per screen, and the second checks validation messages, paging through the
 * list footer, behaviour while offline or on server errors, and list filtering. The private
 * helpers share one pattern: note the state before an action, act, then wait for that state to
 * change. The helper column binds every adapter position into a fresh view holder, so rows that
 * are off screen are read too.
 */
package com.tormevex.maidassist;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tormevex.maidassist.activity.Apply_To_Work_Activity;
import com.tormevex.maidassist.activity.ApplytoWork_To_Next_Activity;
import com.tormevex.maidassist.activity.ContactUsActivity;
import com.tormevex.maidassist.activity.MaidServiceActivity;
import com.tormevex.maidassist.activity.Maid_Profile_Activity;
import com.tormevex.maidassist.activity.SearchMaidsActivity;
import com.tormevex.maidassist.activity.SubmitEnquiryMainActivity;
import com.tormevex.maidassist.activity.VisaRequired_activity;
import com.tormevex.maidassist.adapter.SubmitEnquireGridRadioAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching maids, a maid's profile, maid services, the enquiry and contact forms, applying to work and
 * the visa requirements; then the rules those flows rest on.
 */
public class MaidsWorkTest extends AppTestBase {

    // ---- one test per flow ----

    @Test
    public void searchMaidsListsOnlyMatchingMaidsAndARowOpensItsProfile() {
        // openSearch returns only after the first page of 10 and the experience spinner have
        // loaded, so the picks below act on a filled screen.
        SearchMaidsActivity search = openSearch();
        pick(search, R.id.Spinnerlanguage, 1);
        pick(search, R.id.Spinner_exp, 1);
        // search waits for a new adapter, so these three names are the filtered answer and not the
        // first page that was still on screen.
        assertEquals(asList("Maria Santos", "Josefina Cruz", "Rowena Bautista"), search(search));

        RecyclerView list = search.findViewById(R.id.recycler_view1);
        // Row 1 of the filtered list is Josefina Cruz, and the tap goes to the maidselectrow view
        // inside the row; the id "3" she opens is the one the profile test launches with.
        row(list, 1).findViewById(R.id.maidselectrow).performClick();
        Intent next = nextStarted(search);
        assertEquals(Maid_Profile_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
    }

    @Test
    public void maidProfileShowsThatMaidAndEnquiryOpensTheFormForHer() {
        // Waiting on the name text shows the profile fetch for id "3" has returned, so the other
        // fields can be read directly.
        Maid_Profile_Activity profile = launch(Maid_Profile_Activity.class, new Intent().putExtra("id", "3"));
        TextView name = profile.findViewById(R.id.name);
        waitUntil(() -> name.getText().toString().equals("Josefina Cruz"));
        assertEquals("Philippines", text(profile, R.id.nationality));
        assertEquals("1985-01-20", text(profile, R.id.dob));
        assertEquals("10", text(profile, R.id.experience));
        assertEquals("152 cm", text(profile, R.id.height));
        RecyclerView skills = profile.findViewById(R.id.maid_profile_recyler);
        // The two columns pair by index, giving 8 for infant care and 10 for cooking; column binds
        // every position, so neither row needs to be on screen.
        assertEquals(asList("Care of infants/children", "Cooking"), column(skills, R.id.txt_infant_child));
        assertEquals(asList("8", "10"), column(skills, R.id.txt_no_maid));
        ImageView photo = profile.findViewById(R.id.imageView);
        // Picasso hands finished pictures over in timed batches: let the clock run while waiting.
        waitUntil(() -> {
            // Each poll advances the main looper's clock by 250 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return photo.getDrawable() != null;
        });

        click(profile, R.id.button_enquiry);
        Intent next = nextStarted(profile);
        assertEquals(SubmitEnquiryMainActivity.class.getName(), next.getComponent().getClassName());
        // The profile was opened with the key "id" but passes the maid to the enquiry form under
        // "ID".
        assertEquals("3", next.getStringExtra("ID"));
    }

    @Test
    public void maidServicesListsTheServicesAndItsBannersOpenTheEnquiryForm() {
        MaidServiceActivity services = launch(MaidServiceActivity.class);
        RecyclerView list = services.findViewById(R.id.maidservielist);
        // The list has no adapter until the services arrive, so waiting on the adapter stands in
        // for waiting on the data.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(asList("Full-time live-in helper", "Part-time helper", "Elderly caregiver", "Infant care helper",
                "Replacement of a helper"), column(list, R.id.txtmaid_servicelist_row));

        // The header and footer banners are tapped in turn, and each must start the enquiry form
        // with ID "0", unlike the "3" a profile sends.
        for (int banner : new int[] {R.id.maidservicehaederlayout, R.id.maidservicefooterlayout}) {
            click(services, banner);
            Intent next = nextStarted(services);
            assertEquals(SubmitEnquiryMainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("0", next.getStringExtra("ID"));
        }
    }

    @Test
    public void submitEnquirySavesItAndClosesTheForm() {
        SubmitEnquiryMainActivity form = openEnquiry();
        Spinner branches = form.findViewById(R.id.Spinnerbranches);
        // Three branch entries with East Branch at position 1, which is the one picked next.
        assertEquals(3, branches.getAdapter().getCount());
        assertEquals("East Branch", branches.getAdapter().getItem(1));
        pick(form, R.id.Spinnerbranches, 1);
        fillEnquiry(form, "Lee Mei", "91234567", "mei@example.com", "A helper for an elderly parent.");
        click(form, R.id.btnsubmitenquire);
        // A saved enquiry is seen as the form finishing; the success text is then looked for in
        // screenText.
        waitUntil(form::isFinishing);
        assertTrue(screenText(form).contains("Enquiry Saved Sucessfully"));
    }

    @Test
    public void contactUsSendsTheFormAndClearsIt() {
        ContactUsActivity contact = openContact();
        Spinner locations = contact.findViewById(R.id.Spinnerlocation);
        assertEquals("Video call", locations.getAdapter().getItem(2));
        pick(contact, R.id.Spinnerlocation, 2);
        fillContact(contact, "Lee Mei", "mei@example.com", "91234567", "Please call me after six.");
        click(contact, R.id.btnsubmitcontact);
        waitUntil(() -> screenText(contact).contains("Thank you, we will contact you soon."));
        // Only the name and message fields are checked to confirm that the form was reset after
        // the thank-you text appeared.
        assertEquals("", text(contact, R.id.edtcontactname));
        assertEquals("", text(contact, R.id.edtcontactmessage));
    }

    @Test
    public void applyToWorkShowsTheRowsLanguageAndSendsTheApplication() {
        // The user is signed in with "1" before the form opens; the reply then echoes the name Ana
        // that sendApplication types.
        signIn("1");
        ApplytoWork_To_Next_Activity form = openApplyForm(0);
        String screen = screenText(form);
        // Row 0 is the Philippines-Tagalog origin, so the heading and a skill show in that
        // language; the whole screen text is the failure message, which shows what was rendered
        // when the check fails.
        assertTrue(screen, screen.contains("Punan ang iyong mga detalye") && screen.contains("Pagluluto"));
        assertEquals("Thank you Ana, your application for work from Philippines-Tagalog is received.",
                sendApplication(form));
    }

    @Test
    public void visaRequirementsListsBothListsForTheNationality() {
        VisaRequired_activity visa = openVisa(1);
        assertEquals("Last Updated:- 2024-03-01", text(visa, R.id.last_updated));
        assertEquals(asList("China", "Japan", "Saudi Arabia", "South Korea"), visaRequired(visa));
        assertEquals(asList("Hong Kong", "Indonesia", "Malaysia", "Singapore", "Thailand"), visaNotRequired(visa));
    }

    // ---- rules ----

    @Test
    public void aSearchStartsFromTheFirstPageWithAnEmptyList() {
        SearchMaidsActivity search = openSearch();
        tapFooter(search);
        // A footer tap loads page two, growing the list from 10 to 12 names.
        waitUntil(() -> names(search).size() == 12);
        // A new search shows its first row, not the spot the footer scrolled to.
        assertEquals(10, search(search).size());
        // Two seconds of idle time let any pending scroll finish before the first visible position
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ((LinearLayoutManager) maidList(search).getLayoutManager()).findFirstVisibleItemPosition());

        pick(search, R.id.Spinnerlanguage, 1);
        assertEquals(asList("Maria Santos", "Analyn Reyes", "Josefina Cruz", "Rowena Bautista"), search(search));
        // The second language pick must replace the earlier filter, not add to it: none of the
        // four names above return.
        pick(search, R.id.Spinnerlanguage, 2);
        assertEquals(asList("Siti Rahayu", "Dewi Lestari", "Sri Wahyuni"), search(search));
    }

    @Test
    public void theFooterPagesOnUntilNoMoreMaidsAreFound() {
        SearchMaidsActivity search = openSearch();
        assertEquals(10, names(search).size());
        tapFooter(search);
        waitUntil(() -> names(search).size() == 12);
        List<String> all = names(search);
        assertEquals(asList("Priya Devi", "Sokha Chan"), all.subList(10, 12));
        // With 12 maids, position 12 is the footer row, and its textView must be GONE once a page
        // has loaded.
        View footer = row(maidList(search), 12);
        assertEquals(View.GONE, footer.findViewById(R.id.textView).getVisibility());

        // A further tap finds no third page, so the message appears and the 12 names stay exactly
        // as they were.
        footer.performClick();
        waitUntil(() -> screenText(search).contains("No more maids found."));
        assertEquals(all, names(search));
    }

    @Test
    public void theFooterKeepsTheListedMaidsWhenAPageFails() throws Exception {
        SearchMaidsActivity search = openSearch();
        offline();
        tapFooter(search);
        // Checked right after the tap, without waiting: the failed page must leave the 10 listed
        // rows in place.
        assertEquals(10, names(search).size());
        // Back online the footer loads the page the offline tap missed.
        online();
        tapFooter(search);
        waitUntil(() -> names(search).size() == 12);
        assertEquals(asList("Priya Devi", "Sokha Chan"), names(search).subList(10, 12));

        serverErrors();
        tapFooter(search);
        // The wait ends once dialogText is empty, after the failed request; the list must still
        // hold all 12.
        waitUntil(() -> dialogText().isEmpty());
        assertEquals(12, names(search).size());
    }

    @Test
    public void theEnquiryFormRefusesEachEmptyField() {
        SubmitEnquiryMainActivity form = openEnquiry();
        // Each step fills the fields before it with valid values, so only the next check fails, in
        // the order name, contact, email, message. A name of spaces counts as empty, and the
        // expected messages keep their exact spacing because contains compares them character for
        // character.
        String[][] steps = {
                {"   ", "", "", "", "User Name can not be Empty"},
                {"Lee Mei", "", "", "", "Contact number can not be Empty"},
                {"Lee Mei", "91234567", "", "", " Email Id can not be Empty "},
                {"Lee Mei", "91234567", "mei@example.com", " ", " please  write any Specific Instructions  "}};
        for (String[] s : steps) {
            fillEnquiry(form, s[0], s[1], s[2], s[3]);
            click(form, R.id.btnsubmitenquire);
            assertTrue(s[4], screenText(form).contains(s[4]));
        }
        // After settling, the form must still be open, since none of the four refused steps was
        // sent.
        settle();
        assertFalse(form.isFinishing());

        // With no network the branches never load, and the form is refused for want of one.
        offline();
        // A new activity is launched after going offline, so its branch spinner is never filled
        // even though all four fields are valid.
        SubmitEnquiryMainActivity offline = launch(SubmitEnquiryMainActivity.class, new Intent().putExtra("ID", "3"));
        fillEnquiry(offline, "Lee Mei", "91234567", "mei@example.com", "Please call me.");
        click(offline, R.id.btnsubmitenquire);
        assertTrue(screenText(offline).contains("Please select a branch"));
    }

    @Test
    public void aReusedEnquiryGridCellShowsItsOwnLabel() {
        SubmitEnquireGridRadioAdapter grid = new SubmitEnquireGridRadioAdapter(context(), new String[] {"East", "West"});
        // The cell built for position 0 is passed back as the convertView for position 1; the
        // reused cell must then read West, not East.
        View cell = grid.getView(1, grid.getView(0, null, null), null);
        assertEquals("West", ((TextView) cell.findViewById(R.id.submitenqelementtxtgrid)).getText().toString());
    }

    @Test
    public void theContactFormRefusesEachEmptyFieldAndAMissingLocation() {
        ContactUsActivity contact = openContact();
        // The contact form checks email before the contact number, which is the reverse of the
        // enquiry form; each row follows fillContact's parameter order.
        String[][] steps = {
                {" ", "", "", "", "User Name can not be Empty"},
                {"Lee Mei", "", "", "", " Email Id can not be Empty "},
                {"Lee Mei", "mei@example.com", "", "", "Contact number can not be Empty"},
                {"Lee Mei", "mei@example.com", "91234567", "", " please write your message "}};
        for (String[] s : steps) {
            fillContact(contact, s[0], s[1], s[2], s[3]);
            click(contact, R.id.btnsubmitcontact);
            assertTrue(s[4], screenText(contact).contains(s[4]));
        }
        settle();
        // A refused form keeps what was typed; only a successful send clears the fields.
        assertEquals("Lee Mei", text(contact, R.id.edtcontactname));

        // With no network the locations never load, and the form is refused for want of one.
        offline();
        ContactUsActivity offline = launch(ContactUsActivity.class);
        fillContact(offline, "Lee Mei", "mei@example.com", "91234567", "Please call me.");
        click(offline, R.id.btnsubmitcontact);
        assertTrue(screenText(offline).contains("Please select a meeting location"));
    }

    @Test
    public void eachApplyToWorkRowSendsItsOwnCountry() throws Exception {
        signIn("1");
        String[] countries = {"Philippines-Tagalog", "Indonesia", "Myanmar-Burmese", "India-Mizo"};
        // Origin rows 0 to 3 map to these countries in order, and each must send its own country.
        for (int row = 0; row < countries.length; row++) {
            assertEquals("Thank you Ana, your application for work from " + countries[row] + " is received.",
                    sendApplication(openApplyForm(row)));
        }
        // The stand-in keeps each application: the Mizoram row again is refused for India-Mizo.
        assertEquals("You have already applied for work from India-Mizo.", sendApplication(openApplyForm(3)));
        serverErrors();
        // On a server error the app toasts exactly "Onerror....".
        assertEquals("Onerror....", sendApplication(openApplyForm(0)));
    }

    @Test
    public void theVisaFilterBoxesNarrowEachList() {
        VisaRequired_activity visa = openVisa(1);
        type(visa, R.id.edt_visa_required, "sa");
        assertEquals(asList("Saudi Arabia"), visaRequired(visa));
        assertEquals(5, visaNotRequired(visa).size());

        type(visa, R.id.edt_no_need_visa, "IA");
        assertEquals(asList("Indonesia", "Malaysia"), visaNotRequired(visa));
        assertEquals(asList("Saudi Arabia"), visaRequired(visa));

        type(visa, R.id.edt_visa_required, "");
        assertEquals(asList("China", "Japan", "Saudi Arabia", "South Korea"), visaRequired(visa));
    }

    // ---- helpers ----

    /** SearchMaids as Home opens it, with its first unfiltered page and the experience list loaded. */
    private SearchMaidsActivity openSearch() {
        loadCountries();
        SearchMaidsActivity search = launch(SearchMaidsActivity.class);
        Spinner exp = search.findViewById(R.id.Spinner_exp);
        // Both conditions are awaited because the maid list and the experience spinner fill
        // separately.
        waitUntil(() -> names(search).size() == 10 && exp.getAdapter() != null);
        return search;
    }

    private static RecyclerView maidList(Activity search) {
        return search.findViewById(R.id.recycler_view1);
    }

    private static List<String> names(Activity search) {
        return column(maidList(search), R.id.tvmaidname);
    }

    /** Taps Search and returns the names listed once the answer is in, in the new list it sets. */
    private List<String> search(Activity search) {
        // The adapter is noted first because a search installs a new one; comparing identity tells
        // the answer apart from the list still shown. If a search kept the same adapter, this
        // condition would never hold.
        RecyclerView.Adapter before = maidList(search).getAdapter();
        click(search, R.id.txt_search);
        waitUntil(() -> maidList(search).getAdapter() != before);
        return names(search);
    }

    private void tapFooter(Activity search) {
        // The footer is the last adapter item: after 12 maids the count is 13 and the footer sits
        // at 12.
        row(maidList(search), maidList(search).getAdapter().getItemCount() - 1).performClick();
    }

    private SubmitEnquiryMainActivity openEnquiry() {
        SubmitEnquiryMainActivity form = launch(SubmitEnquiryMainActivity.class, new Intent().putExtra("ID", "3"));
        Spinner branches = form.findViewById(R.id.Spinnerbranches);
        // The branch spinner gets its adapter only when the branches load, so the form is returned
        // with them in place.
        waitUntil(() -> branches.getAdapter() != null);
        return form;
    }

    private void fillEnquiry(Activity form, String name, String contact, String email, String msg) {
        type(form, R.id.edtsubmitenqname, name);
        type(form, R.id.edtsubmitenqcontactnumber, contact);
        type(form, R.id.edtsubmitenqmial, email);
        type(form, R.id.edtsubmitenqmessage, msg);
    }

    private ContactUsActivity openContact() {
        ContactUsActivity contact = launch(ContactUsActivity.class);
        Spinner locations = contact.findViewById(R.id.Spinnerlocation);
        waitUntil(() -> locations.getAdapter() != null);
        return contact;
    }

    private void fillContact(Activity form, String name, String email, String contact, String msg) {
        type(form, R.id.edtcontactname, name);
        type(form, R.id.edtcontactmail, email);
        type(form, R.id.edtcontactnumber, contact);
        type(form, R.id.edtcontactmessage, msg);
    }

    /** Taps origin row `row` on Apply to work and opens the form it asks for. */
    private ApplytoWork_To_Next_Activity openApplyForm(int row) {
        Apply_To_Work_Activity origins = launch(Apply_To_Work_Activity.class);
        // Tapping the origin row asks for the form's activity; nextStarted reads that request.
        row(origins.findViewById(R.id.cat_recyler_oop), row).performClick();
        // The started intent is launched as the form itself, so the form receives the extras the
        // row put in.
        return launch(ApplytoWork_To_Next_Activity.class, nextStarted(origins));
    }

    /** Fills and sends the application form; returns the message the app toasts once the answer is in. */
    private String sendApplication(Activity form) {
        type(form, R.id.edtsubmitenqname, "Ana");
        type(form, R.id.applytonextcontact, "91234567");
        type(form, R.id.editText, "Six years of housework.");
        // The reset keeps getTextOfLatestToast from returning a toast from an earlier send in the
        // same test.
        ShadowToast.reset();
        click(form, R.id.button);
        // The answer is taken as in once dialogText is empty, and the latest toast is then the
        // app's reply.
        waitUntil(() -> dialogText().isEmpty());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Visa requirements as Home opens it, with the nationality at `pos` picked and its lists loaded. */
    private VisaRequired_activity openVisa(int pos) {
        loadCountries();
        VisaRequired_activity visa = launch(VisaRequired_activity.class);
        pick(visa, R.id.country_spinner, pos);
        // The last_updated text starts with "Last Updated" only after the lists for the picked
        // nationality have arrived.
        waitUntil(() -> text(visa, R.id.last_updated).startsWith("Last Updated"));
        return visa;
    }

    private static List<String> visaRequired(Activity visa) {
        return column(visa.findViewById(R.id.visa_requirement_recyler), R.id.txt_visa);
    }

    private static List<String> visaNotRequired(Activity visa) {
        return column(visa.findViewById(R.id.no_need_visa_recyler), R.id.txt_visa);
    }

    private void pick(Activity activity, int spinnerId, int pos) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(pos);
        // Idling the main looper lets the spinner's selection listener run before the caller acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The laid-out view of list row `pos`, scrolled into sight, for a tap. */
    private View row(RecyclerView list, int pos) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list is
        // scrolled first and the lookup waits until the row exists.
        list.scrollToPosition(pos);
        waitUntil(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The text of view `id` in each row of the list, as the list's own adapter binds it. */
    private static List<String> column(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per position, bound by the list's own adapter, reads every row
            // whether or not it is laid out on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View v = holder.itemView.findViewById(id);
            // Rows without the view, such as the search footer, are skipped, so names counts maids
            // only: 12 names with a 13-item adapter.
            if (v != null) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }
}

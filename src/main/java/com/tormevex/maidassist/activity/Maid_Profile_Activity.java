/*
 * Shows one maid's profile. It reads the maid id from the launching intent's "id" extra and
 * requests that profile from the server. From the reply it fills the name, nationality, date of
 * birth, height, weight, marital status, religion, experience and children fields, loads the photo
 * with Picasso, and lists the skill set in a RecyclerView. onCreate prepares a reusable progress
 * dialog and looks up and styles every view before the request starts, because the response
 * callback writes straight into those views. The back and enquiry buttons share one click handler,
 * and the enquiry button forwards the same id to the enquiry screen.
 */
package com.tormevex.maidassist.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.maidassist.ModelClass.MaidprofileRequest;
import com.tormevex.maidassist.ModelClass.MaidprofileResponse;
import com.tormevex.maidassist.ModelClass.SkillSet;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.adapter.Maid_profile_recyler_view;
import com.tormevex.maidassist.utility.MainApplication;
import com.tormevex.maidassist.utility.NetworkChecking;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Maid_Profile_Activity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    Activity ac;




    private TextView no_child;
    private TextView no_child_heading;
    private TextView religionHeading;
    Intent intent;
    private TextView buttonEnquiry;
    private TextView buttonBack;
    private TextView religion;
    private TextView martialStatus;
    private TextView martialStatusHeading;
    private TextView weight;
    private TextView weightHeading;
    private TextView height;
    private TextView heightHeading;
    private TextView dob;
    private TextView dobHeading;
    private TextView nationality;
    private TextView nationalityHeading;
    private TextView name;
    private TextView nameHeading;
    private ImageView imageView;
    private LinearLayout linCoolLayout;
    private TextView textView7;
    private TextView textView6;
    private TextView txt_maid_header;
    private TextView experienceHeading;
    private TextView experience;
    private TextView languageHeading;
    private TextView language;
    private TextView textView19;
    private TextView textView18;
    private TextView textView17;
    private TextView textView15;
    private TextView textView11;


    RecyclerView maid_profile_recyler;
    LayoutInflater inflater = null;


    /**
     * Starts empty and is replaced by the list in a 3004 reply; the adapter is given this list
     * when it is created.
     */
    private List<SkillSet> skillSet=new ArrayList<>();
    Maid_profile_recyler_view maid_recyclerView_Adapter;
    /**
     * The maid id read from the "id" extra in onCreate; it is sent in the profile request and also
     * forwarded as the "ID" extra to the enquiry screen.
     */
    String id;

    RecyclerView.LayoutManager recyclerViewLayoutManager ;

    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maid_profile);
        ac = this;
        context = this;
        request = new MaidprofileRequest();
        networkChecking = new NetworkChecking(ac);
        progress=new ProgressDialog(this);
        // The dialog is styled once here and then reused for every request, shown and dismissed
        // around each call.
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(ac, R.color.buttonbackground)));
        progress.setMessage("Data Fetching From Server...");
        progress.setInverseBackgroundForced(true);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        // findViews must run before the request, because the callback writes to the views it
        // assigns; the intent is read after it, but still before the request needs the id.
        findViews();
        intent = getIntent();
         // The key read here is a lowercase "id", while the enquiry screen is launched with an
         // uppercase "ID" key.
         id = intent.getStringExtra("id");
        maidProfileserver();

    }

    /**
     * Looks up every field and heading view, gives the toolbar title the heading font and all
     * other text the content font, and then makes this activity the click listener for the back
     * and enquiry buttons.
     */
    private void findViews() {
        maid_profile_recyler =(RecyclerView) findViewById(R.id.maid_profile_recyler);
        txt_maid_header=(TextView)findViewById(R.id.applytonexttoolbartxt) ;
        textView6=(TextView)findViewById(R.id.textView6) ;
        linCoolLayout=(LinearLayout)findViewById(R.id.lin_cool_layout) ;
        imageView=(ImageView) findViewById(R.id.imageView) ;
        textView7=(TextView) findViewById(R.id.textView7) ;
        nameHeading=(TextView) findViewById(R.id.name_heading) ;
        name=(TextView) findViewById(R.id.name) ;
        nationalityHeading=(TextView) findViewById(R.id.nationality_heading) ;
        nationality=(TextView) findViewById(R.id.nationality) ;
        dobHeading=(TextView) findViewById(R.id.dob_heading) ;
        dob=(TextView) findViewById(R.id.dob) ;
        heightHeading=(TextView) findViewById(R.id.height_heading) ;
        height=(TextView) findViewById(R.id.height) ;
        weightHeading=(TextView) findViewById(R.id.weight_heading) ;
        weight=(TextView) findViewById(R.id.weight) ;
        martialStatusHeading=(TextView) findViewById(R.id.martial_status_heading) ;
        martialStatus=(TextView) findViewById(R.id.martial_status) ;
        religionHeading=(TextView) findViewById(R.id.religion_heading) ;
        religion=(TextView) findViewById(R.id.religion) ;
        languageHeading=(TextView) findViewById(R.id.language_heading) ;
        language=(TextView) findViewById(R.id.language) ;
        experienceHeading=(TextView) findViewById(R.id.experience_heading) ;
        experience=(TextView) findViewById(R.id.experience) ;
        textView11=(TextView) findViewById(R.id.textView11) ;
        textView15=(TextView) findViewById(R.id.textView15) ;
        textView17=(TextView) findViewById(R.id.textView17) ;
        textView18=(TextView) findViewById(R.id.textView18) ;
        textView19=(TextView) findViewById(R.id.textView19) ;
        buttonEnquiry=(TextView) findViewById(R.id.button_enquiry) ;
        buttonBack=(TextView) findViewById(R.id.button_back) ;
        no_child_heading=(TextView) findViewById(R.id.no_child_heading) ;
        no_child=(TextView) findViewById(R.id.no_child) ;



        /*set  font Style;*/


        Typeface header=Typeface.createFromAsset(getAssets(),getResources().getString(R.string.font_file_hading));
        txt_maid_header.setTypeface(header);

        Typeface content=Typeface.createFromAsset(getAssets(),getResources().getString(R.string.font_file_content));
        nameHeading.setTypeface(content);
        buttonEnquiry.setTypeface(content);
        buttonBack.setTypeface(content);
        no_child_heading.setTypeface(content);
        no_child.setTypeface(content);
        textView7.setTypeface(content);
        name.setTypeface(content);
        name.setTypeface(content);
        nationality.setTypeface(content);
        nationalityHeading.setTypeface(content);
        dob.setTypeface(content);
        dobHeading.setTypeface(content);
        height.setTypeface(content);
        heightHeading.setTypeface(content);
        weight.setTypeface(content);
        weightHeading.setTypeface(content);
        martialStatus.setTypeface(content);
        martialStatusHeading.setTypeface(content);
        religionHeading.setTypeface(content);
        religion.setTypeface(content);
        language.setTypeface(content);
        languageHeading.setTypeface(content);
        experience.setTypeface(content);
        experienceHeading.setTypeface(content);
        textView11.setTypeface(content);
        textView15.setTypeface(content);
        textView17.setTypeface(content);
        textView18.setTypeface(content);
        textView19.setTypeface(content);


        // onClick compares the clicked view against these two fields, so they must be assigned
        // before any click can arrive.
        buttonBack.setOnClickListener(this);
        buttonEnquiry.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {
        // After the default back handling and finish, the slide-out animation is applied; the
        // on-screen back button also goes through here, so both ways of leaving animate the same
        // way.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onClick(View v) {
        if (v==buttonBack)
        {
            onBackPressed();
        }
        if (v==buttonEnquiry)
        {
            // Unlike the list screen, which sends "0", this passes the id of the maid shown here
            // as the enquiry screen's "ID" extra.
            Intent i=new Intent(getApplicationContext(),SubmitEnquiryMainActivity.class);
            i.putExtra("ID",id);
            startActivity(i);
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    /**
     * Created in onCreate and reused for every call; only its id is set before each send.
     */
    MaidprofileRequest request;
    NetworkChecking networkChecking;
    /**
     * Without a network connection the method returns at once, leaving the views as laid out and
     * showing no message. Otherwise it sets the id on the shared request, shows the dialog and
     * enqueues the call; Retrofit runs the callbacks on the main thread, so the views are updated
     * there directly.
     */
    public void maidProfileserver() {
        //get Maid Profile data from server
        if (networkChecking.isNetworkAvailable()) {
            request.setId(id);

            progress.show();
            Call<MaidprofileResponse> call = MainApplication.getApiService().getMaidProfile("text/plain", request);
            call.enqueue(new Callback<MaidprofileResponse>() {
                @Override
                public void onResponse(Call<MaidprofileResponse> call, Response<MaidprofileResponse> response) {

                    // The dialog is dismissed on every response, before the body is checked.
                    progress.dismiss();
                    if (response.isSuccessful()) {
                        // matches needs the whole response code to be exactly 3004. Any other code
                        // shows a "wrong Data" toast and leaves every field unchanged, while an
                        // unsuccessful HTTP status does nothing beyond dismissing the dialog.
                        if (response.body().getRespCode().matches("3004")) {
                            // Each text field takes its value straight from the profile object,
                            // with no formatting or default for missing values.
                            no_child.setText(response.body().getMaidProfile().getChildren());
                            name.setText(response.body().getMaidProfile().getName());
                            nationality.setText(response.body().getMaidProfile().getCountry());
                            dob.setText(response.body().getMaidProfile().getDob());
                            martialStatus.setText(response.body().getMaidProfile().getMartialStatus());
                            religion.setText(response.body().getMaidProfile().getReligion());
                            experience.setText(response.body().getMaidProfile().getExperienceYears());
                            // Picasso downloads the picture in the background and sets it into the
                            // image view when it arrives, so the text fields can appear before the
                            // photo.
                            Picasso.with(context).load(response.body().getMaidProfile().getProfilePicture()).into(imageView);
                            height.setText(response.body().getMaidProfile().getHeight());
                            weight.setText(response.body().getMaidProfile().getWeight());
                            ///maidprofile recycler view
                            try {

                                // The skill set step sits in its own try block. If it throws, the
                                // exception is swallowed, the text fields and photo set above stay
                                // as they are, and the skill list keeps whatever it showed before.
                                skillSet = response.body().getMaidProfile().getSkillSet();

                                // A grid with a span count of 1 lays the skills out as a single
                                // vertical column.
                                recyclerViewLayoutManager = new GridLayoutManager(context, 1);

                                maid_profile_recyler.setLayoutManager(recyclerViewLayoutManager);
                                // The adapter holds the list just received, and a new adapter
                                // replaces any earlier one on each successful reply.
                                maid_recyclerView_Adapter = new Maid_profile_recyler_view(ac, skillSet);
                                maid_profile_recyler.setAdapter(maid_recyclerView_Adapter);
                            }catch (Exception e)
                            {

                            }
                        }else{
                            Toast.makeText(context,"wrong Data",Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MaidprofileResponse> call, Throwable t) {
                    // A call that gets no response at all, such as a network error or a body that
                    // cannot be converted, dismisses the dialog and shows a short error toast; the
                    // screen keeps whatever it showed before.
                    progress.dismiss();
                    Toast.makeText(context,"onerror",Toast.LENGTH_SHORT).show();

                }


            });

        }
    }

}

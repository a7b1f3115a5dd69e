/*
 * Declares the app's remote endpoints as a Retrofit service interface. Each method maps one path,
 * resolved against the base URL of the Retrofit instance that builds it, to a Call whose JSON
 * reply is converted into the named model class. Every method takes the Content-Type header value
 * from its caller. POST methods also send a request model as the body, while GET methods send none
 * and can only fetch fixed lists. A returned Call does nothing until executed or enqueued, and
 * each Call runs once, so a retry needs clone().
 */
package com.tormevex.maidassist.Interface;

import com.tormevex.maidassist.ModelClass.AnnouncementsRequest;
import com.tormevex.maidassist.ModelClass.AnnouncementsResponce;
import com.tormevex.maidassist.ModelClass.BranchesResponse;
import com.tormevex.maidassist.ModelClass.CategoryMSG;
import com.tormevex.maidassist.ModelClass.CategoryMSGResponce;
import com.tormevex.maidassist.ModelClass.ContactEnquiryRequest;
import com.tormevex.maidassist.ModelClass.ContactEnquiryResponse;
import com.tormevex.maidassist.ModelClass.CountryResonce;
import com.tormevex.maidassist.ModelClass.DeleteAnoucement;
import com.tormevex.maidassist.ModelClass.DeleteAnoucementResponce;
import com.tormevex.maidassist.ModelClass.ExpCountriesResponse;
import com.tormevex.maidassist.ModelClass.FavouriteList;
import com.tormevex.maidassist.ModelClass.FoodCategoryListRequest;
import com.tormevex.maidassist.ModelClass.FoodCategoryListResponse;
import com.tormevex.maidassist.ModelClass.FoodRecipesListRequest;
import com.tormevex.maidassist.ModelClass.FoodRecipesListResponse;
import com.tormevex.maidassist.ModelClass.FoodSaveRequest;
import com.tormevex.maidassist.ModelClass.FoodSaveResponse;
import com.tormevex.maidassist.ModelClass.FrogetRequest;
import com.tormevex.maidassist.ModelClass.FrogetResponce;
import com.tormevex.maidassist.ModelClass.GetEXPCountry;
import com.tormevex.maidassist.ModelClass.GetFoodRecipiesCat;
import com.tormevex.maidassist.ModelClass.GetNewsDetail;
import com.tormevex.maidassist.ModelClass.LoginRequest;
import com.tormevex.maidassist.ModelClass.LoginResponse;
import com.tormevex.maidassist.ModelClass.MaidListRequest;
import com.tormevex.maidassist.ModelClass.MaidListResponce;
import com.tormevex.maidassist.ModelClass.MaidServiceResponse;
import com.tormevex.maidassist.ModelClass.MaidprofileRequest;
import com.tormevex.maidassist.ModelClass.MaidprofileResponse;
import com.tormevex.maidassist.ModelClass.NearestBranchSpinner;
import com.tormevex.maidassist.ModelClass.NewsArticleListResponse;
import com.tormevex.maidassist.ModelClass.NewsListResponse;
import com.tormevex.maidassist.ModelClass.PlanSchduleSMSRequest;
import com.tormevex.maidassist.ModelClass.PlanSchduleSMSResponce;
import com.tormevex.maidassist.ModelClass.ReadAnoucementRequest;
import com.tormevex.maidassist.ModelClass.ReadAnoucementResponce;
import com.tormevex.maidassist.ModelClass.RecipeContentRequest;
import com.tormevex.maidassist.ModelClass.RecipeContentResponse;
import com.tormevex.maidassist.ModelClass.ReciveNewsDetail;
import com.tormevex.maidassist.ModelClass.RestePasswordRequest;
import com.tormevex.maidassist.ModelClass.RestePasswordResponce;
import com.tormevex.maidassist.ModelClass.SaveSMSRequest;
import com.tormevex.maidassist.ModelClass.SaveSMSResponse;
import com.tormevex.maidassist.ModelClass.SignUpRequest;
import com.tormevex.maidassist.ModelClass.SignUpResponce;
import com.tormevex.maidassist.ModelClass.SkipLogin;
import com.tormevex.maidassist.ModelClass.SkipLoginRsponce;
import com.tormevex.maidassist.ModelClass.SubmitEnquiryRequest;
import com.tormevex.maidassist.ModelClass.SubmitEnquiryResponse;
import com.tormevex.maidassist.ModelClass.TaskDeleteRequest;
import com.tormevex.maidassist.ModelClass.TaskDeleteResponce;
import com.tormevex.maidassist.ModelClass.UpdateSMSRequest;
import com.tormevex.maidassist.ModelClass.VideoListResponse;
import com.tormevex.maidassist.ModelClass.VideocategoryListResponse;
import com.tormevex.maidassist.ModelClass.VisaReqierRequest;
import com.tormevex.maidassist.ModelClass.VisaReqierResponce;
import com.tormevex.maidassist.ModelClass.WorkApplyRequest;
import com.tormevex.maidassist.ModelClass.WorkApplyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiCalls {
    /**
     * The String argument is sent unchanged as the Content-Type header, and the LoginRequest is
     * written as the POST body by the converter.
     */
    @POST("login")
    Call<LoginResponse> login(@Header("Content-Type") String headers,@Body LoginRequest query);

    /**
     * This hits the same path as exp_countries below; the two methods differ only in the model the
     * reply is parsed into, so a change to that endpoint's JSON shape affects both
     * ExpCountriesResponse and GetEXPCountry.
     */
    @GET("exp_countries")
    Call<ExpCountriesResponse> country_list(@Header("Content-Type") String headers);

    @POST("signup")
    Call<SignUpResponce> signup_request(@Header("Content-Type") String headers, @Body SignUpRequest query);

    /**
     * This calls the country_list path, which differs from the exp_countries path that the method
     * named country_list above calls.
     */
    @GET("country_list")
    Call<CountryResonce> country_listt(@Header("Content-Type") String headers);

    @GET("meet_location")
    Call<NearestBranchSpinner> nearestbranch(@Header("Content-Type") String headers);

    @GET("service_branches")
    Call<BranchesResponse> branches_list(@Header("Content-Type") String headers);

    @POST("visa_requirement")
    Call<VisaReqierResponce> visa_req(@Header("Content-Type") String headers, @Body VisaReqierRequest query);

    @POST("work_apply")
    Call<WorkApplyResponse> work_apply_request(@Header("Content-Type") String headers, @Body WorkApplyRequest query);

    @GET("exp_countries")
    Call<GetEXPCountry> exp_countries(@Header("Content-Type") String headers);

    /**
     * The skip_login path takes a SkipLogin body and returns SkipLoginRsponce, separate from the
     * login call's types.
     */
    @POST("skip_login")
    Call<SkipLoginRsponce> skip_login(@Header("Content-Type") String headers, @Body SkipLogin query);

    /**
     * The news and video category lists are GETs with no body, unlike the food category list
     * below.
     */
    @GET("news_cat_list")
    Call<NewsArticleListResponse> getnews(@Header("Content-Type") String headers);

    @GET("video_cat_list")
    Call<VideocategoryListResponse> videoCatList(@Header("Content-Type") String headers);

    /**
     * The food category list is a POST, so it needs a GetFoodRecipiesCat body even though the
     * other category lists take none.
     */
    @POST("food_cat_list")
    Call<FoodCategoryListResponse> foodCatList(@Header("Content-Type") String headers, @Body GetFoodRecipiesCat query);

    /**
     * FoodCategoryListRequest is the body for the recipe list here, while FoodRecipesListRequest
     * serves news_list and video_list below. The type names do not follow the paths, so check
     * which call uses a model before changing it.
     */
    @POST("food_list")
    Call<FoodRecipesListResponse> getFoodRecipesListRequest(@Header("Content-Type") String headers,@Body FoodCategoryListRequest query);

    /**
     * news_list and video_list share the FoodRecipesListRequest body type, so a field added to it
     * is sent to both endpoints and to any other call using that class.
     */
    @POST("news_list")
    Call<NewsListResponse> getNewsListRequest(@Header("Content-Type") String headers,@Body FoodRecipesListRequest query);

    @POST("video_list")
    Call<VideoListResponse> getVideoListRequest(@Header("Content-Type") String headers,@Body FoodRecipesListRequest query);

    @POST("submit_enquiry")
    Call<SubmitEnquiryResponse> getsubmitRequest(@Header("Content-Type") String headers,@Body SubmitEnquiryRequest query);

    @POST("recipe_content")
    Call<RecipeContentResponse> getRecipesContentRequest(@Header("Content-Type") String headers,@Body RecipeContentRequest query);

    @POST("save_fav_rec")
    Call<FoodSaveResponse> getFoodSaveRequest(@Header("Content-Type") String headers,@Body FoodSaveRequest query);

    /**
     * fav_list is a GET with no body, so every caller receives the same list for a given header.
     */
    @GET("fav_list")
    Call<FavouriteList> fav_list(@Header("Content-Type") String headers);

    /**
     * fav_list_saved, fav_list_msg, fav_save_msg, delete_task and plan_edit_task each pair their
     * own request model with the response type declared on them.
     */
    @POST("fav_list_saved")
    Call<CategoryMSGResponce> fav_list_saved(@Header("Content-Type") String headers,@Body CategoryMSG query);

    @POST("fav_list_msg")
    Call<PlanSchduleSMSResponce> fav_list_msg(@Header("Content-Type") String headers,@Body PlanSchduleSMSRequest query);

    @POST("news_detail")
    Call<ReciveNewsDetail> getNewsDetailRequest(@Header("Content-Type") String headers,@Body GetNewsDetail query);

    @POST("fav_save_msg")
    Call<SaveSMSResponse> fav_save_msg(@Header("Content-Type") String headers,@Body SaveSMSRequest query);

    @POST("delete_task")
    Call<TaskDeleteResponce> delete_saveed_msg(@Header("Content-Type") String headers, @Body TaskDeleteRequest query);

    /**
     * Edits a saved task through plan_edit_task but parses the reply as SaveSMSResponse, the same
     * type fav_save_msg uses, so both endpoints' replies have to fit that one class.
     */
    @POST("plan_edit_task")
    Call<SaveSMSResponse> update_saveed_msg(@Header("Content-Type") String headers,@Body UpdateSMSRequest query);

    /**
     * Posts to the login path, as login does, but with a FrogetRequest body and a FrogetResponce
     * result. The two calls share the path and differ only in body and response type.
     */
    @POST("login")
    Call<FrogetResponce> forget_password(@Header("Content-Type") String headers, @Body FrogetRequest request);

    @POST("reset_password")
    Call<RestePasswordResponce> reset_password(@Header("Content-Type") String headers, @Body RestePasswordRequest request);

    @POST("contact_enquiry")
    Call<ContactEnquiryResponse> contact_Enquiry_request(@Header("Content-Type") String headers, @Body ContactEnquiryRequest request);

    @GET("maid_services")
    Call<MaidServiceResponse> getMaidService(@Header("Content-Type") String headers);

    /**
     * maid_list takes a MaidListRequest body, and maid_profile below takes a separate
     * MaidprofileRequest.
     */
    @POST("maid_list")
    Call<MaidListResponce> getmaiddata(@Header("Content-Type") String headers,@Body MaidListRequest query);

    @POST("maid_profile")
    Call<MaidprofileResponse> getMaidProfile(@Header("Content-Type") String headers, @Body MaidprofileRequest request);

    /**
     * Sends an AnnouncementsRequest carrying user id, page size and page number. Paging is
     * therefore chosen entirely by the values the caller places in that body.
     */
    @POST("announcement_list")
    Call<AnnouncementsResponce> announcement_list(@Header("Content-Type") String headers,@Body AnnouncementsRequest query);

    /**
     * The delete and read announcement calls each post their own small request model and return
     * their own response type.
     */
    @POST("delete_announcement")
    Call<DeleteAnoucementResponce> delete_announcement(@Header("Content-Type") String headers,@Body DeleteAnoucement query);

    @POST("read_announcement")
    Call<ReadAnoucementResponce> read_announcement(@Header("Content-Type") String headers,@Body ReadAnoucementRequest query);

}

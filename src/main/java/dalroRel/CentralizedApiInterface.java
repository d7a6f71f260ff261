/*
 * Declares the Retrofit endpoints for a backend split into services (Login, User, Like, Chat,
 * Notification, Feed, Subscription, Advertisement, Connect, Geography). Each method maps to a
 * relative path that Retrofit resolves against the base URL of whatever Retrofit instance creates
 * the proxy. No request is sent until a returned Call is executed or enqueued, and each Call runs
 * only once, so a retry needs clone(). Write operations take one pre-built JSON String as the
 * whole body, so its field names and shape are the caller's job, and the configured converter
 * decides how that String is encoded. Read operations carry the session id and other arguments as
 * URL path segments, and most writes share the MetaDetailsApiResponse result type.
 */
package dalroRel;

import DataModel.DateInvitationScreenRediretionDataModel;
import DataModel.GetDateInvitationDataModel;
import DataModel.LikeUnlikeApiResponseData;
import DataModel.MatchUserListDataModels;
import DataModel.MyDatesDataModel;
import DataModel.NewMatchListApiResponse;
import DataModel.NotificationModelResponse;
import DataModel.SignData;
import DataModel.SubscriptionApiListResponse;
import DataModel.TixxPlanListRemainingTixx;
import DataModel.UnmatchList;

import DataResponse.AddListApiResponse;
import DataResponse.BlockedUserListResponse;
import DataResponse.BuySubscriptionPlanResponse;
import DataResponse.BuyTixxPlanResponse;
import DataResponse.CheckPhoneDetailsApiResponse;
import DataResponse.CheckUserNameAPIResponse;
import DataResponse.ClearChatApiResponse;
import DataResponse.CountryCodeResponseAPI;
import DataResponse.DeleteChatGroupApiResponse;
import DataResponse.DeleteNotificationApiResponse;
import DataResponse.GetChatUserApiResponse;
import DataResponse.GetMatchDetailsResponse;
import DataResponse.GetSettingAPIResponse;
import DataResponse.GetSettingResponse;
import DataResponse.GetUserDetailsResponse;
import DataResponse.HomeUserListApiResponse;
import DataResponse.LogOutApiResponse;
import DataResponse.MetaDetailsApiResponse;
import DataResponse.NotificationBadgeCountResponse;
import DataResponse.ResetPasswordApiResponse;
import DataResponse.SendEmailOTPForForgotPasswordAPIResponse;
import DataResponse.SendOtpResponse;
import DataResponse.SubscriptionListResponseUpgrade;
import DataResponse.VerifyEmailOTPApiResponse;
import DataResponse.VerifySmsOtpAPIResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CentralizedApiInterface {

    /**
     * The String is the entire request body; sign-in, social sign-in and sign-up all return
     * SignData, so one response handler can serve whichever path the user took.
     */
    @Headers("Content-Type:application/json")
    @POST("Login.svc/SignIn")
    Call<SignData> sign_in(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/SignInWithSocialMedia")
    Call<SignData> social_media(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/UserSignUp")
    Call<SignData> sign_up(@Body String JsonString);

    /**
     * Retrofit percent-encodes path values because encoded is not set, so a value holding '/' or
     * '?' stays inside one segment; a null value makes Retrofit throw IllegalArgumentException
     * when the request is created on execute or enqueue.
     */
    @GET("Login.svc/CheckSocialId/{SOCIAL_ID}")
    @Headers("Content-Type:application/json")
    Call<MetaDetailsApiResponse> checkSocialId(@Path("SOCIAL_ID") String SOCIAL_ID);

    /**
     * Both arguments are Strings, so swapping them still compiles but sends each id in the other's
     * segment; the session id must come first to match the template.
     */
    @GET("Chat.svc/CheckDateInvitationScreenRediretion/{SESSION_ID}/{GROUP_ID}")
    @Headers("Content-Type:application/json")
    Call<DateInvitationScreenRediretionDataModel>  date_inviation_screen(@Path("SESSION_ID") String SESSION_ID,@Path("GROUP_ID") String GROUP_ID);

    @GET("Notification.svc/GetBadgeCount/{SESSIONID}")
    @Headers("Content-Type:application/json")
    Call<NotificationBadgeCountResponse> getNotificationBadgeCount(@Path("SESSIONID") String SESSIONID);

    @GET("Geography.svc/GetCountry")
    @Headers("Content-Type:application/json")
    Call<CountryCodeResponseAPI> getCountryCode();

    @GET("Chat.svc/GetDateInvitation/{SESSION_ID}/{INVITATION_ID}")
    @Headers("Content-Type:application/json")
    Call<GetDateInvitationDataModel>  getDateInvitation(@Path("SESSION_ID") String SESSION_ID, @Path("INVITATION_ID") String INVITATION_ID);

    /**
     * Sign-out needs only the session id in the path, so no JSON has to be built for it.
     */
    @GET("Login.svc/SignOut/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<LogOutApiResponse> log_out(@Path("SESSION_ID") String SESSION_ID);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/CheckPhoneNoAvailability")
    Call<CheckPhoneDetailsApiResponse> checkPhoneNumber(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/CheckUserNameAvailability")
    Call<CheckUserNameAPIResponse> checkUsername(@Body String JsonString);


    @Headers("Content-Type:application/json")
    @POST("Login.svc/VerifyOldPassword")
    Call<MetaDetailsApiResponse> verifyOldPassword(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/CheckEmailAvailability")
    Call<MetaDetailsApiResponse> checkEmail(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/ResetPassword")
    Call<ResetPasswordApiResponse> resetPassword(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/UpdateOldPassword")
    Call<MetaDetailsApiResponse> updateOldPassword(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/SendSMSOTP")
    Call<SendOtpResponse> sentSMSOtp(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/verifySMSOTP")
    Call<VerifySmsOtpAPIResponse> verifySMSOTP(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/SendEmailOTPForForgotPassword")
    Call<SendEmailOTPForForgotPasswordAPIResponse> sentEmailOtp(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Login.svc/VerifyEmailOTP")
    Call<VerifyEmailOTPApiResponse> verifyEmailOTP(@Body String JsonString);

    /**
     * Account deletion is keyed only by the session id in the path and sends no body.
     */
    @GET("Login.svc/DeleteAcount/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<MetaDetailsApiResponse> delete_accout(@Path("SESSION_ID") String SESSION_ID);


    @Headers("Content-Type:application/json")
    @POST("User.svc/UploadVerificationDocument")
    Call<MetaDetailsApiResponse> uploadDocumentVerification(@Body String JsonString);


    @Headers("Content-Type:application/json")
    @POST("User.svc/DeleteImage")
    Call<MetaDetailsApiResponse> deleteDeleteImageApi(@Body String JsonString);


    /**
     * All six segments are Strings, so LAT, LON, COUNT and LIMIT must be formatted by the caller,
     * for example a latitude of 12.34 passed as "12.34"; skip_ids is one segment, so any list of
     * ids must be joined into a single String before the call.
     */
    @GET("User.svc/GetHomeUserList/{SESSION_ID}/{LAT}/{LON}/{COUNT}/{LIMIT}/{skip_ids}")
    @Headers("Content-Type:application/json")
    Call<HomeUserListApiResponse> homeUserList(@Path("SESSION_ID") String SESSION_ID, @Path("LAT") String LAT,
                                               @Path("LON") String LON, @Path("COUNT") String COUNT,
                                               @Path("LIMIT") String LIMIT,
                                               @Path("skip_ids") String skip_ids);

    @Headers("Content-Type:application/json")
    @POST("User.svc/UpdateUserDetails")
    Call<MetaDetailsApiResponse> updateUserDetail(@Body String JsonString);


    @GET("User.svc/GetUserDetails/{SESSION_ID}/{OTHER_USER_ID}")
    @Headers("Content-Type:application/json")
    Call<GetUserDetailsResponse> getUserDetail(@Path("SESSION_ID") String SESSION_ID,
                                               @Path("OTHER_USER_ID") String OTHER_USER_ID);

    /**
     * The path is the same for like and unlike, so any distinction between the two has to travel
     * in the JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("Like.svc/LikeUnlikeEntity")
    Call<LikeUnlikeApiResponseData> likeUnlike(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Chat.svc/RemoveMatch")
    Call<MetaDetailsApiResponse> removeMatch(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Chat.svc/ReportUser")
    Call<MetaDetailsApiResponse> reportUser(@Body String JsonString);

    @GET("Like.svc/GetMatchDetails/{SESSION_ID}/{MATCH_ID}")
    @Headers("Content-Type:application/json")
    Call<GetMatchDetailsResponse> getMatchDetails(@Path("SESSION_ID") String SESSION_ID,
                                                  @Path("MATCH_ID") String MATCH_ID);




    @GET("Chat.svc/GetChatUsers/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<GetChatUserApiResponse> getChatUserList(@Path("SESSION_ID") String SESSION_ID);

    @GET("Chat.svc/GetMatchedUserList/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<MatchUserListDataModels> getMatchUser(@Path("SESSION_ID") String SESSION_ID);

    @GET("Chat.svc/GetUnmatchLikeUserList/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<UnmatchList> unmatch_list(@Path("SESSION_ID") String SESSION_ID);

    @Headers("Content-Type:application/json")
    @POST("Chat.svc/AddDateInvitation")
    Call<MetaDetailsApiResponse> add_inviation(@Body String JsonString);

    /**
     * COUNT and LIMIT are path Strings, so the caller computes and stringifies both before each
     * page request; nothing here tracks paging state between calls.
     */
    @GET("Notification.svc/GetNotifications/{SESSIONID}/{COUNT}/{LIMIT}")
    @Headers("Content-Type:application/json")
    Call<NotificationModelResponse> notification(@Path("SESSIONID") String SESSIONID,
                                                 @Path("COUNT") String COUNT,
                                                 @Path("LIMIT") String LIMIT);

    /**
     * Marking one notification read needs its id as a second segment, while marking all read uses
     * a separate path keyed only by the session.
     */
    @GET("Notification.svc/MarkAsRead/{SESSIONID}/{NOTIFICATION_ID}")
    @Headers("Content-Type:application/json")
    Call<MetaDetailsApiResponse> readNotification(@Path("SESSIONID") String SESSIONID, @Path("NOTIFICATION_ID") String NOTIFICATION_ID);

    @GET("Notification.svc/MarkAllAsRead/{SESSIONID}")
    @Headers("Content-Type:application/json")
    Call<MetaDetailsApiResponse> readNotificationAll(@Path("SESSIONID") String SESSIONID);

    /**
     * Single and bulk deletion share DeleteNotificationApiResponse, so one handler can process
     * both results.
     */
    @GET("Notification.svc/DeleteNotification/{SESSIONID}/{NOTIFICATION_ID}")
    @Headers("Content-Type:application/json")
    Call<DeleteNotificationApiResponse> deleteNotification(@Path("SESSIONID") String SESSIONID, @Path("NOTIFICATION_ID") String NOTIFICATION_ID);

    @GET("Notification.svc/DeleteAllNotification/{SESSIONID}")
    @Headers("Content-Type:application/json")
    Call<DeleteNotificationApiResponse> deleteNotificationAll(@Path("SESSIONID") String SESSIONID);

    /**
     * This reads User.svc/GetUserSettings into GetSettingResponse, while get_setting reads
     * User.svc/GetSetting into GetSettingAPIResponse; the two response types are distinct and
     * cannot be swapped.
     */
    @GET("User.svc/GetUserSettings/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<GetSettingResponse> getSetting_response(@Path("SESSION_ID") String SESSION_ID);

    @GET("Notification.svc/ClearBadgeCount/{SESSIONID}")
    @Headers("Content-Type:application/json")
    Call<MetaDetailsApiResponse> getClearBadgeCount(@Path("SESSIONID") String SESSIONID);




    @Headers("Content-Type:application/json")
    @POST("Feed.svc/AddFeed")
    Call<MetaDetailsApiResponse> addFeed(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Feed.svc/SaveFeedInLibrary")
    Call<MetaDetailsApiResponse> saveFeed(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Feed.svc/DeleteFeed")
    Call<MetaDetailsApiResponse> deleteFeed(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Like.svc/BoostProduct")
    Call<MetaDetailsApiResponse> boostProduct(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Chat.svc/UpdateDateInvitationStatus")
    Call<MetaDetailsApiResponse> update_status_inviation(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("User.svc/UpdateDatingMode")
    Call<MetaDetailsApiResponse> update_dating_mode(@Body String JsonString);

    /**
     * Writes go to UpdateUserSettings here and to UpdateSetting in updateSetting, mirroring the
     * two separate settings reads.
     */
    @Headers("Content-Type:application/json")
    @POST("User.svc/UpdateUserSettings")
    Call<MetaDetailsApiResponse> update_user_setting(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("User.svc/UpdateSetting")
    Call<MetaDetailsApiResponse> updateSetting(@Body String JsonString);

    @GET("User.svc/GetSetting/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<GetSettingAPIResponse> get_setting(@Path("SESSION_ID") String SESSION_ID);

    @Headers("Content-Type:application/json")
    @POST("Like.svc/SpotLightProduct")
    Call<MetaDetailsApiResponse> spotLightProduct(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Chat.svc/ClearChat")
    Call<ClearChatApiResponse> clearChatGroupApi(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Chat.svc/DeleteGroup")
    Call<DeleteChatGroupApiResponse> deleteChatGroupApi(@Body String JsonString);


    /**
     * This returns SubscriptionListResponseUpgrade from GetSubscriptionPlanList, while
     * getSubscriptionList hits GetSubscriptionList and returns SubscriptionApiListResponse, so
     * callers must pick the method whose response type they parse.
     */
    @GET("Subscription.svc/GetSubscriptionPlanList/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<SubscriptionListResponseUpgrade> getSubscriptionList_upgrade(@Path("SESSION_ID") String SESSION_ID);

    @POST("Subscription.svc/BuySubscriptionPlan")
    @Headers("Content-Type:application/json")
    Call<BuySubscriptionPlanResponse> buyPlan(@Body String JsonString);

    @GET("Subscription.svc/GetTixxPlanList/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<TixxPlanListRemainingTixx> tixx_list(@Path("SESSION_ID") String SESSION_ID);

    @Headers("Content-Type:application/json")
    @POST("Subscription.svc/BuyTixxPlan")
    Call<BuyTixxPlanResponse> buy_tixx_plan(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("Subscription.svc/UpdatePaymentStatus")
    Call<MetaDetailsApiResponse> updateTransaction(@Body String JsonString);


    @GET("Subscription.svc/GetSubscriptionList/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<SubscriptionApiListResponse> getSubscriptionList(@Path("SESSION_ID") String SESSION_ID);


    /**
     * Unlike the others, this method declares no Content-Type header; for a GET with no body this
     * changes only the headers sent, not the path.
     */
    @GET("Advertisement.svc/GetAdsList/{SESSION_ID}")
    Call<AddListApiResponse> getAddList(@Path("SESSION_ID") String SESSION_ID);

    @GET("Chat.svc/GetBlockedUserList/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<BlockedUserListResponse> getBlockedUserList(@Path("SESSION_ID") String SESSION_ID);

    /**
     * TYPE goes straight into the path, so the set of accepted values is fixed by the server, not
     * by this interface.
     */
    @GET("Chat.svc/GetMydatesList/{SESSION_ID}/{TYPE}")
    @Headers("Content-Type:application/json")
    Call<MyDatesDataModel> getMyDates(@Path("SESSION_ID") String SESSION_ID,
                                      @Path("TYPE") String TYPE);

    @GET("Chat.svc/GetMatchProductList/{SESSION_ID}")
    @Headers("Content-Type:application/json")
    Call<NewMatchListApiResponse> getNewMatchList(@Path("SESSION_ID") String SESSION_ID);

    @Headers("Content-Type:application/json")
    @POST("Connect.svc/FollowUnfollowUser")
    Call<MetaDetailsApiResponse> followUnfollow(@Body String JsonString);

    @Headers("Content-Type:application/json")
    @POST("User.svc/SetPreference")
    Call<MetaDetailsApiResponse> setMatchPreferences(@Body String Body);

}

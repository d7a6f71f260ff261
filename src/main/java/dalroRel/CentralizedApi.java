/*
 * Turns a named request into a Retrofit call and reports each reply to a ParentApiCallback as the
 * API name, a string result tag and optional payload values. Apicall matches the name against
 * string resources, builds the Call from a JSON body or a map of query values, records in
 * apiCallType which API name expects that reply type, and enqueues it through callRetrofit. When
 * the reply arrives, callRetrofit picks a branch by the body's class, extracts its meta and data,
 * and hands them to parseData. parseData finds the API name again through apiCallType and picks
 * the tag from the status and message key.
 */
package dalroRel;

import DataModel.BlockListDataModel;
import DataModel.CountryCodeData;
import DataModel.DateInvitationScreenRediretionDataModel;
import DataModel.GetDateInvitationDataModel;
import DataModel.GetSettingDatamodel;
import DataModel.LikeUnlikeApiResponseData;
import DataModel.MatchUserListDataModels;
import DataModel.Meta;
import DataModel.MyDatesDataModel;
import DataModel.NewMatchListApiResponse;
import DataModel.NotificationBadgeCount;
import DataModel.NotificationModelResponse;
import DataModel.SignData;
import DataModel.SubscriptionApiListResponse;
import DataModel.SubscriptionDetails;
import DataModel.SwipeDataModel;
import DataModel.TixxDetails;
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

import android.content.Context;
import android.util.Log;

import callBacks.ParentApiCallback;

import com.jaldenex.R;

import valreVik.APIDetails;
import valreVik.Controller;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance keeps one Retrofit service for all requests. The fields api_name, context and
 * parentApiCallback are overwritten by every Apicall and read only when an asynchronous reply
 * arrives. A reply is therefore reported under the name and callback of the latest Apicall on that
 * instance, not the one that sent it. Correct routing needs one request in flight per instance, or
 * a separate instance per request.
 */
public class CentralizedApi {
    /**
     * Retrofit proxy built once in the constructor. Each endpoint method on it returns a new Call.
     * Apicall stores that Call in a field and passes it to callRetrofit to be enqueued.
     */
    private CentralizedApiInterface apiService;
    /**
     * Replaced on every Apicall from param[0]. Apicall uses it to resolve the string-resource API
     * names, and parseData uses it again later, when the network reply is delivered.
     */
    private Context context;

    private Call<CheckPhoneDetailsApiResponse> checkPhoneDetailsApiResponseCall;
    private Call<CheckUserNameAPIResponse> checkusername;
    /**
     * Shared by every endpoint whose reply is a MetaDetailsApiResponse: email check, notification
     * reads, social-id check, profile, feed, password, preference, image, badge, transaction,
     * account, report, unmatch, upload, setting, dating-mode, status and invitation writes. It
     * holds only the most recent of those Calls.
     */
    private Call<MetaDetailsApiResponse> metaResponse;
    /**
     * Shared by sign-up, sign-in and social-media login, which all reply with SignData. Each of
     * those requests replaces the previous Call held here.
     */
    private Call<SignData> signupResponse;
    /**
     * Used for both the single delete and the delete-all request; whichever ran last is the Call
     * held here.
     */
    private Call<DeleteNotificationApiResponse> deleteNotificationApiResponseCall;
    private Call<SendOtpResponse> sentOtpResponse;
    private Call<VerifySmsOtpAPIResponse> verifySmsOtpAPIResponseCall;
    private Call<VerifyEmailOTPApiResponse> verifyEmailOTPApiResponseCall;
    private Call<ResetPasswordApiResponse> resetPasswordApiResponseCall;
    private Call<CountryCodeResponseAPI> countryCodeResponseAPICall;
    private JSONObject jsonObjectt = null;
    private Call<DeleteChatGroupApiResponse> deleteChatGroupApiResponseCall;
    private Call<ClearChatApiResponse> clearChatApiResponseCall;
    private Call<NotificationModelResponse> notificationModelResponseCall;
    private Call<GetUserDetailsResponse> userDetailsApiResponseCall;
    private HashMap<String, String> dataPass;
    /**
     * Name of the request most recently started on this instance. The error paths in callRetrofit
     * report with this field. parseData instead declares a local of the same name, filled from
     * apiCallType.
     */
    private String api_name;
    /**
     * Assigned by casting the application context. If the application object is not a Controller,
     * Apicall throws ClassCastException before any request is built.
     */
    private Controller controller;
    private String file_name, url, response;
    /**
     * Query values for read-style requests, looked up by exact, case-sensitive key. Most branches
     * read "session_id", but the user-detail and new-match branches read "SESSION_ID". A key that
     * is absent yields null, and that null is passed straight to the service method as the
     * argument.
     */
    private HashMap<String, String> getData;
    /**
     * Maps a response-type key to the API name that expects that reply type. Apicall writes it and
     * parseData reads it, so both sides must spell each key identically, including
     * "NotificatinResponseAPI". Several names share one key (MetaDetailsApiResponse, SignData,
     * DeleteNotificationApiResponse, GetMyDatesModel) and the map keeps only the last one written.
     * For example, a sign-in followed by a sign-up leaves "SignData" pointing at the sign-up name,
     * so the next SignData reply takes the sign-up path.
     */
    private HashMap<String, String> apiCallType = new HashMap<>();
    private Call<LikeUnlikeApiResponseData> likeUnlikeApiResponseCall;
    private Call<NotificationBadgeCountResponse> notificationBadgeCountResponseCall;
    private Call<MatchUserListDataModels> matchUserListDataModelsCall;
    private Call<GetMatchDetailsResponse> getMatchDetailsResponseCall;
    private Call<HomeUserListApiResponse> homeUserListApiResponseCall;
    private Call<SubscriptionListResponseUpgrade> subscriptionListResponseUpgradeCall;
    private Call<GetSettingResponse> getGetSettingResponse;
    private Call<AddListApiResponse> getAddListResponse;
    private Call<BlockedUserListResponse> getBlockedUserListResponse;
    private Call<LogOutApiResponse> logoutResponse;
    private Call<GetSettingAPIResponse> getSettingResponse;
    /**
     * Request body for write-style branches. It is always sent as jsonObject.toString(), so the
     * service receives the serialized JSON text, and whatever fields the caller put in it travel
     * unchanged.
     */
    private JSONObject jsonObject;
    private Call<GetChatUserApiResponse> getChatUserApiResponseCall;
    private Call<MyDatesDataModel> myDatesDataModelCall;
    private Call<UnmatchList> unmatchListCall;
    private Call<TixxPlanListRemainingTixx> tixxListDataModelCall;
    private Call<BuyTixxPlanResponse> buyTixxPlanResponseCall;
    private Call<GetDateInvitationDataModel> getDateInvitationDataModelCall;
    private Call<DateInvitationScreenRediretionDataModel> dateInvitationScreenRediretionDataModelCall;
    private Call<BuySubscriptionPlanResponse> buySubscriptionPlanResponseCall;
    private Call<SubscriptionApiListResponse> subscriptionApiListResponseCall;
    private Call<NewMatchListApiResponse> newMatchListApiResponseCall;
    /**
     * Receiver for every reported outcome, taken from param[2]. It is read when a reply arrives
     * rather than captured per request, so it is always the callback passed to the latest Apicall.
     */
    private ParentApiCallback parentApiCallback;
    private Call<SendEmailOTPForForgotPasswordAPIResponse> sendEmailOTPForForgotPasswordAPIResponseCall;

    /**
     * Only the service is created here, from ApiClient's client. context, api_name, the callback
     * and all Call fields stay unset until Apicall supplies them for a request.
     */
    public CentralizedApi() {
        apiService = ApiClient.getClient().create(CentralizedApiInterface.class);
    }

    /**
     * Expects param[0] as a Context whose application is a Controller, param[1] as the API name
     * string and param[2] as the ParentApiCallback. param[3] is the payload: a JSONObject for
     * write-style requests or a HashMap<String,String> for read-style ones; the country-code
     * request reads no payload. Names are compared in order against string resources and the first
     * equal one wins. A name matching none sends nothing and never calls back. The method returns
     * at once; a sent request reports its outcome later through the callback.
     */
    public void Apicall(Object... param) {

        // These casts run before anything is sent. Wrong argument types fail here with
        // ClassCastException, and fewer than three arguments fail with
        // ArrayIndexOutOfBoundsException, in both cases before the callback is stored.
        context = (Context) param[0];
        controller = (Controller) context.getApplicationContext();
        api_name = (String) param[1];
        Log.e("TAG", "api  :" + api_name);
        parentApiCallback = (ParentApiCallback) param[2];
        // Each branch takes three steps: build the Call, record the expected reply-type key
        // against this API name, then enqueue. The put comes before callRetrofit, so the mapping
        // is already there when the reply reaches parseData. A branch that skipped the put would
        // make parseData's lookup return null.
        if (api_name.equals(context.getString(R.string.check_user_name_api))) {
            jsonObject = (JSONObject) param[3];
            // The service receives the JSON as a string. The reply is routed under
            // CheckUserNameAPIResponse, and parseData treats the key UserNameNotFoundInDb as the
            // positive result.
            checkusername = apiService.checkUsername(jsonObject.toString());
            apiCallType.put("CheckUserNameAPIResponse", api_name);
            callRetrofit(checkusername);
        } else if (api_name.equals(context.getString(R.string.check_phone_number_api))) {
            jsonObject = (JSONObject) param[3];
            // Phone check follows the same pattern under its own CheckPhoneDetailsApiResponse key,
            // so it never collides with another request's name in apiCallType.
            checkPhoneDetailsApiResponseCall = apiService.checkPhoneNumber(jsonObject.toString());
            apiCallType.put("CheckPhoneDetailsApiResponse", api_name);
            callRetrofit(checkPhoneDetailsApiResponseCall);
        } else if (api_name.equals(context.getString(R.string.check_email_api))) {
            jsonObject = (JSONObject) param[3];
            // The email check shares the MetaDetailsApiResponse key with many write requests. Once
            // its reply arrives, parseData can only tell it apart by the name last stored under
            // that key.
            metaResponse = apiService.checkEmail(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.sign_up_api))) {
            jsonObject = (JSONObject) param[3];
            // Sign-up registers under "SignData". callRetrofit passes SignData replies to
            // parseData as (Data, Meta), which is the order the sign-up branch of parseData reads.
            signupResponse = apiService.sign_up(jsonObject.toString());
            apiCallType.put("SignData", api_name);
            callRetrofit(signupResponse);
        } else if (api_name.equals(context.getString(R.string.get_swipe_list_api))) {
            // Only this branch and the match-details branch catch exceptions. If param[3] is not a
            // map here, the error is printed and swallowed, so nothing is sent and the callback is
            // never invoked. In other branches the same mistake propagates out of Apicall to the
            // caller.
            try {
                getData = (HashMap<String, String>) param[3];
                Log.e("TAG", "data" + getData);
                // Six values come from the map in a fixed argument order. "skip_ids" is sent as
                // one string exactly as the caller built it, and each absent key becomes a null
                // argument.
                homeUserListApiResponseCall = apiService.homeUserList(getData.get("session_id"), getData.get("lat"), getData.get("lon"), getData.get("count"), getData.get("limit"), getData.get("skip_ids"));
                Log.e("TAG", "homeUserListApiResponseCall" + homeUserListApiResponseCall);
                apiCallType.put("HomeUserListApiResponse", api_name);
                callRetrofit(homeUserListApiResponseCall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (api_name.equals(context.getString(R.string.get_match_details_api))) {
            try {
                getData = (HashMap<String, String>) param[3];
                Log.e("TAG", "data" + getData);
                // Needs "session_id" and "match_id" from the map. The reply arrives as
                // GetMatchDetailsResponse and is parsed with Data at position 1 and Meta at
                // position 2.
                getMatchDetailsResponseCall = apiService.getMatchDetails(getData.get("session_id"), getData.get("match_id"));
                apiCallType.put("GetMatchDetailsResponse", api_name);
                callRetrofit(getMatchDetailsResponseCall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (api_name.equals(context.getString(R.string.sign_in_api))) {
            jsonObject = (JSONObject) param[3];
            // Sign-in reuses signupResponse and the SignData key. If a sign-up ran earlier on this
            // instance, this put moves "SignData" back to the sign-in name, so the next SignData
            // reply is parsed as a sign-in.
            signupResponse = apiService.sign_in(jsonObject.toString());
            Log.e("signupResponse", signupResponse.toString());
            apiCallType.put("SignData", api_name);
            callRetrofit(signupResponse);
        } else if (api_name.equals(context.getString(R.string.delete_notification))) {
            getData = (HashMap<String, String>) param[3];
            // Single delete sends "session_id" and "notificationID" (capital ID). The delete-all
            // branch below sends only the session, and both share the
            // DeleteNotificationApiResponse key.
            deleteNotificationApiResponseCall = apiService.deleteNotification(getData.get("session_id"), getData.get("notificationID"));
            apiCallType.put("DeleteNotificationApiResponse", api_name);
            callRetrofit(deleteNotificationApiResponseCall);
        } else if (api_name.equals(context.getString(R.string.deleteAllNotification))) {
            getData = (HashMap<String, String>) param[3];
            deleteNotificationApiResponseCall = apiService.deleteNotificationAll(getData.get("session_id"));
            apiCallType.put("DeleteNotificationApiResponse", api_name);
            callRetrofit(deleteNotificationApiResponseCall);
        } else if (api_name.equals(context.getString(R.string.send_sms_otp_api))) {
            jsonObject = (JSONObject) param[3];
            // SMS passcode request. Its reply type SendOtpResponse is a Meta-only reply, and
            // parseData succeeds on the key PasscodeSent.
            sentOtpResponse = apiService.sentSMSOtp(jsonObject.toString());
            apiCallType.put("SendOtpResponse", api_name);
            callRetrofit(sentOtpResponse);
        } else if (api_name.equals(context.getString(R.string.send_email_otp_api))) {
            jsonObject = (JSONObject) param[3];
            // The email passcode request registers under SendEmailOTPForForgotPasswordAPIResponse,
            // a key distinct from the SMS one. The two replies therefore do not overwrite each
            // other's name in apiCallType.
            sendEmailOTPForForgotPasswordAPIResponseCall = apiService.sentEmailOtp(jsonObject.toString());
            apiCallType.put("SendEmailOTPForForgotPasswordAPIResponse", api_name);
            callRetrofit(sendEmailOTPForForgotPasswordAPIResponseCall);
        } else if (api_name.equals(context.getString(R.string.verify_sms_otp_api))) {
            jsonObject = (JSONObject) param[3];
            // SMS code verification. parseData reports OTPVERIFIED and NOT_VERIFIED as separate
            // tags.
            verifySmsOtpAPIResponseCall = apiService.verifySMSOTP(jsonObject.toString());
            apiCallType.put("VerifySmsOtpAPIResponse", api_name);
            callRetrofit(verifySmsOtpAPIResponseCall);
        } else if (api_name.equals(context.getString(R.string.verify_email_otp_api))) {
            jsonObject = (JSONObject) param[3];
            // Email code verification, parsed exactly like the SMS verification but under its own
            // VerifyEmailOTPApiResponse key.
            verifyEmailOTPApiResponseCall = apiService.verifyEmailOTP(jsonObject.toString());
            apiCallType.put("VerifyEmailOTPApiResponse", api_name);
            callRetrofit(verifyEmailOTPApiResponseCall);
        } else if (api_name.equals(context.getString(R.string.reset_password_api))) {
            jsonObject = (JSONObject) param[3];
            // Password reset. Success is recognised by the message key equal to
            // APIDetails.updated_password, and that same constant is sent back as the tag.
            resetPasswordApiResponseCall = apiService.resetPassword(jsonObject.toString());
            apiCallType.put("ResetPasswordApiResponse", api_name);
            callRetrofit(resetPasswordApiResponseCall);
        } else if (api_name.equals(context.getString(R.string.get_country_code_api))) {
            // The only branch that reads no param[3], so a caller may pass just the context, name
            // and callback here.
            countryCodeResponseAPICall = apiService.getCountryCode();
            apiCallType.put("CountryCodeResponseAPI", api_name);
            callRetrofit(countryCodeResponseAPICall);
        } else if (api_name.equals(context.getString(R.string.delete_chat_group_api))) {
            jsonObject = (JSONObject) param[3];
            // Deleting a chat group sends the JSON text. Its reply is routed under
            // DeleteChatGroupApiResponse.
            deleteChatGroupApiResponseCall = apiService.deleteChatGroupApi(jsonObject.toString());
            apiCallType.put("DeleteChatGroupApiResponse", api_name);
            callRetrofit(deleteChatGroupApiResponseCall);
        } else if (api_name.equals(context.getString(R.string.clear_chat_api))) {
            jsonObject = (JSONObject) param[3];
            // Clearing a chat sends the JSON text. Its reply is routed under ClearChatApiResponse.
            clearChatApiResponseCall = apiService.clearChatGroupApi(jsonObject.toString());
            apiCallType.put("ClearChatApiResponse", api_name);
            callRetrofit(clearChatApiResponseCall);
        } else if (api_name.equals(context.getString(R.string.call_social_media_api))) {
            jsonObject = (JSONObject) param[3];
            // Social-media login also replies as SignData and takes over the "SignData" key. Its
            // parseData branch accepts both LoginSuccessfull and RegisteredSuccessfully.
            signupResponse = apiService.social_media(jsonObject.toString());
            apiCallType.put("SignData", api_name);
            callRetrofit(signupResponse);
        } else if (api_name.equals(context.getString(R.string.get_notification_list))) {
            getData = (HashMap<String, String>) param[3];
            Log.e("TAG", "data" + getData);
            // Paging values "count" and "limit" are passed through as strings. The reply key is
            // spelled "NotificatinResponseAPI", and callRetrofit must pass that same spelling for
            // the lookup to succeed.
            notificationModelResponseCall = apiService.notification(getData.get("session_id"), getData.get("count"), getData.get("limit"));
            apiCallType.put("NotificatinResponseAPI", api_name);
            callRetrofit(notificationModelResponseCall);
        } else if (api_name.equals(context.getString(R.string.readNotification))) {
            getData = (HashMap<String, String>) param[3];
            // Marking one notification read sends "session_id" and "notificationID" and uses the
            // shared MetaDetailsApiResponse key.
            metaResponse = apiService.readNotification(getData.get("session_id"), getData.get("notificationID"));
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.readAllNotification))) {
            getData = (HashMap<String, String>) param[3];
            // Marking all notifications read needs only the session. Like the single read, it is
            // told apart from other Meta-only requests by the name last put under the shared key.
            metaResponse = apiService.readNotificationAll(getData.get("session_id"));
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.check_social_id))) {
            getData = (HashMap<String, String>) param[3];
            // Sends only "social_id", with no session value. parseData distinguishes
            // UserAlreadyExist from UserNotFound.
            metaResponse = apiService.checkSocialId(getData.get("social_id"));
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.logout_api))) {
            getData = (HashMap<String, String>) param[3];
            // Logout sends the session. The reply type LogOutApiResponse has its own key, so it
            // never collides with the shared Meta key.
            logoutResponse = apiService.log_out(getData.get("session_id"));
            apiCallType.put("LogOutApiResponse", api_name);
            callRetrofit(logoutResponse);
        } else if (api_name.equals(context.getString(R.string.call_user_detail_api))) {
            getData = (HashMap<String, String>) param[3];
            // This branch reads the upper-case keys "SESSION_ID" and "OTHER_USER_ID". A map built
            // with lower-case keys would send two nulls.
            userDetailsApiResponseCall = apiService.getUserDetail(getData.get("SESSION_ID"), getData.get("OTHER_USER_ID"));
            apiCallType.put("UserDetailAPIResponse", api_name);
            callRetrofit(userDetailsApiResponseCall);
        } else if (api_name.equals(context.getString(R.string.update_user_detail_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Profile update posts the JSON text. On success parseData forwards the server message
            // with the APIDetails.UpdatedUserDetails tag.
            metaResponse = apiService.updateUserDetail(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.like_unlike_api))) {
            jsonObject = (JSONObject) param[3];
            // Like and unlike post the JSON text. The reply carries a LikeUnlikeData object
            // besides the Meta, and parseData forwards that object only for some keys.
            likeUnlikeApiResponseCall = apiService.likeUnlike(jsonObject.toString());
            apiCallType.put("LikeUnlikeApiResponseData", api_name);
            callRetrofit(likeUnlikeApiResponseCall);
        } else if (api_name.equals(context.getString(R.string.boost_product_api))) {
            jsonObject = (JSONObject) param[3];
            // Boost and spotlight both use metaResponse and the shared Meta key. Their parseData
            // branches forward response.getuserid() instead of the message text.
            metaResponse = apiService.boostProduct(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.spot_light_product_api))) {
            jsonObject = (JSONObject) param[3];
            metaResponse = apiService.spotLightProduct(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.save_feed_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Saving a feed posts the JSON. Success is the message key equal to
            // APIDetails.save_feed_api.
            metaResponse = apiService.saveFeed(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.delete_feed_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Deleting a feed posts the JSON. Success is the message key equal to
            // APIDetails.delete_feed_api, and there is no InvalidUser case.
            metaResponse = apiService.deleteFeed(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.getChatUsersList))) {
            getData = (HashMap<String, String>) param[3];
            // Chat-user list needs only the session. The reply key is
            // "GetChatUserListApiResponse", which is not the reply class name.
            getChatUserApiResponseCall = apiService.getChatUserList(getData.get("session_id"));
            apiCallType.put("GetChatUserListApiResponse", api_name);
            callRetrofit(getChatUserApiResponseCall);
        } else if (api_name.equals(context.getString(R.string.verify_old_password_api))) {
            jsonObject = (JSONObject) param[3];
            // Old-password check. The message key APIDetails.OldPasswordMatch is the success
            // signal.
            metaResponse = apiService.verifyOldPassword(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.update_old_password_api))) {
            jsonObject = (JSONObject) param[3];
            // New-password submit. The success key is the literal "PasswordUpdated".
            metaResponse = apiService.updateOldPassword(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.set_match_preferences_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Match preferences post the JSON text. Success is "PreferenceSet".
            metaResponse = apiService.setMatchPreferences(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.delete_image_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Image deletion posts the JSON text. Success is "ImageDeleted".
            metaResponse = apiService.deleteDeleteImageApi(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.badge_count_api))) {
            getData = (HashMap<String, String>) param[3];
            // Badge count needs the session. The reply carries a NotificationBadgeCount object,
            // and the key is "NotificationBadgeCountAPIResponse".
            notificationBadgeCountResponseCall = apiService.getNotificationBadgeCount(getData.get("session_id"));
            apiCallType.put("NotificationBadgeCountAPIResponse", api_name);
            callRetrofit(notificationBadgeCountResponseCall);
        } else if (api_name.equals(context.getString(R.string.clear_badge_count_api))) {
            getData = (HashMap<String, String>) param[3];
            // Clearing the badge count uses the shared Meta key. Success is "BadgeCountCleared".
            metaResponse = apiService.getClearBadgeCount(getData.get("session_id"));
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.buy_subscription_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Plan purchase. Its reply carries SubscriptionDetails, which callRetrofit passes at
            // position 2 after the Meta.
            buySubscriptionPlanResponseCall = apiService.buyPlan(jsonObject.toString());
            apiCallType.put("BuySubscriptionPlanResponse", api_name);
            callRetrofit(buySubscriptionPlanResponseCall);
        } else if (api_name.equals(context.getString(R.string.update_transaction_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Transaction update uses the shared Meta key. Success is the same "Plan activated
            // successfully" key used by the purchase, but only the message is forwarded.
            metaResponse = apiService.updateTransaction(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.delete_account_api))) {
            getData = (HashMap<String, String>) param[3];
            // Account deletion sends only the session. Success is the message key equal to
            // APIDetails.accountDeleted.
            metaResponse = apiService.delete_accout(getData.get("session_id"));
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.get_new_match_user_list))) {
            getData = (HashMap<String, String>) param[3];
            // Reads "SESSION_ID" in upper case, like the user-detail branch. The Call's type is
            // MatchUserListDataModels, but it is recorded under "NewMatchListApiResponse", the key
            // callRetrofit passes for that model.
            matchUserListDataModelsCall = apiService.getMatchUser(getData.get("SESSION_ID"));
            Log.e("TAG", "newMatchListApiResponseCall :" + newMatchListApiResponseCall);
            apiCallType.put("NewMatchListApiResponse", api_name);
            callRetrofit(matchUserListDataModelsCall);
        } else if (api_name.equals(context.getString(R.string.report_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Report posts the JSON. Success is "ProductReportedSuccessfully".
            metaResponse = apiService.reportUser(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.unmatch_user_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Unmatch posts the JSON to removeMatch. Success is "MatchRemoved".
            metaResponse = apiService.removeMatch(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.upload_notification_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Sends the JSON to uploadDocumentVerification. parseData treats the message key
            // "docs_uploaded" as success.
            metaResponse = apiService.uploadDocumentVerification(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.get_subscription_list))) {
            getData = (HashMap<String, String>) param[3];
            // Calls getSubscriptionList_upgrade, whose reply is a SubscriptionListResponseUpgrade
            // routed under "SubscriptionListResponse".
            subscriptionListResponseUpgradeCall = apiService.getSubscriptionList_upgrade(getData.get("session_id"));
            Log.e("TAG", "SubscriptionListResponse :" + getData);
            apiCallType.put("SubscriptionListResponse", api_name);
            callRetrofit(subscriptionListResponseUpgradeCall);
        } else if (api_name.equals(context.getString(R.string.get_setting))) {
            getData = (HashMap<String, String>) param[3];
            // The reply class here is GetSettingResponse, registered as "getGetSettingResponse".
            // callRetrofit drops GetSettingAPIResponse replies; it does not drop this one.
            getGetSettingResponse = apiService.getSetting_response(getData.get("session_id"));
            Log.e("TAG", "getGetSettingResponse :" + getData);
            apiCallType.put("getGetSettingResponse", api_name);
            callRetrofit(getGetSettingResponse);
        } else if (api_name.equals(context.getString(R.string.getAddListApi))) {
            getData = (HashMap<String, String>) param[3];
            // Ad list needs only the session. parseData passes the list through on "AdsList".
            getAddListResponse = apiService.getAddList(getData.get("session_id"));
            Log.e("TAG", "getAddListResponse :" + getData);
            apiCallType.put("getAddListResponse", api_name);
            callRetrofit(getAddListResponse);
        } else if (api_name.equals(context.getString(R.string.update_setting))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Settings update posts the JSON. Success is the message key equal to
            // APIDetails.update_setting.
            metaResponse = apiService.update_user_setting(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.get_block_user_list))) {
            getData = (HashMap<String, String>) param[3];
            // Blocked-user list needs the session. parseData forwards message then list on
            // "BlockedUser".
            getBlockedUserListResponse = apiService.getBlockedUserList(getData.get("session_id"));
            Log.e("TAG", "GetBlockedUserList :" + getData);
            apiCallType.put("GetBlockedUserList", api_name);
            callRetrofit(getBlockedUserListResponse);
        } else if (api_name.equals(context.getString(R.string.my_dates_api))) {
            getData = (HashMap<String, String>) param[3];
            // my_dates_api and my_dates_api1 run identical code and share the GetMyDatesModel key.
            // They differ only in the resource name compared; both pass "type" from the map.
            myDatesDataModelCall = apiService.getMyDates(getData.get("session_id"), getData.get("type"));
            Log.e("TAG", "GetMyDatesModel:" + getData);
            apiCallType.put("GetMyDatesModel", api_name);
            callRetrofit(myDatesDataModelCall);
        } else if (api_name.equals(context.getString(R.string.my_dates_api1))) {
            getData = (HashMap<String, String>) param[3];
            myDatesDataModelCall = apiService.getMyDates(getData.get("session_id"), getData.get("type"));
            Log.e("TAG", "GetMyDatesModel:" + getData);
            apiCallType.put("GetMyDatesModel", api_name);
            callRetrofit(myDatesDataModelCall);
        } else if (api_name.equals(context.getString(R.string.update_dating_mode))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Dating-mode change posts the JSON. Success is APIDetails.DatingModeUpdated.
            metaResponse = apiService.update_dating_mode(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.like_list_match))) {
            getData = (HashMap<String, String>) param[3];
            // Calls unmatch_list with the session and registers the reply under "UnmatchList".
            unmatchListCall = apiService.unmatch_list(getData.get("session_id"));
            Log.e("TAG", "UnmatchList:" + getData);
            apiCallType.put("UnmatchList", api_name);
            callRetrofit(unmatchListCall);
        } else if (api_name.equals(context.getString(R.string.get_tixx_list))) {
            getData = (HashMap<String, String>) param[3];
            // The plan list reply holds plans and a remaining-count string; both are forwarded on
            // APIDetails.TixxPlanList.
            tixxListDataModelCall = apiService.tixx_list(getData.get("session_id"));
            apiCallType.put("TixxListDataModel", api_name);
            callRetrofit(tixxListDataModelCall);
        } else if (api_name.equals(context.getString(R.string.buy_tixx))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // The purchase reply carries TixxDetails, which callRetrofit passes at position 2
            // after the Meta.
            buyTixxPlanResponseCall = apiService.buy_tixx_plan(jsonObject.toString());
            apiCallType.put("BuyTixxPlanResponse", api_name);
            callRetrofit(buyTixxPlanResponseCall);
        } else if (api_name.equals(context.getString(R.string.get_invitation_date))) {
            getData = (HashMap<String, String>) param[3];
            // Needs "session_id" and "invitation_id". The reply is parsed with Data at position 1
            // and Meta at position 2.
            getDateInvitationDataModelCall = apiService.getDateInvitation(getData.get("session_id"), getData.get("invitation_id"));
            apiCallType.put("GetInvitationDataModel", api_name);
            callRetrofit(getDateInvitationDataModelCall);
        } else if (api_name.equals(context.getString(R.string.update_status))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Invitation status update posts the JSON. Success is
            // APIDetails.InvitationStatusUpdated.
            metaResponse = apiService.update_status_inviation(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        } else if (api_name.equals(context.getString(R.string.check_invitation_redirection))) {
            getData = (HashMap<String, String>) param[3];
            // Needs "session_id" and "group_id". The reply is a
            // DateInvitationScreenRediretionDataModel routed under "CheckInvitationRedirection".
            dateInvitationScreenRediretionDataModelCall = apiService.date_inviation_screen(getData.get("session_id"), getData.get("group_id"));
            apiCallType.put("CheckInvitationRedirection", api_name);
            callRetrofit(dateInvitationScreenRediretionDataModelCall);
        } else if (api_name.equals(context.getString(R.string.add_invitation_api))) {
            jsonObject = (JSONObject) param[3];
            Log.e("TAG", "jsonObject : " + jsonObject.toString());
            // Sending an invitation posts the JSON. Success is APIDetails.DateInvitationSent.
            metaResponse = apiService.add_inviation(jsonObject.toString());
            apiCallType.put("MetaDetailsApiResponse", api_name);
            callRetrofit(metaResponse);
        }
    }


    /**
     * Enqueues the call, so Retrofit runs it off the calling thread and later invokes onResponse
     * or onFailure (on Android, on the main thread by default). Null bodies, exceptions and
     * transport failures all end as "Api_Error". A non-null body whose class matches none of the
     * instanceof tests, or a GetSettingAPIResponse, produces no callback.
     */
    private <T> void callRetrofit(Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Any exception while unpacking or parsing is caught below and reported as
                // "Api_Error". Examples are a null Meta, a null status string, a null getData() or
                // a cast mismatch inside parseData.
                try {
                    Log.e("TAG", "response : " + response);
                    // Retrofit returns a null body for a non-2xx HTTP status. Null matches none of
                    // the instanceof checks below, so such a reply is reported as "Api_Error" here.
                    T obj = response.body();
                    Log.e("TAG", "obj : " + obj);
                    if (obj == null) {
                        parentApiCallback.Data_call_back(api_name, "Api_Error");
                        return;
                    }

                    // Each branch extracts the Meta and any data and calls parseData under the
                    // same key its Apicall branch registered. Positions after the key follow a
                    // per-class order that parseData mirrors.
                    if (obj instanceof CheckPhoneDetailsApiResponse) {
                        Log.e("TAG", "check");

                        // CheckPhoneDetails and CheckUserName pass only the Meta, which parseData
                        // reads at position 1. getMessage() is called here for the log, so a null
                        // Meta already fails at this point.
                        Meta response_data = ((CheckPhoneDetailsApiResponse) obj).getMetaData();
                        Log.e("Resullts", "CheckPhoneDetailsApiResponse: " + response_data.getMessage());
                        parseData("CheckPhoneDetailsApiResponse", response_data);
                    } else if (obj instanceof CheckUserNameAPIResponse) {
                        Meta response_data = ((CheckUserNameAPIResponse) obj).getMetaData();
                        Log.e("Resullts", "CheckUserNameAPIResponse: " + response_data.getMessage());
                        parseData("CheckUserNameAPIResponse", response_data);
                    } else if (obj instanceof MetaDetailsApiResponse) {
                        // One branch serves every MetaDetailsApiResponse request. The API name
                        // parsed against is whatever apiCallType last stored under
                        // "MetaDetailsApiResponse".
                        Meta response_data = ((MetaDetailsApiResponse) obj).getMetaData();
                        Log.e("Resullts", "MetaDetailsApiResponse: " + response_data.getMessage());
                        parseData("MetaDetailsApiResponse", response_data);
                    } else if (obj instanceof BuySubscriptionPlanResponse) {
                        // The details are read before the Meta, but the call passes (Meta,
                        // details). parseData therefore reads Meta at position 1 and
                        // SubscriptionDetails at position 2.
                        SubscriptionDetails subscriptionDetails = ((BuySubscriptionPlanResponse) obj).getDataDetails();
                        Meta response_data = ((BuySubscriptionPlanResponse) obj).getMetaData();
                        Log.e("Resullts", "BuySubscriptionPlanResponse: " + response_data.getMessage());
                        parseData("BuySubscriptionPlanResponse", response_data, subscriptionDetails);
                    } else if (obj instanceof BuyTixxPlanResponse) {
                        // The local named subscriptionDetails actually holds TixxDetails. It is
                        // passed after the Meta, matching the buy_tixx branch's reads at positions
                        // 1 and 2.
                        TixxDetails subscriptionDetails = ((BuyTixxPlanResponse) obj).getDataDetails();
                        Meta response_data = ((BuyTixxPlanResponse) obj).getMetaData();
                        Log.e("Resullts", "BuyTixxPlanResponse: " + response_data.getMessage());
                        parseData("BuyTixxPlanResponse", response_data, subscriptionDetails);
                    } else if (obj instanceof SignData) {
                        // Passes (Data, Meta), the reverse of the Meta-first replies above. This
                        // is why the sign-in, sign-up and social branches of parseData read Meta
                        // at position 2.
                        SignData.Data response_data = ((SignData) obj).getData();
                        SignData.Meta meta = ((SignData) obj).getMeta();
                        Log.e("Resullts", "SignUpAPIResponse: " + meta.getMessage());
                        Log.e("Resullts", "SignUpAPIResponse: " + meta.getMessage());
                        parseData("SignData", response_data, meta);
                    } else if (obj instanceof LogOutApiResponse) {
                        // Logout passes only its Meta under the "LogOutApiResponse" key.
                        Meta response_data = ((LogOutApiResponse) obj).getMetaData();
                        Log.e("Resullts", "LogOutApiResponse: " + response_data.getMessage());
                        parseData("LogOutApiResponse", response_data);
                    } else if (obj instanceof GetSettingAPIResponse) {
                        // GetSettingAPIResponse results are ignored
                    } else if (obj instanceof DeleteNotificationApiResponse) {
                        // Both notification delete requests land here. parseData decides between
                        // them from the last name stored under DeleteNotificationApiResponse.
                        Meta response_data = ((DeleteNotificationApiResponse) obj).getMetaData();
                        Log.e("Resullts", "DeleteNotificationApiResponse: " + response_data.getMessage());
                        parseData("DeleteNotificationApiResponse", response_data);
                    } else if (obj instanceof SendOtpResponse) {
                        // SMS passcode reply, Meta only.
                        Meta response_data = ((SendOtpResponse) obj).getMetaData();
                        Log.e("Resullts", "SendOtpResponse: " + response_data.getMessage());
                        parseData("SendOtpResponse", response_data);
                    } else if (obj instanceof VerifySmsOtpAPIResponse) {
                        // SMS verification reply, Meta only.
                        Meta response_data = ((VerifySmsOtpAPIResponse) obj).getMetaData();
                        Log.e("Resullts", "VerifySmsOtpAPIResponse: " + response_data.getMessage());
                        parseData("VerifySmsOtpAPIResponse", response_data);
                    } else if (obj instanceof VerifyEmailOTPApiResponse) {
                        // Email verification, reset, chat-group delete and chat clear replies all
                        // pass only their Meta.
                        Meta response_data = ((VerifyEmailOTPApiResponse) obj).getMetaData();
                        parseData("VerifyEmailOTPApiResponse", response_data);
                    } else if (obj instanceof ResetPasswordApiResponse) {
                        Meta response_data = ((ResetPasswordApiResponse) obj).getMetaData();
                        parseData("ResetPasswordApiResponse", response_data);
                    } else if (obj instanceof CountryCodeResponseAPI) {
                        // Passes (Meta, list). The country list reaches parseData at position 2
                        // and is cast there only when the message text matches.
                        ArrayList<CountryCodeData> countryCodeData = ((CountryCodeResponseAPI) obj).countryCodeData();
                        Meta response_data = ((CountryCodeResponseAPI) obj).getMetaData();
                        parseData("CountryCodeResponseAPI", response_data, countryCodeData);
                    } else if (obj instanceof DeleteChatGroupApiResponse) {
                        Meta response_data = ((DeleteChatGroupApiResponse) obj).getMetaData();
                        parseData("DeleteChatGroupApiResponse", response_data);
                    } else if (obj instanceof ClearChatApiResponse) {
                        Meta response_data = ((ClearChatApiResponse) obj).getMetaData();
                        parseData("ClearChatApiResponse", response_data);
                    } else if (obj instanceof NotificationModelResponse) {
                        // Unpacking the nested data here means a null getData() throws inside the
                        // try and becomes "Api_Error". The list and the getHaveAtivePlan string go
                        // to positions 2 and 3 after the Meta.
                        ArrayList<NotificationModelResponse.Data.Notification> notificationList = ((NotificationModelResponse) obj).getData().getNotification();
                        String delete_all_notification = ((NotificationModelResponse) obj).getData().getHaveAtivePlan();
                        NotificationModelResponse.Meta meta = ((NotificationModelResponse) obj).getMeta();
                        parseData("NotificatinResponseAPI", meta, notificationList, delete_all_notification);
                    } else if (obj instanceof GetUserDetailsResponse) {
                        // User details pass (Data, Meta); parseData later adds meta.getUserId() to
                        // the success callback.
                        GetUserDetailsResponse.Data data = ((GetUserDetailsResponse) obj).getData();
                        GetUserDetailsResponse.Meta meta = ((GetUserDetailsResponse) obj).getMeta();
                        Log.e("Resullts", "UserDetailAPIResponse: " + meta.getMessage());
                        parseData("UserDetailAPIResponse", data, meta);
                    } else if (obj instanceof LikeUnlikeApiResponseData) {
                        // Passes (LikeUnlikeData, Meta), so the like branch of parseData reads
                        // Meta at position 2 and the data at position 1.
                        LikeUnlikeApiResponseData.LikeUnlikeData likeUnlikeApiResponseDataData = ((LikeUnlikeApiResponseData) obj).getLikeUnlikeData();
                        LikeUnlikeApiResponseData.Meta meta = ((LikeUnlikeApiResponseData) obj).getMeta();
                        Log.e("Resullts", "LikeUnlikeApiResponseData: " + meta.getMessage());
                        parseData("LikeUnlikeApiResponseData", likeUnlikeApiResponseDataData, meta);
                    } else if (obj instanceof NotificationBadgeCountResponse) {
                        // Passes (count object, Meta), data first, which is why the badge branch
                        // reads Meta at position 2.
                        NotificationBadgeCount notificationBadgeCount = ((NotificationBadgeCountResponse) obj).getNotificationBadgeCount();
                        Meta response_data = ((NotificationBadgeCountResponse) obj).getMetaData();
                        Log.e("Resullts", "NotificationBadgeCountAPIResponse: " + response_data.getMessage());
                        parseData("NotificationBadgeCountAPIResponse", notificationBadgeCount, response_data);
                    } else if (obj instanceof SubscriptionApiListResponse) {
                        // Passes (list, Meta) under "SubscriptionApiListResponse", with the list
                        // at position 1.
                        ArrayList<SubscriptionApiListResponse.SubscriptionListData> subscriptionList = ((SubscriptionApiListResponse) obj).getSubscriptionList();
                        SubscriptionApiListResponse.Meta meta = ((SubscriptionApiListResponse) obj).getMeta();
                        Log.e("Resullts", "subscriptionApiListResponseCall: " + meta.getMessage());
                        parseData("SubscriptionApiListResponse", subscriptionList, meta);
                    } else if (obj instanceof MatchUserListDataModels) {
                        // Four values go on: matched users at 1, the getHaveAtivePlan string at 2
                        // and Meta at 3. The new-match branch of parseData reads them in exactly
                        // that order.
                        ArrayList<MatchUserListDataModels.Data.MatchedUser> matchedUser = ((MatchUserListDataModels) obj).getData().getMatchedUser();
                        String user_hidden = ((MatchUserListDataModels) obj).getData().getHaveAtivePlan();
                        MatchUserListDataModels.Meta meta = ((MatchUserListDataModels) obj).getMeta();
                        Log.e("Resullts", "newMatchListApiResponseCall: " + meta.getMessage());
                        parseData("NewMatchListApiResponse", matchedUser, user_hidden, meta);
                    } else if (obj instanceof GetMatchDetailsResponse) {
                        GetMatchDetailsResponse.Data data = ((GetMatchDetailsResponse) obj).getData();
                        GetMatchDetailsResponse.Meta meta = ((GetMatchDetailsResponse) obj).getMeta();
                        Log.e("Resullts", "GetMatchDetailsResponse: " + meta.getMessage());
                        parseData("GetMatchDetailsResponse", data, meta);
                    } else if (obj instanceof SubscriptionListResponseUpgrade) {
                        // A raw ArrayList passed with Meta second. Its size is logged first, so a
                        // null list throws here and the reply becomes "Api_Error" instead of
                        // reaching parseData.
                        ArrayList FeedList = ((SubscriptionListResponseUpgrade) obj).getFeedList();
                        Meta response_data = ((SubscriptionListResponseUpgrade) obj).getMetaData();
                        Log.e("TAG", "size" + FeedList.size());
                        Log.e("Resullts", "SubscriptionListResponse: " + response_data.getMessage());
                        parseData("SubscriptionListResponse", FeedList, response_data);
                    } else if (obj instanceof GetSettingResponse) {
                        // Passes (settings model, Meta) under "getGetSettingResponse"; the setting
                        // branch reads the model at position 1.
                        GetSettingDatamodel response_data = ((GetSettingResponse) obj).getSettingDatamodel();
                        Meta meta = ((GetSettingResponse) obj).getMetaData();
                        Log.e("Resullts", "getGetSettingResponse: " + meta.getMessage());
                        parseData("getGetSettingResponse", response_data, meta);
                    } else if (obj instanceof AddListApiResponse) {
                        // Ad list replies pass (list, AddListApiResponse.Meta). That Meta is a
                        // nested type whose key getter is getMessageKey(), not getMessage_key().
                        ArrayList<AddListApiResponse.AddData> addData = ((AddListApiResponse) obj).getAddData();
                        AddListApiResponse.Meta meta = ((AddListApiResponse) obj).getMeta();
                        Log.e("Resullts", "getAddListResponse: " + meta.getMessage());
                        parseData("getAddListResponse", addData, meta);
                    } else if (obj instanceof BlockedUserListResponse) {
                        // Blocked list and Meta, list first, under "GetBlockedUserList".
                        ArrayList<BlockListDataModel> blockedList = ((BlockedUserListResponse) obj).getBlockedList();
                        Meta response_data = ((BlockedUserListResponse) obj).getMetaData();
                        Log.e("Resullts", "GetBlockedUserList: " + response_data.getMessage());
                        parseData("GetBlockedUserList", blockedList, response_data);
                    } else if (obj instanceof MyDatesDataModel) {
                        // Both my-dates requests end here with (list, Meta). parseData picks the
                        // branch from the name last stored under GetMyDatesModel.
                        ArrayList<MyDatesDataModel.Data> data = ((MyDatesDataModel) obj).getData();
                        MyDatesDataModel.Meta meta = ((MyDatesDataModel) obj).getMeta();
                        Log.e("Resullts", "GetMyDatesModel:" + meta.getMessage());
                        parseData("GetMyDatesModel", data, meta);
                    } else if (obj instanceof HomeUserListApiResponse) {
                        // Passes (Meta, data), Meta first unlike most list replies. This matches
                        // the swipe branch, which reads SwipeDataModel at position 2.
                        SwipeDataModel data = ((HomeUserListApiResponse) obj).getData();
                        Meta meta = ((HomeUserListApiResponse) obj).getMeta();
                        Log.e("Resullts", "HomeUserListApiResponse:" + meta.getMessage());
                        parseData("HomeUserListApiResponse", meta, data);
                    } else if (obj instanceof UnmatchList) {
                        // Unmatch list passes (list, Meta) under "UnmatchList".
                        ArrayList<UnmatchList.Data> data = ((UnmatchList) obj).getData();
                        UnmatchList.Meta meta = ((UnmatchList) obj).getMeta();
                        Log.e("Resullts", "UnmatchList:" + meta.getMessage());
                        parseData("UnmatchList", data, meta);
                    } else if (obj instanceof TixxPlanListRemainingTixx) {
                        // Passes plans at 1, Meta at 2 and the remaining-count string at 3. A null
                        // getData() fails before parseData and becomes "Api_Error".
                        ArrayList<TixxPlanListRemainingTixx.Data.Plan> plan = ((TixxPlanListRemainingTixx) obj).getData().getPlans();
                        String remaining = ((TixxPlanListRemainingTixx) obj).getData().getRemainingTixx();
                        TixxPlanListRemainingTixx.Meta meta = ((TixxPlanListRemainingTixx) obj).getMeta();
                        Log.e("Resullts", "TixxListDataModel:" + meta.getMessage());
                        parseData("TixxListDataModel", plan, meta, remaining);
                    } else if (obj instanceof GetDateInvitationDataModel) {
                        // Invitation details pass (Data, Meta) under "GetInvitationDataModel".
                        GetDateInvitationDataModel.Data data = ((GetDateInvitationDataModel) obj).getData();
                        GetDateInvitationDataModel.Meta meta = ((GetDateInvitationDataModel) obj).getMeta();
                        Log.e("Resullts", "GetInvitationDataModel: " + meta.getMessage());
                        parseData("GetInvitationDataModel", data, meta);
                    } else if (obj instanceof DateInvitationScreenRediretionDataModel) {
                        // Redirection data passes (Data, Meta) under "CheckInvitationRedirection".
                        DateInvitationScreenRediretionDataModel.Data data = ((DateInvitationScreenRediretionDataModel) obj).getData();
                        DateInvitationScreenRediretionDataModel.Meta meta = ((DateInvitationScreenRediretionDataModel) obj).getMeta();
                        Log.e("Resullts", "CheckInvitationRedirection: " + meta.getMessage());
                        parseData("CheckInvitationRedirection", data, meta);
                    } else if (obj instanceof GetChatUserApiResponse) {
                        // Passes the chat-user list at 1 and Meta at 2. The list is read inline in
                        // the call, so it is never null-checked here.
                        Meta meta = ((GetChatUserApiResponse) obj).getMetaData();
                        Log.e("Resullts", "GetChatUserListApiResponse: " + meta.getMessage());
                        parseData("GetChatUserListApiResponse", ((GetChatUserApiResponse) obj).getChatUserList(), meta);
                    }
                } catch (Exception e1) {
                    Log.e("Resullts", "Exception: " + e1.toString());

                    e1.printStackTrace();
                    // Reports with the field api_name, the latest request started, not the name
                    // parseData looked up from apiCallType.
                    parentApiCallback.Data_call_back(api_name, "Api_Error");
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Replaces t's stack trace with the current one before t is logged. What is
                // reported to the callback does not change.
                t.fillInStackTrace();
                Log.e("TAG", "dat : " + call + "," + t);
                Log.e("TAG", "dat : " + api_name + ",Api_Error");
                parentApiCallback.Data_call_back(api_name, "Api_Error");
            }
        });
    }


    /**
     * Groups an API name, a file name and a url in one value. Its fields are package-private and
     * are set only through the constructor.
     */
    private static class ImageVideoParams {
        String fileName, ApiName, url;

        /**
         * The constructor takes the API name first, while the field declaration lists fileName
         * first. Callers must follow the parameter order, or the three strings land in the wrong
         * fields.
         */
        ImageVideoParams(String ApiName, String fileName, String url) {
            this.fileName = fileName;
            this.ApiName = ApiName;
            this.url = url;
        }
    }

    // type[0] is the response type key; the api name it maps to selects how the rest is read
    private void parseData(Object... type) {
        // Positions 1 onward are filled by callRetrofit in a per-type order, and each branch here
        // must cast the same positions. A mismatch throws ClassCastException, which callRetrofit
        // turns into "Api_Error".
        String type1 = (String) type[0];
        // This local shadows the api_name field. If no Apicall registered type1, get returns null,
        // and the first equals call below throws NullPointerException, which also ends as
        // "Api_Error".
        String api_name = apiCallType.get(type1);

        // Every branch follows one scheme. Status "200" lets the message key choose a specific
        // tag, an unknown key gives "message_error" with the server message, and any other status
        // gives "status_error" with no message. Status is compared as a string, so "200" passes
        // while "400" or " 200" goes to "status_error".
        if (api_name.equals(context.getString(R.string.check_user_name_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // Availability is signalled by UserNameNotFoundInDb as a bare tag. Any other key
                // at status 200 arrives as "message_error" carrying the server text.
                if (response.getMessage_key().equals("UserNameNotFoundInDb")) {
                    parentApiCallback.Data_call_back(api_name, "UserNameNotFoundInDb");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.check_phone_number_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // Same shape as the user-name check, with PhoneNoNotFoundInDb as the one key
                // reported as its own tag.
                if (response.getMessage_key().equals("PhoneNoNotFoundInDb")) {
                    parentApiCallback.Data_call_back(api_name, "PhoneNoNotFoundInDb");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.get_swipe_list_api))) {
            // Logs message, status and key before deciding. On the APIDetails.product_list key it
            // forwards the SwipeDataModel from position 2, while DataNotFound and InvalidUser go
            // through as bare tags.
            Meta response = (Meta) type[1];
            Log.e("TAG", "get_swipe_list_api : " + response.getMessage());
            Log.e("TAG", "get_swipe_list_api status : " + response.getStatus());
            Log.e("TAG", "get_swipe_list_api key : " + response.getMessage_key());
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.product_list)) {
                    SwipeDataModel data = (SwipeDataModel) type[2];
                    parentApiCallback.Data_call_back(api_name, APIDetails.product_list, data);
                } else if (response.getMessage_key().equals("DataNotFound")) {
                    parentApiCallback.Data_call_back(api_name, "DataNotFound");
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.check_email_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // Both known keys carry the server message as a third argument, unlike the
                // user-name and phone checks, which send EmailAlreadyRegistered-style tags bare.
                if (response.getMessage_key().equals("EmailAlreadyRegistered")) {
                    parentApiCallback.Data_call_back(api_name, "EmailAlreadyRegistered", response.getMessage());
                } else if (response.getMessage_key().equals("EmailNotFoundInDb")) {
                    parentApiCallback.Data_call_back(api_name, "EmailNotFoundInDb", response.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.send_sms_otp_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // PasscodeSent carries the server message for the SMS request, while the email
                // passcode branch below sends the same tag with no message.
                if (response.getMessage_key().equals("PasscodeSent")) {
                    parentApiCallback.Data_call_back(api_name, "PasscodeSent", response.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.send_email_otp_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // The email passcode success sends the bare tag. Any other key, for example one
                // the server uses for an unknown address, becomes "message_error" with the text.
                if (response.getMessage_key().equals("PasscodeSent")) {
                    parentApiCallback.Data_call_back(api_name, "PasscodeSent");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.verify_sms_otp_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // OTPVERIFIED and NOT_VERIFIED are separate tags, so a wrong code at status 200 is
                // distinguishable from an unexpected key reported as "message_error".
                if (response.getMessage_key().equals("OTPVERIFIED")) {
                    parentApiCallback.Data_call_back(api_name, "OTPVERIFIED");
                } else if (response.getMessage_key().equals("NOT_VERIFIED")) {
                    parentApiCallback.Data_call_back(api_name, "NOT_VERIFIED");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.verify_email_otp_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // Mirrors the SMS verification outcomes exactly, so one caller can handle both API
                // names with the same tag checks.
                if (response.getMessage_key().equals("OTPVERIFIED")) {
                    parentApiCallback.Data_call_back(api_name, "OTPVERIFIED");
                } else if (response.getMessage_key().equals("NOT_VERIFIED")) {
                    parentApiCallback.Data_call_back(api_name, "NOT_VERIFIED");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.reset_password_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // Success compares the message key with APIDetails.updated_password and echoes
                // that constant as the tag, with no message attached.
                if (response.getMessage_key().equals(APIDetails.updated_password)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.updated_password);
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.get_country_code_api))) {
            // Unlike most branches, this one compares getMessage(), the message text, against
            // APIDetails.list_countries and "Data not found". A change in that text moves the
            // reply into "message_error".
            Meta response = (Meta) type[1];
            Log.e("TaG", "message" + response.getMessage());
            if (response.getStatus().equals("200")) {
                if (response.getMessage().equals(APIDetails.list_countries)) {
                    // The list is cast only here. On the "Data not found" path the position-2
                    // value is never read, so its type does not matter there.
                    ArrayList<CountryCodeData> list_countries = (ArrayList<CountryCodeData>) type[2];
                    parentApiCallback.Data_call_back(api_name, APIDetails.list_countries, list_countries);
                } else if (response.getMessage().equals("Data not found")) {
                    parentApiCallback.Data_call_back(api_name, "Data not found");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.sign_in_api))) {
            // Data is at position 1 and Meta at 2. On LoginSuccessfull or the
            // APIDetails.user_not_found_db key the whole SignData.Data is forwarded, so the caller
            // receives it even when the user is not found.
            SignData.Data response = (SignData.Data) type[1];
            SignData.Meta meta = (SignData.Meta) type[2];
            if (meta.getStatus().equals("200")) {
                if (meta.getMessageKey().equals("LoginSuccessfull")) {
                    parentApiCallback.Data_call_back(api_name, "LoginSuccessfull", response);
                } else if (meta.getMessageKey().equals(APIDetails.user_not_found_db)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.user_not_found_db, response);
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.sign_up_api))) {
            // Same layout as sign-in. RegisteredSuccessfully replaces LoginSuccessfull as the
            // success key, and user_not_found_db is again forwarded with the Data object.
            SignData.Data response = (SignData.Data) type[1];
            SignData.Meta meta = (SignData.Meta) type[2];
            if (meta.getStatus().equals("200")) {
                if (meta.getMessageKey().equals("RegisteredSuccessfully")) {
                    parentApiCallback.Data_call_back(api_name, "RegisteredSuccessfully", response);
                } else if (meta.getMessageKey().equals(APIDetails.user_not_found_db)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.user_not_found_db, response);
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.get_notification_list))) {
            // With the notification_list key, an empty list is reported as "Data not found" rather
            // than as a list. For example, 0 items give that bare tag, while 3 items give the list
            // plus the position-3 string.
            NotificationModelResponse.Meta meta = (NotificationModelResponse.Meta) type[1];
            if (meta.getStatus().equals("200")) {
                Log.e("TAG", "get_notification_listmessage: " + meta.getMessage());
                Log.e("TAG", "get_notification_list_key : " + meta.getMessageKey());
                if (meta.getMessageKey().equals(APIDetails.notification_list)) {
                    // Both casts happen before the size test, so a wrong type at position 2 or 3
                    // fails even when the list would have been empty.
                    ArrayList<NotificationModelResponse.Data.Notification> list_notification = (ArrayList<NotificationModelResponse.Data.Notification>) type[2];
                    String delete_all_notification = (String) type[3];
                    Log.e("TAG", "data : " + list_notification.size());
                    if (list_notification.size() == 0) {
                        parentApiCallback.Data_call_back(api_name, "Data not found");
                    } else if (meta.getMessageKey().equals("InvalidUser")) {
                        parentApiCallback.Data_call_back(api_name, "InvalidUser");
                    } else {
                        parentApiCallback.Data_call_back(api_name, APIDetails.notification_list, list_notification, delete_all_notification);
                    }
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.call_social_media_api))) {
            // Accepts both LoginSuccessfull and RegisteredSuccessfully, so one social request can
            // end as either login or registration. Each path forwards the SignData.Data object.
            SignData.Data response = (SignData.Data) type[1];
            SignData.Meta meta = (SignData.Meta) type[2];
            if (meta.getStatus().equals("200")) {
                if (meta.getMessageKey().equals("LoginSuccessfull")) {
                    parentApiCallback.Data_call_back(api_name, "LoginSuccessfull", response);
                } else if (meta.getMessageKey().equals("RegisteredSuccessfully")) {
                    parentApiCallback.Data_call_back(api_name, "RegisteredSuccessfully", response);
                } else if (meta.getMessageKey().equals(APIDetails.user_not_found_db)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.user_not_found_db, response);
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.delete_notification))) {
            // The not-found case compares the message key with the phrase "Data not found", the
            // same literal that the country branch compares against message text.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.DeleteSuccessfully)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.DeleteSuccessfully);
                } else if (response.getMessage_key().equals("Data not found")) {
                    parentApiCallback.Data_call_back(api_name, "Data not found");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.deleteAllNotification))) {
            // All three status-200 outcomes carry the server message as a third argument, unlike
            // the single delete, which sends bare tags.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.all_notification_delete)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.all_notification_delete, response.getMessage());
                } else if (response.getMessage_key().equals("Data not found")) {
                    parentApiCallback.Data_call_back(api_name, "Data not found", response.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.readNotification))) {
            // Success compares the message key with APIDetails.notification_read and sends that
            // constant back as a bare tag.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.notification_read)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.notification_read);
                } else if (response.getMessage_key().equals("Data not found")) {
                    parentApiCallback.Data_call_back(api_name, "Data not found");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.readAllNotification))) {
            // Same as the single read but keyed on APIDetails.all_notification_read.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.all_notification_read)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.all_notification_read);
                } else if (response.getMessage_key().equals("Data not found")) {
                    parentApiCallback.Data_call_back(api_name, "Data not found");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.check_social_id))) {
            // UserAlreadyExist and UserNotFound are both sent as bare tags, leaving the caller to
            // choose between login and sign-up.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals("UserAlreadyExist")) {
                    parentApiCallback.Data_call_back(api_name, "UserAlreadyExist");
                } else if (response.getMessage_key().equals("UserNotFound")) {
                    parentApiCallback.Data_call_back(api_name, "UserNotFound");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.logout_api))) {
            // LoggedOut and InvalidUser are reported as bare tags. Any other key at status 200
            // brings the server text.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals("LoggedOut")) {
                    parentApiCallback.Data_call_back(api_name, "LoggedOut");
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.get_setting))) {
            // Meta is at position 2 and the settings model at 1. The model is cast only inside the
            // success case, which forwards it with the APIDetails.get_setting tag.
            Meta response = (Meta) type[2];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.get_setting)) {
                    Log.e("TAG", "get_settingmessage: " + response.getMessage());
                    Log.e("TAG", "get_setting_key : " + response.getMessage_key());
                    GetSettingDatamodel setting_datamodel = (GetSettingDatamodel) type[1];
                    parentApiCallback.Data_call_back(api_name, APIDetails.get_setting, setting_datamodel);
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.getAddListApi))) {
            // Uses AddListApiResponse's own Meta with getMessageKey(). The ad list is passed
            // unchanged on "AdsList", with no message.
            AddListApiResponse.Meta response = (AddListApiResponse.Meta) type[2];
            if (response.getStatus().equals("200")) {
                if (response.getMessageKey().equals("AdsList")) {
                    ArrayList<AddListApiResponse.AddData> get_add_list = (ArrayList<AddListApiResponse.AddData>) type[1];
                    parentApiCallback.Data_call_back(api_name, "AdsList", get_add_list);
                } else if (response.getMessageKey().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.call_user_detail_api))) {
            // On "User Details" the callback gets the Data plus meta.getUserId() as a fourth
            // argument. A key of "InvalidUser" becomes a bare tag.
            GetUserDetailsResponse.Data response = (GetUserDetailsResponse.Data) type[1];
            GetUserDetailsResponse.Meta meta = (GetUserDetailsResponse.Meta) type[2];
            if (meta.getStatus().equals("200")) {
                if (meta.getMessageKey().equals("User Details")) {
                    parentApiCallback.Data_call_back(api_name, "User Details", response, meta.getUserId());
                } else if (meta.getMessageKey().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.update_user_detail_api))) {
            // Success forwards the server message with APIDetails.UpdatedUserDetails. The boost
            // branch below sends that same tag.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.UpdatedUserDetails)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.UpdatedUserDetails, response.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.like_unlike_api))) {
            // Only LikeSuccessfully and DisLikeSuccessfully forward the LikeUnlikeData from
            // position 1. SuperLikeSuccessfully, NoSwipe, SuperLikeLimitExceeded and matchFound
            // carry only the message, so a match outcome reaches the caller without the data
            // object.
            LikeUnlikeApiResponseData.Meta response = (LikeUnlikeApiResponseData.Meta) type[2];
            if (response.getStatus().equals("200")) {
                if (response.getMessageKey().equals("LikeSuccessfully")) {
                    LikeUnlikeApiResponseData.LikeUnlikeData data = (LikeUnlikeApiResponseData.LikeUnlikeData) type[1];
                    parentApiCallback.Data_call_back(api_name, "LikeSuccessfully", data, response.getMessage());
                } else if (response.getMessageKey().equals("DisLikeSuccessfully")) {
                    LikeUnlikeApiResponseData.LikeUnlikeData data = (LikeUnlikeApiResponseData.LikeUnlikeData) type[1];
                    parentApiCallback.Data_call_back(api_name, "DisLikeSuccessfully", data, response.getMessage());
                } else if (response.getMessageKey().equals("SuperLikeSuccessfully")) {
                    parentApiCallback.Data_call_back(api_name, "SuperLikeSuccessfully", response.getMessage());
                } else if (response.getMessageKey().equals("NoSwipe")) {
                    parentApiCallback.Data_call_back(api_name, "NoSwipe", response.getMessage());
                } else if (response.getMessageKey().equals("SuperLikeLimitExceeded")) {
                    parentApiCallback.Data_call_back(api_name, "SuperLikeLimitExceeded", response.getMessage());
                } else if (response.getMessageKey().equals("matchFound")) {
                    parentApiCallback.Data_call_back(api_name, "matchFound", response.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.save_feed_api))) {
            // Success is keyed on APIDetails.save_feed_api and carries the message. InvalidUser is
            // a bare tag.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.save_feed_api)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.save_feed_api, response.getMessage());
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.delete_feed_api))) {
            // The feed delete has no InvalidUser case, so an invalid session at status 200 arrives
            // as "message_error".
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.delete_feed_api)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.delete_feed_api, response.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.getChatUsersList))) {
            // Meta is at position 2. On success the arguments go out as tag, message, then list:
            // message before data, the reverse of the ad-list branch.
            Meta response = (Meta) type[2];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.getChatUsersList)) {
                    ArrayList data = (ArrayList) type[1];
                    Log.e("TAG", "size" + data.size());
                    parentApiCallback.Data_call_back(api_name, APIDetails.getChatUsersList, response.getMessage(), data);
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.verify_old_password_api))) {
            // The APIDetails.OldPasswordMatch key forwards the message. Any other key except
            // InvalidUser is "message_error", which is how a non-matching password would surface.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals(APIDetails.OldPasswordMatch)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.OldPasswordMatch, response.getMessage());
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.update_old_password_api))) {
            // "PasswordUpdated" with message, InvalidUser bare, and anything else as
            // "message_error".
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals("PasswordUpdated")) {
                    parentApiCallback.Data_call_back(api_name, "PasswordUpdated", response.getMessage());
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.set_match_preferences_api))) {
            // "PreferenceSet" carries the server message so the caller can display it.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals("PreferenceSet")) {
                    parentApiCallback.Data_call_back(api_name, "PreferenceSet", response.getMessage());
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.delete_image_api))) {
            // "ImageDeleted" carries the server message. InvalidUser is a bare tag.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals("ImageDeleted")) {
                    parentApiCallback.Data_call_back(api_name, "ImageDeleted", response.getMessage());
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.badge_count_api))) {
            // Meta is at position 2. On "BadgeCount" the callback receives the message and then
            // the NotificationBadgeCount from position 1.
            Meta response = (Meta) type[2];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals("BadgeCount")) {
                    NotificationBadgeCount data = (NotificationBadgeCount) type[1];
                    parentApiCallback.Data_call_back(api_name, "BadgeCount", response.getMessage(), data);
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.clear_badge_count_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // "BadgeCountCleared" with message. There is no InvalidUser case here.
                if (response.getMessage_key().equals("BadgeCountCleared")) {
                    parentApiCallback.Data_call_back(api_name, "BadgeCountCleared", response.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.buy_subscription_api))) {
            // The success message key is the phrase "Plan activated successfully". It forwards
            // SubscriptionDetails from position 2 with no message.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals("Plan activated successfully")) {
                    SubscriptionDetails data = (SubscriptionDetails) type[2];
                    parentApiCallback.Data_call_back(api_name, "Plan activated successfully", data);
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.update_transaction_api))) {
            // Same success key as the purchase branch but forwards only the message, since this
            // reply has no details object.
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals("Plan activated successfully")) {
                    parentApiCallback.Data_call_back(api_name, "Plan activated successfully", response.getMessage());
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.update_transaction_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessage_key().equals("Plan activated successfully")) {
                    parentApiCallback.Data_call_back(api_name, "Plan activated successfully", response.getMessage());
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.subscription_list_api))) {
            SubscriptionApiListResponse.Meta response = (SubscriptionApiListResponse.Meta) type[2];
            ArrayList<SubscriptionApiListResponse.SubscriptionListData> data = (ArrayList<SubscriptionApiListResponse.SubscriptionListData>) type[1];
            if (response.getStatus().equals("200")) {
                if (response.getMessageKey().equals("SubscriptionPlanList")) {
                    parentApiCallback.Data_call_back(api_name, "SubscriptionPlanList", data, response.getMessage());
                } else if (response.getMessageKey().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else if (response.getMessageKey().equals("Data not found")) {
                    parentApiCallback.Data_call_back(api_name, "Data not found", response.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.get_new_match_user_list))) {
            // Meta is at position 3 and the getHaveAtivePlan string at 2. On "MatchList" the
            // callback gets the list, that string and the message, in that order.
            MatchUserListDataModels.Meta response = (MatchUserListDataModels.Meta) type[3];
            ArrayList<MatchUserListDataModels.Data.MatchedUser> data = (ArrayList<MatchUserListDataModels.Data.MatchedUser>) type[1];
            String message = (String) type[2];
            if (response.getStatus().equals("200")) {
                if (response.getMessageKey().equals("MatchList")) {
                    parentApiCallback.Data_call_back(api_name, "MatchList", data, message, response.getMessage());
                } else if (response.getMessageKey().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else if (response.getMessageKey().equals("Data not found")) {
                    parentApiCallback.Data_call_back(api_name, "Data not found", response.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.get_match_details_api))) {
            // Logs all three Meta fields first. On APIDetails.Match_Details it forwards the Data
            // from position 1; there is no InvalidUser case.
            GetMatchDetailsResponse.Meta response = (GetMatchDetailsResponse.Meta) type[2];
            Log.e("TAG", "get_match_details_api_message: " + response.getMessage());
            Log.e("TAG", "get_match_details_api : " + response.getStatus());
            Log.e("TAG", "get_match_details_api_key : " + response.getMessageKey());
            if (response.getStatus().equals("200")) {
                if (response.getMessageKey().equals(APIDetails.Match_Details)) {
                    GetMatchDetailsResponse.Data data = (GetMatchDetailsResponse.Data) type[1];
                    parentApiCallback.Data_call_back(api_name, APIDetails.Match_Details, data);
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.boost_product_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // On ProductBoostedSuccessfully the tag sent is APIDetails.UpdatedUserDetails, the
                // same tag the profile-update branch sends, with response.getuserid() instead of a
                // message. Callers tell the two apart by the API name argument.
                if (response.getMessage_key().equals("ProductBoostedSuccessfully")) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.UpdatedUserDetails, response.getuserid());
                } else if (response.getMessage_key().equals("BoostLimitExceeded")) {
                    parentApiCallback.Data_call_back(api_name, "BoostLimitExceeded", response.getuserid());
                } else if (response.getMessage_key().equals("NotYourProduct")) {
                    parentApiCallback.Data_call_back(api_name, "NotYourProduct", response.getuserid());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.spot_light_product_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // Spotlight sends its own key as the tag. All three known outcomes carry
                // getuserid(), and only the fallback carries the message.
                if (response.getMessage_key().equals("ProductSpotLightSuccessfully")) {
                    parentApiCallback.Data_call_back(api_name, "ProductSpotLightSuccessfully", response.getuserid());
                } else if (response.getMessage_key().equals("SpotLightLimitExceeded")) {
                    parentApiCallback.Data_call_back(api_name, "SpotLightLimitExceeded", response.getuserid());
                } else if (response.getMessage_key().equals("NotYourProduct")) {
                    parentApiCallback.Data_call_back(api_name, "NotYourProduct", response.getuserid());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.report_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // "ProductReportedSuccessfully" with message. The subscription-list branch below
                // also sends this tag.
                if (response.getMessage_key().equals("ProductReportedSuccessfully")) {
                    parentApiCallback.Data_call_back(api_name, "ProductReportedSuccessfully", response.getMessage());
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.unmatch_user_api))) {
            Meta response = (Meta) type[1];
            if (response.getStatus().equals("200")) {
                // "MatchRemoved" carries the message. InvalidUser is bare.
                if (response.getMessage_key().equals("MatchRemoved")) {
                    parentApiCallback.Data_call_back(api_name, "MatchRemoved", response.getMessage());
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.upload_notification_api))) {
            Meta response = (Meta) type[1];
            Log.e("TAG", "upload_notification_apimessage: " + response.getMessage());
            Log.e("TAG", "upload_notification_api_key : " + response.getMessage_key());
            if (response.getStatus().equals("200")) {
                // "docs_uploaded" carries the message. The key and message are logged before the
                // status test, so they appear even for a non-200 status.
                if (response.getMessage_key().equals("docs_uploaded")) {
                    parentApiCallback.Data_call_back(api_name, "docs_uploaded", response.getMessage());
                } else if (response.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", response.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.get_subscription_list))) {
            Meta meta = (Meta) type[2];
            Log.e("TAG", "get_subscription_listmessage: " + meta.getMessage());
            Log.e("TAG", "get_subscription_list_key : " + meta.getMessage_key());
            if (meta.getStatus().equals("200")) {
                // On SubscriptionPlanList the tag sent is "ProductReportedSuccessfully", followed
                // by the message and the raw list. A callback handling this API name receives that
                // tag on success.
                if (meta.getMessage_key().equals("SubscriptionPlanList")) {
                    ArrayList data = (ArrayList) type[1];
                    parentApiCallback.Data_call_back(api_name, "ProductReportedSuccessfully", meta.getMessage(), data);
                } else if (meta.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.update_setting))) {
            Meta meta = (Meta) type[1];
            Log.e("TAG", "update_setting_message: " + meta.getMessage());
            Log.e("TAG", "update_setting_key : " + meta.getMessage_key());
            if (meta.getStatus().equals("200")) {
                // Success is keyed on APIDetails.update_setting and carries the message.
                if (meta.getMessage_key().equals(APIDetails.update_setting)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.update_setting, meta.getMessage());
                } else if (meta.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.get_block_user_list))) {
            Meta meta = (Meta) type[2];
            Log.e("TAG", "get_block_list_message: " + meta.getMessage());
            Log.e("TAG", "get_block_list_key : " + meta.getMessage_key());
            if (meta.getStatus().equals("200")) {
                // DataNotFound goes out here as a bare tag, while the my-dates branches turn the
                // same key into "Data not found" with the message.
                if (meta.getMessage_key().equals("BlockedUser")) {
                    ArrayList<BlockListDataModel> data = (ArrayList<BlockListDataModel>) type[1];
                    parentApiCallback.Data_call_back(api_name, "BlockedUser", meta.getMessage(), data);
                } else if (meta.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else if (meta.getMessage_key().equals("DataNotFound")) {
                    parentApiCallback.Data_call_back(api_name, "DataNotFound");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.delete_account_api))) {
            Meta meta = (Meta) type[1];
            Log.e("TAG", "delete_account_api_message: " + meta.getMessage());
            Log.e("TAG", "delete_account_api_key : " + meta.getMessage_key());
            if (meta.getStatus().equals("200")) {
                // Success is keyed on APIDetails.accountDeleted and carries the message.
                // InvalidUser is bare.
                if (meta.getMessage_key().equals(APIDetails.accountDeleted)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.accountDeleted, meta.getMessage());
                } else if (meta.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.my_dates_api))) {
            MyDatesDataModel.Meta meta = (MyDatesDataModel.Meta) type[2];
            Log.e("TAG", "get_block_list_message: " + meta.getMessage());
            Log.e("TAG", "get_block_list_key : " + meta.getMessageKey());
            if (meta.getStatus().equals("200")) {
                // On APIDetails.DatesList the callback gets message then list. DataNotFound is
                // renamed to "Data not found" with the message.
                if (meta.getMessageKey().equals(APIDetails.DatesList)) {
                    ArrayList<MyDatesDataModel.Data> data = (ArrayList<MyDatesDataModel.Data>) type[1];
                    parentApiCallback.Data_call_back(api_name, APIDetails.DatesList, meta.getMessage(), data);
                } else if (meta.getMessageKey().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else if (meta.getMessageKey().equals("DataNotFound")) {
                    parentApiCallback.Data_call_back(api_name, "Data not found", meta.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.my_dates_api1))) {
            MyDatesDataModel.Meta meta = (MyDatesDataModel.Meta) type[2];
            Log.e("TAG", "get_block_list_message: " + meta.getMessage());
            Log.e("TAG", "get_block_list_key : " + meta.getMessageKey());
            if (meta.getStatus().equals("200")) {
                // Identical handling to the branch above, reached when the name stored under
                // GetMyDatesModel is the my_dates_api1 resource.
                if (meta.getMessageKey().equals(APIDetails.DatesList)) {
                    ArrayList<MyDatesDataModel.Data> data = (ArrayList<MyDatesDataModel.Data>) type[1];
                    parentApiCallback.Data_call_back(api_name, APIDetails.DatesList, meta.getMessage(), data);
                } else if (meta.getMessageKey().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else if (meta.getMessageKey().equals("DataNotFound")) {
                    parentApiCallback.Data_call_back(api_name, "Data not found", meta.getMessage());
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.update_dating_mode))) {
            Meta meta = (Meta) type[1];
            Log.e("TAG", "update_dating_mode_message: " + meta.getMessage());
            Log.e("TAG", "update_dating_mode_key : " + meta.getMessage_key());
            if (meta.getStatus().equals("200")) {
                // Success is keyed on APIDetails.DatingModeUpdated and carries the message.
                if (meta.getMessage_key().equals(APIDetails.DatingModeUpdated)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.DatingModeUpdated, meta.getMessage());
                } else if (meta.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.like_list_match))) {
            UnmatchList.Meta meta = (UnmatchList.Meta) type[2];
            Log.e("TAG", "like_list_match_message: " + meta.getMessage());
            Log.e("TAG", "like_list_match_key : " + meta.getMessageKey());
            if (meta.getStatus().equals("200")) {
                // On APIDetails.UnMatchLikedUser the callback gets message then the
                // UnmatchList.Data list from position 1.
                if (meta.getMessageKey().equals(APIDetails.UnMatchLikedUser)) {
                    ArrayList<UnmatchList.Data> data = (ArrayList<UnmatchList.Data>) type[1];
                    parentApiCallback.Data_call_back(api_name, APIDetails.UnMatchLikedUser, meta.getMessage(), data);
                } else if (meta.getMessageKey().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.get_tixx_list))) {
            TixxPlanListRemainingTixx.Meta meta = (TixxPlanListRemainingTixx.Meta) type[2];
            Log.e("TAG", "get_tixx_list_message: " + meta.getMessage());
            Log.e("TAG", "get_tixx_list_key : " + meta.getMessageKey());
            if (meta.getStatus().equals("200")) {
                // Plans come from position 1 and the remaining-count string from position 3. The
                // callback gets message, plans, then that string.
                if (meta.getMessageKey().equals(APIDetails.TixxPlanList)) {
                    ArrayList<TixxPlanListRemainingTixx.Data.Plan> data = (ArrayList<TixxPlanListRemainingTixx.Data.Plan>) type[1];
                    String remaining = (String) type[3];
                    parentApiCallback.Data_call_back(api_name, APIDetails.TixxPlanList, meta.getMessage(), data, remaining);
                } else if (meta.getMessageKey().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.buy_tixx))) {
            Meta meta = (Meta) type[1];
            Log.e("TAG", "buy_tixx_message: " + meta.getMessage());
            Log.e("TAG", "buy_tixx_key : " + meta.getMessage_key());
            if (meta.getStatus().equals("200")) {
                // On APIDetails.TixxBuySuccessfully the callback gets the message and then the
                // TixxDetails from position 2.
                if (meta.getMessage_key().equals(APIDetails.TixxBuySuccessfully)) {
                    TixxDetails data = (TixxDetails) type[2];
                    parentApiCallback.Data_call_back(api_name, APIDetails.TixxBuySuccessfully, meta.getMessage(), data);
                } else if (meta.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.get_invitation_date))) {
            GetDateInvitationDataModel.Meta meta = (GetDateInvitationDataModel.Meta) type[2];
            Log.e("TAG", "get_invitation_date_message: " + meta.getMessage());
            Log.e("TAG", "get_invitation_date_key : " + meta.getMessageKey());
            if (meta.getStatus().equals("200")) {
                // There is no InvalidUser case. Any key other than APIDetails.InvitationDetails
                // becomes "message_error", and success forwards only the Data.
                if (meta.getMessageKey().equals(APIDetails.InvitationDetails)) {
                    GetDateInvitationDataModel.Data data = (GetDateInvitationDataModel.Data) type[1];
                    parentApiCallback.Data_call_back(api_name, APIDetails.InvitationDetails, data);
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.update_status))) {
            Meta meta = (Meta) type[1];
            Log.e("TAG", "update_status_message: " + meta.getMessage());
            Log.e("TAG", "update_status_key : " + meta.getMessage_key());
            if (meta.getStatus().equals("200")) {
                // Success is keyed on APIDetails.InvitationStatusUpdated and carries the message.
                if (meta.getMessage_key().equals(APIDetails.InvitationStatusUpdated)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.InvitationStatusUpdated, meta.getMessage());
                } else if (meta.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.check_invitation_redirection))) {
            DateInvitationScreenRediretionDataModel.Meta meta = (DateInvitationScreenRediretionDataModel.Meta) type[2];
            Log.e("TAG", "check_invitation_redirection_message: " + meta.getMessage());
            Log.e("TAG", "check_invitation_redirection_key : " + meta.getMessageKey());
            if (meta.getStatus().equals("200")) {
                // Matches APIDetails.CheckDateInvitation but reports the tag
                // APIDetails.InvitationDetails, the get-invitation tag, with the redirection Data
                // from position 1.
                if (meta.getMessageKey().equals(APIDetails.CheckDateInvitation)) {
                    DateInvitationScreenRediretionDataModel.Data data = (DateInvitationScreenRediretionDataModel.Data) type[1];
                    parentApiCallback.Data_call_back(api_name, APIDetails.InvitationDetails, data);
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        } else if (api_name.equals(context.getString(R.string.add_invitation_api))) {
            Meta meta = (Meta) type[1];
            Log.e("TAG", "add_invitation_api_message: " + meta.getMessage());
            Log.e("TAG", "add_invitation_api_key : " + meta.getMessage_key());
            if (meta.getStatus().equals("200")) {
                // Success is keyed on APIDetails.DateInvitationSent and carries the message.
                // InvalidUser is bare, and anything else is "message_error".
                if (meta.getMessage_key().equals(APIDetails.DateInvitationSent)) {
                    parentApiCallback.Data_call_back(api_name, APIDetails.DateInvitationSent, meta.getMessage());
                } else if (meta.getMessage_key().equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(api_name, "InvalidUser");
                } else {
                    parentApiCallback.Data_call_back(api_name, "message_error", meta.getMessage());
                }
            } else {
                parentApiCallback.Data_call_back(api_name, "status_error");
            }
        }
    }
}

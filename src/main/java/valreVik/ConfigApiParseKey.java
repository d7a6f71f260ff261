/*
 * Holds named string constants that other code can refer to instead of repeating literals; the
 * class has no methods and no state beyond its static fields. The early entries and the block from
 * getHomeData on are free-form labels, some with spaces, mixed case or a leading space, such as
 * "Logout Api". Most other entries are lower-case, underscore-separated names such as "user_id".
 * Many constants in different groups share one value: twelve of them hold exactly "user_id". Most
 * fields are final compile-time constants, but some are not final and a few are typed Object.
 */
package valreVik;

/**
 * Every member is static, so the class is used through its name. It declares no constructor, so
 * Java supplies a public no-argument one; an instance can be created but holds nothing.
 */
public class ConfigApiParseKey {

    /**
     * These are compile-time constants, so Java copies their values into every class that
     * references them. A changed value reaches those classes only after they are recompiled.
     * getMessageList holds "GetMessageList" with a capital G, unlike its neighbours, and string
     * equality is case-sensitive.
     */
    public static final String getNotificationCount="getNotificationCount";
    public static final String getMessageList="GetMessageList";
    public static final String readAllNotification="readAllNotification";
    public static final String readNotification="readNotification";
    public static final String deleteNotification="deleteNotification";
    public static final String deleteAllNotification="deleteAllNotification";

    /**
     * From here to addWebNotification the fields are not final. Any code can reassign them at run
     * time, and every read sees the current value rather than a compiled-in copy. Because they are
     * not constants, they also cannot be used as case labels in a switch.
     */
    public static String getNotificationList="GETNOTIFICATION";
    public static String getReservationList="GETRESERVAION";
    public static String getRequestedSchedule= "GetRequestedSchedule";
    /**
     * Spaces are part of values such as "Get History Api" and "Logout Api", so any equality test
     * or map lookup against them must match the spaces exactly.
     */
    public static String getHistory_api="Get History Api";
    public static String getTeacherSchedule_api="GetTeacher Schedule Api";
    public static String getSubscription_api="GetSubscriptionPlan";
    public static String logout_api="Logout Api";
    public static String getAccessToken="getAccessToken";
    public static String resetPassword="resetPassword";
    public static String updatenotification_api="Update Notification Api";
    public static String getTutorVideo="GetTutorVideo";
    public static String delete_eakfalny_item="deleteEakfanly";
    public static String addWebNotification= "addWebNotification";

    //create groupAPI
    public static final String createGroup="Create Group";
    /**
     * Unlike the block above, these two are final constants, so their values are inlined and they
     * can serve as switch case labels.
     */
    public static final String leaveGroupApi="Leave Group API";

    //Tutor Details Api
    public static Object getTutorDetails="GetTutorAbout";
    /**
     * The value begins with a space, so " GetScheduleTimeInterval API" and
     * "GetScheduleTimeInterval API" are unequal strings with different hash codes.
     */
    public static final String getScheduleTimeInterval=" GetScheduleTimeInterval API";
    public static final String requestScheduleAPi="Request Schedule API";
    public static final String GiveEakfanly="GIVE_EAKFANLY";
    /**
     * These three, like getTutorDetails above, are typed Object and are not final. Code that needs
     * a String must cast them or call toString, and none of them can be a switch case label.
     */
    public static Object getEakfalnyList="GetEakfanlylist";
    public static Object giveEakfalnyList="GiveEakfanlylist";
    public static Object pendingEakfalnyList="PendingEakfanlylist";

    //HomeScreen
    public static final String GetNotificationSettingApi="GetNotificationSetting API";

    //AllGroupCategory

    public static final String SUB_CATEGORY_ID = "sub_category_id";
    /**
     * CATEGORY_STATUS and SUB_CATEGORY_STATUS both hold "status", and CATEGORY_ID holds the same
     * "category_id" as PUBLIC_CATEGORY_ID below, so each of these names yields the same string.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_STATUS = "status";
    public static final String SUB_CATEGORY_NAME = "sub_category_name";
    public static final String SUB_CATEGORY_STATUS = "status";
    /**
     * The value is "position", which does not follow the pattern of the constant's name; any code
     * using this key works with that exact string.
     */
    public static final String SELECTED_CATEGORY="position";
    public static final String USER_NAME="user_name";

    //bottomForGroup

    public static final String PUBLIC_IS_READ="is_read";
    public static final String PUBLIC_SUB_CATEGORY_ID="sub_category_id";
    public static final String PUBLIC_SUPER_SUB_CATEGORY_ID="super_sub_category_id";
    public static final String PUBLIC_CATEGORY_ID="category_id";
    public static final String PUBLIC_OFFER_TIME="offer_time";
    public static final String PUBLIC_USER_NAME="user_name";
    public static final String PUBLIC_FIRST_NAME="first_name";
    public static final String PUBLIC_LAST_NAME="last_name";
    public static final String PUBLIC_OFFER_ID="offer_id";
    public static final String PUBLIC_DESCRIPTION="description";
    public static final String PUBLIC_USER_ID="user_id";
    public static final String PUBLIC_DISTANCE="distance";
    /**
     * Despite its name, this holds "user_image", the same value as USER_IMAGE, PROPOSAL_USER_IMAGE
     * and the other user-image constants.
     */
    public static final String PUBLuser_image_avatar="user_image";


    //create private group
    public static final String CREATE_GROUP_USER_ID="user_id";
    /**
     * "MEMBERS" is upper case, unlike every other value in this group, and comparisons against it
     * are case-sensitive.
     */
    public static final String CREATE_GROUP_MEMBERS="MEMBERS";

    public static final String CREATE_GROUP_USER_NAME="user_name";
    public static final String CREATE_GROUP_USER_IMAGE="user_image";
    public static final String CREATE_GROUP_GROUP_ID="group_id";

    //Msgrequestfragment
    public static final String PROPOSAL_IS_READ="is_read";
    public static final String PROPOSAL_USER_ID="user_id";
    public static final String PROPOSAL_OFFER_TIME="offer_time";
    public static final String PROPOSAL_USER_NAME="user_name";
    public static final String PROPOSAL_FIRST_NAME="first_name";
    public static final String PROPOSAL_LAST_NAME="last_name";
    public static final String PROPOSAL_PROPOSAL_ID="proposal_id";
    public static final String PROPOSAL_DESCRIPTION="description";
    public static final String PROPOSAL_MESSAGE="message";
    public static final String PROPOSAL_DISTANCE="distance";
    public static final String PROPOSAL_USER_IMAGE="user_image";

    /**
     * "type" is also the value of CHAT_TYPE and chatMessageType, so these three are
     * interchangeable as strings.
     */
    public static final String PROPOSAL_TYPE="type";

    public static final String CREATE_PROPOSAL_USER_ID="user_id";
    public static final String CREATE_PROPOSAL_OTHER_USER_ID="other_user_id";
    /**
     * This holds "discription", while PROPOSAL_DESCRIPTION holds "description". The two are
     * different strings and cannot be swapped for each other.
     */
    public static final String CREATE_PROPOSAL_DESCRIPTION="discription";
    public static final String CREATE_PROPOSAL_MESSAGE="proposal_message";

    //for messageList
    public static final String PRIVATE_USER_ID="user_id";
    public static final String PRIVATE_GROUP_ID="group_id";
    public static final String PRIVATE_USER_NAME="user_name";
    public static final String PRIVATE_USER_IMAGE="user_image";
    public static final String PRIVATE_LAST_MESSAGE="message";
    public static final String PRIVATE_LAST_MESSAGE_IS_READ="is_read";
    public static final String PRIVATE_LAST_MESSAGE_TIME="time_stamp";
    /**
     * The unread count is stored under the generic "count", and the last message under the plain
     * "message" used by CHAT_MESSAGE and chatMessage.
     */
    public static final String PRIVATE_UNREAD_MESSAGE_COUNT="count";

    /**
     * CHAT_MESSAGE_ID holds "message_id", while chatMessageID further down holds "_id". The two
     * message-id constants therefore name different keys.
     */
    public static final String CHAT_MESSAGE_ID = "message_id";
    public static final String CHAT_GROUP_ID = "group_id";
    public static final String CHAT_USER_NAME= "user_name";
    public static final String CHAT_USER_IMAGE = "user_image";
    public static final String CHAT_MESSAGE = "message";
    public static final String CHAT_IS_READ = "is_read";
    public static final String CHAT_TIME_STAMP = "time_stamp";
    public static final String CHAT_IS_NOTIFICATION_SENT = "is_notification_sent";
    /**
     * CHAT_IS_DELEVERED and chatMessageIsDelivered are spelled differently but both hold
     * "is_delevered", and the two delivered-on constants both hold "delevered_on".
     */
    public static final String CHAT_IS_DELEVERED = "is_delevered";
    public static final String CHAT_DELEVERED_ON = "delevered_on";
    public static final String CHAT_READ_ON = "read_on";
    public static final String CHAT_IS_DELETED= "is_deleted";
    public static final String CHAT_DELETED_ON = "deleted_on";
    public static final String CHAT_BATCH_COUNT= "batch_count";

    public static final String CHAT_TYPE = "type";
    public static final String CHAT_URL = "url";
    public static final String CHAT_FILE_NAME = "file_name";
    public static final String CHAT_THUMBNAIL = "thumbnail";
    public static final String CHAT_HASHTAGS = "hashtags";
    public static final String CHAT_BEHAVIOUR= "behaviour";
    public static final String CHAT_OTHER_USER_ID= "other_user_id";
    /**
     * The value is the singular "type_object", not a plural form.
     */
    public static final String CHAT_TYPE_OBJECTS= "type_object";

    /**
     * The value begins with a capital E, "Educational_level", unlike the lower-case keys around
     * it.
     */
    public static final String EDUCATIONAL_LEVEL="Educational_level";
    /**
     * TELE_CODE holds "tele_code", but USER_TEL_CODE below holds "tele_country_code", so these two
     * are distinct keys.
     */
    public static final String TELE_CODE="tele_code";
    public static final String USER_IMAGE="user_image";
    public static final String USER_BUSINESS_NAME="business_name";
    public static final String USER_FIRST_NAME="first_name";
    public static final String USER_LAST_NAME="last_name";
    public static final String USER_COUNTRY_ID="country_id";
    public static final String USER_STATE_ID="state_id";
    public static final String USER_PHONE_NUMBER="phone_number";
    public static final String USER_TEL_CODE="tele_country_code";
    public static final String USER_CITY="city";
    public static final String USER_COUNTRY="country";
    public static final String USER_STATE="state";
    public static final String USER_ID="user_id";
    /**
     * COUNTRY_ID equals USER_COUNTRY_ID ("country_id"), and STATE_ID equals USER_STATE_ID
     * ("state_id").
     */
    public static final String COUNTRY_ID="country_id";
    public static final String COUNTRY_NAME="country_name";
    public static final String STATE_ID="state_id";
    public static final String STATE_NAME="state_name";


    /**
     * This holds "image_url", whereas videoUrl below holds the shorter "url", the same value as
     * CHAT_URL.
     */
    public static final String postAdimage_url = "image_url";


    //  Request Eakfanly
    public static final String RequestEakfanly = "REQUEST_EAKFANLY";
    /**
     * These two lower-case keys follow the upper-case label "REQUEST_EAKFANLY" held by
     * RequestEakfanly.
     */
    public static final String castName = "cast_name";
    public static final String castThumbnail = "cast_thumbnail";




    //-------------------------------------------Chat Message Related Keys---------------------------------------//

    public static final String chatMessageID="_id";
    public static final String chatMessageGroupID = "group_id";
    public static final String chatMessageUserName = "user_name";
    public static final String chatMessageUserID = "user_id";
    public static final String chatMessageUserImage = "user_image";
    public static final String chatMessageReceiverUserName = "receiver_user_name";
    public static final String chatMessageReceiverUserID = "receiver_user_id";
    public static final String chatMessageReceiverUserImage = "receiver_user_image";
    public static final String chatMessageSenderUserName = "sender_user_name";
    public static final String chatMessageSenderUserID = "sender_user_id";
    public static final String chatMessageSenderUserImage = "sender_user_image";
    /**
     * chatImage holds "thumbnail", the same value as CHAT_THUMBNAIL and movieByGenreThumbnail.
     */
    public static final String chatImage = "thumbnail";
    public static final String chatMessageIsRead = "is_read";

    public static final String chatMessageTimeStamp = "time_stamp";
    public static final String chatMessageDateFilter = "date_filter";
    public static final String chatMessageType = "type";
    /**
     * "typeMessageFlow" and "UnReadID" are camelCase, unlike the underscore-separated values
     * beside them; comparisons must keep that exact casing.
     */
    public static final String chatMessageTypeFlow = "typeMessageFlow";
    public static final String chatMessageUnReadID = "UnReadID";
    public static final String chatMessage = "message";
    public static final String chatMessageSentOn = "sent_on";
    public static final String chatMessageIsDelivered= "is_delevered";
    public static final String chatMessageDeliveredOn= "delevered_on";
    public static final String chatMessageIsDeleted= "is_deleted";
    public static final String chatMessageIsSelected= "is_selected";
    public static final String chatMessageDeletedOn= "deleted_on";
    public static final String chatMessageReadOn = "read_on";
    public static final String getEakfalnyUserId = "user_id";
    /**
     * Both other-user constants in this section hold "other_userId", which is a different string
     * from the "other_user_id" held by CHAT_OTHER_USER_ID and CREATE_PROPOSAL_OTHER_USER_ID.
     */
    public static final String getEakfalnyOtherUserId = "other_userId";
    public static final String getEakfalnyDescription = "description";

    public static final String giveEakfalnyUserId = "user_id";
    public static final String giveEakfalnyOtherUserId = "other_userId";
    public static final String giveEakfalnyDescription = "description";
    public static final String giveEakfalnyPlanId = "plan_id";
    public static final String giveEakfalnyStatus = "status";
    /**
     * From getHomeData to forgotPassword the values return to space-separated, mixed-case labels
     * like those near the top of the class.
     */
    public static final String getHomeData = "Get Home Data";
    public static final String getPlanList = "Get Plan List";
    public static final String getFavoriteTutorList = "Get Favorite Tutor List";
    public static final String getTutorList = "Get Tutor List";
    /**
     * Like the other Object-typed fields, this is neither a String nor final. It is read at run
     * time and must be cast before use as a String.
     */
    public static Object getSearchedTutor = "GetSearhedTutor";
    public static final String getCountryCodeApi = "Get Country Code API";
    public static final String setFavourite = "Set Favourite";
    public static final String checkUserName = "Check User Name";
    public static final String getEakfalny = "Get Eakfalny";
    public static final String giveEakfalny= "Give Eakfalny";
    public static final String updateSubscriptionData= "Update Subscription Data";
    public static final String checkEmail = "Check Email";
    public static final String checkPhoneNumber = "Check Phone Number";
    public static final String checkPhoneNumberForPass = "Check Phone Number For Pass";
    public static final String checkPlan = "Check Plan";
    public static final String userSignUp = "User SignUP";
    public static final String userSignUpScreenType = "User SignUpn Screen Type";
    public static final String userFacebookSignUp = "User Facebook SignUp";
    public static final String userFacebookSignInApi = "FaceBook SignIn API";
    public static final String userFacebookSignUpScreenType = "User Facebook SignUpn Screen Type";
    public static final String userSignIn = "User SignIn";
    public static final String getChatMessage= "Get Chat Messages";
    public static final String sendOTP = "Send OTP";
    public static final String reSendOTP = "ReSend OTP";
    public static final String verifyOTP = "Verify OTP";
    public static final String forgotPassword = "Forgot Password";

    /**
     * "ismovie_subscribed" joins its first two words with no underscore, so it must be matched
     * exactly as written.
     */
    public static final String isMovieSubscribed = "ismovie_subscribed";

    //----------------------------------------- Generes Related Api Keys------------------------//

    public static final String genreID = "genre_id";
    public static final String genreName = "genre_name";
    public static final String genreImage = "genre_image";
    public static final String genreMovieCount = "movie_count";

    //------------------------------------------Movie List By Generes ----------------------------//
    public static final String movieByGenreThumbnail = "thumbnail";
    public static final String movieByGenreMovieName = "movie_name";
    public static final String movieByGenreMovieId= "movie_id";
    public static final String movieByGenreAbout = "about";
    public static final String movieByGenreRating = "rating";
    public static final String movieByGenreDirector = "director";
    public static final String movieByGenreReleaseDate = "release_date";
    public static final String movieByGenreTeaserUrl = "teaser_url";
    public static final String movieByGenrePromoURL = "promo_url";
    public static final String movieByGenreMovieUrl = "movie_url";
    public static final String movieByGenreLength = "length";
    public static final String movieByGenreCommentsCount = "comments_count";
    public static final String movieByGenreLikeCount = "like_count";
    public static final String movieByGenreViewCount = "view_count";
    public static final String movieByGenreDiscountOffered = "discount_offered";
    public static final String movieByGenreMoviePrice = "movie_price";
    public static final String movieByGenreLikeStatus = "like_status";
    public static final String movieByGenreDiscount = "discount";
    /**
     * movieByGenreDiscount holds "discount", while this constant holds "dicount_type". The two
     * values differ by more than a suffix.
     */
    public static final String movieByGenreDiscountType = "dicount_type";

//-----------------------------------------------For Add/Remove Favorite Tutor----------------------//

    public static final String videoUrl = "url";




    //user detail
    public static final String userDetailUserName = "user_name";
    /**
     * Apart from "is_notification_on" and "location", these values repeat keys defined earlier,
     * for example "email" and "phone_number".
     */
    public static final String userDetailPhoneNumber = "phone_number";
    public static final String userDetailEmail = "email";
    public static final String userDetailUserID = "user_id";
    public static final String userDetailUserImage = "user_image";
    public static final String userDetailIsNotificationOn = "is_notification_on";
    public static final String userDetailLocation = "location";


    public static final String messageGroupGroupID="group_id";
    public static final String messageGroupMemberUserName="user_name";
    public static final String messageGroupMemberUserID="user_id";
    public static final String messageGroupMemberUserImage="user_image";
    /**
     * "rating" is also the value of movieByGenreRating and getReviewsRating.
     */
    public static final String messageGroupMemberUserRating="rating";
    public static final String messageGroupMemberTimeStamp="time_stamp";
    public static final String messageGroupMemberMessageID="message_id";
    public static final String messageGroupMemberIsRead="is_read";
    public static final String messageGroupMemberMessage="message";

    //create group
    public static final String createGroupMemberUserName="user_name";
    /**
     * These four hold the same values as the CREATE_GROUP_ constants further up, such as
     * "group_id".
     */
    public static final String createGroupGroupID="group_id";
    public static final String createGroupMemberUserImage="user_image";
    public static final String createGroupMemberUserID="user_id";

    public static final String getReviewsReviewID="review_id";
    public static final String getReviewsMovieID="movie_id";
    /**
     * getReviewsUserName holds "username" and getReviewsUserID holds "userid", both without the
     * underscore used by "user_name" and "user_id" elsewhere.
     */
    public static final String getReviewsUserName="username";
    public static final String getReviewsUserImage="user_image";
    public static final String getReviewsGivenBy="given_by";
    public static final String getReviewsUserID="userid";
    public static final String getReviewsReviews="review";
    public static final String getReviewsRating="rating";

}

/*
 * Holds the names of stored values as constants. Every field is a public static final String, so
 * each value is inlined into the classes that reference it. Most values are upper-case words
 * joined by spaces or underscores, a few are camelCase.
 */
package valreVik;

public class ConfigSharedPreferenceKey {

    /**
     * Spaces are part of values such as "USER SESSION ID"; any lookup must use the identical
     * string.
     */
    public static final String USER_SESSION_ID="USER SESSION ID";
    public static final String PROFILE_IMAGE_BOTTOM="PROFILE IMAGE BOTTOM";
    public static final String COVER_IMAGE="COVER IMAGE";
    public static final String FCM_SESSION_ID="FCM SESSION ID";
    public static final String SESSION_ID="SESSION ID";
    public static final String PUBLIC_API_HIT="PUBLIC API HIT";
    public static final String PRIVATE_API_HIT="PRIVATE API HIT";
    public static final String USER_NAME="USER NAME";
    public static final String GENDER="GENDER";
    public static final String USER_IMAGE="USER IMAGE";
    /**
     * This holds "USER ID", while ConfigApiParseKey.USER_ID holds "user_id", so the class
     * qualifier decides which key is used.
     */
    public static final String USER_ID="USER ID";
    public static final String USER_AGE="USER AGE";
    public static final String TEACHER_NAME="TEACHER NAME";
    public static final String CLASS_TYPE="CLASS_TYPE";
    public static final String USER_ROLE="USER ROLE";
    public static final String PHONE_STATE="PHONE_STATE";
    public static final String CAll_STATE="CAll_STATE";
    /**
     * role holds lower-case "role", a different key from USER_ROLE's "USER ROLE".
     */
    public static final String role="role";
    public static final String ISBUYER="ISBUYER";
    public static final String SWAP_COUNT="SWAP_COUNT";
    public static final String RADIO_CHECK= "RADIO_CHECK";
    public static final String POSITION= "POSITION";
    public static final String COUNTRYID= "COUNTRYID";
    public static final String choosenLanguage = "choosenLanguage";
    public static final String isEnglish = "isEnglish";
    public static final String ContentDetailTitle= "contentdetailtitle";
    public static final String ContentTopicId= "contenttopicid";
    public static final String ContentTopicName= "contenttopicid";
    public static final String dating_mode = "dating_mode";
    public static final String isSelectCountry = "isSelectCountry";
    public static final String isSelectState = "isSelectState";
    public static final String CATEGORY_ID = "CATEGORY_ID";



    /**
     * These two hold lower-case "lat" and "lng", unlike the upper-case keys around them.
     */
    public static final String lat="lat";
    public static final String lng="lng";
    public static final String GROUP_ID = "GROUP_ID";
    public static final String PROPOSAL_ID = "PROPOSAL_ID";
    public static final String PUBLIC_OFFER_ID = "PUBLIC_OFFER_ID";

    public static final String SUB_CATEGORY_ID = "SUB_CATEGORY_ID";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    public static final String OFFER_ID = "OFFER_ID";


    public static final String PET_ID = "PET ID";
    public static final String PET_NAME = "PET NAME";
    public static final String PET_IMAGE = "PET IMAGE";

    public static final String TEL_COUNTRY_CODE ="TEL_COUNTRY_CODE";
    public static final String isMessageAPIHit ="isMessageAPIHit";

}

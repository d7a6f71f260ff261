/*
 * Gathers the success keys as public string constants, so every comparison uses one shared literal
 * instead of repeating the text.
 */
package valreVik;

/**
 * The reply keys (meta.message_key; meta.message for list_countries) that the backend sends on
 * success, as CentralizedApi compares them.
 */
public class APIDetails {

    /**
     * The value, not the constant's name, is what must match the reply: product_list holds
     * ProductList.
     */
    public static final String product_list = "ProductList";
    public static final String updated_password = "PasswordUpdated";
    /**
     * This value has lowercase words and a space, so it must be kept exactly as written.
     */
    public static final String list_countries = "Country list";
    public static final String user_not_found_db = "UserNotFoundInDb";
    public static final String notification_list = "NotificationList";
    public static final String DeleteSuccessfully = "DeleteSuccessfully";
    public static final String all_notification_delete = "AllNotificationDeleted";
    public static final String notification_read = "NotificationRead";
    public static final String all_notification_read = "AllNotificationRead";
    public static final String get_setting = "UserSettings";
    /**
     * Several constants, like this one, use their value as their name; renaming one leaves its
     * value and the matching unchanged.
     */
    public static final String UpdatedUserDetails = "UpdatedUserDetails";
    public static final String save_feed_api = "FeedSaved";
    public static final String delete_feed_api = "FeedDeleted";
    public static final String getChatUsersList = "ChatUserList";
    public static final String OldPasswordMatch = "OldPasswordMatch";
    public static final String Match_Details = "MatchDetails";
    public static final String update_setting = "SettingsUpdated";
    public static final String accountDeleted = "AccountDeleted";
    public static final String DatesList = "DatesList";
    public static final String DatingModeUpdated = "DatingModeUpdated";
    public static final String UnMatchLikedUser = "UnMatchLikedUser";
    public static final String TixxPlanList = "TixxPlanList";
    public static final String TixxBuySuccessfully = "TixxBuySuccessfully";
    public static final String InvitationDetails = "InvitationDetails";
    public static final String InvitationStatusUpdated = "InvitationStatusUpdated";
    public static final String CheckDateInvitation = "CheckDateInvitation";
    /**
     * All of these are compile-time constants, so Java copies their text into the classes that use
     * them, and changing a value means recompiling those classes.
     */
    public static final String DateInvitationSent = "DateInvitationSent";
}

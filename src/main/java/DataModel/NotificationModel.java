/*
 * Holds one notification entry parsed from JSON: read and badge flags, message text, type, sender
 * and receiver details, a sound address, a date and an update-history id. Every value is a String.
 * Gson fills the fields by their @SerializedName keys without calling the constructor, which only
 * builds instances in code.
 */
package DataModel;

import com.google.gson.annotations.SerializedName;

public class NotificationModel {
    @SerializedName("badge_count")
    private String badge_count;

    @SerializedName("date")
    private String date;

    @SerializedName("is_read")
    private String is_read;

    @SerializedName("isbadged")
    private String isbadged;

    @SerializedName("message")
    private String message;

    @SerializedName("noti_type")
    private String noti_type;

    @SerializedName("notification_id")
    private String notification_id;

    @SerializedName("receiver_id")
    private String receiver_id;

    @SerializedName("sender_id")
    private String sender_id;

    @SerializedName("sender_image")
    private String sender_image;

    @SerializedName("sender_name")
    private String sender_name;

    @SerializedName("sound_url")
    private String sound_url;

    /**
     * Arguments are not in field order. The second argument becomes is_read, the ninth becomes
     * date (after receiver_id), and the last becomes update_history_id.
     */
    public NotificationModel(String badge_count, String is_read, String s, String isbadged, String message, String noti_type, String notification_id, String receiver_id, String date, String sender_id, String sender_image, String sender_name, String sound_url, String update_history_id) {
        this.badge_count = badge_count;
        this.date = date;
        this.is_read = is_read;
        this.isbadged = isbadged;
        this.message = message;
        this.noti_type = noti_type;
        this.notification_id = notification_id;
        this.receiver_id = receiver_id;
        this.sender_id = sender_id;
        this.sender_image = sender_image;
        this.sender_name = sender_name;
        this.sound_url = sound_url;
        this.update_history_id = update_history_id;
    }

    public String getBadge_count() {
        return badge_count;
    }

    public String getDate() {
        return date;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getIsbadged() {
        return isbadged;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Type code kept as raw text, so callers branch on its string value.
     */
    public String getNoti_type() {
        return noti_type;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getSender_image() {
        return sender_image;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getSound_url() {
        return sound_url;
    }

    public String getUpdate_history_id() {
        return update_history_id;
    }

    /**
     * Declared after the getters. The placement has no effect because Java fields are visible
     * throughout the class, and Gson still maps this field from "update_history_id".
     */
    @SerializedName("update_history_id")
    private String update_history_id;
}

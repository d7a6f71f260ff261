/*
 * Maps a badge-count reply, reading the data key into one NotificationBadgeCount object and the
 * meta key into a Meta object.
 */
package DataResponse;

import DataModel.Meta;
import DataModel.NotificationBadgeCount;

import com.google.gson.annotations.SerializedName;

public class NotificationBadgeCountResponse {

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("data")
    private NotificationBadgeCount notificationBadgeCount;

    /**
     * Gson uses this empty constructor to create the object before it sets the fields from the
     * JSON.
     */
    public NotificationBadgeCountResponse() {

    }

    public void setNotificationBadgeCount(NotificationBadgeCount notificationBadgeCount) {
        this.notificationBadgeCount = notificationBadgeCount;
    }

    public NotificationBadgeCount getNotificationBadgeCount() {
        return notificationBadgeCount;
    }


    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

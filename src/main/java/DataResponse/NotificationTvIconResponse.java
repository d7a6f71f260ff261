/*
 * Maps a reply whose data key is read into a NotificationCountData, which holds a count string and
 * may nest a further data object, next to the usual meta key.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class NotificationTvIconResponse {

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("data")
    private NotificationCountData notificationCountData;

    public NotificationTvIconResponse() {

    }

    public void setNotificationCountData(NotificationCountData notificationCountData) {
        this.notificationCountData = notificationCountData;
    }

    /**
     * Null if the reply carried no data.
     */
    public NotificationCountData notificationCountData() {
        return notificationCountData;
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }

}

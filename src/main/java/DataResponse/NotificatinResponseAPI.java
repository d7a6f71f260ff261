/*
 * Maps a notification-list reply whose data key holds an array of NotificationModel entries and
 * whose meta key holds a Meta object.
 */
package DataResponse;

import DataModel.Meta;
import DataModel.NotificationModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificatinResponseAPI {
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("data")
    private ArrayList<NotificationModel> notificationModels;

    public NotificatinResponseAPI() {
    }

    /**
     * Returns the parsed array, or null when the data key is absent.
     */
    public ArrayList<NotificationModel> notificationModels() {
        return notificationModels;
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

package DataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No no-argument constructor exists, so Gson allocates instances without calling one; the
 * self-typed "data" field allows nested count objects.
 */
public class NotificationCountData {
    @Expose
    @SerializedName("data")
    private NotificationCountData DataCount; // yo chahi mero custom class ho yedi data: yo value aauxa vane mathi ko custom class use hunxa

    @Expose
    @SerializedName("count")
    public String count;

    public NotificationCountData getDataCount() {
        return DataCount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }


    public NotificationCountData(String count, NotificationCountData DataCount) {
        super();
        this.count = count;
        this.DataCount = DataCount;

    }
}

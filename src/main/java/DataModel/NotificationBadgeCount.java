/*
 * Wraps the single "count" value of a notification badge response, kept as a string exactly as the
 * JSON supplies it.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationBadgeCount {
    @SerializedName("count")
    @Expose
    private String count;

    public NotificationBadgeCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}

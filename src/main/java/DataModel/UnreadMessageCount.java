package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The number of unread messages of a chat.
 */
public class UnreadMessageCount {
    @SerializedName("count")
    @Expose
    private String count;
}

/*
 * Holds one chat member as Gson fills it from a JSON reply; each private field takes its value
 * through reflection from the JSON key in its @SerializedName.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A chat member as the chat list shows them.
 */
public class AdminChatUserList {
    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("user_image")
    @Expose
    private String user_image;

    @SerializedName("user_name")
    @Expose
    private String user_name;

    @SerializedName("job_title")
    @Expose
    private String job_title;
}

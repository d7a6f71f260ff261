package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A chat of the current user as the chat list names it.
 */
public class UserList {
    @SerializedName("group_id")
    @Expose
    private String group_id;

    @SerializedName("group_name")
    @Expose
    private String group_name;

    @SerializedName("group_image")
    @Expose
    private String group_image;
}

/*
 * One liker as Gson reads it: name, id and image come from the keys full_name, user_id and
 * user_image into private fields.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user who liked the current user.
 */
public class LikeListData {
    @SerializedName("full_name")
    @Expose
    private String full_name;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("user_image")
    @Expose
    private String user_image;
}

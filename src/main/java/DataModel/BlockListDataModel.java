/*
 * Holds one entry of a blocked-users list as Gson parses it: the JSON keys full_name, user_id and
 * user_image map onto the same-named fields, and getters give read-only access to them.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockListDataModel {
    @SerializedName("full_name")
    @Expose
    private String full_name;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("user_image")
    @Expose
    private String user_image;
    public BlockListDataModel(String full_name, String user_id, String user_image) {
        this.full_name = full_name;
        this.user_id = user_id;
        this.user_image = user_image;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_image() {
        return user_image;
    }
}

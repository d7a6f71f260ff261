/*
 * Maps a reply whose data key holds an array of UserList entries and whose meta key holds a Meta
 * object.
 */
package DataResponse;

import DataModel.Meta;
import DataModel.UserList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatUserListApiResponse {
    @SerializedName("data")
    private ArrayList<UserList> data;
    @SerializedName("meta")
    private Meta meta;

    public ChatUserListApiResponse() {
    }

    /**
     * Filled by Gson from the data array; null if that key is absent.
     */
    public ArrayList<UserList> getChatUserList() {
        return data;
    }
    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

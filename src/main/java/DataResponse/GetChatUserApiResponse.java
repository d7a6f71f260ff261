/*
 * Maps a reply whose data key holds an array of ChatUserList entries, a different element type
 * from ChatUserListApiResponse, plus a meta key.
 */
package DataResponse;

import DataModel.ChatUserList;
import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetChatUserApiResponse {

    @SerializedName("data")
    private ArrayList<ChatUserList> data;
    @SerializedName("meta")
    private Meta meta;

    public GetChatUserApiResponse() {
    }

    /**
     * Null if the reply had no data key.
     */
    public ArrayList<ChatUserList> getChatUserList() {
        return data;
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

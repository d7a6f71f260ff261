/*
 * Maps a like-list reply whose user_list key, not data, holds an array of LikeListData entries,
 * plus a meta key.
 */
package DataResponse;

import DataModel.LikeListData;
import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LikeListApiResponse {

    @SerializedName("user_list")
    private ArrayList<LikeListData> likeListData;

    @SerializedName("meta")
    private Meta meta;

    public LikeListApiResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }

    /**
     * Returns the user_list array despite the getData name.
     */
    public ArrayList<LikeListData> getData() {
        return likeListData;
    }
}

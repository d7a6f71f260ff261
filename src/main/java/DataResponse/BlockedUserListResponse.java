/*
 * Maps a reply's data key to a list of blocked-user entries and its meta key to a Meta object,
 * with Gson filling both fields by reflection.
 */
package DataResponse;

import DataModel.BlockListDataModel;
import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BlockedUserListResponse {


    @SerializedName("data")
    private ArrayList<BlockListDataModel> data;

    @SerializedName("meta")
    private Meta meta;

    public BlockedUserListResponse() {
    }

    public void setData(ArrayList<BlockListDataModel> data) {
        this.data = data;
    }

    /**
     * Returns the parsed list itself, or null if the reply had no data key.
     */
    public ArrayList<BlockListDataModel> getBlockedList() {
        return data;
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }

    public Meta getMetaData() {
        return meta;
    }
}

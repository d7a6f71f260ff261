/*
 * Maps a home user-list reply: the data key becomes one SwipeDataModel object, not a list, and the
 * meta key becomes a Meta object.
 */
package DataResponse;

import DataModel.Meta;
import DataModel.SwipeDataModel;

import com.google.gson.annotations.SerializedName;

public class HomeUserListApiResponse {


    @SerializedName("data")
    private SwipeDataModel data;
    @SerializedName("meta")
    private Meta meta;

    public SwipeDataModel getData() {
        return data;
    }

    /**
     * Named getMeta here, unlike the getMetaData accessor used by the sibling response classes.
     */
    public Meta getMeta() {
        return meta;
    }

    public void setData(SwipeDataModel data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}

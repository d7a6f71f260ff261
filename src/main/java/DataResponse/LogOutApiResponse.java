/*
 * Maps a logout reply that holds only a meta key, which Gson reads into a Meta object.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class LogOutApiResponse {
    @SerializedName("meta")
    private Meta meta;

    public LogOutApiResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

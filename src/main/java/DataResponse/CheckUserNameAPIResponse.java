/*
 * Maps a username-check reply that has only a meta key, so the outcome must be read from that Meta
 * object.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class CheckUserNameAPIResponse {
    @SerializedName("meta")
    private Meta meta;

    public CheckUserNameAPIResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

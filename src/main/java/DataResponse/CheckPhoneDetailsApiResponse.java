/*
 * Maps a phone-check reply that carries only a meta key; Gson ignores any other keys in the JSON.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class CheckPhoneDetailsApiResponse {

    @SerializedName("meta")
    private Meta meta;

    public CheckPhoneDetailsApiResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

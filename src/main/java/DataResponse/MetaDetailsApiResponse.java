/*
 * Maps any reply whose useful content is just its meta key; Gson skips the other keys.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class MetaDetailsApiResponse {

    @SerializedName("meta")
    private Meta meta;

    public MetaDetailsApiResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

/*
 * Maps a password-reset reply containing only a meta key, so its result is read from the Meta
 * object.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordApiResponse {


    @SerializedName("meta")
    private Meta meta;

    public ResetPasswordApiResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

/*
 * Maps an SMS OTP verification reply with only a meta key; Gson ignores any other keys in the
 * JSON.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class VerifySmsOtpAPIResponse {

    @SerializedName("meta")
    private Meta meta;

    public VerifySmsOtpAPIResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }

    public Meta getMetaData() {
        return meta;
    }

}

/*
 * Maps an email OTP verification reply holding only a meta key, which Gson reads into a Meta
 * object.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class VerifyEmailOTPApiResponse {

    @SerializedName("meta")
    private Meta meta;

    public VerifyEmailOTPApiResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }

    public Meta getMetaData() {
        return meta;
    }

}

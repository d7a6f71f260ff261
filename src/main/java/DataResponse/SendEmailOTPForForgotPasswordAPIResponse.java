/*
 * Maps the reply to the forgot-password email OTP request; only the meta key is kept in this
 * object.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class SendEmailOTPForForgotPasswordAPIResponse {

    @SerializedName("meta")
    private Meta meta;

    public SendEmailOTPForForgotPasswordAPIResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }

    public Meta getMetaData() {
        return meta;
    }
}

/*
 * Maps the reply to an OTP send request, which carries only a meta key read into a Meta object.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class SendOtpResponse {


    @SerializedName("meta")
    private Meta meta;

    public SendOtpResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }

}

/*
 * Maps a sign-in reply: data becomes a DataDetails object, the same type used by the sign-up and
 * user-details replies, and meta becomes a Meta object.
 */
package DataResponse;

import DataModel.DataDetails;
import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class SignInAPIResponse {

    @SerializedName("data")
    private DataDetails datadetails;

    @SerializedName("meta")
    private Meta meta;

    public SignInAPIResponse() {
    }

    public void set_DataDetails(DataDetails datadetails) {
        this.datadetails = datadetails;
    }
    /**
     * Null when the reply had no data key.
     */
    public DataDetails getDataDetails() {
        return datadetails;
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

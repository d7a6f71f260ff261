/*
 * Maps a sign-up reply with the same shape as SignInAPIResponse, reading data into DataDetails and
 * meta into Meta.
 */
package DataResponse;

import DataModel.DataDetails;
import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class SignUpAPIResponse {

    @SerializedName("data")
    private DataDetails datadetails;

    @SerializedName("meta")
    private Meta meta;

    public SignUpAPIResponse() {
    }

    public void set_DataDetails(DataDetails datadetails) {
        this.datadetails = datadetails;
    }
    /**
     * Returns null if the server sent no data, so check it before use.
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

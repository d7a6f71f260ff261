/*
 * Maps a social-login check reply, reading the data key into a DataDetails object and the meta key
 * into a Meta object.
 */
package DataResponse;

import DataModel.DataDetails;
import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class CheckSocialAPIResponse {

    @SerializedName("data")
    private DataDetails datadetails;

    @SerializedName("meta")
    private Meta meta;

    public CheckSocialAPIResponse() {
    }

    public void set_DataDetails(DataDetails datadetails) {
        this.datadetails = datadetails;
    }
    /**
     * Returns null when the server sent meta without data.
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

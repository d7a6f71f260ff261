/*
 * Maps a user-details reply, with Gson reading data into a DataDetails object and meta into a Meta
 * object.
 */
package DataResponse;

import DataModel.DataDetails;
import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class UserDetailsApiResponse {

    @SerializedName("data")
    private DataDetails datadetails;

    @SerializedName("meta")
    private Meta meta;

    public UserDetailsApiResponse() {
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

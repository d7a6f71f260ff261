/*
 * Maps a Tixx plan purchase reply, turning the data key into one TixxDetails object and the meta
 * key into a Meta object.
 */
package DataResponse;

import DataModel.Meta;
import DataModel.TixxDetails;

import com.google.gson.annotations.SerializedName;

public class BuyTixxPlanResponse {

    @SerializedName("data")
    private TixxDetails datadetails;

    @SerializedName("meta")
    private Meta meta;

    public BuyTixxPlanResponse() {
    }

    public void set_DataDetails(TixxDetails datadetails) {
        this.datadetails = datadetails;
    }

    /**
     * Null when the reply carried no data key.
     */
    public TixxDetails getDataDetails() {
        return datadetails;
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }

}

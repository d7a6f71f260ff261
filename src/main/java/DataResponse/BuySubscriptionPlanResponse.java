/*
 * Maps a subscription purchase reply, turning the data key into one SubscriptionDetails object and
 * the meta key into a Meta object.
 */
package DataResponse;

import DataModel.Meta;
import DataModel.SubscriptionDetails;

import com.google.gson.annotations.SerializedName;

public class BuySubscriptionPlanResponse {

    @SerializedName("data")
    private SubscriptionDetails datadetails;

    @SerializedName("meta")
    private Meta meta;

    /**
     * Gson builds instances through this no-arg constructor and then sets the fields directly, so
     * parsing does not go through the setters.
     */
    public BuySubscriptionPlanResponse() {
    }

    public void set_DataDetails(SubscriptionDetails datadetails) {
        this.datadetails = datadetails;
    }
    public SubscriptionDetails getDataDetails() {
        return datadetails;
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

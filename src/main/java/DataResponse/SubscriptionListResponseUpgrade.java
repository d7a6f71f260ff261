/*
 * Maps a reply whose data key holds an array of UpgradeDataModel entries and whose meta key holds
 * a Meta object.
 */
package DataResponse;

import DataModel.Meta;
import DataModel.UpgradeDataModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscriptionListResponseUpgrade {

    @SerializedName("data")
    private ArrayList<UpgradeDataModel> data;

    @SerializedName("meta")
    private Meta meta;

    public SubscriptionListResponseUpgrade() {
    }

    public void setData(ArrayList<UpgradeDataModel> data) {
        this.data = data;
    }

    /**
     * Returns that data array despite the getFeedList name; null if data was absent.
     */
    public ArrayList<UpgradeDataModel> getFeedList() {
        return data;
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }

    public Meta getMetaData() {
        return meta;
    }
}

/*
 * Maps a settings reply like GetSettingAPIResponse but reads the data key into a
 * GetSettingDatamodel instead of SettingData, so the two classes target different data models.
 */
package DataResponse;

import DataModel.GetSettingDatamodel;
import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class GetSettingResponse {

    @SerializedName("data")
    private GetSettingDatamodel getSettingDatamodel;

    @SerializedName("meta")
    private Meta meta;

    public GetSettingResponse() {
    }

    public void setGetSettingDatamodel(GetSettingDatamodel getSettingDatamodel) {
        this.getSettingDatamodel = getSettingDatamodel;
    }
    /**
     * Shares the field's name rather than using a get prefix; returns null if data was absent.
     */
    public GetSettingDatamodel getSettingDatamodel() {
        return getSettingDatamodel;
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }

    public Meta getMetaData() {
        return meta;
    }
}

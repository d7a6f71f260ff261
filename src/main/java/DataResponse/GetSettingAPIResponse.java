/*
 * Maps a settings reply, reading the data key into one SettingData object and the meta key into a
 * Meta object.
 */
package DataResponse;

import DataModel.Meta;
import DataModel.SettingData;

import com.google.gson.annotations.SerializedName;

public class GetSettingAPIResponse {

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("data")
    private SettingData settingData;

    public GetSettingAPIResponse() {
    }

    public void set_DataDetails(SettingData settingData) {
        this.settingData = settingData;
    }
    /**
     * Filled by Gson or by set_DataDetails; null if neither has run.
     */
    public SettingData getSettingData() {
        return settingData;
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

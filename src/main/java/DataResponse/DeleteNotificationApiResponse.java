/*
 * Maps the reply to a notification deletion; only its meta key is kept, and Gson drops any other
 * JSON keys.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class DeleteNotificationApiResponse {
    @SerializedName("meta")
    private Meta meta;

    public DeleteNotificationApiResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

/*
 * Maps a clear-chat reply holding only a meta key, so callers get the result solely through
 * getMetaData.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class ClearChatApiResponse {

    @SerializedName("meta")
    private Meta meta;

    public ClearChatApiResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

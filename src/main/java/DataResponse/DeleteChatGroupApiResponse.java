/*
 * Maps the reply to a chat-group deletion, which carries only a meta key read into a Meta object.
 */
package DataResponse;

import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

public class DeleteChatGroupApiResponse {
    @SerializedName("meta")
    private Meta meta;

    public DeleteChatGroupApiResponse() {
    }

    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

/*
 * Mirrors the Meta response block with the same JSON keys, but nests a Meta rather than another
 * MetaData under "meta".
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaData {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("meta")
    @Expose
    private Meta meta;

    @SerializedName("message_key")
    @Expose
    private String message_key;
    /**
     * Sets four fields but not meta, so an instance built in code always returns null from
     * getMetaData(); only JSON parsing can fill it.
     */
    public MetaData(String message, String status, String user_id, String message_key) {
        this.message = message;
        this.status = status;
        this.user_id = user_id;
        this.message_key = message_key;

    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getuserid() {
        return user_id;
    }

    public Meta getMetaData() {
        return meta;
    }
    public String getMessage_key() {
        return message_key;
    }
}

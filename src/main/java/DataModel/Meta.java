/*
 * Represents the status block of an API response (message, status, message key and user id), with
 * an optional nested Meta under the "meta" key.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    /**
     * Self-typed, so Gson parses nested meta objects recursively; getMetaData() returns null when
     * the key is absent and the constructor was given null.
     */
    @SerializedName("meta")
    @Expose
    private Meta meta;

    @SerializedName("message_key")
    @Expose
    private String message_key;
    public Meta(String message, String status, String user_id, Meta meta, String message_key) {
        this.message = message;
        this.status = status;
        this.user_id = user_id;
        this.message_key = message_key;
        this.meta = meta;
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

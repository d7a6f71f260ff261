/*
 * Describes the most recent message of a chat row: its id, read flag, text, thumbnail and time
 * stamp, all strings mapped from JSON keys.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastMessageChatUserList {
    @SerializedName("message_id")
    @Expose
    private String message_id;

    @SerializedName("is_read")
    @Expose
    private String is_read;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    /**
     * Time stamp stays in its JSON text form; nothing here parses it into a date.
     */
    @SerializedName("time_stamp")
    @Expose
    private String time_stamp;

    public String getIs_read() {
        return is_read;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    /**
     * The third parameter, not the first, becomes message_id, so callers pass (is_read, message,
     * id, thumbnail, time_stamp) to keep text and id in the right fields.
     */
    public LastMessageChatUserList(String is_read, String message, String message1, String thumbnail, String time_stamp) {
        this.is_read = is_read;
        this.message = message;
        this.message_id = message1;
        this.thumbnail = thumbnail;
        this.time_stamp = time_stamp;
    }
}

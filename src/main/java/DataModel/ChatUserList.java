/*
 * Describes one row of a chat list as Gson reads it from JSON, marked by an is_group flag. Group
 * identity and flags arrive as plain strings. The admin and each member share the
 * AdminChatUserList shape, the latest message is a nested LastMessageChatUserList, and the unread
 * figure is a nested UnreadMessageCount. State is set once, either by Gson through reflection or
 * by the constructor, and no setter exists.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatUserList {
    @SerializedName("group_id")
    @Expose
    private String group_id;

    @SerializedName("group_image")
    @Expose
    private String group_image;

    @SerializedName("group_name")
    @Expose
    private String group_name;

    /**
     * Flag kept as the raw JSON string, so callers compare text rather than a boolean.
     */
    @SerializedName("is_group")
    @Expose
    private String is_group;

    @SerializedName("is_group_active")
    @Expose
    private String is_group_active;

    @SerializedName("admin")
    @Expose
    private AdminChatUserList admin;

    @SerializedName("members")
    @Expose
    private ArrayList<AdminChatUserList> members;

    @SerializedName("last_message")
    @Expose
    private LastMessageChatUserList last_message;

    @SerializedName("unread_msg_count")
    @Expose
    private UnreadMessageCount unread_msg_count;

    public AdminChatUserList getAdmin() {
        return admin;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes members changes this
     * object's list too; it is null when the JSON had no members key.
     */
    public ArrayList<AdminChatUserList> getMembers() {
        return members;
    }

    public LastMessageChatUserList getLast_message() {
        return last_message;
    }

    public UnreadMessageCount getUnread_msg_count() {
        return unread_msg_count;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_image() {
        return group_image;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getIs_group() {
        return is_group;
    }

    public String getIs_group_active() {
        return is_group_active;
    }

    public ChatUserList(String group_id, String group_image, String group_name, String is_group, String is_group_active, AdminChatUserList admin, ArrayList<AdminChatUserList> members, LastMessageChatUserList last_message, UnreadMessageCount unread_msg_count) {
        this.group_id = group_id;
        this.group_image = group_image;
        this.group_name = group_name;
        this.is_group = is_group;
        this.is_group_active = is_group_active;
        this.admin = admin;
        this.members = members;
        this.last_message = last_message;
        this.unread_msg_count = unread_msg_count;
    }
}

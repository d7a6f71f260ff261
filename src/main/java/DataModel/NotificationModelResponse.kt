/*
 * Describes the JSON body of a notification response for Gson to map: the top-level object splits
 * into a data part, holding a plan flag and the notification list, and a meta part with status and
 * message fields. Every leaf value is held as a String, so any numeric, boolean or date use needs
 * parsing first.
 */
package DataModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each SerializedName fixes the JSON key Gson reads, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
data class NotificationModelResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("meta")
    val meta: Meta
) {
    data class Data(
        @SerializedName("haveAtivePlan")
        val haveAtivePlan: String,
        @SerializedName("notification")
        val notification: ArrayList<Notification>
    ) {
        /**
         * One entry of the notification array; read and badge flags arrive as strings, not
         * booleans.
         */
        data class Notification(
            @SerializedName("badge_count")
            val badgeCount: String,
            @SerializedName("date")
            val date: String,
            @SerializedName("group_id")
            val groupId: String,
            @SerializedName("is_read")
            val isRead: String,
            @SerializedName("isbadged")
            val isbadged: String,
            @SerializedName("message")
            val message: String,
            @SerializedName("noti_type")
            val notiType: String,
            @SerializedName("notification_id")
            val notificationId: String,
            @SerializedName("receiver_id")
            val receiverId: String,
            @SerializedName("sender_id")
            val senderId: String,
            @SerializedName("sender_image")
            val senderImage: String,
            @SerializedName("sender_name")
            val senderName: String,
            @SerializedName("sound_url")
            val soundUrl: String,
            @SerializedName("update_history_id")
            val updateHistoryId: String
        )
    }

    /**
     * Status fields returned alongside the payload, held apart from the data part.
     */
    data class Meta(
        @SerializedName("message")
        val message: String,
        @SerializedName("message_key")
        val messageKey: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("user_id")
        val userId: String
    )
}

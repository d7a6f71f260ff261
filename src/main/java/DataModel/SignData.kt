/*
 * Holds a user profile and session response parsed by Gson. It has a data block of user fields and
 * a meta block of status and message, and @SerializedName binds each JSON key to its property.
 */
package DataModel

import com.google.gson.annotations.SerializedName

data class SignData(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("meta")
    val meta: Meta
) {
    /**
     * Every field is a String, so ids and dating_mode arrive as text; Gson fills fields by
     * reflection, so a key missing from the JSON leaves that field null despite the non-null type.
     */
    data class Data(
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("full_name")
        val fullName: String,
        @SerializedName("session_id")
        val sessionId: String,
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("user_image")
        val userImage: String,
        @SerializedName("user_name")
        val userName: String,
        @SerializedName("dating_mode")
        val dating_mode: String


    )

    /**
     * Being nested, this Meta is a distinct type from SubscriptionApiListResponse.Meta even though
     * the fields match.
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

package DataModel

import com.google.gson.annotations.SerializedName

/**
 * The chat's date invitation and what the meeting button does with it: operation_type DATEFIXED, PERFORMOPERATION, or anything else to invite.
 */
data class DateInvitationScreenRediretionDataModel(
    @SerializedName("data") val data: Data,
    @SerializedName("meta") val meta: Meta
) {
    data class Data(
        @SerializedName("meeting_date") val meetingDate: String,
        @SerializedName("meeting_time") val meetingTime: String,
        @SerializedName("location") val location: String,
        @SerializedName("lat") val lat: String,
        @SerializedName("lon") val lon: String,
        @SerializedName("invitation_id") val invitationId: String,
        @SerializedName("operation_type") val operationType: String
    )

    data class Meta(
        @SerializedName("message") val message: String,
        @SerializedName("message_key") val messageKey: String,
        @SerializedName("status") val status: String,
        @SerializedName("user_id") val userId: String
    )
}

/*
 * Unlike the single-invitation replies, data here is a list with one entry per date, each carrying
 * the other user's id, name and image beside the meeting's place, coordinates, date, time and
 * invitation id.
 */
package DataModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The user's accepted dates of one kind, upcoming or completed.
 */
data class MyDatesDataModel(
    @SerializedName("data") val data: ArrayList<Data>,
    @SerializedName("meta") val meta: Meta
) {
    /**
     * lat and lon arrive as strings; a key absent from an entry is left null by Gson even though
     * the property is typed non-null.
     */
    data class Data(
        @SerializedName("location") val location: String,
        @SerializedName("meeting_date") val meetingDate: String,
        @SerializedName("meeting_time") val meetingTime: String,
        @SerializedName("lat") val lat: String,
        @SerializedName("lon") val lon: String,
        @SerializedName("user_image") val userImage: String,
        @SerializedName("user_name") val userName: String,
        @SerializedName("user_id") val userId: String,
        @SerializedName("invitation_id") val invitationId: String
    )

    data class Meta(
        @SerializedName("message") val message: String,
        @SerializedName("message_key") val messageKey: String,
        @SerializedName("status") val status: String,
        @SerializedName("user_id") val userId: String
    )
}

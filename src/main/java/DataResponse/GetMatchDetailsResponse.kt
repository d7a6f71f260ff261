/*
 * Describes the JSON reply for one match for Gson to parse. Under "data" it holds a match id and
 * two profiles, the caller's own and the other user's. Under "meta" it holds four status strings.
 */
package DataResponse

import com.google.gson.annotations.SerializedName

data class GetMatchDetailsResponse(

    @SerializedName("data")
	val data: Data,

    @SerializedName("meta")
	val meta: Meta
) {

    data class Data(

        @SerializedName("match_id")
        val matchId: String,

        @SerializedName("my_match_profile")
        val myMatchProfile: MyMatchProfile,

        @SerializedName("other_match_profile")
        val otherMatchProfile: OtherMatchProfile
    ) {

        /**
         * OtherMatchProfile and MyMatchProfile have the same four fields but are separate types.
         * Each is filled from its own JSON key in Data.
         */
        data class OtherMatchProfile(

            @SerializedName("full_name")
            val fullName: String,

            @SerializedName("job_title")
            val jobTitle: String,

            @SerializedName("user_id")
            val userId: String,

            @SerializedName("user_image")
            val userImage: String
        )

        data class MyMatchProfile(

            @SerializedName("full_name")
            val fullName: String,

            @SerializedName("job_title")
            val jobTitle: String,

            @SerializedName("user_id")
            val userId: String,

            @SerializedName("user_image")
            val userImage: String
        )
    }

    /**
     * This Meta is nested in GetMatchDetailsResponse and is a different type from
     * AddListApiResponse.Meta, though the fields match. A change to one does not reach the other.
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

/*
 * Gson maps the matched-users reply onto this nesting: data holds the list of matched users beside
 * the plan flag, and meta holds the reply's message, key, status and user id.
 */
package DataModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * New matches that have no chat yet; haveAtivePlan is "true" or "false".
 */
data class MatchUserListDataModels(
    @SerializedName("data") val data: Data,
    @SerializedName("meta") val meta: Meta
) {
    /**
     * haveAtivePlan is a String, so it is compared as text; Gson fills these through reflection,
     * so a key missing from the reply leaves null in a property Kotlin types as non-null.
     */
    data class Data(
        @SerializedName("matched_user") val matchedUser: ArrayList<MatchedUser>,
        @SerializedName("haveAtivePlan") val haveAtivePlan: String
    ) {
        /**
         * user_image is a comma-separated list of image URLs.
         */
        data class MatchedUser(
            @SerializedName("full_name") val fullName: String,
            @SerializedName("match_id") val matchId: String,
            @SerializedName("user_id") val userId: String,
            @SerializedName("user_image") val userImage: String
        )
    }

    data class Meta(
        @SerializedName("message") val message: String,
        @SerializedName("message_key") val messageKey: String,
        @SerializedName("status") val status: String,
        @SerializedName("user_id") val userId: String
    )
}

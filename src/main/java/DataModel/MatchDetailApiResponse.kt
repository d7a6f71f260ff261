/*
 * Maps a match detail JSON response through Gson: "data" holds the match id plus two profiles, one
 * for the current user and one for the other side, and "meta" carries a message, message key,
 * status and user id. Each @SerializedName binds a snake_case JSON key to a camelCase property, so
 * a property can be renamed without changing parsing.
 */
package DataModel

import com.google.gson.annotations.SerializedName

data class MatchDetailApiResponse(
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
        val otherMatchProfile: OtherMatchProfile,
    ) {

        data class MyMatchProfile(
            @SerializedName("product_image")
            val productImage: String,
            @SerializedName("product_title")
            val productTitle: String,
            @SerializedName("user_id")
            val userId: String,
            @SerializedName("user_image")
            val userImage: String,
        )

        /**
         * Same four keys as MyMatchProfile, but a separate type, so one profile can't be passed
         * where the other is expected.
         */
        data class OtherMatchProfile(
            @SerializedName("product_image")
            val productImage: String,
            @SerializedName("product_title")
            val productTitle: String,
            @SerializedName("user_id")
            val userId: String,
            @SerializedName("user_image")
            val userImage: String,
        )
    }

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

/*
 * Gson fills these nested data classes from a JSON response, using the SerializedName keys to map
 * snake_case fields such as match_id onto camelCase properties. The top level pairs a payload
 * under "data" with a status block under "meta".
 */
package DataModel

import com.google.gson.annotations.SerializedName

data class LikeUnlikeApiResponseData(
    @SerializedName("data")
    val likeUnlikeData: LikeUnlikeData,
    @SerializedName("meta")
    val meta: Meta
) {
    /**
     * Payload under "data": a match id plus one profile for the current user and one for the other
     * side.
     */
    data class LikeUnlikeData(
        @SerializedName("match_id")
        val matchId: String,
        @SerializedName("my_match_profile")
        val myMatchProfile: MyMatchProfile,
        @SerializedName("other_match_profile")
        val otherMatchProfile: OtherMatchProfile
    ) {
        data class MyMatchProfile(
            @SerializedName("product_image")
            val productImage: String,
            @SerializedName("product_title")
            val productTitle: String,
            @SerializedName("user_id")
            val userId: String,
            @SerializedName("user_image")
            val userImage: String
        )

        /**
         * Has the same four keys as MyMatchProfile, but as a separate type the two profiles cannot
         * be mixed up where a specific one is expected.
         */
        data class OtherMatchProfile(
            @SerializedName("product_image")
            val productImage: String,
            @SerializedName("product_title")
            val productTitle: String,
            @SerializedName("user_id")
            val userId: String,
            @SerializedName("user_image")
            val userImage: String
        )
    }

    /**
     * Block under "meta". Status and message are kept as raw strings and are not turned into codes
     * here.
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

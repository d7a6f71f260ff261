/*
 * Gson-mapped model of a JSON response whose data key holds an array of users (name, id, image)
 * beside a meta object.
 */
package DataModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class UnmatchList(
    @SerializedName("data")
    val data: ArrayList<Data>,
    @SerializedName("meta")
    val meta: Meta
) {
    data class Data(
        @SerializedName("full_name")
        val fullName: String,
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("user_image")
        val userImage: String
    )

    /**
     * This has the same fields as TixxPlanListRemainingTixx.Meta but is a separate type, so the
     * two can't be used interchangeably.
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

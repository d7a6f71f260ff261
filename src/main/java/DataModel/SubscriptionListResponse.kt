/*
 * Maps a JSON reply listing subscription plans to Kotlin objects through Gson. Each entry in the
 * data array becomes a Data object, the meta object becomes Meta, and every field is bound to its
 * JSON key through SerializedName.
 */
package DataModel

import com.google.gson.annotations.SerializedName

data class SubscriptionListResponse(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("meta")
    val meta: Meta
) {
    /**
     * Duration and monthly price are held as strings, so any arithmetic or sorting on them needs
     * parsing first.
     */
    data class Data(
        @SerializedName("duration")
        val duration: String,
        @SerializedName("package_price_per_month")
        val packagePricePerMonth: String,
        @SerializedName("plan_id")
        val planId: String
    )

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

/*
 * Models a Gson-parsed response whose data key is a JSON array of subscription plans, read into an
 * ArrayList, alongside a meta block of status and message.
 */
package DataModel

import com.google.gson.annotations.SerializedName

data class SubscriptionApiListResponse(
    @SerializedName("data")
    val  subscriptionList: ArrayList<SubscriptionListData>,
    @SerializedName("meta")
    val meta: Meta
) {
    /**
     * Duration and price stay as strings exactly as sent, so any arithmetic needs explicit
     * parsing.
     */
    data class SubscriptionListData(
        @SerializedName("duration")
        val duration: String,
        @SerializedName("plan_description")
        val planDescription: String,
        @SerializedName("plan_id")
        val planId: String,
        @SerializedName("price")
        val price: String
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

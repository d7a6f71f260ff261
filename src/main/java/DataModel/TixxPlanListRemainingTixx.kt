/*
 * Gson-mapped model of a JSON response with a data object, holding a plan array and a
 * remaining_tixx string, beside a meta object carrying message, message key, status and user id.
 */
package DataModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TixxPlanListRemainingTixx(
    @SerializedName("data")
    val data: Data,
    @SerializedName("meta")
    val meta: Meta
) {
    data class Data(
        @SerializedName("plans")
        val plans: ArrayList<Plan>,
        @SerializedName("remaining_tixx")
        val remainingTixx: String
    ) {
        /**
         * Price and quantity are kept as strings, so any arithmetic needs a parse first.
         */
        data class Plan(
            @SerializedName("plan_id")
            val planId: String,
            @SerializedName("tixx_price")
            val tixxPrice: String,
            @SerializedName("tixx_quantity")
            val tixxQuantity: String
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

/*
 * Maps a JSON reply listing tixx offers to Kotlin objects through Gson. Each data entry pairs a
 * plan id with a price and quantity, and meta carries the same four status fields as the
 * subscription reply.
 */
package DataModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TixxListDataModel(
    @SerializedName("data")
    val data: ArrayList<Data>,
    @SerializedName("meta")
    val meta: Meta
) {
    data class Data(
        @SerializedName("plan_id")
        val planId: String,
        @SerializedName("tixx_price")
        val tixxPrice: String,
        @SerializedName("tixx_quantity")
        val tixxQuantity: String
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

/*
 * Maps a JSON reply through Gson: the "data" array becomes a list of match entries, and the "meta"
 * object carries the message, status and user id.
 */
package DataModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NewMatchListApiResponse(@SerializedName("data") val newMatchList: ArrayList<NewMatchList>, @SerializedName("meta") val meta: Meta) {
    data class Meta(@SerializedName("message") val message: String,
                    @SerializedName("message_key") val messageKey: String,
                    @SerializedName("status") val status: String,
                    @SerializedName("user_id") val userId: String)

    /**
     * Each key must match the JSON name exactly, because Gson leaves a property null if its key is
     * missing, even though its Kotlin type is a non-null String.
     */
    data class NewMatchList(@SerializedName("match_id") val matchId: String,
                            @SerializedName("my_product_id") val myProductId: String,
                            @SerializedName("other_product_id") val otherProductId: String,
                            @SerializedName("other_product_images") val otherProductImages: String,
                            @SerializedName("other_user_id") val otherUserId: String)
}

/*
 * Describes the JSON shape of an ad list reply for Gson to turn into Kotlin objects. The "data"
 * key holds an array of ad entries, and the "meta" key holds a block of status strings.
 */
package DataResponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AddListApiResponse(

    @SerializedName("data")
	val addData: ArrayList<AddData>,

    @SerializedName("meta")
	val meta: Meta
) {
    data class AddData(

        @SerializedName("ad_id")
        val adId: String,

        @SerializedName("ad_type")
        val adType: String,

        @SerializedName("ads_image_url")
        val adsImageUrl: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("link_url")
        val linkUrl: String,

        @SerializedName("title")
        val title: String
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

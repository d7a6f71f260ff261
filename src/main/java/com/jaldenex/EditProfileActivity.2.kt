package com.jaldenex

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import callBacks.DialogCallBack
import callBacks.LocationCallback
import callBacks.ParentApiCallback
import valreVik.Controller
import valreVik.HashMapConstants
import dalroRel.BaseActivity
import org.json.JSONObject

class EditProfileActivity : BaseActivity(), View.OnClickListener {

    private var context: Context? = null
    private var controller: Controller? = null
    private var PICK_IMAGE_REQUEST: Int = 0
    private var isClicked: Boolean = false
    private var selectedPos: Int = 0

    private var thumbAMazonPath: ArrayList<String> = ArrayList()
    var finalHeight: String = ""
    var lognitude: String = ""
    var latitude: String = ""

    private var imageArray: ArrayList<HashMap<String, String>> = ArrayList()

    private var fileNameAmazonPassImage: String = ""
    private var awsphotoposition: Int = 0
    private var awsphotosize: Int = 0

    private val parentApiCallback: ParentApiCallback
    private var dialogCallBack: DialogCallBack? = null
    private var locationCallback: LocationCallback? = null


    /**
     * Sends an image-only profile update. Every other field goes as an empty string and
     * section_type is IMAGE_SECTION, so only new_images carries data in this request.
     */
    private fun callUpdateImage() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("session_id", controller!!.getStringSP("SESSION ID"))
            jsonObject.put("college_name", "")

            jsonObject.put("company_name", "")
            jsonObject.put("degree", "")
            jsonObject.put("intrested_in", "")
            jsonObject.put("job_title", "")
            jsonObject.put("user_description", "")
            jsonObject.put("user_location", "")
            jsonObject.put("lat", "")
            jsonObject.put("lon", "")

            // Comma-separated list of uploaded image paths, skipping empty slots
            val ImagesListArray = StringBuilder()
            Log.e("thumbAmazonPath","thumbAmazonPath :- " + thumbAMazonPath)
            var i = 0
            val len = thumbAMazonPath.size
            while (i < len) {
                    // "dataEmpty" marks an image slot with no upload. Those slots are dropped, so
                    // ["a", "dataEmpty", "b"] becomes "a,b".
                    if (thumbAMazonPath[i] != "dataEmpty") {
                        // A comma goes in only once something has already been written, so the
                        // list has no leading, trailing or doubled commas. An empty or
                        // all-"dataEmpty" list sends an empty string.
                        if (ImagesListArray.isNotEmpty())
                            ImagesListArray.append(",")
                        ImagesListArray.append(thumbAMazonPath[i])
                    }
                i++
            }
            Log.e("TAG","ImagesListArray : "+ImagesListArray)
            jsonObject.put("new_images",ImagesListArray)
            jsonObject.put("prompts_absolute_deal", "")
            jsonObject.put("prompts_favorite_movie", "")
            jsonObject.put("prompts_favorite_superhero", "")
            jsonObject.put("prompts_happiest_when", "")
            jsonObject.put("section_type", "IMAGE_SECTION")
            jsonObject.put("survey_body_type", "")
            jsonObject.put("survey_diet", "")
            jsonObject.put("survey_fitness", "")
            jsonObject.put("survey_height", "")
            jsonObject.put("survey_music_genre", "")
            jsonObject.put("survey_religion", "")
            jsonObject.put("valuable_acts_reciprocation", "")
            jsonObject.put("valuable_being_pampered", "")
            jsonObject.put("valuable_chivalry", "")
            jsonObject.put("valuable_family", "")
            jsonObject.put("valuable_loyalty", "")
            jsonObject.put("valuable_saving_money", "")
            jsonObject.put("valuable_sex_intimacy", "")
            jsonObject.put("valuable_spending_quality_time", "")
            jsonObject.put("valuable_wildnights_fastcars", "")
            jsonObject.put("valuable_words_confidence_security", "")
            jsonObject.put("valuable_workethic_drive", "")


            // The progress dialog is stopped before the request starts. The result comes back
            // through parentApiCallback, not as a return value here.
            controller!!.pdStop()
            controller!!.ApiStartcall(
                context,
                context!!.getString(R.string.update_user_detail_api),
                parentApiCallback,
                jsonObject
            )
        }catch (e:Exception){
            e.printStackTrace()
            // Stops the progress dialog so it is not left showing when building or sending the
            // request throws.
            controller!!.pdStop()
        }

    }


    /**
     * Walks imageArray from position. Only entries whose image_status is "new" are handed to
     * DataMaker for upload. Other entries are skipped until the last index, and then the update
     * request is sent. position must be a valid index into imageArray.
     */
    fun compressImage(position: Int) {
        if (imageArray[position]["image_status"].toString() == "new") {
            // Each upload gets a file name made of the "35_" prefix and the current time in
            // milliseconds.
            fileNameAmazonPassImage = "35_" + System.currentTimeMillis()
            val map = HashMap<String, String>()
            map["fileName"] = fileNameAmazonPassImage
            map["filePath"] = imageArray[position]["image_url"].toString()
            // This branch neither advances awsphotoposition nor calls callUpdateImage, so moving
            // on after a new image depends on whatever handles the DataMaker result through
            // parentApiCallback.
            controller!!.DataMaker(
                context,
                "IMAGE_ARRAY_AMAZON",
                parentApiCallback,
                map,
                imageArray.size,
                position
            )
        } else {
            // The loop advances from the shared awsphotoposition, not from the position argument.
            // Example: with awsphotosize 3 and no new images, the positions run 0, 1, 2, and at 2
            // callUpdateImage is called. An awsphotosize of 0 or 1 goes straight to the update.
            if (awsphotoposition < awsphotosize - 1) {
                awsphotoposition++
                Log.e(
                    "customizegallery",
                    "compressPhotoImage: pos less than $awsphotoposition - $awsphotosize"
                )
                // Recursion depth grows by one for each consecutive non-new image.
                compressImage(awsphotoposition)
            } else {
                callUpdateImage()
            }
        }
    }


    /**
     * Clears isClicked and stops the progress dialog before showing the upload-failed message, so
     * that neither is left set behind the dialog.
     */
    private fun call_uploading_failed_dialog() {
        isClicked = false
        controller!!.pdStop()
        controller!!.dialogCustomShow(
            context,
            R.layout.centarlized_dialogboxlayout,
            getString(R.string.unable_to_upload_image),
            dialogCallBack
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        context = this
        // context must be assigned first. The application object has to be a Controller, or this
        // cast throws at startup.
        controller = context!!.applicationContext as Controller
        changeStatusBarColor(context, R.color.white_color, R.color.white_color)
        // Replaces the shared options map with a new one each time this screen is created, so
        // values from an earlier visit are not carried over.
        HashMapConstants.AllOptionsHashMap = HashMap()
        HashMapConstants.AllOptionsHashMap.clear()
        // initView and setFonts both run after setContentView, because the views they look up
        // exist only once the layout is inflated.
        initView()

        setFonts()

    }

    /**
     * Applies the semibold, regular and bold fonts by view id. Each id is looked up in
     * activity_edit_profile, so the layout must already be set.
     */
    private fun setFonts() {
        controller!!.lattoTextView_SemiBold(findViewById<AppCompatTextView>(R.id.tv_header), context)
        controller!!.lattoTextView_SemiBold(findViewById<AppCompatTextView>(R.id.tv_values), context)
        controller!!.lattoTextView_SemiBold(findViewById<AppCompatTextView>(R.id.tv_prompts), context)
        controller!!.lattoTextView_SemiBold(findViewById<AppCompatTextView>(R.id.tv_survey), context)
        controller!!.lattoTextView_SemiBold(findViewById<AppCompatTextView>(R.id.tv_info), context)
        controller!!.lattoTextView_SemiBold(findViewById<AppCompatTextView>(R.id.tv_images), context)

        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarFamilyValue), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarSpendingValue), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarSexValue), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarLoyaltyValue), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarWorkValue), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarChivalryValue), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarSaveValue), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarActsValue), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarBeingValue), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarWordsValue), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekBarWildValue), context)

        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.next_survey), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.interested), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.text_man), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.text_woman), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.text_both), context)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.next_basic), context)

        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.fictional_character), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.im_happiest_when), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.absolute_deal_breakers), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.favorite_movie), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.Height), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.BodyType), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.Fitness), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.Diet), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.Religion), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.MusicGenre), context)
        controller!!.lattoEditText_SemiBold(findViewById<EditText>(R.id.GeoLocation), context)
        controller!!.lattoEditText_SemiBold(findViewById<EditText>(R.id.Tell_users_about_yourself), context)
        controller!!.lattoEditText_SemiBold(findViewById<EditText>(R.id.Living_in), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.College_Name), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.Degree), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.Company_Name), context)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.Job_Title), context)

        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvFamily), context)
        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvSpendingQualityTime), context)
        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvSexIntimacy), context)
        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvWorkEthic), context)
        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvLoyalty), context)
        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvChavilry), context)
        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvSaveMoney), context)
        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvActsOfReciprocation), context)
        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvBeingPampered), context)
        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvWordsOfConfidence), context)
        controller!!.lattoTextView_Regular(findViewById<TextView>(R.id.tvWildNightsCars), context)

        controller!!.lattoTextView_Bold(findViewById<TextView>(R.id.tvHowMuchValue), context)
        controller!!.lattoTextView_Bold(findViewById<TextView>(R.id.tvFavMovie), context)
        controller!!.lattoTextView_Bold(findViewById<TextView>(R.id.tvAbsoluteDeal), context)
        controller!!.lattoTextView_Bold(findViewById<TextView>(R.id.tvHappyWhen), context)
        controller!!.lattoTextView_Bold(findViewById<TextView>(R.id.tvFavSuperHero), context)

    }

}

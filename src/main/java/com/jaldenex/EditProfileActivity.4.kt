package com.jaldenex

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import callBacks.ParentApiCallback
import callBacks.RunTimePermissionCallBack

import valreVik.Controller

import de.hdodenhof.circleimageview.CircleImageView

import dalroRel.BaseActivity
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

// Click handling for the activity: maps each view id to its action, such as opening
// option pickers, switching the visible sections, clearing or choosing profile images,
// and submitting the profile sections.
class EditProfileActivity : BaseActivity(),View.OnClickListener{

    /**
     * Must be assigned before the first click. Every branch dereferences it with !!.
     */
    private var context: Context? = null
    private var controller: Controller? = null
    private lateinit var parentApiCallback: ParentApiCallback
    private lateinit var runtimePermissioncallBack: RunTimePermissionCallBack
    /**
     * Set to true on every save tap, including one that stops at the empty-list message.
     */
    private var isClicked :Boolean = false
    /**
     * latitude and lognitude stay null until set. While null, lat and lon are omitted from the
     * survey request.
     */
    private var latitude : String? = null
   /**
    * Stays null until a height is chosen. While null, survey_height is omitted from the survey
    * request.
    */
   private var finalHeight: String? = null
    private var lognitude : String? = null
    /**
     * Six slots, index 0 for img1 through index 5 for img6. Each entry maps "image_url",
     * "image_status" and "image_id". A cleared slot holds "dataEmpty" under all three keys.
     */
    private lateinit var imageArray:ArrayList<HashMap<String,String>>
    /**
     * Index of the slot whose uploaded image is being deleted, 0 to 5.
     */
    private var selectedPos: Int = 0

    /**
     * awsphotoposition is the imageArray index compared on save. awsphotosize is the list size
     * captured when save is tapped.
     */
    private var awsphotoposition: Int = 0
    private var awsphotosize: Int = 0

    /**
     * Default matches the first toggle, so BASIC_INFO sends "woman" when no interest button was
     * tapped.
     */
    private var intrested_in: String = "woman"
    /**
     * Names the slot, "img1" to "img6", that a picked image is meant for. It is set before each
     * storage permission request.
     */
    private var imageClicked: String = "img1"

    override fun onClick(v: View?) {
 // The click listener passes a nullable view. The !! here and every context!! below assume a
 // non-null view and an assigned context. Either being null throws before any branch runs.
 when (v!!.id) {

            R.id.img_remove1 -> {

                var map = imageArray.get(0)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 0
                    // Only an entry marked "uploaded" goes to the server, identified by its
                    // image_id. Its add icon, remove icon and picture are not reset in this
                    // branch. selectedPos is set just before to this slot's index, 0.
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {
                    findViewById<ImageView>(R.id.img_add1).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_remove1).visibility = View.GONE
                    findViewById<CircleImageView>(R.id.img1).setImageDrawable(context!!.resources.getDrawable(R.drawable.user_image_avatar))
                    var nullMap = hashMapOf<String, String>()
                    nullMap.put("image_url", "dataEmpty")
                    nullMap.put("image_status", "dataEmpty")
                    nullMap.put("image_id", "dataEmpty")
                    // The slot gets a "dataEmpty" placeholder rather than being removed. The list
                    // keeps its size and index 0 stays bound to img1. Removing it would shift
                    // every later slot down by one index.
                    imageArray.set(0, nullMap)
                }
            }

            R.id.img_remove2 -> {

                var map = imageArray.get(1)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 1
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {
                    findViewById<ImageView>(R.id.img_add2).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_remove2).visibility = View.GONE
                    // Same local clear as slot 1, for index 1 and img2.
                    findViewById<CircleImageView>(R.id.img2).setImageDrawable(context!!.resources.getDrawable(R.drawable.user_image_avatar))
                    var nullMap = hashMapOf<String, String>()
                    nullMap.put("image_url", "dataEmpty")
                    nullMap.put("image_status", "dataEmpty")
                    nullMap.put("image_id", "dataEmpty")
                    imageArray.set(1, nullMap)
                }
            }

            R.id.img_remove3 -> {


                var map = imageArray.get(2)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 2
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {

                    // Same local clear as slot 1, for index 2 and img3.
                    findViewById<ImageView>(R.id.img_add3).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_remove3).visibility = View.GONE
                    findViewById<CircleImageView>(R.id.img3).setImageDrawable(context!!.resources.getDrawable(R.drawable.user_image_avatar))
                    var nullMap = hashMapOf<String, String>()
                    nullMap.put("image_url", "dataEmpty")
                    nullMap.put("image_status", "dataEmpty")
                    nullMap.put("image_id", "dataEmpty")
                    imageArray.set(2, nullMap)
                }
            }

            R.id.img_remove4 -> {
                var map = imageArray.get(3)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 3
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {
                    // Same local clear as slot 1, for index 3 and img4.
                    findViewById<ImageView>(R.id.img_add4).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_remove4).visibility = View.GONE
                    findViewById<CircleImageView>(R.id.img4).setImageDrawable(context!!.resources.getDrawable(R.drawable.user_image_avatar))
                    var nullMap = hashMapOf<String, String>()
                    nullMap.put("image_url", "dataEmpty")
                    nullMap.put("image_status", "dataEmpty")
                    nullMap.put("image_id", "dataEmpty")
                    imageArray.set(3, nullMap)
                }
            }

            R.id.img_remove5 -> {
                var map = imageArray.get(4)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 4
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {
                    // Same local clear as slot 1, for index 4 and img5.
                    findViewById<ImageView>(R.id.img_add5).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_remove5).visibility = View.GONE
                    findViewById<CircleImageView>(R.id.img5).setImageDrawable(context!!.resources.getDrawable(R.drawable.user_image_avatar))
                    var nullMap = hashMapOf<String, String>()
                    nullMap.put("image_url", "dataEmpty")
                    nullMap.put("image_status", "dataEmpty")
                    nullMap.put("image_id", "dataEmpty")
                    imageArray.set(4, nullMap)
                }
            }

            R.id.img_remove6 -> {
                var map = imageArray.get(5)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 5
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {
                    // Same local clear as slot 1, for index 5 and img6.
                    findViewById<ImageView>(R.id.img_add6).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_remove6).visibility = View.GONE
                    findViewById<CircleImageView>(R.id.img6).setImageDrawable(context!!.resources.getDrawable(R.drawable.user_image_avatar))
                    var nullMap = hashMapOf<String, String>()
                    nullMap.put("image_url", "dataEmpty")
                    nullMap.put("image_status", "dataEmpty")
                    nullMap.put("image_id", "dataEmpty")
                    imageArray.set(5, nullMap)
                }
            }


            R.id.ivBack -> finish()

            // Coarse location is requested with code 22, distinct from the storage code 29 used by
            // the image slots.
            R.id.layouLocation-> {
                checkPermissions(
                    context, runtimePermissioncallBack,
                    Manifest.permission.ACCESS_COARSE_LOCATION,getString(R.string.location_permission), 22)
            }

            // Each tab branch sets all five content layouts, all five underline views and all five
            // tab colours. Exactly one of each is shown or highlighted with btn_color, the rest
            // use color_opacity. Adding a section means updating every branch.
            R.id.layoutBasic -> {

                findViewById<LinearLayout>(R.id.layoutImages).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutBasic).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layoutSurvey).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutPrompt).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutValuable).visibility = View.GONE
                findViewById<View>(R.id.view_images).visibility = View.GONE
                findViewById<View>(R.id.view_info).visibility = View.VISIBLE
                findViewById<View>(R.id.view_survey).visibility = View.GONE
                findViewById<View>(R.id.view_prompts).visibility = View.GONE
                findViewById<View>(R.id.view_values).visibility = View.GONE

                findViewById<AppCompatTextView>(R.id.tv_images).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_info).setTextColor(context!!.getColor(R.color.btn_color))
                findViewById<AppCompatTextView>(R.id.tv_survey).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_prompts).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_values).setTextColor(context!!.getColor(R.color.color_opacity))

            }
            R.id.layoutSurvey -> {

                findViewById<LinearLayout>(R.id.layoutImages).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutBasic).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutSurvey).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layoutPrompt).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutValuable).visibility = View.GONE
                findViewById<View>(R.id.view_images).visibility = View.GONE
                findViewById<View>(R.id.view_info).visibility = View.GONE
                findViewById<View>(R.id.view_survey).visibility = View.VISIBLE
                findViewById<View>(R.id.view_prompts).visibility = View.GONE
                findViewById<View>(R.id.view_values).visibility = View.GONE

                findViewById<AppCompatTextView>(R.id.tv_images).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_info).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_survey).setTextColor(context!!.getColor(R.color.btn_color))
                findViewById<AppCompatTextView>(R.id.tv_prompts).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_values).setTextColor(context!!.getColor(R.color.color_opacity))

            }
            R.id.layoutPrompt -> {

                findViewById<LinearLayout>(R.id.layoutImages).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutBasic).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutSurvey).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutPrompt).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layoutValuable).visibility = View.GONE
                findViewById<View>(R.id.view_images).visibility = View.GONE
                findViewById<View>(R.id.view_info).visibility = View.GONE
                findViewById<View>(R.id.view_survey).visibility = View.GONE
                findViewById<View>(R.id.view_prompts).visibility = View.VISIBLE
                findViewById<View>(R.id.view_values).visibility = View.GONE

                findViewById<AppCompatTextView>(R.id.tv_images).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_info).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_survey).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_prompts).setTextColor(context!!.getColor(R.color.btn_color))
                findViewById<AppCompatTextView>(R.id.tv_values).setTextColor(context!!.getColor(R.color.color_opacity))

            }

            R.id.layoutValuable -> {

                findViewById<LinearLayout>(R.id.layoutImages).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutBasic).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutSurvey).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutPrompt).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutValuable).visibility = View.VISIBLE
                findViewById<View>(R.id.view_images).visibility = View.GONE
                findViewById<View>(R.id.view_info).visibility = View.GONE
                findViewById<View>(R.id.view_survey).visibility = View.GONE
                findViewById<View>(R.id.view_prompts).visibility = View.GONE
                findViewById<View>(R.id.view_values).visibility = View.VISIBLE

                findViewById<AppCompatTextView>(R.id.tv_images).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_info).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_survey).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_prompts).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_values).setTextColor(context!!.getColor(R.color.btn_color))

            }

            R.id.layoutImages -> {

                findViewById<LinearLayout>(R.id.layoutImages).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layoutBasic).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutSurvey).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutPrompt).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutValuable).visibility = View.GONE
                findViewById<View>(R.id.view_images).visibility = View.VISIBLE
                findViewById<View>(R.id.view_info).visibility = View.GONE
                findViewById<View>(R.id.view_survey).visibility = View.GONE
                findViewById<View>(R.id.view_prompts).visibility = View.GONE
                findViewById<View>(R.id.view_values).visibility = View.GONE

                findViewById<AppCompatTextView>(R.id.tv_images).setTextColor(context!!.getColor(R.color.btn_color))
                findViewById<AppCompatTextView>(R.id.tv_info).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_survey).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_prompts).setTextColor(context!!.getColor(R.color.color_opacity))
                findViewById<AppCompatTextView>(R.id.tv_values).setTextColor(context!!.getColor(R.color.color_opacity))

            }

            // Exactly one of the three interest toggles is filled. The tapped one gets
            // rounded_edit_fill with white text, and the other two are reset to rounded_edit_blank
            // with text_color.
            R.id.text_woman -> {
                intrested_in = "woman"
                findViewById<TextView>(R.id.text_man).setBackgroundResource(R.drawable.rounded_edit_blank)
                findViewById<TextView>(R.id.text_man).setTextColor(context!!.resources.getColor(R.color.text_color))
                findViewById<TextView>(R.id.text_both).setBackgroundResource(R.drawable.rounded_edit_blank)
                findViewById<TextView>(R.id.text_both).setTextColor(context!!.resources.getColor(R.color.text_color))
                findViewById<TextView>(R.id.text_woman).setBackgroundResource(R.drawable.rounded_edit_fill)
                findViewById<TextView>(R.id.text_woman).setTextColor(context!!.resources.getColor(R.color.white_color))
                Log.e("TAG", "intrested_in 1: $intrested_in")
            }
            R.id.text_man -> {
                intrested_in = "man"
                findViewById<TextView>(R.id.text_both).setBackgroundResource(R.drawable.rounded_edit_blank)
                findViewById<TextView>(R.id.text_both).setTextColor(context!!.resources.getColor(R.color.text_color))
                findViewById<TextView>(R.id.text_woman).setBackgroundResource(R.drawable.rounded_edit_blank)
                findViewById<TextView>(R.id.text_woman).setTextColor(context!!.resources.getColor(R.color.text_color))
                findViewById<TextView>(R.id.text_man).setBackgroundResource(R.drawable.rounded_edit_fill)
                findViewById<TextView>(R.id.text_man).setTextColor(context!!.resources.getColor(R.color.white_color))
                Log.e("TAG", "intrested_in 2: $intrested_in")
            }
            R.id.text_both -> {
                intrested_in = "both"
                findViewById<TextView>(R.id.text_woman).setBackgroundResource(R.drawable.rounded_edit_blank)
                findViewById<TextView>(R.id.text_woman).setTextColor(context!!.resources.getColor(R.color.text_color))
                findViewById<TextView>(R.id.text_man).setBackgroundResource(R.drawable.rounded_edit_blank)
                findViewById<TextView>(R.id.text_man).setTextColor(context!!.resources.getColor(R.color.text_color))
                findViewById<TextView>(R.id.text_both).setBackgroundResource(R.drawable.rounded_edit_fill)
                findViewById<TextView>(R.id.text_both).setTextColor(context!!.resources.getColor(R.color.white_color))
                Log.e("TAG", "gender 3: $intrested_in")

            }


            R.id.img_add1 -> {
                // Acts only while the add icon is visible. The local clear in the matching remove
                // branch is what makes it visible again.
                if (findViewById<ImageView>(R.id.img_add1).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    imageClicked = "img1"
                    // All six add branches use request code 29 for the same storage permission. So
                    // imageClicked, set just above, is the only value that tells the slots apart.
                    checkPermissions(
                        context,
                        runtimePermissioncallBack,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.allow_access_storage),
                        29
                    )
                }
            }

            R.id.img_add2 -> {
                if (findViewById<ImageView>(R.id.img_add2).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    // Slots fill in order: slot n opens the picker only when imageArray already
                    // holds at least n-1 entries. For example, tapping slot 4 with two entries
                    // shows the image_order message instead. Cleared slots keep their "dataEmpty"
                    // placeholder, so they still count toward this size.
                    if (imageArray.size < 1) {
                        controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.image_order))
                    } else {
                        imageClicked = "img2"
                        checkPermissions(
                            context, runtimePermissioncallBack,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.allow_access_storage), 29
                        )
                    }
                }
            }

            R.id.img_add3 -> {
                if (findViewById<ImageView>(R.id.img_add3).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    if (imageArray.size < 2) {
                        controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.image_order))
                    } else {
                        imageClicked = "img3"
                        checkPermissions(
                            context, runtimePermissioncallBack,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.allow_access_storage), 29
                        )
                    }
                }
            }

            R.id.img_add4 -> {

                if (findViewById<ImageView>(R.id.img_add4).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    if (imageArray.size < 3) {
                        controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.image_order))
                    } else {
                        imageClicked = "img4"
                        checkPermissions(
                            context, runtimePermissioncallBack,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.allow_access_storage), 29
                        )
                    }
                }
            }

            R.id.img_add5 -> {
                if (findViewById<ImageView>(R.id.img_add5).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    if (imageArray.size < 4) {
                        controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.image_order))
                    } else {
                        imageClicked = "img5"
                        checkPermissions(
                            context, runtimePermissioncallBack,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.allow_access_storage), 29
                        )
                    }
                }
            }

            R.id.img_add6 -> {
                if (findViewById<ImageView>(R.id.img_add6).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    if (imageArray.size < 5) {
                        controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.image_order))
                    } else {
                        imageClicked = "img6"
                        checkPermissions(
                            context, runtimePermissioncallBack,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.allow_access_storage), 29
                        )
                    }
                }
            }

            R.id.text_next1 ->
            {
                // Order of checks: network first, then Living_in, then Job_Title. Each failure
                // shows its own snackbar and returns before anything is sent.
                if (controller!!.isNetWorkStatusAvailable(context)) {

                    if(controller!!.emptyCheckEditText(findViewById<EditText>(R.id.Living_in)))
                    {
                        controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.empty_livingIn))
                        return
                    }
                    if (controller!!.emptyCheckEditText(findViewById<AppCompatEditText>(R.id.Job_Title))) {
                        controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.empty_job_title))
                        return

                    } else {
                        // The progress dialog starts only after both required fields pass, so a
                        // validation failure never leaves it showing.
                        controller!!.pdStarts(context, "")
                        try {
                            // Every section sends the full key set to the same
                            // update_user_detail_api. Keys outside the section are sent as empty
                            // strings, and section_type names the group being saved. This
                            // BASIC_INFO payload has no user_location key, unlike the other three
                            // sections.
                            val params = JSONObject()
                            // The session is read from shared preferences under the key "SESSION
                            // ID", space included.
                            params.put("session_id", controller!!.getStringSP("SESSION ID"))
                            params.put("college_name",findViewById<AppCompatEditText>(R.id.College_Name).text.toString())
                            params.put("company_name",findViewById<AppCompatEditText>(R.id.Company_Name).text.toString())
                            params.put("degree",findViewById<AppCompatEditText>(R.id.Degree).text.toString())
                            // Carries the current interest toggle: "woman", "man" or "both",
                            // defaulting to "woman" if none was tapped.
                            params.put("intrested_in",intrested_in)
                            params.put("job_title",findViewById<AppCompatEditText>(R.id.Job_Title).text.toString())
                            params.put("user_description",findViewById<EditText>(R.id.Tell_users_about_yourself).text.toString())
                            // Living_in is sent as typed; it was checked only for emptiness above.
                            params.put("living_in",findViewById<EditText>(R.id.Living_in).text.toString())
                            params.put("lat","")
                            params.put("lon","")
                            params.put("new_images","")
                            params.put("prompts_absolute_deal","")
                            params.put("prompts_favorite_movie","")
                            params.put("prompts_favorite_superhero","")
                            params.put("prompts_happiest_when","")
                            params.put("section_type","BASIC_INFO")
                            params.put("survey_body_type","")
                            params.put("survey_diet","")
                            params.put("survey_fitness","")
                            params.put("survey_height","")
                            params.put("survey_music_genre","")
                            params.put("survey_religion","")
                            params.put("valuable_acts_reciprocation","")
                            params.put("valuable_being_pampered","")
                            params.put("valuable_chivalry","")
                            params.put("valuable_family","")
                            params.put("valuable_loyalty","")
                            params.put("valuable_saving_money","")
                            params.put("valuable_sex_intimacy","")
                            params.put("valuable_spending_quality_time","")
                            params.put("valuable_wildnights_fastcars","")
                            params.put("valuable_words_confidence_security","")
                            params.put("valuable_workethic_drive","")
                            controller!!.ApiStartcall(context, context!!.getString(R.string.update_user_detail_api), parentApiCallback, params)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            }
                    }

                } else {
                    controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.enable_internet))
                }
            }

            R.id.text_next2 ->
            {
                // Unlike the basic section, this one has no required fields. Any empty survey
                // value is sent as an empty string.
                if (controller!!.isNetWorkStatusAvailable(context)) {
                        controller!!.pdStarts(context, "")
                        try {
                            val params = JSONObject()
                            params.put("session_id", controller!!.getStringSP("SESSION ID"))
                            params.put("college_name","")
                            params.put("company_name","")
                            params.put("degree","")
                            params.put("intrested_in","")
                            params.put("job_title", "")
                            // latitude and lognitude are nullable. org.json's put removes the key
                            // when given null, so until both are set this request carries no lat
                            // or lon key at all. The other three sections send them as empty
                            // strings instead.
                            params.put("lat", latitude)
                            params.put("lon", lognitude)
                            params.put("new_images","")
                            params.put("prompts_absolute_deal","")
                            params.put("prompts_favorite_movie","")
                            params.put("prompts_favorite_superhero","")
                            params.put("prompts_happiest_when","")
                            params.put("section_type","SURVEY_QUESTIONS")
                            params.put("survey_body_type",findViewById<AppCompatEditText>(R.id.BodyType).text.toString())
                            params.put("survey_diet",findViewById<AppCompatEditText>(R.id.Diet).text.toString())
                            params.put("survey_fitness",findViewById<AppCompatEditText>(R.id.Fitness).text.toString())
                        // finalHeight follows the same rule as lat and lon. While it is null,
                        // survey_height is left out of the payload rather than sent empty.
                        params.put("survey_height", finalHeight)
                            params.put("survey_music_genre",findViewById<AppCompatEditText>(R.id.MusicGenre).text.toString())
                            params.put("survey_religion",findViewById<AppCompatEditText>(R.id.Religion).text.toString())
                            params.put("user_description", "")
                            // user_location comes from the GeoLocation text field. lat and lon
                            // come from the separate latitude and lognitude fields, so the two can
                            // disagree if only one is updated.
                            params.put("user_location", findViewById<EditText>(R.id.GeoLocation).text.toString())
                            params.put("valuable_acts_reciprocation","")
                            params.put("valuable_being_pampered","")
                            params.put("valuable_chivalry","")
                            params.put("valuable_family","")
                            params.put("valuable_loyalty","")
                            params.put("valuable_saving_money","")
                            params.put("valuable_sex_intimacy","")
                            params.put("valuable_spending_quality_time","")
                            params.put("valuable_wildnights_fastcars","")
                            params.put("valuable_words_confidence_security","")
                            params.put("valuable_workethic_drive","")
                            controller!!.ApiStartcall(context, context!!.getString(R.string.update_user_detail_api), parentApiCallback, params)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                } else {
                    controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.enable_internet))
                }
            }

            R.id.text_next3 ->
            {
                if (controller!!.isNetWorkStatusAvailable(context)) {
                    controller!!.pdStarts(context, "")
                    try {
                        val params = JSONObject()
                        params.put("session_id", controller!!.getStringSP("SESSION ID"))
                        params.put("college_name","")
                        params.put("company_name","")
                        params.put("degree","")
                        params.put("intrested_in","")
                        params.put("job_title","")
                        params.put("lat","")
                        params.put("lon","")
                        params.put("new_images","")
                        // Prompt answers are sent as typed, empty answers included; nothing here
                        // rejects a blank prompt.
                        params.put("prompts_absolute_deal",findViewById<AppCompatEditText>(R.id.absolute_deal_breakers).text.toString())
                        params.put("prompts_favorite_movie",findViewById<AppCompatEditText>(R.id.favorite_movie).text.toString())
                        params.put("prompts_favorite_superhero",findViewById<AppCompatEditText>(R.id.fictional_character).text.toString())
                        params.put("prompts_happiest_when",findViewById<AppCompatEditText>(R.id.im_happiest_when).text.toString())
                        params.put("section_type","PROMPTS")
                        params.put("survey_body_type","")
                        params.put("survey_diet","")
                        params.put("survey_fitness","")
                        params.put("survey_height","")
                        params.put("survey_music_genre","")
                        params.put("survey_religion","")
                        params.put("user_description","")
                        params.put("user_location","")

                        params.put("valuable_acts_reciprocation","")
                        params.put("valuable_being_pampered","")
                        params.put("valuable_chivalry","")
                        params.put("valuable_family","")
                        params.put("valuable_loyalty","")
                        params.put("valuable_saving_money","")
                        params.put("valuable_sex_intimacy","")
                        params.put("valuable_spending_quality_time","")
                        params.put("valuable_wildnights_fastcars","")
                        params.put("valuable_words_confidence_security","")
                        params.put("valuable_workethic_drive","")

                        controller!!.ApiStartcall(context, context!!.getString(R.string.update_user_detail_api), parentApiCallback, params)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else {
                    controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.enable_internet))
                }
            }

            R.id.text_next4 ->
            {
                if (controller!!.isNetWorkStatusAvailable(context)) {
                    controller!!.pdStarts(context, "")
                    try {
                        val params = JSONObject()
                        params.put("session_id", controller!!.getStringSP("SESSION ID"))
                        params.put("college_name","")
                        params.put("company_name","")
                        params.put("degree","")
                        params.put("intrested_in","")
                        params.put("job_title","")
                        params.put("lat","")
                        params.put("lon","")
                        params.put("new_images","")
                        params.put("prompts_absolute_deal","")
                        params.put("prompts_favorite_movie","")
                        params.put("prompts_favorite_superhero","")
                        params.put("prompts_happiest_when", "")
                        params.put("section_type","VALUABLE_QUESTIONS")
                        params.put("survey_body_type","")
                        params.put("survey_diet","")
                        params.put("survey_fitness","")
                        params.put("survey_height","")
                        params.put("survey_music_genre","")
                        params.put("survey_religion","")
                        params.put("user_description","")
                        params.put("user_location", "")

                        // Each value is the displayed text of a label beside a seek bar, not the
                        // bar's progress. Whatever text the label shows is what the server
                        // receives.
                        params.put("valuable_acts_reciprocation",findViewById<TextView>(R.id.seekBarActsValue).text.toString())
                        params.put("valuable_being_pampered",findViewById<TextView>(R.id.seekBarBeingValue).text.toString())
                        params.put("valuable_chivalry",findViewById<TextView>(R.id.seekBarChivalryValue).text.toString())
                        params.put("valuable_family",findViewById<TextView>(R.id.seekBarFamilyValue).text.toString())
                        params.put("valuable_loyalty",findViewById<TextView>(R.id.seekBarLoyaltyValue).text.toString())
                        params.put("valuable_saving_money",findViewById<TextView>(R.id.seekBarSaveValue).text.toString())
                        params.put("valuable_sex_intimacy",findViewById<TextView>(R.id.seekBarSexValue).text.toString())
                        params.put("valuable_spending_quality_time",findViewById<TextView>(R.id.seekBarSpendingValue).text.toString())
                        params.put("valuable_wildnights_fastcars",findViewById<TextView>(R.id.seekBarWildValue).text.toString())
                        params.put("valuable_words_confidence_security",findViewById<TextView>(R.id.seekBarWordsValue).text.toString())
                        params.put("valuable_workethic_drive",findViewById<TextView>(R.id.seekBarWorkValue).text.toString())

                        controller!!.ApiStartcall(context, context!!.getString(R.string.update_user_detail_api), parentApiCallback, params)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                    else {
                    controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), getString(R.string.enable_internet))
                }
            }

            R.id.layoutDegree -> {
                try {
                    // This assigns the activity's own intent property. Afterwards getIntent for
                    // this activity returns the DegreeOptionsActivity intent.
                    intent = Intent(context, DegreeOptionsActivity::class.java)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.text_save -> {
                    // isClicked is set before the size check, so it is true even when the save
                    // stops at the empty-list message.
                    isClicked = true

                    awsphotosize = imageArray.size
                    // An empty list never reaches compression or the update call. The user only
                    // gets the "at least one image" message. Placeholder entries count toward the
                    // size, so a list of six cleared slots is not empty here.
                    if (imageArray.size != 0) {
                        controller!!.pdStarts(context, "")
                        
                        // Sends the image at awsphotoposition to compressImage while it is below
                        // the last index, and otherwise calls callUpdateImage. For example, with
                        // six entries and awsphotoposition 0, compressImage(0) runs. With
                        // awsphotoposition at 5 or more, callUpdateImage runs directly.
                        if (awsphotoposition < (awsphotosize - 1))
                        {
                            Log.e("customizegallery", "compressPhotoImage: pos less than $awsphotoposition - $awsphotosize")
                            compressImage(awsphotoposition)
                        }
                        else
                        {
                            callUpdateImage()
                        }

                    } else {
                        // This message is a literal string, unlike the other snackbars, which use
                        // string resources.
                        controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), "Please select atleast one image")
                    }

            }

            // The second argument picks the option list. "0" is height, "1" body type, "2"
            // fitness, "3" diet, "4" religion and "5" music genre. The branches below are not in
            // code order, so keep each title paired with its code.
            R.id.layHeight-> {
                val string = getString(R.string.height)
                callOptions(string,"0")
            }

            R.id.layFitness-> {
                val string = getString(R.string.fitness)
                callOptions(string,"2")
            }

            R.id.layDiet-> {
                val string = getString(R.string.diet)
                callOptions(string,"3")

            }

            R.id.layReligion-> {
                val string = getString(R.string.religion)
                callOptions(string,"4")
            }

            R.id.layMusic-> {
                val string = getString(R.string.music_genre)
                callOptions(string,"5")
            }

            R.id.layBodyType-> {
                val string = getString(R.string.body_type)
                callOptions(string,"1")
            }


        }

    }

}

/*
 * Edits the user's profile in five sections (images, basic info, survey, prompts, values), with
 * one section shown at a time. On creation it requests the user's details through the
 * application's Controller, and parentApiCallback fills the fields, seek bars and image slots from
 * the reply. Each section's submit sends every profile key to one update API, with blanks for keys
 * outside its section and a section_type that names it. Saving images is a chain: compressImage
 * hands one "new" slot to the controller, the IMAGE_ARRAY_AMAZON reply advances awsphotoposition
 * and calls it again, and callUpdateImage sends the URLs after the last slot. Permission requests
 * chain through runtimePermissioncallBack in the same way.
 */
package com.jaldenex

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import callBacks.DialogCallBack
import callBacks.LocationCallback
import callBacks.ParentApiCallback
import callBacks.RunTimePermissionCallBack
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dalroRel.BaseActivity
import dalroRel.UpdateAddressFromLatLng
import DataResponse.GetUserDetailsResponse
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject
import valreVik.Controller
import valreVik.HashMapConstants
import valreVik.RealPathUtil
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * The activity is the click listener for every view wired in initView, so all taps on those views
 * go through the single when in onClick.
 */
class EditProfileActivity : BaseActivity(),View.OnClickListener {
    /**
     * Set to this in onCreate and dereferenced with !! throughout, so nothing in this class may
     * use it before onCreate has run.
     */
    private var context: Context? = null
    /**
     * The application object cast to Controller in onCreate. Every network check, progress dialog,
     * snack bar, font and API call in this activity goes through it.
     */
    private var controller: Controller? = null
    /**
     * The file the camera intent is told to write. dialogCallBack creates it for each capture and
     * first deletes any file that already has that name.
     */
    private var fileCameraUri: File? = null
    private var isClicked = false
    /**
     * Slot index, 0 to 5, of the latest server delete. The delete_image_api success branch clears
     * the slot it names, because the delete request carries only the image id.
     */
    private var selectedPos = 0
    /**
     * This defaults to "woman" until the user details response overwrites it.
     * Default matches the first toggle, so BASIC_INFO sends "woman" when no interest button was
     * tapped.
     */
    private var intrested_in: String? = "woman"
    /**
     * The slot, "img1" to "img6", that the current pick is for. It is set before the storage
     * permission chain starts and read by showImages after the gallery or camera returns, so it
     * must not change in between.
     */
    private var imageClicked  = "img1"
    private var REQUEST_CODE = 205
    /**
     * Request code for the camera intent, matched in onActivityResult. It only has to differ from
     * PICK_IMAGE_REQUEST so that the two results can be told apart.
     */
    private val CAMERA_REQUEST = 1888
    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    private var PICK_IMAGE_REQUEST = 1
    /**
     * Name of the current camera file. onActivityResult rebuilds the path from it, so it has to
     * stay the same from the start of the camera until its result arrives.
     */
    private var filenameAmazon = ""
    /**
     * Upload name for the current image: "35_" followed by the current time in milliseconds.
     * compressImage makes a new one for each image it uploads.
     */
    private var fileNameAmazonPassImage = ""
    /**
     * These two track the running upload: the number of images and the index being uploaded.
     * awsphotoposition is the imageArray index compared on save. awsphotosize is the list size
     * captured when save is tapped.
     */
    private var awsphotosize = 0
    private var awsphotoposition = 0
    /**
     * imageArray and thumbAMazonPath are parallel lists indexed by image slot 0 to 5. A slot with
     * no image holds "dataEmpty".
     * Six slots, index 0 for img1 through index 5 for img6. Each entry maps "image_url",
     * "image_status" and "image_id". A cleared slot holds "dataEmpty" under all three keys.
     */
    private var imageArray: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * Filled with server URLs when the user details load and with upload URLs as each upload
     * finishes. callUpdateImage joins its non-"dataEmpty" entries into new_images, and the reload
     * loop uses it to recognise photos that are already shown.
     */
    private var thumbAMazonPath: ArrayList<String> = ArrayList()
    /**
     * latitude and lognitude are stored as strings and are set from the location callback.
     * latitude and lognitude stay null until set. While null, lat and lon are omitted from the
     * survey request.
     */
    private var latitude : String? = null
    /**
     * Height in inches as a string. It is set from the user details and from the options map in
     * setDataFromHash, and sent unchanged as survey_height.
     */
    private var finalHeight = ""
    private var lognitude : String? = null

    /**
     * Runs once per instance. context is set before the controller cast that needs it, and
     * initView, which starts GetUserDetails through the controller, comes after both. setFonts
     * then styles the views that initView found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        context = this
        // The cast throws ClassCastException if the application class is not a Controller.
        controller = context!!.applicationContext as Controller
        // White is passed for both colour arguments, so the status bar matches the white header of
        // this screen.
        changeStatusBarColor(context, R.color.white_color, R.color.white_color)
        // A fresh empty shared map means the first setDataFromHash, which runs in onResume right
        // after onCreate, finds no picks left from an earlier visit. The survey fields then show
        // only what the user details reply sets.
        HashMapConstants.AllOptionsHashMap = HashMap()
        HashMapConstants.AllOptionsHashMap.clear()
        initView()

        setFonts()

    }

    // Attaches click listeners to the screen's controls and mirrors each seek bar's progress into its value label.
    private fun initView() {
        // The five section tabs are wired first. Each tab's branch in onClick shows one section
        // container and hides the other four.
        findViewById<FrameLayout>(R.id.LayoutImage).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.LayoutInfo).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.LayoutSurvey).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.LayoutPrompt).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.LayoutValues).setOnClickListener(this)
        findViewById<TextView>(R.id.next_basic).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.next_images).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.Degree).setOnClickListener(this)
        findViewById<TextView>(R.id.next_survey).setOnClickListener(this)
        findViewById<TextView>(R.id.next_prompt).setOnClickListener(this)
        findViewById<TextView>(R.id.next_valuable).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<TextView>(R.id.text_woman).setOnClickListener(this)
        findViewById<TextView>(R.id.text_man).setOnClickListener(this)
        findViewById<TextView>(R.id.text_both).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.Height).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.BodyType).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.Fitness).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_header).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.Diet).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.Religion).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.MusicGenre).setOnClickListener(this)
        findViewById<EditText>(R.id.GeoLocation).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image1).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image2).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image3).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image4).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image5).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image6).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove1).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove2).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove3).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove4).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove5).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove6).setOnClickListener(this)
        // Each seek bar copies its progress as text into its value label. The values submit sends
        // these label texts rather than the bars' progress, so the label is what the server
        // receives: a bar moved to 4 sends "4".
        findViewById<SeekBar>(R.id.seekBarFamily).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarFamilyValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarSpending).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarSpendingValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarSex).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarSexValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarWork).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarWorkValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarLoyalty).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarLoyaltyValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarChivalry).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarChivalryValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarSave).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarSaveValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarActs).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarActsValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarBeing).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarBeingValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarWords).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarWordsValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarWild).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarWildValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // GetUserDetails runs after every listener is attached. When the reply moves a seek bar to
        // a different position, that bar's listener rewrites its label from the new progress.
        GetUserDetails()
    }

    /**
     * Applies the controller's typefaces: semi-bold to the tab titles, value labels, interest
     * buttons, header and text fields, regular to the value questions, and bold to the prompt
     * headings. It needs controller and context, so it runs after both are set in onCreate.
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

    // Click handling for the activity: maps each view id to its action, such as opening
    // option pickers, switching the visible sections, clearing or choosing profile images,
    // and submitting the profile sections.
    override fun onClick(v: View?) {
 // v must not be null. A view id not listed in this when is ignored.
 when (v!!.id) {

            // A slot already on the server is cleared only after the delete request succeeds, in
            // the delete_image_api branch of parentApiCallback, using selectedPos. A slot not yet
            // uploaded is cleared here at once. In both cases imageArray must already hold an
            // entry at index 0, or get(0) throws.
            R.id.img_remove1 -> {

                var map = imageArray.get(0)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 0
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {
                    findViewById<ImageView>(R.id.img_add1).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_remove1).visibility = View.GONE
                    findViewById<CircleImageView>(R.id.img1).setImageDrawable(context!!.resources.getDrawable(R.drawable.user_image_avatar))
                    // The placeholder takes the slot's place instead of removing the entry, so the
                    // entries for later slots keep their indexes. compressImage skips the
                    // placeholder because its status is not "new".
                    var nullMap = hashMapOf<String, String>()
                    nullMap.put("image_url", "dataEmpty")
                    nullMap.put("image_status", "dataEmpty")
                    nullMap.put("image_id", "dataEmpty")
                    imageArray.set(0, nullMap)
                }
            }

            // Same steps as the first slot, for index 1: a server delete with selectedPos 1 when
            // the image is uploaded, otherwise an immediate reset to the placeholder.
            R.id.img_remove2 -> {

                var map = imageArray.get(1)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 1
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {
                    findViewById<ImageView>(R.id.img_add2).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_remove2).visibility = View.GONE
                    findViewById<CircleImageView>(R.id.img2).setImageDrawable(context!!.resources.getDrawable(R.drawable.user_image_avatar))
                    var nullMap = hashMapOf<String, String>()
                    nullMap.put("image_url", "dataEmpty")
                    nullMap.put("image_status", "dataEmpty")
                    nullMap.put("image_id", "dataEmpty")
                    imageArray.set(1, nullMap)
                }
            }

            // Same steps as the first slot, for index 2, with selectedPos 2 for the server path.
            R.id.img_remove3 -> {


                var map = imageArray.get(2)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 2
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {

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

            // Same steps as the first slot, for index 3, with selectedPos 3 for the server path.
            R.id.img_remove4 -> {
                var map = imageArray.get(3)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 3
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {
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

            // Same steps as the first slot, for index 4, with selectedPos 4 for the server path.
            R.id.img_remove5 -> {
                var map = imageArray.get(4)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 4
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {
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

            // Same steps as the first slot, for index 5, with selectedPos 5 for the server path.
            R.id.img_remove6 -> {
                var map = imageArray.get(5)
                var imageStatus = map.get("image_status").toString()
                if (imageStatus.equals("uploaded")) {
                    selectedPos = 5
                    DeleteImageFromServer(map.get("image_id").toString())
                } else {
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


            // Finishes the activity. Nothing unsent is saved.
            R.id.ivBack -> finish()

            // Starts the location chain with the coarse permission. In runtimePermissioncallBack,
            // its answer leads to callRunTime for the fine permission, then to the GPS and network
            // checks, then to callLocation, whose result arrives in locationCallback.
            R.id.layouLocation, R.id.GeoLocation -> {
                checkPermissions(
                    context, runtimePermissioncallBack,
                    Manifest.permission.ACCESS_COARSE_LOCATION,getString(R.string.location_permission), 22)
            }

            // Each tab branch sets all five containers, all five underline views and all five
            // title colours, so the result does not depend on which section was shown before. Only
            // this section's container, its underline and its btn_color title end up on.
            R.id.LayoutInfo -> {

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
            // Shows the survey section, following the same pattern as the basic-info tab.
            R.id.LayoutSurvey -> {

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
            // Shows the prompts section, following the same pattern as the basic-info tab.
            R.id.LayoutPrompt -> {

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

            // Shows the values section, following the same pattern as the basic-info tab.
            R.id.LayoutValues -> {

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

            // Shows the images section, following the same pattern as the basic-info tab.
            R.id.LayoutImage -> {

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

            // Sets the value that the basic-info submit sends. The chosen button gets the filled
            // background and white text, and the other two get the blank background and
            // text_color. The user details reply highlights the buttons in the same way.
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
            // Same toggle for "man": only the man button ends up filled.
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
            // Same toggle for "both": only the both button ends up filled.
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


            // Acts only while the add icon is visible, that is, while the slot is empty. It
            // records the slot in imageClicked and starts the storage chain: read storage, then
            // write storage, then camera, then the attachment dialog. A gallery or camera choice
            // there returns through onActivityResult.
            R.id.img_add1 -> {
                if (findViewById<ImageView>(R.id.img_add1).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    imageClicked = "img1"
                    checkPermissions(
                        context,
                        runtimePermissioncallBack,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.allow_access_storage),
                        29
                    )
                }
            }

            // Slot n can be picked only once imageArray holds at least n-1 entries, so showImages
            // can insert at index n-1 without a gap. With an empty list, a tap here shows
            // image_order instead of starting the chain.
            R.id.img_add2 -> {
                if (findViewById<ImageView>(R.id.img_add2).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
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

            // Needs at least two entries, filled or placeholder, before slot 3 can be picked.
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

            // Needs at least three entries before slot 4 can be picked.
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

            // Needs at least four entries before slot 5 can be picked.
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

            // Needs at least five entries before slot 6 can be picked, so the insert in showImages
            // lands at the end or replaces index 5.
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

            // Basic-info submit. Living_in and Job_Title must be non-empty and are checked in that
            // order; an empty one shows its message and returns from onClick before any request.
            // The reply goes to the update_user_detail_api branch of parentApiCallback, which
            // stops the progress dialog started here.
            R.id.text_next1 ->
            {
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
                        // The progress dialog starts only after both checks pass, so an early
                        // return leaves no dialog running.
                        controller!!.pdStarts(context, "")
                        try {
                            val params = JSONObject()
                            params.put("session_id", controller!!.getStringSP("SESSION ID"))
                            params.put("college_name",findViewById<AppCompatEditText>(R.id.College_Name).text.toString())
                            params.put("company_name",findViewById<AppCompatEditText>(R.id.Company_Name).text.toString())
                            params.put("degree",findViewById<AppCompatEditText>(R.id.Degree).text.toString())
                            // If the user details reply left intrested_in null, org.json's put
                            // removes the key instead of sending a null value.
                            params.put("intrested_in",intrested_in)
                            params.put("job_title",findViewById<AppCompatEditText>(R.id.Job_Title).text.toString())
                            params.put("user_description",findViewById<EditText>(R.id.Tell_users_about_yourself).text.toString())
                            params.put("living_in",findViewById<EditText>(R.id.Living_in).text.toString())
                            // lat and lon are sent as empty strings here; only the survey submit
                            // sends coordinates.
                            params.put("lat","")
                            params.put("lon","")
                            params.put("new_images","")
                            params.put("prompts_absolute_deal","")
                            params.put("prompts_favorite_movie","")
                            params.put("prompts_favorite_superhero","")
                            params.put("prompts_happiest_when","")
                            // section_type names the section this body carries. The keys of the
                            // other sections are still present, as empty strings.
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

            // Survey submit, with no field checks. The survey fields come from the edit texts that
            // the user details reply or setDataFromHash filled. user_location is whatever
            // GeoLocation shows, whether typed or set by the location lookup.
            R.id.text_next2 ->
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
                            params.put("job_title", "")
                            // latitude and lognitude hold the last fix from locationCallback as
                            // decimal strings.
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
                        // finalHeight, unlike lat and lon, is never null. It holds the height
                        // loaded with the user details or the one chosen since.
                        params.put("survey_height", finalHeight)
                            params.put("survey_music_genre",findViewById<AppCompatEditText>(R.id.MusicGenre).text.toString())
                            params.put("survey_religion",findViewById<AppCompatEditText>(R.id.Religion).text.toString())
                            params.put("user_description", "")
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

            // Prompts submit. The four prompt answers are sent as typed, empty ones included, with
            // no checks.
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

            // Values submit. Each valuable_ key gets its label's text, which is either the server
            // value from the user details or the progress of a bar moved since then.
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

            // Assigning intent replaces the activity's own getIntent() value with the picker
            // intent before starting it. Any exception is printed and the tap does nothing more.
            // setDataFromHash shows a "degree" key from the shared map on the next resume.
            R.id.layoutDegree, R.id.Degree -> {
                try {
                    intent = Intent(context, DegreeOptionsActivity::class.java)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Upload-and-save. The chain it starts runs compressImage, then the IMAGE_ARRAY_AMAZON
            // replies in parentApiCallback, then callUpdateImage once every slot has been passed.
            R.id.text_save -> {
                    isClicked = true

                    // The snapshot counts placeholder slots, and compressImage skips any entry
                    // whose status is not "new". With [uploaded, new, dataEmpty] the size is 3:
                    // index 0 is skipped and index 1 is handed to DataMaker.
                    awsphotosize = imageArray.size
                    // Every save walks the slots from the first one.
                    awsphotoposition = 0
                    // Placeholders count toward the size, so a list holding only cleared slots
                    // still passes this check and ends in callUpdateImage.
                    if (imageArray.size != 0) {
                        controller!!.pdStarts(context, "")
                        
                        // Sends the image at awsphotoposition to compressImage while it is below
                        // the list size, and otherwise calls callUpdateImage. For example, with
                        // one entry or six, awsphotoposition is 0 and compressImage(0) runs.
                        if (awsphotoposition < awsphotosize)
                        {
                            Log.e("customizegallery", "compressPhotoImage: pos less than $awsphotoposition - $awsphotosize")
                            compressImage(awsphotoposition)
                        }
                        else
                        {
                            callUpdateImage()
                        }

                    } else {
                        controller!!.snackBarShow(findViewById<CoordinatorLayout>(R.id.coordinate_layout), "Please select atleast one image")
                    }

            }

            // Each option field opens OptionsActivity with its title and its own setpsCount: "0"
            // for height, "1" body type, "2" fitness, "3" diet, "4" religion and "5" music genre.
            // The values shown afterwards come from setDataFromHash on resume.
            R.id.layHeight, R.id.Height -> {
                val string = getString(R.string.height)
                callOptions(string,"0")
            }

            R.id.layFitness, R.id.Fitness -> {
                val string = getString(R.string.fitness)
                callOptions(string,"2")
            }

            R.id.layDiet, R.id.Diet -> {
                val string = getString(R.string.diet)
                callOptions(string,"3")

            }

            R.id.layReligion, R.id.Religion -> {
                val string = getString(R.string.religion)
                callOptions(string,"4")
            }

            R.id.layMusic, R.id.MusicGenre -> {
                val string = getString(R.string.music_genre)
                callOptions(string,"5")
            }

            R.id.layBodyType, R.id.BodyType -> {
                val string = getString(R.string.body_type)
                callOptions(string,"1")
            }


        }

    }

    /**
     * Results from the gallery picker and the camera come back here. Both lead to showImages with
     * a Uri to display and a file path for the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branches are tried in order. A result that carries data never reaches the second
        // branch, even if it was cancelled, and a cancelled result without data does nothing.
        when {
            data != null -> {
                when {
                    resultCode == Activity.RESULT_OK -> {
                        when (requestCode) {
                            PICK_IMAGE_REQUEST -> {
                                val picUri = data.data
                                Log.e("TAG", "picUri : $picUri")
                                // The content Uri is turned into a file path. That path becomes
                                // the slot's image_url and later the filePath given to the upload.
                                val currentPath = RealPathUtil.getFilePathForN(picUri, context)
                                Log.e("TAG", "currentPath : $currentPath")
                                showImages(picUri, currentPath)
                            }
                            CAMERA_REQUEST -> {
                                // The path is rebuilt from filenameAmazon in the same way
                                // dialogCallBack built the file. FileProvider turns it into a
                                // content Uri for setImageURI; the authority must match a
                                // FileProvider declared for the app, or getUriForFile throws.
                                val path =
                                        Environment.getExternalStorageDirectory().absolutePath + java.io.File.separator + filenameAmazon
                                val file = File(path)
                                val picUri = FileProvider.getUriForFile(
                                        context!!,
                                        getString(R.string.file_provider_authority), file
                                )
                                showImages(picUri, path)
                            }
                        }
                    }
                }
            }
            // The camera may return no data; the photo is read from the file it was told to write
            resultCode == Activity.RESULT_OK ->
                when (requestCode) {
                    // Same rebuild as the branch above, for a camera result that arrives without
                    // data.
                    CAMERA_REQUEST -> {
                        val path =
                                Environment.getExternalStorageDirectory().absolutePath + java.io.File.separator + filenameAmazon
                        val file = File(path)
                        val picUri = FileProvider.getUriForFile(
                                context!!, getString(R.string.file_provider_authority),
                                file
                        )
                        showImages(picUri, path)
                    }
                }
        }
    }

    /**
     * imageClicked must be "img1" to "img6". Any other value makes substring or toInt throw before
     * the list changes.
     */
    fun showImages(selectedURI: Uri, path: String) {
        // A refilled slot replaces its "dataEmpty" entry, so the slots after it keep their indexes.
        val slot = imageClicked.substring(3).toInt() - 1
        // Example: with three entries and "img2", index 1 is removed and the new entry is inserted
        // at 1, so the size stays 3. With one entry and "img2", nothing is removed and the entry
        // is appended at index 1.
        if (slot < imageArray.size) imageArray.removeAt(slot)
        // Each branch inserts at its fixed index with status "new" and an empty image_id. It shows
        // the picked image from the Uri and swaps the add icon for the remove icon.
        // thumbAMazonPath is not touched; a URL for this slot arrives only after the upload.
        when {
            imageClicked.equals("img1", false) -> {
                imageArray.add(0, hashMapOf("image_url" to path, "image_status" to "new", "image_id" to ""))
                (findViewById<View>(R.id.img1) as CircleImageView).setImageURI(selectedURI)
                (findViewById<View>(R.id.img_add1) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.img_remove1) as ImageView).visibility = View.VISIBLE
            }
            imageClicked.equals("img2", false) -> {
                imageArray.add(1, hashMapOf("image_url" to path, "image_status" to "new", "image_id" to ""))
                (findViewById<View>(R.id.img2) as CircleImageView).setImageURI(selectedURI)
                (findViewById<View>(R.id.img_add2) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.img_remove2) as ImageView).visibility = View.VISIBLE
            }
            imageClicked.equals("img3", false) -> {
                imageArray.add(2, hashMapOf("image_url" to path, "image_status" to "new", "image_id" to ""))
                (findViewById<View>(R.id.img3) as CircleImageView).setImageURI(selectedURI)
                (findViewById<View>(R.id.img_add3) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.img_remove3) as ImageView).visibility = View.VISIBLE
            }
            imageClicked.equals("img4", false) -> {
                imageArray.add(3, hashMapOf("image_url" to path, "image_status" to "new", "image_id" to ""))
                (findViewById<View>(R.id.img4) as CircleImageView).setImageURI(selectedURI)
                (findViewById<View>(R.id.img_add4) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.img_remove4) as ImageView).visibility = View.VISIBLE
            }
            imageClicked.equals("img5", false) -> {
                imageArray.add(4, hashMapOf("image_url" to path, "image_status" to "new", "image_id" to ""))
                (findViewById<View>(R.id.img5) as CircleImageView).setImageURI(selectedURI)
                (findViewById<View>(R.id.img_add5) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.img_remove5) as ImageView).visibility = View.VISIBLE
            }
            imageClicked.equals("img6", false) -> {
                imageArray.add(5, hashMapOf("image_url" to path, "image_status" to "new", "image_id" to ""))
                (findViewById<View>(R.id.img6) as CircleImageView).setImageURI(selectedURI)
                (findViewById<View>(R.id.img_add6) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.img_remove6) as ImageView).visibility = View.VISIBLE

            }
        }

    }

    /**
     * Second step of the location chain, asked after the coarse permission. Its answer leads
     * runtimePermissioncallBack to the GPS check.
     */
    private fun callRunTime() {
        checkPermissions(
                context, runtimePermissioncallBack, Manifest.permission.ACCESS_FINE_LOCATION,
                getString(R.string.location_access_fine_permission), 25
        )
    }

    /**
     * Third step of the image chain, after write storage. Its answer opens the attachment dialog.
     */
    private fun callCameraPermission() {
        checkPermissions(
                context, runtimePermissioncallBack, Manifest.permission.CAMERA,
                getString(R.string.allow_access_camera), 30
        )
    }

    /**
     * Second step of the image chain, after read storage. Its answer leads to
     * callCameraPermission.
     */
    private fun callAccessPermission() {
        checkPermissions(
                context, runtimePermissioncallBack,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.write_external_storage), 32
        )
    }

    /**
     * Opens the option picker for one survey field, passing its title as actionType and its step
     * value as setpsCount. Like the degree branch, it assigns the activity's intent property;
     * failures are printed and otherwise ignored.
     */
    private fun callOptions(actionType: String, setpsCount: String) {
        try {
            intent = Intent(context, OptionsActivity::class.java)
            intent.putExtra("actionType", actionType)
            intent.putExtra("setpsCount", setpsCount)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the profile that fills the screen. The body is a HashMap rather than JSON, and it
     * sends the user's own id as OTHER_USER_ID. The reply goes to the call_user_detail_api branch.
     * It is called again after an image update that leaves uploaded photos without server ids.
     */
    private fun GetUserDetails() {
        if ((controller!!.isNetWorkStatusAvailable(context))) {
            val obj = HashMap<String, String>()
            obj["SESSION_ID"] = controller!!.getStringSP("SESSION ID")
            obj["OTHER_USER_ID"] = controller!!.getStringSP("USER ID")
            controller!!.ApiStartcall(context, context!!.getString(R.string.call_user_detail_api), parentApiCallback, obj)
            // The log line filters out SESSION_ID, so the session value is not written to the log.
            Log.e("TAG", "GetUserDetails  :" + obj.filterKeys { it != "SESSION_ID" })
        } else {
            controller!!.snackBarShow((this.findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout),
                    getString(R.string.enable_internet))

        }
    }

    /**
     * Sends an uploaded photo's id and the session id for deletion. The slot to clear is not sent;
     * it is read from selectedPos when the reply arrives.
     */
    private fun DeleteImageFromServer(image_id: String) {
        if ((controller!!.isNetWorkStatusAvailable(context))) {
            // The progress dialog stays up until the reply; every delete_image_api branch stops
            // it.
            controller!!.pdStarts(context, "")
            val jsonObject = JSONObject()
            jsonObject.put("session_id", controller!!.getStringSP("SESSION ID"))
            jsonObject.put("image_id", image_id)
            controller!!.ApiStartcall(context, context!!.getString(R.string.delete_image_api), parentApiCallback, jsonObject)
            Log.e("TAG", "GetUserDetails  :image_id=$image_id")
        } else {
            controller!!.snackBarShow((this.findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout),
                    getString(R.string.enable_internet))

        }
    }

    /**
     * Runs after onCreate and after each return from a picker, so setDataFromHash shows any values
     * put into the shared map while the picker was open.
     */
    override fun onResume() {
        super.onResume()
        isClicked = false
        setDataFromHash()
    }

    /**
     * Fills GeoLocation from coordinates. The geocoder's first match gives "city,state" with
     * missing parts left out, so a locality "X" with no admin area gives "X". Any exception in the
     * lookup, including an empty result list at addresses[0], falls back to the city name from
     * UpdateAddressFromLatLng.
     */
    private fun updateMapAndAddress(latitude: Double, longitude: Double) {
        var address: String?

        val geocoder = Geocoder(this@EditProfileActivity, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            val cityName = addresses[0].locality
            val stateName = addresses[0].adminArea

            // address only feeds the log lines. The field gets the joined city and state.
            address = "$cityName"
            Log.e("stateName", stateName)

            (findViewById<EditText>(R.id.GeoLocation)).setText(listOfNotNull(cityName, stateName).joinToString(","))
            Log.e("TAG", "address : $address")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // The fallback writes the city name alone into the field, with no state part.
            address = UpdateAddressFromLatLng.getLocationCityName(this@EditProfileActivity, latitude, longitude)
            (findViewById<View>(R.id.GeoLocation) as EditText).setText(address)
            Log.e("TAG", "address : $address")
        }
    }

    /**
     * Copies each key present in the shared options map into its field. Absent keys leave the
     * field as the user details reply set it. It runs on every resume, so a picked value overrides
     * the server value shown.
     */
    private fun setDataFromHash() {
        Log.e("TAG", "Hashmap : " + HashMapConstants.AllOptionsHashMap)

        if (HashMapConstants.AllOptionsHashMap.containsKey("survey_height")) {

            // finalHeight takes the raw value before parsing, and the value must parse as a number
            // or toFloat throws. Example: "70" gives 70 / 12 = 5 feet and 70 % 12 = 10 inches,
            // shown as 5'10' with one closing quote, while the user details reply shows 5'10''.
            finalHeight = HashMapConstants.AllOptionsHashMap["survey_height"].toString()
            val height = (HashMapConstants.AllOptionsHashMap["survey_height"]!!).toFloat()
            val finalFeet = (height / 12).toInt()
            val finalInches = (height % 12).toInt()

            (findViewById<View>(R.id.Height) as AppCompatEditText).setText("$finalFeet\'$finalInches\'")
        }
        if (HashMapConstants.AllOptionsHashMap.containsKey("survey_body_type")) {
            (findViewById<View>(R.id.BodyType) as AppCompatEditText).setText(HashMapConstants.AllOptionsHashMap["survey_body_type"].toString())
        }
        if (HashMapConstants.AllOptionsHashMap.containsKey("survey_fitness")) {
            (findViewById<View>(R.id.Fitness) as AppCompatEditText).setText(HashMapConstants.AllOptionsHashMap["survey_fitness"].toString())
        }
        if (HashMapConstants.AllOptionsHashMap.containsKey("survey_diet")) {
            (findViewById<View>(R.id.Diet) as AppCompatEditText).setText(HashMapConstants.AllOptionsHashMap["survey_diet"].toString())
        }
        if (HashMapConstants.AllOptionsHashMap.containsKey("survey_religion")) {
            (findViewById<View>(R.id.Religion) as AppCompatEditText).setText(HashMapConstants.AllOptionsHashMap["survey_religion"].toString())
        }
        if (HashMapConstants.AllOptionsHashMap.containsKey("survey_music_genre")) {
            (findViewById<View>(R.id.MusicGenre) as AppCompatEditText).setText(HashMapConstants.AllOptionsHashMap["survey_music_genre"].toString())

        }
        // A "degree" key fills the Degree field the same way as the survey keys.
        if (HashMapConstants.AllOptionsHashMap.containsKey("degree")) {
            (findViewById<View>(R.id.Degree) as AppCompatEditText).setText(HashMapConstants.AllOptionsHashMap["degree"].toString())
        }
    }


    /**
     * Sends the image section: every other key is blank, section_type is IMAGE_SECTION and
     * new_images is built from thumbAMazonPath. The progress dialog from the save is stopped
     * before the request goes out, and the reply goes to the update_user_detail_api branch.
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
            // Example: ["u1", "dataEmpty", "u3"] gives "u1,u3". A comma is added only before the
            // second and later kept entries, so there is no leading or trailing comma, and a list
            // with no kept entries sends an empty value.
            var i = 0
            val len = thumbAMazonPath.size
            while (i < len) {
                    if (thumbAMazonPath[i] != "dataEmpty") {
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


            controller!!.pdStop()
            controller!!.ApiStartcall(
                context,
                context!!.getString(R.string.update_user_detail_api),
                parentApiCallback,
                jsonObject
            )
        }catch (e:Exception){
            // If building the body fails, the progress dialog is stopped and nothing is sent.
            e.printStackTrace()
            controller!!.pdStop()
        }

    }


    /**
     * Requires position to be below imageArray.size. Only a "new" entry is uploaded: it gets a
     * fresh upload name, its image_url goes as filePath, and DataMaker reports back to
     * parentApiCallback under IMAGE_ARRAY_AMAZON, given the list size and this position. Any other
     * entry is skipped.
     */
    fun compressImage(position: Int) {
        if (imageArray[position]["image_status"].toString() == "new") {
            fileNameAmazonPassImage = "35_" + System.currentTimeMillis()
            val map = HashMap<String, String>()
            map["fileName"] = fileNameAmazonPassImage
            map["filePath"] = imageArray[position]["image_url"].toString()
            controller!!.DataMaker(
                context,
                "IMAGE_ARRAY_AMAZON",
                parentApiCallback,
                map,
                imageArray.size,
                position
            )
        } else {
            // A skip moves on like a finished upload: to the next index if one is left below the
            // snapshot size, otherwise to the update request. The recursion goes at most once per
            // remaining entry.
            if (awsphotoposition < awsphotosize - 1) {
                awsphotoposition++
                Log.e(
                    "customizegallery",
                    "compressPhotoImage: pos less than $awsphotoposition - $awsphotosize"
                )
                compressImage(awsphotoposition)
            } else {
                callUpdateImage()
            }
        }
    }


    /**
     * Stops the progress dialog and offers the unable_to_upload_image dialog. dialogCallBack
     * matches that same string to retry the upload.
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

    /**
     * objects[0] names the request and objects[1] its outcome. For every request, "status_error"
     * and "Api_Error" show a general message, "message_error" shows the server's text from
     * objects[2], and any other outcome counts as success. Every branch stops the progress dialog
     * except upload success, which keeps it running for the next upload.
     */
    private val parentApiCallback: ParentApiCallback = object : ParentApiCallback {
        override fun Data_call_back(objects: Array<Any>) {
            val APIname = objects[0] as String
            val MSG = objects[1] as String
            // On an update error the image lists are left as they are, so uploaded entries keep
            // their empty ids until a later successful reply.
            if (APIname == context!!.getString(R.string.update_user_detail_api)) {
                if (MSG == "status_error") {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        context!!.getString(R.string.oops_error_occur)
                    )
                } else if (MSG == "Api_Error") {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        context!!.getString(R.string.oops_error_occur)
                    )
                } else if (MSG == "message_error") {
                    controller!!.pdStop()
                    val msg = objects[2] as String
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        msg
                    )
                } else {
                    // On success, objects[2] holds the server's message text, shown as it is.
                    controller!!.pdStop()
                    val msg = objects[2] as String
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        msg
                    )
                    // Photos uploaded by this save get their server ids only in the user details,
                    // so those are read again before such a photo can be removed.
                    if (imageArray.any { it["image_status"] == "uploaded" && it["image_id"] == "" }) GetUserDetails()
                }
            } else if (APIname == context!!.getString(R.string.delete_image_api)) {
                // On a delete error the slot and both lists stay as they were, so the photo
                // remains shown and can be removed again.
                if (MSG == "status_error") {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        context!!.getString(R.string.oops_error_occur)
                    )
                } else if (MSG == "Api_Error") {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        context!!.getString(R.string.oops_error_occur)
                    )
                } else if (MSG == "message_error") {
                    controller!!.pdStop()
                    val s2 = objects[2] as String
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        s2
                    )
                } else {
                    // Clears slot selectedPos in both lists and shows the add icon and the default
                    // avatar. thumbAMazonPath needs an entry at that index; slots loaded from the
                    // user details or filled by an upload have one.
                    controller!!.pdStop()
                    if (selectedPos == 0) {
                        findViewById<View>(R.id.img_add1).visibility = View.VISIBLE
                        findViewById<View>(R.id.img_remove1).visibility = View.GONE
                        (findViewById<View>(R.id.img1) as CircleImageView).setImageDrawable(
                            context!!.resources.getDrawable(
                                R.drawable.user_image_avatar
                            )
                        )
                        val imagedatahashmap = HashMap<String, String>()
                        imagedatahashmap["image_url"] = "dataEmpty"
                        imagedatahashmap["image_status"] = "dataEmpty"
                        imagedatahashmap["image_id"] = "dataEmpty"
                        imageArray.set(0, imagedatahashmap)
                        thumbAMazonPath.set(0, "dataEmpty")
                    } else if (selectedPos == 1) {
                        findViewById<View>(R.id.img_add2).visibility = View.VISIBLE
                        findViewById<View>(R.id.img_remove2).visibility = View.GONE
                        (findViewById<View>(R.id.img2) as CircleImageView).setImageDrawable(
                            context!!.resources.getDrawable(
                                R.drawable.user_image_avatar
                            )
                        )
                        val imagedatahashmap = HashMap<String, String>()
                        imagedatahashmap["image_url"] = "dataEmpty"
                        imagedatahashmap["image_status"] = "dataEmpty"
                        imagedatahashmap["image_id"] = "dataEmpty"
                        imageArray[1] = imagedatahashmap
                        thumbAMazonPath[1] = "dataEmpty"
                    } else if (selectedPos == 2) {
                        findViewById<View>(R.id.img_add3).visibility = View.VISIBLE
                        findViewById<View>(R.id.img_remove3).visibility = View.GONE
                        (findViewById<View>(R.id.img3) as CircleImageView).setImageDrawable(
                            context!!.resources.getDrawable(
                                R.drawable.user_image_avatar
                            )
                        )
                        val imagedatahashmap = HashMap<String, String>()
                        imagedatahashmap["image_url"] = "dataEmpty"
                        imagedatahashmap["image_status"] = "dataEmpty"
                        imagedatahashmap["image_id"] = "dataEmpty"
                        imageArray[2] = imagedatahashmap
                        thumbAMazonPath[2] = "dataEmpty"
                    } else if (selectedPos == 3) {
                        findViewById<View>(R.id.img_add4).visibility = View.VISIBLE
                        findViewById<View>(R.id.img_remove4).visibility = View.GONE
                        (findViewById<View>(R.id.img4) as CircleImageView).setImageDrawable(
                            context!!.resources.getDrawable(
                                R.drawable.user_image_avatar
                            )
                        )
                        val imagedatahashmap1 = HashMap<String, String>()
                        imagedatahashmap1["image_url"] = "dataEmpty"
                        imagedatahashmap1["image_status"] = "dataEmpty"
                        imagedatahashmap1["image_id"] = "dataEmpty"
                        imageArray[3] = imagedatahashmap1
                        thumbAMazonPath[3] = "dataEmpty"
                    } else if (selectedPos == 4) {
                        findViewById<View>(R.id.img_add5).visibility = View.VISIBLE
                        findViewById<View>(R.id.img_remove5).visibility = View.GONE
                        (findViewById<View>(R.id.img5) as CircleImageView).setImageDrawable(
                            context!!.resources.getDrawable(
                                R.drawable.user_image_avatar
                            )
                        )
                        val imagedatahashmap1 = HashMap<String, String>()
                        imagedatahashmap1["image_url"] = "dataEmpty"
                        imagedatahashmap1["image_status"] = "dataEmpty"
                        imagedatahashmap1["image_id"] = "dataEmpty"
                        imageArray[4] = imagedatahashmap1
                        thumbAMazonPath[4] = "dataEmpty"
                    } else if (selectedPos == 5) {
                        findViewById<View>(R.id.img_add6).visibility = View.VISIBLE
                        findViewById<View>(R.id.img_remove6).visibility = View.GONE
                        (findViewById<View>(R.id.img6) as CircleImageView).setImageDrawable(
                            context!!.resources.getDrawable(
                                R.drawable.user_image_avatar
                            )
                        )
                        val imagedatahashmap1 = HashMap<String, String>()
                        imagedatahashmap1["image_url"] = "dataEmpty"
                        imagedatahashmap1["image_status"] = "dataEmpty"
                        imagedatahashmap1["image_id"] = "dataEmpty"
                        imageArray[5] = imagedatahashmap1
                        thumbAMazonPath[5] = "dataEmpty"
                    }
                }
            } else if (APIname == context!!.getString(R.string.call_user_detail_api)) {
                // On a details error the fields and image slots stay as they were.
                if (MSG == "status_error") {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        context!!.getString(R.string.oops_error_occur)
                    )
                } else if (MSG == "Api_Error") {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        context!!.getString(R.string.oops_error_occur)
                    )
                } else if (MSG == "message_error") {
                    controller!!.pdStop()
                    val msg = objects[2] as String
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        msg
                    )
                } else {
                    // Fills every section from the data object in objects[2]. The interest match
                    // is case-sensitive, so a value other than exactly "man", "woman" or "both"
                    // highlights no button but is still sent by the basic-info submit.
                    controller!!.pdStop()
                    val userData = objects[2] as GetUserDetailsResponse.Data
                    findViewById<AppCompatEditText>(R.id.College_Name).setText(userData.collegeName)
                    findViewById<AppCompatEditText>(R.id.Company_Name).setText(userData.companyName)
                    findViewById<AppCompatEditText>(R.id.Degree).setText(userData.degree)
                    findViewById<EditText>(R.id.Tell_users_about_yourself).setText(userData.userDescription)
                    findViewById<EditText>(R.id.Living_in).setText(userData.livingIn)
                    findViewById<AppCompatEditText>(R.id.Job_Title).setText(userData.jobTitle)
                    intrested_in = userData.intrestedIn
                    if (intrested_in.equals("man", ignoreCase = false)) {
                        findViewById<TextView>(R.id.text_both).setBackgroundResource(R.drawable.rounded_edit_blank)
                        findViewById<TextView>(R.id.text_both).setTextColor(
                            context!!.resources.getColor(
                                R.color.text_color
                            )
                        )
                        findViewById<TextView>(R.id.text_woman).setBackgroundResource(R.drawable.rounded_edit_blank)
                        findViewById<TextView>(R.id.text_woman).setTextColor(
                            context!!.resources.getColor(
                                R.color.text_color
                            )
                        )
                        findViewById<TextView>(R.id.text_man).setBackgroundResource(R.drawable.rounded_edit_fill)
                        findViewById<TextView>(R.id.text_man).setTextColor(
                            context!!.resources.getColor(
                                R.color.white_color
                            )
                        )
                    } else if (intrested_in.equals("woman", ignoreCase = false)) {
                        findViewById<TextView>(R.id.text_man).setBackgroundResource(R.drawable.rounded_edit_blank)
                        findViewById<TextView>(R.id.text_man).setTextColor(
                            context!!.resources.getColor(
                                R.color.text_color
                            )
                        )
                        findViewById<TextView>(R.id.text_both).setBackgroundResource(R.drawable.rounded_edit_blank)
                        findViewById<TextView>(R.id.text_both).setTextColor(
                            context!!.resources.getColor(
                                R.color.text_color
                            )
                        )
                        findViewById<TextView>(R.id.text_woman).setBackgroundResource(R.drawable.rounded_edit_fill)
                        findViewById<TextView>(R.id.text_woman).setTextColor(
                            context!!.resources.getColor(
                                R.color.white_color
                            )
                        )
                    } else if (intrested_in.equals("both", ignoreCase = false)) {
                        findViewById<TextView>(R.id.text_woman).setBackgroundResource(R.drawable.rounded_edit_blank)
                        findViewById<TextView>(R.id.text_woman).setTextColor(
                            context!!.resources.getColor(
                                R.color.text_color
                            )
                        )
                        findViewById<TextView>(R.id.text_man).setBackgroundResource(R.drawable.rounded_edit_blank)
                        findViewById<TextView>(R.id.text_man).setTextColor(
                            context!!.resources.getColor(
                                R.color.text_color
                            )
                        )
                        findViewById<TextView>(R.id.text_both).setBackgroundResource(R.drawable.rounded_edit_fill)
                        findViewById<TextView>(R.id.text_both).setTextColor(
                            context!!.resources.getColor(
                                R.color.white_color
                            )
                        )
                    }
                    findViewById<AppCompatEditText>(R.id.BodyType).setText(userData.surveyBodyType)
                    findViewById<AppCompatEditText>(R.id.Diet).setText(userData.surveyDiet)
                    findViewById<AppCompatEditText>(R.id.Fitness).setText(userData.surveyFitness)
                    findViewById<AppCompatEditText>(R.id.Fitness).setText(userData.surveyFitness)
                    finalHeight = userData.surveyHeight
                    // The server sends height as a count of inches. Feet and inches are both
                    // truncated to whole numbers, so 70 shows as 5'10'' (70 / 12 = 5.83, 70 % 12 =
                    // 10). A height not given yet (empty) shows as 0'0''.
                    val inches = finalHeight.toFloatOrNull() ?: 0f
                    val feet = inches / 12
                    findViewById<AppCompatEditText>(R.id.Height).setText(
                        feet.toInt().toString() + "'" + (inches % 12).toInt() + "''"
                    )
                    findViewById<AppCompatEditText>(R.id.MusicGenre).setText(userData.surveyMusicGenre)
                    findViewById<AppCompatEditText>(R.id.Religion).setText(userData.surveyReligion)
                    findViewById<EditText>(R.id.GeoLocation).setText(userData.userLocation)
                    findViewById<AppCompatEditText>(R.id.absolute_deal_breakers).setText(userData.promptsAbsoluteDeal)
                    findViewById<AppCompatEditText>(R.id.favorite_movie).setText(userData.promptsFavoriteMovie)
                    findViewById<AppCompatEditText>(R.id.fictional_character).setText(userData.promptsFavoriteSuperhero)
                    findViewById<AppCompatEditText>(R.id.im_happiest_when).setText(userData.promptsHappiestWhen)
                    (findViewById<View>(R.id.seekBarActsValue) as TextView).text =
                        userData.valuableActsReciprocation
                    (findViewById<View>(R.id.seekBarBeingValue) as TextView).text =
                        userData.valuableBeingPampered
                    (findViewById<View>(R.id.seekBarChivalryValue) as TextView).text =
                        userData.valuableChivalry
                    (findViewById<View>(R.id.seekBarFamilyValue) as TextView).text =
                        userData.valuableFamily
                    (findViewById<View>(R.id.seekBarLoyaltyValue) as TextView).text =
                        userData.valuableLoyalty
                    (findViewById<View>(R.id.seekBarSaveValue) as TextView).text =
                        userData.valuableSavingMoney
                    (findViewById<View>(R.id.seekBarSexValue) as TextView).text =
                        userData.valuableSexIntimacy
                    (findViewById<View>(R.id.seekBarSpendingValue) as TextView).text =
                        userData.valuableSpendingQualityTime
                    (findViewById<View>(R.id.seekBarWildValue) as TextView).text =
                        userData.valuableWildnightsFastcars
                    (findViewById<View>(R.id.seekBarWordsValue) as TextView).text =
                        userData.valuableWordsConfidenceSecurity
                    (findViewById<View>(R.id.seekBarWorkValue) as TextView).text =
                        userData.valuableWorkethicDrive
                    (findViewById<View>(R.id.seekBarActs) as SeekBar).progress =
                        userData.valuableActsReciprocation.toString().toInt()
                    (findViewById<View>(R.id.seekBarBeing) as SeekBar).progress =
                        userData.valuableBeingPampered.toString().toInt()
                    (findViewById<View>(R.id.seekBarChivalry) as SeekBar).progress =
                        userData.valuableChivalry.toString().toInt()
                    (findViewById<View>(R.id.seekBarFamily) as SeekBar).progress =
                        userData.valuableFamily.toString().toInt()
                    (findViewById<View>(R.id.seekBarLoyalty) as SeekBar).progress =
                        userData.valuableLoyalty.toString().toInt()
                    (findViewById<View>(R.id.seekBarSave) as SeekBar).progress =
                        userData.valuableSavingMoney.toString().toInt()
                    (findViewById<View>(R.id.seekBarSex) as SeekBar).progress =
                        userData.valuableSexIntimacy.toString().toInt()
                    (findViewById<View>(R.id.seekBarSpending) as SeekBar).progress =
                        userData.valuableSpendingQualityTime.toString().toInt()
                    (findViewById<View>(R.id.seekBarWild) as SeekBar).progress =
                        userData.valuableWildnightsFastcars.toString().toInt()
                    (findViewById<View>(R.id.seekBarWords) as SeekBar).progress =
                        userData.valuableWordsConfidenceSecurity.toString().toInt()
                    (findViewById<View>(R.id.seekBarWork) as SeekBar).progress =
                        userData.valuableWorkethicDrive.toString().toInt()
                    // allImages holds records separated by "||^||", each record being "id|^|url";
                    // Kotlin's split with String delimiters matches them literally. Example:
                    // "7|^|a.jpg||^||9|^|b.jpg" gives id 7 with a.jpg in slot 1 and id 9 with
                    // b.jpg in slot 2. An empty string gives one empty record whose missing url
                    // index throws, and the catch leaves the slots unchanged.
                    val allImagesDataTemp = userData.allImages as String
                    try {
                        val allImagesDataArrayFirst =
                            allImagesDataTemp.split("||^||")
                        Log.e("TAG", "allImagesDataArrayFirst : $allImagesDataArrayFirst")
                        if (allImagesDataArrayFirst.size != 0) {
                            for (j1 in allImagesDataArrayFirst.indices) {
                                Log.e(
                                    "TAG",
                                    "allImagesDataArrayData : " + allImagesDataArrayFirst[j1]
                                )
                                val imagedatahashmap = HashMap<String, String>()
                                val splittedImageData1 =
                                    allImagesDataArrayFirst[j1].split("|^|")
                                        .toTypedArray()
                                Log.e("TAG", "allImagesDataArrayIDs : " + splittedImageData1[0])
                                Log.e("TAG", "allImagesDataArrayPAth : " + splittedImageData1[1])
                                imagedatahashmap["image_url"] = splittedImageData1[1]
                                imagedatahashmap["image_id"] = splittedImageData1[0]
                                imagedatahashmap["image_status"] = "uploaded"
                                // On a reload, a photo already in a slot only takes its server id.
                                val shownAt = thumbAMazonPath.indexOf(splittedImageData1[1])
                                if (shownAt >= 0) { imageArray[shownAt]["image_id"] = splittedImageData1[0]; continue }
                                // Record j1 goes to index j1, which is slot j1+1; records past the
                                // sixth are not added. The inserts need each list to hold at least
                                // j1 entries, which is the case on a first load, where both lists
                                // start empty and fill in order. Otherwise add throws and the
                                // catch drops the remaining records.
                                if (j1 == 0) {
                                    imageArray.add(0, imagedatahashmap)
                                    thumbAMazonPath.add(0, splittedImageData1[1])
                                    findViewById<View>(R.id.img_add1).visibility = View.GONE
                                    findViewById<View>(R.id.img_remove1).visibility = View.VISIBLE
                                    // Glide loads the server URL, circle-cropped, into the slot's
                                    // image view.
                                    Glide.with(context!!)
                                        .load(splittedImageData1[1])
                                        .apply(RequestOptions.circleCropTransform().circleCrop())
                                        .into(
                                            findViewById<View>(R.id.img1) as CircleImageView
                                        )
                                } else if (j1 == 1) {
                                    imageArray.add(1, imagedatahashmap)
                                    thumbAMazonPath.add(1, splittedImageData1[1])
                                    findViewById<View>(R.id.img_add2).visibility = View.GONE
                                    findViewById<View>(R.id.img_remove2).visibility = View.VISIBLE
                                    Glide.with(context!!)
                                        .load(splittedImageData1[1])
                                        .apply(RequestOptions.circleCropTransform().circleCrop())
                                        .into(
                                            findViewById<View>(R.id.img2) as CircleImageView
                                        )
                                } else if (j1 == 2) {
                                    imageArray.add(2, imagedatahashmap)
                                    thumbAMazonPath.add(2, splittedImageData1[1])
                                    findViewById<View>(R.id.img_add3).visibility = View.GONE
                                    findViewById<View>(R.id.img_remove3).visibility = View.VISIBLE
                                    Glide.with(context!!)
                                        .load(splittedImageData1[1])
                                        .apply(RequestOptions.circleCropTransform().circleCrop())
                                        .into(
                                            findViewById<View>(R.id.img3) as CircleImageView
                                        )
                                } else if (j1 == 3) {
                                    imageArray.add(3, imagedatahashmap)
                                    thumbAMazonPath.add(3, splittedImageData1[1])
                                    findViewById<View>(R.id.img_add4).visibility = View.GONE
                                    findViewById<View>(R.id.img_remove4).visibility = View.VISIBLE
                                    Glide.with(context!!)
                                        .load(splittedImageData1[1])
                                        .apply(RequestOptions.circleCropTransform().circleCrop())
                                        .into(
                                            findViewById<View>(R.id.img4) as CircleImageView
                                        )
                                } else if (j1 == 4) {
                                    imageArray.add(4, imagedatahashmap)
                                    thumbAMazonPath.add(4, splittedImageData1[1])
                                    findViewById<View>(R.id.img_add5).visibility = View.GONE
                                    findViewById<View>(R.id.img_remove5).visibility = View.VISIBLE
                                    Glide.with(context!!)
                                        .load(splittedImageData1[1])
                                        .apply(RequestOptions.circleCropTransform().circleCrop())
                                        .into(
                                            findViewById<View>(R.id.img5) as CircleImageView
                                        )
                                } else if (j1 == 5) {
                                    imageArray.add(5, imagedatahashmap)
                                    thumbAMazonPath.add(5, splittedImageData1[1])
                                    findViewById<View>(R.id.img_add6).visibility = View.GONE
                                    findViewById<View>(R.id.img_remove6).visibility = View.VISIBLE
                                    Glide.with(context!!)
                                        .load(splittedImageData1[1])
                                        .apply(RequestOptions.circleCropTransform().circleCrop())
                                        .into(
                                            findViewById<View>(R.id.img6) as CircleImageView
                                        )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (APIname == "IMAGE_ARRAY_AMAZON") {
                if (MSG == getString(R.string.error_Http_not_found)) {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        getString(R.string.server_error)
                    )
                    awsphotoposition--
                    call_uploading_failed_dialog()
                } else if (MSG == getString(R.string.error_Http_internal)) {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        getString(R.string.server_error)
                    )
                    awsphotoposition--
                    call_uploading_failed_dialog()
                } else if (MSG == getString(R.string.error_Http_other)) {
                    // Same handling as the not-found case, for the other HTTP error outcome.
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        getString(R.string.server_error)
                    )
                    awsphotoposition--
                    call_uploading_failed_dialog()
                } else if (MSG == getString(R.string.error)) {
                    // The plain error outcome shows internet_error rather than server_error; the
                    // position still steps back for the retry.
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        getString(R.string.internet_error)
                    )
                    awsphotoposition--
                    call_uploading_failed_dialog()
                } else {
                    // On success, MSG carries the uploaded URL, and objects[2] and objects[3] give
                    // the size and position that the chain continues from.
                    awsphotosize = objects[2] as Int
                    awsphotoposition = objects[3] as Int
                    Log.e(
                        "customizegallery",
                        "IMAGE_ARRAY_AMAZON- $awsphotosize - $awsphotoposition"
                    )
                    // The returned URL replaces the entry at the current index. Slots before it
                    // that never held a URL are padded with "dataEmpty" first.
                    while (thumbAMazonPath.size <= awsphotoposition) thumbAMazonPath.add("dataEmpty")
                    thumbAMazonPath.set(
                        awsphotoposition,
                        MSG
                    )
                    // The entry becomes "uploaded" with its image_id still empty. After the update
                    // succeeds, that pair makes the update branch call GetUserDetails, and the
                    // reload fills in the id by matching this URL in thumbAMazonPath.
                    imageArray[awsphotoposition]["image_status"] = "uploaded"
                    Log.e(
                        "customizegallery",
                        "amazonpathlink- " + thumbAMazonPath.toString()
                    )
                    Log.e("customizegallery", "awsphotoposition- $awsphotoposition")
                    Log.e("customizegallery", "awsphotosize- $awsphotosize")
                    // Example: with size 2, position 0 moves on to compressImage(1). At position
                    // 1, 1 < 1 fails and callUpdateImage sends the URLs.
                    if (awsphotoposition < awsphotosize - 1) {
                        awsphotoposition += 1
                        Log.e(
                            "customizegallery",
                            "compressPhotoImage: pos less than $awsphotoposition - $awsphotosize"
                        )
                        compressImage(awsphotoposition)
                    } else {
                        callUpdateImage()
                    }
                }
            }
        }
    }

    /**
     * One callback serves the attachment dialog, the GPS alert and the upload failure dialog.
     * objects[0] is the chosen text, compared with cancelTxt, gallery, camera and
     * unable_to_upload_image; any other text is only logged.
     */
    private var dialogCallBack: DialogCallBack = object : DialogCallBack {
        override fun dialogDataCallback(objects: Array<Any>) {
            val MSG = objects[0] as String
            isClicked = false
            Log.e("TAG", "dialog callback : $MSG")
            // Cancel only stops the progress dialog. No pick starts, and imageClicked keeps its
            // value.
            if (MSG == context!!.getString(R.string.cancelTxt)) {
                controller!!.pdStop()
            } else if (MSG == getString(R.string.gallery)) {
                val choosePhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                // The gallery result returns with PICK_IMAGE_REQUEST and a content Uri in its
                // data.
                startActivityForResult(choosePhoto, PICK_IMAGE_REQUEST)
            } else if (MSG == getString(R.string.camera)) {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The current time gives each capture its own file name, and onActivityResult
                // rebuilds the same path from this field.
                filenameAmazon = "45_" + System.currentTimeMillis() + "temp.jpg"
                fileCameraUri = File(
                    Environment.getExternalStorageDirectory().absolutePath,
                    filenameAmazon
                )
                if (fileCameraUri!!.exists()) {
                    fileCameraUri!!.delete()
                }
                val photoURI: Uri = FileProvider.getUriForFile(
                    context!!,
                    getString(R.string.file_provider_authority),
                    fileCameraUri!!
                )
                Log.e("TAG", "photoURI : $photoURI")
                // EXTRA_OUTPUT makes the camera write the full image to this Uri, which is why the
                // result may come back without data.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(cameraIntent, CAMERA_REQUEST)
            } else if (MSG == getString(R.string.unable_to_upload_image)) {
                // A retry checks the network first. Without a network the message is shown and the
                // upload does not resume.
                if (controller!!.isNetWorkStatusAvailable(context)) {
                    controller!!.pdStarts(context, "")
                    Log.e("UploadImage", "network : true")
                    // The retry takes the current list size as the new snapshot and steps forward
                    // past the decrement made on failure, resuming at the slot that failed.
                    awsphotosize = imageArray.size
                    awsphotoposition += 1
                    compressImage(awsphotoposition)
                } else {
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        getString(R.string.enable_internet)
                    )
                    Log.e("UploadImage", "network : false")
                }
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, hence the this@EditProfileActivity
     * qualifier. The stored strings are what the survey submit sends as lat and lon.
     */
    private var locationCallback: LocationCallback = object : LocationCallback {
        override fun getLocation(latitude: Double, lognitude: Double) {
            this@EditProfileActivity.latitude = latitude.toString()
            this@EditProfileActivity.lognitude = lognitude.toString()
            updateMapAndAddress(latitude, lognitude)
        }
    }

    /**  runtime permission callBack **/
    private val runtimePermissioncallBack: RunTimePermissionCallBack =
        object : RunTimePermissionCallBack {
            // objects[0] is compared with the message strings given to checkPermissions, which
            // tell which request has answered. The image chain runs read storage, write storage,
            // camera, then the attachment dialog. The location chain runs coarse, fine, then the
            // GPS and network checks before callLocation.
            override fun GetPermissionResult(objects: Array<Any>) {
                val result = objects[0] as String
                Log.e("allow_phone_state", "result: $result")
                // The coarse answer leads to the fine request, not yet to the lookup.
                if (result == getString(R.string.location_permission)) {
                    callRunTime()
                } else if (result == getString(R.string.location_access_fine_permission)) {
                    // With GPS off, the custom_alert_dialog is shown through dialogCallBack. With
                    // GPS on but no network, only a message appears and no location is requested.
                    if (controller!!.isGPSEnable(context)) {
                        /** check network status **/
                        if (controller!!.isNetWorkStatusAvailable(context)) {
                            callLocation(locationCallback)
                        } else {
                            controller!!.pdStop()
                            controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                getString(R.string.enable_internet)
                            )
                        }
                    } else {
                        controller!!.pdStop()
                        controller!!.dialogCustomShow(
                            context,
                            R.layout.centarlized_dialogboxlayout,
                            getString(R.string.custom_alert_dialog),
                            dialogCallBack
                        )
                    }
                } else if (result == getString(R.string.allow_access_storage)) {
                    // The read-storage answer leads to the write-storage request.
                    callAccessPermission()
                } else if (result == getString(R.string.write_external_storage)) {
                    // The write-storage answer leads to the camera request.
                    callCameraPermission()
                } else if (result == getString(R.string.allow_access_camera)) {
                    // The spread passes the four values to dialogCustomShow as separate arguments.
                    // dialogCallBack handles this dialog's gallery and camera choices.
                    controller!!.dialogCustomShow(
                        *arrayOf<Any?>(
                            context,
                            R.layout.attchement_dialog,
                            context!!.getString(R.string.attchment_dialog_box),
                            dialogCallBack
                        )
                    )
                }
            }
        }

}

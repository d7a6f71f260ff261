package com.jaldenex

import DataResponse.GetUserDetailsResponse
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import callBacks.DialogCallBack
import callBacks.LocationCallback
import callBacks.ParentApiCallback
import callBacks.RunTimePermissionCallBack
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import valreVik.Controller
import de.hdodenhof.circleimageview.CircleImageView
import dalroRel.BaseActivity
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import android.view.View

class EditProfileActivity : BaseActivity(),View.OnClickListener {
    private var context: Context? = null
    private var controller: Controller? = null
    /**
     * fileCameraUri is set just before the camera is launched and holds the file the camera writes
     * to.
     */
    private var fileCameraUri: File? = null
    private var isClicked = false
    private var selectedPos = 0
    /**
     * This defaults to "woman" until the user details response overwrites it.
     */
    private var intrested_in: String? = "woman"
    private var imageClicked  = "img1"
    /**
     * The request codes must stay distinct, because results are matched on them.
     */
    private var REQUEST_CODE = 205
    private val CAMERA_REQUEST = 1888
    private var PICK_IMAGE_REQUEST = 1
    private var filenameAmazon = ""
    private var fileNameAmazonPassImage = ""
    /**
     * These two track the running upload: the number of images and the index being uploaded.
     */
    private var awsphotosize = 0
    private var awsphotoposition = 0
    /**
     * imageArray and thumbAMazonPath are parallel lists indexed by image slot 0 to 5. A slot with
     * no image holds "dataEmpty".
     */
    private var imageArray: ArrayList<HashMap<String, String>> = ArrayList()
    private var thumbAMazonPath: ArrayList<String> = ArrayList()
    /**
     * latitude and lognitude are stored as strings and are set from the location callback.
     */
    private var latitude = ""
    private var finalHeight = ""
    private var lognitude = ""

    private val parentApiCallback: ParentApiCallback = object : ParentApiCallback {
        // objects[0] is the API name, objects[1] the status, and objects[2] either a server
        // message or the response payload. API names are compared against string resources, so the
        // caller must pass the same resource text.
        override fun Data_call_back(objects: Array<Any>) {
            val APIname = objects[0] as String
            val MSG = objects[1] as String
            if (APIname == context!!.getString(R.string.update_user_detail_api)) {
                // "status_error" and "Api_Error" show a generic error. "message_error" and every
                // other status show the server message in objects[2].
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
                    // On success the server message is shown too, so objects[2] must be a String
                    // here.
                    controller!!.pdStop()
                    val msg = objects[2] as String
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        msg
                    )
                }
            } else if (APIname == context!!.getString(R.string.delete_image_api)) {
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
                    controller!!.pdStop()
                    // selectedPos chooses which of the six slots was deleted. The slot is reset to
                    // the placeholder avatar, and its add button shows again.
                    if (selectedPos == 0) {
                        findViewById<View>(R.id.img_add1).visibility = View.VISIBLE
                        findViewById<View>(R.id.img_remove1).visibility = View.GONE
                        (findViewById<View>(R.id.img1) as CircleImageView).setImageDrawable(
                            context!!.resources.getDrawable(
                                R.drawable.user_image_avatar
                            )
                        )
                        // The slot is overwritten with "dataEmpty" markers rather than removed, so
                        // both lists keep their length and later indices stay aligned with their
                        // image views. The index must already exist, because set throws otherwise.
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
                    controller!!.pdStop()
                    // On success objects[2] is the user details payload, not a message string.
                    val userData = objects[2] as GetUserDetailsResponse.Data
                    findViewById<AppCompatEditText>(R.id.College_Name).setText(userData.collegeName)
                    findViewById<AppCompatEditText>(R.id.Company_Name).setText(userData.companyName)
                    findViewById<AppCompatEditText>(R.id.Degree).setText(userData.degree)
                    findViewById<EditText>(R.id.Tell_users_about_yourself).setText(userData.userDescription)
                    findViewById<EditText>(R.id.Living_in).setText(userData.livingIn)
                    findViewById<AppCompatEditText>(R.id.Job_Title).setText(userData.jobTitle)
                    intrested_in = userData.intrestedIn
                    // The comparison is case-sensitive, so "Man" or any other value matches no
                    // branch, and the three selectors keep whatever styling they already had.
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
                    setFinalHeight(userData.surveyHeight)
                    // The server sends height as a count of inches. Feet and inches are both
                    // truncated to whole numbers, so 70 shows as 5'10'' (70 / 12 = 5.83, 70 % 12 =
                    // 10). A value that does not parse as a number throws here.
                    val inches = getFinalHeight().toFloat()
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
                    val allImagesDataTemp = userData.allImages as String
                    try {
                        // The allImages string holds entries separated by "||^||". Each entry is
                        // "id|^|url". Kotlin split always returns at least one element, so an
                        // empty string gives one empty entry. That entry has no index 1, and the
                        // exception it throws is caught below.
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
                                // Only the first six entries are shown, one per image view. Each
                                // entry is added at the index equal to its position in the string,
                                // so slot n of imageArray and thumbAMazonPath belongs to image
                                // view n+1.
                                if (j1 == 0) {
                                    imageArray.add(0, imagedatahashmap)
                                    thumbAMazonPath.add(0, splittedImageData1[1])
                                    findViewById<View>(R.id.img_add1).visibility = View.GONE
                                    findViewById<View>(R.id.img_remove1).visibility = View.VISIBLE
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
                // objects[2] is how many images are in this upload run, and objects[3] is the
                // index that just finished.
                awsphotosize = objects[2] as Int
                awsphotoposition = objects[3] as Int
                Log.e(
                    "customizegallery",
                    "IMAGE_ARRAY_AMAZON- $awsphotosize - $awsphotoposition"
                )
                // The four error statuses are compared against string resources, and each one
                // stops the progress dialog before offering a retry.
                if (MSG == getString(R.string.error_Http_not_found)) {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        getString(R.string.server_error)
                    )
                    // The index is stepped back one on failure. The retry in the dialog callback
                    // adds one before compressing, so a failure at index 2 retries index 2.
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
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        getString(R.string.server_error)
                    )
                    awsphotoposition--
                    call_uploading_failed_dialog()
                } else if (MSG == getString(R.string.error)) {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                        getString(R.string.internet_error)
                    )
                    awsphotoposition--
                    call_uploading_failed_dialog()
                } else {
                    // This inserts the returned URL at the current index and shifts any later
                    // entries right, rather than replacing the entry there.
                    thumbAMazonPath.add(
                        awsphotoposition,
                        MSG
                    )
                    // imageArray must already hold an entry at this index, or this throws
                    // IndexOutOfBoundsException.
                    imageArray[awsphotoposition]["image_status"] = "uploaded"
                    Log.e(
                        "customizegallery",
                        "amazonpathlink- " + thumbAMazonPath.toString()
                    )
                    Log.e("customizegallery", "awsphotoposition- $awsphotoposition")
                    Log.e("customizegallery", "awsphotosize- $awsphotosize")
                    // Uploads run one at a time in index order. Each success starts the next
                    // compression, and the last index (size - 1) triggers the profile image update
                    // instead. With 3 images, indices 0 and 1 advance and index 2 calls
                    // callUpdateImage.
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

    private var dialogCallBack: DialogCallBack = object : DialogCallBack {
        override fun dialogDataCallback(objects: Array<Any>) {
            val MSG = objects[0] as String
            // isClicked is cleared on every dialog result, whichever button was chosen.
            isClicked = false
            Log.e("TAG", "dialog callback : $MSG")
            // Cancel only stops the progress dialog and starts nothing.
            if (MSG == context!!.getString(R.string.cancelTxt)) {
                controller!!.pdStop()
            } else if (MSG == getString(R.string.gallery)) {
                val choosePhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                // PICK_IMAGE_REQUEST and CAMERA_REQUEST let the result handler tell the gallery
                // pick from the camera capture.
                startActivityForResult(choosePhoto, PICK_IMAGE_REQUEST)
            } else if (MSG == getString(R.string.camera)) {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // A timestamp makes the file name unique per capture. filenameAmazon keeps the
                // name for later use.
                filenameAmazon = "45_" + System.currentTimeMillis() + "temp.jpg"
                fileCameraUri = File(
                    Environment.getExternalStorageDirectory().absolutePath,
                    filenameAmazon
                )
                // Any existing file with the same path is deleted first, so the camera writes to a
                // fresh file.
                if (fileCameraUri!!.exists()) {
                    fileCameraUri!!.delete()
                }
                val photoURI: Uri = FileProvider.getUriForFile(
                    context!!,
                    getString(R.string.file_provider_authority),
                    fileCameraUri!!
                )
                Log.e("TAG", "photoURI : $photoURI")
                // With EXTRA_OUTPUT the camera writes the full image to fileCameraUri and returns
                // no bitmap in the result intent.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(cameraIntent, CAMERA_REQUEST)
            } else if (MSG == getString(R.string.unable_to_upload_image)) {
                // A retry only starts when the network is available. Otherwise the position is
                // left unchanged, so a later retry resumes at the same index.
                if (controller!!.isNetWorkStatusAvailable(context)) {
                    controller!!.pdStarts(context, "")
                    Log.e("UploadImage", "network : true")
                    // A retry re-reads the run size from imageArray and resumes at the index after
                    // the stepped-back position, which is the one that failed.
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

    private var locationCallback: LocationCallback = object : LocationCallback {
        override fun getLocation(latitude: Double, lognitude: Double) {
            // Coordinates are kept as strings before the map and address are updated.
            setLatitude(latitude.toString())
            setLognitude(lognitude.toString())
            updateMapAndAddress(latitude, lognitude)
        }
    }

    /**  runtime permission callBack **/
    private val runtimePermissioncallBack: RunTimePermissionCallBack =
        object : RunTimePermissionCallBack {
            override fun GetPermissionResult(objects: Array<Any>) {
                // Each permission result starts the next step: storage leads to write-storage,
                // write-storage to camera, and camera opens the attachment chooser.
                val result = objects[0] as String
                Log.e("allow_phone_state", "result: $result")
                if (result == getString(R.string.location_permission)) {
                    callRunTime()
                } else if (result == getString(R.string.location_access_fine_permission)) {
                    // Location is requested only when both GPS and the network are on. With GPS
                    // off, the custom alert dialog is shown instead.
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
                    callAccessPermission()
                } else if (result == getString(R.string.write_external_storage)) {
                    callCameraPermission()
                } else if (result == getString(R.string.allow_access_camera)) {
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

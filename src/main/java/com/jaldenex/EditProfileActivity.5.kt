package com.jaldenex

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import callBacks.ParentApiCallback
import callBacks.RunTimePermissionCallBack

import valreVik.Controller
import valreVik.HashMapConstants
import valreVik.RealPathUtil

import de.hdodenhof.circleimageview.CircleImageView

import dalroRel.BaseActivity
import dalroRel.UpdateAddressFromLatLng

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

class EditProfileActivity : BaseActivity(), View.OnClickListener {

    internal var context: Context? = null
    internal var controller: Controller? = null
    private var PICK_IMAGE_REQUEST: Int = 0
    private val CAMERA_REQUEST: Int = 0
    private var isClicked: Boolean = false
    private var filenameAmazon: String? = null
    private var imageClicked: String = "img1"
    private lateinit var parentApiCallback: ParentApiCallback
    private lateinit var runtimePermissioncallBack: RunTimePermissionCallBack
    private var imageArray: ArrayList<HashMap<String, String>> = ArrayList()
    private var finalHeight: String? = null


    /**
     * With RESULT_OK and no data Intent, only the camera result is handled, because a camera told
     * where to write may return no data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            data != null -> {
                when {
                    resultCode == Activity.RESULT_OK -> {
                        when (requestCode) {
                            PICK_IMAGE_REQUEST -> {
                                val picUri = data.data
                                Log.e("TAG", "picUri : $picUri")
                                val currentPath = RealPathUtil.getFilePathForN(picUri, context)
                                Log.e("TAG", "currentPath : $currentPath")
                                showImages(picUri, currentPath)
                            }
                            CAMERA_REQUEST -> {
                                // The photo is read back from external storage under
                                // filenameAmazon, so this name must match the one the camera was
                                // given.
                                val path =
                                        Environment.getExternalStorageDirectory().absolutePath + java.io.File.separator + filenameAmazon
                                val file = File(path)
                                // The file is shared through FileProvider with the authority in
                                // file_provider_authority, which has to match the provider
                                // declared for the app.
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
     * imageClicked selects the slot: "img1" to "img6" map to list indexes 0 to 5 and to the
     * matching image, add and remove views.
     */
    fun showImages(selectedURI: Uri, path: String) {
        when {
            imageClicked.equals("img1", false) -> {
                // Status "new" and an empty image_id mark a locally picked picture that has no
                // server id to pass to DeleteImageFromServer.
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

    private fun callRunTime() {
        // Each permission request uses its own code (25 location, 30 camera, 32 storage) so the
        // three requests stay apart in the callback.
        checkPermissions(
                context, runtimePermissioncallBack, Manifest.permission.ACCESS_FINE_LOCATION,
                getString(R.string.location_access_fine_permission), 25
        )
    }

    private fun callCameraPermission() {
        checkPermissions(
                context, runtimePermissioncallBack, Manifest.permission.CAMERA,
                getString(R.string.allow_access_camera), 30
        )
    }

    private fun callAccessPermission() {
        checkPermissions(
                context, runtimePermissioncallBack,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.write_external_storage), 32
        )
    }

    private fun callOptions(actionType: String, setpsCount: String) {
        try {
            // Assigning intent calls setIntent, so from here on the activity's own intent is this
            // OptionsActivity intent.
            intent = Intent(context, OptionsActivity::class.java)
            intent.putExtra("actionType", actionType)
            intent.putExtra("setpsCount", setpsCount)
            startActivity(intent)
        } catch (e: Exception) {
            // A failure to start the screen is only printed; the user stays on this one.
            e.printStackTrace()
        }
    }

    private fun GetUserDetails() {
        if ((controller!!.isNetWorkStatusAvailable(context))) {
            val obj = HashMap<String, String>()
            obj["SESSION_ID"] = controller!!.getStringSP("SESSION ID")
            // The user's own id goes in as OTHER_USER_ID, so the details requested are this user's
            // profile.
            obj["OTHER_USER_ID"] = controller!!.getStringSP("USER ID")
            controller!!.ApiStartcall(context, context!!.getString(R.string.call_user_detail_api), parentApiCallback, obj)
            // SESSION_ID is filtered out so the session id is never written to the log.
            Log.e("TAG", "GetUserDetails  :" + obj.filterKeys { it != "SESSION_ID" })
        } else {
            controller!!.snackBarShow((this.findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout),
                    getString(R.string.enable_internet))

        }
    }

    private fun DeleteImageFromServer(image_id: String) {
        if ((controller!!.isNetWorkStatusAvailable(context))) {
            // The progress dialog is started before the request; it has to be closed wherever the
            // delete response is handled.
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

    override fun onResume() {
        super.onResume()
        // Fields are refilled from AllOptionsHashMap on every resume, so a change made to it while
        // this screen was in the background shows on return.
        isClicked = false
        setDataFromHash()
    }

    private fun updateMapAndAddress(latitude: Double, longitude: Double) {
        var address: String?

        val geocoder = Geocoder(this@EditProfileActivity, Locale.getDefault())
        try {
            // At most one result is asked for. An empty list makes addresses[0] throw, and that
            // lands in the catch below, as a geocoder failure does.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            val cityName = addresses[0].locality
            val stateName = addresses[0].adminArea

            address = "$cityName"
            Log.e("stateName", stateName)

            (findViewById<EditText>(R.id.GeoLocation)).setText("$cityName,$stateName")
            Log.e("TAG", "address : $address")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Fallback when the platform geocoder fails or finds nothing: the city name comes from
            // UpdateAddressFromLatLng instead.
            address = UpdateAddressFromLatLng.getLocationCityName(this@EditProfileActivity, latitude, longitude)
            (findViewById<View>(R.id.GeoLocation) as EditText).setText(address)
            Log.e("TAG", "address : $address")
        }
    }

    private fun setDataFromHash() {
        Log.e("TAG", "Hashmap : " + HashMapConstants.AllOptionsHashMap)

        if (HashMapConstants.AllOptionsHashMap.containsKey("survey_height")) {

            // finalHeight keeps the raw stored value, and only the field shows the feet and inches
            // form.
            finalHeight = HashMapConstants.AllOptionsHashMap["survey_height"].toString()
            // The value is read as total inches: 70 gives 70 / 12 = 5 feet and 70 % 12 = 10
            // inches. Fractions of an inch are dropped.
            val height = (HashMapConstants.AllOptionsHashMap["survey_height"]!!).toFloat()
            val finalFeet = (height / 12).toInt()
            val finalInches = (height % 12).toInt()

            (findViewById<View>(R.id.Height) as AppCompatEditText).setText("$finalFeet\'$finalInches\'")
        }
        // Keys that are absent leave their field as it was, so a resume never clears text already
        // shown.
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
        if (HashMapConstants.AllOptionsHashMap.containsKey("degree")) {
            (findViewById<View>(R.id.Degree) as AppCompatEditText).setText(HashMapConstants.AllOptionsHashMap["degree"].toString())
        }
    }
}

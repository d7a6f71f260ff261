/*
 * Lets the user attach a document photo, uploads it, then submits the uploaded address together
 * with the session id. Tapping the image area starts a chain of permission checks: storage read,
 * then storage write, then camera. Only the camera grant opens the gallery-or-camera dialog. The
 * picked or captured file goes to controller.DataMaker under IMAGE_AMAZON, and parentApiCallBack
 * replaces profileImage with the returned address and sets imageUploaded, which the submit button
 * requires. Submit calls the notification API through that same callback, and location and
 * FCM-token handling are reached only through the location permission labels and the settings
 * dialog.
 */
package com.jaldenex

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider

import callBacks.DialogCallBack
import callBacks.LocationCallback
import callBacks.ParentApiCallback
import callBacks.RunTimePermissionCallBack

import com.google.firebase.iid.FirebaseInstanceId

import valreVik.Controller

import dalroRel.BaseActivity
import valreVik.RealPathUtil

import java.io.File

import kotlinx.android.synthetic.main.activity_verify_badge.*

import org.json.JSONException
import org.json.JSONObject

class VerifyBadge : BaseActivity(), View.OnClickListener {

    lateinit var context : Context
    lateinit var controller: Controller
  private lateinit var coordinatorLayout : CoordinatorLayout
    /**
     * Request code for the location settings screen; onActivityResult treats a result with this
     * code as a settings return even when data is null.
     */
    private var REQUEST_CODE = 205
    private val CAMERA_REQUEST = 1888
    private var PICK_IMAGE_REQUEST = 1
    private var filenameAmazon=""

    var fcmtoken: String? = null
    var latitude: String = ""
    var lognitude: String = ""
    private var fileNameAmazonPassImage=""
    /**
     * Starts as the "blank" sentinel, then holds a local file path after picking or capture, and
     * the uploaded address after a successful IMAGE_AMAZON callback.
     */
    private  var profileImage : String = "blank"
    private var age=""
    /**
     * Only parentApiCallBack's success branch sets this to true, and compressImage resets it
     * whenever a new upload starts.
     */
    private var imageUploaded = false
    /**
     * Assigned only in the camera branch of dialogCallBack, so it must not be read before a
     * capture has been started.
     */
    private lateinit var  fileCameraUri: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_badge)
        context = this
        // Assumes the application object is a Controller; every helper call in this screen goes
        // through this reference.
        controller = context.applicationContext as Controller
        changeStatusBarColor(context, R.color.colorPrimary, R.color.colorPrimary)
        initView()
    }

    override fun onClick(v: View) {
        when(v.id)
        {
            R.id.submit_layout ->{
                 // Fresh screen: "blank" fails this check; after picking, the path is set but
                 // imageUploaded is false until the upload answers; only after success do both
                 // parts pass.
                 if(imageUploaded&&profileImage!=""&&profileImage!="blank") {
                    UploadNotificationApi()
                }else{
                    controller.snackBarShow(coordinate_layout, "Please upload your document image first")
                }
            }
            R.id.uploaded_img ->{
                controller.hideKeyboardAll(this)
                // Both image views start the same chain; the label string passed here comes back
                // in runtimePermissioncallBack and selects the next step.
                checkPermissions(context,runtimePermissioncallBack, Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.allow_access_storage), 29)
            }
            R.id.upload_Image->{
                controller.hideKeyboardAll(this)
                checkPermissions(context,runtimePermissioncallBack, Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.allow_access_storage), 29)
            }
            R.id.img_back_verify-> onBackPressed()
        }
    }
    private var dialogCallBack: DialogCallBack = object : DialogCallBack {
        override fun dialogDataCallback(args: Array<Any?>) {
            // The first element is the label of the tapped dialog option, compared against
            // resource strings below.
            val resultData: String = args[0] as String
            Log.e("TAG", "dialog callback : $resultData")
            if (resultData == context.getString(R.string.custom_alert_dialog)) {
                // Opens location source settings; its return arrives in onActivityResult under
                // REQUEST_CODE.
                intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                startActivityForResult(intent, REQUEST_CODE)
            } else if (resultData == context.getString(R.string.cancelTxt)) {
                controller.pdStop()
            }
            else if(resultData==getString(R.string.gallery))
            {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, PICK_IMAGE_REQUEST)
            } else if(resultData==getString(R.string.camera)) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Kept in a field because onActivityResult rebuilds the capture path from it after
                // the camera returns.
                filenameAmazon ="45_" + System.currentTimeMillis().toString() + "temp.jpg"
                fileCameraUri = File(Environment.getExternalStorageDirectory().absolutePath, filenameAmazon)
                // Removes any existing file of the same name so the capture writes a fresh one.
                if (fileCameraUri.exists())
                    fileCameraUri.delete()
                // FileProvider throws if the authority or the file's directory is not declared for
                // the provider, so this resource string must match that setup.
                val photoURI: Uri = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), fileCameraUri)
                  Log.e("TAG", "photoURI : $photoURI")
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_REQUEST)
            }
            else if(resultData==getString(R.string.unable_to_upload_image))
            {
                // Retry from the upload-failed dialog; failure branches never change profileImage,
                // so it still holds the last local path.
                if (controller.isNetWorkStatusAvailable(context)) {
                    controller.pdStarts(context,"")
                    Log.e("UploadImage", "network : true")
                    compressImage(profileImage)
                } else {
                    controller.snackBarShow(coordinate_layout, getString(R.string.enable_internet))
                    Log.e("UploadImage", "network : false")
                }
            }
        }
    }


    private val parentApiCallBack: ParentApiCallback = object : ParentApiCallback {
        override fun Data_call_back(args: Array<Any?>) {
            val methodName: String = args[0] as String
            val resultData: String = args[1] as String
            // IMAGE_AMAZON results are either one of four error strings or the uploaded file's
            // address.
            if (methodName == "IMAGE_AMAZON") {
                if (resultData == getString(R.string.error_Http_not_found)) {
                    controller.pdStop()
                    controller.snackBarShow(coordinate_layout, getString(R.string.server_error))
                    // Each failure branch ends in the retry dialog, whose unable_to_upload_image
                    // answer comes back to dialogCallBack.
                    call_uploading_failed_dialog()

                } else if (resultData == getString(R.string.error_Http_internal)) {
                    controller.pdStop()
                    controller.snackBarShow(coordinate_layout, getString(R.string.server_error))
                    call_uploading_failed_dialog()
                } else if (resultData == getString(R.string.error_Http_other)) {
                    controller.pdStop()
                    controller.snackBarShow(coordinate_layout, getString(R.string.server_error))
                    call_uploading_failed_dialog()
                } else if (resultData == getString(R.string.error)) {
                    controller.pdStop()
                    controller.snackBarShow(coordinate_layout, getString(R.string.internet_error))
                    call_uploading_failed_dialog()

                } else {
                    // Overwrites the local path with the uploaded address.
                    controller.pdStop()
                    profileImage = resultData
                    // This is the only place the submit check can become true.
                    imageUploaded = true
                }
            }
            else if(methodName==getString(R.string.upload_notification_api))
            {
                // status_error and Api_Error get the same generic message and leave the screen
                // open for another submit.
                if (resultData == "status_error") {
                    Log.e("TAG", "status ")
                    controller.pdStop()
                    controller.snackBarShow(
                        coordinate_layout,
                        context.getString(R.string.oops_error_occur)
                    )
                }
                else if(resultData=="Api_Error"){
                    controller.pdStop()
                    controller.snackBarShow(
                        coordinate_layout,
                        context.getString(R.string.oops_error_occur)
                    )
                }
                else if (resultData == "message_error") {
                    Log.e("TAG", "message ")
                    controller.pdStop()
                    // message_error results carry the server message as a third element; a shorter
                    // array would fail here.
                    val statusMsg: String =args[2] as String
                    controller.snackBarShow(coordinate_layout, statusMsg)
                    // A server message also ends the screen, just as success does.
                    controller.CloseActivityAfterHold(context, "VerifyBadgeScreen")
                }
                else {
                    controller.snackBarShow(coordinate_layout, "uploaded succesfully")
                    controller.CloseActivityAfterHold(context,"VerifyBadgeScreen")
                }
            }
        }
    }


    private val runtimePermissioncallBack: RunTimePermissionCallBack = object : RunTimePermissionCallBack {
        override fun GetPermissionResult(args: Array<Any?>) {
            val permission: String = args[0] as String
            Log.e("allow_phone_state", "result: $permission")

            // Each branch matches the label given to checkPermissions, so the grants run in order:
            // storage read, then storage write (callAccessPermission), then camera
            // (callCameraPermission), then the attachment dialog.
            when (permission) {
                getString(R.string.location_permission) -> {
                    callRunTime()
                }
                getString(R.string.allow_access_storage) -> {
                    callAccessPermission()
                }
                getString(R.string.write_external_storage)->{
                    callCameraPermission()
                }
                getString(R.string.allow_access_camera)->{
                    // The spread passes the array's elements as separate vararg arguments,
                    // matching the direct call used for the GPS dialog below.
                    controller.dialogCustomShow(*arrayOf<Any?>(context,R.layout.attchement_dialog, context.getString(R.string.attchment_dialog_box),dialogCallBack))
                }
                getString(R.string.location_access_fine_permission) -> {
                    //check GPS is enabled on not
                    if (controller.isGPSEnable(context)) {
                        //get current location
                        if (controller.isNetWorkStatusAvailable(context)) {
                            callLocation(locationCallback)

                        } else {
                            controller.pdStop()
                            controller.snackBarShow(coordinate_layout, getString(R.string.enable_internet))
                        }
                    } else {
                        controller.pdStop()
                        controller.dialogCustomShow(context,R.layout.centarlized_dialogboxlayout, getString(R.string.custom_alert_dialog),dialogCallBack)
                    }
                }

            }

        }
    }

    private var locationCallback: LocationCallback = object : LocationCallback {
        override fun getLocation(latitude: Double, longitude: Double) {
            // Coordinates are stored as strings both in preferences and in fields; nothing else in
            // this screen reads them back.
            controller.setStringSP("lat", latitude.toString())
            controller.setStringSP("lng", longitude.toString())
            // The qualifier is needed because the parameter shadows the field; the longitude field
            // is spelled differently, so it needs none.
            this@VerifyBadge.latitude = latitude.toString()
            lognitude = longitude.toString()

            //get FCM token
            AsyncTask.execute {
                // Polls on a background thread until the token is non-null, then posts back to the
                // main looper so that preferences and the progress dialog are touched there.
                while (fcmtoken == null) fcmtoken = FirebaseInstanceId.getInstance().token
                Handler(context.mainLooper).post {
                    controller.setStringSP("fcm_token", fcmtoken)
                    controller.pdStop()


                }
            }
        }
    }


    private fun call_uploading_failed_dialog()
    {
        // Stops the progress dialog before showing the retry dialog so the two do not overlap.
        controller.pdStop()
        controller.dialogCustomShow(context, R.layout.centarlized_dialogboxlayout, getString(R.string.unable_to_upload_image),dialogCallBack)
    }

    private fun callRunTime() {
        checkPermissions(context,runtimePermissioncallBack, Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.location_access_fine_permission), 25)
    }
    private fun callCameraPermission() {
        checkPermissions(context,runtimePermissioncallBack, Manifest.permission.CAMERA, getString(R.string.allow_access_camera),30)
    }

    private fun callAccessPermission()
    {
        // Label write_external_storage routes the grant to callCameraPermission.
        checkPermissions(context,runtimePermissioncallBack,Manifest.permission.WRITE_EXTERNAL_STORAGE,getString(R.string.write_external_storage),32)
    }


    private fun initView()
    {
        submit_layout.setOnClickListener(this)
        upload_Image.setOnClickListener(this)
        uploaded_img.setOnClickListener(this)
        img_back_verify.setOnClickListener(this)
        // Stored values "A" and "30" display as "A, 30".
        Next_View_Txt.text=controller.getStringSP("USER NAME")+", "+controller.getStringSP("USER AGE")
        setFonts()

    }
    private fun setFonts() {
        controller.lattoTextView_SemiBold(upload, context)
        controller.lattoTextView_SemiBold(Next_View_Txt, context)
        controller.lattoTextView_SemiBold(tvSubmit, context)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //location settings, gallery or camera result
        if(data!=null || requestCode == REQUEST_CODE) {
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
                // For example, "gps,network" counts as enabled and triggers a location request,
                // while null or "" only stops the progress dialog.
                val provider: String? =
                    Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
                if (provider != null && provider != "") {
                    controller.pdStarts(context,"")
                    callLocation(locationCallback)
                } else {
                    controller.pdStop()
                }
            }
            else if (resultCode == Activity.RESULT_OK) {
                if (requestCode == PICK_IMAGE_REQUEST) {
                    // The non-null assertion holds here because this path is reached with data
                    // non-null, since REQUEST_CODE differs from PICK_IMAGE_REQUEST.
                    val selectedImageUri = data!!.data
                    uploaded_img.setImageURI(selectedImageUri)
                    upload_lyt.visibility=View.GONE
                    // The picked file is uploaded; the upload's address becomes doc_url on submit.
                    profileImage=RealPathUtil.getFilePathForN(selectedImageUri, context)
                    compressImage(profileImage)

                    upload.visibility=View.GONE
                } else if (requestCode == CAMERA_REQUEST) {
                     // Rebuilds the same path that was handed to the camera, using the stored
                     // filenameAmazon.
                     val      imgpath = Environment.getExternalStorageDirectory().absolutePath + File.separator + filenameAmazon
                     val file = File(imgpath)
                     val photoURI = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), file)
                    upload_lyt.visibility=View.GONE
                    uploaded_img.setImageURI(photoURI)
                    profileImage=imgpath
                    compressImage(profileImage)

                    upload.visibility=View.GONE
                }
            }
        }
        else
        {
            // Same handling as the camera branch above, for camera results that arrive with a null
            // Intent.
            if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST) {
                val imgpath = Environment.getExternalStorageDirectory().absolutePath + File.separator + filenameAmazon
                val file = File(imgpath)
                val photoURI = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), file)
                upload_lyt.visibility=View.GONE
                uploaded_img.setImageURI(photoURI)
                profileImage=imgpath
                compressImage(profileImage)
                upload.visibility=View.GONE
            }
        }
    }


    fun compressImage(pathURI:String)
    {
        // Blocks submit until the callback confirms this new upload, so an earlier address cannot
        // be sent with a newer image.
        imageUploaded = false
        // A timestamp gives each upload a new file name, including retries of the same path.
        fileNameAmazonPassImage = "35_" + System.currentTimeMillis().toString()
        val compressParams: MutableMap<String, Any> = HashMap()
        compressParams["filePath"] = pathURI
        compressParams["fileName"] = fileNameAmazonPassImage
        // The result returns asynchronously to parentApiCallBack under the IMAGE_AMAZON method
        // name.
        controller.DataMaker(context, "IMAGE_AMAZON", parentApiCallBack, compressParams)
    }
    fun UploadNotificationApi() {
         val params = JSONObject()
        try {
            // After a successful upload this holds the returned address, not the local path.
            params.put("doc_url", profileImage)
            params.put("session_id",controller.getStringSP("SESSION ID"))
            // The method name doubles as the tag that parentApiCallBack checks to route the
            // response.
            val apiData = arrayOf<Any?>(
                context,
                getString(R.string.upload_notification_api),
                parentApiCallBack,
                params
            )
            controller.ApiStartcall(*apiData)
            Log.e("TAG", "doc_url : $profileImage")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

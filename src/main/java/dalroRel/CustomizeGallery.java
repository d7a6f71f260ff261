/*
 * Shows a grid of device images, lets the user pick up to a limit, compresses each picked image,
 * uploads the results one at a time, and returns the collected URLs to the calling screen. On
 * start, a storage permission check leads to a gallery request through Controller.DataMaker, whose
 * reply lands in getApiResponse and fills the grid data. Taps arrive through recyclerViewCallBack,
 * which checks type, file size and pixel dimensions, flips the item's image_select flag and
 * rebuilds selectphotos. Tapping the counter runs a strictly sequential chain: compressPhotoImage
 * and againCompress fill compressPhotos one file after another, then uploadImageAWS and the
 * IMAGE_ARRAY_AMAZON branch of getApiResponse upload them in order into amazonData, which is saved
 * on Controller before the activity finishes with RESULT_OK. Selection state lives in the maps of
 * data as "true"/"false" strings, and the list fields are shared across these callbacks.
 */
package dalroRel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callBacks.DialogCallBack;
import callBacks.ParentApiCallback;
import callBacks.RecyclerViewCallBack;
import callBacks.RunTimePermissionCallBack;

import cymeRa.CentralizedRecylcerViewAdapter;

import com.jaldenex.R;

import valreVik.Controller;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import me.shaohui.advancedluban.Luban;

public class CustomizeGallery extends BaseActivity implements View.OnClickListener {
    private Context context;
    private Controller controller;
    private RecyclerView imageVideoList;
    /**
     * Grid items shown by the adapter; each map needs "image_uri" and "image_select" for the tap
     * handler, and the adapter receives this same list object, so it is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<HashMap<String, String>> data = new ArrayList<>();
    private CentralizedRecylcerViewAdapter centraliseRecyclerViewAdapter;
    private HashMap<String, String> dataPass;
    private DialogCallBack dialogCallBack;
    private ParentApiCallback parentApiCallback;
    private RecyclerViewCallBack recyclerViewCallBack;
    private RunTimePermissionCallBack runtimepermissioncalback;
    private TextView totalImageSelected;
    private int selectedPos;
    private CoordinatorLayout coordinatorLayout;
    private ImageView imgBack;
    private String fileNameAmazonPass = "";
    /**
     * Parsed from the "max photos" extra; stays 0 if that fails, and then no photo can be
     * selected, since selecting needs selectphotos.size() < max_photos.
     */
    private int max_photos;
    /**
     * Rebuilt after every tap from the entries of data flagged "true", in grid order; the
     * compression chain reads it by index.
     */
    private ArrayList<HashMap<String, String>> selectphotos = new ArrayList<>();
    /**
     * Compressed files in selection order, each with fileName, filePath and image_type; filled by
     * the compression chain and read by the upload chain.
     */
    private ArrayList<HashMap<String, String>> compressPhotos = new ArrayList<>();
    private File Sourcefile;
    private String fileSource = "";
    private HashMap<String, String> selectphotossub;
    private HashMap<String, String> getData;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static CustomizeGallery customizeGallery;
    /**
     * Last index and current index of the upload chain, read from each IMAGE_ARRAY_AMAZON reply.
     */
    private int awsphotoposition, awsphotosize;
    private String thumbAMazonPath,selectedPhoto = "";
    /**
     * Which dimension failed the 450 px check, used in the snackbar text.
     */
    private String selectedType="width";
    private HashMap<String,String> mDataGetter;
    /**
     * Uploaded URLs, one map per image, saved on Controller when the last upload returns.
     */
    private ArrayList<HashMap<String, String>> amazonData = new ArrayList<HashMap<String, String>>();
    private HashMap<String, String> amazonDataSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_gallary);
        context = CustomizeGallery.this;
        customizeGallery=this;
        // Controller is the Application object; API calls, progress dialogs, toasts and snackbars
        // here all go through it.
        controller = (Controller) context.getApplicationContext();
        changeStatusBarColor(context, R.color.white_color, R.color.white_color);
        try {
            // getExtras() and parseInt can both throw here; either way max_photos keeps its
            // default of 0.
            max_photos= Integer.parseInt(getIntent().getExtras().getString("max photos"));
            Log.e("customizegallery", "max_photos: " + max_photos);
        }catch (Exception e){
            Log.e("customizegallery", "intentex: "+e.toString() );
            CatchResponse.Report(e);

        }
        // callBack builds the adapter's tap callback and calls initView, so it must run before
        // callRecyclerView, which hands that callback to the adapter and uses the RecyclerView
        // that initView looked up.
        callBack();
        callRecyclerView();
    }

    private void callBack() {

        // DataMaker results for both the gallery list and the uploads come back here; exceptions
        // are logged and reported instead of reaching the caller.
        parentApiCallback = params -> {
            try {

                getApiResponse(params);
            } catch (Exception e) {
                Log.e("customizegallery", "parentapicallbackex: "+e.toString() );
                CatchResponse.Report(e);

            }
        };

        dialogCallBack = params -> {
            String click_type = (String) params[0];
        };

        // params[1] is the tapped image path and params[3] its current state, "true" if already
        // selected. Checks run as extension, size, then dimensions, and the first failure shows
        // its snackbar without touching the selection.
        recyclerViewCallBack = params -> {
            String clickType = (String) params[1];
            selectedPos = (int) params[2];
            String selectstart= (String) params[3];
            Log.e("customizegallery", "recyclecallback:- "+clickType+" - "+selectedPos);
            if (checkImageExtension(clickType)) {
                if (checkImageSize(clickType)) {
                    if(checkImageDemention(clickType)) {
                        // The limit is checked before toggling, so once max_photos are selected
                        // only a tap that deselects a photo is toggled; others get the toast.
                        if (selectphotos.size() < max_photos || selectstart.equals("true")) {
                            // Every entry with a matching image_uri is flipped, so duplicate paths
                            // toggle together; the maps are the objects the adapter holds, so
                            // notifyDataSetChanged redraws them.
                            for (int i = 0; i < data.size(); i++) {
                                dataPass = new HashMap<>();
                                dataPass = data.get(i);
                                if (data.get(i).get("image_uri").equals(clickType)) {
                                    if (selectstart.equals("true")) {
                                        dataPass.put("image_select", "false");

                                    }else if(selectstart.equals("false")){
                                        dataPass.put("image_select", "true");
                                    }
                                    centraliseRecyclerViewAdapter.notifyDataSetChanged();
                                }
                            }
                        }else{
                                controller.toastShow(context, "You can't upload more than "+max_photos+" images");
                        }
                        // The count comes from the flags rather than from incremental adds, so it
                        // stays right after a deselection. Example: three flagged entries give "3
                        // Images selected", one gives the singular "1 Image selected".
                        selectphotos= new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            dataPass = new HashMap<>();
                            dataPass = data.get(i);
                            if (data.get(i).get("image_select").equals("true")) {
                                selectphotos.add(dataPass);
                            }
                        }

                            Log.e("customizegallery", "selectphotos: "+selectphotos.size() );
                        String total_image_text;
                        if(selectphotos.size()==1){
                            total_image_text = selectphotos.size() + " Image selected";
                        }else{
                            total_image_text = selectphotos.size() + " Images selected";
                        }
                        // The text is set even at zero, giving "0 Images selected".
                        if (selectphotos.size()>0) {
                            totalImageSelected.setText(total_image_text);
                        }else{
                            totalImageSelected.setText(total_image_text);
                        }
                    } else {
                        String total_image_text = "Image "+selectedType+" must be at least 450 px";
                        controller.snackBarShow(coordinatorLayout, total_image_text);
                    }

                } else {
                    controller.snackBarShow(coordinatorLayout, "Image size should not exceed from 5 Mb");
                }
            } else {
                controller.snackBarShow(coordinatorLayout, "Image type not supported");
            }
        };

        // When the callback reports the read-storage permission, the gallery list is requested
        // with an empty parameter map; the reply arrives in getApiResponse.
        runtimepermissioncalback = params -> {
            String clickType = (String) params[0];
            Log.e("customizegallery", "Allowed" + clickType);
            if (clickType.equals(context.getString(R.string.read_external_permission))) {
                dataPass = new HashMap<>();
                controller.DataMaker(context, context.getString(R.string.custom_gallery_api), parentApiCallback, dataPass);
            }
        };


       // Runs here so the views exist before onCreate calls callRecyclerView.
       initView();
    }


    /**
     * Reads only the image header through a FileProvider URI, so no pixels are loaded. Width is
     * tested before height, so a 400x300 image is reported as a width failure. If decoding fails,
     * outWidth stays -1 and fails the width test; an exception, such as a path outside the
     * provider's roots, lets the image pass.
     */
    private boolean checkImageDemention(String ImagePath) {
        try {


                File photo = new File(ImagePath);
                Uri mPhotoUri = FileProvider.getUriForFile(context,
                        getString(R.string.file_provider_authority) ,photo);
                Log.e("TAG", "mPhotoUri : "+mPhotoUri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream photoStream = context.getContentResolver().openInputStream(mPhotoUri)) {
                    BitmapFactory.decodeStream(photoStream, null, options);
                }
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                Log.e("TAG", "imageHeight : "+imageHeight);
                Log.e("TAG", "imageWidth : "+imageWidth);

                if(imageWidth<450){
                    selectedType="width";
                    return false;
                }else{
                    if(imageHeight<450){
                        selectedType="height";
                        return false;
                    }else{
                        return true;
                    }
                }

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    // Only jpg, gif, png and jpeg are accepted; a path without an extension passes.
    private boolean checkImageExtension(String ImagePath) {
        try {
            // A path with no dot makes lastIndexOf return -1, so substring throws and the catch
            // lets it pass. The comparison ignores case, so ".JPG" is accepted.
            String extension = ImagePath.substring(ImagePath.lastIndexOf("."));
            Log.e("TAG", "extension : "+extension);
            if (!extension.trim().equalsIgnoreCase(".jpg") && !extension.trim().equalsIgnoreCase(".gif") && !extension.trim().equalsIgnoreCase(".png")
                    && !extension.trim().equalsIgnoreCase(".jpeg")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    // Rejects files larger than 5 MB (whole megabytes).
    private boolean checkImageSize(String ImagePath) {
        try {
            // Integer division truncates: 5,900,000 bytes gives 5 and passes, while 6,291,456
            // bytes gives 6 and is rejected. File.length returns 0 for a missing file, so that
            // passes too.
            long fileSizeInMB = new File(ImagePath).length() / 1024L / 1024L;
            Log.e("TAG", "fileSizeInMB : "+fileSizeInMB);
            return fileSizeInMB <= 5L;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }


    /**
     * Starts the chain at index 0, passing the count; with nothing selected it just closes the
     * progress dialog opened in onClick.
     */
    private void compressImage(ArrayList<HashMap<String, String>> selectphotos) {
        Log.e("customizegallery", "initial size selectphotos: "+selectphotos.size() );
        if (selectphotos.size() > 0) {
            Log.e("customizegallery", "selectphotos_size>0: "+selectphotos.size() );
            compressPhotoImage(selectphotos.get(0).get("image_uri"), selectphotos.size(),0);
        } else {
            Log.e("customizegallery", "selectphotos_size<0: "+selectphotos.size() );
            controller.pdStop();
        }
    }

    /**
     * pos is the selection count and i the index being compressed. Luban works asynchronously and
     * the next file starts only from the success callback, so compressPhotos ends up in the same
     * order as selectphotos.
     */
    private void compressPhotoImage(String filePath, int pos, int i) {
    try {
        Log.e("customizegallery", "compressPhotoImage param- "+filePath+" - "+pos+" - "+i );
        Sourcefile = new File(filePath);
        int maxSize = 500;

            Luban.compress(context, Sourcefile)
                    .setMaxSize(maxSize)                // limit the final image size（unit：Kb）
                    .setMaxHeight(1920)             // limit image height
                    .setMaxWidth(1080)               // limit image width
                    .putGear(4)      // compression gear
                    .asObservable()
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            Sourcefile = new File(String.valueOf(file));
                            // The upload name is the stored user id, an underscore and the current
                            // time in milliseconds.
                            fileNameAmazonPass = controller.getStringSP("USER ID") +"_"+ System.currentTimeMillis();
                            fileSource = String.valueOf(Sourcefile);
                            mDataGetter = new HashMap<>();
                            mDataGetter.put("fileName",fileNameAmazonPass);
                            mDataGetter.put("filePath",String.valueOf(Sourcefile));
                            mDataGetter.put("image_type","gallery");
                            compressPhotos.add(mDataGetter);
                            Log.e("customizegallery", "compressPhotos data- "+String.valueOf(compressPhotos) );
                            // pos - 1 turns the count into the last index that againCompress
                            // compares against.
                            againCompress(i, pos - 1);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failure closes the progress dialog and shows a message; nothing is
                            // added and the chain does not continue.
                            controller.pdStop();
                            controller.snackBarShow(coordinatorLayout, "Image compression failed");
                        }
                    });

    } catch (Exception e) {
        // A synchronous failure is logged and reported, and the chain does not continue.
        Log.e("customizegallery", "compress image ex: "+e.toString() );
        CatchResponse.Report(e);

    }
}

    /**
     * pos is the last index. Trace for three photos: againCompress(0,2) starts index 1,
     * againCompress(1,2) starts index 2, and againCompress(2,2) hands compressPhotos to the upload
     * step.
     */
    private void againCompress(int i, int pos) {
        Log.e("customizegallery", "againCompress: call" );
        Log.e("customizegallery", "againCompress param: "+i+" - "+pos );
        if (i < pos) {
            int next = i + 1;
            Log.e("custom_gallery_screen", "compressPhotoImage: pos less than " + next + " - " + pos);
            compressPhotoImage(selectphotos.get(next).get("image_uri").toString(), selectphotos.size(), next);
        } else {
            Log.e("custom_gallery_screen", "intent call: pos size greater " + i + " - " + pos);
            Log.e("custom_gallery_screen", "compressphotos: " + compressPhotos.size());
            uploadImageAWS(compressPhotos);
        }
    }

    /**
     * Uploads only the first entry, passing the last index and position 0; the rest are sent one
     * per reply in getApiResponse. An empty list only writes a log line.
     */
    private void uploadImageAWS(ArrayList<HashMap<String, String>> compressPhotos) {
        if (compressPhotos.size() > 0) {
            Log.e("customizegallery", "starting uploadImageAWS: "+compressPhotos.size() );
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("fileName", compressPhotos.get(0).get("fileName"));
            hashMap.put("filePath", compressPhotos.get(0).get("filePath"));
            controller.DataMaker(context, "IMAGE_ARRAY_AMAZON", parentApiCallback, hashMap, compressPhotos.size() - 1, 0);
        } else {
            Log.e("customizegallery", "compressImage no size: "+compressPhotos.size() );
        }
    }

    private void initView() {

        imageVideoList = (RecyclerView) findViewById(R.id.image_video_list);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        totalImageSelected = (TextView) findViewById(R.id.tv_add_product);
        /* Listener */
        totalImageSelected.setOnClickListener(this);
        imgBack=(ImageView)findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
    }

    private void callRecyclerView() {
        Log.e("TAG", "Data : "+data.size());
        centraliseRecyclerViewAdapter = new CentralizedRecylcerViewAdapter(context, data, context.getString(R.string.photos_image_List), R.layout.list_photos, recyclerViewCallBack);
        imageVideoList.setLayoutManager(new GridLayoutManager(context, 3));
        int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        imageVideoList.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true, 0));
        imageVideoList.setAdapter(centraliseRecyclerViewAdapter);
    }

    /**
     * params[0] names the request and params[1] is its reply, compared against the four error
     * strings; anything else counts as success.
     */
    private void getApiResponse(Object...params) throws IOException {
        String apiName=(String)params[0];
        String response=(String)params[1];

        if(apiName.equals(context.getString(R.string.custom_gallery_api))) {
            if (response.equals(getString(R.string.error_Http_not_found))) {
                controller.pdStop();
            } else if (response.equals(getString(R.string.error_Http_internal))) {
                controller.pdStop();
            } else if (response.equals(getString(R.string.error_Http_other))) {
                controller.pdStop();
            } else if (response.equals(getString(R.string.error))) {
                controller.pdStop();
            } else {
                // data is cleared and refilled in place because the adapter and the tap handler
                // share this list. Reversing means a reply of A, B, C is shown as C, B, A.
                data.clear();
                ArrayList<HashMap<String, String>> data_get = (ArrayList<HashMap<String, String>>) params[2];
                Log.e("customizegallery", "upload_data: "+data_get );
                data.addAll(data_get);
                Collections.reverse(data);
                centraliseRecyclerViewAdapter.updateData(data);
                controller.pdStop();
            }
        }else  if (apiName.equals("IMAGE_ARRAY_AMAZON")) {
            // params[2] and params[3] are read as the last index and the position just uploaded,
            // the pair given to DataMaker.
            awsphotosize = (int) params[2];
            awsphotoposition = (int) params[3];
            Log.e("customizegallery", "IMAGE_ARRAY_AMAZON- "+awsphotosize+" - "+awsphotoposition );
            // Any error stops the chain: the dialog closes and URLs already in amazonData are not
            // saved.
            if (response.equals(getString(R.string.error_Http_not_found))) {
                controller.pdStop();
                controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
            } else if (response.equals(getString(R.string.error_Http_internal))) {
                controller.pdStop();
                controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
            } else if (response.equals(getString(R.string.error_Http_other))) {
                controller.pdStop();
                controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
            } else if (response.equals(getString(R.string.error))) {
                controller.pdStop();
                controller.snackBarShow(coordinatorLayout, getString(R.string.internet_error));
            } else {
                thumbAMazonPath = response;
                Log.e("customizegallery", "amazonpathlink- "+thumbAMazonPath );
                amazonDataSub = new HashMap<>();
                amazonDataSub.put("image_url",thumbAMazonPath);
                amazonDataSub.put("image_status","new");
                Log.e("customizegallery", "amazonpathlink- "+thumbAMazonPath );
                amazonData.add(amazonDataSub);
                Log.e("customizegallery", "loopamazonData: "+amazonData.size() );
                // Trace for two files: the reply for position 0 with last index 1 uploads position
                // 1; the reply for position 1 fails the test and ends the chain with two URLs.
                if (awsphotoposition < awsphotosize) {
                    awsphotoposition = awsphotoposition + 1;
                    Log.e("customizegallery", "compressPhotoImage: pos less than " + awsphotoposition + " - " + awsphotosize);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("fileName", compressPhotos.get(awsphotoposition).get("fileName").toString());
                    hashMap.put("filePath", compressPhotos.get(awsphotoposition).get("filePath").toString());
                    controller.DataMaker(context, "IMAGE_ARRAY_AMAZON", parentApiCallback, hashMap, compressPhotos.size() - 1, awsphotoposition);
                } else {
                        controller.pdStop();
                        Log.e("customizegallery", "intent call: pos size greater " + awsphotoposition + " - " + awsphotosize);
                        Log.e("customizegallery", "amazonData: " + amazonData.size());
                        // The URLs travel through Controller; the result intent carries only a
                        // marker string.
                        controller.savedImageArrayData(amazonData);
                        Intent intent = new Intent();
                        intent.putExtra("images","by gallery");
                        setResult(RESULT_OK, intent);
                        finish();

                }

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen requests the gallery list again and
        // replaces data; 30 is the request code.
        checkPermissions(context, runtimepermissioncalback, Manifest.permission.READ_EXTERNAL_STORAGE, context.getString(R.string.read_external_permission), 30);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points at this instance, so a newer instance
        // keeps its own.
        if (customizeGallery == this) {
            customizeGallery = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 122 the amazonpathlink extra is passed straight on to this activity's
        // caller; a null intent leaves the activity open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 122:
                    if (data != null) {
                        String amazonpathlink = data.getStringExtra("amazonpathlink");

                        Intent intent = new Intent();
                        intent.putExtra("amazonpathlink", amazonpathlink);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_product:
                // The tap handler already refuses selections past the limit, so this is a second
                // guard. compressPhotos and amazonData are cleared so a repeated tap starts both
                // chains empty.
                if(selectphotos.size()>max_photos){
                    controller.toastShow(context, "You can't upload more than "+max_photos+" images");
                }else {
                    controller.pdStarts(context, "");
                    compressPhotos.clear();
                    amazonData.clear();
                    compressImage(selectphotos);
                }
                break;


            case R.id.img_back:
                onBackPressed();
                break;
        }
    }


}

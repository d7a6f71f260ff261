/*
 * Runs one backend call per task instance off the main thread and hands the outcome to a screen
 * callback. The caller supplies a Context, an operation name, a callback and a payload.
 * doInBackground dispatches on the operation name: it sends a GET or POST to the backend, uploads
 * a file to S3-compatible storage, downloads media, or reads the local gallery. It then parses the
 * JSON reply into a short outcome token plus map-based rows. Results move from the worker thread
 * to the main thread through instance fields, not through the AsyncTask result. onPostExecute then
 * calls the callback with an argument shape chosen by the operation and the outcome token.
 */
package dalroRel;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import callBacks.ChildApiCallback;
import callBacks.DrawerApiCallback;
import callBacks.ParentApiCallback;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.ResponseHeaderOverrides;
import com.jaldenex.R;

import valreVik.ConfigApiParseKey;
import valreVik.Controller;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread, and it
 * makes the worker's field writes visible to the second step. That is why every result here is
 * parked in a field such as response, apiMessage or dataSendBackMain. An AsyncTask instance can be
 * executed only once, so these fields always describe a single call, and a new instance is needed
 * for every request.
 */
public class AsyncTaskClass extends AsyncTask<Object, String, String> {

    private Controller controller;
    private JSONObject parent, meta, data;
    /**
     * response is the single outcome slot shared by both phases. It first holds the raw reply
     * text, an upload URL or an HTTP error string. The parsing phase may then replace it with a
     * token such as "statusError", "messageError", "emptyData" or an operation-specific key.
     * onPostExecute branches on its final value.
     */
    private String response, type_callback, callingUI, phoneno = "";
    private JSONArray dataArray;
    private JSONObject dataObject;
    /**
     * This list starts out empty at construction. Group creation appends one map to it. The
     * chat-list parsers replace it with a fresh list before filling it, so stale rows from a parse
     * that failed partway cannot leak into a later branch of the same run.
     */
    private ArrayList<HashMap<String, String>> dataSendBackMain = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> membersData;
    private HashMap<String, String> dataSendBack, membersDataSub;
    private Context context;
    private HashMap<String, String> dataGet;
    private ChildApiCallback childApiCallback;
    private ParentApiCallback parentApiCallback;
    private DrawerApiCallback drawerApiCallback;
    /**
     * apiResponse performs the actual HTTP GET, POST and download work, as well as the gallery
     * scan. Its string results land in response unchanged until the parsing phase runs.
     */
    private ApiResponse apiResponse = new ApiResponse();
    /**
     * apiMessage keeps the human-readable meta.message from the last parsed reply. onPostExecute
     * forwards it alongside "statusError" and "messageError" so the screen can show the server's
     * wording.
     */
    private String apiMessage, apiStatus, unreadMessageCount;
    private String api_message_key, isBuyer, userID, notificationStatus;
    /**
     * These two values are only set for "IMAGE_ARRAY_AMAZON". They are echoed back to the callback
     * unchanged with a successful upload URL and are otherwise left at 0.
     */
    private int position, photoSize;
    private boolean responseMessage = false;
    /**
     * This map is initialised to an empty map so the "MEDIA_PATH" callback never receives null.
     * For that operation it is replaced by the caller's map, which must contain "media_url".
     */
    private HashMap<String, String> dataDownloadGet = new HashMap<String, String>();
    private ArrayList<HashMap<String, String>> sddata;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    /**
     * Takes its arguments positionally. Index 0 is a Context, 1 the operation name, 2 the callback
     * and 3 the payload. Indexes 4 and 5 are used for indexed image uploads only. The method works
     * in two guarded phases. The first performs the request and stores the raw text in response.
     * The second parses that text for the operations that need it and rewrites response into a
     * token. It always returns null.
     */
    @Override
    protected String doInBackground(Object... params) {

        try {
            // callingUI is assigned before the callback cast. Because of that order, the branch
            // dispatch below still knows the operation even when the ParentApiCallback cast throws
            // and control moves to the fallback chain.
            context = (Context) params[0];
            callingUI = (String) params[1];
            type_callback = "parent";
            // The Controller is taken from the application context. This assumes the app's
            // Application class is Controller, and a different class would throw
            // ClassCastException here. It later supplies shared-preference values, file-name
            // building and time conversion.
            controller = (Controller) context.getApplicationContext();
            parentApiCallback = (ParentApiCallback) params[2];
            if(callingUI.equals("IMAGE_ARRAY_AMAZON"))
            {
                // The (int) cast unboxes an Integer argument. These reads only run after the
                // parent-callback cast has succeeded, so with a child or drawer callback photoSize
                // and position stay 0. A missing index or a non-Integer value throws and sends
                // control into the fallback chain.
                photoSize = (int) params[4];
                position = (int) params[5];
                Log.e("custom_gallery_screen",photoSize+" - "+position);
            }
        } catch (Exception e3) {
            // Fall back to the child or drawer callback when the caller is not a parent callback;
            // onPostExecute reaches either through parentApiCallback.
            try {
                // type_callback is set just before each cast attempt. After a successful cast it
                // therefore names the callback kind that was accepted.
                type_callback = "child";
                childApiCallback = (ChildApiCallback) params[2];
                parentApiCallback = childApiCallback::Data_call_back;
            } catch (Exception e2) {
                try {
                    type_callback = "drawer";
                    drawerApiCallback = (DrawerApiCallback) params[2];
                    parentApiCallback = drawerApiCallback::Data_call_back;
                }catch (Exception e){
                    // When neither the child nor the drawer cast works, the first failure from the
                    // parent attempt is reported, because that one describes the original problem.
                    // parentApiCallback then keeps whatever value it had before.
                    CatchResponse.Report(e3);
                }

            }
        }
        // These operations send a JSON body, so index 3 must be a JSONObject for them.
        // "MEDIA_PATH" expects a map for the download. Every other operation, including the
        // uploads and the URL-path GETs, expects a HashMap of strings.
        if (callingUI.equals(context.getString(R.string.createGroupApi)) || callingUI.equals(context.getString(R.string.editGroupApi)) || callingUI.equals(context.getString(R.string.addChatRequest))
                || callingUI.equals(context.getString(R.string.updateChatRequestStatus)) || callingUI.equals(context.getString(R.string.getBlockUser)) || callingUI.equals(ConfigApiParseKey.getAccessToken)
                || callingUI.equals(context.getString(R.string.getUnBlockUser)) || callingUI.equals(context.getString(R.string.check_social_id_api))
                || callingUI.equals(context.getString(R.string.getClearChat)) || callingUI.equals(context.getString(R.string.deleteSingleMsg))
                || callingUI.equals(context.getString(R.string.leftGroup)) || callingUI.equals(context.getString(R.string.updateGroup))) {

            Log.e("TAG", "callingUI" + callingUI);
            dataObject = (JSONObject) params[3];
        } else if (callingUI.equals("MEDIA_PATH")) {
            dataDownloadGet = (HashMap<String, String>) params[3];
            Log.e("profile_account", "dataDownloadGet- " + callingUI + ", " + dataDownloadGet);
        } else{
            // The generic cast is unchecked at runtime. A map with other value types only fails
            // later, when a get result is used as a String.
            dataGet = (HashMap<String, String>) params[3];
        }

        // Any exception from the request work is caught here, and the parsing phase still runs
        // afterwards. In that case response may still be null or hold an earlier value, and the
        // parser's own catch turns an unparsable value into the generic error.
        try {

            // newURl is only logged at the end. Branches that pass the URL inline, or that upload
            // or download, leave it empty.
            String newURl = "";

            if(callingUI.equals(context.getString(R.string.getChatMessagesList))){
                // Path segments are appended in a fixed order with no encoding. For session_id
                // "s1", GROUP_ID "g7", COUNT "0" and LIMIT "20" the address becomes BASE_URL +
                // "Chat.svc/GetChatMessages/s1/g7/0/20". A missing key concatenates as the text
                // "null". The keys are case-sensitive, and "GROUP_ID" here differs from the
                // lowercase "group_id" used by the mute and mark-read calls.
                newURl = ApiClient.BASE_URL + "Chat.svc/GetChatMessages/"+dataGet.get("session_id") + "/" + dataGet.get("GROUP_ID") +  "/"+dataGet.get("COUNT")+ "/"+dataGet.get("LIMIT");
                Log.e("getChatMessagesList", "newURl- " + newURl);
                // ResponseGet returns either the body text or one of the HTTP error strings. The
                // parsing phase's catch compares against those strings and keeps them.
                response = apiResponse.ResponseGet(context, newURl);
                Log.e("getChatMessagesList", "responseChat- " + response);
            }else if(callingUI.equals(context.getString(R.string.getChatUsersList))){
                // Only the session id goes into the path. The server answers with every
                // conversation for that session, and the users-list parser turns that reply into
                // rows.
                newURl = ApiClient.BASE_URL + "Chat.svc/GetChatUsers/"+dataGet.get("session_id");
                Log.e("ChatUsersListScreen", "newURl- " + newURl);
                response = apiResponse.ResponseGet(context, newURl);
                Log.e("ChatUsersListScreen", "response- " + response);
            }
            else if (callingUI.equals(context.getString(R.string.getBlockUser))) {
                newURl = ApiClient.BASE_URL + "Chat.svc/BlockUser";
                Log.e("Block User", "newURl- " + newURl);
                Log.e("Block User", "BlockDataObject: " + dataObject);
                // The POST passes callingUI along with the JSON body. Every POST branch here uses
                // that same call shape, so ApiResponse can tell the operations apart.
                response = apiResponse.Response_Post(context, newURl, dataObject,callingUI);
                Log.e("Block User", "Block Response: " + response);
            }else if (callingUI.equals(context.getString(R.string.getUnBlockUser))) {
                newURl = ApiClient.BASE_URL + "Chat.svc/UnBlockUser";
                Log.e("UnBlock User", "newURl- " + newURl);
                Log.e("UnBlock User", "UnBlockDataObject: " + dataObject);
                response = apiResponse.Response_Post(context, newURl, dataObject,callingUI);
                Log.e("UnBlock User", "UnBlock Response: " + response);
            }else if (callingUI.equals(context.getString(R.string.check_social_id_api))) {
                Log.e("LoginSignUp_FBGoogle", "dataObject: " + dataObject);
                // The social-id check posts directly without setting newURl, so the final log
                // prints an empty address for this operation.
                response = apiResponse.Response_Post(context, ApiClient.BASE_URL + "Login.svc/CheckSocialId", dataObject,callingUI);
                Log.e("LoginSignUp_FBGoogle", "response: " + response);
            }else if (callingUI.equals(context.getString(R.string.getClearChat))) {
                newURl = ApiClient.BASE_URL + "Chat.svc/ClearChat";
                Log.e("Clear Chat", "newURl- " + newURl);
                Log.e("Clear Chat", "ClearDataObject: " + dataObject);
                response = apiResponse.Response_Post(context, newURl, dataObject,callingUI);
                Log.e("Clear Chat", "Clear Response: " + response);
            }else if (callingUI.equals(context.getString(R.string.getMuteChat))) {
                // The mute request is a GET with the session and group ids in the path. It expects
                // the lowercase "group_id" key in dataGet.
                newURl = ApiClient.BASE_URL + "Chat.svc/MuteChat/"+dataGet.get("session_id") + "/" + dataGet.get("group_id");
                Log.e("Mute Chat", "newURl- " + newURl);
                response = apiResponse.ResponseGet(context, newURl);
                Log.e("Mute Chat", "Mute Response: " + response);
            }else if (callingUI.equals(context.getString(R.string.custom_gallery_api))) {
                try {
                    // The gallery scan is local and makes no network call. On success response
                    // becomes a fixed text that matches none of the error tokens. On failure it
                    // becomes the exception's text. Either way onPostExecute hands sddata to the
                    // callback without looking at response.
                    sddata = apiResponse.getDataFromGalley(context);
                    response = "Fetching Data Successfull";
                    Log.e("custom_gallery_api", "SDcardResponse" + sddata);
                }catch (Exception e){
                    Log.e("custom_gallery_api","SDcardResponse"+e);
                    response = e.toString();
                }
            }

            else if(callingUI.equals(ConfigApiParseKey.getAccessToken)){

                // The token request posts the caller's JSON body. Its reply is parsed later by
                // comparing meta.message text, not the message key.
                newURl = ApiClient.BASE_URL + "Twilio.svc/GetTwilioToken";
                response = apiResponse.Response_Post(context,newURl, dataObject,callingUI);

            }else if (callingUI.equals(context.getString(R.string.addChatRequest))) {
                newURl = ApiClient.BASE_URL + "Chat.svc/AddChatRequest";
                response = apiResponse.Response_Post(context, newURl, dataObject,callingUI);
            }else if (callingUI.equals(context.getString(R.string.updateChatRequestStatus))) {
                newURl = ApiClient.BASE_URL + "Chat.svc/UpdateChatRequestStatus";
                response = apiResponse.Response_Post(context, newURl, dataObject,callingUI);
                Log.e("Update Chat Request", "Update Chat Response: " + response);
            }else if (callingUI.equals(context.getString(R.string.deleteSingleMsg))) {
                newURl = ApiClient.BASE_URL + "Chat.svc/DeleteSingleMsg";
                Log.e("Delete Chat Request", "newURl- " + newURl);
                Log.e("Delete Chat Request", "DeleteChatDataObject: " + dataObject);
                response = apiResponse.Response_Post(context, newURl, dataObject,callingUI);
                Log.e("Delete Chat Request", "Delete Chat Response: " + response);
            }else if (callingUI.equals(context.getString(R.string.leftGroup))) {
                newURl = ApiClient.BASE_URL + "Chat.svc/LeftGroup";
                Log.e("Left Chat Request", "newURl- " + newURl);
                Log.e("Left Chat Request", "LeftChatDataObject: " + dataObject);
                response = apiResponse.Response_Post(context, newURl, dataObject,callingUI);
                Log.e("Left Chat Request", "Left Chat Response: " + response);
            }else if (callingUI.equals(context.getString(R.string.markAllAsRead))) {
                // The mark-all-read GET uses the same lowercase "session_id" and "group_id" keys
                // as the mute call.
                newURl = ApiClient.BASE_URL + "Chat.svc/MarkAllAsRead/"+dataGet.get("session_id") + "/" + dataGet.get("group_id");

                Log.e("Mark All Chat Request", "newURl- " + newURl);
                response = apiResponse.ResponseGet(context, newURl);
                Log.e("Mark All Chat Request", "Mark All Chat Response: " + response);
            }else if (callingUI.equals(context.getString(R.string.updateGroup))) {
                newURl = ApiClient.BASE_URL + "Chat.svc/UpdateGroup";
                Log.e("Update Group Request", "newURl- " + newURl);
                Log.e("Update Group Request", "UpdateGroupDataObject: " + dataObject);
                response = apiResponse.Response_Post(context, newURl, dataObject,callingUI);
                Log.e("Update Group Request", "Update Group Response: " + response);
            }else if (callingUI.equals("MEDIA_PATH")) {

                // The download source is the caller's "media_url". The local name is derived from
                // that same URL by the controller under the "AMPLIFY_MEDIA" folder tag, so the
                // same URL always maps to the same file name.
                String URl = dataDownloadGet.get("media_url").toString();
                String aFileName = controller.getFileName(dataDownloadGet.get("media_url").toString(), "AMPLIFY_MEDIA");
                Log.e("profile_account", "downloadCategoryImage_async, " + URl + ", " + aFileName);
                // downloadToSdCard's string result is passed on as is, because no parsing branch
                // exists for this operation. Any value other than the error strings counts as
                // success in onPostExecute.
                response = apiResponse.downloadToSdCard(context, URl, aFileName, "AMPLIFY_MEDIA");
            }

            else if (callingUI.equals(context.getString(R.string.get_key_api))) {
                // The key request is a plain GET. Its parser keeps only the data object's JSON
                // text as the result.
                response = apiResponse.ResponseGet(context, ApiClient.BASE_URL + "Login.svc/GA");
                Log.e("response", "response" + response);
            }else if(callingUI.equals(context.getString(R.string.createGroupApi))){
                newURl = ApiClient.BASE_URL + "Chat.svc/CreateGroup";
                Log.e("createGroupApi","URL: "+newURl);
                response = apiResponse.Response_Post(context,newURl,dataObject,callingUI);
                Log.e("createGroupApi","response: "+response);
            }
            else if(callingUI.equals(context.getString(R.string.editGroupApi))){
                Log.e("EditGroupScreen","dataObject: "+dataObject);
                Log.e("EditGroupScreen","response: "+response);
            }
            else if (callingUI.equals("IMAGE_AMAZON")) {
                AmazonS3Client s3Client;
                String USER_KEY = "";
                String SECRET_KEY = "";
                String BUCKET = "";
                String url = "";
                try {
                    // The storage credentials, bucket and public base address are read from
                    // shared-preference keys held by the controller, on every upload. A "/" is
                    // appended to the base so that it joins the object key directly.
                    USER_KEY = controller.getStringSP("ACCESS_ID");
                    SECRET_KEY = controller.getStringSP("SECRET_ACCESS_ID");
                    BUCKET = controller.getStringSP("BUCKET_NAME");
                    url = controller.getStringSP("URL_AMAZON")+"/";
                s3Client = newS3Client(USER_KEY, SECRET_KEY);
                    Log.e("dataget","image_AMAZON"+dataGet);
                    // The object key is the caller's fileName plus ".jpg", and the object is
                    // stored with public-read access. For fileName "p1" the key is "p1.jpg", and
                    // the file is read from the local "filePath".
                    s3Client.putObject(new PutObjectRequest(BUCKET, dataGet.get("fileName")+".jpg", new File(dataGet.get("filePath")))
                            .withCannedAcl(CannedAccessControlList.PublicRead));
                    ResponseHeaderOverrides override = new ResponseHeaderOverrides();
                    override.setContentType("image/jpg");
                    // Request the download url
                    GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(BUCKET, dataGet.get("fileName")+".jpg");
                    request.setResponseHeaders(override);
                    s3Client.generatePresignedUrl(request);
                    // The result handed back is the public base plus the key. With URL_AMAZON "B"
                    // and fileName "p1" that gives "B/p1.jpg".
                    response = url+dataGet.get("fileName")+".jpg";
                    Log.e("ResponseAmazon","image_AMAZON"+response);

                } catch (Exception e) {
                    // Any failure in the upload, including a missing map key or an unreadable
                    // file, collapses to the generic error string. onPostExecute then routes it
                    // through its error branch.
                    response = context.getString(R.string.error);
                }
            }
            else if (callingUI.equals("IMAGE_ARRAY_AMAZON")) {
                // This block is identical to the single-image upload. The difference lies in
                // onPostExecute, which returns the photoSize and position captured at entry
                // together with the URL.
                AmazonS3Client s3Client;
                String USER_KEY = "";
                String SECRET_KEY = "";
                String BUCKET = "";
                String url = "";
                try {
                    USER_KEY = controller.getStringSP("ACCESS_ID");
                    SECRET_KEY = controller.getStringSP("SECRET_ACCESS_ID");
                    BUCKET = controller.getStringSP("BUCKET_NAME");
                    url = controller.getStringSP("URL_AMAZON")+"/";
                    s3Client = newS3Client(USER_KEY, SECRET_KEY);
                    Log.e("dataget","image_AMAZON"+dataGet);
                    s3Client.putObject(new PutObjectRequest(BUCKET, dataGet.get("fileName")+".jpg", new File(dataGet.get("filePath")))
                            .withCannedAcl(CannedAccessControlList.PublicRead));
                    ResponseHeaderOverrides override = new ResponseHeaderOverrides();
                    override.setContentType("image/jpg");
                    // Request the download url
                    GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(BUCKET, dataGet.get("fileName")+".jpg");
                    request.setResponseHeaders(override);
                    s3Client.generatePresignedUrl(request);
                    response = url+dataGet.get("fileName")+".jpg";
                    Log.e("ResponseAmazon","image_AMAZON"+response);

                } catch (Exception e) {
                    response = context.getString(R.string.error);
                }
            }
            else if (callingUI.equals("VIDEO_AMAZON")) {
                // Video keys use fileName exactly as given, with no extension added. The caller
                // must therefore include one, such as "v1.mp4", and the URL returned is the base
                // plus that same name.
                AmazonS3Client s3Client;
                String USER_KEY = "";
                String SECRET_KEY = "";
                String BUCKET = "";
                String url = "";
                try {
                    USER_KEY = controller.getStringSP("ACCESS_ID");
                    SECRET_KEY = controller.getStringSP("SECRET_ACCESS_ID");
                    BUCKET = controller.getStringSP("BUCKET_NAME");
                    url = controller.getStringSP("URL_AMAZON")+"/";

                    s3Client = newS3Client(USER_KEY, SECRET_KEY);
                    Log.e("UploadEventVideo","video_AMAZON:  " +dataGet);
                    s3Client.putObject(new PutObjectRequest(BUCKET, (String) dataGet.get("fileName"), new File(dataGet.get("filePath")))
                            .withCannedAcl(CannedAccessControlList.PublicRead));
                    ResponseHeaderOverrides override = new ResponseHeaderOverrides();
                    override.setContentType("video/mp4");
                    // Request the download url
                    GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(BUCKET,  dataGet.get("fileName"));
                    request.setResponseHeaders(override);
                    s3Client.generatePresignedUrl(request);
                    response = url+ (String) dataGet.get("fileName");
                    Log.e("UploadEventVideo","video_AMAZON"+response);

                } catch (Exception e) {
                    // Unlike the image branches, this one also prints the stack trace before
                    // collapsing to the generic error string.
                    e.printStackTrace();
                    response = context.getString(R.string.error);
                }
            }
            else if (callingUI.equals("AUDIO_AMAZON")) {
                String keyName="";
                AmazonS3Client s3Client;
                String USER_KEY = "";
                String SECRET_KEY = "";
                String BUCKET = "";
                String url = "";
                try {
                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    // Audio objects are grouped under a folder named after the current calendar
                    // year taken from the device clock. For fileName "a1" the key is that year's
                    // number, a slash and "a1.mp3", and the same key ends up in the returned URL.
                    keyName = String.valueOf(year)+"/"+dataGet.get("fileName")+".mp3";
                    USER_KEY = controller.getStringSP("ACCESS_ID");
                    SECRET_KEY = controller.getStringSP("SECRET_ACCESS_ID");
                    BUCKET = controller.getStringSP("BUCKET_NAME");
                    url = controller.getStringSP("URL_AMAZON")+"/";
                    s3Client = newS3Client(USER_KEY, SECRET_KEY);
                    Log.e("dataget","AUDIO_AMAZON"+dataGet);
                    s3Client.putObject(new PutObjectRequest(BUCKET, keyName, new File(dataGet.get("filePath")))
                            .withCannedAcl(CannedAccessControlList.PublicRead));
                    ResponseHeaderOverrides override = new ResponseHeaderOverrides();
                    override.setContentType("audio/mpeg");
                    // Request the download url
                    GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(BUCKET, keyName);
                    request.setResponseHeaders(override);
                    s3Client.generatePresignedUrl(request);
                    response = url+keyName;
                    Log.e("ResponseAmazon","AUDIO_AMAZON"+response);

                } catch (Exception e) {
                    response = context.getString(R.string.error);
                }
            }

            // Both values are logged even for operations that never set newURl, such as uploads
            // and downloads, so an empty URL in the log is normal for those.
            Log.e("TAG", "URL : " + newURl);
            Log.e("TAG", "response : " + response);
        } catch (Exception e) {
            Log.e("Errorrrrrrrrrr", String.valueOf(e));
            // The exception is reported, but response is left as it was. The parsing phase below
            // decides how that value is reported to the caller.
            CatchResponse.Report(e);
        }

        // Each parser expects an envelope with a "meta" object holding "status" and "message",
        // plus "message_key" for most operations. A status of "200", compared as a string, leads
        // to a lookup of the message key. Any other status becomes "statusError", and an unknown
        // key becomes "messageError".
        try {

            if (callingUI.equals(context.getString(R.string.createGroupApi))) {

                // If response is an HTTP error string or null, this constructor throws. The final
                // catch then keeps the HTTP string, or substitutes the generic error.
                parent = new JSONObject(response);
                Log.e("TAG", "Parent -" + parent);

                meta = parent.getJSONObject("meta");

                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("createGroupApi","apimsg: "+apiMessage);

                if (apiStatus.equals("200")) {
                    switch (api_message_key){
                        // "GroupCreated" and "GroupAlreadyExist" build the same single map from
                        // the reply's "data" object. The screen receives the group either way and
                        // can tell the two cases apart by the token.
                        case "GroupCreated" :
                            response = "GroupCreated";
                            dataSendBack = new HashMap<String, String>();

                            // getJSONObject and getString throw when a key is absent. A missing
                            // "data", "admin" or any listed field therefore sends the whole reply
                            // to the generic error path rather than producing a partial map.
                            data = parent.getJSONObject("data");

                            JSONObject adminJson = new JSONObject();
                            adminJson = data.getJSONObject("admin");

                            Log.e("createGroupApi","admin userId: "+adminJson.getString("user_id")
                                    +" - "+adminJson.getString("user_name")+" - "+adminJson.getString("user_image"));

                            // The keys are renamed to camelCase for the screen, except "is_mute",
                            // which keeps the server's spelling.
                            dataSendBack.put("blockByMe",data.getString("block_by_me"));
                            dataSendBack.put("blockByOther",data.getString("block_by_other"));
                            dataSendBack.put("groupId",data.getString("group_id"));
                            dataSendBack.put("groupImage",data.getString("group_image"));
                            dataSendBack.put("groupName",data.getString("group_name"));
                            dataSendBack.put("entityId",data.getString("entityId"));
                            dataSendBack.put("is_mute",data.getString("is_mute"));

                            JSONArray membersJsonArray = data.getJSONArray("members");
                            Log.e("createGroupApi","membersArrayLength: "+membersJsonArray.length());
                            membersData = new ArrayList<HashMap<String, String>>();
                            if (membersJsonArray.length() > 0) {
                                for (int j = 0; j < membersJsonArray.length(); j++) {
                                    JSONObject memberObj = membersJsonArray.getJSONObject(j);
                                    dataSendBack.put("memberUserId",memberObj.getString("user_id"));
                                    dataSendBack.put("memberUserImage",memberObj.getString("user_image"));
                                    dataSendBack.put("memberUserName",memberObj.getString("user_name"));
                                    dataSendBack.put("member_job_title",memberObj.getString("job_title"));
                                    dataSendBack.put("memberUser_role",memberObj.getString("user_role"));
                                }
                            }
                            // Exactly one map is appended per call, so the callback's list holds a
                            // single group entry for the created or existing group.
                            dataSendBackMain.add(dataSendBack);
                            Log.e("createGroupApi","dataSendBackMain: "+dataSendBackMain);
                            break;
                        case "GroupAlreadyExist" :
                            response = "GroupAlreadyExist";
                            dataSendBack = new HashMap<String, String>();

                            data = parent.getJSONObject("data");

                            JSONObject adminJon = new JSONObject();
                            adminJon = data.getJSONObject("admin");

                            Log.e("createGroupApi","admin userId: "+adminJon.getString("user_id")
                                    +" - "+adminJon.getString("user_name")+" - "+adminJon.getString("user_image"));

                            dataSendBack.put("blockByMe",data.getString("block_by_me"));
                            dataSendBack.put("blockByOther",data.getString("block_by_other"));
                            dataSendBack.put("groupId",data.getString("group_id"));
                            dataSendBack.put("groupImage",data.getString("group_image"));
                            dataSendBack.put("groupName",data.getString("group_name"));
                            dataSendBack.put("entityId",data.getString("entityId"));
                            dataSendBack.put("is_mute",data.getString("is_mute"));

                            JSONArray membersJsonArr = data.getJSONArray("members");
                            Log.e("createGroupApi","membersArrayLength: "+membersJsonArr.length());
                            membersData = new ArrayList<HashMap<String, String>>();
                            if (membersJsonArr.length() > 0) {
                                for (int j = 0; j < membersJsonArr.length(); j++) {
                                    JSONObject memberObj = membersJsonArr.getJSONObject(j);
                                    dataSendBack.put("memberUserId",memberObj.getString("user_id"));
                                    dataSendBack.put("memberUserImage",memberObj.getString("user_image"));
                                    dataSendBack.put("memberUserName",memberObj.getString("user_name"));
                                    dataSendBack.put("member_job_title",memberObj.getString("job_title"));
                                    dataSendBack.put("memberUser_role",memberObj.getString("user_role"));
                                }
                            }
                            dataSendBackMain.add(dataSendBack);
                            Log.e("createGroupApi","dataSendBackMain: "+dataSendBackMain);
                            break;
                        // These keys carry no data. The token alone is forwarded, so the screen
                        // must handle each one by name.
                        case "NoRequestFound" :
                            response = "NoRequestFound";
                            break;
                        case "RequestPending" :
                            response = "RequestPending";
                            break;
                        case "OtherPartyDeclined" :
                            response = "OtherPartyDeclined";
                            break;
                        case "InvalidUser" :
                            response = "InvalidUser";
                            break;
                        default:
                            // An unknown message key under status 200 is reported as
                            // "messageError". apiMessage still holds the server text, and
                            // onPostExecute forwards it.
                            response = "messageError";
                            break;
                    }

                } else {
                    response = "statusError";
                }
            } else if (callingUI.equals(ConfigApiParseKey.getAccessToken)) {
                // The Twilio token reply is parsed only for its meta block. On success
                // onPostExecute passes the whole parsed JSONObject, so the token itself is read by
                // the screen.
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("Block User", "API Message: " + apiMessage);

                if (apiStatus.equals("200")) {
                    // This branch matches meta.message text exactly, not the message key. A
                    // wording change on the server turns success into "messageError".
                    if (apiMessage.equals("Twilio token generated successfully")) {
                        response = "Twilio token generated successfully";
                    }else if(apiMessage.equals("InvalidUser")){
                        response = "InvalidUser";
                    } else {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.check_social_id_api))) {
                // The social-id check reads no message key. Its two expected outcomes are
                // distinguished by the exact meta.message text.
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                Log.e("LoginSignUp_FBGoogle- ", "apiMessage: " + apiMessage);

                if (apiStatus.equals("200")) {
                    if (apiMessage.equals("User not found")) {
                        response = "User not found";
                    }else if(apiMessage.equals("User Already Exist")){
                        response = "User Already Exist";
                    } else {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.getChatUsersList))) {
                // A successful reply with non-empty data leaves response as the raw reply text
                // rather than a token. That value matches no error branch, so onPostExecute treats
                // it as success and sends the rows.
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("ChatUsersListScreen", "apiMessage- " + api_message_key);

                if (apiStatus.equals("200")) {
                    if (api_message_key.equals("ChatUserList")) {
                        Log.e("ChatUsersListScreen", "apiMessage-1 " + api_message_key);

                        dataArray = parent.getJSONArray("data");
                        // The list is reset before the loop, so a reply parsed earlier in this run
                        // cannot contribute rows. Each conversation then becomes one map.
                        dataSendBackMain = new ArrayList<HashMap<String, String>>();
                        if (dataArray.length() > 0) {
                            for (int j = 0; j < dataArray.length(); j++) {
                                JSONObject eachData = dataArray.getJSONObject(j);
                                dataSendBack = new HashMap<>();
                                // getString on a nested object gives its JSON text. "admin"
                                // therefore holds the admin object serialized, beside the
                                // individual admin_* fields taken from it.
                                dataSendBack.put("admin",eachData.getString("admin"));
                                JSONObject  adminJson = eachData.getJSONObject("admin");

                                dataSendBack.put("admin_user_id",adminJson.getString("user_id"));
                                dataSendBack.put("admin_user_image",adminJson.getString("user_image"));
                                dataSendBack.put("admin_user_name",adminJson.getString("user_name"));
                                dataSendBack.put("admin_job_title",adminJson.getString("job_title"));

                                Log.e("ChatUsersListScreen","user_id- "+adminJson.getString("user_id"));
                                dataSendBack.put("group_id",eachData.getString("group_id"));
                                dataSendBack.put("group_image",eachData.getString("group_image"));
                                dataSendBack.put("group_name",eachData.getString("group_name"));
                                dataSendBack.put("entity_id",eachData.getString("entity_id"));
                                dataSendBack.put("is_group",eachData.getString("is_group"));
                                dataSendBack.put("is_group_active",eachData.getString("is_group_active"));
                                Log.e("ChatUsersListScreen","group_name- "+eachData.getString("group_name"));

                                JSONObject  lastMsgJson = eachData.getJSONObject("last_message");

                                dataSendBack.put("is_read",lastMsgJson.getString("is_read"));
                                dataSendBack.put("message",lastMsgJson.getString("message"));
                                dataSendBack.put("message_id",lastMsgJson.getString("message_id"));

                                // The timestamp arrives as text, is parsed as a long and is
                                // converted by the controller before storage. Text that is not
                                // numeric throws NumberFormatException, and the whole reply
                                // becomes the generic error.
                                dataSendBack.put("time_stamp",controller.getUtcConvertTime(Long.parseLong(lastMsgJson.getString("time_stamp"))));

                                dataSendBack.put("thumbnail",lastMsgJson.getString("thumbnail"));

                                JSONArray membersArray = eachData.getJSONArray("members");
                                for (int k = 0; k < membersArray.length(); k++) {
                                    JSONObject  membersJson = membersArray.getJSONObject(k);
                                    dataSendBack.put("member_user_id",membersJson.getString("user_id"));
                                    dataSendBack.put("member_user_name",membersJson.getString("user_name"));
                                    dataSendBack.put("member_user_image",membersJson.getString("user_image"));
                                    dataSendBack.put("member_job_title",membersJson.getString("job_title"));
                                }

                                JSONObject  unreadMsgCountJson = eachData.getJSONObject("unread_msg_count");

                                dataSendBack.put("count",unreadMsgCountJson.getString("count"));

                                // Every row is tagged with the group-chat resource string, so
                                // adapters that check "type" treat all rows from this list the
                                // same way.
                                dataSendBack.put("type",context.getString(R.string.group_chat));

                                dataSendBackMain.add(dataSendBack);
                            }
                        } else {
                            // An empty data array yields "emptyData" with no rows. The callback
                            // receives just the token.
                            response = "emptyData";
                        }
                    } else if (api_message_key.equals("InvalidUser")) {
                        response = "InvalidUser";
                    }else {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.getChatMessagesList))) {
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("getChatMessagesList", "apiMessage " + apiMessage);
                if (apiStatus.equals("200")) {
                    // "DataNotFound" is accepted alongside "ChatList". It is expected to carry an
                    // empty array, which then ends in "emptyData" rather than an error.
                    if (api_message_key.equals("ChatList") || api_message_key.equals("DataNotFound")) {

                        dataArray = parent.getJSONArray("data");
                        dataSendBackMain = new ArrayList<HashMap<String, String>>();
                        if (dataArray.length() > 0) {
                            for (int j = 0; j < dataArray.length(); j++) {
                                dataSendBack = new HashMap<>();
                                JSONObject eachData = dataArray.getJSONObject(j);
                                dataSendBack.put("_id",eachData.getString("_id"));
                                dataSendBack.put("group_id",eachData.getString("group_id"));
                                dataSendBack.put("message",eachData.getString("message"));
                                dataSendBack.put("thumbnail",eachData.getString("thumbnail"));
                                dataSendBack.put("url",eachData.getString("url"));

                                // The message time goes through the same text-to-long parse and
                                // controller conversion as the users list, with the same error
                                // outcome on bad input.
                                long time = Long.parseLong(eachData.getString("time_stamp"));
                                String final_time = controller.getUtcConvertTime(time);
                                dataSendBack.put("time_stamp",final_time);
                                dataSendBack.put("type",eachData.getString("type"));

                                JSONArray receiverArray = eachData.getJSONArray("receiver");
                                for (int k = 0; k < receiverArray.length(); k++) {
                                    JSONObject  receiverJson = receiverArray.getJSONObject(k);
                                    dataSendBack.put("deleted_on",receiverJson.getString("deleted_on"));
                                    dataSendBack.put("delevered_on",receiverJson.getString("delevered_on"));
                                    dataSendBack.put("is_deleted",receiverJson.getString("is_deleted"));

                                    dataSendBack.put("is_delevered",receiverJson.getString("is_delevered"));
                                    dataSendBack.put("is_read",receiverJson.getString("is_read"));
                                    dataSendBack.put("read_on",receiverJson.getString("read_on"));

                                    dataSendBack.put("user_id",receiverJson.getString("user_id"));
                                    dataSendBack.put("user_image",receiverJson.getString("user_image"));
                                    dataSendBack.put("user_name",receiverJson.getString("user_name"));
                                    // Each receiver starts the row as a left-side message. The
                                    // sender check below always runs afterwards and settles the
                                    // final side.
                                    dataSendBack.put("typeMessageFlow",context.getString(R.string.left_message));
                                }

                                // Because the sender block runs after the receiver loop, its
                                // user_name, user_image, deleted_on and is_deleted replace the
                                // receiver's values under the same keys.
                                JSONObject  senderJson = eachData.getJSONObject("sender");

                                dataSendBack.put("deleted_on",senderJson.getString("deleted_on"));
                                dataSendBack.put("is_deleted",senderJson.getString("is_deleted"));

                                dataSendBack.put("sender_user_id",senderJson.getString("user_id"));

                                dataSendBack.put("user_name",senderJson.getString("user_name"));
                                dataSendBack.put("user_image",senderJson.getString("user_image"));

                                // The stored key is "USER ID" with a space. When it equals the
                                // sender's id the row is drawn on the right, and any other value,
                                // including a missing preference, draws it on the left.
                                if(controller.getStringSP("USER ID").equals(senderJson.getString("user_id")))
                                    dataSendBack.put("typeMessageFlow",context.getString(R.string.right_message));
                                else
                                    dataSendBack.put("typeMessageFlow",context.getString(R.string.left_message));

                                dataSendBackMain.add(dataSendBack);
                            }
                        } else {
                            response = "emptyData";
                        }
                    }else {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            } else if (callingUI.equals(context.getString(R.string.editGroupApi))) {
                // The edit-group parser checks the exact meta.message text for success, the same
                // way the social-id check does.
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                Log.e("updateGroupMessage","apimsg: "+apiMessage);
                if (apiStatus.equals("200")) {
                    if (apiMessage.equals("updated successfully")) {
                        response = "updated successfully";
                    } else {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.get_key_api))) {

                // The key reply is not checked for status. Whatever "data" object arrives becomes
                // the result text, and a missing "data" throws into the generic error.
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");

                data = parent.getJSONObject("data");
                response = data.toString();
            }else if (callingUI.equals(context.getString(R.string.getBlockUser))) {
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("Block User", "API Message: " + apiMessage);

                if (apiStatus.equals("200")) {
                    // Each of these simple POST and GET operations maps its one success key
                    // straight to a token of the same name. "InvalidUser" is kept as its own
                    // token, so onPostExecute can pass the extra argument for it.
                    if (api_message_key.equals("Blocked")) {
                        response = "Blocked";
                    } else if(api_message_key.equals("InvalidUser")) {
                        response = "InvalidUser";
                    }else   {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.getUnBlockUser))) {
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("UnBlock User", "API Message: " + apiMessage);

                if (apiStatus.equals("200")) {
                    // The success key is matched with the spelling "UnBloked". It must equal the
                    // server's key exactly, or an unblock lands in "messageError".
                    if (api_message_key.equals("UnBloked")) {
                        response = "UnBloked";
                    } else if(api_message_key.equals("InvalidUser")) {
                        response = "InvalidUser";
                    }else   {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.getClearChat))) {
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("Block User", "API Message: " + apiMessage);

                if (apiStatus.equals("200")) {
                    if (api_message_key.equals("ChatClear")) {
                        response = "ChatClear";
                    } else if(api_message_key.equals("InvalidUser")) {
                        response = "InvalidUser";
                    }else   {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.getMuteChat))) {
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("Block User", "API Message: " + apiMessage);

                if (apiStatus.equals("200")) {
                    // Muting follows the same mapping as block, unblock and clear: the success key
                    // becomes the token, "InvalidUser" is kept, and anything else is
                    // "messageError".
                    if (api_message_key.equals("ChatMuted")) {
                        response = "ChatMuted";
                    } else if(api_message_key.equals("InvalidUser")) {
                        response = "InvalidUser";
                    }else   {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.addChatRequest))) {
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("Add Chat Request ", "API Message: " + apiMessage);

                if (apiStatus.equals("200")) {
                    if (api_message_key.equals("ChatRequestSent")) {
                        response = "ChatRequestSent";
                    } else if(api_message_key.equals("InvalidUser")) {
                        response = "InvalidUser";
                    }else   {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.updateChatRequestStatus))) {
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("updateChatRequest User", "API Message: " + apiMessage);

                if (apiStatus.equals("200")) {
                    // Accept and decline are both successes with distinct tokens. The screen reads
                    // the outcome from the token, because nothing else is forwarded for either
                    // case.
                    if (api_message_key.equals("ChatRequestAccept")) {
                        response = "ChatRequestAccept";
                    } else if (api_message_key.equals("ChatRequestDecline")) {
                        response = "ChatRequestDecline";
                    } else if(api_message_key.equals("InvalidUser")) {
                        response = "InvalidUser";
                    }else   {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.deleteSingleMsg))) {
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("delete Single Msg User", "API Message: " + apiMessage);

                if (apiStatus.equals("200")) {
                    if (api_message_key.equals("MessageDeleted")) {
                        // The success token here is "deleteSingleMsg" rather than the server key
                        // "MessageDeleted", so screens must compare against that name.
                        response = "deleteSingleMsg";
                    } else if(api_message_key.equals("InvalidUser")) {
                        response = "InvalidUser";
                    }else   {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }else if (callingUI.equals(context.getString(R.string.markAllAsRead))) {
                parent = new JSONObject(response);
                meta = parent.getJSONObject("meta");
                apiMessage = meta.getString("message");
                apiStatus = meta.getString("status");
                api_message_key = meta.getString("message_key");
                Log.e("markAllAsRead", "API Message: " + apiMessage);

                if (apiStatus.equals("200")) {
                    // "ReadAllMessages" becomes the token, and onPostExecute's final branch
                    // forwards it with apiMessage.
                    if (api_message_key.equals("ReadAllMessages")) {
                        response = "ReadAllMessages";
                    } else if(api_message_key.equals("InvalidUser")) {
                        response = "InvalidUser";
                    }else   {
                        response = "messageError";
                    }
                } else {
                    response = "statusError";
                }
            }

            // The log shows the final token, or raw text for list successes, that onPostExecute
            // will branch on.
            Log.e("TAG", "Response : " + response);
        } catch (Exception e) {

            e.printStackTrace();
            // A reply that does not parse is an error; an HTTP error keeps its own result.
            if (!context.getString(R.string.error_Http_not_found).equals(response) && !context.getString(R.string.error_Http_internal).equals(response)
                    && !context.getString(R.string.error_Http_other).equals(response)) {
                response = context.getString(R.string.error);
            }
        }
        // The AsyncTask result is always null. onPostExecute reads the response field instead of
        // its parameter.
        return null;
    }

    /**
     * An S3 client for the backend's storage at the server setting, addressed path-style.
     */
    private static AmazonS3Client newS3Client(String userKey, String secretKey) {
        // Each upload builds a fresh client from the stored key pair, so a change to the stored
        // credentials takes effect on the next upload.
        AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(userKey, secretKey));
        // Requests go to ApiClient.SERVER rather than the default AWS endpoint, so an
        // S3-compatible server can act as the store.
        s3Client.setEndpoint(ApiClient.SERVER);
        // Path-style access puts the bucket name in the URL path instead of the host name. This is
        // what lets a custom endpoint with a single host serve the bucket.
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return s3Client;
    }

    /**
     * Runs on the main thread and ignores s, because doInBackground always returns null. It picks
     * a callback shape by operation. Error strings and tokens without data go out as the pair
     * (operation, response). "statusError" and "messageError" usually add apiMessage. Successes
     * add the operation's data.
     */
    @Override
    protected void onPostExecute(String s) {


        try {

            // A null response can only reach this point if no branch set it. Mapping it to the
            // generic error lets every later equals call run without a null check.
            if (response == null) {
                response = context.getString(R.string.error);
            }

            //web notification
            if (callingUI.equals(ConfigApiParseKey.addWebNotification)) {

                // HTTP and generic errors are forwarded as the bare response. "statusError" and
                // "messageError" add the server message, and anything else is passed through as
                // the result.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                }else {
                    parentApiCallback.Data_call_back(callingUI, response);
                }

                Log.e("TAG", "response : " + response);
            }
            else  if (callingUI.equals(ConfigApiParseKey.getAccessToken)) {

                // For the token call, "InvalidUser" is sent with a literal third argument. That
                // gives screens a fixed value to compare instead of the server's wording.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else  if (response.equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(callingUI, response,"InvalidUser");

                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    // On success the callback gets apiMessage in the response position, followed
                    // by the whole parsed reply object, which holds the token data.
                    parentApiCallback.Data_call_back(callingUI, apiMessage,parent);
                    Log.e("Clear Chat", "chat Response: " + apiMessage);
                }
            }
            else if (callingUI.equals(context.getString(R.string.getChatUsersList))) {

                // The first six checks cover transport and server errors. "InvalidUser" and
                // "emptyData" are checked before the list branch, so the list is delivered only
                // when rows were built.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else  if (response.equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(callingUI, response,"InvalidUser");

                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    Log.e("ChatUsersListScreen","sendData"+dataSendBackMain.size());
                    // Success delivers the raw reply text along with the built rows. Screens
                    // should read the rows rather than parse the text again.
                    parentApiCallback.Data_call_back(callingUI, response,dataSendBackMain);
                }
            }
            else if (callingUI.equals("IMAGE_ARRAY_AMAZON")) {

                // An indexed upload reports errors without its index. On success the photoSize and
                // position captured at entry go back with the URL.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    parentApiCallback.Data_call_back(callingUI, response,photoSize,position);
                }
            }

            else if(callingUI.equals(context.getString(R.string.get_key_api))){
                // The key result is always forwarded unchanged, whether it is the data JSON, an
                // HTTP error string or the generic error.
                parentApiCallback.Data_call_back(callingUI,response);
            }
            else if (callingUI.equals("Forgot Password")) {

                // This operation uses the common shape: errors bare, status and message errors
                // with apiMessage, and any other value passed through alone.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                }  else {
                    parentApiCallback.Data_call_back(callingUI, response);
                }

            } else if (callingUI.equals(context.getString(R.string.createGroupApi))) {
                // Both "GroupCreated" and "GroupAlreadyExist" fall to the final branch and carry
                // the one-entry group list. The other group tokens, such as "RequestPending",
                // reach the same branch, where the list is still empty.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else  {
                    Log.e("createGroupApi","apimsg: "+dataSendBackMain);
                    parentApiCallback.Data_call_back(callingUI, response,dataSendBackMain);
                }

            }else if (callingUI.equals("MEDIA_PATH")) {
                // A download succeeds whenever the result is not an error string. The caller's
                // request map is then echoed back, so the screen knows which media_url finished.
                Log.e("profile_account", "MEDIA_PATH DOWNLOAD response:" + response);
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    parentApiCallback.Data_call_back(callingUI, response, dataDownloadGet);
                }
            }

            else if (callingUI.equals(context.getString(R.string.custom_gallery_api))) {
                // The gallery result always goes out with sddata. That list is null if the scan
                // threw before assigning it.
                parentApiCallback.Data_call_back(callingUI, response,sddata);
            }

            else if (callingUI.equals(context.getString(R.string.getChatMessagesList))) {

                // Chat messages use a wider success shape. "emptyData" sends apiMessage, and a
                // successful parse sends the raw reply text, apiMessage and the rows, in that
                // order.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("emptyData")) {
                    Log.e("onpostexcute", "get chat message api......." + "- emptyData");
                    parentApiCallback.Data_call_back(callingUI, response,apiMessage);
                } else  {
                    Log.e("onpostexcute11", "get chat message api......." +"- 4"+ dataSendBackMain);
                    parentApiCallback.Data_call_back(callingUI, response,apiMessage,dataSendBackMain);
                }

            }
            else if (callingUI.equals("User SignUP")) {

                // This operation uses the common error shape. On success the same dataSendBack map
                // is passed twice.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else {
                    parentApiCallback.Data_call_back(callingUI, response,dataSendBack,dataSendBack);
                }
            }
            else if (callingUI.equals("User SignIn")) {

                // On success this operation sends apiMessage followed by dataSendBack, which is
                // null unless an earlier parse in this run built it.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                }else  {
                    parentApiCallback.Data_call_back(callingUI, response,apiMessage,dataSendBack);
                }
            }
            else if (callingUI.equals(context.getString(R.string.getBlockUser))) {

                // Block and unblock share one shape. Their success tokens go out with apiMessage,
                // and "InvalidUser" carries a fixed literal.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(callingUI, response,"InvalidUser");

                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    Log.e("Block User","apimsg: "+response);
                    parentApiCallback.Data_call_back(callingUI, response,apiMessage);
                }

            }
            else if (callingUI.equals(context.getString(R.string.getUnBlockUser))) {

                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(callingUI, response,"InvalidUser");

                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    Log.e("UnBlock User","apimsg: "+"else");
                    parentApiCallback.Data_call_back(callingUI, response,apiMessage);
                }

            }
            else if (callingUI.equals(context.getString(R.string.check_social_id_api))) {

                // The social-id outcomes are handled one by one. "User Already Exist" also passes
                // the phoneno field, while "User not found" goes out bare.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("User not found")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                }else if (response.equals("User Already Exist")) {
                    parentApiCallback.Data_call_back(callingUI, response,phoneno);
                }
            }
            else if (callingUI.equals(context.getString(R.string.getClearChat))) {

                // Clear and mute both end with the success token plus apiMessage. Their error
                // handling is the same as block's.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else  if (response.equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(callingUI, response,"InvalidUser");

                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    parentApiCallback.Data_call_back(callingUI, response,apiMessage);
                    Log.e("Clear Chat", "chat Response: " + apiMessage);
                }
            }
            else if (callingUI.equals(context.getString(R.string.getMuteChat))) {

                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else  if (response.equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(callingUI, response,"InvalidUser");

                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    parentApiCallback.Data_call_back(callingUI, response,apiMessage);
                    Log.e("Mute Chat", "chat Response: " + apiMessage);
                }
            }
            else if (callingUI.equals(context.getString(R.string.addChatRequest))) {

                // For chat requests only the token is sent on success. The parsed reply carries no
                // data that needs forwarding.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else  if (response.equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(callingUI, response,"InvalidUser");

                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    Log.e("add Chat Request Chat","apimsg: "+"else");
                    parentApiCallback.Data_call_back(callingUI, response);
                }
            }
            else if (callingUI.equals(context.getString(R.string.deleteSingleMsg))) {

                // A delete with "emptyData" receives dataSendBackMain, which is still the empty
                // list created with this task. Success sends the token with apiMessage.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else  if (response.equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(callingUI, response,"InvalidUser");

                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response,dataSendBackMain);
                } else {
                    Log.e("deleteMsg Request Chat","apimsg: "+"else");
                    parentApiCallback.Data_call_back(callingUI, response,apiMessage);
                }
            }
            else if (callingUI.equals(context.getString(R.string.markAllAsRead))) {

                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    // For mark-all-read, "statusError" and "messageError" go out without
                    // apiMessage, unlike most other operations.
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else  if (response.equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(callingUI, response,"InvalidUser");
                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response,apiMessage);
                } else {
                    Log.e("markRead Request Chat","apimsg: "+"else");
                    parentApiCallback.Data_call_back(callingUI, response,apiMessage);
                }
            }
            else if (callingUI.equals(context.getString(R.string.updateChatRequestStatus))) {

                // Both accept and decline reach the final branch and send only their tokens.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals("statusError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("messageError")) {
                    parentApiCallback.Data_call_back(callingUI, response, apiMessage);
                } else if (response.equals("InvalidUser")) {
                    parentApiCallback.Data_call_back(callingUI, response,"InvalidUser");

                } else if (response.equals("emptyData")) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    Log.e("update Request Chat","apimsg: "+"else");
                    parentApiCallback.Data_call_back(callingUI, response);
                }
            }
            else if (callingUI.equals(context.getString(R.string.leftGroup)) || callingUI.equals(context.getString(R.string.updateGroup))) {
                // Leaving or updating a group has no parser, so the raw reply text or an HTTP or
                // generic error string is forwarded unchanged.
                parentApiCallback.Data_call_back(callingUI, response);
            }
            else if (callingUI.equals("IMAGE_AMAZON")) {
                // Every outcome, error or URL, is sent in the same two-argument form, so the
                // screen tells them apart by comparing with the error strings.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    parentApiCallback.Data_call_back(callingUI, response);
                }
            }
            else if (callingUI.equals("VIDEO_AMAZON")) {
                // As with images, a video result is either an error string or the public URL built
                // from the base address and the fileName key.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    parentApiCallback.Data_call_back(callingUI, response);
                }
            }
            else if (callingUI.equals("AUDIO_AMAZON")) {
                // An audio result is either an error string or the public URL that ends in the
                // year folder and the ".mp3" key.
                if (response.equals(context.getString(R.string.error_Http_not_found))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_internal))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error_Http_other))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else if (response.equals(context.getString(R.string.error))) {
                    parentApiCallback.Data_call_back(callingUI, response);
                } else {
                    parentApiCallback.Data_call_back(callingUI, response);
                }
            }

        } catch (Exception e) {
            // An exception thrown by the callback or by the dispatch above is reported here and
            // not rethrown. The screen then receives no further call for this task.
            CatchResponse.Report(e);
        }
    }
}

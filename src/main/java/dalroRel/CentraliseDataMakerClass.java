/*
 * Turns a screen's request into a background AsyncTaskClass run. DataMaker unpacks the varargs
 * into fields, and the request key decides whether the fourth value is read as a JSONObject or as
 * a string map. callAPIMethod then matches the same key and starts one AsyncTaskClass with the
 * context, the key, the pass-through object and the payload. Two keys first reshape the map into
 * JSON, and the image-array key also forwards a size and a position. DataMaker writes the fields
 * that callAPIMethod reads, so DataMaker is the entry point.
 */
package dalroRel;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.jaldenex.R;

import valreVik.ConfigApiParseKey;
import valreVik.Controller;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CentraliseDataMakerClass {


    private Context context;
    private String callingUI;
    private JSONObject dataObject;
    private Controller controller;
    private HashMap<String, String> dataGet;
    /**
     * List of member maps; the editGroupApi branch reads only each map's user_id.
     */
    private ArrayList<HashMap<String, String>> getData;
    /**
     * Value from values[2], forwarded as the third task argument on every branch.
     */
    private Object object;
    /**
     * Set only for IMAGE_ARRAY_AMAZON; other keys leave whatever an earlier call stored here and
     * in position.
     */
    private int photosize;
    private int position;

    /**
     * Expects values[0] a Context, values[1] the request key, values[2] any value to forward,
     * values[3] the payload, and for IMAGE_ARRAY_AMAZON two ints at values[4] and values[5]. A
     * wrong type or a too-short array throws here, before the try below, so that error reaches the
     * caller.
     */
    public void DataMaker(Object... values) throws Exception {

        context = (Context) values[0];

        callingUI = (String) values[1];

        // Throws ClassCastException unless the application object is a Controller.
        controller = (Controller) context.getApplicationContext();

        object = values[2];

        // These keys must be exactly the callAPIMethod branches that forward dataObject; a key in
        // only one list makes that branch send a payload this call did not set.
        if (callingUI.equals(context.getString(R.string.addChatRequest)) ||
                callingUI.equals(context.getString(R.string.updateChatRequestStatus)) ||
                callingUI.equals(context.getString(R.string.createGroupApi)) ||
                callingUI.equals(context.getString(R.string.getClearChat)) ||
                callingUI.equals(ConfigApiParseKey.getAccessToken) ||
                callingUI.equals(context.getString(R.string.getBlockUser)) ||
                callingUI.equals(context.getString(R.string.getUnBlockUser)) ||
                callingUI.equals(context.getString(R.string.deleteSingleMsg))) {
            dataObject = (JSONObject) values[3];
            Log.e("dataObject", "dataObject" + dataObject.toString());
        } else {
            // Unchecked cast; a JSONObject at values[3] for any other key throws
            // ClassCastException here.
            dataGet = (HashMap<String, String>) values[3];
            Log.e("dataGet", "dataGet" + dataGet.toString());
        }

        if (callingUI.equals("IMAGE_ARRAY_AMAZON")) {
            // Casting an Object to int unboxes it, so the argument must be an Integer; null throws
            // NullPointerException and a Long throws ClassCastException.
            photosize = (int) values[4];
            position = (int) values[5];
            Log.e("custom_gallery_screen", photosize + " - " + position);
        }

        // Failures while building or starting the task are logged and handed to
        // CatchResponse.Report but not rethrown, so the caller sees a normal return.
        try {
            callAPIMethod(callingUI);
        } catch (Exception e) {
            Log.e("EXCEPTIONOCCURSS","EXCEPTIONOCCURSS"+e);
            CatchResponse.Report(e);
        }
    }

    /**
     * Tests the key against each branch in turn and starts at most one task; a key that matches
     * none does nothing.
     */
    private void callAPIMethod(final String callingAPI) throws Exception {
        if (callingAPI.equals(context.getString(R.string.getChatMessagesList))) {
            // Uses execute, which queues this request on AsyncTask's default serial executor;
            // every other branch uses THREAD_POOL_EXECUTOR and can overlap other tasks.
            new AsyncTaskClass().execute(context, callingAPI, object, dataGet);
        } else if (callingAPI.equals(context.getString(R.string.getChatUsersList))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataGet);
        } else if (callingAPI.equals(context.getString(R.string.custom_gallery_api))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataGet);
        } else if (callingAPI.equals(context.getString(R.string.getBlockUser))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataObject);
        } else if (callingAPI.equals(context.getString(R.string.getUnBlockUser))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataObject);
        } else if (callingAPI.equals(context.getString(R.string.getClearChat))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataObject);
        } else if (callingAPI.equals(ConfigApiParseKey.getAccessToken)) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataObject);
        } else if (callingAPI.equals(context.getString(R.string.addChatRequest))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataObject);
        } else if (callingAPI.equals(context.getString(R.string.updateChatRequestStatus))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataObject);
        } else if (callingAPI.equals(context.getString(R.string.deleteSingleMsg))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataObject);
        } else if (callingAPI.equals(context.getString(R.string.markAllAsRead))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataGet);
        } else if (callingAPI.equals(context.getString(R.string.getMuteChat))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataGet);
        } else if (callingAPI.equals(context.getString(R.string.createGroupApi))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataObject);
        } else if (callingAPI.equals(context.getString(R.string.get_key_api))) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataGet);
        } else if (callingAPI.equals("MEDIA_PATH")) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataGet);
        } else if (callingAPI.equals("IMAGE_ARRAY_AMAZON")) {
            // photosize and position are autoboxed and become the fifth and sixth task arguments.
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataGet, photosize, position);
        } else if (callingAPI.equals(context.getString(R.string.editGroupApi))) {
            // This local JSONObject shadows the field of the same name, which is why the task call
            // below passes this.object.
            JSONObject object = new JSONObject();
            object.put("group_id", dataGet.get("group_id"));
            object.put("group_image", dataGet.get("group_image"));
            object.put("group_name", dataGet.get("group_name"));
            JSONArray array = new JSONArray();
            // Adds one entry per member map holding only its user_id. For example, maps with
            // user_id "7" and "9" give [{"user_id":"7"},{"user_id":"9"}]. A missing key yields
            // null, and JSONObject.put with a null value leaves that key out.
            for (int i = 0; i < getData.size(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                map = getData.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", map.get("user_id"));
                array.put(jsonObject);
            }
            object.put("group_members", array);
            Log.e("EditGroupScreen","AsyncTaskClass: " + object);
            // this.object is the pass-through value, and the local object is the payload built
            // above.
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, this.object, object);
        } else if (callingAPI.equals("IMAGE_AMAZON")) {
            Log.e("TAG", "Create Profile Screen CentraliseDataMakerClass == " + dataGet);
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataGet);
        } else if (callingAPI.equals("VIDEO_AMAZON")) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataGet);
        } else if (callingAPI.equals("AUDIO_AMAZON")) {
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, object, dataGet);
        } else if (callingAPI.equals(context.getString(R.string.check_social_id_api))) {
            // The same shadowing as in the editGroupApi branch; here the payload is only
            // {"social_id": ...}.
            JSONObject object = new JSONObject();
            object.put("social_id", dataGet.get("social_id"));
            Log.e("AsyncTaskClass","check_social_id_api: " + object);
            new AsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, callingAPI, this.object, object);
        }
    }
}

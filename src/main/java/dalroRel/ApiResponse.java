/*
 * Sends GET and JSON POST requests over HttpURLConnection and returns the body as a UTF-8 string.
 * Both go through read, which turns a 404, a 500, any other non-200 status or a stream exception
 * into an error string instead of throwing. The same class also lists gallery images from
 * MediaStore and downloads a URL into a file on external storage.
 */
package dalroRel;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.jaldenex.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plain HTTP for AsyncTaskClass. Each call returns the reply body, or one of the R.string.error*
 * values that AsyncTaskClass compares against when the request fails.
 */
public class ApiResponse {

    /**
     * Takes over the connection: the finally disconnects it on every path, so callers must not
     * reuse it. Only 200 passes, so a 201 or 204 reply is treated as a failure too.
     */
    private String read(Context context, HttpURLConnection connection) {
        try {
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                return context.getString(R.string.error_Http_not_found);
            } else if (code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                return context.getString(R.string.error_Http_internal);
            } else if (code != HttpURLConnection.HTTP_OK) {
                return context.getString(R.string.error_Http_other);
            }
            // The whole body is copied into memory before decoding, so a multi-byte character
            // split across reads is never cut apart.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                FileOperations.copyStream(in, body);
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            // Network and stream failures are reported and replaced by the generic error string,
            // so the exceptions callers see come only from building the URL or opening the
            // connection.
            CatchResponse.Report(e);
            return context.getString(R.string.error);
        } finally {
            connection.disconnect();
        }
    }

    public String ResponseGet(Context context, String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        return read(context, connection);
    }

    public String Response_Post(Context context, String url, JSONObject body, String callingUI) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Method and content type are set before getOutputStream, which starts the request, after
        // which they can no longer change.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            // String.valueOf writes the text "null" for a null body rather than throwing.
            out.write(String.valueOf(body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // A failed write returns early and disconnects here, because read, which would
            // otherwise close the connection, is never reached.
            CatchResponse.Report(e);
            connection.disconnect();
            return context.getString(R.string.error);
        }
        return read(context, connection);
    }

    /**
     * The device's images, newest first, as rows with "image_uri" (the file path) and
     * "image_select" ("false").
     */
    public ArrayList<HashMap<String, String>> getDataFromGalley(Context context) {
        ArrayList<HashMap<String, String>> images = new ArrayList<>();
        // Only the DATA column, the file path, is requested; try-with-resources closes the cursor,
        // and a null cursor yields an empty list.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                HashMap<String, String> image = new HashMap<>();
                image.put("image_uri", cursor.getString(0));
                image.put("image_select", "false");
                images.add(image);
            }
        }
        return images;
    }

    /**
     * Saves url into fileName inside folder on external storage and returns the saved path.
     */
    public String downloadToSdCard(Context context, String url, String fileName, String folder) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A non-200 reply returns the error string before any file is created.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            return context.getString(R.string.error_Http_other);
        }
        File file = new File(new FileOperations().getFilePath(folder, fileName));
        // Both streams close before the disconnect; an exception while copying is not caught here
        // and reaches the caller after the connection is closed.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            FileOperations.copyStream(in, out);
        } finally {
            connection.disconnect();
        }
        return file.getPath();
    }
}

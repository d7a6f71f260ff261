package valreVik;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import dalroRel.CatchResponse;
import dalroRel.FileOperations;

/**
 * Turns a picked or captured content Uri into a file path. File Uris are used as they are;
 * content Uris are copied into the cache folder, since Android N gives no path for them.
 */
public class RealPathUtil {

    public static String getFilePathForN(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = new File(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))).getName();
            }
        } catch (Exception e) {
            CatchResponse.Report(e);
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            FileOperations.copyStream(in, out);
        } catch (Exception e) {
            CatchResponse.Report(e);
            return null;
        }
        return file.getPath();
    }
}

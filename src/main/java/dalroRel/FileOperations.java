/*
 * Builds paths under three roots: app folders on external storage, subfolders of the public
 * Pictures directory, and the directory named by java.io.tmpdir. Lookups by URL all go through
 * getFileName, so one URL maps to the same name under every root. getDestinationPath and its
 * gallery counterpart instead create a fresh timestamped name for new captures. copyFile and
 * copyStream move the bytes.
 */
package dalroRel;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where downloaded and captured media is kept: app folders on external storage, the gallery's
 * Pictures folder, and the cache folder. A file is named after the last segment of its URL.
 */
public class FileOperations {

    private static File folder(File root, String folder) {
        File dir = new File(root, folder);
        // mkdirs creates any missing parent folders and does nothing when the folder already
        // exists.
        dir.mkdirs();
        return dir;
    }

    private static File storage(String folder) {
        return folder(Environment.getExternalStorageDirectory(), folder);
    }

    private static File gallery(String folder) {
        return folder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
    }

    private static File cache() {
        return new File(System.getProperty("java.io.tmpdir"));
    }

    private static String newName() {
        // Names are IMG_, then the current epoch milliseconds, then .jpg, so two calls within the
        // same millisecond produce the same name.
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    public String getFileName(String folder, String fileName) {
        // The name is the URL's last path segment: a URL whose path is /media/clip.mp4 gives
        // clip.mp4, whatever its query string holds.
        return Uri.parse(fileName).getLastPathSegment();
    }

    public String getFilePath(String folder, String url) {
        return new File(storage(folder), getFileName(folder, url)).getPath();
    }

    public boolean isFileExist(String folder, String url) {
        return new File(getFilePath(folder, url)).exists();
    }

    public String getFileNameFromGallery(String folder, String fileName) {
        return getFileName(folder, fileName);
    }

    public String getFilePathOfGallery(String folder, String fileName) {
        return new File(gallery(folder), getFileName(folder, fileName)).getPath();
    }

    public boolean isFileExistInGallery(String folder, String url) {
        return new File(getFilePathOfGallery(folder, url)).exists();
    }

    public String getFileNameCache(String url) {
        return getFileName("", url);
    }

    public String getFilePathCache(String url) {
        return new File(cache(), getFileNameCache(url)).getPath();
    }

    public boolean isFileExistCache(String url) {
        return new File(getFilePathCache(url)).exists();
    }

    /**
     * A new file path in the app folder named style.
     */
    public String getDestinationPath(String style) {
        return new File(storage(style), newName()).getPath();
    }

    public String getDestinationPathVisibileToGallery(String style) {
        return new File(gallery(style), newName()).getPath();
    }

    /**
     * Copies src over dst; a failure leaves dst as far as it got and is reported.
     */
    public void copyFile(File src, File dst) {
        // Opening dst with FileOutputStream empties any existing file first; try-with-resources
        // closes both streams even when the copy fails.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copyStream(in, out);
        } catch (Exception e) {
            CatchResponse.Report(e);
        }
    }

    public static void copyStream(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 at the end of the stream, which ends the loop; the streams stay open,
        // because closing them is left to the caller.
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }
}

/*
 * Turns a content Uri into a file path through RealPathUtil.getFilePathForN.
 */
package dalroRel;

import android.content.Context;
import android.net.Uri;

public class ImageURLChanger {

    public String getRealPathFromURI(Context context, Uri contentUri) {
        return valreVik.RealPathUtil.getFilePathForN(contentUri, context);
    }
}

package dalroRel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import callBacks.RunTimePermissionCallBack;

/**
 * Asks for one runtime permission. The callback receives the request's message once the
 * permission is granted, at once when it already was, or from onRequestPermissionsResult.
 */
public class CentralisePermission {

    private static final SparseArray<Object[]> pending = new SparseArray<>();

    public void checkPermissions(Context context, RunTimePermissionCallBack callBack, String permission, String message, int requestCode) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callBack.GetPermissionResult(message);
        } else if (context instanceof Activity) {
            pending.put(requestCode, new Object[]{callBack, message});
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
        }
    }

    /**
     * Called by BaseActivity.onRequestPermissionsResult; a refused permission sends nothing.
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Object[] request = pending.get(requestCode);
        pending.remove(requestCode);
        if (request != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ((RunTimePermissionCallBack) request[0]).GetPermissionResult(request[1]);
        }
    }
}

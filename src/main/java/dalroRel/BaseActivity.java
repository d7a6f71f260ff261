/*
 * Permission requests go out through the Controller and their results come back here to
 * CentralisePermission, keyed by requestCode; a subclass that overrides onRequestPermissionsResult
 * must call super for its callbacks to fire. Location reading first tries stored positions, then
 * waits for one GPS update.
 */
package dalroRel;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import callBacks.LocationCallback;
import callBacks.RunTimePermissionCallBack;
import valreVik.Controller;

/**
 * The screens' base: status bar colours, runtime permissions and the device's position.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Both arguments are colour resource ids, resolved through ContextCompat, not colour values.
     */
    public void changeStatusBarColor(Context context, int statusColor, int navigationColor) {
        getWindow().setStatusBarColor(ContextCompat.getColor(context, statusColor));
        getWindow().setNavigationBarColor(ContextCompat.getColor(context, navigationColor));
    }

    /**
     * callBack receives message once permission is granted; see CentralisePermission.
     */
    public void checkPermissions(Context context, RunTimePermissionCallBack callBack, String permission, String message, int requestCode) {
        ((Controller) getApplicationContext()).checkNewPermission(context, callBack, permission, message, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CentralisePermission.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Sends the last known position, or the next fix the GPS gives when none is known. The caller
     * has the location permission already.
     */
    public void callLocation(LocationCallback callback) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are asked, in the order the manager lists them; the first
            // with a stored position wins, even if another holds a newer one.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    callback.getLocation(last.getLatitude(), last.getLongitude());
                    return;
                }
            }
            // Reached when no enabled provider has a stored position; asks GPS alone for one
            // update delivered on the main thread, and nothing fires if GPS never answers.
            manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.getLocation(location.getLatitude(), location.getLongitude());
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Thrown when the location permission is missing; it is reported and the callback is
            // not called.
            CatchResponse.Report(e);
        }
    }
}

package dalroRel;

import android.content.Context;

import java.util.Locale;

/**
 * The place to show for a position when the device's geocoder knows none: no address service is
 * reachable then, so the position itself, rounded to about 10 m.
 */
public class UpdateAddressFromLatLng {

    public static String getLocationCityName(Context context, double latitude, double longitude) {
        return String.format(Locale.US, "%.4f,%.4f", latitude, longitude);
    }
}

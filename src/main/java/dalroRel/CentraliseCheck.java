package dalroRel;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Input and device checks. The empty checks answer true when there is nothing to use; the other
 * checks answer true when the input passes.
 */
public class CentraliseCheck {

    public boolean emptyCheckEditText(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    public boolean emptyCheckString(String string) {
        return string == null || string.trim().isEmpty();
    }

    public boolean emptyCheckTextView(TextView textView) {
        return textView.getText().toString().trim().isEmpty();
    }

    public boolean emailEditText(EditText editText) {
        return Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
    }

    /**
     * A password needs at least six characters.
     */
    public boolean passwordEditText(EditText editText) {
        return editText.getText().toString().length() >= 6;
    }

    public boolean matchesEditText(EditText editText, String string) {
        return editText.getText().toString().equals(string);
    }

    /**
     * True when the trimmed text is between min and max characters long, both included.
     */
    public boolean editTextLength(EditText editText, int min, int max) {
        int length = editText.getText().toString().trim().length();
        return length >= min && length <= max;
    }

    public boolean emptyCheckUrl(Context context, String url) {
        return emptyCheckString(url) || !Patterns.WEB_URL.matcher(url).matches();
    }

    public String spacePut(String string) {
        return string.trim().replaceAll("\\s+", " ");
    }

    public String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /**
     * Answers message when the end date comes before the start date or lies more than rangeDay
     * days after it, and "" when the range is valid. Dates are yyyy-MM-dd.
     */
    public static String checkBothDateValidation(String fromDate, String toDate, String message, String rangeDay) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date from = format.parse(fromDate);
            Date to = format.parse(toDate);
            long days = TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
            return days < 0 || days > Long.parseLong(rangeDay) ? message : "";
        } catch (Exception e) {
            return message;
        }
    }

    public boolean isNetWorkStatusAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The calling code of the SIM's country, or of the device locale's country without a SIM.
     */
    public String getCountryCodeFromSim(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = manager == null ? "" : manager.getSimCountryIso();
        if (iso == null || iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        return String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso.toUpperCase(Locale.US)));
    }

    public boolean isGPSStatusAvailable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}

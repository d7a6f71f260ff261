package dalroRel;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time stamps travel as epoch milliseconds (UTC); screens show them in the device's time zone.
 */
public class CentralizeDateTime {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public String getUtcTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * The time alone for today, the date and time otherwise.
     */
    public String getUtcConvertTime(long timeStamp) {
        return DateUtils.isToday(timeStamp) ? format("hh:mm a", timeStamp) : format("dd MMM yyyy, hh:mm a", timeStamp);
    }

    public String getUtcConvertTimeChat(long timeStamp) {
        return format("hh:mm a", timeStamp);
    }

    public String getUtcConvertTimeChat2(long timeStamp) {
        return format("dd MMM yyyy", timeStamp);
    }

    public String GET_UTC_CONVERT_TIME_m(long timeStamp) {
        return format("MMM dd, yyyy", timeStamp);
    }

    /**
     * Converts a UTC "yyyy-MM-dd HH:mm:ss" date into epoch milliseconds, or "" when it can't be read.
     */
    public String getUtcConvertTimeFromDate(String date) {
        try {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            return String.valueOf(utc.parse(date).getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Rewrites a yyyy-MM-dd date as "dd MMM yyyy", or returns it unchanged when it can't be read.
     */
    public static String getFormattedDate(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * Opens a date picker on the given yyyy-MM-dd date (today when empty) and returns that date.
     */
    public String openCalender(Context context, String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (Exception ignored) {
        }
        new DatePickerDialog(context, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
        return format("yyyy-MM-dd", calendar.getTimeInMillis());
    }
}

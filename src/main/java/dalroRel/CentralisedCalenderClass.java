/*
 * Opens a date picker that starts on today and hands the chosen date back as text.
 */
package dalroRel;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

import callBacks.CalenderCallBack;

public class CentralisedCalenderClass {

    /**
     * objects[0] is the Context and objects[1] the CalenderCallBack, which receives the picked
     * date as yyyy-MM-dd.
     */
    public void DatePickerDialog(Object... objects) {
        Context context = (Context) objects[0];
        CalenderCallBack callBack = (CalenderCallBack) objects[1];
        Calendar today = Calendar.getInstance();
        // The picker's month is zero-based, hence month + 1; the format pads each field, so the
        // first month and the fifth day read 01 and 05.
        new DatePickerDialog(context, (view, year, month, day) ->
                callBack.Calender_call_back(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}

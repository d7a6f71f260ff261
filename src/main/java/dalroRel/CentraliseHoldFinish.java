package dalroRel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jaldenex.LandingActivity;

import valreVik.Controller;

/**
 * Closes a screen after a short hold, so that the message shown before it can be read. When the
 * stored user was cleared first (log out, deleted account, expired session), the app goes back to
 * the landing screen with a new task instead.
 */
public class CentraliseHoldFinish {

    public static final int HOLD_MILLIS = 1500;

    public void CloseActivityAfterHold(Context context, String screen) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Controller controller = (Controller) context.getApplicationContext();
            if (controller.getStringSP("USER ID").equals("dataEmpty")) {
                Intent intent = new Intent(context, LandingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }, HOLD_MILLIS);
    }
}

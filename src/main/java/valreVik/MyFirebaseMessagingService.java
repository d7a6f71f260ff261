/*
 * Turns each incoming push into a tappable system notification. onMessageReceived reads the data
 * payload and picks the screen to open. It takes the title and body from the notification part
 * when there is one, and otherwise from the data keys title and message. It then makes sure the
 * channel exists and posts under a fresh id. A match push also writes the static matchId and
 * CongratulationActivity's static notification type, so the match screen sees the values of
 * whichever match push came last.
 */
package valreVik;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jaldenex.AppLaunch;
import com.jaldenex.CongratulationActivity;
import com.jaldenex.R;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows each push as a system notification. A match push (noti_type MATCHFOUND with match_id)
 * opens the match screen; any other push opens the app.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Empty until a MATCHFOUND push arrives, then overwritten by each later one; a MATCHFOUND push
     * with no match_id sets it to null.
     */
    public static String matchId = "";
    /**
     * Seeded with the current time cut down to an int, then advanced by one per notification;
     * overflow wraps silently, so negative ids can occur.
     */
    private static final AtomicInteger ids = new AtomicInteger((int) System.currentTimeMillis());

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Intent intent;
        // Calling equals on the constant keeps a push without noti_type on the else branch instead
        // of throwing.
        if ("MATCHFOUND".equals(data.get("noti_type"))) {
            matchId = data.get("match_id");
            CongratulationActivity.ACTION_NOTIFICATION_TYPE = "Match";
            intent = new Intent(this, CongratulationActivity.class).putExtra("match_id", matchId);
        } else {
            intent = new Intent(this, AppLaunch.class);
        }
        // The activity is started from a service, which has no task of its own, so a new task is
        // required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : data.get("title");
        String body = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : data.get("message");

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating a channel whose id already exists leaves
        // the existing one in place, so repeating this per push is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("push", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Each notification's own id is its request code, so every one keeps its own extras.
        int id = ids.incrementAndGet();
        manager.notify(id, new NotificationCompat.Builder(this, "push")
                .setSmallIcon(R.drawable.sixx_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}

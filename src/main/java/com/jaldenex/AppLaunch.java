/*
 * Routes each launch after a one-millisecond delay: it reads the stored user id from the
 * application-level Controller, then opens either Splash_Activity or, when a user is stored and
 * the intent carries a data URI, OtherUserProfileScreen for the user id taken from that URI. Every
 * branch starts the next screen, applies the Controller's fade animation and then finishes this
 * activity, so it does not stay on the back stack.
 */
package com.jaldenex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import valreVik.Controller;

public class AppLaunch extends AppCompatActivity {

    private Context context;
    private Controller controller;
    private RelativeLayout fullScreenParent;

    private String userID;
    private String sessionId;
    Uri data = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_launch);

        context = AppLaunch.this;
        // The cast requires the manifest's application class to be Controller; otherwise it throws
        // ClassCastException at startup.
        controller = (Controller) context.getApplicationContext();

        // Null for an ordinary launcher start and set only when the activity is opened through a
        // URI.
        data = getIntent().getData();
        Log.e("TAG", "data : " + data);
        // Together these flags let the layout extend under the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        fullScreenParent = findViewById(R.id.fullScreenParent);

        userID = controller.getStringSP("USER ID");
        sessionId = controller.getStringSP("SESSION ID");

        // The routing runs on this thread's looper one millisecond later, after onCreate has
        // returned.
        new Handler().postDelayed(() -> {

            // A stored id of "dataEmpty", "true" or an empty string counts as no signed-in user,
            // so the splash flow opens even if a link was followed.
            if (userID.equals("dataEmpty") || userID.equals("true") || userID == null || userID.isEmpty()) {
                Log.e("app_launch", "call: Splash_Screen");
                startActivity(new Intent(context, Splash_Activity.class));
                controller.animAllFadeIn(context);
                finish();
            } else if (data == null) {
                Log.e("app_launch", "call: Splash_Screen");
                startActivity(new Intent(context, Splash_Activity.class));
                controller.animAllFadeIn(context);
                finish();
            } else {
                // Deep link: the last path segment of the shared .../OpenApp/<id> URI is the
                // profile's user id
                String dataString = data.toString();
                Log.e("dataString", dataString);

                // Example: for .../OpenApp/42 this yields "42"; a URI with no path yields null,
                // which is passed on as the extra.
                String profileUserId = data.getLastPathSegment();
                Intent intent = new Intent(context, OtherUserProfileScreen.class);
                intent.putExtra("user_id", profileUserId);
                intent.putExtra("ActionType", "OtherProfile");
                startActivity(intent);
                controller.animAllFadeIn(context);
                finish();
            }
        }, 1);
    }
}

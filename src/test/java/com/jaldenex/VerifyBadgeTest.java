/*
 * Robolectric tests of the verification-badge flow opened from settings. Submitting with no
 * picture shows a prompt and leaves the badge empty, while a document picked from the gallery or
 * taken by camera is uploaded and submitted and sets the server's badge to "pending". submitted
 * waits for the uploads to settle before tapping submit, then downloads the stored document and
 * compares its bytes with the picture.
 */
package com.jaldenex;

import static com.jaldenex.Host.mail;
import static com.jaldenex.Host.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyBadgeTest {

    static String badge(JSONObject user) {
        // optString gives "" when the setting is missing, so a user with no request yet reads as
        // "".
        return Host.api("User.svc/GetUserSettings/" + user.optString("session_id"), null).optJSONObject("data").optString("verify_badge");
    }

    /** Submits once the app has logged its uploads' replies and handed them to the screen, and checks that the server holds a copy of the picture. */
    static void submitted(VerifyBadge verify, JSONObject me, File picture, int uploads) throws Exception {
        // The count of "ResponseAmazon" log lines covers the whole test, so the first check waits
        // for 1 and the second for 2. An idle AsyncTask pool means no upload is still running.
        Host.waitUntil(() -> ShadowLog.getLogsForTag("ResponseAmazon").size() == uploads
                && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        // Running the main looper delivers posted upload results to the screen before submit is
        // tapped.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        verify.findViewById(R.id.submit_layout).performClick();
        String document = Host.document();
        // The badge turns "pending" once the server has the request.
        Host.waitUntil(() -> badge(me).equals("pending"));
        try (InputStream in = new URL(document).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aDocumentPhotoFromSettingsAsksTheServerForTheBadge() throws Exception {
        Host.uploadKeys();
        JSONObject me = Host.signIn("Ira", mail("ira"), "Female");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SettingActivity settings = Host.start(SettingActivity.class);
        settings.findViewById(R.id.get_verify_age_layout).performClick();
        VerifyBadge verify = (VerifyBadge) Host.next(settings);

        verify.findViewById(R.id.submit_layout).performClick();
        // Without a picture, the prompt shows and the badge stays empty.
        Host.waitUntil(() -> shows(verify.getWindow().getDecorView(), "Please upload your document image first"));
        assertEquals("", badge(me));

        File passport = EditProfileTest.photo("passport.png", 0xeeeeee);
        EditProfileTest.pick(verify, R.id.upload_Image, passport);
        // Picking a picture hides the upload layout.
        assertEquals(View.GONE, verify.findViewById(R.id.upload_lyt).getVisibility());
        submitted(verify, me, passport, 1);
        Host.waitUntil(verify::isFinishing);

        VerifyBadge again = (VerifyBadge) Host.start(VerifyBadge.class);
        File licence = EditProfileTest.photo("licence.png", 0x3366cc);
        EditProfileTest.snap(again, R.id.upload_Image, licence);
        // Before the upload has answered, submit still waits for it.
        again.findViewById(R.id.submit_layout).performClick();
        Host.waitUntil(() -> shows(again.getWindow().getDecorView(), "Please upload your document image first"));
        // Passes 2 because the first upload's log line still counts.
        submitted(again, me, licence, 2);
    }
}

package com.jaldenex;

import static com.jaldenex.Host.mail;
import static com.jaldenex.Host.shows;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyBadgeTest {

    static String badge(JSONObject user) {
        return Host.api("User.svc/GetUserSettings/" + user.optString("session_id"), null).optJSONObject("data").optString("verify_badge");
    }

    @Test
    public void aDocumentPhotoFromSettingsAsksTheServerForTheBadge() throws Exception {
        JSONObject me = Host.signIn("Ira", mail("ira"), "Female");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SettingActivity settings = Host.start(SettingActivity.class);
        settings.findViewById(R.id.get_verify_age_layout).performClick();
        VerifyBadge verify = (VerifyBadge) Host.next(settings);

        verify.findViewById(R.id.submit_layout).performClick();
        Host.waitUntil(() -> shows(verify.getWindow().getDecorView(), "Please upload your document image first"));
        assertEquals("", badge(me));

        EditProfileTest.pick(verify, R.id.upload_Image, EditProfileTest.photo("id.png", 0xeeeeee));
        assertEquals(View.GONE, verify.findViewById(R.id.upload_lyt).getVisibility());
        verify.findViewById(R.id.submit_layout).performClick();
        Host.waitUntil(() -> badge(me).equals("pending"));
        Host.waitUntil(verify::isFinishing);
    }
}

package com.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void newUserReachesLandingThroughSplash() {
        Activity splash = Host.next(Host.start(AppLaunch.class));
        assertTrue(splash instanceof Splash_Activity);
        assertTrue(Host.next(splash) instanceof LandingActivity);
    }

    @Test
    public void signedInUserReachesHome() {
        Host.signIn("Asha Rao", "asha.launch@example.com", "Female");
        Activity splash = Host.next(Host.start(AppLaunch.class));
        assertTrue(Host.next(splash) instanceof HomeActivity);
    }

    @Test
    public void sharedLinkOpensThatProfile() {
        Host.signIn("Ravi Das", "ravi.launch@example.com", "Male");
        JSONObject other = Host.newUser("Meera Iyer", "meera.launch@example.com", "Female");
        String id = other.optString("user_id");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(dalroRel.ApiClient.SERVER + "dev_sixx/OpenApp/" + id));
        Activity profile = Host.next(Host.start(AppLaunch.class, link));
        assertTrue(profile instanceof OtherUserProfileScreen);
        assertEquals(id, profile.getIntent().getStringExtra("user_id"));
    }
}

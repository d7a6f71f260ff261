/*
 * Checks the launch route: AppLaunch hands off to the splash screen, which then sends a user
 * without a session to the landing screen and a signed-in user to the home screen.
 */
package com.jaldenex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
}

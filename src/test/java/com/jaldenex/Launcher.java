package com.jaldenex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the device would: the Controller application, then AppLaunch, following each
 * screen it opens until one stays, and prints the screens reached. Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() {
        Activity screen = Host.start(AppLaunch.class);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        while (!(screen instanceof LandingActivity) && !(screen instanceof HomeActivity)) {
            screen = Host.next(screen);
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
    }
}

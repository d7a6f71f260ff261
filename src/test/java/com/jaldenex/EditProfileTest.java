/*
 * Drives the profile editing screen under Robolectric the way a user would, by typing into fields,
 * tapping section headers and save buttons, picking photos from the gallery or camera and setting
 * a device location. Afterwards it reads the stored details back through the API to check what
 * each section saved. The static helpers build the inputs (a tiny PNG in the cache, a simulated
 * GPS fix) and wrap the chooser and activity-result steps that the photo slots need. Each test
 * signs in a new account first and opens the screen through openLoaded or setup, so interactions
 * start once the loaded details are shown.
 */
package com.jaldenex;

import static com.jaldenex.Host.mail;
import static com.jaldenex.Host.shows;
import static com.jaldenex.Host.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import valreVik.Controller;

/**
 * Runs on Robolectric with native graphics, so image work on the PNG files these tests write goes
 * through real graphics code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    /**
     * Runs before each test and grants storage, camera and location permissions, so the screen's
     * permission checks pass and the gallery, camera and location flows can go ahead.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Builds the GetUserDetails path from the session and user id, where optString gives "" for a
     * missing key, and returns the response's data object. The tests poll it until a saved value
     * appears, because saves happen in the background.
     */
    static JSONObject details(JSONObject user) {
        return Host.api("User.svc/GetUserDetails/" + user.optString("session_id") + "/" + user.optString("user_id"), null)
                .optJSONObject("data");
    }

    /** A small one-colour picture in the app's cache. */
    static File photo(String name, int rgb) throws Exception {
        // Only the top-left pixel gets rgb and the rest stays black, which is enough for files
        // made with different colours to differ in bytes, so the upload test can tell which file
        // came back.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        // The file goes in the application's cache folder, and pick hands it to the screen as a
        // file Uri.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", f);
        return f;
    }

    /** Taps the add view, chooses the gallery in the chooser and picks the file there. */
    static void pick(Activity screen, int addId, File file) {
        screen.findViewById(addId).performClick();
        // reduce((a, b) -> b) keeps the last dialog shown that has a gallery option, so an older
        // chooser from an earlier tap is ignored, and orElseThrow fails the test if no chooser
        // opened.
        Dialog chooser = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.OpenGallery) != null)
                .reduce((a, b) -> b).orElseThrow();
        chooser.findViewById(R.id.OpenGallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Answers the pick request the way a gallery would, with RESULT_OK and the file's Uri as
        // the result data.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps the add view, chooses the camera in the chooser and takes the picture there. */
    static void snap(Activity screen, int addId, File picture) throws Exception {
        // Each test has its own external storage folder, but FileProvider keeps the roots it read first.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it must be made accessible, and the cache has to be cleared
        // before the tap that makes the screen build its output Uri.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        screen.findViewById(addId).performClick();
        ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.OpenCamera) != null)
                .reduce((a, b) -> b).orElseThrow().findViewById(R.id.OpenCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent carries the Uri the screen wants the picture written to, and the test
        // writes the picture's bytes there itself, playing the camera's part.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = screen.getContentResolver().openOutputStream(out)) {
            o.write(Files.readAllBytes(picture.toPath()));
        }
        // The result data is null because a capture that writes to EXTRA_OUTPUT returns the
        // picture through that Uri and not in the result.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /**
     * Casts the view to EditText, so an id of any other view type throws ClassCastException.
     */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Puts the device at the given place, taps the view and waits for the place field to fill. */
    static void locate(EditProfileActivity edit, int tapId, double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Makes the given point the GPS provider's current location, so the place lookup the tap
        // starts resolves to these coordinates.
        shadowOf((LocationManager) edit.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        edit.findViewById(tapId).performClick();
        Host.waitUntil(() -> !text(edit, R.id.GeoLocation).isEmpty());
    }

    static EditProfileActivity openLoaded(ActivityController<EditProfileActivity> c) {
        // setup runs the activity through create, start and resume. The wait below makes sure
        // details that arrive late cannot overwrite values a test types afterwards.
        EditProfileActivity edit = c.setup().get();
        // a new user's height "0.00" reads 0'0'' once the details are in
        Host.waitUntil(() -> text(edit, R.id.Height).equals("0'0''"));
        return edit;
    }

    @Test
    public void eachSectionIsSavedAndShowsOnTheOwnAndAnotherUsersView() throws Exception {
        JSONObject me = Host.signIn("Nina Das", mail("nina"), "Female");
        ActivityController<EditProfileActivity> c = Robolectric.buildActivity(EditProfileActivity.class);
        EditProfileActivity edit = openLoaded(c);

        // a section's header leaves only that section open
        edit.findViewById(R.id.LayoutPrompt).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layoutPrompt).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.layoutBasic).getVisibility());
        edit.findViewById(R.id.LayoutInfo).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layoutBasic).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.layoutPrompt).getVisibility());

        type(edit, R.id.Living_in, "Pune");
        type(edit, R.id.Job_Title, "Chef");
        type(edit, R.id.Tell_users_about_yourself, "Cooks for friends");
        // Tapping text_man makes the basic-info save send "man" as intrested_in, which is checked
        // below.
        edit.findViewById(R.id.text_man).performClick();
        edit.findViewById(R.id.text_next1).performClick();
        // The wait is on job_title alone, and once it is there the other basic fields from the
        // same save are checked right away.
        Host.waitUntil(() -> details(me).optString("job_title").equals("Chef"));
        assertEquals("man", details(me).getString("intrested_in"));
        assertEquals("Pune", details(me).getString("living_in"));

        type(edit, R.id.favorite_movie, "Up");
        type(edit, R.id.im_happiest_when, "at sea");
        edit.findViewById(R.id.text_next3).performClick();
        Host.waitUntil(() -> details(me).optString("prompts_favorite_movie").equals("Up"));
        assertEquals("at sea", details(me).getString("prompts_happiest_when"));

        ((SeekBar) edit.findViewById(R.id.seekBarFamily)).setProgress(7);
        assertEquals("7", text(edit, R.id.seekBarFamilyValue));
        edit.findViewById(R.id.text_next4).performClick();
        Host.waitUntil(() -> details(me).optString("valuable_family").equals("7"));
        assertEquals("0", details(me).getString("valuable_loyalty"));

        // survey: the genre is picked in the options screen, the place comes from the device
        edit.findViewById(R.id.MusicGenre).performClick();
        OptionsActivity options = (OptionsActivity) Host.next(edit);
        RecyclerView list = options.findViewById(R.id.options_list);
        // Waits for more than two rows so that row index 2, the entry expected to read "Hip Hop",
        // exists before it is tapped.
        Host.waitUntil(() -> list.getChildCount() > 2);
        list.getChildAt(2).findViewById(R.id.option).performClick();
        options.findViewById(R.id.next).performClick();
        Host.waitUntil(options::isFinishing);
        // Pausing and resuming gives the edit screen the chance to show the genre chosen on the
        // options screen after that screen finishes.
        c.pause().resume();
        assertEquals("Hip Hop", text(edit, R.id.MusicGenre));
        // These coordinates are in Pune; the place text they produce is compared with the stored
        // user_location below.
        locate(edit, R.id.GeoLocation, 18.5204, 73.8567);
        edit.findViewById(R.id.text_next2).performClick();
        Host.waitUntil(() -> details(me).optString("survey_music_genre").equals("Hip Hop"));
        assertEquals(text(edit, R.id.GeoLocation), details(me).getString("user_location"));
        assertEquals(18.5204, details(me).getDouble("lat"), 1e-6);
        // The survey save must not clear job_title, which was saved earlier by the basic-info
        // section.
        assertEquals("Chef", details(me).getString("job_title"));

        // Opens the signed-in user's own profile with user_id "0" and the ActionType "MyProfile",
        // the same extras the home screen's profile button sends.
        MyProfileActivity own = Host.start(MyProfileActivity.class, new Intent().putExtra("user_id", "0").putExtra("ActionType", "MyProfile"));
        Host.waitUntil(() -> text(own, R.id.tv_user_job_title).equals("Chef"));
        assertEquals("Pune", text(own, R.id.tv_living_in_value));
        assertEquals("Hip Hop", text(own, R.id.tv_music_genre_value));

        // A second account signs in so that Nina's saved sections can be checked from another
        // user's view of her profile.
        Host.signIn("Omar", mail("omar"), "Male");
        OtherUserProfileScreen other = ProfileViewTest.openProfile(me.getString("user_id"), "OtherProfile");
        Host.waitUntil(() -> text(other, R.id.userJobTitle).equals("Chef"));
        assertEquals("Up", text(other, R.id.tv_favorite_movie));
        assertEquals("Hip Hop", text(other, R.id.text_Music));
    }

    @Test
    @Config(shadows = SignUpTest.StateOnly.class)
    public void aProfileWithoutAHeightLoadsAndAPlaceWithoutACityShowsItsState() throws Exception {
        JSONObject me = Host.signIn("Ravi", mail("ravi"), "Male");
        // Stores an empty survey height directly through the API, together with a genre whose
        // appearance on screen shows the details have loaded.
        Host.api("User.svc/UpdateUserDetails", new JSONObject().put("session_id", me.getString("session_id"))
                .put("section_type", "SURVEY_QUESTIONS").put("survey_height", "").put("survey_music_genre", "Jazz").toString());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        Host.waitUntil(() -> text(edit, R.id.MusicGenre).equals("Jazz"));
        // An empty stored height still shows as 0'0'', the same as a new user's "0.00".
        assertEquals("0'0''", text(edit, R.id.Height));

        // Here the tap goes to the layouLocation view, and with the StateOnly shadows applied the
        // coordinates are expected to show "Delhi".
        locate(edit, R.id.layouLocation, 28.6, 77.2);
        assertEquals("Delhi", text(edit, R.id.GeoLocation));
    }

    @Test
    public void twoPhotosAreUploadedAndSavedAndARemovedOneLeavesTheServer() throws Exception {
        JSONObject me = Host.signIn("Lina", mail("lina"), "Female");
        Host.uploadKeys();
        EditProfileActivity edit = openLoaded(Robolectric.buildActivity(EditProfileActivity.class));

        File second = photo("second.png", 0x3366cc);
        pick(edit, R.id.img_add1, photo("first.png", 0xcc3366));
        pick(edit, R.id.img_add2, second);
        // Filling slot 2 hides its add view and shows its remove view.
        assertEquals(View.GONE, edit.findViewById(R.id.img_add2).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_remove2).getVisibility());
        edit.findViewById(R.id.text_save).performClick();
        // all_images joins the saved images with "||^||", so finding that separator means both
        // uploads were stored.
        Host.waitUntil(() -> details(me).optString("all_images").contains("||^||"));
        String[] images = details(me).getString("all_images").split("\\|\\|\\^\\|\\|");
        assertEquals(2, images.length);
        // Inside each image entry, field [1] after splitting on "|^|" is the URL. Downloading
        // entry [1] and getting second.png's bytes shows the order of the slots was kept.
        try (InputStream in = new URL(images[1].split("\\|\\^\\|")[1]).openStream()) {
            assertArrayEquals(Files.readAllBytes(second.toPath()), in.readAllBytes());
        }

        // the saved photos' ids arrive with the details the screen reads after the save
        long settled = System.currentTimeMillis() + 1500;
        Host.waitUntil(() -> System.currentTimeMillis() > settled);
        edit.findViewById(R.id.img_remove1).performClick();
        Host.waitUntil(() -> edit.findViewById(R.id.img_add1).getVisibility() == View.VISIBLE);
        // After slot 1 is removed, all_images must equal the second photo's entry exactly, with no
        // separator left.
        assertEquals(images[1], details(me).getString("all_images"));
    }

    @Test
    public void basicInfoNeedsWhereYouLiveAndPhotoSlotsFillInOrder() throws Exception {
        JSONObject me = Host.signIn("Kiran", mail("kiran"), "Male");
        EditProfileActivity edit = openLoaded(Robolectric.buildActivity(EditProfileActivity.class));
        type(edit, R.id.Job_Title, "Pilot");
        // Saving basic info with no place to live shows the empty_livingIn message. The stored
        // job_title stays "", so nothing from that attempt reached the server.
        edit.findViewById(R.id.text_next1).performClick();
        Host.waitUntil(() -> shows(edit.getWindow().getDecorView(), edit.getString(R.string.empty_livingIn)));
        assertEquals("", details(me).getString("job_title"));

        // Tapping slot 3 while slots 1 and 2 are empty shows the image_order message and opens no
        // chooser, as the next line checks.
        edit.findViewById(R.id.img_add3).performClick();
        Host.waitUntil(() -> shows(edit.getWindow().getDecorView(), edit.getString(R.string.image_order)));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.OpenGallery) != null));
        pick(edit, R.id.img_add1, photo("one.png", 0x112233));
        // After slot 1 is filled from the gallery, slot 2 accepts a camera picture and shows its
        // remove view.
        snap(edit, R.id.img_add2, photo("two.png", 0x445566));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_remove2).getVisibility());
    }
}

/*
 * Robolectric tests that drive sign-up through its two steps, the photo pickers, the SMS code and
 * the questionnaire that follows, then read the account back from the server API to check what was
 * stored. Every test first runs device(), and most go through signUpScreen, stepOne and stepTwo in
 * that order, because stepTwo's first tap on next is what opens the second step. Photos are small
 * one-colour PNGs from png. They enter through a content URI served by the shadow content
 * resolver, or through the file the camera intent names, and are later compared byte for byte with
 * what the server serves. Other tests cover field checks, a taken e-mail, a removed middle photo,
 * a failed upload with retry, social account data and the four questionnaire sections.
 */
package com.jaldenex;

import static com.jaldenex.SignInTest.click;
import static com.jaldenex.SignInTest.controller;
import static com.jaldenex.SignInTest.row;
import static com.jaldenex.Host.started;
import static com.jaldenex.SignInTest.type;
import static com.jaldenex.SignInTest.typeOtp;
import static com.jaldenex.SignInTest.waitSnack;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import dalroRel.ApiClient;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import valreVik.Controller;

/** Sign up with photos and an SMS code, from social account data, and the questionnaire. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest {
    /**
     * Two different colours, so each uploaded image can be matched to its own slot by its bytes.
     */
    private static final byte[] PHOTO1 = png(0xff3366), PHOTO2 = png(0x33aa66);

    @Before
    public void device() throws ReflectiveOperationException {
        // Runs the sign-in test's device setup on a throwaway instance, so both test classes
        // prepare the device the same way.
        new SignInTest().device();
    }

    /** The device geocoder, here knowing the state of a place but no city, as for a rural place. */
    @Implements(Geocoder.class)
    public static class StateOnly {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address place = new Address(Locale.US);
            place.setAdminArea("Delhi");
            return List.of(place);
        }
    }

    /**
     * Encodes an 8x8 image filled with one colour. The loop takes i % 8 as the column and i / 8 as
     * the row, so i = 10 sets pixel (2, 1) and all 64 pixels are covered.
     */
    private static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            // png runs from static field initialisers, which cannot throw a checked exception, so
            // the IOException is rethrown unchecked.
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /** The user taps a photo slot, picks the gallery, and the gallery hands back a picture. */
    private static void fromGallery(Activity signUp, int slot, byte[] photo) {
        click(signUp, slot);
        // Tapping the slot opens a chooser dialog, and the gallery option there must start the
        // pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.OpenGallery).performClick();
        ShadowActivity.IntentForResult pick = SignInTest.forResult(signUp);
        // The screen must have asked for a result with ACTION_PICK, or the gallery route was not
        // taken.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The URI carries the slot id, so photos in different slots get different URIs.
        Uri uri = Uri.parse("content://com.example.gallery/picture/" + slot);
        // The supplier is registered before the result is delivered, so the photo bytes are there
        // when the app opens the URI while handling the result.
        shadowOf(signUp.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(photo));
        shadowOf(signUp).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The user taps a photo slot, picks the camera, and the camera writes its picture where asked. */
    private static void fromCamera(Activity signUp, int slot, byte[] photo) throws IOException {
        click(signUp, slot);
        ShadowDialog.getLatestDialog().findViewById(R.id.OpenCamera).performClick();
        ShadowActivity.IntentForResult shot = SignInTest.forResult(signUp);
        // The app chooses where the camera should write, so the test reads that location from
        // EXTRA_OUTPUT.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the photo under the external storage directory, named by the URI's last path
        // segment, so the app finds the file where it told the camera to put it.
        Files.write(new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment()).toPath(), photo);
        // No result data is sent, so the app must pick up the picture from the file it named.
        shadowOf(signUp).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    private static Activity signUpScreen() {
        // Opens sign-up directly with actionType "Normal", skipping the landing screen that the
        // first test goes through.
        return Host.start(SignUpActivity.class, new Intent().putExtra("actionType", "Normal"));
    }

    /** Step 1: name, age and one gallery photo. */
    private static void stepOne(Activity signUp) {
        type(signUp, R.id.edit_name, "Nina Kapoor");
        ((SeekBar) signUp.findViewById(R.id.seekBar)).setProgress(29);
        fromGallery(signUp, R.id.layout_image1, PHOTO1);
    }

    /** On to step 2, filled; the caller taps next2. */
    private static void stepTwo(Activity signUp, String email, String phone) {
        // This tap checks step one and shows the second layout. The step-two fields are filled
        // only after it.
        click(signUp, R.id.next);
        type(signUp, R.id.edit_email, email);
        // Both passwords match, so only the e-mail and phone given by the caller can fail step
        // two.
        type(signUp, R.id.password, "secret1");
        type(signUp, R.id.confirmPassword, "secret1");
        type(signUp, R.id.phone_number, phone);
    }

    private static JSONObject details(String session, String userId) throws JSONException {
        // Only the "data" object of the reply is returned, and tests read saved fields from it by
        // key.
        return Host.api("User.svc/GetUserDetails/" + session + "/" + userId, null).getJSONObject("data");
    }

    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void signUpWithTwoPhotosAndSmsCodeOpensTheQuestionnaire() throws Exception {
        Activity landing = SignInTest.landing();
        click(landing, R.id.create_account);
        // The create_account button must open the sign-up screen.
        Activity signUp = Host.next(landing);
        stepOne(signUp);
        // Sets the gender that the server must later report as "man".
        click(signUp, R.id.text_man);
        // The second slot gets the camera photo, so the test covers both picker routes.
        fromCamera(signUp, R.id.layout_image2, PHOTO2);
        stepTwo(signUp, "nina.signup@example.com", "5550100123");
        // Step two must be showing before next2 is tapped.
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.layoutSecond).getVisibility());
        click(signUp, R.id.next2);

        Activity otp = Host.next(signUp);
        assertTrue(otp instanceof EnterOtp);
        typeOtp(otp, Host.otp());
        click(otp, R.id.verify_now);
        Activity questions = Host.next(otp);
        assertTrue(questions instanceof QuestionActivity);
        // The questionnaire is told that it follows an SMS verification.
        assertEquals("OTP", questions.getIntent().getStringExtra("actionType"));
        // CLEAR_TASK drops the earlier screens, so Back from the questionnaire cannot return to
        // sign-up.
        assertTrue((questions.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        Controller c = controller();
        JSONObject me = details(c.getStringSP("SESSION ID"), c.getStringSP("USER ID"));
        assertEquals("Nina Kapoor", me.getString("full_name"));
        assertEquals("29", me.getString("age"));
        assertEquals("man", me.getString("gender"));
        // No country code was typed, yet "+1" is expected.
        assertEquals("+1", me.getString("user_tele_code"));
        assertEquals("5550100123", me.getString("user_phone"));
        // Entries are separated by "||^||", and within an entry the URL is the field after "|^|".
        // Both separators are escaped because | and ^ are regex metacharacters. Two photos give
        // two entries.
        String[] photos = me.getString("all_images").split("\\|\\|\\^\\|\\|");
        assertEquals(2, photos.length);
        // The URLs come back in slot order: slot 1 holds PHOTO1 and slot 2 holds PHOTO2.
        assertArrayEquals(PHOTO1, download(photos[0].split("\\|\\^\\|")[1]));
        assertArrayEquals(PHOTO2, download(photos[1].split("\\|\\^\\|")[1]));
        // The stored profile picture is the first photo's URL.
        assertEquals(photos[0].split("\\|\\^\\|")[1], c.getStringSP("USER IMAGE"));
    }

    @Test
    public void stepsCheckAgeNameEmailPasswordsPhoneAndPhoto() {
        Activity signUp = signUpScreen();
        SeekBar age = signUp.findViewById(R.id.seekBar);
        // Asking for 15 leaves the bar at 18, so the bar cannot go below 18, and the label follows
        // it.
        age.setProgress(15);
        assertEquals(18, age.getProgress());
        assertEquals("18", ((TextView) signUp.findViewById(R.id.seekbarValue)).getText().toString());
        click(signUp, R.id.next);
        // An empty name stops step one before anything else.
        waitSnack(signUp, signUp.getString(R.string.empty_full_name));
        type(signUp, R.id.edit_name, "Ana Bell");
        click(signUp, R.id.next);
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.layoutSecond).getVisibility());

        // An address with no dot after the @ is refused.
        type(signUp, R.id.edit_email, "ana.bell@example");
        click(signUp, R.id.next2);
        waitSnack(signUp, signUp.getString(R.string.valid_email));
        type(signUp, R.id.edit_email, "ana.bell@example.com");
        type(signUp, R.id.password, "secret1");
        type(signUp, R.id.confirmPassword, "secret2");
        // Mismatched passwords are refused once the e-mail passes.
        click(signUp, R.id.next2);
        waitSnack(signUp, signUp.getString(R.string.newpassword_confirmpassword_notmatch));
        type(signUp, R.id.confirmPassword, "secret1");
        // A three-digit number is refused as a phone.
        type(signUp, R.id.phone_number, "123");
        click(signUp, R.id.next2);
        waitSnack(signUp, signUp.getString(R.string.valid_phone));
        type(signUp, R.id.phone_number, "5550100999");
        // With every field valid, the missing photo is the last check to fail. Each field is fixed
        // in turn, so the checks run in the order e-mail, passwords, phone, photo.
        click(signUp, R.id.next2);
        waitSnack(signUp, signUp.getString(R.string.empty_image));
    }

    /** The photos sent with the sign-up, as EnterOtp gets them. */
    private static String[] photosSent(Activity otp) throws JSONException {
        // The sign-up JSON that EnterOtp receives lists the photos as one comma-separated
        // profile_image string.
        return new JSONObject(otp.getIntent().getStringExtra("jsonObject")).getString("profile_image").split(",");
    }

    @Test
    public void usedEmailIsRefusedAfterTheUploadAndAnotherGoesOnWithThePhotoOnce() throws JSONException {
        // Registers the e-mail first, so the sign-up below collides with it.
        Host.newUser("Taken Name", "taken.signup@example.com", "woman");
        Activity signUp = signUpScreen();
        stepOne(signUp);
        stepTwo(signUp, "taken.signup@example.com", "5550100444");
        click(signUp, R.id.next2);
        waitSnack(signUp, "This e-mail is already registered");
        // After the refusal no new screen has been started.
        assertNull(shadowOf(signUp).getNextStartedActivity());

        type(signUp, R.id.edit_email, "free.signup@example.com");
        click(signUp, R.id.next2);
        // The second attempt lists the photo once, not once per attempt.
        assertEquals(1, photosSent(Host.next(signUp)).length);
    }

    @Test
    public void aPhotoRemovedBetweenTwoOthersIsLeftOut() throws JSONException {
        Activity signUp = signUpScreen();
        stepOne(signUp);
        fromGallery(signUp, R.id.layout_image2, PHOTO2);
        fromGallery(signUp, R.id.layout_image3, PHOTO2);
        // Removing slot 2 leaves slots 1 and 3 filled, and only those two are sent.
        click(signUp, R.id.img_remove2);
        stepTwo(signUp, "gap.signup@example.com", "5550100666");
        click(signUp, R.id.next2);
        assertEquals(2, photosSent(Host.next(signUp)).length);
    }

    @Test
    public void failedUploadOffersARetryThatCarriesOn() {
        Host.start(SignInActivity.class);
        Controller c = controller();
        // Waits until the preference stored under the key "false" reads "true" before ACCESS_ID is
        // read and saved for later.
        Host.waitUntil(() -> c.getStringSP("false").equals("true"));
        String key = c.getStringSP("ACCESS_ID");
        // A wrong key makes the upload fail, which brings up the internet_error snack and the
        // retry dialog.
        c.setStringSP("ACCESS_ID", "AKIAWRONGWRONGWRONG0");
        Activity signUp = signUpScreen();
        stepOne(signUp);
        stepTwo(signUp, "retry.signup@example.com", "5550100555");
        click(signUp, R.id.next2);
        waitSnack(signUp, signUp.getString(R.string.internet_error));
        // Cancelled, the same upload fails again on the next tap and offers the retry anew.
        android.app.Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.cancelDialogOption).performClick();
        click(signUp, R.id.next2);
        // Waits for a dialog other than the cancelled one that has a yes option, which proves the
        // second failure offered the retry again.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != cancelled && ShadowDialog.getLatestDialog().findViewById(R.id.yesDialogOption) != null);

        // The real key is restored before yes is tapped, so the retry can succeed and reach
        // EnterOtp.
        c.setStringSP("ACCESS_ID", key);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesDialogOption).performClick();
        assertTrue(Host.next(signUp) instanceof EnterOtp);
    }

    @Test
    public void socialAccountDataCompletesTheSignUp() throws JSONException {
        String image = ApiClient.SERVER + "media/social-dev.jpg";
        JSONObject social = new JSONObject().put("gender", "man").put("username", "Dev Mehta").put("profile_image", image)
                .put("device_token", "token-1").put("email", "dev.social@example.com").put("social_id", "g-1001")
                .put("social_type", "google").put("telephone_country_code", "+91").put("phone", "9800000001");
        // actionType "Social" with the account JSON takes the social route instead of the form.
        Activity signUp = Host.start(SignUpActivity.class, new Intent().putExtra("actionType", "Social").putExtra("jsonObject", social.toString()));
        // The name field is prefilled from the JSON's username.
        assertEquals("Dev Mehta", ((TextView) signUp.findViewById(R.id.edit_name)).getText().toString());
        ((SeekBar) signUp.findViewById(R.id.seekBar)).setProgress(31);
        // In the social route, next on step one already finishes the sign-up: the next screen is
        // home, not step two or the SMS code.
        click(signUp, R.id.next);

        Intent home = started(signUp);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Controller c = controller();
        // The user name is also stored locally.
        assertEquals("Dev Mehta", c.getStringSP("USER NAME"));
        JSONObject me = details(c.getStringSP("SESSION ID"), c.getStringSP("USER ID"));
        assertEquals("31", me.getString("age"));
        assertEquals("man", me.getString("gender"));
        // The last image entry is the social profile image URL, kept as given.
        assertTrue(me.getString("all_images").endsWith("|^|" + image));
        // The social id now counts as registered.
        assertEquals("UserAlreadyExist", Host.api("Login.svc/CheckSocialId/g-1001", null).getJSONObject("meta").getString("message_key"));
        // The account keeps the phone, so a password reset by SMS finds it.
        assertEquals("PhoneNoAlreadyRegistered", Host.api("Login.svc/CheckPhoneNoAvailability",
                "{\"telephone_country_code\":\"+91\",\"phone\":\"9800000001\"}").getJSONObject("meta").getString("message_key"));
    }

    private static void pick(Activity options, String choice) {
        // Taps the row whose text is the choice, then next. On the options screen each pick moves
        // on to the next question.
        row(options, R.id.options_list, choice).findViewById(R.id.option).performClick();
        click(options, R.id.next);
    }

    private static void waitVisible(Activity a, int id) {
        // Polls until the layout shows, because each section change can happen after a server
        // call.
        Host.waitUntil(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    @Test
    @Config(shadows = StateOnly.class)
    public void questionnaireSavesAllFourSectionsThroughThePickers() throws Exception {
        JSONObject user = Host.signIn("Kiran Shah", "kiran.questions@example.com", "woman");
        // An ActivityController keeps the questionnaire reachable, so the test can pause and
        // resume it after each picker finishes.
        ActivityController<QuestionActivity> qc = Robolectric.buildActivity(QuestionActivity.class,
                new Intent().putExtra("actionType", "OTP")).setup();
        QuestionActivity q = qc.get();
        type(q, R.id.Tell_users_about_yourself, "I like long walks");
        type(q, R.id.Living_in, "Pune");
        type(q, R.id.Job_Title, "Architect");
        type(q, R.id.College_Name, "COEP");
        type(q, R.id.Company_Name, "Studio K");
        click(q, R.id.Degree);
        Activity degree = Host.next(q);
        pick(degree, "Masters");
        // Picking finishes the degree screen.
        assertTrue(degree.isFinishing());
        // A pause and resume runs the questionnaire's resume path, after which Degree must show
        // the picked value.
        qc.pause().resume();
        assertEquals("Masters", ((TextView) q.findViewById(R.id.Degree)).getText().toString());
        // "Both" is stored as intrested_in "both".
        click(q, R.id.text_both);
        click(q, R.id.next_basic);
        waitVisible(q, R.id.layoutSurvey);

        click(q, R.id.Height);
        Activity options = Host.next(q);
        ((SeekBar) options.findViewById(R.id.seekBar)).setProgress(70);
        // Progress 70 reads as 5'10'', which is 70 inches: 70 / 12 = 5 feet and 70 % 12 = 10
        // inches. The server stores "70".
        assertEquals("5'10''", ((TextView) options.findViewById(R.id.Height)).getText().toString());
        click(options, R.id.next);
        // The five picks answer, in order, body type, fitness, diet, religion and music genre,
        // matching the survey keys checked below.
        for (String choice : new String[]{"Athletic", "Runner", "Vegetarian", "Spiritual", "Rock"}) pick(options, choice);
        assertTrue(options.isFinishing());
        qc.pause().resume();
        click(q, R.id.GeoLocation);
        // The location text comes from the StateOnly geocoder, so it must end up as Delhi.
        Host.waitUntil(() -> ((TextView) q.findViewById(R.id.GeoLocation)).getText().length() > 0);
        click(q, R.id.next_survey);
        waitVisible(q, R.id.layoutPrompt);

        type(q, R.id.im_happiest_when, "Hiking");
        type(q, R.id.absolute_deal_breakers, "Rudeness");
        type(q, R.id.favorite_movie, "Lagaan");
        type(q, R.id.fictional_character, "Batman");
        click(q, R.id.next_prompt);
        waitVisible(q, R.id.layoutValuable);
        ((SeekBar) q.findViewById(R.id.seekBarFamily)).setProgress(9);
        ((SeekBar) q.findViewById(R.id.seekBarLoyalty)).setProgress(10);
        ((SeekBar) q.findViewById(R.id.seekBarWild)).setProgress(2);
        click(q, R.id.next_valuable);
        // The questionnaire finishes after its fourth section is saved.
        Host.waitUntil(q::isFinishing);

        JSONObject me = details(user.getString("session_id"), user.getString("user_id"));
        String[][] expected = {{"user_description", "I like long walks"}, {"living_in", "Pune"}, {"job_title", "Architect"},
                {"college_name", "COEP"}, {"company_name", "Studio K"}, {"degree", "Masters"}, {"intrested_in", "both"},
                {"survey_height", "70"}, {"survey_body_type", "Athletic"}, {"survey_fitness", "Runner"}, {"survey_diet", "Vegetarian"},
                {"survey_religion", "Spiritual"}, {"survey_music_genre", "Rock"}, {"user_location", "Delhi"},
                {"prompts_happiest_when", "Hiking"}, {"prompts_absolute_deal", "Rudeness"}, {"prompts_favorite_movie", "Lagaan"},
                {"prompts_favorite_superhero", "Batman"}, {"valuable_family", "9"}, {"valuable_loyalty", "10"},
                {"valuable_wildnights_fastcars", "2"}};
        // The field name is the assertion message, so a failure names the key that differs.
        for (String[] kv : expected) assertEquals(kv[0], kv[1], me.getString(kv[0]));
        assertEquals("28.6359", me.getString("lat"));
    }
}

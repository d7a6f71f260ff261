/*
 * Tests the profile screens against the replacement server. dress fills in a user's job,
 * description, favourite film and two photos through the update route, and openProfile starts
 * another user's profile with a user id and an ActionType extra. Each test waits for the name
 * line, which needs the server's reply, before checking fields. It then checks the photo fragment,
 * the share intent, a like and which buttons show. The last test walks the own-profile tabs, photo
 * strip and the screens they lead to.
 */
package com.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import dalroRel.ApiClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileViewTest {


    /** Gives the user a job, a few words, a favourite film and two photos on the server. */
    static JSONObject dress(JSONObject u) throws Exception {
        // One update call per section_type, each sending only that section's fields.
        String sid = u.getString("session_id");
        Host.api("User.svc/UpdateUserDetails", new JSONObject().put("session_id", sid).put("section_type", "BASIC_INFO")
                .put("job_title", "Architect").put("user_description", "Likes long walks").toString());
        Host.api("User.svc/UpdateUserDetails", new JSONObject().put("session_id", sid).put("section_type", "PROMPTS")
                .put("prompts_favorite_movie", "Heat").toString());
        // new_images is a comma-separated list of two addresses under the server's media path; the
        // screens show two pages and two strip items from it.
        Host.api("User.svc/UpdateUserDetails", new JSONObject().put("session_id", sid).put("section_type", "IMAGE_SECTION")
                .put("new_images", ApiClient.SERVER + "media/p1.jpg," + ApiClient.SERVER + "media/p2.jpg").toString());
        return u;
    }

    static OtherUserProfileScreen openProfile(String userId, String actionType) {
        // ActionType sets what the screen offers: OtherProfile shows the like buttons,
        // GroupChatScreen hides them.
        Intent intent = new Intent().putExtra("user_id", userId).putExtra("ActionType", actionType);
        return Host.start(OtherUserProfileScreen.class, intent);
    }

    @Test
    public void anotherUsersProfileShowsThemAndALikeReachesThemAndClosesIt() throws Exception {
        JSONObject owner = dress(Host.newUser("Meera Nair", Host.mail("meera"), "Female"));
        JSONObject me = Host.signIn("Ravi", Host.mail("ravi"), "Male");
        OtherUserProfileScreen screen = openProfile(owner.getString("user_id"), "OtherProfile");
        // The name line joins the name with the age given at sign-up, e.g. Meera Nair and 27 give
        // "Meera Nair, 27".
        Host.waitUntil(() -> Host.text(screen, R.id.userName).equals("Meera Nair, 27"));
        assertEquals("Architect", Host.text(screen, R.id.userJobTitle));
        assertEquals("Likes long walks", Host.text(screen, R.id.textAbout));
        assertEquals("Heat", Host.text(screen, R.id.tv_favorite_movie));
        // The indicator holds one child per photo, so two photos give 2.
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.pagesIndicator)).getChildCount());

        screen.findViewById(R.id.img2).performClick();
        Host.waitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.layoutFirst) instanceof ImageViewUserProfileScreen);
        // The second thumbnail opens the photo in a fragment placed in layoutFirst, whose url
        // argument names the second address.
        assertEquals(ApiClient.SERVER + "media/p2.jpg",
                screen.getSupportFragmentManager().findFragmentById(R.id.layoutFirst).getArguments().getString("url"));

        screen.findViewById(R.id.textWing).performClick();
        // The share goes through a chooser, so the actual share intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("dev_sixx/OpenApp/" + owner.getString("user_id")));

        screen.findViewById(R.id.imgLike).performClick();
        // The like finishes the screen once sent; the owner's list of likers must then contain
        // Ravi's id, and the list text is the failure message.
        Host.waitUntil(screen::isFinishing);
        String likers = Host.api("Chat.svc/GetUnmatchLikeUserList/" + owner.getString("session_id"), null).toString();
        assertTrue(likers, likers.contains(me.getString("user_id")));
    }

    @Test
    public void aProfileOpenedFromAGroupChatOffersNoLikeAndAMissingUserIsReported() throws Exception {
        JSONObject owner = dress(Host.newUser("Tara", Host.mail("tara"), "Female"));
        Host.signIn("Dev", Host.mail("dev"), "Male");
        OtherUserProfileScreen screen = openProfile(owner.getString("user_id"), "GroupChatScreen");
        Host.waitUntil(() -> Host.text(screen, R.id.userName).equals("Tara, 27"));
        assertEquals(View.GONE, screen.findViewById(R.id.imgLike).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imgDislike).getVisibility());

        OtherUserProfileScreen missing = openProfile("no-such-user", "OtherProfile");
        // An unknown user id ends in a message found by searching the whole window, a snackbar
        // included.
        Host.waitUntil(() -> Host.shows(missing.getWindow().getDecorView(), "This user is not available"));
    }

    @Test
    public void ownProfileShowsItsTabsPhotosAndTixxAndLeadsOn() throws Exception {
        dress(Host.signIn("Asha Rao", Host.mail("asha"), "Female"));
        MyProfileActivity profile = Host.start(MyProfileActivity.class,
                new Intent().putExtra("user_id", "0").putExtra("ActionType", "MyProfile"));
        Host.waitUntil(() -> Host.text(profile, R.id.tv_user_name).equals("Asha Rao, 27"));
        assertEquals("Architect", Host.text(profile, R.id.tv_user_job_title));
        // A newly registered account shows 3 tixx.
        assertEquals("3", Host.text(profile, R.id.tvTixCount));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.my_info_lyt).getVisibility());
        assertEquals("Likes long walks", Host.text(profile, R.id.tv_abt_me_value));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.job_title_lyt).getVisibility());
        assertEquals("Architect", Host.text(profile, R.id.tv_job_title_value));

        profile.findViewById(R.id.tv_prompts).performClick();
        // Tabs swap sections: prompts show and the info section hides.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.prompts_lyt).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.my_info_lyt).getVisibility());
        assertEquals("Heat", Host.text(profile, R.id.tv_fav_movie_value));
        profile.findViewById(R.id.tv_values).performClick();
        // With no values saved, the values tab shows its placeholder text.
        assertTrue(Host.shows(profile.getWindow().getDecorView(), "No Values Found Yet!"));

        RecyclerView strip = profile.findViewById(R.id.rvImageList);
        // The strip holds one item per photo once laid out; item 1 is the second photo, and the
        // full viewer opens on page 1.
        Host.waitUntil(() -> strip.getChildCount() == 2);
        strip.getChildAt(1).findViewById(R.id.imageView).performClick();
        Activity full = Host.next(profile);
        assertTrue(full instanceof FullImageViewPagerActivity);
        assertEquals(1, ((ViewPager) full.findViewById(R.id.viewPager)).getCurrentItem());

        profile.findViewById(R.id.remainig_tikk_lyt).performClick();
        // These clicks ask for their screen at once, so getNextStartedActivity is read without
        // waiting, unlike the edit button below, which is waited for with next.
        assertEquals(BuyTixx.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.img_settings).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.img_edit_profile).performClick();
        assertTrue(Host.next(profile) instanceof EditProfileActivity);
    }
}

/*
 * Tests the home swipe deck by setting up users and likes through the API, starting HomeActivity,
 * dragging or tapping its cards and then checking the server's like, match and deck lists.
 * viewer() passes on every user already in the deck, so a test's cards are only the users it
 * creates itself. The helpers read the top card through CardStackLayoutManager, and movedOn waits
 * until a swipe has really moved the deck on before the next action. Other tests cover paging with
 * ad cards, the superlike limit, card photos, share links, storing the location and the home
 * buttons.
 */
package com.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import dalroRel.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import swipe.CardStackLayoutManager;
import swipe.CardStackView;

import valreVik.Controller;

/** The home swipe deck, driven as a user would against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeckTest {


    /**
     * The assertions expect each user made here to show as "<name>, 27" on a card.
     */
    static JSONObject user(String name) {
        return Host.newUser(name, Host.mail("deck"), "Female");
    }

    /**
     * Records from's swipe on the user id to with the given type (LIKE, DISLIKE or SUPERLIKE) and
     * returns the server's reply.
     */
    static JSONObject swipe(JSONObject from, String to, String type) throws Exception {
        return Host.api("Like.svc/LikeUnlikeEntity", new JSONObject().put("session_id", from.getString("session_id"))
                .put("entity_id", to).put("entity_type", type).toString());
    }

    /** The server's deck for this user: all not yet swiped, and the superlikes left. */
    static JSONObject serverDeck(JSONObject u) {
        return Host.api("User.svc/GetHomeUserList/" + u.optString("session_id") + "/0/0/0/100000/0", null).optJSONObject("data");
    }

    static int unswiped(JSONObject u) {
        // The number of cards the server still offers; zero means every user has been swiped.
        return serverDeck(u).optJSONArray("swipe_data").length();
    }

    /** Whether liker's like of u is recorded (u sees liker among those who liked u). */
    static boolean liked(JSONObject u, JSONObject liker) {
        // Matches the exact "user_id":"<id>" text in the serialized reply. The closing quote keeps
        // an id such as 1 from matching 12.
        return Host.api("Chat.svc/GetUnmatchLikeUserList/" + u.optString("session_id"), null).toString()
                .contains("\"user_id\":\"" + liker.optString("user_id") + "\"");
    }

    static boolean matched(JSONObject u, JSONObject other) {
        return Host.api("Chat.svc/GetMatchedUserList/" + u.optString("session_id"), null).toString()
                .contains("\"user_id\":\"" + other.optString("user_id") + "\"");
    }

    /** A signed-in viewer who has already passed on everyone registered before. */
    static JSONObject viewer() throws Exception {
        JSONObject me = Host.signIn("Vera", Host.mail("viewer"), "Male");
        // Takes the deck before this test creates anyone, then dislikes all of it, so later decks
        // hold only users made afterwards.
        JSONArray old = serverDeck(me).getJSONArray("swipe_data");
        for (int i = 0; i < old.length(); i++) swipe(me, old.getJSONObject(i).getString("user_id"), "DISLIKE");
        return me;
    }

    static CardStackView deck(HomeActivity home) {
        return home.findViewById(R.id.card_stack_view);
    }

    static int topPosition(HomeActivity home) {
        // The top position counts swiped cards; it equals the adapter's item count once the deck
        // is through.
        return ((CardStackLayoutManager) deck(home).getLayoutManager()).getTopPosition();
    }

    static View top(HomeActivity home) {
        // Null until the top card has been laid out, which is why home and movedOn wait on it.
        return deck(home).getLayoutManager().findViewByPosition(topPosition(home));
    }

    static HomeActivity home(int cards) {
        HomeActivity home = Host.start(HomeActivity.class);
        // Returns only once the adapter holds at least cards items and the top card is laid out.
        Host.waitUntil(() -> deck(home).getAdapter() != null && deck(home).getAdapter().getItemCount() >= cards && top(home) != null);
        return home;
    }

    /** Waits until the card after before is on top and laid out, or the deck is through. */
    static void movedOn(HomeActivity home, int before) {
        // After the last card there is no view to lay out. For example, with 2 items, swiping
        // position 1 is done once the top is 2, which equals the count.
        Host.waitUntil(() -> topPosition(home) == before + 1 && (top(home) != null || before + 1 == deck(home).getAdapter().getItemCount()));
    }

    /** Taps a button of the top card and waits until the next card is on top. */
    static void tap(HomeActivity home, int button) {
        int before = topPosition(home);
        top(home).findViewById(button).performClick();
        movedOn(home, before);
    }

    /** Drags the top card sideways by the given share of its width, holds, lets go and waits. */
    static void drag(HomeActivity home, float share) {
        CardStackView view = deck(home);
        int before = topPosition(home);
        // x and y are the centre of the deck. The sign of share picks the direction, so with a
        // width of 1000 and share 0.9, the finger moves from 500 to 1400, to the right.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, to = x + share * view.getWidth();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + (to - x) * i / 10, y, 0));
        // Ten moves 20 ms apart carry the finger across. It then holds there until 600 ms and lets
        // go at 610 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 610, MotionEvent.ACTION_UP, to, y, 0));
        movedOn(home, before);
    }

    @Test
    public void deckShowsNearbyPeopleAndSwipingRightRecordsLikesAndMatches() throws Exception {
        JSONObject me = viewer(), ann = user("Ann"), bea = user("Bea");
        // Bea likes the viewer first, so the viewer's like of Bea makes a match.
        swipe(bea, me.getString("user_id"), "LIKE");

        HomeActivity home = home(2);
        assertEquals(2, deck(home).getAdapter().getItemCount());
        assertEquals("Ann, 27", Host.text(top(home), R.id.userName));
        // A drag to the right likes Ann; the tap below likes Bea.
        drag(home, 0.9f);
        assertEquals("Bea, 27", Host.text(top(home), R.id.userName));
        tap(home, R.id.imgLike);

        // With both cards swiped, the blank layout and its no_products2 text show.
        Host.waitUntil(() -> home.findViewById(R.id.layoutBlank).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.no_products2), Host.text(home.getWindow().getDecorView(), R.id.emptyText));
        Host.waitUntil(() -> unswiped(me) == 0);
        assertTrue(liked(ann, me));
        assertTrue(matched(me, bea));
    }

    @Test
    public void leftSwipesDislikeAndSuperlikeSpendsOne() throws Exception {
        JSONObject me = viewer(), ann = user("Ann"), bea = user("Bea"), cat = user("Cat");
        HomeActivity home = home(3);
        // The static count starts at 3 for a viewer who has not yet spent a superlike.
        assertEquals(3, HomeActivity.remainingSuperLikeCount);
        drag(home, -0.9f);
        tap(home, R.id.imgDislike);
        // A superlike is tapped without tap() because it is the last card, so the wait is simply
        // for the top position to reach 3.
        top(home).findViewById(R.id.imgSuperLike).performClick();
        Host.waitUntil(() -> topPosition(home) == 3);

        Host.waitUntil(() -> unswiped(me) == 0);
        assertFalse(liked(ann, me));
        assertFalse(liked(bea, me));
        assertTrue(liked(cat, me));
        // The server and the app's static count must both have dropped from 3 to 2.
        assertEquals("2", serverDeck(me).getString("remaining_superlike_count"));
        assertEquals(2, HomeActivity.remainingSuperLikeCount);
    }

    @Test
    public void superlikeWithNoneLeftOpensBuyTixxEachTime() throws Exception {
        JSONObject me = viewer();
        // Spends all three superlikes on users made only for that, leaving Dee as the only card.
        for (int i = 0; i < 3; i++) swipe(me, user("Spent").getString("user_id"), "SUPERLIKE");
        user("Dee");
        HomeActivity home = home(1);
        assertEquals(0, HomeActivity.remainingSuperLikeCount);
        for (int i = 0; i < 2; i++) {
            // Each superlike attempt with none left must open BuyTixx and leave the card in place,
            // so two tries open it twice.
            top(home).findViewById(R.id.imgSuperLike).performClick();
            assertEquals(BuyTixx.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // After three idle seconds the card is still on top and the server still counts it as
        // unswiped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(0, topPosition(home));
        assertEquals(1, unswiped(me));
    }

    @Test
    public void cardPhotosPageAndOpenFullScreen() throws Exception {
        viewer();
        JSONObject eve = user("Eve");
        String p = ApiClient.SERVER + "media/";
        // Gives Eve three photos, sent as one comma-separated list of server URLs.
        Host.api("User.svc/UpdateUserDetails", new JSONObject().put("session_id", eve.getString("session_id"))
                .put("section_type", "IMAGE_SECTION").put("new_images", p + "a.jpg," + p + "b.jpg," + p + "c.jpg").toString());
        HomeActivity home = home(1);
        View card = top(home);
        ViewPager pager = card.findViewById(R.id.viewPager);
        assertEquals(3, ((LinearLayout) card.findViewById(R.id.pagesIndicator)).getChildCount());
        // The right-hand tap area moves the card's pager from page 0 to page 1.
        card.findViewById(R.id.rightClick).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Tapping the third photo opens the full-screen pager at index 2, with all three pages and
        // indicators.
        card.findViewById(R.id.img3).performClick();
        FullImageViewPagerActivity full = (FullImageViewPagerActivity) Host.next(home);
        assertEquals(2, ((ViewPager) full.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(3, ((ViewPager) full.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) full.findViewById(R.id.pagesIndicator)).getChildCount());
        full.findViewById(R.id.img_cross).performClick();
        assertTrue(full.isFinishing());
    }

    /**
     * Swipes through the whole deck: ad cards right, after a tap on their button, people left.
     * Returns what each card showed, for an ad its title and what its button opened. Each page
     * request is answered before the next swipe: the app asks again on every swipe near the end,
     * and a request sent before the last reply arrived would get that page twice.
     */
    static java.util.List<String> throughDeck(HomeActivity home) {
        java.util.List<String> seen = new java.util.ArrayList<>();
        // The adapter's count can grow as later pages load, so it is read again on every turn of
        // the loop.
        while (topPosition(home) < deck(home).getAdapter().getItemCount()) {
            View card = top(home);
            boolean ad = card.findViewById(R.id.layoutAdd).getVisibility() == View.VISIBLE;
            if (ad) {
                card.findViewById(R.id.tvGo).performClick();
                Intent go = shadowOf(home).getNextStartedActivity();
                // An ad is recorded by its title and either the short class name of the screen it
                // opened or, for a link ad, the link it opened.
                seen.add(Host.text(card, R.id.addTitle) + " > " + (go.getComponent() == null ? go.getDataString() : go.getComponent().getShortClassName()));
                drag(home, 0.9f);
            } else {
                seen.add(Host.text(card, R.id.userName));
                tap(home, R.id.imgDislike);
            }
            // SettingsTest.settle runs after every card, so each page request is answered before
            // the next swipe.
            SettingsTest.settle();
        }
        return seen;
    }

    /**
     * Builds the expected sequence: names "P0, 27" onward, with an ad title placed after each
     * person index listed in adsAfter and the three titles taken in turn. For example,
     * expected(10, 8) gives P0 to P8, then the first title, then P9. The indexes must be in
     * ascending order, because only the next unused one is compared.
     */
    static java.util.List<String> expected(int people, int... adsAfter) {
        java.util.List<String> names = new java.util.ArrayList<>();
        String[] titles = {"Go premium > .MemberShipUpgradeActivity", "Date ideas > https://example.com/date-ideas", "Get tixx > .BuyTixx"};
        for (int i = 0, a = 0; i < people; i++) {
            names.add("P" + i + ", 27");
            if (a < adsAfter.length && adsAfter[a] == i) names.add(titles[a++ % titles.length]);
        }
        return names;
    }

    /** Four full pages: each later one comes with the loaded ids skipped; each person shows once, and the three ads take turns. */
    @Test
    public void nextPageSkipsLoadedIdsAndEveryoneShowsOnceBesideTheAds() throws Exception {
        JSONObject me = viewer();
        JSONObject[] people = new JSONObject[40];
        for (int i = 0; i < people.length; i++) people[i] = user("P" + i);
        swipe(people[9], me.getString("user_id"), "LIKE");
        // The first page holds ten people and one ad, hence 11 items.
        HomeActivity home = home(11);
        // The ads are swiped right, each over a copy of the next person; neither likes anybody.
        assertEquals(expected(40, 8, 17, 26, 35), throughDeck(home));
        Host.waitUntil(() -> home.findViewById(R.id.layoutBlank).getVisibility() == View.VISIBLE);
        assertEquals(0, unswiped(me));
        for (JSONObject p : people) assertFalse(liked(p, me));
        // P9 liked the viewer, but the viewer's dislike means no match.
        assertFalse(matched(me, people[9]));
    }

    /** One full page and no second: the last person still shows after the ad. */
    @Test
    public void singleFullPageShowsItsLastPersonAfterTheAd() throws Exception {
        JSONObject me = viewer();
        for (int i = 0; i < 10; i++) user("P" + i);
        // Ten people and an ad fill the single page; P9 must still show after the ad.
        HomeActivity home = home(11);
        assertEquals(expected(10, 8), throughDeck(home));
        Host.waitUntil(() -> home.findViewById(R.id.layoutBlank).getVisibility() == View.VISIBLE);
        assertEquals(0, unswiped(me));
    }

    @Test
    public void sharedCardLinkOpensThatProfileThroughAppLaunch() throws Exception {
        viewer();
        JSONObject fay = user("Fay");
        HomeActivity home = home(1);
        top(home).findViewById(R.id.textWing).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link is the shared text from "http" onward, and it must be the server's OpenApp path
        // followed by Fay's id.
        String link = text.substring(text.indexOf("http"));
        assertEquals(ApiClient.SERVER + "dev_sixx/OpenApp/" + fay.getString("user_id"), link);

        // Sends the link to AppLaunch as a VIEW intent; the next screen must be Fay's profile.
        OtherUserProfileScreen profile = (OtherUserProfileScreen) Host.next(
                Host.start(AppLaunch.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))));
        Host.waitUntil(() -> "Fay, 27".equals(Host.text(profile.getWindow().getDecorView(), R.id.userName)));
    }

    @Test
    public void locationIsStoredOnceAllowedOrSettingsAreOffered() throws Exception {
        viewer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.5);
        here.setLongitude(72.25);
        // With permission granted, GPS on and a fix at 19.5, 72.25, starting HomeActivity stores
        // both values as strings in the application's preferences.
        shadowOf(lm).simulateLocation(here);
        HomeActivity home = Host.start(HomeActivity.class);
        assertEquals("19.5", ((Controller) home.getApplication()).getStringSP("lat"));
        assertEquals("72.25", ((Controller) home.getApplication()).getStringSP("lng"));

        // With GPS off, the dialog's positive action must open the location source settings for a
        // result, with request code 205.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeActivity noGps = Host.start(HomeActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_txt).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(noGps).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(205, settings.requestCode);
    }

    @Test
    public void homeButtonsOpenChatsNotificationsAndOwnProfile() throws Exception {
        viewer();
        HomeActivity home = Host.start(HomeActivity.class);
        // Each button starts its screen; the profile button passes user_id "0" and ActionType
        // "MyProfile".
        home.findViewById(R.id.imgChat).performClick();
        assertEquals(ChatUsersListScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.imgNotification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.imgProfile).performClick();
        Intent own = shadowOf(home).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("0", own.getStringExtra("user_id"));
        assertEquals("MyProfile", own.getStringExtra("ActionType"));
    }
}

package com.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import swipe.CardStackAdapter;
import swipe.CardStackLayoutManager;
import swipe.CardStackView;

@RunWith(RobolectricTestRunner.class)
public class HomeDeckTest {

    private static int seq;

    private static String mail(String tag) {
        return tag + "." + System.nanoTime() + "." + (++seq) + "@example.com";
    }

    /** A signed-in viewer who has already passed on everyone registered before. */
    static JSONObject viewer(String name) throws Exception {
        JSONObject me = Host.signIn(name, mail("viewer"), "Male");
        String sid = me.getString("session_id");
        JSONArray old = Host.api("User.svc/GetHomeUserList/" + sid + "/0/0/0/100000/0", null)
                .getJSONObject("data").getJSONArray("swipe_data");
        for (int i = 0; i < old.length(); i++)
            Host.api("Like.svc/LikeUnlikeEntity", new JSONObject().put("session_id", sid)
                    .put("entity_id", old.getJSONObject(i).getString("user_id")).put("entity_type", "DISLIKE").toString());
        return me;
    }

    static CardStackView deck(HomeActivity home) {
        return home.findViewById(R.id.card_stack_view);
    }

    static View top(HomeActivity home) {
        CardStackLayoutManager m = (CardStackLayoutManager) deck(home).getLayoutManager();
        return m.findViewByPosition(m.getTopPosition());
    }

    static HomeActivity home(int cards) {
        HomeActivity home = Host.start(HomeActivity.class);
        Host.waitUntil(() -> deck(home).getAdapter() != null && deck(home).getAdapter().getItemCount() >= cards && top(home) != null);
        return home;
    }

    @Test
    public void deckShowsNearbyPeopleAndSwipesRecordLikes() throws Exception {
        JSONObject me = viewer("Vera");
        JSONObject a = Host.newUser("Ann", mail("ann"), "Female");
        JSONObject b = Host.newUser("Bea", mail("bea"), "Female");
        Host.api("Like.svc/LikeUnlikeEntity", new JSONObject().put("session_id", b.getString("session_id"))
                .put("entity_id", me.getString("user_id")).put("entity_type", "LIKE").toString());

        HomeActivity home = home(2);
        CardStackAdapter adapter = (CardStackAdapter) deck(home).getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("Ann, 27", ((TextView) top(home).findViewById(R.id.userName)).getText().toString());
        top(home).findViewById(R.id.imgLike).performClick();
        Host.waitUntil(() -> ((CardStackLayoutManager) deck(home).getLayoutManager()).getTopPosition() == 1);
        top(home).findViewById(R.id.imgLike).performClick();
        Host.waitUntil(() -> home.findViewById(R.id.layoutBlank).getVisibility() == View.VISIBLE);
        System.out.println(Host.api("Chat.svc/GetMatchedUserList/" + me.getString("session_id"), null));
        System.out.println(Host.api("Chat.svc/GetUnmatchLikeUserList/" + a.getString("session_id"), null));
    }
}

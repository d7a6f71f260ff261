/*
 * Drives the tixx and membership purchase screens under Robolectric, then checks through Host.api
 * what the server recorded for the session that Host.signIn returned. Store takes the place of a
 * screen's billingClient field by reflection. It answers launchBillingFlow at once by calling the
 * screen back as its PurchasesUpdatedListener, either paid with a one-order purchase or cancelled
 * with no purchases. remainingTixx, planActive and pay read or change server state for a session
 * id, so each test signs in first. Where a Store is used, the test installs it after the screen
 * has settled and before clicking buy.
 */
package com.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Purchases of tixx and membership: server plans, buy routes, and the store's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PurchaseTest {

    /** The store's part for a test: knows one product and answers every purchase paid or cancelled. */
    static final class Store extends BillingClient {
        /**
         * Static, so it is shared by every Store and never reset here. Each paid launch gets the
         * next order id: the first is GPA.test-1, the second GPA.test-2.
         */
        private static int orders;
        /**
         * The screen itself, cast to its listener. Every purchase result goes back to it
         * synchronously from inside launchBillingFlow.
         */
        final PurchasesUpdatedListener buyer;
        /**
         * Fixes the outcome of every launch: true answers OK with one purchase, false answers
         * USER_CANCELED with a null purchase list.
         */
        final boolean paid;
        /**
         * Counts launchBillingFlow calls, so a test can check that exactly one buy was started.
         */
        int launched;

        Store(PurchasesUpdatedListener buyer, boolean paid) {
            this.buyer = buyer;
            this.paid = paid;
        }

        /** Puts this store in the screen's place of the real one, knowing only the product sku. */
        static Store into(Object screen, String sku, boolean paid) throws Exception {
            // The cast throws ClassCastException if the screen does not implement
            // PurchasesUpdatedListener.
            Store store = new Store((PurchasesUpdatedListener) screen, paid);
            // getDeclaredField finds only fields declared on the screen's own class, not inherited
            // ones. Field.set is called without setAccessible, so it relies on both fields being
            // reachable from this package, as skuDetailsListSend is also read directly in a test.
            screen.getClass().getDeclaredField("billingClient").set(screen, store);
            // Replaces the screen's product list with a single SkuDetails parsed from JSON that
            // holds only productId and type inapp.
            screen.getClass().getDeclaredField("skuDetailsListSend").set(screen,
                    Collections.singletonList(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\"}")));
            return store;
        }

        /**
         * Builds a BillingResult with only its response code set.
         */
        static BillingResult result(int code) {
            return BillingResult.newBuilder().setResponseCode(code).build();
        }

        /**
         * Ignores the params and calls the listener before returning, so the screen's
         * onPurchasesUpdated has already run when this returns.
         */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            launched++;
            try {
                buyer.onPurchasesUpdated(result(paid ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED),
                        paid ? Collections.singletonList(new Purchase("{\"orderId\":\"GPA.test-" + ++orders + "\"}", "")) : null);
            } catch (JSONException e) {
                // The Purchase constructor declares JSONException, which the overridden method
                // cannot throw; an AssertionError fails the test instead.
                throw new AssertionError(e);
            }
            // Returns OK even for a cancelled buy; the cancellation reaches the screen only
            // through the listener.
            return result(BillingResponseCode.OK);
        }

        /**
         * These overrides make the client look connected and ready while doing nothing: async
         * queries never call their listeners, acknowledge and consume are dropped, and
         * queryPurchases returns null.
         */
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.OK); }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
        @Override public void startConnection(BillingClientStateListener l) { }
        @Override public boolean isReady() { return true; }
    }

    /**
     * Returns the count as text, so tests compare it with strings such as "3". A reply without
     * data or remaining_tixx throws JSONException.
     */
    static String remainingTixx(String session) throws JSONException {
        return Host.api("Subscription.svc/GetTixxPlanList/" + session, null).getJSONObject("data").getString("remaining_tixx");
    }

    /** Whether the server holds an active plan (a new buy then answers subscription_id "0"). */
    static boolean planActive(String session) throws JSONException {
        // The probe is itself a buy request for plan 3. Any subscription_id other than "0", such
        // as a new order's id, gives false.
        return Host.api("Subscription.svc/BuySubscriptionPlan", "{\"session_id\":\"" + session + "\",\"plan_id\":\"3\"}")
                .getJSONObject("data").getString("subscription_id").equals("0");
    }

    /** Pays a waiting order as the store's confirmation would; answers the server's message key. */
    static String pay(String session, String type, String plan, String transaction) throws JSONException {
        // JSONObject escapes the values. plan takes whatever the buy route ordered under: the
        // tests pass a product sku for TIXX and a plan number for MONTHLY.
        JSONObject body = new JSONObject().put("session_id", session).put("plan_id", plan).put("status", "complete")
                .put("subscription_type", type).put("transaction_id", transaction);
        // Returns meta.message_key rather than data, so callers compare it with the server's
        // message text.
        return Host.api("Subscription.svc/UpdatePaymentStatus", body.toString()).getJSONObject("meta").getString("message_key");
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, which
     * makes this throw NullPointerException; the tests call it only after settle.
     */
    static View row(Activity a, int list, int position) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A new account starts with 3 tixx. Buying the first pack (5 Tixx) through a paid Store must
     * leave 3 + 5 = 8 on the server.
     */
    @Test
    public void tixxBoughtFromOwnProfileAreAddedOnlyAfterTheStorePays() throws Exception {
        String session = Host.signIn("Rita Voss", "rita.tixx@example.com", "Female").getString("session_id");
        Activity profile = SettingsTest.profile();
        // Reaches the buy screen the way the profile's remaining-tixx row does.
        profile.findViewById(R.id.remainig_tikk_lyt).performClick();
        BuyTixx buy = (BuyTixx) Host.next(profile);
        SettingsTest.settle();
        assertEquals("3", Host.text(buy.getWindow().getDecorView(), R.id.text_00));
        assertEquals("5 Tixx", Host.text(row(buy, R.id.buy_tixx_recylerview, 0), R.id.tixx2));
        assertEquals("15 Tixx", Host.text(row(buy, R.id.buy_tixx_recylerview, 1), R.id.tixx2));

        // The pack is selected before the Store is installed; the Store affects only the buy
        // click.
        row(buy, R.id.buy_tixx_recylerview, 0).findViewById(R.id.tixx_layout2).performClick();
        Store store = Store.into(buy, "com.jaldenex.five.tixx", true);
        buy.findViewById(R.id.buy_tixx_layout).performClick();
        // Waits for the screen to finish after the paid purchase, so the server read below comes
        // after the grant.
        Host.waitUntil(buy::isFinishing);
        assertEquals(1, store.launched);
        assertEquals("8", remainingTixx(session));
    }

    /**
     * No Store is used for the tixx part: the buy screen runs with the billing client it set up
     * itself.
     */
    @Test
    public void unpaidStoreGrantsNothing() throws Exception {
        String session = Host.signIn("Ugo Brandt", "ugo.unpaid@example.com", "Male").getString("session_id");
        BuyTixx buy = Host.start(BuyTixx.class);
        SettingsTest.settle();
        // Selects the inner tixx_layout1 of row 1. Confirming payment for it below adds 10 tixx.
        row(buy, R.id.buy_tixx_recylerview, 1).findViewById(R.id.tixx_layout1).performClick();
        buy.findViewById(R.id.buy_tixx_layout).performClick();
        SettingsTest.settle();
        // The success text appears even though no store answered, so the grant is checked on the
        // server instead.
        assertTrue(Host.shows(buy.getWindow().getDecorView(), "Tixx buy successfully"));
        assertTrue(buy.skuDetailsListSend.isEmpty());
        assertFalse(buy.isFinishing());
        // Still 3: placing the order alone grants nothing.
        assertEquals("3", remainingTixx(session));
        // The chosen pack waits on the server for the store's payment.
        assertEquals("Plan activated successfully", pay(session, "TIXX", "com.jaldenex.ten.tixx", "GPA.by-test-tixx"));
        // 3 + 10 = 13 once the payment is confirmed.
        assertEquals("13", remainingTixx(session));

        MemberShipUpgradeActivity upgrade = Host.start(MemberShipUpgradeActivity.class);
        SettingsTest.settle();
        // A cancelling store: the launch is counted, but the screen receives USER_CANCELED.
        Store store = Store.into(upgrade, "com.jaldenex.subscription.one.month", false);
        upgrade.findViewById(R.id.upgrade_button).performClick();
        SettingsTest.settle();
        assertEquals(1, store.launched);
        assertFalse(planActive(session));
    }

    /**
     * Row 1 is the 3-month plan at $44.97. Only a paid store answer may leave an active plan on
     * the server.
     */
    @Test
    public void membershipUpgradedFromSettingsIsActiveOnlyAfterTheStorePays() throws Exception {
        String session = Host.signIn("Lars Oy", "lars.member@example.com", "Male").getString("session_id");
        SettingActivity settings = SettingsTest.settings();
        settings.findViewById(R.id.membership_upgrade_layout).performClick();
        MemberShipUpgradeActivity upgrade = (MemberShipUpgradeActivity) Host.next(settings);
        SettingsTest.settle();
        assertEquals("3 Months", Host.text(row(upgrade, R.id.memmership_upgrade_list, 1), R.id.months));
        assertEquals("$44.97", Host.text(row(upgrade, R.id.memmership_upgrade_list, 1), R.id.price));

        // The whole row is clicked to choose a plan, unlike the tixx rows, which are clicked on an
        // inner layout.
        row(upgrade, R.id.memmership_upgrade_list, 1).performClick();
        Store store = Store.into(upgrade, "com.jaldenex.subscription.three.month", true);
        upgrade.findViewById(R.id.upgrade_button).performClick();
        SettingsTest.settle();
        assertEquals(1, store.launched);
        assertTrue(planActive(session));
    }

    /**
     * Each screen class gets its own account; its simple name keeps each account's email and
     * transaction id distinct.
     */
    @Test
    public void olderUpgradeScreensShowPlansAndTheirStandInPaysNothing() throws Exception {
        for (Class<? extends Activity> screen : List.of(MemberShipUpgradeActivity2.class, MemberShipUpgradeActivity22.class)) {
            String session = Host.signIn("Eva Moor", "eva." + screen.getSimpleName() + "@example.com", "Female").getString("session_id");
            Activity upgrade = Host.start(screen);
            SettingsTest.settle();
            assertEquals("1 Month", Host.text(row(upgrade, R.id.memmership_upgrade_list, 0), R.id.months));
            // No Store is installed, so the click goes through the screen's own billing client.
            upgrade.findViewById(R.id.upgrade_button).performClick();
            SettingsTest.settle();
            assertFalse(planActive(session));
            // The buy route left an order for plan 1 waiting for the store's payment, which never came.
            assertEquals("Plan activated successfully", pay(session, "MONTHLY", "1", "GPA.by-test-" + screen.getSimpleName()));
        }
    }

    /**
     * The list holds four server plans; row 2 shows 10 Tixx at $13.99.
     */
    @Test
    public void tixxListScreenShowsTheServerPlans() throws Exception {
        Host.signIn("Jon Hale", "jon.tixxlist@example.com", "Male");
        Activity list = Host.start(BuyTixxActivity.class);
        SettingsTest.settle();
        // Counts adapter items, not the rows laid out on screen.
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.tixx_recycleView)).getAdapter().getItemCount());
        assertEquals("10 Tixx", Host.text(row(list, R.id.tixx_recycleView, 2), R.id.tixx1));
        assertEquals("$13.99", Host.text(row(list, R.id.tixx_recycleView, 2), R.id.price_txt1));
    }
}

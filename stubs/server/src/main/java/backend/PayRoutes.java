// Replacement for the app's backend: subscription and tixx plans, pending orders and payments (Subscription.svc).
package backend;

import static backend.Server.LIST;
import static backend.Server.OBJ;
import static backend.Server.obj;

import backend.Server.Fail;
import backend.Server.Req;
import backend.Store.Order;
import backend.Store.User;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * A buy route records a pending order; only UpdatePaymentStatus with a transaction id, for a
 * pending order of that plan, activates a subscription or adds tixx.
 */
final class PayRoutes {
    static final String ACTIVATED = "Plan activated successfully";
    private final Store st;

    PayRoutes(Server s) {
        st = s.store;
        s.get("Subscription.svc/GetSubscriptionPlanList", LIST, r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (String[] p : Store.SUBSCRIPTIONS)
                list.add(obj("plan_id", p[0], "duration", p[1], "package_price_per_month", p[2],
                        "package_price", String.format("%.2f", Double.parseDouble(p[2]) * Integer.parseInt(p[1])), "sku", p[3]));
            return r.ok("SubscriptionPlanList", "Subscription plans", list);
        });
        s.post("Subscription.svc/BuySubscriptionPlan", obj("subscription_id", ""), r -> {
            User u = r.user();
            String[] plan = plan(Store.SUBSCRIPTIONS, r.s("plan_id"));
            if (u.activePlan()) return r.ok(ACTIVATED, "A plan is already active", obj("subscription_id", "0"));
            return r.ok(ACTIVATED, ACTIVATED, obj("subscription_id", order(u, "MONTHLY", plan[0])));
        });
        s.get("Subscription.svc/GetTixxPlanList", obj("plans", LIST, "remaining_tixx", "0"), r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (String[] p : Store.TIXX) list.add(obj("plan_id", p[0], "tixx_quantity", p[1], "tixx_price", p[2], "sku", p[3]));
            return r.ok("TixxPlanList", "Tixx plans", obj("plans", list, "remaining_tixx", String.valueOf(u.tixx)));
        });
        s.post("Subscription.svc/BuyTixxPlan", OBJ, r -> {
            User u = r.user();
            String[] plan = plan(Store.TIXX, r.s("plan_id"));
            return r.ok("TixxBuySuccessfully", "Order placed", obj("order_id", order(u, "TIXX", plan[0]), "plan_id", plan[0]));
        });
        s.post("Subscription.svc/UpdatePaymentStatus", OBJ, this::paid);
    }

    /** A plan by its id or its store SKU. */
    private static String[] plan(String[][] plans, String id) throws Fail {
        for (String[] p : plans) if (p[0].equals(id) || p[3].equals(id)) return p;
        throw new Fail("PlanNotFound", "No such plan");
    }

    private String order(User u, String kind, String planId) {
        Order o = new Order(st.id(), u.id, kind, planId);
        st.orders.put(o.id, o);
        return o.id;
    }

    private Object paid(Req r) throws Fail {
        User u = r.user();
        String kind = r.s("subscription_type").toUpperCase(), txn = r.s("transaction_id");
        if (!kind.equals("MONTHLY") && !kind.equals("TIXX")) throw new Fail("InvalidType", "subscription_type must be MONTHLY or TIXX");
        String[] plan = plan(kind.equals("TIXX") ? Store.TIXX : Store.SUBSCRIPTIONS, r.s("plan_id"));
        if (!r.s("status").equalsIgnoreCase("complete")) throw new Fail("PaymentNotComplete", "The payment is not complete");
        if (txn.isEmpty() || st.orders.values().stream().anyMatch(o -> o.txn.equals(txn))) throw new Fail("InvalidTransaction", "Unknown or used transaction");
        Order o = st.orders.values().stream().filter(x -> x.userId.equals(u.id) && x.kind.equals(kind) && x.planId.equals(plan[0])
                && x.status.equals("PENDING")).findFirst().orElseThrow(() -> new Fail("NoPendingOrder", "No pending order for this plan"));
        o.status = "PAID";
        o.txn = txn;
        if (kind.equals("TIXX")) {
            u.tixx += Integer.parseInt(plan[1]);
        } else {
            ZonedDateTime from = ZonedDateTime.now(ZoneOffset.UTC);
            if (u.activePlan()) from = java.time.Instant.ofEpochMilli(u.planUntil).atZone(ZoneOffset.UTC);
            u.planUntil = from.plusMonths(Integer.parseInt(plan[1])).toInstant().toEpochMilli();
        }
        return r.ok(ACTIVATED, ACTIVATED, OBJ);
    }
}

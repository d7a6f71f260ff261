/*
 * Wraps the single "subscription_id" value of a subscription response, mapped by Gson and exposed
 * through a getter.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionDetails {
    @SerializedName("subscription_id")
    @Expose
    private String subscription_id;

    public String getSubscription_id() {
        return subscription_id;
    }

    public SubscriptionDetails(String subscription_id) {
        this.subscription_id = subscription_id;
    }
}

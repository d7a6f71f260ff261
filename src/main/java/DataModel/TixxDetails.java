package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tixx order the backend opened for a chosen plan.
 */
public class TixxDetails {
    @SerializedName("order_id")
    @Expose
    private String order_id;

    @SerializedName("plan_id")
    @Expose
    private String plan_id;
}

/*
 * One plan as Gson reads it; the getters return the raw strings without parsing.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One membership plan: duration in months and its prices.
 */
public class UpgradeDataModel {
    /**
     * duration is a string count of months and must be parsed before any arithmetic.
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("package_price")
    @Expose
    private String package_price;

    /**
     * The per-month price arrives ready-made from the backend; nothing here divides package_price
     * by duration.
     */
    @SerializedName("package_price_per_month")
    @Expose
    private String package_price_per_month;

    @SerializedName("plan_id")
    @Expose
    private String plan_id;

    public String getDuration() {
        return duration;
    }

    public String getPackage_price() {
        return package_price;
    }

    public String getPackage_price_per_month() {
        return package_price_per_month;
    }

    public String getPlan_id() {
        return plan_id;
    }
}

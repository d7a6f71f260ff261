/*
 * Carries one country entry (id, name, telephone dialling code and short name) that Gson maps from
 * JSON keys through @SerializedName, with read-only access through getters.
 */
package DataModel;

import com.google.gson.annotations.SerializedName;

public class CountryCodeData {
    @SerializedName("country_id")
    private String country_id;

    /**
     * Declared ahead of its field; Java resolves fields anywhere in the class, so this order has
     * no effect.
     */
    public String getShort_name() {
        return short_name;
    }

    @SerializedName("country_name")
    private String country_name;

    @SerializedName("tele_code")
    private String tele_code;

    @SerializedName("short_name")
    private String short_name;
    public CountryCodeData(String country_id, String country_name, String tele_code, String short_name) {
        this.country_id = country_id;
        this.country_name = country_name;
        this.tele_code = tele_code;
        this.short_name = short_name;
    }

    public String getCountryID()
    {
        return country_id;
    }

    public String getCountryName()
    {
        return  country_name;
    }

    public String getTeleCode()
    {
        return  tele_code;
    }



}

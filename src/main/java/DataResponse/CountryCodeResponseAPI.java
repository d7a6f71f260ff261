/*
 * Maps a reply whose countries key, not data, holds an array of CountryCodeData entries, alongside
 * the usual meta key.
 */
package DataResponse;

import DataModel.CountryCodeData;
import DataModel.Meta;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CountryCodeResponseAPI {
    @SerializedName("countries")
    private ArrayList<CountryCodeData> countryCodeData;
    @SerializedName("meta")
    private Meta meta;

    public CountryCodeResponseAPI() {
    }

    /**
     * Accessor without a get prefix; returns null if countries was absent from the reply.
     */
    public ArrayList<CountryCodeData> countryCodeData() {
        return countryCodeData;
    }
    public void set_MetaData(Meta meta) {
        this.meta = meta;
    }
    public Meta getMetaData() {
        return meta;
    }
}

/*
 * Carries one basket's summary, with each field mapped to a JSON key by a Gson annotation and
 * marked for inclusion when Gson honors Expose; the constructor fills every field.
 */
package app.resources2;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BasketInfo {

    @SerializedName("position")
    @Expose
    public int position;

    @SerializedName("basketId")
    @Expose
    public int basketId;

    @SerializedName("noOfScrips")
    @Expose
    public int scripCount;

    @SerializedName("basketName")
    @Expose
    public String basketName;

    @SerializedName("isBasketReport")
    @Expose
    public boolean basketReport;

    @SerializedName("optionChainScrips")
    @Expose
    public ArrayList<String> optionChainScrips;

    /**
     * Takes the name before the scrip count, unlike the field order, and keeps the given list
     * itself rather than a copy.
     */
    public BasketInfo(int pos, int basketId, String basketName, int scrips, boolean report, ArrayList<String> optionChainMasters) {
        this.position = pos;
        this.basketId = basketId;
        this.scripCount = scrips;
        this.basketName = basketName;
        this.basketReport = report;
        this.optionChainScrips = optionChainMasters;
    }
}

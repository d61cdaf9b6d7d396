package app.resources2;

import java.util.ArrayList;

import hh.a_2;
import hh.c_2;

/**
 * Each field is annotated with its serialized key; scripCount is stored under "noOfScrips" and
 * basketReport under "isBasketReport", so renaming a field does not change its key.
 */
public final class BasketInfo {

    @c_2("position")
    @a_2
    public int position;

    @c_2("basketId")
    @a_2
    public int basketId;

    @c_2("noOfScrips")
    @a_2
    public int scripCount;

    @c_2("basketName")
    @a_2
    public String basketName;

    @c_2("isBasketReport")
    @a_2
    public boolean basketReport;

    @c_2("optionChainScrips")
    @a_2
    public ArrayList<String> optionChainScrips;

    /**
     * The list is stored as passed, not copied, so later changes by the caller show up in this
     * object. The argument order (name before count) differs from the field order.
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

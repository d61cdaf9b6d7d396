package app.portfolio;

import hh.a_2;
import hh.c_2;

/**
 * Open position, settled MTM and booked P/L for three segments, all kept as the raw strings
 * received.
 */
public final class OpenPosition {
    @a_2 @c_2(value = "CurrOpenPosition") public String currOpenPosition;
    @a_2 @c_2(value = "CurrSettleMTM") public String currSettleMtm;
    @a_2 @c_2(value = "CurrBookedPL") public String currBookedPl;

    @a_2 @c_2(value = "FNOOpenPosition") public String fnoOpenPosition;
    @a_2 @c_2(value = "FNOSettleMTM") public String fnoSettleMtm;
    @a_2 @c_2(value = "FNOBookedPL") public String fnoBookedPl;

    @a_2 @c_2(value = "CommOpenPosition") public String commOpenPosition;
    @a_2 @c_2(value = "CommSettleMTM") public String commSettleMtm;
    @a_2 @c_2(value = "CommBookedPL") public String commBookedPl;
}

package app.portfolio;

import hh.a_2;
import hh.c_2;

/**
 * Some of these keys contain spaces, so they must match the payload exactly.
 */
public final class TotalPosition {
    @a_2 @c_2(value = "Asset Name") public String assetName;
    @a_2 @c_2(value = "HoldingCost") public String holdingCost;
    @a_2 @c_2(value = "Current Value") public String currentValue;
    @a_2 @c_2(value = "Unrealized Gain Loss") public String unrealizedGainLoss;
}

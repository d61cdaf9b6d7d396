/*
 * Product types with numeric codes, plus conversions between them, several text labels and the
 * separate basket codes. CNF, MIS and MISPLUS reuse the codes 0, 1 and 2 of NORMAL, BIGTRADE and
 * BIGTRADEPLUS. As a result getValue cannot tell each pair apart, and fromValue returns only the
 * first of each. The basket methods use another numbering, in which 5 is CNC or NORMAL and 2 and 3
 * are the two Big Trade kinds.
 */
package app.order;

import app.instrument.Segment;

/**
 * Order Product Types
 */
public enum ProductType {
    NORMAL(0),
    BIGTRADE(1),
    BIGTRADEPLUS(2),
    INVESTMENT(3),
    EMF(4),
    CNC(5),
    CNF(0),
    MIS(1),
    MISPLUS(2),;

    private int value;

    ProductType(int value) {
        this.value = value;
    }

    /**
     * Code 0 gives NORMAL, never CNF, and codes 1 and 2 likewise give BIGTRADE and BIGTRADEPLUS.
     * Unknown codes also give NORMAL.
     */
    public static ProductType fromValue(int value) {
        ProductType productType;
        switch (value) {
            case 0:
                productType = ProductType.NORMAL;
                break;
            case 1:
                productType = ProductType.BIGTRADE;
                break;
            case 2:
                productType = ProductType.BIGTRADEPLUS;
                break;
            case 3:
                productType = ProductType.INVESTMENT;
                break;
            case 4:
                productType = ProductType.EMF;
                break;
            case 5:
                productType = ProductType.CNC;
                break;
            default:
                productType = ProductType.NORMAL;
        }
        return productType;
    }

    public int getValue() {
        return value;
    }



    /**
     * Decodes a basket code, which is not the getValue code: 1 is unused and falls to NORMAL, and
     * 5 means CNC only for a CASH segment. For example getProductTypeForBasket(BIGTRADE) is 2,
     * which decodes back to BIGTRADE. NORMAL encodes as 5, which decodes to CNC in cash.
     */
    public static ProductType fromValueForBasket(int value, Segment aSegment) {
        ProductType productType;
        switch (value) {
            case 0:
                productType = ProductType.NORMAL;
                break;
            case 2:
                productType = ProductType.BIGTRADE;
                break;
            case 3:
                productType = ProductType.BIGTRADEPLUS;
                break;
            case 4:
                productType = ProductType.EMF;
                break;
            case 5:
                if(aSegment == Segment.CASH){
                    productType = ProductType.CNC;
                }else {
                    productType = ProductType.NORMAL;
                }
                break;
            default:
                productType = ProductType.NORMAL;
        }
        return productType;
    }

    /**
     * Maps an action label to the MIS-named constants. Unknown text, such as "CNC", gives CNC.
     */
    public static ProductType getLeapProductType(String lActionType){

        ProductType productType = ProductType.CNC;
        switch(lActionType) {
            case "Big Trade":
                productType = ProductType.MIS;
                break;
            case "Big Trade+":
                productType = ProductType.MISPLUS;
                break;
            case "EMF":
                productType = ProductType.EMF;
                break;
        }
        return productType;
    }

    /**
     * Encodes to a basket code: NORMAL, CNC and CNF share 5, BIGTRADE and MIS give 2, BIGTRADEPLUS
     * and MISPLUS give 3, and EMF gives 4. INVESTMENT keeps 0.
     */
    public static short getProductTypeForBasket(ProductType productType) {
        short ProductType = 0;

        switch (productType) {
            case NORMAL:
                ProductType = 5;
                break;
            case CNC:

                ProductType = 5;
                break;
            case CNF:
                ProductType = 5;
                break;
            case BIGTRADE:
                ProductType = 2;
                break;
            case MIS:
                ProductType = 2;
                break;
            case BIGTRADEPLUS:
                ProductType = 3;
                break;
            case MISPLUS:
                ProductType = 3;
                break;
            case EMF:
                ProductType = 4;
                break;
        }

        return ProductType;
    }

    /**
     * Builds the label from the product first, then appends the bracket tag of
     * app.order.OrderType. For example BIGTRADE with Bracket gives "MIS/BKT", and NORMAL in cash
     * with BracketTSL gives "CNC/BKT-TSL". TSL replaces the whole label with "TSL". INVESTMENT,
     * CNF, MIS and MISPLUS keep "Normal".
     */
    public static String getProductTypeForLeap(ProductType productType, OrderType OrderType, Segment segment) {

        String prod = "Normal";
        switch (productType) {
            case NORMAL:
            case CNC:
                if(segment == Segment.CASH){
                    prod = "CNC";
                }else {
                    prod = "CNF";
                }
                break;
            case BIGTRADE:
                prod = "MIS";
                break;
            case BIGTRADEPLUS:
                prod = "MIS+";
                break;
            case EMF:
                prod = "EMF";
                break;
        }
        switch (OrderType) {
            case Bracket:
                prod += "/BKT";
                break;
            case BracketTSL:
                prod += "/BKT-TSL";
                break;
            case TSL:
                prod = "TSL";
                break;
        }

        return prod;
    }

    /**
     * Uses the same product mapping as getProductTypeForLeap without the order tag. Any type not
     * listed, EMF included, gives "CNC".
     */
    public static String getProductTypeInString(ProductType productType, Segment ascrip) {
        String productTypes = "CNC";
        switch (productType) {
            case NORMAL:
            case CNC:
                if(ascrip == Segment.CASH) {
                    productTypes = "CNC";
                }else {
                    productTypes="CNF";
                }
                break;
            case BIGTRADE:
                productTypes = "MIS";
                break;
            case BIGTRADEPLUS:
                productTypes = "MIS+";
                 break;
        }
        return productTypes    ;

    }

    /**
     * Inverse of the labels above, where "MIS" gives BIGTRADE rather than MIS. Unknown text gives
     * CNC.
     */
    public static ProductType getSProductTypeFromLActionType(String lActionType) {
        ProductType productType = ProductType.CNC;
        switch(lActionType) {
            case "CNC":
                productType = ProductType.CNC;
                break;
            case "MIS":
                productType = ProductType.BIGTRADE;
                break;
            case "MIS+":
                productType = ProductType.BIGTRADEPLUS;
                break;
            case "CNF":
                productType = ProductType.NORMAL;
                break;
            case "EMF":
                productType = ProductType.EMF;
                break;
        }
        return productType;
    }
}

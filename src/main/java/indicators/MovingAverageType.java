/*
 * Lists the moving-average kinds the studies accept, with a one-letter and a three-letter label
 * for each.
 */
package indicators;

public enum MovingAverageType {
    Simple,
    Exponential,
    Triangular,
    Variable,
    Weighted;

    /**
     * Works on the argument, not on this; every constant has a case, and a null argument throws
     * NullPointerException at the switch.
     */
    public String getAbbreviateName(MovingAverageType movingAverageType) {
        switch (movingAverageType) {
            case Simple:
                return "S";
            case Exponential:
                return "E";
            case Triangular:
                return "T";
            case Variable:
                return "V";
            case Weighted:
                return "W";
            default:
                return null;
        }
    }

    /**
     * Same mapping as getAbbreviateName but yields three-letter labels, such as EMA for
     * Exponential.
     */
    public String getShortName(MovingAverageType movingAverageType) {
        switch (movingAverageType) {
            case Simple:
                return "SMA";
            case Exponential:
                return "EMA";
            case Triangular:
                return "TMA";
            case Variable:
                return "VMA";
            case Weighted:
                return "WMA";
            default:
                return null;
        }
    }
}

package com.renbevel.genericmodule.globalFiles;

/**
 * Refresh modes of the live screens. The value of a timed mode is the delay in milliseconds
 * between two feed requests; MANUAL has none, so screens refresh only when asked.
 */
public enum TimeInterval {
    AUTO_MODE(2000, "AUTO", "Auto"),
    SLOW_MODE(5000, "SLOW", "Slow"),
    MANUAL(0, "MANUAL", "Manual");

    private final int value;
    private final String shortString;
    private final String label;

    TimeInterval(int value, String shortString, String label) {
        this.value = value;
        this.shortString = shortString;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    /**
     * The label shown in the settings list for a mode given by its short name, such as "AUTO";
     * null for an unknown name.
     */
    public static String fromShortString_modifyOrder(String shortString) {
        for (TimeInterval interval : values()) {
            if (interval.shortString.equalsIgnoreCase(shortString)) {
                return interval.label;
            }
        }
        return null;
    }
}

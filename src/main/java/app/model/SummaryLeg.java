/*
 * Holds a count with its credit and debit totals under a label.
 */
package app.model;

public final class SummaryLeg {
    public long count;
    public double credit;
    public double debit;
    public String label;
}

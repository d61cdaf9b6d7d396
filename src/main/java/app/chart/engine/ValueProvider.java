/*
 * Supplies a single float factor through getFactor.
 */
package app.chart.engine;

public interface ValueProvider
{
    float getFactor();
}

package renko;

/**
 * The chart a Renko study builds its bricks for: the chart view hands itself to the study factory
 * under this type, and a Daily ATR Renko study asks that view's data provider for the ATR.
 */
public interface BrickSettings {
}

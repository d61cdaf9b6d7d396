/*
 * Axis formatter that truncates the axis value to an int, uses it as an index into the label list
 * and formats that label with zero digits.
 */
package marketdepth;

import app.core.AppUtils;
import app.chart.engine.AxisFormatter;

import java.util.ArrayList;
import java.util.List;

public final class ChartLabelFormatter implements AxisFormatter {
  public final List labels;

  public ChartLabelFormatter(ArrayList labels) {
    this.labels = labels;
  }

  @Override
  public String getFormattedValue(float value) {
    String formattedLabel = "";
    // An out-of-range index or a non-String entry is caught and yields an empty label.
    try {
      formattedLabel = AppUtils.getInstance().formatStringDigits(0, (String) labels.get((int) value));
    } catch (Exception e) {
    }
    return formattedLabel;
  }
}

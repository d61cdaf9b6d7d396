/*
 * Plain mutable state holder that starts visible at position 0 with range (0, 0), while its four
 * byte sort and filter codes start at -1.
 */
package app.filter.state;

import android.util.Pair;

public final class ViewState {
  public boolean pending;
  public boolean visible = true;
  public Pair<Integer, Integer> range;
  public int position = 0;
  public byte sortOrder = -1;
  public byte sortField = -1;
  public byte filterIndex = -1;
  public byte filterKind = -1;

  public ViewState() {
    this.range = new Pair<>(0, 0);
  }
}

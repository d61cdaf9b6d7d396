/*
 * Holds a MarketDepthBottomSheet as the depth fragment's OnPriceClickListener and declares no
 * methods beyond its constructor.
 */
package marketdepth;

public final class ParentCallback implements IscripDepthFragment.OnPriceClickListener {
  public final MarketDepthBottomSheet owner;

  public ParentCallback(MarketDepthBottomSheet owner) {
    this.owner = owner;
  }
}

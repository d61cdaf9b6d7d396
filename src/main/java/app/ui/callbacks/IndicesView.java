package app.ui.callbacks;

/**
 * The indices screen as its presenter (MarketScreenPresenter) holds it; the presenter reaches the
 * screen's own methods through the concrete fragment.
 */
public interface IndicesView {
}

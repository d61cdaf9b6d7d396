/*
 * Handles the reply to a scrip margin request for the chart order fragment. A model is parsed from
 * the payload only when the reply type is 100 and a positive count leads it. Any other type, a
 * zero count, a parse exception or an error gives an empty model instead. Every path dismisses the
 * progress indicator and then restores the fragment's preferences and bundle state, in that order.
 */
package app.order.chart;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.io.ByteReader;

import app.order.actiontype.ActionTypeAdapter;

import com.renbevel.espressomobile.orders.model.ScripMarginModel;

public final class ScripMarginCallback implements SkRequestSender.ResponseListener {

    public final ChartOrderFragment fragment;

    public ScripMarginCallback(final ChartOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onData(final int type, final byte[] byteArray) {
        AppUtils.getInstance().dismissProgress();
        try {
            if (type == 100) {
                final ByteReader reader = new ByteReader(byteArray);
                final int count = reader.readInt();
                if (count > 0) {
                    // Skips the int after the count, so the model starts reading at the next
                    // field.
                    reader.readInt();
                    fragment.marginModel = new ScripMarginModel(reader);

                    final ActionTypeAdapter actionAdapter = fragment.actionAdapter;
                    if (actionAdapter != null) {
                        // The adapter gets the same model reference, so the fragment and the
                        // adapter share one margin object.
                        actionAdapter.marginModel = fragment.marginModel;
                    }

                    final ScripMarginModel scripMarginModel = fragment.marginModel;
                    scripMarginModel.toString();
                } else {
                    fragment.marginModel = new ScripMarginModel();
                }
            } else {
                fragment.marginModel = new ScripMarginModel();
            }
        } catch (Exception e) {
            fragment.marginModel = new ScripMarginModel();
        }

        // This runs after marginModel is assigned on every path, so it is non-null when the
        // restore steps are called.
        ChartOrderFragment.restorePreferences(fragment);
        ChartOrderFragment.restoreFromBundle(fragment);
    }

    @Override
    public final void onError(final String info) {
        AppUtils.getInstance().dismissProgress();

        fragment.marginModel = new ScripMarginModel();
        ChartOrderFragment.restorePreferences(fragment);
        ChartOrderFragment.restoreFromBundle(fragment);
    }
}

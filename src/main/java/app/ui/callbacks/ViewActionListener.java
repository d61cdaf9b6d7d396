/*
 * Callback interface for view interactions: selection, tooltip requests, and reset, confirm,
 * dismiss and cancel actions.
 */
package app.ui.callbacks;

import android.view.View;

public interface ViewActionListener {
    void onViewSelected(View view);

    void onTooltipRequested(View view);

    void onReset();

    void onConfirm();

    void onDismiss();

    void onCancel();
}

/*
 * Serves several PositionReportFragment controls, picked by actionType: the product popup, the
 * select-all checkbox, the position filter, the square-off-all dialog and, for any other value,
 * the search toggle. Each branch reads and writes the owner's fields directly, so the selection
 * count, refresh flag and search flag are shared between this class and the fragment.
 */
package app.reports;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.orders.report.SquareOffAllDialog;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;

public final class ReportClickListener implements View.OnClickListener {
    public final int actionType;
    public final PositionReportFragment owner;

    public ReportClickListener(PositionReportFragment owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                // Records productPopup in the shared DialogManager as the current listPopup, then
                // shows it.
                PositionReportFragment positionReportFragment = this.owner;
                (DialogManager.getInstance(positionReportFragment.getActivity()).listPopup = positionReportFragment.productPopup).show();
                return;

            case 1:
                PositionReportFragment positionReportFragment1 = this.owner;
                // clickInProgress stays true while every row's flag is rewritten and is cleared
                // after the refresh.
                positionReportFragment1.clickInProgress = true;
                boolean isChecked = positionReportFragment1.binding.selectAllCheckBox.isChecked();
                positionReportFragment1.selectedCount = 0;
                // A checked box marks every position for square-off and counts them, so five rows
                // give selectedCount 5. An unchecked box clears every flag and leaves the count at
                // 0.
                if (isChecked) {
                    for (ReportNetPositionModel positionModel : positionReportFragment1.positions) {
                        positionModel.isSquaredOff = true;
                        positionReportFragment1.selectedCount++;
                    }
                } else {
                    for (ReportNetPositionModel positionModel2 : positionReportFragment1.positions) {
                        positionModel2.isSquaredOff = false;
                    }
                    positionReportFragment1.selectedCount = 0;
                }
                // The list and the selection title are refreshed only once the flags and the count
                // agree.
                positionReportFragment1.refreshList();
                positionReportFragment1.updateSelectedTitle();
                positionReportFragment1.clickInProgress = false;
                return;

            case 2:
                PositionReportFragment positionreportfragment2 = owner;
                try {
                    PositionFilterFragment fragment = new PositionFilterFragment();
                    fragment.callback = positionreportfragment2;
                    Bundle arguments = new Bundle();
                    // The owner's positionType presets the chooser; a null value falls back to All
                    // there.
                    arguments.putString("selectedPositionType", positionreportfragment2.positionType);
                    fragment.setArguments(arguments);
                    FragmentTransaction fragmentTransaction = positionreportfragment2.getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
                    // The chooser is added to the back stack, so Back closes it, and the container
                    // turns the theme's transparentBgStyle color.
                    fragmentTransaction.add(R.id.column_chooser_container, fragment, null).addToBackStack(PositionFilterFragment.class.getName());
                    ((MainActivity) positionreportfragment2.getActivity()).columnChooserContainer.setBackgroundColor(AppUtils.getInstance().getThemeColor(positionreportfragment2.getActivity(), R.attr.transparentBgStyle));
                    fragmentTransaction.commitAllowingStateLoss();
                } catch (Exception ex) {
                }
                break;

            case 3:
                PositionReportFragment positionReportFragment2 = this.owner;
                // pendingRefresh blocks a second tap while the dialog is prepared. Every early
                // exit and failure below clears it, but it stays true after a successful show;
                // this method does not clear it then.
                if (!positionReportFragment2.pendingRefresh) {
                    DialogFragment helper;
                    try {
                        positionReportFragment2.pendingRefresh = true;
                        // An empty list opens nothing. With rows but none selected, the user gets
                        // the select_sqoff_position toast instead.
                        if (positionReportFragment2.positions.size() <= 0) {
                            positionReportFragment2.pendingRefresh = false;
                            return;
                        }
                        if (positionReportFragment2.selectedCount == 0) {
                            AppUtils.getInstance().showToast(positionReportFragment2.activity, Toast.LENGTH_SHORT, positionReportFragment2.activity.getString(R.string.select_sqoff_position));
                            positionReportFragment2.pendingRefresh = false;
                            return;
                        }
                        // Refreshing is stopped before the dialog is built. The dialog gets the
                        // owner's dismiss listener and the selected count as selectedPositions.
                        positionReportFragment2.stopRefresh();
                        (positionReportFragment2.helper = new SquareOffAllDialog()).dismissListener = new DialogDismissListener(positionReportFragment2, 0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("selectedPositions", positionReportFragment2.selectedCount);
                        positionReportFragment2.helper.setArguments(bundle);
                        helper = positionReportFragment2.helper;
                    } catch (Exception exception) {
                        positionReportFragment2.pendingRefresh = false;
                        return;
                    }
                    // Kept apart from the first block, whose failure returns before anything is
                    // shown; helper is assigned on every path that reaches this block.
                    try {
                        FragmentManager fragmentManager = positionReportFragment2.getChildFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        // Replace any dialog that is already shown under the same tag
                        Fragment prev = fragmentManager.findFragmentByTag("Dialog");
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        // The dialog is shown through the owner's child fragment manager, and
                        // DialogManager keeps it in colorPickerFragment.
                        helper.show(ft, "Dialog");
                        DialogManager.getInstance(positionReportFragment2.getActivity()).colorPickerFragment = helper;
                    } catch (Exception exception) {
                        positionReportFragment2.pendingRefresh = false;
                    }
                }
                return;

            default:
                PositionReportFragment positionReportFragment3 = this.owner;
                try {
                    // Toggles search mode. Closing restores the title and filter icon, clears the
                    // text, swaps the icon back and hides the keyboard. Opening hides the title,
                    // the filter and the action button, focuses the field, and shows the cancel
                    // icon and the keyboard.
                    if (positionReportFragment3.searchActive) {
                        positionReportFragment3.binding.titleLayout.setVisibility(View.VISIBLE);
                        positionReportFragment3.binding.searchLayout.setVisibility(View.GONE);
                        positionReportFragment3.binding.filterImageView.setVisibility(View.VISIBLE);
                        positionReportFragment3.binding.actionButton.setVisibility(View.GONE);
                        positionReportFragment3.binding.searchEditText.setText("");
                        // The square-off button returns only outside square-off selection mode.
                        // It is always hidden while searching.
                        if (PositionReportFragment.selectionMode) {
                            positionReportFragment3.binding.squareOffButton.setVisibility(View.GONE);
                        } else {
                            positionReportFragment3.binding.squareOffButton.setVisibility(View.VISIBLE);
                        }
                        positionReportFragment3.binding.searchImageView.setImageResource(R.drawable.ic_search_with_border);
                        positionReportFragment3.searchActive = false;
                        AppUtils.getInstance().hideKeyboard(positionReportFragment3.activity);
                    } else {
                        positionReportFragment3.binding.titleLayout.setVisibility(View.GONE);
                        positionReportFragment3.binding.searchLayout.setVisibility(View.VISIBLE);
                        positionReportFragment3.binding.filterImageView.setVisibility(View.GONE);
                        positionReportFragment3.binding.actionButton.setVisibility(View.GONE);
                        positionReportFragment3.binding.searchEditText.requestFocus();
                        positionReportFragment3.binding.searchEditText.requestFocusFromTouch();
                        positionReportFragment3.binding.searchImageView.setImageResource(R.drawable.ic_cancel_new);
                        positionReportFragment3.binding.squareOffButton.setVisibility(View.GONE);
                        AppUtils.getInstance().showKeyboard(positionReportFragment3.activity);
                        // In the opening branch the flag is set last, so a failure above leaves
                        // search recorded as closed.
                        positionReportFragment3.searchActive = true;
                    }
                } catch (Exception ex) {
                }
                return;
        }
    }
}

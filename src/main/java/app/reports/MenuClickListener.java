package app.reports;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;

import app.binding.MoreMenuBinding;
import app.core.AppUtils;
import app.dialog.DialogManager;
import basketorder.ui.DialogClickHandler;

/**
 * MenuClickListener
 *
 * <p>Handles click actions on the OrderReportFragment. A single class implements
 * {@link View.OnClickListener} and delegates based on a {@code mode} integer discriminator:
 *
 * <ul>
 *   <li>{@code mode == 0} — Show the "More Menu" overflow dialog with a "Cancel All Orders" option.</li>
 *   <li>{@code mode == 1} — Toggle the inline search bar open/closed.</li>
 *   <li>any other mode — Show the fragment's filter dialog.</li>
 * </ul>
 */
public final class MenuClickListener implements View.OnClickListener {

    public final int mode;
    public final OrderReportFragment fragment;

    public MenuClickListener(OrderReportFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {

        switch (mode) {

            // mode == 0: Show the more-options overflow dialog positioned to the top-right, next to
            // the more icon. Displays a "CANCEL ALL ORDERS" item and hides the other menu items.
            case 0:
                try {
                    Dialog dialog = new Dialog(fragment.getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    MoreMenuBinding binding = (MoreMenuBinding) DataBindingUtil.inflate(
                            LayoutInflater.from(fragment.getActivity()), R.layout.dialog_more_menu, null, false, null);
                    dialog.setContentView(binding.getRoot());
                    binding.menuContainer.setVisibility(View.VISIBLE);
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        int[] location = new int[2];
                        fragment.binding.moreIcon.getLocationOnScreen(location);
                        attributes.gravity = Gravity.TOP | Gravity.END;
                        DisplayMetrics metrics = new DisplayMetrics();
                        fragment.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        attributes.x = metrics.widthPixels - location[0] - v.getWidth() - 20;
                        attributes.y = location[1] - 20;
                        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(attributes);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                    binding.firstOption.setText("CANCEL ALL ORDERS");
                    binding.firstOption.setOnClickListener(new DialogClickHandler(4, fragment, dialog));
                    binding.secondOption.setVisibility(View.GONE);
                    binding.thirdOption.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                break;

            // mode == 1: Toggle the inline search box visibility.
            // When opening: hide the title and more icon, show and focus the search field.
            // When closing: restore the title and more icon, clear the search text.
            case 1:
                try {
                    if (fragment.isSearchActive) {
                        fragment.binding.titleLayout.setVisibility(View.VISIBLE);
                        fragment.binding.searchLayout.setVisibility(View.GONE);
                        fragment.binding.moreIcon.setVisibility(View.VISIBLE);
                        fragment.binding.optionsLayout.setVisibility(View.GONE);
                        fragment.binding.searchEditText.setText("");
                        fragment.binding.searchIcon.setImageResource(R.drawable.ic_search_with_border);
                        fragment.isSearchActive = false;
                        AppUtils.getInstance().hideKeyboard(fragment.activity);
                    } else {
                        fragment.binding.titleLayout.setVisibility(View.GONE);
                        fragment.binding.searchLayout.setVisibility(View.VISIBLE);
                        fragment.binding.moreIcon.setVisibility(View.GONE);
                        fragment.binding.optionsLayout.setVisibility(View.GONE);
                        fragment.binding.searchEditText.requestFocus();
                        fragment.binding.searchEditText.requestFocusFromTouch();
                        fragment.binding.searchIcon.setImageResource(R.drawable.ic_cancel_new);
                        AppUtils.getInstance().showKeyboard(fragment.activity);
                        fragment.isSearchActive = true;
                    }
                } catch (Exception e) {
                }
                break;

            // Any other mode: register the fragment's filter dialog as the current dialog and show it.
            default:
                (DialogManager.getInstance(fragment.getActivity()).currentDialog = fragment.filterDialog).show();
                break;
        }
    }
}

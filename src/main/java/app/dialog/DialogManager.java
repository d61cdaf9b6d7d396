/*
 * Builds and shows styled Android dialogs through one shared instance that each getInstance call
 * points at a new context. Each builder inflates a layout, fills or hides its views, gives buttons
 * rounded bordered backgrounds and connects caller callbacks to clicks. Most builders then store
 * the dialog in currentDialog and show it. Most of them also register a global-layout listener
 * that centres the window and bounds its width on every layout pass. The download dialog keeps its
 * date range and quarter choices in instance fields that its picker and option listeners receive.
 * Nearly every builder discards any exception it hits, so a failure leaves no dialog and fires no
 * callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;

import compat.ColorResolver;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ShapeDrawableBuilder;
import network.NetworkUtils;
import app.resources2.AnimRes;
import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import app.resources2.StringRes;
import app.twofa2.ActionType;

import com.renbevel.genericmodule.customViews.CustomAutoCompleteTextView;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Centralized dialog utility for showing standardized alerts and custom
 * dialogs.
 *
 * <p>
 * This class provides a single point for creating consistent, branded dialogs
 * across the Android app. It reduces boilerplate code by encapsulating:
 * <ul>
 * <li>The Feel-It-Say-It call dialog</li>
 * <li>Interactive prompts (e.g., create watchlist, download options)</li>
 * <li>Confirmation and informational dialogs with single or dual-button
 * layouts</li>
 * </ul>
 *
 * <p>
 * Usage Example:
 *
 * <pre>
 * {@code
 * DialogManager.getInstance(context).showNoNetworkAlert();
 * }
 * </pre>
 *
 * <p>
 * The context is held in a {@link WeakReference} to prevent memory leaks,
 * and dialogs resize themselves on layout changes via
 * {@link ViewTreeObserver}.
 */
public final class DialogManager {

    /**
     * getInstance creates this on first use; every caller shares it and all of its mutable fields.
     */
    public static DialogManager instance;

    public final ArrayList<CustomAutoCompleteTextView> autoCompleteViews = new ArrayList<>();
    /**
     * Holds the dialog most recently built by a show method, and each new dialog replaces it.
     * showNoNetworkAlert compares it before and after a call to learn whether a dialog was
     * actually built.
     */
    public Dialog currentDialog;
    /**
     * Replaced on every getInstance call, so each method works against the most recently supplied
     * context. Because the reference is weak, the context can be collected, and the methods that
     * check it then do nothing.
     */
    public WeakReference<Context> contextRef;
    public ListPopupWindow listPopup;
    public androidx.fragment.app.DialogFragment colorPickerFragment;

    /**
     * Date range of the download dialog as long values. They are set to defaults each time that
     * dialog opens and shown with the pattern dd-MMM-yyyy.
     */
    public long fromDate, toDate;
    /**
     * Holds the labels Q1 to Q4, rebuilt by setupQuarterPickers and indexed by fromQuarterIndex
     * and toQuarterIndex.
     */
    public ArrayList fromQuarterLabels;
    public ArrayList toQuarterLabels;
    public int fromQuarterIndex;
    /**
     * Starts at 3, the last of the four labels, so the to-quarter picker shows Q4.
     * showDownloadDialog resets both indices before it builds the pickers.
     */
    public int toQuarterIndex = 3;

    /**
     * Guards against stacking no-network alerts; set when one is shown and cleared when its
     * OK button is pressed. It is ignored once that alert is no longer showing.
     */
    public static boolean noNetworkAlertShown;
    /**
     * Weak reference to the last no-network dialog actually built; together with the static flag
     * it decides whether another alert may appear. A dialog that has been collected or is no
     * longer showing does not block a new one.
     */
    private WeakReference<Dialog> noNetworkDialogRef;

    public interface DialogListener {
    }

    public interface DialogHandler {
        /** Gets which of the two options was marked when the dialog's confirm button was pressed. */
        void onTrueClick(boolean optionA, boolean optionB, Dialog dialog);
    }

    /** Gets the picked position, or -1 when the picker was cancelled. */
    public interface DialogObserver {
        void onItemSelected(int position);
    }

    /**
     * Callback for handling positive and negative button clicks in a two-button
     * confirmation dialog.
     *
     * <p>
     * Used with {@link DialogManager#showTwoButtonAlert} to notify the caller
     * about user interaction.
     * </p>
     *
     * <ul>
     * <li>{@link #onPositiveButtonClicked()} – Called when the user clicks the
     * positive button (e.g., "Yes", "Confirm", "OK").</li>
     * <li>{@link #onNegativeButtonClicked()} – Called when the user clicks the
     * negative button (e.g., "No", "Cancel", "Dismiss").</li>
     * </ul>
     */
    public interface ConfirmDialogCallback {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();
    }

    public interface DownloadOptionsCallback {
        void onExportRequested(Dialog dialog, String fromDate, String toDate, int fromQuarter,
                int toQuarter, int financialYear);

        void onEmailRequested(Dialog dialog, String fromDate, String toDate, int fromQuarter,
                int toQuarter, int financialYear);
    }

    /**
     * onSubmit receives the trimmed, non-empty name from the create-watchlist form and the type
     * that form was opened with. onNegativeButtonClicked comes from the form's cancel button.
     */
    public interface WatchlistCallback {
        void onSubmit(String watchlistName, short watchlistType);

        void onNegativeButtonClicked();
    }

    /**
     * A callback interface for handling the action button of an alert.
     * <p>
     * {@link #onComplete()} is called when the dialog's button is clicked,
     * before the dialog is dismissed.
     * </p>
     *
     * <ul>
     * <li>{@link #onComplete()} – Invoked when the user clicks the button.</li>
     * </ul>
     *
     * @see DialogManager#showSingleButtonAlert(String, CharSequence, String, int,
     *      boolean, DismissCallback)
     */
    public interface DismissCallback {
        void onComplete();
    }

    /**
     * Displays a styled alert dialog with a message, optional title, icon, and
     * action button.
     *
     * <p>
     * The dialog layout is fully customizable via the provided parameters:
     * </p>
     * <ul>
     * <li>{@code title} – Optional title text</li>
     * <li>{@code message} – Main body message (supports rich text via
     * {@link CharSequence})</li>
     * <li>{@code buttonText} – Optional text for the action button</li>
     * <li>{@code iconResId} – Optional icon resource (pass {@code -1} to hide the
     * icon)</li>
     * <li>{@code isCancelable} – Whether the dialog can be dismissed by tapping
     * outside or pressing back</li>
     * <li>{@code onDismissCallback} – Optional callback triggered when the
     * button is clicked</li>
     * </ul>
     *
     * <p>
     * The dialog adjusts its size and gravity dynamically on layout changes and
     * its button is styled with a rounded border using
     * {@link ShapeDrawableBuilder}.
     * </p>
     *
     * @param title             the dialog title (may be {@code null} or empty)
     * @param message           the dialog message (may be {@code null} or empty)
     * @param buttonText        the text for the dismiss button (may be
     *                          {@code null} or empty)
     * @param iconResId         resource ID of the icon to display, or {@code -1}
     *                          to hide
     * @param isCancelable      whether the dialog can be dismissed externally
     * @param onDismissCallback optional callback for when the button is clicked
     */
    public void showSingleButtonAlert(
            String title,
            CharSequence message,
            String buttonText,
            int iconResId,
            boolean isCancelable,
            DismissCallback onDismissCallback) {

        // Every step sits inside this try. An exception before currentDialog is assigned leaves
        // nothing on screen, leaves currentDialog unchanged and never runs the callback.
        try {
            // With a collected context the call does nothing. A finishing activity is skipped too,
            // because its window is going away and cannot host a new dialog.
            if (contextRef.get() != null) {
                if (contextRef.get() instanceof Activity && ((Activity) contextRef.get()).isFinishing()) {
                    return;
                }
                final Dialog dialog = new Dialog(contextRef.get());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutRes2.dialog_alert_with_single_button);

                TextView tvTitle = dialog.findViewById(IdRes.titleTextView);
                TextView tvMessage = dialog.findViewById(IdRes.msgTextView);
                // LinkMovementMethod makes clickable spans in a rich-text message respond to taps.
                tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                ImageView ivDialogImage = dialog.findViewById(IdRes.dialogImage);
                TextView tvOkay = dialog.findViewById(IdRes.okBtn);

                // The 5 dp radius is converted to pixels and used for all four corners, and the
                // aluminium stroke colour is applied through the builder onto the button's
                // background.
                int radius = AppUtils.getInstance().dpToPx(contextRef.get().getResources(), 5);
                ShapeDrawableBuilder builder = new ShapeDrawableBuilder(contextRef.get());
                builder.setStrokeColorRes(ColorRes.aluminium);
                builder.cornerRadii = new float[] { radius, radius, radius, radius };
                builder.applyDrawable(tvOkay);

                // When isCancelable is false, back presses and outside taps are ignored, so the
                // button becomes the only way for the user to close the dialog.
                dialog.setCancelable(isCancelable);
                dialog.getWindow().setDimAmount(0.75f);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Re-runs on every layout pass because the decor view's width is known only after
                // layout. The listener is never removed, so it runs for as long as the dialog's
                // views lay out.
                dialog.getWindow().getDecorView().getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Reads contextRef when layout happens, not when the dialog was
                                // built, so a manager repointed in the meantime supplies the newer
                                // context's resources. A cleared context skips the width change.
                                resizeDialogWindow(480, dialog.getWindow(), contextRef.get());
                            }
                        });

                // -1 is the only value that hides the icon; any other value, including 0, goes to
                // setImageResource as a drawable id.
                if (iconResId == -1) {
                    ivDialogImage.setVisibility(View.GONE);
                } else {
                    ivDialogImage.setVisibility(View.VISIBLE);
                    ivDialogImage.setImageResource(iconResId);
                }

                // TextUtils.isEmpty treats null and "" alike, so both hide the title; the message
                // and button checks below follow the same rule.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(title);
                }

                if (TextUtils.isEmpty(message)) {
                    tvMessage.setVisibility(View.GONE);
                } else {
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText(message);
                }

                // With no button text, no click listener is attached and the callback can never
                // fire. The dialog can then only be closed by back or an outside tap, and only
                // when it is cancelable.
                if (TextUtils.isEmpty(buttonText)) {
                    tvOkay.setVisibility(View.GONE);
                } else {
                    tvOkay.setVisibility(View.VISIBLE);
                    tvOkay.setText(buttonText);
                    // The listener runs the callback before dismissing, so the callback still sees
                    // this dialog showing.
                    tvOkay.setOnClickListener(new CallbackOwnerClickListener(dialog, onDismissCallback, this));
                }

                // Assigned just before show, so showNoNetworkAlert can tell that this call built a
                // dialog.
                currentDialog = dialog;
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the shared instance of {@code DialogManager}, pointing it at the
     * given context.
     *
     * <p>
     * This instance is shared across the app and provides easy access to
     * all dialog utilities.
     *
     * @return the single global instance of {@code DialogManager}
     */
    public static DialogManager getInstance(Context context) {
        // Only the first call creates the instance; later calls just repoint it.
        if (instance == null) {
            instance = new DialogManager();
        }
        // A fresh weak reference on every call. The given context serves every later dialog until
        // the next getInstance call, including dialogs built by other callers.
        instance.contextRef = new WeakReference<>(context);
        return instance;
    }

    /**
     * Width is a maximum in dp. The window is capped at that width and forced to 320 dp when
     * narrower than 320 dp.
     */
    public static void resizeDialogWindow(int width, Window window, Context context) {
        try {
            window.setGravity(Gravity.CENTER);
            // Width of the decor view in pixels. Before the first layout it is 0, which is below
            // the minimum, so the window gets the 320 dp width.
            int deviceWidth = window.getDecorView().getWidth();
            WindowManager.LayoutParams params = window.getAttributes();

            if (context != null) {
                // Worked case, with width 480 and dpToPx returning twice its input: maxWidth is
                // 960 and minWidth is 640. A 1080 px decor view gives params.width 960, a 600 px
                // one gives 640, and an 800 px one leaves params.width unchanged.
                int maxWidth = AppUtils.getInstance().dpToPx(context.getResources(), width);
                int minWidth = AppUtils.getInstance().dpToPx(context.getResources(), 320);

                if (deviceWidth > maxWidth) {
                    params.width = maxWidth;
                }
                // Tested after the maximum. When the width argument is below 320 dp, both tests
                // can pass and the minimum wins because it is applied second.
                if (deviceWidth < minWidth) {
                    params.width = minWidth;
                }

                // Attributes are written only when a context exists. Without one, the gravity is
                // still set to centre but the width is untouched.
                window.setAttributes(params);
            }
        } catch (Exception e) {
        }
    }

    // eod process notification dialog after EOD process
    public static void showEodNotesDialog(
            FragmentActivity activity,
            String message0,
            String message1) {

        // A null activity shows nothing, and any failure inside the try is discarded, leaving no
        // dialog.
        if (activity != null) {
            try {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutRes2.dialog_eod_notes);
                dialog.getWindow().setDimAmount(0.75f);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Takes the activity directly instead of reading contextRef, so this static method
                // works even when the shared instance has no context yet.
                dialog.getWindow().getDecorView().getViewTreeObserver()
                        .addOnGlobalLayoutListener(new DialogWidth480AltLayoutListener(dialog, activity));

                TextView tvClose = dialog.findViewById(IdRes.tvClose);
                TextView tvNote1 = dialog.findViewById(IdRes.tvNote1);
                TextView tvNote2 = dialog.findViewById(IdRes.tvNote2);

                // message0 is set as given, even when empty; only the second note hides itself
                // when blank.
                tvNote1.setText(message0);

                if (!TextUtils.isEmpty(message1)) {
                    tvNote2.setText(message1);
                    tvNote2.setVisibility(View.VISIBLE);
                } else {
                    tvNote2.setVisibility(View.GONE);
                }

                int borderRadius = AppUtils.getInstance().dpToPx(activity.getResources(), 5);
                ShapeDrawableBuilder btnBuilder = new ShapeDrawableBuilder(activity);
                btnBuilder.setStrokeColorRes(ColorRes.aluminium);
                btnBuilder.cornerRadii = new float[] { borderRadius, borderRadius, borderRadius, borderRadius };
                btnBuilder.applyDrawable(tvClose);

                // The close button dismisses without any callback, and because the dialog is
                // cancelable, back and outside taps close it too.
                tvClose.setOnClickListener(new DismissDialogOnClickListener(dialog));

                dialog.setCancelable(true);

                // Calling getInstance here also repoints the shared manager's context at this
                // activity, so later dialogs from any caller use it.
                DialogManager.getInstance(activity).currentDialog = dialog;
                dialog.show();

            } catch (Exception e) {
            }
        }
    }

    /**
     * fromQuarterIndex and toQuarterIndex must lie between 0 and 3 because they index four-entry
     * lists. A value outside that range makes get throw, and the exception reaches the caller.
     */
    public final void setupQuarterPickers(FragmentActivity activity,
            RelativeLayout fromQLayout,
            RelativeLayout toQLayout,
            TextView tvFromQ,
            TextView tvToQ) {
        // New lists are built each time the pickers are set up, and both hold the same four labels
        // in the same order.
        fromQuarterLabels = new ArrayList();
        fromQuarterLabels.add("Q1");
        fromQuarterLabels.add("Q2");
        fromQuarterLabels.add("Q3");
        fromQuarterLabels.add("Q4");

        toQuarterLabels = new ArrayList();
        toQuarterLabels.add("Q1");
        toQuarterLabels.add("Q2");
        toQuarterLabels.add("Q3");
        toQuarterLabels.add("Q4");

        // Each picker is a separate ListPopupWindow with its own adapter; setModal makes an open
        // popup take all touches until it closes.
        final ListPopupWindow fromQPopup = new ListPopupWindow(activity);
        OptionListAdapter fromQAdapter = new OptionListAdapter(activity, fromQuarterLabels);

        final ListPopupWindow toQPopup = new ListPopupWindow(activity);
        OptionListAdapter toQAdapter = new OptionListAdapter(activity, toQuarterLabels);

        fromQPopup.setAdapter(fromQAdapter);
        fromQPopup.setAnchorView(fromQLayout);
        fromQPopup.setModal(true);
        // The from-quarter handler receives both adapters and both label views plus this instance,
        // while the to-quarter handler gets only its own adapter and label.
        FromQuarterItemClickListener fromQuarterListener = new FromQuarterItemClickListener(this, fromQPopup,
                fromQAdapter, tvFromQ, toQAdapter, tvToQ);
        fromQPopup.setOnItemClickListener(fromQuarterListener);

        // Marks the current index in the adapter and refreshes it, then writes the matching label.
        // With the values showDownloadDialog sets, this shows Q1.
        fromQAdapter.selectedPosition = fromQuarterIndex;
        fromQAdapter.notifyDataSetChanged();
        tvFromQ.setText((CharSequence) fromQuarterLabels.get(fromQuarterIndex));

        fromQLayout.setOnClickListener(new PopupShowClickListener(activity, fromQPopup));

        // to quarter picker
        toQPopup.setAdapter(toQAdapter);
        toQPopup.setAnchorView(toQLayout);
        toQPopup.setModal(true);
        toQPopup.setOnItemClickListener(new ToQuarterItemClickListener(this, toQPopup, toQAdapter, tvToQ));

        // The to picker uses the same steps with toQuarterIndex, which gives Q4 under the
        // defaults.
        toQAdapter.selectedPosition = toQuarterIndex;
        toQAdapter.notifyDataSetChanged();
        // Reads the from list, which holds the same four labels as the to list, so index 3 still
        // shows Q4.
        tvToQ.setText((CharSequence) fromQuarterLabels.get(toQuarterIndex));

        toQLayout.setOnClickListener(new PopupShowClickListener(activity, toQPopup));

    }

    public final void setColorPickerFragment(androidx.fragment.app.DialogFragment fragment) {
        this.colorPickerFragment = fragment;
    }

    /**
     * mode 1 shows only the local-number row and mode 2 only the toll-free row. Any other mode
     * leaves both rows as the layout file defines them.
     */
    public final void showCallDialog(
            FragmentActivity activity,
            short mode,
            String toLocalNo,
            String tollFreeNo) {

        try {
            // The local number starts as the argument and is replaced by the value saved under
            // local_number in the default shared preferences when the argument is null or empty.
            // An empty saved value keeps the argument.
            String number = toLocalNo;

            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutRes2.dialog_feelit_sayit);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(new DialogWidth480LayoutListener(this, dialog, activity));

            dialog.setCancelable(true);

            final ImageView btnRequestCallback = dialog.findViewById(IdRes.btnCall);
            CustomEdittext pinCode = dialog.findViewById(IdRes.stdCode);
            LinearLayout localNumberLayout = dialog.findViewById(IdRes.localNumberLayout);
            LinearLayout tollFreeNumberLayout = dialog.findViewById(IdRes.tollFreeNumberLayout);
            TextView localNumber = dialog.findViewById(IdRes.localNumber);
            TextView tollChargesText = dialog.findViewById(IdRes.tollFreeNumber);

            // The label first gets a string resource; in mode 1 a non-null resolved number
            // overwrites it.
            localNumber.setText(activity.getString(StringRes.tel_leappapp));

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            String saved = prefs.getString("local_number", "");
            if ((number == null || number.equalsIgnoreCase("")) && !saved.isEmpty()) {
                number = saved;
            }

            if (mode == 1) {
                localNumberLayout.setVisibility(View.VISIBLE);
                tollFreeNumberLayout.setVisibility(View.GONE);
                if (number != null)
                    localNumber.setText(number);
            } else if (mode == 2) {
                localNumberLayout.setVisibility(View.GONE);
                tollFreeNumberLayout.setVisibility(View.VISIBLE);
                if (tollFreeNo != null)
                    tollChargesText.setText(tollFreeNo);
            }

            // A repeat count of 10 plays the swing animation 11 times in all: the first run plus
            // ten repeats.
            Animation shakeAnim = AnimationUtils.loadAnimation(activity, AnimRes.swinging);
            shakeAnim.setRepeatCount(10);
            btnRequestCallback.setAnimation(shakeAnim);

            // The call handler gets the resolved number rather than the raw argument, together
            // with the code field, both rows, the mode and the dialog.
            btnRequestCallback.setOnClickListener(new CallNumberClickListener(pinCode,
                    localNumberLayout, tollFreeNumberLayout,
                    mode, number, tollFreeNo, activity, dialog));

            currentDialog = dialog;
            dialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Builds the create-watchlist form and connects submit and cancel handlers that report to
     * mListener. A submit with an empty name closes this form, and the error alert's OK reopens a
     * new one through this same method.
     */
    public final void showCreateWatchlistDialog(final FragmentActivity activity, short watchlistType,
            DialogManager.WatchlistCallback mListener) {

        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutRes2.dialog_create_new_watchlist);
            dialog.getWindow().setDimAmount(0.75f);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public final void onGlobalLayout() {
                                    DialogManager.resizeDialogWindow(480, dialog.getWindow(), contextRef.get());
                                }
                            });

            // The hint and title are fixed strings set in code rather than taken from the layout.
            TextInputLayout tilWatchName = dialog.findViewById(IdRes.tilWatchName);
            tilWatchName.setHint("Enter watchlist name");

            TextView tvTitle = dialog.findViewById(IdRes.tvTitle);
            tvTitle.setText("Create New Watchlist");

            // Because select-all-on-focus is enabled, any text already in the field is selected
            // and replaced by the first key press.
            final EditText etWatchName = dialog.findViewById(IdRes.edtWatchName);
            etWatchName.setSelectAllOnFocus(true);
            etWatchName.selectAll();
            etWatchName.requestFocus();
            // Tints the field's existing background drawable with SRC_ATOP instead of replacing
            // it. The colour is resolved against contextRef, so this step needs a live context.
            Drawable background = etWatchName.getBackground();
            background.setColorFilter(ColorResolver.getColor(contextRef.get(),
                    ColorRes.greyChateau), PorterDuff.Mode.SRC_ATOP);
            etWatchName.setBackground(background);

            CustomTextView tvSubmit = dialog.findViewById(IdRes.tvSubmit);
            CustomTextView tvCancel = dialog.findViewById(IdRes.tvCancel);

            // Both buttons get the same 5 dp rounded, aluminium-stroked background from one
            // builder.
            int roundedCorner = AppUtils.getInstance().dpToPx(contextRef.get().getResources(), 5);

            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(contextRef.get());
            builder.setStrokeColorRes(ColorRes.aluminium);
            builder.cornerRadii = new float[] { roundedCorner, roundedCorner, roundedCorner, roundedCorner };
            builder.applyDrawable(tvSubmit);
            builder.applyDrawable(tvCancel);

            // The submit handler gets this instance so it can show the no-network or error alert
            // and, after an empty name, call this method again.
            tvSubmit.setOnClickListener(
                    new WatchlistSubmitClickListener(dialog, etWatchName, activity, mListener,
                            this, watchlistType));
            // The cancel handler dismisses only when mListener is non-null, but it always hides
            // the keyboard.
            tvCancel.setOnClickListener(
                    new WatchlistCancelClickListener(mListener, dialog, activity));

            // Whatever closes the dialog, including back or an outside tap, this listener hides
            // the keyboard.
            dialog.setOnDismissListener(new DismissRefreshListener(activity));
            currentDialog = dialog;
            dialog.show();

            // Runs after show. Clearing these two window flags lets the dialog take focus and work
            // with the soft keyboard, which is then requested with a delay for the name field.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            AppUtils.getInstance().showKeyboardDelayed(activity);

        } catch (Exception e) {
        }
    }

    /**
     * Shows an informational dialog whose two texts come from the layout and get spans at fixed
     * substrings. The close icon is connected to both the dialog and mListener.
     */
    public final void showFreezeUnfreezeDialog(final AppCompatActivity activity,
            final DismissCallback mListener) {

        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutRes2.dialog_freeze_unfreeze);
            dialog.getWindow().setDimAmount(0.75f);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(new AppCompatWindowSizeListener(dialog, activity));

            dialog.setCancelable(true);

            TextView tv_unfreeze_contact = dialog.findViewById(IdRes.tv_unfreeze_contact);
            String contactText = tv_unfreeze_contact.getText().toString();
            // If the substring is not in the text, indexOf returns -1, setSpan throws, and the
            // catch discards the dialog before it is shown.
            int startIndex = contactText.indexOf("022");
            SpannableString contactSpannable = new SpannableString(contactText);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

            // The bold span runs from the first match to the end of the text, not just over the
            // matched characters.
            contactSpannable.setSpan(boldSpan, startIndex, contactText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_unfreeze_contact.setText(contactSpannable);

            TextView tv_unfreeze_email = dialog.findViewById(IdRes.tv_unfreeze_email);
            // A clickable span bound to the activity, placed over the email text below.
            final EmailLinkSpan clickSpan = new EmailLinkSpan(activity);
            ImageView closePopup = dialog.findViewById(IdRes.closePopup);

            closePopup.setOnClickListener(new CallbackDismissClickListener(dialog, mListener));

            String email = tv_unfreeze_email.getText().toString();
            String emailTo = "support@broker.example";
            // The address is located in the layout's text the same way, and the span again reaches
            // to the end of the text; an address that is not found makes setSpan throw, as above.
            int emailStartIndex = email.indexOf(emailTo);
            SpannableString emailSpannable = new SpannableString(email);
            emailSpannable.setSpan(clickSpan, emailStartIndex, emailSpannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_unfreeze_email.setText(emailSpannable);
            // LinkMovementMethod is what delivers taps on the span, and the transparent highlight
            // colour removes the tint normally shown while a link is pressed.
            tv_unfreeze_email.setMovementMethod(LinkMovementMethod.getInstance());
            tv_unfreeze_email.setHighlightColor(Color.TRANSPARENT);

            currentDialog = dialog;
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * This builder has no try, so exceptions reach the caller. The last step casts the context to
     * Activity, so a context that is not an Activity makes it throw.
     */
    public final void showTwoButtonAlert(
            final String title,
            String message,
            String positiveButtonText,
            String negativeButtonText,
            int iconId,
            boolean isCancelable,
            final ConfirmDialogCallback callback) {

        // The context is read again at each use, and only this first check guards the whole build.
        if (contextRef.get() != null) {
            final Dialog dialog = new Dialog(contextRef.get());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutRes2.dialog_alert_with_two_buttons);

            TextView tvTitle = dialog.findViewById(IdRes.titleTextView);
            TextView tvMessage = dialog.findViewById(IdRes.msgTextView);
            ImageView ivDialogImage = dialog.findViewById(IdRes.dialogImage);
            TextView tvOkay = dialog.findViewById(IdRes.okBtn);
            TextView tvCancel = dialog.findViewById(IdRes.cancelBtn);

            // The 5 dp corner radius is shared by the positive and negative buttons.
            final int roundedCorner = AppUtils.getInstance().dpToPx(contextRef.get().getResources(), 5);

            final ShapeDrawableBuilder builder = new ShapeDrawableBuilder(contextRef.get());
            builder.setStrokeColorRes(ColorRes.aluminium);
            builder.cornerRadii = new float[] { roundedCorner, roundedCorner, roundedCorner, roundedCorner };
            builder.applyDrawable(tvOkay);
            builder.applyDrawable(tvCancel);

            dialog.setCancelable(isCancelable);
            dialog.getWindow().setDimAmount(0.75f);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    DialogManager.resizeDialogWindow(480, dialog.getWindow(), contextRef.get());
                                }
                            });

            if (iconId == -1) {
                ivDialogImage.setVisibility(View.GONE);
            } else {
                ivDialogImage.setVisibility(View.VISIBLE);
                ivDialogImage.setImageResource(iconId);
            }

            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }

            if (TextUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.GONE);
            } else {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
            }

            if (TextUtils.isEmpty(positiveButtonText)) {
                tvOkay.setVisibility(View.GONE);
            } else {
                tvOkay.setVisibility(View.VISIBLE);
                tvOkay.setText(positiveButtonText);
                // Each button runs its callback first and dismisses afterwards, and it dismisses
                // only while the manager still has a context.
                tvOkay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (callback != null) {
                            callback.onPositiveButtonClicked();
                        }

                        if (contextRef.get() != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            // With an empty label, the negative button is hidden and onNegativeButtonClicked can
            // never fire.
            if (TextUtils.isEmpty(negativeButtonText)) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(negativeButtonText);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onNegativeButtonClicked();
                        }

                        if (contextRef.get() != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            currentDialog = dialog;
            // currentDialog is updated even when the activity is finishing and the dialog is
            // therefore never shown.
            if (!((Activity) contextRef.get()).isFinishing())
                dialog.show();
        }
    }

    /**
     * Builds the report download form, with date, year and quarter sections switched by the flags.
     * Its option and picker handlers get this instance and the views they need.
     */
    public final void showDownloadDialog(
            final FragmentActivity activity,
            final String reportTypeName,
            final boolean showDate,
            final boolean showToDate,
            final boolean showYear,
            final boolean showQuarter,
            final DownloadOptionsCallback listener) {

        try {
            // When offline, only the no-network alert appears and nothing else in this method
            // runs, so currentDialog and the date fields keep their previous values.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                DialogManager.getInstance(activity).showNoNetworkAlert();
            } else {

                // Both strings are null here, so the default from and to dates are always used and
                // the parsing branches are never reached.
                String fromDateStr = null, toDateStr = null;

                if (TextUtils.isEmpty(fromDateStr)) {
                    fromDate = AppUtils.getInstance().getDefaultFromDate();
                } else {
                    fromDate = AppUtils.getInstance().stringToLong(fromDateStr, "dd-MMM-yyyy");
                }
                if (TextUtils.isEmpty(toDateStr)) {
                    toDate = AppUtils.getInstance().getDefaultToDate();
                } else {
                    toDate = AppUtils.getInstance().stringToLong(toDateStr, "dd-MMM-yyyy");
                }

                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutRes2.dialog_download);
                dialog.getWindow().setDimAmount(0.75f);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.getWindow().getDecorView().getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new DownloadLayoutListener(this, dialog, activity));

                RelativeLayout layoutPdf = dialog.findViewById(IdRes.layoutPdf);
                RelativeLayout layoutExcel = dialog.findViewById(IdRes.layoutXL);
                RelativeLayout layoutEmail = dialog.findViewById(IdRes.layoutMail);
                RelativeLayout layoutToDate = dialog.findViewById(IdRes.layoutToDate);
                LinearLayout layoutDate = dialog.findViewById(IdRes.layoutDate);
                LinearLayout layoutFy = dialog.findViewById(IdRes.layoutFy);

                final RelativeLayout fromQLayout = dialog.findViewById(IdRes.layoutFromQ);
                final RelativeLayout toQLayout = dialog.findViewById(IdRes.layoutToQ);
                final TextView tvFromQ = dialog.findViewById(IdRes.tvFromQ);
                final TextView tvToQ = dialog.findViewById(IdRes.tvToQ);
                LinearLayout layoutQuarter = dialog.findViewById(IdRes.layoutQuarter);

                RadioButton chbPrevious = dialog.findViewById(IdRes.chbFyPrevious);
                final ImageView ivFromCalender = dialog.findViewById(IdRes.ivFromCalender);
                final ImageView ivToCalender = dialog.findViewById(IdRes.ivToCalender);
                final TextView tvFromDate = dialog.findViewById(IdRes.tvFromDate);
                final TextView tvToDate = dialog.findViewById(IdRes.tvToDate);
                final TextView tvTitle = dialog.findViewById(IdRes.tvTitle);
                final TextView tvSelectFromDate = dialog.findViewById(IdRes.tvSelectFromDate);

                tvTitle.setText(reportTypeName);
                layoutDate.setVisibility(showDate ? View.VISIBLE : View.GONE);
                layoutToDate.setVisibility(showToDate ? View.VISIBLE : View.GONE);
                // With no to date shown, the from field is labelled as the only date.
                tvSelectFromDate.setText((showToDate ? "From Date" : "Select Date"));

                layoutFy.setVisibility(showYear ? View.VISIBLE : View.GONE);
                layoutQuarter.setVisibility(showQuarter ? View.VISIBLE : View.GONE);

                final ShapeDrawableBuilder builder = new ShapeDrawableBuilder(activity);
                // The three option tiles use a 10 dp radius with the alto stroke colour, unlike
                // the 5 dp buttons elsewhere.
                int roundedCorner = AppUtils.getInstance().dpToPx(activity.getResources(), 10);

                builder.setStrokeColorRes(ColorRes.alto);
                builder.cornerRadii = new float[] { roundedCorner, roundedCorner, roundedCorner, roundedCorner };
                builder.applyDrawable(layoutPdf);
                builder.applyDrawable(layoutExcel);
                builder.applyDrawable(layoutEmail);

                // Only the PDF option is visible. Excel and email are hidden but still get click
                // handlers below.
                layoutPdf.setVisibility(View.VISIBLE);
                layoutExcel.setVisibility(View.GONE);
                layoutEmail.setVisibility(View.GONE);

                tvFromDate.setText(AppUtils.getInstance().longToString(fromDate, "dd-MMM-yyyy"));
                tvToDate.setText(AppUtils.getInstance().longToString(toDate, "dd-MMM-yyyy"));

                // All three option handlers share chbPrevious, both date labels, showQuarter, the
                // callback and this instance, which holds the date and quarter fields.
                layoutPdf.setOnClickListener(
                        new PdfClickListener(this, activity, chbPrevious, listener, dialog, tvFromDate,
                                tvToDate, showQuarter));

                layoutExcel.setOnClickListener(
                        new XlClickListener(this, activity, chbPrevious, listener, dialog, tvFromDate, tvToDate,
                                showQuarter));

                layoutEmail.setOnClickListener(
                        new SubmitTertiaryClickListener(this, activity, chbPrevious, listener, dialog, tvFromDate,
                                tvToDate, showQuarter));

                // The from-date picker is told whether a to date is shown, while the to-date
                // picker only gets its own label.
                ivFromCalender.setOnClickListener(
                        new FromDatePickerClickListener(this, tvFromDate, activity, showToDate));

                ivToCalender.setOnClickListener(
                        new ToDatePickerClickListener(this, tvToDate, activity));

                // The dialog is never shown directly in this method; showing it is left to the
                // ShowDialogCallback.
                ConfirmationDialogs.getInstance().checkAndProceed(ActionType.NONE, true, 0b10,
                        new ShowDialogCallback(this, dialog));

                // These must be reset before setupQuarterPickers reads them. Otherwise choices
                // left from an earlier download dialog on this shared instance would carry over.
                fromQuarterIndex = 0;
                toQuarterIndex = 3;

                // The pickers are set up after the show request is issued, so their labels are
                // filled in on a dialog that may already be showing.
                setupQuarterPickers(activity, fromQLayout, toQLayout, tvFromQ, tvToQ);

                // Stored only after the show request has been handed to checkAndProceed.
                currentDialog = dialog;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appears each time it is called. This method only writes the showEodProcessDialog preference
     * through its checkbox and never reads it.
     */
    public final void showEodProcessDialog() {

        try {
            // Uses the same context guards as showSingleButtonAlert: a collected context or a
            // finishing activity shows nothing.
            if (contextRef.get() != null) {
                if (contextRef.get() instanceof Activity && ((Activity) contextRef.get()).isFinishing()) {
                    return;
                }
                final Dialog dialog = new Dialog(contextRef.get());

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutRes2.dialog_eod_process);

                TextView tvMessage = dialog.findViewById(IdRes.msgTextView);
                final CustomCheckbox dndCheckBox = dialog.findViewById(IdRes.chkDNDMessage);
                TextView tvOkay = dialog.findViewById(IdRes.okBtn);

                int radius = AppUtils.getInstance().dpToPx(contextRef.get().getResources(), 5);
                ShapeDrawableBuilder builder = new ShapeDrawableBuilder(contextRef.get());
                builder.setStrokeColorRes(ColorRes.aluminium);
                builder.cornerRadii = new float[] { radius, radius, radius, radius };
                builder.applyDrawable(tvOkay);

                dialog.setCancelable(true);
                dialog.getWindow().setDimAmount(0.75f);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.getWindow().getDecorView().getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        DialogManager.resizeDialogWindow(480, dialog.getWindow(), contextRef.get());
                                    }
                                });

                tvMessage.setText("ALERT: Due to our EOD process, you will not be able to access the latest and most accurate version of your holding report between 10 pm  to 1 am every night. We apologize for the inconvenience ");

                tvOkay.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If the context has been collected, the tap neither saves the
                                // choice nor dismisses the dialog.
                                if (contextRef.get() != null) {

                                    // Only a checked box writes anything; an unchecked box leaves
                                    // any stored value as it was.
                                    if (dndCheckBox.isChecked()) {
                                        CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(contextRef.get());
                                        // Inside the checked branch this is always false, so the
                                        // flag stored under showEodProcessDialog becomes false.
                                        boolean showAgain = !dndCheckBox.isChecked();
                                        SharedPreferences.Editor editor = prefs.commonPrefs.edit();
                                        editor.putBoolean("showEodProcessDialog", showAgain);
                                        editor.apply();
                                    }

                                    dialog.dismiss();
                                }
                            }
                        });

                currentDialog = dialog;
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works like showSingleButtonAlert but with a fixed title, a different layout and an optional
     * close icon that dismisses without running the callback.
     */
    public final void showUpdateIncomeDialog(String msg, String buttonText, boolean isCancelable,
            boolean showCloseImage, DismissCallback callback) {

        try {
            if (contextRef.get() != null) {
                if (contextRef.get() instanceof Activity && ((Activity) contextRef.get()).isFinishing()) {
                    return;
                }
                final Dialog dialog = new Dialog(contextRef.get());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutRes2.dialog_alert_with_single_button_cross);

                TextView tvTitle = dialog.findViewById(IdRes.titleTextView);
                TextView tvMessage = dialog.findViewById(IdRes.msgTextView);
                tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

                ImageView imgCLose = dialog.findViewById(IdRes.imgCLoseDialog);

                if (showCloseImage) {
                    imgCLose.setVisibility(View.VISIBLE);
                } else {
                    imgCLose.setVisibility(View.GONE);
                }

                // The close icon gets its listener even while hidden; the listener only matters
                // when showCloseImage makes the icon visible.
                imgCLose.setOnClickListener(new DismissOwnerClickListener(this, dialog));

                TextView tvOkay = dialog.findViewById(IdRes.okBtn);

                int radius = AppUtils.getInstance().dpToPx(contextRef.get().getResources(), 5);
                ShapeDrawableBuilder builder = new ShapeDrawableBuilder(contextRef.get());
                builder.setStrokeColorRes(ColorRes.aluminium);
                builder.cornerRadii = new float[] { radius, radius, radius, radius };
                builder.applyDrawable(tvOkay);

                dialog.setCancelable(isCancelable);
                dialog.getWindow().setDimAmount(0.75f);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // This resize listener receives this instance instead of a context, unlike the
                // inline listeners in the other builders.
                dialog.getWindow().getDecorView().getViewTreeObserver()
                        .addOnGlobalLayoutListener(new OwnerWindowSizeListener(this, dialog));

                // The title is a constant, so the empty-title branch below never runs.
                String title = "Update Income Details";

                if (TextUtils.isEmpty(title)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(title);
                }

                if (TextUtils.isEmpty(msg)) {
                    tvMessage.setVisibility(View.GONE);
                } else {
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText(msg);
                }

                // With empty buttonText, no button is shown and callback is never handed on.
                if (TextUtils.isEmpty(buttonText)) {
                    tvOkay.setVisibility(View.GONE);
                } else {
                    tvOkay.setVisibility(View.VISIBLE);
                    tvOkay.setText(buttonText);
                    tvOkay.setOnClickListener(new NeutralButtonClickListener(dialog, callback, this));
                }

                currentDialog = dialog;
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps at most one no-network alert on screen. It reuses showSingleButtonAlert with no icon
     * and a non-cancelable dialog whose OK clears the static flag.
     */
    public final void showNoNetworkAlert() {
        try {
            if (contextRef.get() != null) {

                // lastAlert is null when no alert has been tracked yet or when the tracked dialog
                // has been collected.
                Dialog lastAlert = noNetworkDialogRef != null ? noNetworkDialogRef.get() : null;
                // A new alert is allowed if any one of these holds: the flag is clear, there is no
                // tracked dialog, the tracked dialog is not showing, or its owner activity is
                // destroyed. A flag left true by an alert that went away without its OK being
                // pressed therefore does not block later alerts.
                if (!noNetworkAlertShown || lastAlert == null || !lastAlert.isShowing()
                        || (lastAlert.getOwnerActivity() != null && lastAlert.getOwnerActivity().isDestroyed())) {
                    noNetworkAlertShown = true;
                    // showSingleButtonAlert can return without building anything, on a finishing
                    // activity or after a discarded exception. Comparing currentDialog with this
                    // value shows whether a new dialog now exists.
                    Dialog before = currentDialog;
                    showSingleButtonAlert("Alert",
                            contextRef.get().getResources().getString(StringRes.noNetworkMessage),
                            "OK",
                            -1,
                            false,
                            new NetworkAlertDismissCallback());
                    // When nothing was built, the flag is still true but the old reference stays.
                    // The next call still passes the test above as long as that old dialog is gone
                    // or hidden.
                    if (currentDialog != before) {
                        noNetworkDialogRef = new WeakReference<>(currentDialog);
                    }
                }

            }
        } catch (Exception e) {
        }
    }

}

/*
 * Runs the basket-order screen: a horizontal strip of basket names selects a basket, a child
 * BasketFragment shows its orders, and footer controls rename, clear, reset, refresh, add scrips
 * to or push that basket. Most state lives on MelneTorMainActivity (baskets, basketNames, footer
 * views) and is indexed by selectedBasketPos, so that index must stay within activity.baskets for
 * nearly every method here. Local broadcasts keep this fragment, the child and the activity in
 * step on delete mode, button enabling and basket switches. Every server change goes through
 * BasketManager to one create-and-update service with a different actionFlag, and onSuccess
 * reloads the basket or applies a rename. Pushing runs as confirmation, exchange status check,
 * onStatusUpdated building and validating order objects, then a confirmation dialog or a
 * validation refresh.
 */
package basketorder.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.BracketOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.BracketPlusTsl;
import com.renbevel.espressomobile.orders.orderengine.orders.IEquityOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.NormalOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.TSLOrder;
import com.renbevel.espressomobile.orders.controller.MarketStatusFetcher;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.android.material.textfield.TextInputLayout;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;

import app.basket.report.BasketOrderConfirmationDialog;
import app.basket.report.DialogClickListener;

import app.binding.BaseBasketBinding;
import app.binding.CloseDialogBinding;
import app.binding.MoreMenuBinding;

import app.dialog.DismissRefreshListener;
import app.dialog.DialogManager;
import app.dialog.WatchlistCancelClickListener;
import app.dialog.RenameSubmitListener;

import network.NetworkUtils;

import app.order.OrderAction;
import app.order.OrderCallback;
import app.order.OrderFactory;
import app.order.OrderFieldType;
import app.order.OrderHelper;
import app.order.OrderValidity;
import app.order.Triple;


import app.resources2.BasketInfo;
import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;

import account.CustomerSession;

import app.twofa2.ActionType;

import basket.Basket;
import basket.BasketInfoRequest;

import footer.FooterAdapter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Acts as the click listener for its footer views, as the BasketManager callback for every basket
 * request it sends, and as the MarketStatusFetcher listener that receives the exchange status
 * check started when the user confirms a push.
 */
public class BasketOrderMainFragment extends Fragment implements View.OnClickListener, BasketManager.BasketCallback, OrderCallback, MarketStatusFetcher.StatusListener {
    /**
     * Starting value for orderIndex; submitOrder counts up from here as it walks the basket's
     * orders one at a time.
     */
    public static final int DEFAULT_VALUE = 0;
    public MelneTorMainActivity activity;
    /**
     * Index into activity.baskets and activity.basketNames; it comes from the fragment arguments,
     * then from adapter taps or a ChangeBasketForInsert broadcast.
     */
    public int selectedBasketPos;
    public BasketFragment childFragment;
    /**
     * True while the child list is in delete mode, set by the SetExecuteOrDeleteBtn broadcast; it
     * turns the execute button into DELETE and blocks the menu and refresh.
     */
    public boolean deleteMode;
    /**
     * Upper-cased name typed in the rename dialog; it is kept here because onSuccess needs it
     * after the server reply to update prefs, the basket and the strip.
     */
    public String pendingBasketName = "";
    public BaseBasketBinding binding;
    public FooterAdapter basketAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Position of the order submitOrder is currently handling; when orderIndex + 1 equals the
     * order count, the last order has been handled.
     */
    public int orderIndex = DEFAULT_VALUE;
    public BasketOrder currentBasketOrder;
    /**
     * List that submitOrder reads when it moves on to the next order after the current one.
     */
    public ArrayList<BasketOrder> orders = new ArrayList<>();
    public LocalBroadcastManager localBroadcastManager;
    public IEquityOrder currentOrder;
    /**
     * Set by onStatusUpdated when any built order fails validate; it decides between the
     * confirmation dialog and a RefreshBasket broadcast that carries the errors.
     */
    public boolean hasValidationError = false;
    /**
     * Reset to true at the start of onStatusUpdated and cleared as soon as any order's exchange
     * status is 1, 11 or 3.
     */
    public boolean noPendingOrders = true;
    /**
     * Set by submitOrder once any order callback brings back a non-empty order id.
     */
    public boolean anyOrderSubmitted = false;

    /**
     * Inflates the data-bound layout and starts an exchange status check with no listener and a
     * false flag, so no onStatusUpdated callback is expected from this call.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BaseBasketBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_basket_order_main, container, false, null);
        MarketStatusFetcher.getInstance(getActivity()).checkExchangesStatus(null, false, null);
        return binding.getRoot();
    }

    /**
     * Registers the broadcast receiver, restores the selected basket, wires footer clicks, builds
     * the basket strip and attaches the child list. Most steps read activity.baskets at
     * selectedBasketPos, so the activity's basket list must already be loaded.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (MelneTorMainActivity) getActivity();
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);

        // The four actions handled by actionReceiver; the registration is undone in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SetExecuteOrDeleteBtn");
        intentFilter.addAction("EnablePlusBtn");
        intentFilter.addAction("EnableExeDelBtn");
        intentFilter.addAction("ChangeBasketForInsert");
        localBroadcastManager.registerReceiver(actionReceiver, intentFilter);

        // Without arguments the selection stays at 0, the first basket.
        if (getArguments() != null)
            selectedBasketPos = getArguments().getInt("selectedBasketPos", 0);

        binding.footerMoreOption.setOnClickListener(this);
        binding.ivRefresh.setOnClickListener(this);
        binding.ivAddScrip.setOnClickListener(this);
        binding.ivNote.setOnClickListener(this);
        // Called before the strip exists so the execute button gets its colour and click listener
        // from the current basket's orders.
        updateActionButton();
        binding.tvReset.setOnClickListener(this);
        // The spans cover characters 0 to 4, so only the word Note is italic, blue and underlined
        // and the trailing space is left plain.
        SpannableString spannableString = new SpannableString("Note ");
        spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue1)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvBrokerageNote.setText(spannableString);
        binding.tvBrokerageNote.setOnClickListener(this);
        // Shows the activity's basket footer according to the current basket's report and pending
        // flags.
        setBottomBarVisible(true);

        // Horizontal, non-reversed layout so the basket names scroll sideways as tabs.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvBaskets.setLayoutManager(layoutManager);
        binding.rvBaskets.setItemAnimator(new DefaultItemAnimator());
        basketAdapter = new FooterAdapter(activity, activity.basketNames);
        basketAdapter.enableRoundedStyle();
        basketAdapter.setSelectedPosition(selectedBasketPos);
        // Stores the opening basket position in the basket-order preferences; taps on the strip
        // change selectedBasketPos but do not rewrite this value.
        CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(activity);
        SharedPreferences.Editor editor = prefs.basketOrderPrefs.edit();
        editor.putInt("BasketPosition", selectedBasketPos);
        editor.apply();
        // On a tap the new index becomes the selection, a ChangeBasket broadcast carries it to
        // listeners such as the child list, and the buttons are recomputed for the new basket.
        basketAdapter.itemSelectedListener = position -> {
            selectedBasketPos = position;

            Intent intent = new Intent("ChangeBasket");
            intent.putExtra("selectedBasketPos", position);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            updateButtonState();
        };
        binding.rvBaskets.setAdapter(basketAdapter);

        // Centring waits 200 ms so the RecyclerView has laid out its items before scrolling to the
        // selected one.
        binding.rvBaskets.postDelayed(() -> basketAdapter.scrollToCenter(layoutManager, selectedBasketPos), 200);

        // Sets DELETE or PUSH ORDER, reset visibility and push enabling for the starting basket.
        updateButtonState();

        // Attach the child fragment here
        try {
            // The child receives the same selectedBasketPos in its arguments, so both fragments
            // start on the same basket.
            if (activity != null) {
                childFragment = new BasketFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("selectedBasketPos", selectedBasketPos);
                childFragment.setArguments(bundle);

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The child is placed in frameBasketMain through the activity's fragment manager,
                // and replace swaps out whatever that container already held. Any exception here
                // is swallowed and leaves the container as it was.
                fragmentTransaction.replace(R.id.frameBasketMain, childFragment, null);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opens a dialog prefilled with the current basket name and all of its text selected. On
     * submit the name is upper-cased, checked against every existing name, and sent to the server.
     * The server reply reaches onSuccess with the action code of the request.
     */
    public final void showRenameBasketDialog() {
        DialogManager dialogManager = DialogManager.getInstance(activity);
        // Name shown when the dialog opens; the callback reads the live basket again when it
        // builds the request.
        String basketName = activity.baskets.get(selectedBasketPos).basketName;
        MelneTorMainActivity context = activity;
        // Submit and cancel listeners pass the typed text to this callback; cancel does nothing
        // further.
        DialogManager.WatchlistCallback callback = new DialogManager.WatchlistCallback() {
            @Override
            public void onSubmit(String input, short action) {
                // Locale.US keeps upper-casing independent of the device language, so "basket1"
                // always becomes "BASKET1".
                input = input.toUpperCase(Locale.US);
                pendingBasketName = input;
                // An exact match against basketNames counts as a duplicate; the alert's Ok action
                // calls showRenameBasketDialog again so the user can try another name.
                if (activity.basketNames.contains(input)) {
                    DialogManager.getInstance(activity).showSingleButtonAlert("Error",
                            "Basket Name \"" + input + "\" already exists.\nPlease enter some other name.", "Ok", -1, false,
                            () -> showRenameBasketDialog());
                } else {
                    // Without a network only the no-network alert shows, and pendingBasketName
                    // keeps the rejected input until the next submit.
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        BasketManager manager = new BasketManager(activity);
                        BasketInfoRequest request = new BasketInfoRequest();
                        // When the session customer id is the literal "N/A" the request is sent
                        // without a customer id, since that text cannot be parsed as a long.
                        if (!CustomerSession.getInstance().customerId.equals("N/A"))
                            request.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
                        // reqData is a hash of the API's bit value and digitCount is that value's
                        // length; every basket request in this class fills these two fields the
                        // same way.
                        String encStr = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
                        request.reqData = NetworkUtils.bitValueHash(encStr);
                        request.digitCount = encStr.length();
                        // The basket's basketId decides which form the request takes.
                        request.basketId = activity.baskets.get(selectedBasketPos).basketId;
                        // With basketId 0 the request uses flag 1, sends the new name as
                        // basketName and gives a one-based position, so selectedBasketPos 2 sends
                        // basketPositionNo 3.
                        if (request.basketId == 0) {
                            request.actionFlag = 1;
                            request.basketName = pendingBasketName;
                            request.basketNameToChange = "";
                            request.basketPositionNo = (short) (selectedBasketPos + 1);
                        } else {
                            request.actionFlag = 5;
                            request.basketName = activity.baskets.get(selectedBasketPos).basketName;
                            request.basketNameToChange = pendingBasketName;
                        }
                        // A rename sends one placeholder order entry with order id "0" and no
                        // order list.
                        request.orderCount = 1;
                        request.orderId = "0";

                        // The progress indicator stays up until onSuccess or onError dismisses it.
                        AppUtils.getInstance().showProgress(activity, true, null);
                        manager.sendRequest("https://mobile.broker.example/service/order/createAndUpdateBasketInfo", request, BasketOrderMainFragment.this);
                    } else {
                        DialogManager.getInstance(activity).showNoNetworkAlert();
                    }
                }
            }

            // Cancel needs no extra work here because the dialog's cancel listener handles it.
            @Override
            public void onNegativeButtonClicked() {

            }
        };
        // The dialog is built by hand rather than through DialogManager's own builders; any
        // failure while building it is swallowed, and then no dialog appears.
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutRes2.dialog_rename_basket);
            // A 0.75 dim with a transparent window background lets the layout's own rounded card
            // show over a darkened screen.
            dialog.getWindow().setDimAmount(0.75f);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The DialogLayoutListener is attached before show, so it runs on the dialog's first
            // layout pass.
            dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                    new DialogLayoutListener(dialogManager, dialog, 1));
            ((TextInputLayout) dialog.findViewById(IdRes.tilWatchName)).setHint("Enter basket name");
            EditText editText = (EditText) dialog.findViewById(IdRes.edtWatchName);
            editText.setText(basketName);
            // Select-all-on-focus plus requestFocus means typing replaces the prefilled name at
            // once.
            editText.setSelectAllOnFocus(true);
            editText.selectAll();
            editText.requestFocus();
            // Tints the field's existing background in place with the grey colour, using SRC_ATOP
            // so only its drawn pixels change.
            Drawable background = editText.getBackground();
            background.setColorFilter(ContextCompat.getColor(dialogManager.contextRef.get(), ColorRes.greyChateau), PorterDuff.Mode.SRC_ATOP);
            editText.setBackground(background);
            CustomTextView tvSubmit = (CustomTextView) dialog.findViewById(IdRes.tvSubmit);
            CustomTextView tvCancel = (CustomTextView) dialog.findViewById(IdRes.tvCancel);
            // A 5 dp corner radius converted to pixels and applied to both buttons with an
            // aluminium stroke.
            int radius = AppUtils.getInstance().dpToPx(dialogManager.contextRef.get().getResources(), 5);
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(dialogManager.contextRef.get());
            builder.setStrokeColorRes(ColorRes.aluminium);
            builder.cornerRadii = new float[]{radius, radius, radius, radius};
            builder.applyDrawable(tvSubmit);
            builder.applyDrawable(tvCancel);
            // Submit goes through RenameSubmitListener, which receives the field, the dialog and
            // the callback above.
            tvSubmit.setOnClickListener(new RenameSubmitListener(dialog, editText, context, callback, dialogManager));
            tvCancel.setOnClickListener(new WatchlistCancelClickListener(callback, dialog, context));
            // Dismissing the dialog, by any button or by back, runs DismissRefreshListener on the
            // activity.
            dialog.setOnDismissListener(new DismissRefreshListener(context));
            // The new dialog is registered as DialogManager's current dialog.
            dialogManager.currentDialog = dialog;
            dialog.show();
            // The focus flags are cleared only after show, because the window exists only then;
            // without this the soft keyboard could not reach the text field.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            AppUtils.getInstance().showKeyboard(context);
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles the reply to every request this class sends. Flags 2, 3, 23, 30 and 33 reload the
     * basket and leave delete mode; the rename flags 1 and 5 apply pendingBasketName locally; any
     * other code is ignored.
     */
    @Override
    public final void onSuccess(ArrayList<Basket> baskets, short actionCode, boolean isPush) {
        // Dismissed first so the spinner goes away on every code, including ignored ones.
        AppUtils.getInstance().dismissProgress();
        // Flags 23, 30 and 33 come from updateBasketAfterSubmit, pushBasket and setResetStatus,
        // and 1 and 5 from the rename dialog.
        switch (actionCode) {
            case 2:
            case 3:
            case 23:
            case 30:
            case 33:
                // Reloads the selected basket by id and name, and the false argument matches the
                // other reload calls in this class.
                activity.loadBasketInfo(activity.baskets.get(selectedBasketPos).basketId, false, activity.baskets.get(selectedBasketPos).basketName);
                // Leaving delete mode before updateButtonState lets the button return to PUSH
                // ORDER or reset for the reloaded basket.
                deleteMode = false;
                updateButtonState();
                return;
            // Only the rename flags drop through to the code after the switch.
            case 1:
            case 5:
                break;
            default:
                return;
        }

        // The old name must be read before the basket is renamed, because the stored prefs entry
        // is found by that name.
        CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(getActivity());
        String oldName = activity.baskets.get(selectedBasketPos).basketName;
        String newName = pendingBasketName;
        // The first prefs entry matching the old name, ignoring case, is renamed; if none matches,
        // the list is saved back unchanged.
        ArrayList<BasketInfo> savedBaskets = prefs.getBasketDetails();
        int size = savedBaskets.size();
        for (int i = 0; i < size; i++) {
            if (oldName.equalsIgnoreCase(savedBaskets.get(i).basketName)) {
                savedBaskets.get(i).basketName = newName;
                break;
            }
        }
        prefs.saveBasketDetails(savedBaskets);
        // Basket object and name list are both updated so the strip and later lookups show the
        // same name at this index.
        activity.baskets.get(selectedBasketPos).basketName = pendingBasketName;
        activity.basketNames.set(selectedBasketPos, activity.baskets.get(selectedBasketPos).basketName);
        // After the activity's own list refreshes, the adapter is pointed at the same basketNames
        // list and redrawn.
        activity.refreshList();
        if (basketAdapter != null) {
            // Update the items in the adapter
            basketAdapter.items = activity.basketNames;
            basketAdapter.notifyDataSetChanged();
        }

        // A final reload fetches the renamed basket from the server.
        activity.loadBasketInfo(activity.baskets.get(selectedBasketPos).basketId, false, activity.baskets.get(selectedBasketPos).basketName);
    }

    /**
     * Only hides the progress indicator; the error text is not shown and buttons stay as they
     * were.
     */
    @Override
    public final void onError(String error) {
        AppUtils.getInstance().dismissProgress();
    }

    /**
     * Required by OrderCallback; submitOrder handles order updates through its own callback.
     */
    @Override
    public final void onOrderUpdate(String status, String message, String orderId) {

    }

    /**
     * Dispatches every footer click by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In delete mode the child list is told to delete the selected scrips; otherwise
            // pushing first asks for confirmation.
            case R.id.tvExecute:
                // Execute Orders
                if (deleteMode) {
                    // The button is disabled until an EnableExeDelBtn broadcast re-enables it, so
                    // a second tap cannot send a second delete.
                    setPushButtonEnabled(false);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("DeleteScripFromBasket"));
                } else
                    ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                        // After confirmation the push button is disabled and the exchange status
                        // of every exchange in the basket is checked before any order is built.
                        @Override
                        public void onConfirmed() {
                            setPushButtonEnabled(false);
                            // In select-all mode the activity's order cache is cleared before the
                            // push starts.
                            if (BasketFragment.selectAllMode)
                                activity.clearOrderCache();
                            // With no baskets or no order list, nothing is checked, and the push
                            // button stays disabled.
                            if (activity.baskets != null && activity.baskets.size() > 0
                                    && activity.baskets.get(selectedBasketPos).orders != null) {
                                // A set keeps each exchange once, so a basket with three orders on
                                // two exchanges asks about two exchanges.
                                HashSet exchanges = new HashSet<>();
                                for (BasketOrder order : activity.baskets.get(selectedBasketPos).orders)
                                    exchanges.add(order.scrip.getExchange());
                                ArrayList exchangeList = new ArrayList<>();
                                exchangeList.addAll(exchanges);
                                // With no network the push button is re-enabled so the user can
                                // retry after the alert.
                                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                                    setPushButtonEnabled(true);
                                    return;
                                }
                                // The true flag with this fragment as listener makes the fetcher
                                // call back onStatusUpdated when statuses arrive.
                                MarketStatusFetcher.getInstance(getActivity()).checkExchangesStatus(exchangeList, true, BasketOrderMainFragment.this);
                            }
                        }

                        @Override
                        public void onCancelled() {

                        }
                    });
                break;
            // The rename and clear menu is blocked in delete mode.
            case R.id.footerMoreOption:
                if (!deleteMode)
                    showBasketMenu(v);
                break;
            // Reset clears order ids and push flags and sends flag 33.
            case R.id.tvReset:
                setResetStatus();
                break;
            case R.id.ivNote:
                if (activity != null)
                    showNote();
                break;
            case R.id.tvBrokerageNote:
                showBrokerageNote();
                break;
            // Adding a scrip opens SearchActivity for the current basket.
            case R.id.ivAddScrip:
                if (activity.baskets.get(selectedBasketPos).scripCount == AppUtils.getInstance().screenHeight) {
                    DialogManager.getInstance(activity).showSingleButtonAlert("Alert", getString(R.string.maximum_scrip_limit_basket), "Ok", -1, true, null);
                    break;
                }
                // The plus button is disabled before launching so a double tap cannot open search
                // twice; an EnablePlusBtn broadcast turns it back on.
                if (activity != null) {
                    binding.ivAddScrip.setEnabled(false);
                    MelneTorMainActivity context = activity;
                    Basket basket = context.baskets.get(selectedBasketPos);
                    ArrayList<String> basketNames = activity.basketNames;
                    try {
                        // Search gets the current basket's name, all basket names and the basket
                        // and alert flags, and is started from the activity with request code 101,
                        // so its result goes to the activity.
                        Intent intent = new Intent(context, SearchActivity.class);
                        intent.putExtra("basketName", basket.basketName);
                        intent.putExtra("basketNameList", basketNames);
                        intent.putExtra("isSetAlert", true);
                        intent.putExtra("isFromBasket", true);
                        context.startActivityForResult(intent, 101);
                    } catch (Exception ignored) {
                    }
                }
                break;
            // Refresh reloads through the child fragment's own activity and basket, and does
            // nothing in delete mode or before the child exists.
            case R.id.ivRefresh:
                if (childFragment != null && !deleteMode) {
                    AppUtils.getInstance().showProgress(childFragment.activity, true, "");
                    childFragment.activity.loadBasketInfo(childFragment.basket.basketId, false, childFragment.basket.basketName);
                }
                break;
        }
    }

    /**
     * Receives the local broadcasts registered in onViewCreated, which other screens use to drive
     * this fragment's buttons and selection.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions not listed fall through and are ignored.
            switch (intent.getAction()) {
                // A missing isDelete extra means false, which leaves delete mode.
                case "SetExecuteOrDeleteBtn":
                    deleteMode = intent.getBooleanExtra("isDelete", false);
                    updateButtonState();
                    setBottomBarVisible(true);
                    break;
                // Re-enables the plus button that the add-scrip click disabled.
                case "EnablePlusBtn":
                    if (binding != null)
                        binding.ivAddScrip.setEnabled(true);
                    break;
                // Re-enables the execute button that a push or delete disabled.
                case "EnableExeDelBtn":
                    setPushButtonEnabled(true);
                    break;
                // Switches the strip to the basket the activity marked for insertion and passes
                // the change on as a ChangeBasket broadcast with scrollForInsert set.
                case "ChangeBasketForInsert":
                    // activity.selectedPosition must hold a valid basket index when this broadcast
                    // is sent.
                    selectedBasketPos = activity.selectedPosition;
                    basketAdapter.setSelectedPosition(selectedBasketPos);
                    basketAdapter.scrollToCenter(layoutManager, selectedBasketPos);

                    // The strip, the child list and the activity's count text are all moved to the
                    // new basket.
                    Intent intent1 = new Intent("ChangeBasket");
                    intent1.putExtra("selectedBasketPos", selectedBasketPos);
                    intent1.putExtra("scrollForInsert", true);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
                    updateButtonState();
                    setBottomBarVisible(true);
                    activity.updateCountText(activity.baskets.get(selectedBasketPos).scripCount);
                    // Resetting to -1 marks the activity's insert position as used.
                    activity.selectedPosition = -1;
                    break;
            }
        }
    };

    /**
     * Shows a small rename or clear menu near the bottom-end corner of the screen; any failure
     * while building it is swallowed and no menu appears.
     */
    private void showBasketMenu(View anchorView) {
        try {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MoreMenuBinding menuBinding = (MoreMenuBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.dialog_more_menu, null, false, null);
            dialog.setContentView(menuBinding.getRoot());
            menuBinding.menuContainer.setVisibility(View.VISIBLE);
            // Shown before the window is adjusted, so the attributes set below are applied to the
            // live window.
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                anchorView.getLocationInWindow(new int[2]);
                // Gravity anchors the menu at bottom-end, with x 15 and y 180 as offsets from that
                // corner.
                attributes.gravity = Gravity.BOTTOM | Gravity.END;
                attributes.x = 15;
                attributes.y = 180;
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                // Clearing the dim flag leaves the screen behind the menu undarkened.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            // Option 0 is Rename through DialogClickHandler, which receives this fragment and the
            // menu dialog.
            menuBinding.firstOption.setText("Rename");
            menuBinding.firstOption.setOnClickListener(new DialogClickHandler(0, this, dialog));
            menuBinding.secondOption.setText("Clear");
            // Option 1 is Clear through DialogClickListener, with the same fragment and dialog.
            menuBinding.secondOption.setOnClickListener(new DialogClickListener(this, dialog, 1));
            // Only two options exist, so the third row is hidden.
            menuBinding.thirdOption.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the brokerage note dialog from the underlined Note link; any failure while building it
     * is swallowed.
     */
    private void showBrokerageNote() {
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            CloseDialogBinding binding = (CloseDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.dialog_brokerage_note, null, false, null);
            dialog.setContentView(binding.getRoot());
            // Cancelable, so back or an outside tap also closes it.
            dialog.setCancelable(true);
            dialog.getWindow().setDimAmount(0.75f);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This listener gets the fragment itself, while showRenameBasketDialog passes the
            // DialogManager to the same class.
            dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                    new DialogLayoutListener(this, dialog, 0));
            // The image closes the dialog through DialogDismissListener and the brand-coloured
            // text through DialogButtonListener, each given code 0.
            binding.image.setOnClickListener(new DialogDismissListener(dialog, 0));
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(activity);
            builder.setFillColorRes(R.color.appBrandColor);
            builder.cornerRadii = new float[]{15.0f, 15.0f, 15.0f, 15.0f};
            builder.applyDrawable(binding.text);
            binding.text.setOnClickListener(new DialogButtonListener(dialog, 0));
            dialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns every order of the selected basket to the unsent state, first locally and then on
     * the server with flag 33. The local changes happen even when there is no network.
     */
    private void setResetStatus() {
        ArrayList<BasketOrder> orders = activity.baskets.get(selectedBasketPos).orders;
        // Clearing basketReport makes updateButtonState and setBottomBarVisible treat the basket
        // as one not yet pushed.
        activity.baskets.get(selectedBasketPos).basketReport = false;
        for (int i = 0; i < orders.size(); i++) {
            orders.get(i).s2kId = "0";
            orders.get(i).pushButton = 0;
        }

        // The request goes out only with a network; without one the no-network alert shows and the
        // local reset stays.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            BasketManager manager = new BasketManager(activity);
            BasketInfoRequest request = new BasketInfoRequest();
            if (!CustomerSession.getInstance().customerId.equals("N/A"))
                request.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
            String encStr = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
            // Flag 33 makes onSuccess reload the basket and leave delete mode.
            request.actionFlag = 33;
            request.reqData = NetworkUtils.bitValueHash(encStr);
            request.digitCount = encStr.length();
            Basket basket = activity.baskets.get(selectedBasketPos);
            request.basketName = basket.basketName;
            request.basketId = basket.basketId;
            // orderCount and the loop bound are the same number, so the list has one map per
            // order.
            request.orderCount = basket.orders.size();
            ArrayList scrips = new ArrayList<>(0);
            for (int i = 0; i < request.orderCount; i++) {
                BasketOrder order = basket.orders.get(i);
                // A LinkedHashMap keeps its keys in the order they are put.
                AbstractMap dataMap = new LinkedHashMap<>();
                dataMap.put("basketInfoId", order.basketInfoId);
                dataMap.put("melneTorPositionId", order.basketOrderPositionId);
                // From and to exchange are the same value, the scrip exchange's value cast to
                // short.
                dataMap.put("fromExchange", (short) order.scrip.getExchange().getValue());
                dataMap.put("orderId", "0");
                dataMap.put("orderString", "");
                dataMap.put("orderStatus", "");
                dataMap.put("toExchange", (short) order.scrip.getExchange().getValue());
                // Order id "0" and push flag 0 send each order back as not pushed.
                dataMap.put("pushButton", (short) 0);
                scrips.add(dataMap);
            }
            // The request is sent with this fragment as callback, so the reply comes to onSuccess.
            request.orderList = scrips;

            AppUtils.getInstance().showProgress(activity, true, null);
            manager.sendRequest("https://mobile.broker.example/service/order/createAndUpdateBasketInfo", request, BasketOrderMainFragment.this);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    /**
     * Shows the basket note dialog with a rounded close button; any failure while building it is
     * swallowed.
     */
    private void showNote() {
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutRes2.dialog_basket_order_note);
            dialog.getWindow().setDimAmount(0.75f);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Uses the DialogLayoutListener from app.orders.ui, built from the dialog and the
            // activity, not the one in this package.
            dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                    new app.orders.ui.DialogLayoutListener(dialog, activity, 1));
            TextView tvClose = (TextView) dialog.findViewById(IdRes.tvClose);
            AppUtils utils = AppUtils.getInstance();
            int radius = utils.dpToPx(activity.getResources(), 5);
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(activity);
            builder.setStrokeColorRes(ColorRes.aluminium);
            builder.cornerRadii = new float[]{radius, radius, radius, radius};
            builder.applyDrawable(tvClose);
            // The close button uses DialogButtonListener with code 4.
            tvClose.setOnClickListener(new DialogButtonListener(dialog, 4));
            dialog.setCancelable(true);
            // Registered as DialogManager's current dialog.
            DialogManager.getInstance(activity).currentDialog = dialog;
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the execute and reset areas, the DELETE or PUSH ORDER label, the plus button and the
     * strip lock from two flags: whether the basket has a report and whether delete mode is on.
     * Push enabling then depends only on whether the basket has orders.
     */
    public final void updateButtonState() {
        // A basket with a report shows DELETE in delete mode and otherwise the reset area in place
        // of push.
        if (activity.baskets.get(selectedBasketPos).basketReport) {
            if (deleteMode) {
                binding.tvExecute.setText("DELETE");
                binding.executeLayout.setVisibility(View.VISIBLE);
                binding.resetLayout.setVisibility(View.GONE);
                setAddScripEnabled(false);
                binding.tvExecute.setBackgroundColor(ContextCompat.getColor(activity, R.color.appBrandColor));
                // Locking the adapter during delete mode stops basket switching while scrips are
                // being selected.
                basketAdapter.locked = true;
            } else {
                // Outside delete mode a reported basket shows only reset, and adding scrips is
                // allowed.
                binding.executeLayout.setVisibility(View.GONE);
                binding.resetLayout.setVisibility(View.VISIBLE);
                basketAdapter.locked = false;
                setAddScripEnabled(true);
            }
        } else {
            // A basket without a report in delete mode shows DELETE in brand colour and disables
            // adding scrips.
            if (deleteMode) {
                binding.tvExecute.setText("DELETE");
                binding.executeLayout.setVisibility(View.VISIBLE);
                binding.resetLayout.setVisibility(View.GONE);
                binding.tvExecute.setBackgroundColor(ContextCompat.getColor(activity, R.color.appBrandColor));
                setAddScripEnabled(false);
                basketAdapter.locked = true;
            } else {
                // A basket without a report outside delete mode shows PUSH ORDER, and
                // updateActionButton sets its colour and click listener.
                binding.executeLayout.setVisibility(View.VISIBLE);
                binding.resetLayout.setVisibility(View.GONE);
                binding.tvExecute.setText("PUSH ORDER");
                updateActionButton();
                setAddScripEnabled(true);
                basketAdapter.locked = false;
            }
        }
        // Null or empty orders disable the button, whatever label it carries.
        if (activity.baskets.get(selectedBasketPos).orders != null && activity.baskets.get(selectedBasketPos).orders.size() > 0)
            setPushButtonEnabled(true);
        else
            setPushButtonEnabled(false);
    }

    /**
     * Sends the selected basket with every order flagged for push (pushButton 1, order id "0")
     * under action flag 30. It is static and takes the fragment, so callers such as dialog
     * callbacks can run it, and the fragment receives the onSuccess reply.
     */
    public static void pushBasket(BasketOrderMainFragment fragment) {
        if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
            BasketManager manager = new BasketManager(fragment.activity);
            BasketInfoRequest request = new BasketInfoRequest();
            if (!CustomerSession.getInstance().customerId.equals("N/A"))
                request.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
            // Flag 30 makes onSuccess reload the basket.
            request.actionFlag = 30;
            String encStr = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
            request.reqData = NetworkUtils.bitValueHash(encStr);
            request.digitCount = encStr.length();
            Basket basket = fragment.activity.baskets.get(fragment.selectedBasketPos);
            request.basketName = basket.basketName;
            request.basketId = basket.basketId;
            // basket.orders must not be null here, because its size sets the number of maps.
            request.orderCount = basket.orders.size();
            ArrayList scrips = new ArrayList<>(0);
            for (int i = 0; i < request.orderCount; i++) {
                BasketOrder order = basket.orders.get(i);
                AbstractMap dataMap = new LinkedHashMap<>();
                dataMap.put("basketInfoId", order.basketInfoId);
                dataMap.put("melneTorPositionId", order.basketOrderPositionId);
                dataMap.put("fromExchange", (short) order.scrip.getExchange().getValue());
                // Order id "0" and empty order text and status mark the orders as not yet placed.
                dataMap.put("orderId", "0");
                dataMap.put("orderString", "");
                dataMap.put("orderStatus", "");
                dataMap.put("toExchange", (short) order.scrip.getExchange().getValue());
                // Every order is sent with push flag 1.
                dataMap.put("pushButton", (short) 1);
                scrips.add(dataMap);
            }
            request.orderList = scrips;

            AppUtils.getInstance().showProgress(fragment.activity, true, null);
            manager.sendRequest("https://mobile.broker.example/service/order/createAndUpdateBasketInfo", request, fragment);
        } else {
            // Without a network only the alert shows and no progress is started.
            DialogManager.getInstance(fragment.activity).showNoNetworkAlert();
        }
    }

    /**
     * Writes the submit result back to the server under flag 23: each order carries the s2kId and
     * pushButton that submitOrder or the server reload left on it, so one order may have a real id
     * while another still has "0".
     */
    public static void updateBasketAfterSubmit(BasketOrderMainFragment fragment) {
        if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
            BasketManager manager = new BasketManager(fragment.activity);
            BasketInfoRequest request = new BasketInfoRequest();
            if (!CustomerSession.getInstance().customerId.equals("N/A"))
                request.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
            // Flag 23 makes onSuccess reload the basket and leave delete mode.
            request.actionFlag = 23;
            String encStr = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
            request.reqData = NetworkUtils.bitValueHash(encStr);
            request.digitCount = encStr.length();
            Basket basket = fragment.activity.baskets.get(fragment.selectedBasketPos);
            request.basketName = basket.basketName;
            request.basketId = basket.basketId;
            request.orderCount = basket.orders.size();
            ArrayList scrips = new ArrayList<>(0);
            for (int i = 0; i < request.orderCount; i++) {
                BasketOrder order = basket.orders.get(i);
                AbstractMap dataMap = new LinkedHashMap<>();
                dataMap.put("basketInfoId", order.basketInfoId);
                dataMap.put("melneTorPositionId", order.basketOrderPositionId);
                dataMap.put("fromExchange", (short) order.scrip.getExchange().getValue());
                // Unlike pushBasket and reset, the order id is the order's own s2kId, which
                // submitOrder set from the order callback.
                dataMap.put("orderId", order.s2kId);
                dataMap.put("orderString", "");
                dataMap.put("orderStatus", "");
                dataMap.put("toExchange", (short) order.scrip.getExchange().getValue());
                // The order's stored push flag is sent as it is.
                dataMap.put("pushButton", order.pushButton);
                scrips.add(dataMap);
            }
            request.orderList = scrips;

            AppUtils.getInstance().showProgress(fragment.activity, true, null);
            // The reply goes to the fragment's onSuccess.
            manager.sendRequest("https://mobile.broker.example/service/order/createAndUpdateBasketInfo", request, fragment);
        } else {
            DialogManager.getInstance(fragment.activity).showNoNetworkAlert();
        }
    }

    /**
     * Both enabled and clickable are set, so a disabled button neither looks active nor takes
     * taps.
     */
    public final void setPushButtonEnabled(boolean enable) {
        binding.tvExecute.setEnabled(enable);
        binding.tvExecute.setClickable(enable);
    }

    /**
     * Same pattern for the plus button, used by updateButtonState to block adding scrips in delete
     * mode.
     */
    public final void setAddScripEnabled(boolean enable) {
        binding.ivAddScrip.setEnabled(enable);
        binding.ivAddScrip.setClickable(enable);
    }

    /**
     * Shows or hides the activity's basket footer. A reported basket shows it only while pending
     * and only with the count and footer text hidden; other baskets show all three when visible is
     * true.
     */
    public final void setBottomBarVisible(boolean visible) {

        // Returns early before onViewCreated has set the activity, and so also when onDestroy runs
        // before that point.
        if (activity == null) return;

        // For a reported basket that is not pending, the footer is hidden even when visible is
        // true.
        if (activity.baskets.get(selectedBasketPos).basketReport) {
            if (activity.baskets.get(selectedBasketPos).pending && visible) {
                activity.basketLayout.setVisibility(View.VISIBLE);
                activity.basketCountText.setVisibility(View.GONE);
                activity.footerText.setVisibility(View.GONE);
            } else activity.basketLayout.setVisibility(View.GONE);
        } else {
            // A basket without a report shows the full footer, and false hides only the outer
            // layout.
            if (visible) {
                activity.basketLayout.setVisibility(View.VISIBLE);
                activity.basketCountText.setVisibility(View.VISIBLE);
                activity.footerText.setVisibility(View.VISIBLE);
            } else {
                activity.basketLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes the activity's count text and colours the execute button: brand colour when the
     * basket has orders, the theme's sixty-percent colour when not.
     */
    public final void updateActionButton() {
        if (activity == null) return;
        // Passes the basket's scripCount so the activity's count text matches the selected basket.
        activity.updateCountText(activity.baskets.get(selectedBasketPos).scripCount);
        ArrayList<BasketOrder> orders = activity.baskets.get(selectedBasketPos).orders;
        if (orders != null && orders.size() > 0)
            binding.tvExecute.setBackgroundColor(ContextCompat.getColor(activity, R.color.appBrandColor));
        else
            binding.tvExecute.setBackgroundColor(AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle));
        // The execute button gets its click listener here, so it takes no taps until this method
        // has run once.
        binding.tvExecute.setOnClickListener(this);
    }

    /**
     * Hides the activity footer and unregisters the receiver; onViewCreated must have run for the
     * footer state to be read.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        setBottomBarVisible(false);
        // Null until onViewCreated runs, so unregistering is skipped when the view was never
        // created.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(actionReceiver);
        }
    }

    /**
     * Submits the selected basket's orders one after another. Each order with an equityOrder runs
     * init with a callback that stores the returned order id and then calls this method for the
     * next order. When orderIndex + 1 equals the basket's order count, the progress is dismissed
     * and the status alert shows. For example, with three orders, the alert appears after index 2.
     */
    public final void submitOrder(BasketOrder order) {

        // The basket's live order list is captured once and shared by the callback and the
        // end-of-list check.
        ArrayList<BasketOrder> orders = activity.baskets.get(selectedBasketPos).orders;
        // Orders without an equityOrder, which onStatusUpdated clears for other statuses, are
        // skipped straight to the index check.
        if (order.equityOrder != null) {
            // init runs the order against the activity; the next order starts only from this
            // callback, so orders never overlap.
            order.equityOrder.init(activity, new OrderCallback() {
                @Override
                public void onOrderUpdate(String status, String data, String orderId) {
                    // The reply is matched to its basket order by basketInfoId, not by position.
                    for (BasketOrder order1 : orders) {
                        if (order1.basketInfoId == order.basketInfoId) {
                            // Only a non-empty id counts as a submission, but the id is stored
                            // either way, so an empty reply overwrites any earlier s2kId.
                            if (!TextUtils.isEmpty(orderId))
                                anyOrderSubmitted = true;
                            order1.s2kId = orderId;
                            break;
                        }
                    }

                    // The last order's alert closes through QuoteDialogCallback, which receives
                    // this fragment.
                    if (orders.size() == orderIndex + 1) {
                        AppUtils.getInstance().dismissProgress();
                        DialogManager.getInstance(activity).showSingleButtonAlert("Order Status", "Order has been Submitted.\nPlease Check Order Status in Order Book."
                                , "Ok", -1, false, new QuoteDialogCallback(BasketOrderMainFragment.this));
                    } else {
                        // Advances the index, then passes the fragment's orders entry at the new
                        // index to the next call.
                        orderIndex++;
                        submitOrder(BasketOrderMainFragment.this.orders.get(orderIndex));
                    }
                }
            });
        } else {
            // The same end check for skipped orders, but here the alert's action calls
            // updateBasketAfterSubmit directly.
            if (orders.size() == orderIndex + 1) {
                AppUtils.getInstance().dismissProgress();
                DialogManager.getInstance(activity).showSingleButtonAlert("Order Status", "Order has been Submitted.\nPlease Check Order Status in Order Book."
                        , "Ok", -1, false, () -> BasketOrderMainFragment.updateBasketAfterSubmit(BasketOrderMainFragment.this));
            } else {
                // Moves on without a network call when this order has nothing to submit.
                orderIndex++;
                submitOrder(this.orders.get(orderIndex));
            }
        }
    }

    /**
     * Called by MarketStatusFetcher after the push check. For each order it reads the cached
     * status of the order's exchange. Statuses 1, 11 and 3 get a rebuilt, validated order object;
     * any other status clears the order's equityOrder. With no errors a confirmation dialog lists
     * the order count; otherwise the child list is refreshed to show the errors.
     */
    @Override
    public final void onStatusUpdated() {
        // Reset before the loop so it only reports the current basket.
        noPendingOrders = true;
        // Without baskets or orders nothing is built and no dialog appears.
        if (activity.baskets != null && activity.baskets.size() > 0
                && activity.baskets.get(selectedBasketPos).orders != null) {
            ArrayList<BasketOrder> basketOrders = activity.baskets.get(selectedBasketPos).orders;
            // cachedPairs is keyed by the exchange value as a string and holds a status string in
            // its second field, filled by the status check.
            HashMap<String, Pair<Long, String>> pairs = AppUtils.getInstance().cachedPairs;
            ArrayList<BasketOrder> blockedScrips = new ArrayList<>(0);
            for (int i = 0; i < basketOrders.size(); i++) {
                currentBasketOrder = basketOrders.get(i);
                // currentBasketOrder and currentOrder are fields and are overwritten on each pass,
                // so after the loop they hold the last order handled.
                Pair<Long, String> p = pairs.get(String.valueOf(currentBasketOrder.scrip.getExchange().getValue()));
                // The status text must be an integer string, and a cached pair must exist for
                // every exchange in the basket.
                int status = Integer.parseInt(p.second);
                // For example, an order whose exchange reads "11" is built and validated, while
                // one reading "2" has its equityOrder set to null.
                if (status == 1 || status == 11 || status == 3) {
                    noPendingOrders = false;
                    // An existing order object is reused only if its type still matches the basket
                    // order's type; otherwise the factory makes a fresh one.
                    if (currentBasketOrder.equityOrder != null) {
                        currentOrder = currentBasketOrder.equityOrder;
                        if (currentOrder.getOrderType() != currentBasketOrder.orderType) {
                            currentOrder = OrderFactory.getInstance().createOrderForType(getActivity(), currentBasketOrder.orderType);
                        }
                    } else
                        currentOrder = OrderFactory.getInstance().createOrderForType(getActivity(), currentBasketOrder.orderType);
                    // whichButton is always NEW here, so each inner switch below always runs its
                    // NEW branch.
                    OrderAction whichButton = OrderAction.NEW;
                    switch (currentBasketOrder.orderType) {
                        // Normal orders are filled with quantity, disclosed quantity, price and
                        // trigger price only.
                        case Normal:
                            switch (whichButton) {
                                case NEW:
                                    if (currentOrder != null) {
                                        // Detail built from the scrip, order type, buy or sell
                                        // side, action type and the validity code mapped through
                                        // OrderValidity.fromValue.
                                        OrderDetail orderDetail = OrderFactory.getInstance().createOrderDetail(currentBasketOrder.scrip, currentBasketOrder.orderType, whichButton, currentBasketOrder.buySellType, currentBasketOrder.actionType, OrderValidity.fromValue(currentBasketOrder.validity));
                                        // GTD and MyGTD orders carry the stored gtdDate as their
                                        // createTime; other validities leave it unset.
                                        if (orderDetail.validity == OrderValidity.MyGTD || orderDetail.validity == OrderValidity.GTD) {
                                            orderDetail.createTime = currentBasketOrder.gtdDate;
                                        }
                                        // The feed snapshot holds only the stored last price, with
                                        // every other field 0.
                                        FeedOrder feedOrder = new FeedOrder(currentBasketOrder.lastPrice, 0, 0, 0, 0, 0, 0);
                                        ((NormalOrder) currentOrder).populate(currentBasketOrder.quantity, currentBasketOrder.disclosedQty, currentBasketOrder.orderPrice, currentBasketOrder.triggerPrice, feedOrder, orderDetail);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // Bracket orders also carry the child book-profit, stop-loss and
                        // limit-loss values, and currentOrder must be a BracketOrder.
                        case Bracket:
                            switch (whichButton) {
                                case NEW:
                                    OrderDetail orderDetail = OrderFactory.getInstance().createOrderDetail(currentBasketOrder.scrip, currentBasketOrder.orderType, whichButton, currentBasketOrder.buySellType, currentBasketOrder.actionType, OrderValidity.fromValue(currentBasketOrder.validity));
                                    if (orderDetail.validity == OrderValidity.MyGTD || orderDetail.validity == OrderValidity.GTD) {
                                        orderDetail.createTime = currentBasketOrder.gtdDate;
                                    }
                                    // Same price-only feed snapshot as the normal order.
                                    FeedOrder feedOrder = new FeedOrder(currentBasketOrder.lastPrice, 0, 0, 0, 0, 0, 0);
                                    ((BracketOrder) currentOrder).populate(currentBasketOrder.quantity, currentBasketOrder.disclosedQty, currentBasketOrder.orderPrice, currentBasketOrder.triggerPrice, currentBasketOrder.childBookProfit, currentBasketOrder.childStopLoss, currentBasketOrder.childLimitLoss,
                                            feedOrder, orderDetail);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // TSL orders carry book-profit plus the trail start. An empty trail start
                        // becomes 0.0, so "" gives 0.0 and "1.5" gives 1.5, and its raw text is
                        // also passed to OrderHelper.parsePriceType.
                        case TSL:
                            switch (whichButton) {
                                case NEW:
                                    OrderDetail orderDetail = OrderFactory.getInstance().createOrderDetail(currentBasketOrder.scrip, currentBasketOrder.orderType, whichButton, currentBasketOrder.buySellType, currentBasketOrder.actionType, OrderValidity.fromValue(currentBasketOrder.validity));
                                    if (orderDetail.validity == OrderValidity.MyGTD || orderDetail.validity == OrderValidity.GTD) {
                                        orderDetail.createTime = currentBasketOrder.gtdDate;
                                    }
                                    // The trail start must parse as a double when it is not empty.
                                    FeedOrder feedOrder = new FeedOrder(currentBasketOrder.lastPrice, 0, 0, 0, 0, 0, 0);
                                    ((TSLOrder) currentOrder).populate(currentBasketOrder.quantity, currentBasketOrder.disclosedQty, currentBasketOrder.orderPrice, currentBasketOrder.triggerPrice, currentBasketOrder.childBookProfit, TextUtils.isEmpty(currentBasketOrder.childTrailStartAt) ? 0.0 : Double.parseDouble(currentBasketOrder.childTrailStartAt),
                                            feedOrder, orderDetail, OrderHelper.parsePriceType(String.valueOf(currentBasketOrder.childTrailStartAt)));
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // Bracket-with-TSL orders use initTrailing with all three child values
                        // plus the trail start, parsed the same way as for TSL.
                        case BracketTSL:
                            switch (whichButton) {
                                case NEW:
                                    OrderDetail orderDetail = OrderFactory.getInstance().createOrderDetail(currentBasketOrder.scrip, currentBasketOrder.orderType, whichButton, currentBasketOrder.buySellType, currentBasketOrder.actionType, OrderValidity.fromValue(currentBasketOrder.validity));
                                    if (orderDetail.validity == OrderValidity.MyGTD || orderDetail.validity == OrderValidity.GTD) {
                                        orderDetail.createTime = currentBasketOrder.gtdDate;
                                    }
                                    // currentOrder must be a BracketPlusTsl for this cast to
                                    // succeed.
                                    FeedOrder feedOrder = new FeedOrder(currentBasketOrder.lastPrice, 0, 0, 0, 0, 0, 0);
                                    ((BracketPlusTsl) currentOrder).initTrailing(currentBasketOrder.quantity, currentBasketOrder.disclosedQty, currentBasketOrder.orderPrice, currentBasketOrder.triggerPrice, currentBasketOrder.childBookProfit, currentBasketOrder.childStopLoss, currentBasketOrder.childLimitLoss
                                            , TextUtils.isEmpty(currentBasketOrder.childTrailStartAt) ? 0.0 : Double.parseDouble(currentBasketOrder.childTrailStartAt), feedOrder, orderDetail, OrderHelper.parsePriceType(String.valueOf(currentBasketOrder.childTrailStartAt)));
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    ((AbstractOrder) currentOrder).checkExchangeLimit = true;
                    // Runs the order's own checks with exchange limits on; the result gives pass
                    // or fail, a message and the failing field.
                    Triple<Boolean, String, OrderFieldType> v = currentOrder.validate(getActivity(), this);
                    // A failure is kept on the basket order as its result and the push button is
                    // re-enabled so the user can fix the fields and push again.
                    if (!v.first) {
                        hasValidationError = true;
                        // The child list reads this stored result after the RefreshBasket
                        // broadcast below.
                        currentBasketOrder.result = v;
                        setPushButtonEnabled(true);
                    }
                    // The built order replaces the basket order's equityOrder, so submitOrder
                    // later uses this object.
                    activity.baskets.get(selectedBasketPos).orders.get(i).equityOrder = currentOrder;
                } else {
                    // Clearing it keeps an order object from an earlier push from being submitted.
                    activity.baskets.get(selectedBasketPos).orders.get(i).equityOrder = null;

                }
            }
            // hasValidationError can still be true from an earlier pass, because it is only ever
            // set to true here.
            if (!hasValidationError) {
                BasketOrderConfirmationDialog dialog = new BasketOrderConfirmationDialog();
                Bundle bundle = new Bundle();
                // The dialog is given the basket's order count, including orders that were
                // skipped.
                bundle.putInt("orderCount", activity.baskets.get(selectedBasketPos).orders.size());
                dialog.setArguments(bundle);
                // BasketOrderCallback receives this fragment and is set as the dialog's negative
                // callback.
                dialog.negativeCallback = new BasketOrderCallback(this);
                // The dialog is shown in a transaction added to the back stack, so back removes it
                // like a fragment step.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.addToBackStack(null);
                dialog.show(ft, BasketOrderConfirmationDialog.class.getName());
                // The dialog is stored in DialogManager's colorPickerFragment field.
                DialogManager.getInstance(getActivity()).colorPickerFragment = dialog;
            } else {
                // Select-all mode is turned on before the RefreshBasket broadcast with
                // isValidateError set, so the child list can show each order's stored result.
                BasketFragment.selectAllMode = true;
                // The broadcast goes through LocalBroadcastManager, so only this app's receivers
                // get it.
                Intent intent = new Intent("RefreshBasket");
                intent.putExtra("isValidateError", true);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }
    }
}

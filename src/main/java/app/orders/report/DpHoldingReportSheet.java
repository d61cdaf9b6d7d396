/*
 * Shows one demat holding in a bottom sheet, with its quantities, a refreshing last-traded price
 * and buttons to add, sell, square off or open related screens. onViewCreated reads the parcelable
 * "model" argument, builds the feed URL and the action bar. onResume starts refreshRunnable, which
 * polls through FeedLoader and hands each answer to HoldingFeedCallback; onPause and onDetach stop
 * it. canRefresh is shared with that callback: the runnable clears it when it sends a request and
 * the callback sets it again, so a new request waits for the previous answer. Order buttons pass
 * through a confirmation dialog before placeOrder or openOrderForExchange, and closing the sheet
 * restarts a parent DpHoldingReportFragment's polling.
 */
package app.orders.report;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.DpHoldingReportBinding;
import app.binding.MoreMenuBinding;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.core.ScripState;
import app.dialog.DialogManager;
import app.actions.DispatchClickListener;
import app.actions.MultiActionClickListener;
import app.reports.DpHoldingReportFragment;
import app.model.LabeledCount;
import app.order.OrderSide;
import app.orderactions.OrderActions;
import app.twofa2.ActionType;
import app.io.ByteReader;
import feed.FeedLoader;
import network.NetworkUtils;
import app.scripmaster.ScripQueries;
import compat.ColorResolver;

import java.util.ArrayList;

public class DpHoldingReportSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * The holding on display, filled from the fragment arguments; openOrderForExchange may replace
     * its scrip with the same trading symbol's scrip on another exchange, and that change stays
     * for later actions.
     */
    public ReportDpHoldingModel     model;
    public DpHoldingReportBinding   binding;
    /**
     * Picks the OHLC feed bits in buildFeedUrl and makes HoldingFeedCallback fill the open, high,
     * low and close labels.
     */
    public boolean                useOhlc         = false;
    /**
     * Gate shared with HoldingFeedCallback: true means no request from refreshRunnable is waiting
     * for an answer.
     */
    public boolean                canRefresh;
    public FeedLoader feedFetcher;
    public FragmentActivity       activity;
    /**
     * The last two prices received; HoldingFeedCallback shifts current into previous before
     * storing a new one, and both go to setLtpText together.
     */
    public float                  previousPrice, currentPrice;
    public BottomSheetBehavior    bottomSheetBehavior;
    /**
     * Created in onViewCreated on the thread that calls it, so refreshRunnable runs there.
     */
    public Handler handler;
    /**
     * Stays empty when the model has no scrip, and refreshRunnable then only reschedules itself.
     */
    public String feedUrl = "";
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Each run either sends one request and reschedules after timeIntervalMode milliseconds, or,
     * when a request is pending or there is no URL, retries after a tenth of that; with an
     * interval of 5000 a blocked run retries after 500. In MANUAL mode nothing is posted, so only
     * the direct call in onResume sends a request.
     */
    public final Runnable refreshRunnable = new Runnable()
    {
        @Override
        public final void run()
        {
            try
            {
                if( canRefresh && !TextUtils.isEmpty( feedUrl ) )
                {
                    // Cleared only when a request goes out, since only its callback sets it again.
                    if( NetworkUtils.isNetworkAvailable( activity ) )
                    {
                        canRefresh = false;
                        // four decimals for exchange values ending in 3, two otherwise
                        int precision = model.scrip.getExchange().getValue() % 10 == 3 ? 4 : 2;
                        // The precision is fixed when the request goes out, so the callback
                        // formats the answer for the scrip as it was then.
                        feedFetcher.loadFeed( feedUrl, new HoldingFeedCallback(DpHoldingReportSheet.this, precision) );
                    }

                    // Rescheduled at the full interval even when the network check failed and
                    // nothing was sent.
                    if( AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue() )
                        handler.postDelayed( refreshRunnable, AppUtils.timeIntervalMode );
                }
                else if( AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue() )
                    handler.postDelayed( refreshRunnable, AppUtils.timeIntervalMode / 10 );
            }
            catch( Exception ex )
            {
            }
        }
    };

    /**
     * Turns the header value text into an underlined link with its own click listener, shows the
     * subtitle text that HoldingFeedCallback later fills with the price, and sets an 18dp left
     * margin with 4dp on the other sides.
     */
    public final void setupHeaderLink()
    {
        try
        {
            // The cast requires the header container to sit in a RelativeLayout; otherwise the
            // exception is caught and none of the following steps run.
            ViewGroup.MarginLayoutParams rLayoutParams = (RelativeLayout.LayoutParams) binding.header.container.getLayoutParams();

            int padding = AppUtils.getInstance().dpToPx( getResources(), 4 );

            rLayoutParams.setMargins( AppUtils.getInstance().dpToPx( getResources(), 18 ), padding, padding, padding );

            binding.header.subtitleText.setVisibility( View.VISIBLE );
            binding.header.valueText.setVisibility( View.VISIBLE );
            binding.header.valueText.setPaintFlags( binding.header.valueText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );

            binding.header.valueText.setOnClickListener(new DispatchClickListener(this, 9));
        }
        catch( Exception ex )
        {
        }
    }

    /**
     * Replaces the shared OrderActions action list, so whatever else reads that singleton sees
     * this sheet's buttons. Order is SELL BSE, SELL NSE, whatever addBseAction and addNseAction
     * add, then MORE. onClick tells buttons apart by their label text, so these labels must match
     * the strings in its switch.
     */
    public final void setupBottomButtons( )
    {
        OrderActions orderActions = OrderActions.getInstance();
        orderActions.actions = new ArrayList<>();
        orderActions.actions.add( new LabeledCount( "SELL BSE", R.drawable.ic_sell_new ) );
        orderActions.actions.add( new LabeledCount( "SELL NSE", R.drawable.ic_sell_new ) );
        orderActions.addBseAction();
        orderActions.addNseAction();
        orderActions.actions.add( new LabeledCount( "MORE", R.drawable.ic_more_option ) );
        ArrayList<LabeledCount> iconItems = orderActions.actions;

        binding.actionBar.setItems( iconItems );

        binding.actionBar.firstAction.setOnClickListener( this );
        binding.actionBar.secondAction.setOnClickListener( this );
        binding.actionBar.thirdAction.setOnClickListener( this );
        binding.actionBar.fourthAction.setOnClickListener( this );
        // All five slots report to onClick, which needs each to be a LinearLayout whose second
        // child is a TextView.
        binding.actionBar.fifthAction.setOnClickListener( this );

        // onClick recognises the chart link by the id txtViewChart rather than by a label.
        binding.actionBar.chartLink.setVisibility( View.VISIBLE );
        binding.actionBar.chartLink.setOnClickListener( this );
        binding.actionBar.chartLink.setPaintFlags( binding.actionBar.chartLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );
    }

    /**
     * Resets feedUrl first, so a null scrip leaves refreshRunnable idle. The path holds the
     * numeric form of the selected feed bit string and its length, followed by parts taken from
     * the scrip.
     */
    public final void buildFeedUrl( )
    {
        feedUrl = "";

        if( model.scrip != null )
        {
            String bitValue = FeedApiType.getBitValue( useOhlc ? FeedApiType.FEEDBITS_REPORT_DP_HOLDING_OHLC : FeedApiType.FEEDBITS_REPORT_DP_HOLDING );

            StringBuilder sb = new StringBuilder( "https://mobile.example/service/feed/getFeed/" + ByteReader.toLong( bitValue ) + "/" + bitValue.length() );
            sb.append( "/" );
            // the scrip completes the feed path
            android.support.v4.media.StringUtils.appendScfoExpiry( model.scrip, sb );

            feedUrl = android.support.v4.media.StringUtils.GetTokenFromScfo( model.scrip, sb );
        }
    }

    /**
     * The network check comes first, so every option, even chart and quote, needs a connection; an
     * option with no case does nothing.
     */
    public final void onMenuAction( String option )
    {
        if( !NetworkUtils.isNetworkAvailable( activity ) )
        {
            DialogManager.getInstance( activity ).showNoNetworkAlert();
            return;
        }

        switch( option )
        {
            case "TRAILING SQ BSE":
            case "TRAILING SQ NSE":

                // A null scrip skips the square-off silently without dismissing the sheet.
                if( model.scrip != null )
                {
                    // Trailing square-off needs something to sell: with a net quantity of 0 or
                    // below the sheet closes and a toast explains why.
                    if( model.netQty <= 0 )
                    {
                        dismiss();
                        AppUtils.getInstance().showToast( activity, Toast.LENGTH_SHORT, getResources().getString( R.string.cannot_squareff_tsl ) );
                        return;
                    }

                    // SquareOffCallback later picks the exchange from the option label.
                    ConfirmationDialogs.getInstance().confirm( ActionType.NONE,true,2,new SquareOffCallback( this, option ) );
                }

                break;

            case "PRICE ALERT":

                dismiss();
                OrderActions.getInstance().openPriceAlert( activity, model.scrip,false );

                break;

            case "CHART":

                dismiss();
                OrderActions.getInstance().openChart( activity, model.scrip,false );

                break;

            case "D.QUOTE":

                dismiss();

                // An inactive ScripState for the current scrip is handed to MainActivity's
                // handleAction, and a host activity of any other type is then finished.
                ScripState scripState = new ScripState();
                scripState.scrip = model.scrip;
                scripState.active = false;

                ((MainActivity) ScripState.instance).handleAction( (short) 1, scripState );

                if (getActivity() != null && !(getActivity() instanceof MainActivity) ) {
                    getActivity().finish();
                }

                break;

            case "CORPORATE ACTION":
                dismiss();
                // Polling in the parent is stopped while the corporate-action dialog is up.
                if(getParentFragment() instanceof DpHoldingReportFragment)
                    ((DpHoldingReportFragment) getParentFragment()).stopPolling();
                CorporateActionDialog corporateActionFragment = new CorporateActionDialog();
                Bundle args = new Bundle();
                args.putString("scripSymbol", model.scripSymbol);
                corporateActionFragment.setArguments(args);
                // The dialog is shown through the parent fragment's child fragment manager,
                // replacing any fragment tagged "Dialog"; without a parent fragment the call
                // throws, the exception is caught and nothing is shown.
                Fragment parentFragment = getParentFragment();
                try {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    Fragment previous = childFragmentManager.findFragmentByTag("Dialog");
                    if (previous != null)
                        transaction.remove(previous);
                    corporateActionFragment.show(transaction, "Dialog");
                    // Recorded in DialogManager so it can be reached from there.
                    DialogManager.getInstance(parentFragment.getActivity()).colorPickerFragment = corporateActionFragment;
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Sells the whole holding on the chosen exchange. If the scrip belongs to another exchange,
     * the same trading symbol is looked up on the target one and stored into model.scrip; a
     * holding on BC with "TRAILING SQ NSE" is looked up on NC. When the lookup fails, a toast
     * names the missing exchange and nothing is sold.
     */
    public void openOrderForExchange( Exchanges exchange )
    {
        try
        {
            if( model.scrip.getExchange() != exchange )
            {
                IScrip scripInfo = ScripQueries.getInstance().getScripInfo3( activity, exchange.getValue(), model.scrip.getTradingSymbol() );

                if( scripInfo == null )
                {
                    int errorResId = ( exchange == Exchanges.NC ? R.string.scrip_not_available_nse : R.string.scrip_not_available_bse );
                    String error = getResources().getString( errorResId );
                    AppUtils.getInstance().showToast( activity, Toast.LENGTH_SHORT, error );
                    return;
                }

                model.scrip = scripInfo;
            }

            OrderActions.getInstance().sellDpHolding( activity, model );
        }
        catch( Exception ex )
        {
        }
    }

    /**
     * Unlike openOrderForExchange, the other exchange's scrip is kept in a local only, so
     * model.scrip is unchanged. Both buy and sell orders use model.netQty as the quantity, and a
     * null scrip places nothing.
     */
    public void placeOrder( Exchanges exchange, OrderSide orderSide, boolean isDpHoldingExit )
    {
        try
        {
            IScrip scripInfo = model.scrip;

            if( scripInfo != null )
            {
                if( scripInfo.getExchange() != exchange )
                {
                    scripInfo = ScripQueries.getInstance().getScripInfo3( activity, exchange.getValue(), model.scrip.getTradingSymbol() );

                    if( scripInfo == null )
                    {
                        int errorResId = ( exchange == Exchanges.NC ? R.string.scrip_not_available_nse : R.string.scrip_not_available_bse );
                        String error = getResources().getString( errorResId );
                        AppUtils.getInstance().showToast( activity, Toast.LENGTH_SHORT, error );
                        return;
                    }
                }

                OrderActions.getInstance().placeCncOrder( activity, scripInfo, model.netQty, orderSide, isDpHoldingExit );
            }
        }
        catch( Exception ex )
        {
        }
    }


    /**
     * Only visible direct children that are ViewGroups count as rows, and only they flip the
     * alternation. Counting starts transparent, so rows A visible, B gone, C visible, D visible
     * give A transparent, C the theme's reportAlternateBgStyle colour, D transparent; deeper
     * levels are not visited.
     */
    public final void alternateRowBackgrounds( ViewGroup viewGroup, int level )
    {
        try
        {
            boolean alternative = false;
            int childCount = viewGroup.getChildCount();

            if( childCount > 0 )
            {
                for( int i = 0; i < childCount; i++ )
                {
                    View child = viewGroup.getChildAt( i );
                    if( (child instanceof ViewGroup) )
                    {
                        View child1 = viewGroup.getChildAt( i );
                        if( child1.getVisibility() == View.VISIBLE )
                        {
                            if( alternative )
                            {
                                child1.setBackgroundColor( ColorResolver.getColor( getActivity(), AppUtils.getInstance().getThemeResourceId( getActivity(), R.attr.reportAlternateBgStyle ) ) );
                            }
                            else
                                child1.setBackgroundColor( ColorResolver.getColor( getActivity(), android.R.color.transparent ) );

                            alternative = !alternative;
                        }
                    }
                }
            }
        }
        catch( Exception ignored )
        {
        }
    }

    /**
     * Opens a small menu dialog next to the tapped MORE button with five options, each wired to a
     * listener that gets the dialog and an index.
     */
    public final void showMoreMenu( View view )
    {
        try
        {
            final Dialog dialog = new Dialog( activity );
            dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );

            MoreMenuBinding moreMenuBinding = DataBindingUtil.inflate( LayoutInflater.from( activity ), R.layout.dialog_more_menu, null, false, null );

            dialog.setContentView( moreMenuBinding.getRoot() );

            dialog.show();

            // Kept in DialogManager as the current dialog.
            DialogManager.getInstance( activity ).currentDialog = dialog;

            Window window = dialog.getWindow();
            window.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );

            WindowManager.LayoutParams attr = window.getAttributes();

            int location[] = new int[ 2 ];

            view.getLocationInWindow( location );

            // Anchored to the window's top-right corner. An 80px wide, 60px tall button whose top
            // is at 1800 gives x = 140 from the right edge and y = 1800 - 81 = 1719.
            attr.gravity = Gravity.TOP | Gravity.RIGHT;

            attr.x = (int) ( view.getWidth() * 1.75 );
            attr.y = (int) ( location[ 1 ] - view.getHeight() * 1.35 );
            attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes( attr );
            // The screen is not darkened under the menu.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            moreMenuBinding.pointerView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams rintParams = (FrameLayout.LayoutParams)moreMenuBinding.menuContainer.getLayoutParams();
            rintParams.rightMargin = AppUtils.getInstance().dpToPx( getResources(),14 );
            moreMenuBinding.firstOption.setText("TRAILING SQ BSE");
            moreMenuBinding.secondOption.setText("TRAILING SQ NSE");
            moreMenuBinding.thirdOption.setText("D.QUOTE");
            moreMenuBinding.fourthOption.setText("PRICE ALERT");
            moreMenuBinding.fifthOption.setText("CORPORATE ACTION");
            moreMenuBinding.fourthOption.setVisibility( View.VISIBLE );
            moreMenuBinding.fifthOption.setVisibility( View.VISIBLE );

            moreMenuBinding.firstOption.setOnClickListener(new SquareOffOptionListener(this, dialog, 0));
            moreMenuBinding.secondOption.setOnClickListener(new AlertOptionListener(this, dialog, 0));
            moreMenuBinding.thirdOption.setOnClickListener(new SquareOffOptionListener(this, dialog, 1));
            moreMenuBinding.fourthOption.setOnClickListener(new AlertOptionListener(this, dialog, 1));
            moreMenuBinding.fifthOption.setOnClickListener(new SquareOffOptionListener(this, dialog, 2));
        }
        catch( Exception ignore )
        {
        }
    }

    /**
     * Keeps the host as a FragmentActivity; the cast fails for any other host. The field is
     * cleared in onDetach.
     */
    @Override
    public void onAttach( Context context )
    {
        super.onAttach( context );
        activity = (FragmentActivity)context;
    }


    /**
     * The handler and feed loader must exist before onResume starts refreshRunnable. The model has
     * to be read before buildFeedUrl, which needs its scrip. If any step throws, later steps
     * inside the try are skipped.
     */
    @Override
    public void onViewCreated( final View view, @Nullable Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        try
        {
            binding.header.leftLayout.setVisibility( View.GONE );
            binding.header.leftLayout.setOnClickListener( new MultiActionClickListener(this, 11));

            setupHeaderLink();

            handler = new Handler();
            feedFetcher = new FeedLoader( activity );

            if( getArguments() != null )
            {
                model = getArguments().getParcelable("model");

                binding.header.setLabel( model.scripSymbol );
                binding.setModel(model);

                buildFeedUrl();

                binding.grossQtyText.setText(String.valueOf(model.grossQty));
                binding.netQtyText.setText(String.valueOf(model.netQty));
                binding.totalQtyText.setText(String.valueOf(model.totalQty));
            }

            setupBottomButtons();
        }
        catch( Exception ignore )
        {
        }

        // Outside the try, so rows are still striped when setup stopped partway.
        alternateRowBackgrounds( binding.detailRows, DEFAULT_FLAGS );
        alternateRowBackgrounds( binding.summaryRows, DEFAULT_FLAGS );
    }

    /**
     * When the dialog shows, the screen behind is dimmed to 75%, the sheet gets a rounded
     * background (only while an activity is attached) and a 350dp peek height.
     */
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState )
    {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog( savedInstanceState );

        bottomSheetDialog.setOnShowListener( new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow( DialogInterface dialog )
            {
                try
                {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

                    Window window = bottomSheetDialog.getWindow();
                    window.setDimAmount( 0.75f );

                    FrameLayout bottomSheet = bottomSheetDialog.findViewById( com.cynolin.uao.R.id.design_bottom_sheet );
                    if( activity != null )
                    {
                        bottomSheet.setBackground( activity.getDrawable( R.drawable.round_rect_bottom_sheet_bkg ) );
                    }

                    bottomSheetBehavior = BottomSheetBehavior.from( bottomSheet );
                    bottomSheetBehavior.setPeekHeight( AppUtils.getInstance().dpToPx( getResources(), 350 ) );
                }
                catch( Exception ex )
                {
                }
            }
        } );

        return bottomSheetDialog;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // The binding must exist here because onViewCreated and every later method read it.
        binding = DataBindingUtil.inflate( inflater, R.layout.dialog_dp_holding_report, container, false, null);
        return binding.getRoot();
    }

    /**
     * The chart link opens directly. Any other view is read by its label: MORE opens the menu
     * without confirmation, and the other labels need network and a confirmation; cancelling
     * closes the sheet.
     */
    @Override
    public void onClick( View view )
    {
        try
        {
            if(view.getId() == R.id.txtViewChart) {
                OrderActions.getInstance().openChart(activity, model.scrip,false);
            } else {
                final String option = ((TextView) ((LinearLayout) view).getChildAt(1)).getText().toString();

                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (option.equalsIgnoreCase("MORE"))
                        showMoreMenu(view);

                    else {
                        ConfirmationDialogs.getInstance().confirm( ActionType.NONE,true,2,new ConfirmationDialogs.ConfirmationCallback() {

                            @Override
                            public void onCancel() {
                                try {
                                    dismiss();
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onConfirm() {

                                // Each order closes the sheet before placing it. ADD orders buy
                                // with the exit flag false, SELL orders sell with it true, and
                                // sells are refused with a toast when the net quantity is 0 or
                                // below.
                                switch (option) {
                                    case "ADD BSE":
                                        dismiss();

                                        placeOrder(Exchanges.BC, OrderSide.BUY, false);
                                        break;

                                    case "ADD NSE":
                                        dismiss();
                                        placeOrder(Exchanges.NC, OrderSide.BUY, false);
                                        break;

                                    case "SELL BSE":
                                        dismiss();

                                        if (model.netQty <= 0)
                                            AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, getResources().getString(R.string.cannot_sell));
                                        else
                                            placeOrder(Exchanges.BC, OrderSide.SELL, true);
                                        break;

                                    case "SELL NSE":
                                        dismiss();

                                        if (model.netQty <= 0)
                                            AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, getResources().getString(R.string.cannot_sell));
                                        else
                                            placeOrder(Exchanges.NC, OrderSide.SELL, true);
                                        break;

                                }
                            }
                        } );
                    }
                } else
                    DialogManager.getInstance(activity).showNoNetworkAlert();
            }
        }
        catch( Exception ignored )
        {

        }
    }

    /**
     * Drops any pending run so that only one chain of posts exists, then sets canRefresh and runs
     * once at once, so a request goes out immediately when a URL and network are present.
     */
    @Override
    public void onResume( )
    {
        super.onResume();

        try
        {
            if( refreshRunnable != null && handler != null )
                handler.removeCallbacks( refreshRunnable );

            canRefresh = true;

            if( refreshRunnable != null )
                refreshRunnable.run();
        }
        catch( Exception ignored )
        {
        }
    }

    /**
     * Removing the callbacks ends the chain; an answer that arrives while paused can still set
     * canRefresh through HoldingFeedCallback, and onResume sets it anyway.
     */
    @Override
    public void onPause( )
    {
        super.onPause();

        if( refreshRunnable != null && handler != null )
            handler.removeCallbacks( refreshRunnable );

        canRefresh = false;
    }

    /**
     * Besides stopping the polling, clears activity, so later code that uses it gets null.
     */
    @Override
    public void onDetach( ) {

        super.onDetach( );

        if( refreshRunnable != null && handler != null )
            handler.removeCallbacks( refreshRunnable );

        canRefresh = false;
        activity = null;
    }

    /**
     * Runs on every close, including the dismiss calls made before orders and menu actions, so the
     * parent's polling resumes after each.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(getParentFragment() instanceof DpHoldingReportFragment)
            ((DpHoldingReportFragment) getParentFragment()).startPolling();
    }
}

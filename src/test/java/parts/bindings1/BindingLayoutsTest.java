/*
 * Checks every layout of the bindings1 part against its expected data binding. LAYOUTS pairs each
 * layout resource name with the simple name of the binding class expected for it. The single test
 * inflates each layout through DataBindingUtil under the app theme and compares the class name. It
 * then walks the binding's classes up to ViewDataBinding and asserts that each final instance
 * field holding a view or a nested binding is non-null. Every failure message starts with the
 * layout's name, so one broken entry is easy to pick out of the table.
 */
package parts.bindings1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each layout of the bindings1 part inflates through DataBindingUtil into the binding class the
 * app's mapper names for it, and every view and included binding that binding holds is found.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Each entry is "layout=ClassName", split at its first '='. An entry without '=' makes indexOf
     * return -1, and the substring throws. Class names are compared exactly as written, so an
     * entry such as "row_alert_list=AlertItemBinding" needs getSimpleName to return
     * AlertItemBinding. A duplicate entry is simply checked twice.
     */
    private static final String[] LAYOUTS = {
        "activity_basket_order_main=BasketListBinding",
        "activity_fullscreen_banner=BillSummaryFragment", "activity_lead_form=AppBarBinding",
        "activity_prelogin=LoginBinding3", "alert_edit_delete_dialog=FolioItemBinding",
        "bill_summary_bottom_sheet=ChargesBreakdownBinding",
        "brokerage_bottom_sheet=BrokerageChargesBinding", "chart_toolbar=ChartToolbarBinding",
        "dialog_add_to_watch=BasketClickListener", "dialog_amo_terms_and_conditions=DialogBinding",
        "dialog_basket_order_confirmation=DialogBasketOrderConfirmationBinding",
        "dialog_brokerage_note=CloseDialogBinding",
        "dialog_call_to_action_report=DialogWithHeaderFooterBinding",
        "dialog_convert=DialogConvertBinding", "dialog_corporate_action_report=HistoryTabBinding",
        "dialog_emf_excess_shortfall_limit_report=EodParentFragment",
        "dialog_footer=DialogFooterBinding3",
        "dialog_intraday_utilized_or_released_equity=DragPositionsBinding",
        "dialog_more_menu=ArrowDialogBinding",
        "dialog_offer_confirmation=DialogOfferConfirmationBinding",
        "dialog_sq_off_all_positions_report=DialogSqOffAllPositionsReportBinding",
        "dialog_squareoff=ChildOrdersBinding",
        "dialog_watchlist_spinner=DialogWatchlistSpinnerBinding", "follow_us=FollowIconsBinding",
        "fragment_basket_order_main=BasketFooterBinding", "fragment_captcha=LoginBinding2",
        "fragment_column_chooser=ColumnChooserBinding3",
        "fragment_contract_info=ContractInfoBinding", "fragment_courier=LoginBinding",
        "fragment_current_ipo_and_report=FragmentCurrentIpoAndReportBinding",
        "fragment_derivative_position_as_on_filter=FilterDialogBinding",
        "fragment_dp_holding_report=HoldingsReportBinding",
        "fragment_emf_collateral_report=EmfCollectionBinding",
        "fragment_emf_holding_report=EmfHoldingBinding",
        "fragment_eod_bill_summary=BillSummaryBinding",
        "fragment_eod_bill_summary_filter=DateFilterBinding2",
        "fragment_eod_dashboard=FragmentEodDashboardBinding",
        "fragment_eod_ledger_download=EquityLedgerBinding",
        "fragment_eod_ledger_reports2=FragmentEodLedgerReports2Binding",
        "fragment_eod_ledger_reports=LedgerListBinding",
        "fragment_eod_pay_when_you_profit_filter=DateFilterBinding",
        "fragment_eod_position_as_on_download=LedgerDownloadBinding",
        "fragment_eod_profit_loss=FragmentEodProfitLossBinding",
        "fragment_eod_trade_list_download=EquityBinding",
        "fragment_eod_trade_list_filter=ColumnFilterBinding",
        "fragment_filter_position_report=ColumnChooserBinding",
        "fragment_filter_report=ColumnChooserBinding2",
        "fragment_fundamentals=FundamentalsBinding", "fragment_ipo_main=FragmentIpoMainBinding",
        "fragment_ipo_ofs=IpoLayoutBinding", "fragment_limit_stmt_report=FundLimitBinding",
        "fragment_main_derivative_position=DerivativeAsOnBinding",
        "fragment_market_stats=FragmentMarketStatsBinding",
        "fragment_navigation_drawer=DrawerMenuBinding",
        "fragment_portfolio=FragmentPortfolioBinding2",
        "fragment_portfolio_position_as_on_filter=DateRadioBinding",
        "fragment_portfolio_scrip_wise_filter=BrokerageFilterBinding",
        "fragment_price_alert_history=AlertListBinding",
        "fragment_price_alert_notification=AlertListBinding2",
        "fragment_scrip_wise_portfolio=HoldingHeaderBinding", "ipo_options=IpoToggleBinding",
        "item_banner=BannerImageBinding", "item_column=ColumnCheckboxBinding",
        "layout_dp_to_margin_or_emf=BasketMarginBinding", "layout_fragment_indices=IndicesBinding",
        "layout_know_more=CarouselBinding", "layout_ohlc_mkt_depth=LayoutOhlcMktDepthBinding",
        "layout_portfolio_summary=InvestmentValueBinding",
        "layout_profile_detail=CustomerDetailsBinding",
        "layout_stock_sq_off_report=LedgerBinding2",
        "market_watch_fragment=IndicesWatchlistBinding", "row_alert_list=AlertItemBinding",
        "row_basket_order_cardview=BasketSummaryBinding", "row_bond_dashboard=BondBinding",
        "row_corporate_action=DiviPerBinding", "row_eod_bill_summary=CreditRowBinding",
        "row_eod_cash_obligation=LedgerRowBinding",
        "row_eod_pay_when_you_profit_header=DateLabelBinding",
        "row_eod_stock_obligation=BillItemBinding", "row_ipo_new_listing=IpoItemBinding3",
        "row_ipo_report=IpoItemBinding4", "row_ledger_list=LedgerEntryBinding",
        "row_ofs_dashboard=IpoItemBinding5", "row_ofs_report=IpoReportBinding",
        "row_report_dp_holding=HoldingItemBinding", "row_scrip_wise_portfolio=HoldingItemBinding2",
        "row_sector_wise_portfolio=LegendBinding",
    };

    @Test
    public void layoutsBindTheirViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Inflating through a ContextThemeWrapper with AppTheme lets theme attributes referenced
        // by the layouts resolve, as they would inside the app's activities.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        for (String entry : LAYOUTS) {
            String layout = entry.substring(0, entry.indexOf('='));
            // getIdentifier returns 0 when no layout has that name, so a misspelt entry fails at
            // inflation rather than being skipped.
            int id = app.getResources().getIdentifier(layout, "layout", app.getPackageName());
            // The FrameLayout parent supplies layout params, and attachToRoot false leaves the
            // root detached. DataBindingUtil returns null for a layout its mapper does not know,
            // and the next assertion catches that.
            ViewDataBinding bound = DataBindingUtil.inflate(inflater, id, new FrameLayout(app), false);
            assertNotNull(layout, bound);
            // The expected name is the text after '=', compared with the concrete class's simple
            // name, not with any superclass.
            assertEquals(layout, entry.substring(entry.indexOf('=') + 1), bound.getClass().getSimpleName());
            // getDeclaredFields lists only a class's own fields, so each class from the concrete
            // binding up to ViewDataBinding is read. The walk stops before ViewDataBinding, so the
            // base class's own fields are not checked. It always ends, because bound is a
            // ViewDataBinding.
            for (Class<?> c = bound.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // A field counts when its declared type is a View subtype, or a
                    // ViewDataBinding subtype such as the binding of an included layout.
                    boolean held = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // Only final instance fields are checked. Static fields belong to no instance,
                    // and non-final fields are not required to be set by inflation.
                    if (held && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                        // Binding fields need not be public, so access is opened before the value
                        // is read.
                        field.setAccessible(true);
                        // A null here names both the layout and the field that inflation left
                        // unset.
                        assertNotNull(layout + " " + field.getName(), field.get(bound));
                    }
                }
            }
        }
    }
}

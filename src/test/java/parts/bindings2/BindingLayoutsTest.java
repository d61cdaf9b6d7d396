/*
 * Inflates each listed layout through DataBindingUtil under Robolectric and checks that the
 * binding it returns has the expected runtime class name. It then walks that binding's class
 * hierarchy by reflection and asserts that every final instance field holding a View or a nested
 * ViewDataBinding is non-null. The portrait test runs with the default qualifiers. The landscape
 * test adds "+land" first, so the same layout names resolve to their landscape resources. Each
 * test passes bindAll the "layout.field" keys that may stay null in its orientation.
 */
package parts.bindings2;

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
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each layout of the bindings2 part inflates through DataBindingUtil into its binding class, and
 * every view and included binding that binding holds is found.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Each entry is "layoutName=BindingSimpleName", split at its first '='. The right side is
     * compared with the simple name of the binding's runtime class. An entry ending in Impl
     * therefore names the subclass that inflate actually returns, not the class the field walk
     * stops at.
     */
    private static final String[] PORTRAIT = {
        "activity_banner_webview=WebViewBinding2", "activity_bond_order_form=OrderEntryBinding",
        "activity_edit_alert=ToolbarFrameBinding",
        "activity_ezy_watchlist_setting=StrikeSettingsBinding",
        "activity_notification=NotificationsBinding", "activity_ofs_form=PlaceOrderBinding",
        "activity_option_chain=OptionChainHeaderBinding",
        "activity_option_chain_chart=OptionChainBinding",
        "activity_price_alert=ViewPagerTabBinding",
        "activity_tender_form=TenderOfferDetailsBinding",
        "dailog_fragment_webview_fullscreen=WebViewBinding5",
        "detail_quote_future=WatchlistBinding", "detailquote_fragment=QuoteDetailBinding",
        "dialog_2fa_new=TwoFaLoginBinding", "dialog_basket_order_report=OrderDialogBinding",
        "dialog_basket_order_tooltip=TooltipBinding",
        "dialog_bond_confirmation=ShareholderDetailsBinding",
        "dialog_confirm_order=OrderStatusBinding", "dialog_detail_quote=ScripDetailBinding",
        "dialog_download=DateRangeReportBinding", "dialog_dp_holding_report=DpHoldingReportBindingImpl",
        "dialog_footer_basket=MenuBinding",
        "dialog_fragment_order_confirmation=OrderConfirmBinding",
        "dialog_header=QuoteHeaderBinding",
        "dialog_intraday_utilized_or_released_de_cu_comm=MarginListBinding",
        "dialog_ipo_confirmation=OrderConfirmationBinding",
        "dialog_ofs_confirmation=OrderConfirmationBinding2",
        "dialog_order_report=OrderBookDetailBinding",
        "dialog_position_report=NetPositionBindingImpl",
        "dialog_prev_settlement_limit_report=PositionSummaryBinding",
        "dialog_price_alert_message=SelectMessageBinding",
        "dialog_split_order_message=ConfirmDialogBinding",
        "dialog_split_order_progress_view=ProgressDialogBinding",
        "dialog_switch_chart=SwitchChartBinding2", "dialog_switch_chart_tview=SwitchChartBinding",
        "fragment_auth=SecuritySettingsBinding", "fragment_basket_order=MainViewBinding",
        "fragment_cap_wise=PortfolioChartBinding3", "fragment_chart_order=OrderEntryBinding2",
        "fragment_chart_order_confirmation=OrderDetailsBinding",
        "fragment_detail_quote_market_depth=MdContainerBinding",
        "fragment_detail_quote_news=NewsListBinding",
        "fragment_detail_quote_stocks=StockListBinding",
        "fragment_edit_chart_order_dialog=OrderFormBinding", "fragment_eod=ViewPagerBinding6",
        "fragment_eod_common_download=SummaryBinding", "fragment_eod_download=ReportWebBinding",
        "fragment_eod_ledger_filter=TransactionFilterBinding",
        "fragment_eod_obligation=ObligationBinding",
        "fragment_eod_pay_when_you_profit=TradeSummaryBinding2",
        "fragment_eod_profit_loss_filter=ProfitLossFilterBinding",
        "fragment_eod_reports=SearchFilterBinding",
        "fragment_eod_tax_pl_download=ProfitLossBinding",
        "fragment_eod_tax_pl_filter=SegmentFilterBinding",
        "fragment_eod_tax_pl_reports=PortfolioSummaryBinding",
        "fragment_fingerprint=FingerprintLockoutBinding",
        "fragment_general_settings=SettingsBinding",
        "fragment_holding_as_on=PortfolioTotalBinding",
        "fragment_holding_report=PortfolioSearchBinding", "fragment_ltp=ScripPriceBinding",
        "fragment_main_portfolio=PortfolioTabsBinding", "fragment_market_depth=MarketDepthBinding",
        "fragment_new_password=PasswordFormBinding", "fragment_option_chain=OpenInterestBinding",
        "fragment_order_report=OrdersBinding", "fragment_otp_activation=CardEntryBinding",
        "fragment_otp_receiver=OtpVerificationBinding",
        "fragment_otpverification=OtpVerifyBinding", "fragment_position_as_on=PositionsBinding",
        "fragment_position_report=PositionListBinding",
        "fragment_sector_wise=PortfolioChartBinding", "fragment_set_alert=PriceAlertBinding",
        "fragment_settings=ViewPagerBinding", "fragment_tender_offer=TenderOfferBinding",
        "fragment_totp=TotpBinding", "fragment_trade_list=TradeListBinding",
        "fragment_trade_report=TradeListBinding2", "horiz_recycler_limit_st=LimitsTileBinding",
        "indices_bottom_sheet=QuoteDetailBinding2", "layout_overview=StockDetailsBinding",
        "layout_refresh_ipo=NestedListBinding", "layout_report_fragment=ViewPagerBinding3",
        "layout_twofa_other_options=LoginOptionsBinding",
        "market_depth_bottom_sheet=QuoteDetailBinding3", "market_status=MarketStatusBinding",
        "net_qty_bottom_sheet=NetQtyBottomSheetBinding",
        "optionchain_list_row=OptionChainItemBinding2",
        "row_alert_notification=NotificationBinding", "row_alert_status_filter=StatusBinding",
        "row_basket_order_report=OrderDetailItemBinding",
        "row_basket_order_report_new=ScripOrderItemBinding",
        "row_basket_order_scrip_cardview_new=OrderRowBinding2",
        "row_bond_report=OrderItemBinding2", "row_cap_wise_portfolio=ProgressIndicatorBinding",
        "row_detail_quote_future=QuoteItemBinding", "row_dp_to_margin=TransferItemBinding",
        "row_eod_pay_when_you_profit=OrderItemBinding",
        "row_eod_report_tax_pl_child=ProfitSummaryBinding",
        "row_eod_report_tax_pl_group=SegmentItemBinding", "row_footer_item=TextItemBinding",
        "row_indices_heat_map=ReportItemBinding", "row_indices_item=RowIndicesItemBinding",
        "row_intraday_utilized_released_child=MarginBinding",
        "row_intraday_utilized_released_de_cu_co=MarginDetailsBinding",
        "row_intraday_utilized_released_parent=PositionItemBinding4",
        "row_ipo_dashboard=RowIpoDashboardBinding", "row_item_squareoff_dialog=OrderRowBinding",
        "row_know_more=SingleImageBinding", "row_market_status=IndexTileBinding",
        "row_market_watch_heat_map=ScripQuoteBinding",
        "row_notification_list=NotificationItemBinding",
        "row_portfolio_holdings=PositionItemBinding2",
        "row_portfolio_holdings_popup=RowPortfolioHoldingsPopupBinding",
        "row_position_as_on=PositionItemBinding3",
        "row_prev_settle_limit_child=PositionSummaryBinding2",
        "row_prev_settle_limit_parent=NetPositionBinding",
        "row_report_emf_collateral=SummaryItemBinding",
        "row_report_emf_holding=TradeChargesBinding", "row_report_limit_child=TitleValueBinding",
        "row_report_limit_parent=TitleValueBinding2", "row_report_order=OrderListItemBinding",
        "row_report_position=PositionItemBinding", "row_stock_sq_off=SquareOffItemBinding",
        "row_tender_offer_dashboard=TenderOfferBinding2",
        "row_tender_offer_details=TenderOfferBinding4",
        "row_tender_offer_report=TenderOfferItemBinding", "row_trade_list=RowTradeListBinding",
        "row_trade_report_child=TradeDetailBinding", "row_trade_report_parent=TradeSummaryBinding",
        "spinner_add_new_watchlist=WatchListBinding", "spinner_watchlist=WatchListItemBinding",
    };

    /**
     * Only the layouts with landscape variants whose binding class differs under "+land". Each one
     * also appears in PORTRAIT under another class name.
     */
    private static final String[] LANDSCAPE = {
        "dialog_2fa_new=TwoFaCloseBinding", "fragment_chart_order=OrderEntryBinding3",
        "fragment_chart_order_confirmation=PlaceOrderBinding2",
    };

    /** Views that only the landscape variants hold; the portrait bindings leave them null. */
    private static final List<String> LANDSCAPE_ONLY = Arrays.asList("dialog_2fa_new.closeButton",
            "fragment_chart_order.orderContainer", "fragment_chart_order.viewEmptyHorizontal",
            "fragment_chart_order_confirmation.dividerSecond",
            "fragment_chart_order_confirmation.dividerThird");

    @Test
    public void portraitLayoutsBindTheirViews() throws Exception {
        // The portrait bindings declare the landscape-only fields but leave them null, so those
        // keys are exempted here.
        bindAll(PORTRAIT, LANDSCAPE_ONLY);
    }

    @Test
    public void landscapeLayoutsBindTheirViews() throws Exception {
        // "+land" is appended to the test's current qualifiers, so getIdentifier still finds the
        // same names while inflation picks the landscape resources.
        RuntimeEnvironment.setQualifiers("+land");
        // The reverse exemption: the toolbar and the first divider exist only in the portrait
        // files, so the landscape bindings leave them null.
        bindAll(LANDSCAPE, Arrays.asList("dialog_2fa_new.toolbar", "fragment_chart_order_confirmation.dividerFirst"));
    }

    private static void bindAll(String[] layouts, List<String> absent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The inflater is wrapped in the app theme so that theme attributes referenced by the
        // layouts resolve while they inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        for (String entry : layouts) {
            // An entry without '=' makes indexOf return -1, and substring then throws rather than
            // reading a bad name.
            String layout = entry.substring(0, entry.indexOf('='));
            String binding = entry.substring(entry.indexOf('=') + 1);
            // The name is resolved at runtime against the application's own package, so a misspelt
            // layout fails at this entry rather than at compile time.
            int id = app.getResources().getIdentifier(layout, "layout", app.getPackageName());
            // The FrameLayout only supplies layout parameters for the root. With attachToRoot
            // false, the root is never added to it.
            ViewDataBinding bound = DataBindingUtil.inflate(inflater, id, new FrameLayout(app), false);
            // The layout name is the assertion message, so a failure names the layout among the
            // hundred-odd entries.
            assertNotNull(layout, bound);
            assertEquals(layout, binding, bound.getClass().getSimpleName());
            // The walk covers the runtime class and every generated superclass up to, but not
            // including, ViewDataBinding. The view fields of an Impl class are declared in its
            // generated parent, and ViewDataBinding's own fields are not checked.
            for (Class<?> c = bound.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // A field counts if it holds a view or an included layout's binding. Included
                    // bindings are themselves ViewDataBinding subclasses.
                    boolean held = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // Only final instance fields are checked, because those are the ones the
                    // binding sets once at construction. Static fields and mutable ones such as
                    // variables or flags are skipped. The key is "layout.field", matching the
                    // absent lists.
                    if (held && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                            && !absent.contains(layout + "." + field.getName())) {
                        // Fields declared by Impl subclasses may not be public, so access is
                        // opened before reading.
                        field.setAccessible(true);
                        assertNotNull(layout + " " + field.getName(), field.get(bound));
                    }
                }
            }
        }
    }
}

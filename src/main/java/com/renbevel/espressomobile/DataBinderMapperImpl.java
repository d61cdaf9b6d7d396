/*
 * Maps this app's layout resources to data binding classes and back. A static table turns each
 * R.layout id into a local id from 1 to 206. getDataBinder splits that id into groups of fifty.
 * Within the group's switch it checks the root view's tag string, then constructs the matching
 * binding. getLayoutId turns a tag string into an R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup. A layout
 * outside the table yields null or 0, so a caller can fall back to the mappers that
 * collectDependencies returns. The three tables and the switch cases must stay in step with one
 * another.
 */
package com.renbevel.espressomobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.SwitchChartBinding;
import app.binding.LoginBinding;
import app.binding.SummaryBinding;
import app.binding.PositionsBinding;
import app.binding.QuoteItemBinding;
import app.binding.NetPositionBinding;
import app.binding.TenderOfferDetailsBinding;
import app.binding.ShareholderDetailsBinding;
import app.binding.MarginListBinding;
import app.binding.ProfitLossBinding;
import app.binding.ScripPriceBinding;
import app.binding.ColumnCheckboxBinding;
import app.binding.NetQtyBottomSheetBinding;
import app.binding.RowIpoDashboardBinding;
import app.binding.RowTradeListBinding;
import app.binding.DialogWatchlistSpinnerBinding;
import app.binding.FragmentCurrentIpoAndReportBinding;
import app.binding.FragmentEodDashboardBinding;
import app.binding.PositionListBinding;
import app.binding.TransferItemBinding;
import app.binding.HoldingItemBinding;
import app.binding.FolioItemBinding;
import app.binding.CloseDialogBinding;
import app.binding.DragPositionsBinding;
import app.binding.SegmentFilterBinding;
import app.binding.DerivativeAsOnBinding;
import app.binding.BasketMarginBinding;
import app.binding.BasketListBinding;
import app.binding.OptionChainItemBinding2;
import app.binding.IpoItemBinding3;
import app.binding.TradeDetailBinding;
import app.binding.FollowIconsBinding;
import app.binding.FilterDialogBinding;
import app.binding.ReportWebBinding;
import app.binding.AlertListBinding;
import app.binding.CreditRowBinding;
import app.binding.SummaryItemBinding;
import app.binding.ChargesBreakdownBinding;
import app.binding.DialogWithHeaderFooterBinding;
import app.binding.OrderConfirmationBinding;
import app.binding.PortfolioSummaryBinding;
import app.binding.PortfolioTabsBinding;
import app.binding.IndicesBinding;
import app.binding.AlertItemBinding;
import app.binding.IpoItemBinding4;
import app.binding.TradeSummaryBinding;
import app.binding.SecuritySettingsBinding;
import app.binding.MdContainerBinding;
import app.binding.EquityLedgerBinding;
import app.binding.EquityBinding;
import app.binding.AlertListBinding2;
import app.binding.NotificationBinding;
import app.binding.LedgerRowBinding;
import app.binding.TradeChargesBinding;
import app.binding.BrokerageChargesBinding;
import app.binding.OrderStatusBinding;
import app.binding.ArrowDialogBinding;
import app.binding.TransactionFilterBinding;
import app.binding.MarketDepthBinding;
import app.binding.CarouselBinding;
import app.binding.ToolbarFrameBinding;
import app.binding.OrderRowBinding;
import app.binding.WatchListBinding;
import app.binding.MainViewBinding;
import app.binding.NewsListBinding;
import app.binding.ColumnFilterBinding;
import app.binding.HoldingHeaderBinding;
import app.binding.StatusBinding;
import app.binding.OrderItemBinding;
import app.binding.TitleValueBinding;
import app.binding.ChartToolbarBinding;
import app.binding.DialogConvertBinding;
import app.binding.DialogOfferConfirmationBinding;
import app.binding.FragmentEodLedgerReports2Binding;
import app.binding.FragmentMarketStatsBinding;
import app.binding.LayoutOhlcMktDepthBinding;
import app.binding.StrikeSettingsBinding;
import app.binding.SingleImageBinding;
import app.binding.WatchListItemBinding;
import app.binding.BasketFooterBinding;
import app.binding.StockListBinding;
import app.binding.ColumnChooserBinding;
import app.binding.PortfolioChartBinding;
import app.binding.BasketSummaryBinding;
import app.binding.DateLabelBinding;
import app.binding.LedgerEntryBinding;
import app.binding.TitleValueBinding2;
import app.binding.WebViewBinding2;
import app.binding.WebViewBinding5;
import app.binding.HistoryTabBinding;
import app.binding.OrderConfirmationBinding2;
import app.binding.LedgerListBinding;
import app.binding.DrawerMenuBinding;
import app.binding.StockDetailsBinding;
import app.binding.BillSummaryFragment;
import app.binding.ProfitSummaryBinding;
import app.binding.PortfolioChartBinding3;
import app.binding.HoldingsReportBinding;
import app.binding.ColumnChooserBinding2;
import app.binding.PriceAlertBinding;
import app.binding.OrderDetailItemBinding;
import app.binding.SegmentItemBinding;
import app.binding.ScripQuoteBinding;
import app.binding.OrderListItemBinding;
import app.binding.WatchlistBinding;
import app.binding.ScripDetailBinding;
import app.binding.OrderBookDetailBinding;
import app.binding.ObligationBinding;
import app.binding.PasswordFormBinding;
import app.binding.InvestmentValueBinding;
import app.binding.AppBarBinding;
import app.binding.LoginBinding2;
import app.binding.OrderEntryBinding;
import app.binding.OrderFormBinding;
import app.binding.FundamentalsBinding;
import app.binding.ViewPagerBinding;
import app.binding.ScripOrderItemBinding;
import app.binding.BillItemBinding;
import app.binding.NotificationItemBinding;
import app.binding.PositionItemBinding;
import app.binding.NotificationsBinding;
import app.binding.QuoteDetailBinding;
import app.binding.DpHoldingReportBindingImpl;
import app.binding.NetPositionBindingImpl;
import app.binding.TradeSummaryBinding2;
import app.binding.OpenInterestBinding;
import app.binding.TenderOfferBinding;
import app.binding.CustomerDetailsBinding;
import app.binding.HoldingItemBinding2;
import app.binding.OrderEntryBinding2;
import app.binding.EmfCollectionBinding;
import app.binding.SettingsBinding;
import app.binding.OrderRowBinding2;
import app.binding.TextItemBinding;
import app.binding.IpoItemBinding5;
import app.binding.BasketClickListener;
import app.binding.EodParentFragment;
import app.binding.PositionSummaryBinding;
import app.binding.OrderEntryBinding3;
import app.binding.DateFilterBinding;
import app.binding.PortfolioTotalBinding;
import app.binding.OrdersBinding;
import app.binding.TradeListBinding;
import app.binding.NestedListBinding;
import app.binding.PlaceOrderBinding;
import app.binding.LegendBinding;
import app.binding.EmfHoldingBinding;
import app.binding.BondBinding;
import app.binding.ReportItemBinding;
import app.binding.IpoReportBinding;
import app.binding.DialogBinding;
import app.binding.MenuBinding;
import app.binding.SelectMessageBinding;
import app.binding.OrderDetailsBinding;
import app.binding.LedgerDownloadBinding;
import app.binding.PortfolioSearchBinding;
import app.binding.OtpVerificationBinding;
import app.binding.TradeListBinding2;
import app.binding.ViewPagerBinding3;
import app.binding.OptionChainHeaderBinding;
import app.binding.PositionItemBinding2;
import app.binding.SquareOffItemBinding;
import app.binding.PlaceOrderBinding2;
import app.binding.BillSummaryBinding;
import app.binding.OrderItemBinding2;
import app.binding.RowIndicesItemBinding;
import app.binding.RowPortfolioHoldingsPopupBinding;
import app.binding.DialogBasketOrderConfirmationBinding;
import app.binding.DialogFooterBinding3;
import app.binding.DialogSqOffAllPositionsReportBinding;
import app.binding.FragmentEodProfitLossBinding;
import app.binding.FragmentIpoMainBinding;
import app.binding.FragmentPortfolioBinding2;
import app.binding.QuoteDetailBinding2;
import app.binding.LedgerBinding2;
import app.binding.OptionChainBinding;
import app.binding.MarginBinding;
import app.binding.TenderOfferBinding2;
import app.binding.ColumnChooserBinding3;
import app.binding.DateFilterBinding2;
import app.binding.DateRadioBinding;
import app.binding.ProgressIndicatorBinding;
import app.binding.PositionItemBinding3;
import app.binding.OrderDialogBinding;
import app.binding.OrderConfirmBinding;
import app.binding.ChildOrdersBinding;
import app.binding.ProfitLossFilterBinding;
import app.binding.IpoLayoutBinding;
import app.binding.IpoToggleBinding;
import app.binding.QuoteDetailBinding3;
import app.binding.LoginBinding3;
import app.binding.MarginDetailsBinding;
import app.binding.TenderOfferBinding4;
import app.binding.ContractInfoBinding;
import app.binding.ViewPagerBinding6;
import app.binding.BrokerageFilterBinding;
import app.binding.DiviPerBinding;
import app.binding.PositionSummaryBinding2;
import app.binding.TooltipBinding;
import app.binding.QuoteHeaderBinding;
import app.binding.SwitchChartBinding2;
import app.binding.SearchFilterBinding;
import app.binding.FundLimitBinding;
import app.binding.BannerImageBinding;
import app.binding.IndicesWatchlistBinding;
import app.binding.ViewPagerTabBinding;
import app.binding.PositionItemBinding4;
import app.binding.TenderOfferItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and overrides five of its methods, each
 * marked final. It also declares the public static helpers getBindingGroup2 to getBindingGroup4.
 * All state is static: three lookup tables filled by static initializers when the class loads and
 * never written afterwards by the code shown here. Every binding constructor called below takes
 * the same two arguments, the DataBindingComponent passed in and the root View, so the class only
 * chooses which binding type to build, not how it is set up.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Key is an R.layout resource id and value is a dense local id from 1 to 206, which the switch
   * cases in getDataBinder and the group helpers test. The initial capacity of 206 equals the
   * number of put calls below. SparseIntArray.get answers 0 for a key it lacks, which is why local
   * ids start at 1: 0 means "not a layout handled here". The field is public, static and final,
   * but the array itself is mutable; this class only fills it in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(206);

  static {
    // Local ids follow the alphabetical order of the layout names, starting at 1 for
    // activity_banner_webview. A new layout needs three things: a unique id here, a case with that
    // number in the group that (id - 1) / 50 selects, and a tag entry in InnerLayoutIdLookup.
    // Without the id or the case, getDataBinder returns null for it. Without the tag entry,
    // getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_banner_webview, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basket_order_main, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bond_order_form, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_alert, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ezy_watchlist_setting, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen_banner, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_form, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ofs_form, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_option_chain, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_option_chain_chart, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prelogin, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_alert, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tender_form, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_edit_delete_dialog, 15);
    // bill_summary_bottom_sheet gets id 16 here. fragment_eod_bill_summary gets 76 and
    // row_eod_bill_summary gets 161, so three similarly named layouts fall into three different
    // groups: 0, 1 and 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_summary_bottom_sheet, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brokerage_bottom_sheet, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_toolbar, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_fragment_webview_fullscreen, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_quote_future, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detailquote_fragment, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_to_watch, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_amo_terms_and_conditions, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_order_confirmation, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_order_report, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_order_tooltip, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bond_confirmation, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_brokerage_note, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_to_action_report, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_order, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_convert, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_corporate_action_report, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_detail_quote, 33);
    // dialog_dp_holding_report is 34 and fragment_dp_holding_report further down is 71. The names
    // share a suffix, but each has its own id, its own case and its own exact tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dp_holding_report, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_emf_excess_shortfall_limit_report, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_footer, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_footer_basket, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_order_confirmation, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_header, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_intraday_utilized_or_released_de_cu_comm, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_intraday_utilized_or_released_equity, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ipo_confirmation, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_menu, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offer_confirmation, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ofs_confirmation, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_report, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_position_report, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prev_settlement_limit_report, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_price_alert_message, 49);
    // Id 50 is the last of group 0, since (50 - 1) / 50 = 0 in integer division; the next put
    // starts group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sq_off_all_positions_report, 50);
    // Id 51 opens group 1: (51 - 1) / 50 = 1, so getDataBinder resolves it in its second inline
    // switch rather than the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_squareoff, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_chart, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_chart_tview, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watchlist_spinner, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_us, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket_order, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket_order_main, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cap_wise, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_captcha, 60);
    // Ids 61 and 62 each stand for a layout that also has a landscape variant. Both variants share
    // this single R.layout id, so the choice between them is made on the view tag inside
    // getDataBinder, not in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart_order, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart_order_confirmation, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_column_chooser, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_info, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_courier, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_ipo_and_report, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_derivative_position_as_on_filter, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_quote_market_depth, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_quote_news, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_quote_stocks, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dp_holding_report, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_chart_order_dialog, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emf_collateral_report, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emf_holding_report, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_bill_summary, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_bill_summary_filter, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_common_download, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_dashboard, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_download, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_ledger_download, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_ledger_filter, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_ledger_reports, 83);
    // Plain string ordering puts fragment_eod_ledger_reports2 directly after
    // fragment_eod_ledger_reports, giving it 84 against 83. They are separate layouts with
    // separate cases and tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_ledger_reports2, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_obligation, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_pay_when_you_profit, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_pay_when_you_profit_filter, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_position_as_on_download, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_profit_loss, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_profit_loss_filter, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_reports, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_tax_pl_download, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_tax_pl_filter, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_tax_pl_reports, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_trade_list_download, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eod_trade_list_filter, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_position_report, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_report, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fundamentals, 99);
    // Id 100 closes group 1: (100 - 1) / 50 = 1 by truncation, whereas 101 gives 100 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_settings, 100);
    // Id 101 is the first id handed to getBindingGroup2, which covers 101 to 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_holding_as_on, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_holding_report, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ipo_main, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ipo_ofs, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limit_stmt_report, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ltp, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_derivative_position, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_portfolio, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_depth, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_stats, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_drawer, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_password, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_option_chain, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_report, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_receiver, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio_position_as_on_filter, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio_scrip_wise_filter, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_position_as_on, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_position_report, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_alert_history, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_alert_notification, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scrip_wise_portfolio, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sector_wise, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_alert, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tender_offer, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_list, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_report, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.indices_bottom_sheet, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ipo_options, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_column, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dp_to_margin_or_emf, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_indices, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_know_more, 136);
    // Worked example used again below: this layout gets local id 137, and (137 - 1) / 50 = 2, so
    // its binding is built in getBindingGroup2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ohlc_mkt_depth, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overview, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portfolio_summary, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_detail, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh_ipo, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_fragment, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stock_sq_off_report, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_depth_bottom_sheet, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_watch_fragment, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_qty_bottom_sheet, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.optionchain_list_row, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_alert_list, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_alert_notification, 149);
    // Id 150 is the last of getBindingGroup2's range, since 149 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_alert_status_filter, 150);
    // Id 151 begins getBindingGroup3's range of 151 to 200, since 150 / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_basket_order_cardview, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_basket_order_report, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_basket_order_report_new, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_basket_order_scrip_cardview_new, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bond_dashboard, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bond_report, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cap_wise_portfolio, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_corporate_action, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_quote_future, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dp_to_margin, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_eod_bill_summary, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_eod_cash_obligation, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_eod_pay_when_you_profit, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_eod_pay_when_you_profit_header, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_eod_report_tax_pl_child, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_eod_report_tax_pl_group, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_eod_stock_obligation, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_footer_item, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_indices_heat_map, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_indices_item, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_intraday_utilized_released_child, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_intraday_utilized_released_de_cu_co, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_intraday_utilized_released_parent, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ipo_dashboard, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ipo_new_listing, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ipo_report, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_squareoff_dialog, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_know_more, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ledger_list, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_market_watch_heat_map, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification_list, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ofs_dashboard, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ofs_report, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_portfolio_holdings, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_portfolio_holdings_popup, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_position_as_on, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_prev_settle_limit_child, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_prev_settle_limit_parent, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_report_dp_holding, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_report_emf_collateral, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_report_emf_holding, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_report_limit_child, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_report_limit_parent, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_report_order, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_report_position, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_scrip_wise_portfolio, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sector_wise_portfolio, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_stock_sq_off, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_tender_offer_dashboard, 199);
    // Id 200: (200 - 1) / 50 = 3, so it is still served by getBindingGroup3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_tender_offer_details, 200);
    // Id 201 begins group 4, the only partial group, which holds ids 201 to 206.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_tender_offer_report, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_trade_list, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_trade_report_child, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_trade_report_parent, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_add_new_watchlist, 205);
    // Highest id, 206, matching the table's stated capacity. Ids up to 250 would still map to
    // group 4. Id 251 would give group 5, for which getDataBinder has no branch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_watchlist, 206);
  }

  /**
   * Builds the binding for a single inflated root view. The R.layout id is first turned into a
   * local id, and an unknown layout returns null without reading the view. For a known layout the
   * root must carry a tag. The local id then picks one of five groups of at most fifty, and the
   * case for that id compares the tag with its expected string before constructing the binding.
   * Each call creates a new binding object; nothing is cached. A wrong tag throws, while a foreign
   * layout returns null, so the two outcomes differ.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any layoutId absent from the table, including 0 itself and the ids of layouts
    // that belong to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids are positive by construction, so this test alone separates layouts handled here
    // from everything else. Everything else falls through to the null at the end of the method.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed to the group helpers as a plain Object, so the
      // helpers never call getTag themselves.
      final Object tag = view.getTag();
      // An untagged root is reported with a plain RuntimeException. A tag that is present but
      // wrong for the layout raises an IllegalArgumentException in the case instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 local ids.
      int group = (localizedLayoutId - 1) / 50;
      // Integer division of the zero-based id: 1 to 50 give 0, 51 to 100 give 1, 101 to 150 give
      // 2, 151 to 200 give 3 and 201 to 206 give 4. For example, id 34 gives 33 / 50 = 0 and id
      // 174 gives 173 / 50 = 3. Groups 0 and 1 switch inline here, while groups 2 to 4 are
      // delegated to helpers.
      if(group == 0) {
      // Every case follows one pattern: compare the tag with the exact string expected for that
      // layout's root, return a new binding on a match, and otherwise throw an
      // IllegalArgumentException naming the layout and the tag received. No case falls through
      // into the next one.
      switch(localizedLayoutId) {
        // Local id 1 is activity_banner_webview, the first layout alphabetically.
        case 1: {
          // The literal sits on the left of equals, so a tag of another type, such as an Integer,
          // simply compares false. That leads to the exception below rather than to a cast error.
          if ("layout/activity_banner_webview_0".equals(tag)) {
            return new WebViewBinding2(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows what the wrongly
          // tagged view actually carried.
          throw new IllegalArgumentException("The tag for activity_banner_webview is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_basket_order_main_0".equals(tag)) {
            return new BasketListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basket_order_main is invalid. Received: " + tag);
        }
        // Id 3 in group 0: (3 - 1) / 50 = 0. Only the exact string
        // "layout/activity_bond_order_form_0" passes; a tag with a different folder prefix or
        // suffix number fails.
        case 3: {
          if ("layout/activity_bond_order_form_0".equals(tag)) {
            return new OrderEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bond_order_form is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_edit_alert_0".equals(tag)) {
            return new ToolbarFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_alert is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_ezy_watchlist_setting_0".equals(tag)) {
            return new StrikeSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ezy_watchlist_setting is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_fullscreen_banner_0".equals(tag)) {
            return new BillSummaryFragment(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_banner is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_lead_form_0".equals(tag)) {
            return new AppBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_form is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new NotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_ofs_form_0".equals(tag)) {
            return new PlaceOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ofs_form is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_option_chain_0".equals(tag)) {
            return new OptionChainHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_option_chain is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_option_chain_chart_0".equals(tag)) {
            return new OptionChainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_option_chain_chart is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_prelogin_0".equals(tag)) {
            return new LoginBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prelogin is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_price_alert_0".equals(tag)) {
            return new ViewPagerTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_price_alert is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_tender_form_0".equals(tag)) {
            return new TenderOfferDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tender_form is invalid. Received: " + tag);
        }
        // Id 15: the case name comes from the layout file alert_edit_delete_dialog. The binding
        // class built is whatever this case names, and nothing ties the two names together except
        // this mapping.
        case 15: {
          if ("layout/alert_edit_delete_dialog_0".equals(tag)) {
            return new FolioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_edit_delete_dialog is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/bill_summary_bottom_sheet_0".equals(tag)) {
            return new ChargesBreakdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bill_summary_bottom_sheet is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/brokerage_bottom_sheet_0".equals(tag)) {
            return new BrokerageChargesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for brokerage_bottom_sheet is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/chart_toolbar_0".equals(tag)) {
            return new ChartToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_toolbar is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/dailog_fragment_webview_fullscreen_0".equals(tag)) {
            return new WebViewBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_fragment_webview_fullscreen is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/detail_quote_future_0".equals(tag)) {
            return new WatchlistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_quote_future is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/detailquote_fragment_0".equals(tag)) {
            return new QuoteDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detailquote_fragment is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/dialog_add_to_watch_0".equals(tag)) {
            return new BasketClickListener(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_to_watch is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/dialog_amo_terms_and_conditions_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_amo_terms_and_conditions is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/dialog_basket_order_confirmation_0".equals(tag)) {
            return new DialogBasketOrderConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_basket_order_confirmation is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/dialog_basket_order_report_0".equals(tag)) {
            return new OrderDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_basket_order_report is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/dialog_basket_order_tooltip_0".equals(tag)) {
            return new TooltipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_basket_order_tooltip is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/dialog_bond_confirmation_0".equals(tag)) {
            return new ShareholderDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bond_confirmation is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/dialog_brokerage_note_0".equals(tag)) {
            return new CloseDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_brokerage_note is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/dialog_call_to_action_report_0".equals(tag)) {
            return new DialogWithHeaderFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_to_action_report is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/dialog_confirm_order_0".equals(tag)) {
            return new OrderStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_order is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/dialog_convert_0".equals(tag)) {
            return new DialogConvertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_convert is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/dialog_corporate_action_report_0".equals(tag)) {
            return new HistoryTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_corporate_action_report is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/dialog_detail_quote_0".equals(tag)) {
            return new ScripDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_detail_quote is invalid. Received: " + tag);
        }
        // Case 34 is in group 0 since (34 - 1) / 50 = 0. The tag must be exactly
        // "layout/dialog_dp_holding_report_0". A view tagged for fragment_dp_holding_report, local
        // id 71, throws here because the id chooses the case and the tag only confirms it.
        case 34: {
          if ("layout/dialog_dp_holding_report_0".equals(tag)) {
            return new DpHoldingReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dp_holding_report is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/dialog_emf_excess_shortfall_limit_report_0".equals(tag)) {
            return new EodParentFragment(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emf_excess_shortfall_limit_report is invalid. Received: " + tag);
        }
        // dialog_footer (36) and dialog_footer_basket (37) share a prefix. equals requires the
        // whole string, so "layout/dialog_footer_0" is accepted only by this case and never by
        // case 37.
        case 36: {
          if ("layout/dialog_footer_0".equals(tag)) {
            return new DialogFooterBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_footer is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/dialog_footer_basket_0".equals(tag)) {
            return new MenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_footer_basket is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/dialog_fragment_order_confirmation_0".equals(tag)) {
            return new OrderConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_order_confirmation is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/dialog_header_0".equals(tag)) {
            return new QuoteHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_header is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/dialog_intraday_utilized_or_released_de_cu_comm_0".equals(tag)) {
            return new MarginListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_intraday_utilized_or_released_de_cu_comm is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/dialog_intraday_utilized_or_released_equity_0".equals(tag)) {
            return new DragPositionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_intraday_utilized_or_released_equity is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/dialog_ipo_confirmation_0".equals(tag)) {
            return new OrderConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ipo_confirmation is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/dialog_more_menu_0".equals(tag)) {
            return new ArrowDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more_menu is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/dialog_offer_confirmation_0".equals(tag)) {
            return new DialogOfferConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offer_confirmation is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/dialog_ofs_confirmation_0".equals(tag)) {
            return new OrderConfirmationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ofs_confirmation is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/dialog_order_report_0".equals(tag)) {
            return new OrderBookDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_report is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/dialog_position_report_0".equals(tag)) {
            return new NetPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_position_report is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/dialog_prev_settlement_limit_report_0".equals(tag)) {
            return new PositionSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prev_settlement_limit_report is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/dialog_price_alert_message_0".equals(tag)) {
            return new SelectMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_price_alert_message is invalid. Received: " + tag);
        }
        // Case 50 is the last one the first switch handles; id 51 never reaches this switch
        // because its group is 1.
        case 50: {
          if ("layout/dialog_sq_off_all_positions_report_0".equals(tag)) {
            return new DialogSqOffAllPositionsReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sq_off_all_positions_report is invalid. Received: " + tag);
        }
      }
      // Returns null when this switch has no case for the id, so control does not continue to the
      // group 1 test.
      return null;
      }
      // Ids 51 to 100. Like group 0, this block returns from inside itself, so at most one group's
      // switch runs per call.
      if(group == 1) {
      switch(localizedLayoutId) {
        // Id 51 is the first case of group 1: (51 - 1) / 50 = 1.
        case 51: {
          if ("layout/dialog_squareoff_0".equals(tag)) {
            return new ChildOrdersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_squareoff is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/dialog_switch_chart_0".equals(tag)) {
            return new SwitchChartBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switch_chart is invalid. Received: " + tag);
        }
        // dialog_switch_chart_tview (53) sits next to dialog_switch_chart (52). A view tagged
        // "layout/dialog_switch_chart_0" but passed with this layout's id fails the exact
        // comparison here and throws.
        case 53: {
          if ("layout/dialog_switch_chart_tview_0".equals(tag)) {
            return new SwitchChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switch_chart_tview is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/dialog_watchlist_spinner_0".equals(tag)) {
            return new DialogWatchlistSpinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_watchlist_spinner is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/follow_us_0".equals(tag)) {
            return new FollowIconsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_us is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new SecuritySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/fragment_basket_order_0".equals(tag)) {
            return new MainViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basket_order is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/fragment_basket_order_main_0".equals(tag)) {
            return new BasketFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basket_order_main is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/fragment_cap_wise_0".equals(tag)) {
            return new PortfolioChartBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cap_wise is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/fragment_captcha_0".equals(tag)) {
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_captcha is invalid. Received: " + tag);
        }
        // Case 61 accepts two tags for one R.layout id: the landscape folder's variant and the
        // default folder's, each bound by a different class. A match on either returns at once, so
        // the order of the checks does not change the result; only a tag matching neither throws.
        case 61: {
          // Tag carried by the root when inflated from the layout-land folder.
          if ("layout-land/fragment_chart_order_0".equals(tag)) {
            return new OrderEntryBinding3(component, view);
          }
          // Tag carried by the root when inflated from the default layout folder.
          if ("layout/fragment_chart_order_0".equals(tag)) {
            return new OrderEntryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart_order is invalid. Received: " + tag);
        }
        // Case 62 has the same two-variant shape as case 61, with the default folder's tag checked
        // first. Since the two strings differ, either order gives the same binding for a given
        // tag.
        case 62: {
          if ("layout/fragment_chart_order_confirmation_0".equals(tag)) {
            return new OrderDetailsBinding(component, view);
          }
          if ("layout-land/fragment_chart_order_confirmation_0".equals(tag)) {
            return new PlaceOrderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart_order_confirmation is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/fragment_column_chooser_0".equals(tag)) {
            return new ColumnChooserBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_column_chooser is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/fragment_contract_info_0".equals(tag)) {
            return new ContractInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract_info is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/fragment_courier_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courier is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/fragment_current_ipo_and_report_0".equals(tag)) {
            return new FragmentCurrentIpoAndReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_ipo_and_report is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/fragment_derivative_position_as_on_filter_0".equals(tag)) {
            return new FilterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_derivative_position_as_on_filter is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/fragment_detail_quote_market_depth_0".equals(tag)) {
            return new MdContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_quote_market_depth is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/fragment_detail_quote_news_0".equals(tag)) {
            return new NewsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_quote_news is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/fragment_detail_quote_stocks_0".equals(tag)) {
            return new StockListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_quote_stocks is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/fragment_dp_holding_report_0".equals(tag)) {
            return new HoldingsReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dp_holding_report is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/fragment_edit_chart_order_dialog_0".equals(tag)) {
            return new OrderFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_chart_order_dialog is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/fragment_emf_collateral_report_0".equals(tag)) {
            return new EmfCollectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emf_collateral_report is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/fragment_emf_holding_report_0".equals(tag)) {
            return new EmfHoldingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emf_holding_report is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/fragment_eod_0".equals(tag)) {
            return new ViewPagerBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_eod_bill_summary maps to 76 and (76 - 1) / 50 = 1, so this case
        // runs. If the view instead carries "layout/row_eod_bill_summary_0", which is valid for id
        // 161, this case still throws, because only the id picks the case.
        case 76: {
          if ("layout/fragment_eod_bill_summary_0".equals(tag)) {
            return new BillSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_bill_summary is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/fragment_eod_bill_summary_filter_0".equals(tag)) {
            return new DateFilterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_bill_summary_filter is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/fragment_eod_common_download_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_common_download is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/fragment_eod_dashboard_0".equals(tag)) {
            return new FragmentEodDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_dashboard is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/fragment_eod_download_0".equals(tag)) {
            return new ReportWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_download is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/fragment_eod_ledger_download_0".equals(tag)) {
            return new EquityLedgerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_ledger_download is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/fragment_eod_ledger_filter_0".equals(tag)) {
            return new TransactionFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_ledger_filter is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/fragment_eod_ledger_reports_0".equals(tag)) {
            return new LedgerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_ledger_reports is invalid. Received: " + tag);
        }
        // Id 84, fragment_eod_ledger_reports2. Its tag ends in "reports2_0", so a view from
        // fragment_eod_ledger_reports, whose tag ends in "reports_0", does not match here.
        case 84: {
          if ("layout/fragment_eod_ledger_reports2_0".equals(tag)) {
            return new FragmentEodLedgerReports2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_ledger_reports2 is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/fragment_eod_obligation_0".equals(tag)) {
            return new ObligationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_obligation is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/fragment_eod_pay_when_you_profit_0".equals(tag)) {
            return new TradeSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_pay_when_you_profit is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/fragment_eod_pay_when_you_profit_filter_0".equals(tag)) {
            return new DateFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_pay_when_you_profit_filter is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/fragment_eod_position_as_on_download_0".equals(tag)) {
            return new LedgerDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_position_as_on_download is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/fragment_eod_profit_loss_0".equals(tag)) {
            return new FragmentEodProfitLossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_profit_loss is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/fragment_eod_profit_loss_filter_0".equals(tag)) {
            return new ProfitLossFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_profit_loss_filter is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/fragment_eod_reports_0".equals(tag)) {
            return new SearchFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_reports is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/fragment_eod_tax_pl_download_0".equals(tag)) {
            return new ProfitLossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_tax_pl_download is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/fragment_eod_tax_pl_filter_0".equals(tag)) {
            return new SegmentFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_tax_pl_filter is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/fragment_eod_tax_pl_reports_0".equals(tag)) {
            return new PortfolioSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_tax_pl_reports is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/fragment_eod_trade_list_download_0".equals(tag)) {
            return new EquityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_trade_list_download is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/fragment_eod_trade_list_filter_0".equals(tag)) {
            return new ColumnFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eod_trade_list_filter is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/fragment_filter_position_report_0".equals(tag)) {
            return new ColumnChooserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_position_report is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/fragment_filter_report_0".equals(tag)) {
            return new ColumnChooserBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_report is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/fragment_fundamentals_0".equals(tag)) {
            return new FundamentalsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fundamentals is invalid. Received: " + tag);
        }
        // Id 100 is the last case of group 1, since 99 / 50 = 1.
        case 100: {
          if ("layout/fragment_general_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_settings is invalid. Received: " + tag);
        }
      }
      // Returns null for a group 1 id without a case, so control does not continue to the group 2
      // test.
      return null;
      }
      // Groups 2 to 4 live in separate static helpers that receive the tag already read and
      // checked for null. Each helper returns a binding or null, or throws, and that outcome
      // passes back to the caller unchanged.
      if(group == 2) {
        return getBindingGroup2(component, view, localizedLayoutId, tag);
      }
      // Group 3 covers ids 151 to 200; for example, 174 gives 173 / 50 = 3 and is sent here.
      if(group == 3) {
        return getBindingGroup3(component, view, localizedLayoutId, tag);
      }
      // Group 4 is the last branch. A group of 5 or more would need a local id above 250, matches
      // no test, and ends at the final return null.
      if(group == 4) {
        return getBindingGroup4(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts outside the table (local id 0), in which case the view's tag is never
    // read, and for any group number without a branch.
    return null;
  }

  /**
   * Handles local ids 101 to 150 for getDataBinder. It assumes the caller has already rejected a
   * null tag; given null, every equals below compares false, and the matching case throws with
   * "Received: null". Being public and static, it can be called directly, but an id outside 101 to
   * 150 just returns null.
   */
  public static ViewDataBinding getBindingGroup2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
      // Id 101 opens this group: (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/fragment_holding_as_on_0".equals(tag)) {
          return new PortfolioTotalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_holding_as_on is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_holding_report_0".equals(tag)) {
          return new PortfolioSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_holding_report is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_ipo_main_0".equals(tag)) {
          return new FragmentIpoMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ipo_main is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_ipo_ofs_0".equals(tag)) {
          return new IpoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ipo_ofs is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_limit_stmt_report_0".equals(tag)) {
          return new FundLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_stmt_report is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_ltp_0".equals(tag)) {
          return new ScripPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ltp is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_main_derivative_position_0".equals(tag)) {
          return new DerivativeAsOnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_derivative_position is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_main_portfolio_0".equals(tag)) {
          return new PortfolioTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_portfolio is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_market_depth_0".equals(tag)) {
          return new MarketDepthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_depth is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_market_stats_0".equals(tag)) {
          return new FragmentMarketStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_stats is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_navigation_drawer_0".equals(tag)) {
          return new DrawerMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_new_password_0".equals(tag)) {
          return new PasswordFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_option_chain_0".equals(tag)) {
          return new OpenInterestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_option_chain is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_order_report_0".equals(tag)) {
          return new OrdersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_report is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_otp_receiver_0".equals(tag)) {
          return new OtpVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_receiver is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_portfolio_0".equals(tag)) {
          return new FragmentPortfolioBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_portfolio_position_as_on_filter_0".equals(tag)) {
          return new DateRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio_position_as_on_filter is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_portfolio_scrip_wise_filter_0".equals(tag)) {
          return new BrokerageFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio_scrip_wise_filter is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_position_as_on_0".equals(tag)) {
          return new PositionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_position_as_on is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_position_report_0".equals(tag)) {
          return new PositionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_position_report is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_price_alert_history_0".equals(tag)) {
          return new AlertListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price_alert_history is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_price_alert_notification_0".equals(tag)) {
          return new AlertListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price_alert_notification is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_scrip_wise_portfolio_0".equals(tag)) {
          return new HoldingHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scrip_wise_portfolio is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_sector_wise_0".equals(tag)) {
          return new PortfolioChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sector_wise is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_set_alert_0".equals(tag)) {
          return new PriceAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_alert is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_tender_offer_0".equals(tag)) {
          return new TenderOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tender_offer is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_trade_list_0".equals(tag)) {
          return new TradeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_list is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_trade_report_0".equals(tag)) {
          return new TradeListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_report is invalid. Received: " + tag);
      }
      // Id 130 in group 2: 129 / 50 = 2. As elsewhere, the id alone picks this case and the tag
      // only confirms it.
      case 130: {
        if ("layout/indices_bottom_sheet_0".equals(tag)) {
          return new QuoteDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for indices_bottom_sheet is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/ipo_options_0".equals(tag)) {
          return new IpoToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ipo_options is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_banner_0".equals(tag)) {
          return new BannerImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_column_0".equals(tag)) {
          return new ColumnCheckboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_column is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/layout_dp_to_margin_or_emf_0".equals(tag)) {
          return new BasketMarginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dp_to_margin_or_emf is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/layout_fragment_indices_0".equals(tag)) {
          return new IndicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_indices is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/layout_know_more_0".equals(tag)) {
          return new CarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_know_more is invalid. Received: " + tag);
      }
      // Trace for id 137: R.layout.layout_ohlc_mkt_depth looks up to 137, and (137 - 1) / 50 = 2
      // sends it here. With the tag "layout/layout_ohlc_mkt_depth_0" the binding is built; any
      // other tag throws.
      case 137: {
        if ("layout/layout_ohlc_mkt_depth_0".equals(tag)) {
          return new LayoutOhlcMktDepthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ohlc_mkt_depth is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/layout_overview_0".equals(tag)) {
          return new StockDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_overview is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/layout_portfolio_summary_0".equals(tag)) {
          return new InvestmentValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portfolio_summary is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/layout_profile_detail_0".equals(tag)) {
          return new CustomerDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_detail is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/layout_refresh_ipo_0".equals(tag)) {
          return new NestedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refresh_ipo is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/layout_report_fragment_0".equals(tag)) {
          return new ViewPagerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_fragment is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/layout_stock_sq_off_report_0".equals(tag)) {
          return new LedgerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stock_sq_off_report is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/market_depth_bottom_sheet_0".equals(tag)) {
          return new QuoteDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for market_depth_bottom_sheet is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/market_watch_fragment_0".equals(tag)) {
          return new IndicesWatchlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_watch_fragment is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/net_qty_bottom_sheet_0".equals(tag)) {
          return new NetQtyBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for net_qty_bottom_sheet is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/optionchain_list_row_0".equals(tag)) {
          return new OptionChainItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for optionchain_list_row is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/row_alert_list_0".equals(tag)) {
          return new AlertItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_list is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/row_alert_notification_0".equals(tag)) {
          return new NotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_notification is invalid. Received: " + tag);
      }
      // Id 150 is this group's last case.
      case 150: {
        if ("layout/row_alert_status_filter_0".equals(tag)) {
          return new StatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_status_filter is invalid. Received: " + tag);
      }
    }
    // Returns null for an id with no case here, which includes every id outside 101 to 150.
    return null;
  }

  /**
   * Handles local ids 151 to 200 with the same single-tag pattern; none of these cases checks a
   * landscape tag, so each compares exactly one string. A null tag throws from the matching case,
   * and an id outside the range returns null, just as in getBindingGroup2.
   */
  public static ViewDataBinding getBindingGroup3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
      // Id 151: (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/row_basket_order_cardview_0".equals(tag)) {
          return new BasketSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_basket_order_cardview is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/row_basket_order_report_0".equals(tag)) {
          return new OrderDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_basket_order_report is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/row_basket_order_report_new_0".equals(tag)) {
          return new ScripOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_basket_order_report_new is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/row_basket_order_scrip_cardview_new_0".equals(tag)) {
          return new OrderRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_basket_order_scrip_cardview_new is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/row_bond_dashboard_0".equals(tag)) {
          return new BondBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_bond_dashboard is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/row_bond_report_0".equals(tag)) {
          return new OrderItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_bond_report is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/row_cap_wise_portfolio_0".equals(tag)) {
          return new ProgressIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cap_wise_portfolio is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/row_corporate_action_0".equals(tag)) {
          return new DiviPerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_corporate_action is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/row_detail_quote_future_0".equals(tag)) {
          return new QuoteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_quote_future is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/row_dp_to_margin_0".equals(tag)) {
          return new TransferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_dp_to_margin is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/row_eod_bill_summary_0".equals(tag)) {
          return new CreditRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_eod_bill_summary is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/row_eod_cash_obligation_0".equals(tag)) {
          return new LedgerRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_eod_cash_obligation is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/row_eod_pay_when_you_profit_0".equals(tag)) {
          return new OrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_eod_pay_when_you_profit is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/row_eod_pay_when_you_profit_header_0".equals(tag)) {
          return new DateLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_eod_pay_when_you_profit_header is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/row_eod_report_tax_pl_child_0".equals(tag)) {
          return new ProfitSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_eod_report_tax_pl_child is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/row_eod_report_tax_pl_group_0".equals(tag)) {
          return new SegmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_eod_report_tax_pl_group is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/row_eod_stock_obligation_0".equals(tag)) {
          return new BillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_eod_stock_obligation is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/row_footer_item_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_footer_item is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/row_indices_heat_map_0".equals(tag)) {
          return new ReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_indices_heat_map is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/row_indices_item_0".equals(tag)) {
          return new RowIndicesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_indices_item is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/row_intraday_utilized_released_child_0".equals(tag)) {
          return new MarginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_intraday_utilized_released_child is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/row_intraday_utilized_released_de_cu_co_0".equals(tag)) {
          return new MarginDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_intraday_utilized_released_de_cu_co is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/row_intraday_utilized_released_parent_0".equals(tag)) {
          return new PositionItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for row_intraday_utilized_released_parent is invalid. Received: " + tag);
      }
      // Worked case: row_ipo_dashboard maps to 174, and (174 - 1) / 50 = 3, so it lands in this
      // method at this case.
      case 174: {
        if ("layout/row_ipo_dashboard_0".equals(tag)) {
          return new RowIpoDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ipo_dashboard is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/row_ipo_new_listing_0".equals(tag)) {
          return new IpoItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ipo_new_listing is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/row_ipo_report_0".equals(tag)) {
          return new IpoItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ipo_report is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/row_item_squareoff_dialog_0".equals(tag)) {
          return new OrderRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_squareoff_dialog is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/row_know_more_0".equals(tag)) {
          return new SingleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_know_more is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/row_ledger_list_0".equals(tag)) {
          return new LedgerEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ledger_list is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/row_market_watch_heat_map_0".equals(tag)) {
          return new ScripQuoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_market_watch_heat_map is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/row_notification_list_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification_list is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/row_ofs_dashboard_0".equals(tag)) {
          return new IpoItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ofs_dashboard is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/row_ofs_report_0".equals(tag)) {
          return new IpoReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ofs_report is invalid. Received: " + tag);
      }
      // row_portfolio_holdings (184) and row_portfolio_holdings_popup (185) differ only by a
      // suffix. Exact matching keeps the tag of one from being accepted by the other's case.
      case 184: {
        if ("layout/row_portfolio_holdings_0".equals(tag)) {
          return new PositionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_portfolio_holdings is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/row_portfolio_holdings_popup_0".equals(tag)) {
          return new RowPortfolioHoldingsPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_portfolio_holdings_popup is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/row_position_as_on_0".equals(tag)) {
          return new PositionItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for row_position_as_on is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/row_prev_settle_limit_child_0".equals(tag)) {
          return new PositionSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_prev_settle_limit_child is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/row_prev_settle_limit_parent_0".equals(tag)) {
          return new NetPositionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_prev_settle_limit_parent is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/row_report_dp_holding_0".equals(tag)) {
          return new HoldingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_report_dp_holding is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/row_report_emf_collateral_0".equals(tag)) {
          return new SummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_report_emf_collateral is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/row_report_emf_holding_0".equals(tag)) {
          return new TradeChargesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_report_emf_holding is invalid. Received: " + tag);
      }
      // row_report_limit_child (192) and row_report_limit_parent (193) are adjacent ids with
      // distinct tags. Swapping the layout ids passed in makes both cases throw rather than bind
      // the wrong class.
      case 192: {
        if ("layout/row_report_limit_child_0".equals(tag)) {
          return new TitleValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_report_limit_child is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/row_report_limit_parent_0".equals(tag)) {
          return new TitleValueBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_report_limit_parent is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/row_report_order_0".equals(tag)) {
          return new OrderListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_report_order is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/row_report_position_0".equals(tag)) {
          return new PositionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_report_position is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/row_scrip_wise_portfolio_0".equals(tag)) {
          return new HoldingItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_scrip_wise_portfolio is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/row_sector_wise_portfolio_0".equals(tag)) {
          return new LegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sector_wise_portfolio is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/row_stock_sq_off_0".equals(tag)) {
          return new SquareOffItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_stock_sq_off is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/row_tender_offer_dashboard_0".equals(tag)) {
          return new TenderOfferBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_tender_offer_dashboard is invalid. Received: " + tag);
      }
      // Id 200 is the top of this group, since (200 - 1) / 50 = 3.
      case 200: {
        if ("layout/row_tender_offer_details_0".equals(tag)) {
          return new TenderOfferBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for row_tender_offer_details is invalid. Received: " + tag);
      }
    }
    // Null for an id without a case here, such as one belonging to another group.
    return null;
  }

  /**
   * Handles local ids 201 to 206, the six remaining layouts. The group is partial, so ids 207 to
   * 250, if added to the table, would also be routed here and would return null until matching
   * cases exist.
   */
  public static ViewDataBinding getBindingGroup4(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
      // Id 201: (201 - 1) / 50 = 4.
      case 201: {
        if ("layout/row_tender_offer_report_0".equals(tag)) {
          return new TenderOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_tender_offer_report is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/row_trade_list_0".equals(tag)) {
          return new RowTradeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_trade_list is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/row_trade_report_child_0".equals(tag)) {
          return new TradeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_trade_report_child is invalid. Received: " + tag);
      }
      // Id 204: 203 / 50 = 4. Its neighbour row_trade_report_child (203) has a different tag, so
      // each view must arrive with its own layout id.
      case 204: {
        if ("layout/row_trade_report_parent_0".equals(tag)) {
          return new TradeSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_trade_report_parent is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/spinner_add_new_watchlist_0".equals(tag)) {
          return new WatchListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_add_new_watchlist is invalid. Received: " + tag);
      }
      // Id 206, the highest local id in the table.
      case 206: {
        if ("layout/spinner_watchlist_0".equals(tag)) {
          return new WatchListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_watchlist is invalid. Received: " + tag);
      }
    }
    // Null for ids without a case, which includes 207 to 250 and anything outside this group.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. After the null and empty checks it looks
   * the layout up and, for a layout known here, requires a tag on the first view, throwing if
   * there is none. It never constructs a binding, so every call that does not throw returns null.
   * Only views[0] is inspected; the other elements are not read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null before the lookup, so views[0] below cannot be out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload; 0 means the layout is not handled here, and the
    // array is then not read at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null first element raises a NullPointerException here, since getTag is called on it
      // directly.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown layout and a known layout with a tagged first view end here with null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, using InnerLayoutIdLookup.
   * For a layout with a landscape variant, both the landscape and the default tag return the same
   * id, and getDataBinder's case then separates the variants by the tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact, case-sensitive string match, so the tag must include the folder
    // prefix and the "_0" suffix. For example, "layout/fragment_ltp_0" finds an id, while
    // "fragment_ltp" alone gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only when it is non-null, so an absent key yields 0 instead
    // of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. SparseArray.get returns null for
   * an id it lacks, so any id outside 0 to 34 yields null, which is returned unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: the library's base adapters mapper first, then the
   * mappers of two other modules, each a DataBinderMapperImpl in its own package. A fresh list
   * holding new mapper instances is built on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 equals the number of adds below, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Fully qualified names are required because each of these classes shares the simple name
    // DataBinderMapperImpl with the class being declared.
    result.add(new com.cynolin.uao.DataBinderMapperImpl());
    result.add(new com.renbevel.genericmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable names indexed by id, read by convertBrIdToString. Ids 0 to 34 are
   * dense and follow ascending character order of the names. That is why "iScrip" (8) precedes
   * "icons" (9): uppercase S sorts before lowercase c.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 35 equals the number of puts below, ids 0 through 34.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Id 0 holds "_all". The underscore sorts before every lowercase letter, so it takes the
      // first slot.
      sKeys.put(0, "_all");
      sKeys.put(1, "atype");
      sKeys.put(2, "bondModel");
      sKeys.put(3, "emfFlag");
      sKeys.put(4, "errordata");
      sKeys.put(5, "event");
      sKeys.put(6, "feed");
      sKeys.put(7, "handlers");
      sKeys.put(8, "iScrip");
      sKeys.put(9, "icons");
      sKeys.put(10, "ipoModel");
      sKeys.put(11, "ipoReport");
      sKeys.put(12, "item");
      sKeys.put(13, "mobile");
      sKeys.put(14, "model");
      sKeys.put(15, "nomineeitem");
      sKeys.put(16, "offerReport");
      sKeys.put(17, "optionModel");
      // Character ordering, not numeric meaning, assigns these ids: otpFive is 18, otpFour 19,
      // otpOne 20, otpSix 21, otpThree 22 and otpTwo 23. The ids therefore say nothing about digit
      // position.
      sKeys.put(18, "otpFive");
      sKeys.put(19, "otpFour");
      sKeys.put(20, "otpOne");
      sKeys.put(21, "otpSix");
      sKeys.put(22, "otpThree");
      sKeys.put(23, "otpTwo");
      sKeys.put(24, "parentOrderBook");
      sKeys.put(25, "scripData");
      sKeys.put(26, "scripdetails");
      sKeys.put(27, "tenderOfferModel");
      sKeys.put(28, "title");
      sKeys.put(29, "toolTip");
      sKeys.put(30, "uploadDocModel");
      sKeys.put(31, "userProfile");
      // viewModel (32) and viewmodel (33) are separate entries because names are case-sensitive.
      // "M" sorts before "m", so the capitalised one comes first, and "vm" (34) follows both.
      sKeys.put(32, "viewModel");
      sKeys.put(33, "viewmodel");
      sKeys.put(34, "vm");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. It holds 208 keys: one per layout in
   * INTERNAL_LAYOUT_ID_LOOKUP, plus an extra landscape tag for each of fragment_chart_order and
   * fragment_chart_order_confirmation. So 206 + 2 = 208, the initial capacity given below.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout ids; several keys may share a value, but
     * each key appears once.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(208);

    static {
      // Keys use the same "layout/<name>_0" form that the switch cases compare, so each key equals
      // the string its case tests for.
      sKeys.put("layout/activity_banner_webview_0", R.layout.activity_banner_webview);
      sKeys.put("layout/activity_basket_order_main_0", R.layout.activity_basket_order_main);
      sKeys.put("layout/activity_bond_order_form_0", R.layout.activity_bond_order_form);
      sKeys.put("layout/activity_edit_alert_0", R.layout.activity_edit_alert);
      sKeys.put("layout/activity_ezy_watchlist_setting_0", R.layout.activity_ezy_watchlist_setting);
      sKeys.put("layout/activity_fullscreen_banner_0", R.layout.activity_fullscreen_banner);
      sKeys.put("layout/activity_lead_form_0", R.layout.activity_lead_form);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_ofs_form_0", R.layout.activity_ofs_form);
      sKeys.put("layout/activity_option_chain_0", R.layout.activity_option_chain);
      sKeys.put("layout/activity_option_chain_chart_0", R.layout.activity_option_chain_chart);
      sKeys.put("layout/activity_prelogin_0", R.layout.activity_prelogin);
      sKeys.put("layout/activity_price_alert_0", R.layout.activity_price_alert);
      sKeys.put("layout/activity_tender_form_0", R.layout.activity_tender_form);
      sKeys.put("layout/alert_edit_delete_dialog_0", R.layout.alert_edit_delete_dialog);
      sKeys.put("layout/bill_summary_bottom_sheet_0", R.layout.bill_summary_bottom_sheet);
      sKeys.put("layout/brokerage_bottom_sheet_0", R.layout.brokerage_bottom_sheet);
      sKeys.put("layout/chart_toolbar_0", R.layout.chart_toolbar);
      sKeys.put("layout/dailog_fragment_webview_fullscreen_0", R.layout.dailog_fragment_webview_fullscreen);
      sKeys.put("layout/detail_quote_future_0", R.layout.detail_quote_future);
      sKeys.put("layout/detailquote_fragment_0", R.layout.detailquote_fragment);
      sKeys.put("layout/dialog_add_to_watch_0", R.layout.dialog_add_to_watch);
      sKeys.put("layout/dialog_amo_terms_and_conditions_0", R.layout.dialog_amo_terms_and_conditions);
      sKeys.put("layout/dialog_basket_order_confirmation_0", R.layout.dialog_basket_order_confirmation);
      sKeys.put("layout/dialog_basket_order_report_0", R.layout.dialog_basket_order_report);
      sKeys.put("layout/dialog_basket_order_tooltip_0", R.layout.dialog_basket_order_tooltip);
      sKeys.put("layout/dialog_bond_confirmation_0", R.layout.dialog_bond_confirmation);
      sKeys.put("layout/dialog_brokerage_note_0", R.layout.dialog_brokerage_note);
      sKeys.put("layout/dialog_call_to_action_report_0", R.layout.dialog_call_to_action_report);
      sKeys.put("layout/dialog_confirm_order_0", R.layout.dialog_confirm_order);
      sKeys.put("layout/dialog_convert_0", R.layout.dialog_convert);
      sKeys.put("layout/dialog_corporate_action_report_0", R.layout.dialog_corporate_action_report);
      sKeys.put("layout/dialog_detail_quote_0", R.layout.dialog_detail_quote);
      sKeys.put("layout/dialog_dp_holding_report_0", R.layout.dialog_dp_holding_report);
      sKeys.put("layout/dialog_emf_excess_shortfall_limit_report_0", R.layout.dialog_emf_excess_shortfall_limit_report);
      sKeys.put("layout/dialog_footer_0", R.layout.dialog_footer);
      sKeys.put("layout/dialog_footer_basket_0", R.layout.dialog_footer_basket);
      sKeys.put("layout/dialog_fragment_order_confirmation_0", R.layout.dialog_fragment_order_confirmation);
      sKeys.put("layout/dialog_header_0", R.layout.dialog_header);
      sKeys.put("layout/dialog_intraday_utilized_or_released_de_cu_comm_0", R.layout.dialog_intraday_utilized_or_released_de_cu_comm);
      sKeys.put("layout/dialog_intraday_utilized_or_released_equity_0", R.layout.dialog_intraday_utilized_or_released_equity);
      sKeys.put("layout/dialog_ipo_confirmation_0", R.layout.dialog_ipo_confirmation);
      sKeys.put("layout/dialog_more_menu_0", R.layout.dialog_more_menu);
      sKeys.put("layout/dialog_offer_confirmation_0", R.layout.dialog_offer_confirmation);
      sKeys.put("layout/dialog_ofs_confirmation_0", R.layout.dialog_ofs_confirmation);
      sKeys.put("layout/dialog_order_report_0", R.layout.dialog_order_report);
      sKeys.put("layout/dialog_position_report_0", R.layout.dialog_position_report);
      sKeys.put("layout/dialog_prev_settlement_limit_report_0", R.layout.dialog_prev_settlement_limit_report);
      sKeys.put("layout/dialog_price_alert_message_0", R.layout.dialog_price_alert_message);
      sKeys.put("layout/dialog_sq_off_all_positions_report_0", R.layout.dialog_sq_off_all_positions_report);
      sKeys.put("layout/dialog_squareoff_0", R.layout.dialog_squareoff);
      sKeys.put("layout/dialog_switch_chart_0", R.layout.dialog_switch_chart);
      sKeys.put("layout/dialog_switch_chart_tview_0", R.layout.dialog_switch_chart_tview);
      sKeys.put("layout/dialog_watchlist_spinner_0", R.layout.dialog_watchlist_spinner);
      sKeys.put("layout/follow_us_0", R.layout.follow_us);
      sKeys.put("layout/fragment_auth_0", R.layout.fragment_auth);
      sKeys.put("layout/fragment_basket_order_0", R.layout.fragment_basket_order);
      sKeys.put("layout/fragment_basket_order_main_0", R.layout.fragment_basket_order_main);
      sKeys.put("layout/fragment_cap_wise_0", R.layout.fragment_cap_wise);
      sKeys.put("layout/fragment_captcha_0", R.layout.fragment_captcha);
      // The two fragment_chart_order entries share one value, so getLayoutId answers the same
      // R.layout id for the landscape tag and the default tag.
      sKeys.put("layout-land/fragment_chart_order_0", R.layout.fragment_chart_order);
      sKeys.put("layout/fragment_chart_order_0", R.layout.fragment_chart_order);
      // Same pairing for fragment_chart_order_confirmation, whose default tag is listed first,
      // matching the check order in case 62.
      sKeys.put("layout/fragment_chart_order_confirmation_0", R.layout.fragment_chart_order_confirmation);
      sKeys.put("layout-land/fragment_chart_order_confirmation_0", R.layout.fragment_chart_order_confirmation);
      sKeys.put("layout/fragment_column_chooser_0", R.layout.fragment_column_chooser);
      sKeys.put("layout/fragment_contract_info_0", R.layout.fragment_contract_info);
      sKeys.put("layout/fragment_courier_0", R.layout.fragment_courier);
      sKeys.put("layout/fragment_current_ipo_and_report_0", R.layout.fragment_current_ipo_and_report);
      sKeys.put("layout/fragment_derivative_position_as_on_filter_0", R.layout.fragment_derivative_position_as_on_filter);
      sKeys.put("layout/fragment_detail_quote_market_depth_0", R.layout.fragment_detail_quote_market_depth);
      sKeys.put("layout/fragment_detail_quote_news_0", R.layout.fragment_detail_quote_news);
      sKeys.put("layout/fragment_detail_quote_stocks_0", R.layout.fragment_detail_quote_stocks);
      sKeys.put("layout/fragment_dp_holding_report_0", R.layout.fragment_dp_holding_report);
      sKeys.put("layout/fragment_edit_chart_order_dialog_0", R.layout.fragment_edit_chart_order_dialog);
      sKeys.put("layout/fragment_emf_collateral_report_0", R.layout.fragment_emf_collateral_report);
      sKeys.put("layout/fragment_emf_holding_report_0", R.layout.fragment_emf_holding_report);
      sKeys.put("layout/fragment_eod_0", R.layout.fragment_eod);
      sKeys.put("layout/fragment_eod_bill_summary_0", R.layout.fragment_eod_bill_summary);
      sKeys.put("layout/fragment_eod_bill_summary_filter_0", R.layout.fragment_eod_bill_summary_filter);
      sKeys.put("layout/fragment_eod_common_download_0", R.layout.fragment_eod_common_download);
      sKeys.put("layout/fragment_eod_dashboard_0", R.layout.fragment_eod_dashboard);
      sKeys.put("layout/fragment_eod_download_0", R.layout.fragment_eod_download);
      sKeys.put("layout/fragment_eod_ledger_download_0", R.layout.fragment_eod_ledger_download);
      sKeys.put("layout/fragment_eod_ledger_filter_0", R.layout.fragment_eod_ledger_filter);
      sKeys.put("layout/fragment_eod_ledger_reports_0", R.layout.fragment_eod_ledger_reports);
      sKeys.put("layout/fragment_eod_ledger_reports2_0", R.layout.fragment_eod_ledger_reports2);
      sKeys.put("layout/fragment_eod_obligation_0", R.layout.fragment_eod_obligation);
      sKeys.put("layout/fragment_eod_pay_when_you_profit_0", R.layout.fragment_eod_pay_when_you_profit);
      sKeys.put("layout/fragment_eod_pay_when_you_profit_filter_0", R.layout.fragment_eod_pay_when_you_profit_filter);
      sKeys.put("layout/fragment_eod_position_as_on_download_0", R.layout.fragment_eod_position_as_on_download);
      sKeys.put("layout/fragment_eod_profit_loss_0", R.layout.fragment_eod_profit_loss);
      sKeys.put("layout/fragment_eod_profit_loss_filter_0", R.layout.fragment_eod_profit_loss_filter);
      sKeys.put("layout/fragment_eod_reports_0", R.layout.fragment_eod_reports);
      sKeys.put("layout/fragment_eod_tax_pl_download_0", R.layout.fragment_eod_tax_pl_download);
      sKeys.put("layout/fragment_eod_tax_pl_filter_0", R.layout.fragment_eod_tax_pl_filter);
      sKeys.put("layout/fragment_eod_tax_pl_reports_0", R.layout.fragment_eod_tax_pl_reports);
      sKeys.put("layout/fragment_eod_trade_list_download_0", R.layout.fragment_eod_trade_list_download);
      sKeys.put("layout/fragment_eod_trade_list_filter_0", R.layout.fragment_eod_trade_list_filter);
      sKeys.put("layout/fragment_filter_position_report_0", R.layout.fragment_filter_position_report);
      sKeys.put("layout/fragment_filter_report_0", R.layout.fragment_filter_report);
      sKeys.put("layout/fragment_fundamentals_0", R.layout.fragment_fundamentals);
      sKeys.put("layout/fragment_general_settings_0", R.layout.fragment_general_settings);
      sKeys.put("layout/fragment_holding_as_on_0", R.layout.fragment_holding_as_on);
      sKeys.put("layout/fragment_holding_report_0", R.layout.fragment_holding_report);
      sKeys.put("layout/fragment_ipo_main_0", R.layout.fragment_ipo_main);
      sKeys.put("layout/fragment_ipo_ofs_0", R.layout.fragment_ipo_ofs);
      sKeys.put("layout/fragment_limit_stmt_report_0", R.layout.fragment_limit_stmt_report);
      sKeys.put("layout/fragment_ltp_0", R.layout.fragment_ltp);
      sKeys.put("layout/fragment_main_derivative_position_0", R.layout.fragment_main_derivative_position);
      sKeys.put("layout/fragment_main_portfolio_0", R.layout.fragment_main_portfolio);
      sKeys.put("layout/fragment_market_depth_0", R.layout.fragment_market_depth);
      sKeys.put("layout/fragment_market_stats_0", R.layout.fragment_market_stats);
      sKeys.put("layout/fragment_navigation_drawer_0", R.layout.fragment_navigation_drawer);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_option_chain_0", R.layout.fragment_option_chain);
      sKeys.put("layout/fragment_order_report_0", R.layout.fragment_order_report);
      sKeys.put("layout/fragment_otp_receiver_0", R.layout.fragment_otp_receiver);
      sKeys.put("layout/fragment_portfolio_0", R.layout.fragment_portfolio);
      sKeys.put("layout/fragment_portfolio_position_as_on_filter_0", R.layout.fragment_portfolio_position_as_on_filter);
      sKeys.put("layout/fragment_portfolio_scrip_wise_filter_0", R.layout.fragment_portfolio_scrip_wise_filter);
      sKeys.put("layout/fragment_position_as_on_0", R.layout.fragment_position_as_on);
      sKeys.put("layout/fragment_position_report_0", R.layout.fragment_position_report);
      sKeys.put("layout/fragment_price_alert_history_0", R.layout.fragment_price_alert_history);
      sKeys.put("layout/fragment_price_alert_notification_0", R.layout.fragment_price_alert_notification);
      sKeys.put("layout/fragment_scrip_wise_portfolio_0", R.layout.fragment_scrip_wise_portfolio);
      sKeys.put("layout/fragment_sector_wise_0", R.layout.fragment_sector_wise);
      sKeys.put("layout/fragment_set_alert_0", R.layout.fragment_set_alert);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_tender_offer_0", R.layout.fragment_tender_offer);
      sKeys.put("layout/fragment_trade_list_0", R.layout.fragment_trade_list);
      sKeys.put("layout/fragment_trade_report_0", R.layout.fragment_trade_report);
      sKeys.put("layout/indices_bottom_sheet_0", R.layout.indices_bottom_sheet);
      sKeys.put("layout/ipo_options_0", R.layout.ipo_options);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_column_0", R.layout.item_column);
      sKeys.put("layout/layout_dp_to_margin_or_emf_0", R.layout.layout_dp_to_margin_or_emf);
      sKeys.put("layout/layout_fragment_indices_0", R.layout.layout_fragment_indices);
      sKeys.put("layout/layout_know_more_0", R.layout.layout_know_more);
      sKeys.put("layout/layout_ohlc_mkt_depth_0", R.layout.layout_ohlc_mkt_depth);
      sKeys.put("layout/layout_overview_0", R.layout.layout_overview);
      sKeys.put("layout/layout_portfolio_summary_0", R.layout.layout_portfolio_summary);
      sKeys.put("layout/layout_profile_detail_0", R.layout.layout_profile_detail);
      sKeys.put("layout/layout_refresh_ipo_0", R.layout.layout_refresh_ipo);
      sKeys.put("layout/layout_report_fragment_0", R.layout.layout_report_fragment);
      sKeys.put("layout/layout_stock_sq_off_report_0", R.layout.layout_stock_sq_off_report);
      sKeys.put("layout/market_depth_bottom_sheet_0", R.layout.market_depth_bottom_sheet);
      sKeys.put("layout/market_watch_fragment_0", R.layout.market_watch_fragment);
      sKeys.put("layout/net_qty_bottom_sheet_0", R.layout.net_qty_bottom_sheet);
      sKeys.put("layout/optionchain_list_row_0", R.layout.optionchain_list_row);
      sKeys.put("layout/row_alert_list_0", R.layout.row_alert_list);
      sKeys.put("layout/row_alert_notification_0", R.layout.row_alert_notification);
      sKeys.put("layout/row_alert_status_filter_0", R.layout.row_alert_status_filter);
      sKeys.put("layout/row_basket_order_cardview_0", R.layout.row_basket_order_cardview);
      sKeys.put("layout/row_basket_order_report_0", R.layout.row_basket_order_report);
      sKeys.put("layout/row_basket_order_report_new_0", R.layout.row_basket_order_report_new);
      sKeys.put("layout/row_basket_order_scrip_cardview_new_0", R.layout.row_basket_order_scrip_cardview_new);
      sKeys.put("layout/row_bond_dashboard_0", R.layout.row_bond_dashboard);
      sKeys.put("layout/row_bond_report_0", R.layout.row_bond_report);
      sKeys.put("layout/row_cap_wise_portfolio_0", R.layout.row_cap_wise_portfolio);
      sKeys.put("layout/row_corporate_action_0", R.layout.row_corporate_action);
      sKeys.put("layout/row_detail_quote_future_0", R.layout.row_detail_quote_future);
      sKeys.put("layout/row_dp_to_margin_0", R.layout.row_dp_to_margin);
      sKeys.put("layout/row_eod_bill_summary_0", R.layout.row_eod_bill_summary);
      sKeys.put("layout/row_eod_cash_obligation_0", R.layout.row_eod_cash_obligation);
      sKeys.put("layout/row_eod_pay_when_you_profit_0", R.layout.row_eod_pay_when_you_profit);
      sKeys.put("layout/row_eod_pay_when_you_profit_header_0", R.layout.row_eod_pay_when_you_profit_header);
      sKeys.put("layout/row_eod_report_tax_pl_child_0", R.layout.row_eod_report_tax_pl_child);
      sKeys.put("layout/row_eod_report_tax_pl_group_0", R.layout.row_eod_report_tax_pl_group);
      sKeys.put("layout/row_eod_stock_obligation_0", R.layout.row_eod_stock_obligation);
      sKeys.put("layout/row_footer_item_0", R.layout.row_footer_item);
      sKeys.put("layout/row_indices_heat_map_0", R.layout.row_indices_heat_map);
      sKeys.put("layout/row_indices_item_0", R.layout.row_indices_item);
      sKeys.put("layout/row_intraday_utilized_released_child_0", R.layout.row_intraday_utilized_released_child);
      sKeys.put("layout/row_intraday_utilized_released_de_cu_co_0", R.layout.row_intraday_utilized_released_de_cu_co);
      sKeys.put("layout/row_intraday_utilized_released_parent_0", R.layout.row_intraday_utilized_released_parent);
      sKeys.put("layout/row_ipo_dashboard_0", R.layout.row_ipo_dashboard);
      sKeys.put("layout/row_ipo_new_listing_0", R.layout.row_ipo_new_listing);
      sKeys.put("layout/row_ipo_report_0", R.layout.row_ipo_report);
      sKeys.put("layout/row_item_squareoff_dialog_0", R.layout.row_item_squareoff_dialog);
      sKeys.put("layout/row_know_more_0", R.layout.row_know_more);
      sKeys.put("layout/row_ledger_list_0", R.layout.row_ledger_list);
      sKeys.put("layout/row_market_watch_heat_map_0", R.layout.row_market_watch_heat_map);
      sKeys.put("layout/row_notification_list_0", R.layout.row_notification_list);
      sKeys.put("layout/row_ofs_dashboard_0", R.layout.row_ofs_dashboard);
      sKeys.put("layout/row_ofs_report_0", R.layout.row_ofs_report);
      sKeys.put("layout/row_portfolio_holdings_0", R.layout.row_portfolio_holdings);
      sKeys.put("layout/row_portfolio_holdings_popup_0", R.layout.row_portfolio_holdings_popup);
      sKeys.put("layout/row_position_as_on_0", R.layout.row_position_as_on);
      sKeys.put("layout/row_prev_settle_limit_child_0", R.layout.row_prev_settle_limit_child);
      sKeys.put("layout/row_prev_settle_limit_parent_0", R.layout.row_prev_settle_limit_parent);
      sKeys.put("layout/row_report_dp_holding_0", R.layout.row_report_dp_holding);
      sKeys.put("layout/row_report_emf_collateral_0", R.layout.row_report_emf_collateral);
      sKeys.put("layout/row_report_emf_holding_0", R.layout.row_report_emf_holding);
      sKeys.put("layout/row_report_limit_child_0", R.layout.row_report_limit_child);
      sKeys.put("layout/row_report_limit_parent_0", R.layout.row_report_limit_parent);
      sKeys.put("layout/row_report_order_0", R.layout.row_report_order);
      sKeys.put("layout/row_report_position_0", R.layout.row_report_position);
      sKeys.put("layout/row_scrip_wise_portfolio_0", R.layout.row_scrip_wise_portfolio);
      sKeys.put("layout/row_sector_wise_portfolio_0", R.layout.row_sector_wise_portfolio);
      sKeys.put("layout/row_stock_sq_off_0", R.layout.row_stock_sq_off);
      sKeys.put("layout/row_tender_offer_dashboard_0", R.layout.row_tender_offer_dashboard);
      sKeys.put("layout/row_tender_offer_details_0", R.layout.row_tender_offer_details);
      sKeys.put("layout/row_tender_offer_report_0", R.layout.row_tender_offer_report);
      sKeys.put("layout/row_trade_list_0", R.layout.row_trade_list);
      sKeys.put("layout/row_trade_report_child_0", R.layout.row_trade_report_child);
      sKeys.put("layout/row_trade_report_parent_0", R.layout.row_trade_report_parent);
      sKeys.put("layout/spinner_add_new_watchlist_0", R.layout.spinner_add_new_watchlist);
      // Last of the 208 keys. A new layout needs its tag added here, as well as its id in
      // INTERNAL_LAYOUT_ID_LOOKUP and its case in the group method that its id selects.
      sKeys.put("layout/spinner_watchlist_0", R.layout.spinner_watchlist);
    }
  }
}

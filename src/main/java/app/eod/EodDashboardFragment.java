/*
 * Shows a dashboard with a summary header of current value, holding cost and profit figures, plus
 * open-position figures for one of three segments picked from a dropdown. onCreateView wires the
 * views, the segment popup and a local broadcast receiver for "ACTION_EOD_TAB_CHANGE", then calls
 * callDashboardApi. That method asks for confirmation through ConfirmationDialogs and sends the
 * request only on confirm. The response is parsed into the shared dashboard field, and the static
 * helpers updateSummaryValues and updatePositionValues render it, using adapter.selectedPosition
 * to choose the segment. Every outcome of the request ends in stopRefreshing, so no progress
 * indicator is left running.
 */
package app.eod;

import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.R;

import account.CustomerSession;

import app.binding.SwipeRefreshBinding;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;

import app.dialog.DialogManager;
import app.dialog.ErrorCode;

import app.portfolio.Portfolio;
import app.portfolio.PortfolioResponse;

import app.twofa2.ActionType;

import app.ui.PopupListAdapter;

import broadcast.LocalBroadcaster;

import compat.ColorResolver;

import json.JsonParser;

import app.core2.ErrorLogger;

import network.NetworkUtils;

import theme.AppTheme;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class EodDashboardFragment extends Fragment implements View.OnClickListener {

	/**
	 * Inflated in onCreateView; every update method writes through it, so none of them may run
	 * before the view exists.
	 */
	public SwipeRefreshBinding binding;
	/**
	 * Dropdown labels in a fixed order: index 0 FNO, 1 Commodity, 2 Currency. updatePositionValues
	 * relies on the same indexes to pick its field group.
	 */
	public ArrayList<String> segments;
	public PopupListAdapter adapter;
	public ListPopupWindow segmentPopup;
	/**
	 * Last parsed response. It is null until the first successful reply and is reset to null when
	 * the confirmation is cancelled; updatePositionValues shows placeholders while it is null.
	 */
	public PortfolioResponse dashboard;
	public static final int DEFAULT_INDEX = 0;
	/**
	 * Registered with the receiver in onCreateView and used again in onDestroy to unregister it.
	 */
	public LocalBroadcaster broadcastManager;
	public EodTabReceiver tabChangeReceiver;

	/**
	 * Dismisses the shared progress dialog and stops the swipe spinner. It is called on response,
	 * error and cancel alike, so a non-silent load cannot leave either indicator showing.
	 */
	public static void stopRefreshing(EodDashboardFragment mf) {
		AppUtils.getInstance().dismissProgress();
		if (mf.binding.swipeRefresh.isRefreshing()) {
			mf.binding.swipeRefresh.setRefreshing(false);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_dashboard, container, false, null);

        binding.header.coinIcon.setImageResource(R.drawable.ic_coin);
        binding.header.coinsIcon.setImageResource(R.drawable.ic_coins);
		binding.header.hiddenView.setVisibility(View.GONE);

		// OR-ing in the underline flag keeps the text's existing paint flags, such as
		// anti-aliasing, and adds only the underline.
		binding.statusText.setPaintFlags(binding.statusText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		binding.emptyText.setPaintFlags(binding.emptyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		binding.footerText.setPaintFlags(binding.footerText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		binding.statusText.setOnClickListener(this);
		binding.emptyText.setOnClickListener(this);
		binding.footerText.setOnClickListener(this);

		binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this));

		binding.statusText.setOnClickListener(this);
		
		//Set segment dropdown items
		segmentPopup = new ListPopupWindow(getActivity());
		// The order of these three entries is the position contract used by updatePositionValues
		// and the adapter's selected position.
		segments = new ArrayList<>();
		segments.add("FNO");
		segments.add("Commodity");
		segments.add("Currency");
		
		adapter = new PopupListAdapter(getActivity(), segments);
		segmentPopup.setAdapter(adapter);
		segmentPopup.setAnchorView(binding.contentLayout);
		segmentPopup.setModal(true);
		// The width is given in dp and converted to pixels for the popup, so it keeps the same
		// physical size on every screen density.
		segmentPopup.setWidth(AppUtils.getInstance().pxFromDp(getActivity(), 90));
		segmentPopup.setOnItemClickListener(new DropdownItemClickListener(this));
		binding.contentLayout.setOnClickListener(new DropdownClickListener(this));
		
		// Starts both the adapter and the popup at index 0. adapter.selectedPosition is what the
		// response and cancel handlers pass to updatePositionValues, so the FNO figures are shown
		// first.
		adapter.setSelectedPosition(0);
		segmentPopup.setSelection(0);

		// onCreateView can run again for the same fragment when its view is recreated.
		// Unregistering the earlier receiver first stops two receivers from both reacting to one
		// tab change.
		try{
			//Add broadcast listener
			if (tabChangeReceiver != null && broadcastManager != null) {
				broadcastManager.unregisterReceiver(tabChangeReceiver);
			}
			tabChangeReceiver=new EodTabReceiver(this) ;
			broadcastManager=LocalBroadcaster.getInstance(getActivity());
			broadcastManager.registerReceiver(tabChangeReceiver,new IntentFilter("ACTION_EOD_TAB_CHANGE"));
		}catch(Exception e){
			// A registration failure is only logged; the view is still built and the dashboard
			// still loads.
			new ErrorLogger(getActivity()).log("initBroadcastReceiver","Error",e,"EodDashboardFragment");
		}

		// The first load is not silent, so the progress dialog covers the screen until
		// stopRefreshing runs.
		callDashboardApi(false);

		return binding.getRoot();
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		try{
			broadcastManager.unregisterReceiver(tabChangeReceiver);
		}catch(Exception e){
			new ErrorLogger(getActivity()).log("onDestroy","Error",e,"EodDashboardFragment");
		}
	}

	/**
	 * isSilent only controls the blocking progress dialog; the confirmation, request and rendering
	 * steps are the same either way. Any exception inside, including a failed id parse, is logged
	 * and no request is sent.
	 */
	public final void callDashboardApi(boolean isSilent) {
		try {
			if (NetworkUtils.isConnected(getActivity())) {
				if (!isSilent) {
					AppUtils.getInstance().showProgress(getActivity(), true, null);
				}
				DashboardRequest request = new DashboardRequest(getActivity());
				String custId = CustomerSession.getInstance().customerId;
				request.params = new LinkedHashMap<>();
				// The session's customer id is sent as a number. A null or non-numeric id throws
				// NumberFormatException, which the outer catch logs.
				request.params.put("custId", Long.parseLong(custId));
				request.callback = new DashboardRequest.ResultListener() {
					@Override
					public void onResponse(int code, String json) {
						// A no-record reply skips parsing and rendering, so the earlier dashboard
						// and its views stay as they were; the indicators are still stopped below.
						if (code != ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
							JsonParser parser = new JsonParser();
							dashboard = (PortfolioResponse) parser.parse(PortfolioResponse.class, json);
							// The summary header is fed from parsePortfolio, while the position
							// row reads dashboard.openPositions for the segment that is currently
							// selected.
							updateSummaryValues(EodDashboardFragment.this, dashboard.parsePortfolio());
							updatePositionValues(EodDashboardFragment.this, adapter.selectedPosition);
						}
						stopRefreshing(EodDashboardFragment.this);
					}
					@Override
					public void onError(String error){
						stopRefreshing(EodDashboardFragment.this);
					}
				};
				// The request is sent only from onConfirm. On cancel, the dashboard is cleared,
				// updateSummaryValues(null) falls back to showDefaultValues, and the position row
				// shows placeholders.
				boolean validate = true;
				String url = "https://api.example/skleap/service/portfolio/getLeapDashBoardSummary";
				ConfirmationDialogs.getInstance().show(ActionType.NONE,validate,  2, new ConfirmationDialogs.ConfirmationCallback() {
					@Override
					public void onCancel() {
						stopRefreshing(EodDashboardFragment.this);
						dashboard = null;
						updateSummaryValues(EodDashboardFragment.this, null);
						updatePositionValues(EodDashboardFragment.this, adapter.selectedPosition);
					}
					@Override
					public void onConfirm() {
						request.request(url);
					}
				});
			} else {
				// The alert needs a live activity, so it is shown only while the fragment is
				// attached.
				if(getActivity() != null && isAdded()) {
					DialogManager.getInstance(getActivity()).showNoNetworkAlert();
				}
			}
		}catch(Exception e){
			new ErrorLogger(getActivity()).log("callDashboardApi","Error",e,"EodDashboardFragment");
		}
	}

    /**
     * Fills the header only when the portfolio has a segment whose investment is "Equity",
     * ignoring case; otherwise it shows placeholders. Any parse failure, for example a null or
     * non-numeric amount, is logged and also ends in placeholders.
     */
    public static void updateSummaryValues(EodDashboardFragment mf ,Portfolio portfolio) {
        try {
            if (portfolio != null && portfolio.segment != null && portfolio.segment.investment.equalsIgnoreCase("Equity")) {
                double currentValue = Double.parseDouble(portfolio.segment.currentValue);
                double invested = Double.parseDouble(portfolio.segment.holdingCost);
                double totalProfit = Double.parseDouble(portfolio.segment.totalProfit);
                double todaysProfit = Double.parseDouble(portfolio.segment.todaysProfit);
                // Both percentages are relative to holding cost. For example, a cost of 2000 with
                // a total profit of 150 gives 7.5%, and a profit today of -40 gives -2%. A zero
                // cost yields 0 rather than an infinite or NaN percentage.
                double totalPercent = invested != 0 ? totalProfit / invested * 100 : 0;
                double todaysPercent = invested != 0 ? todaysProfit / invested * 100 : 0;
                mf.binding.header.currentValueText.setText(AppUtils.getInstance().formatAmountGrouped(currentValue, true, 2));
                mf.binding.header.holdingCostText.setText(AppUtils.getInstance().formatAmountGrouped(invested, true, 2));
                mf.binding.header.unrealizedPnlText.setText(AppUtils.getInstance().formatAmountGrouped(totalProfit, true, 2));
                mf.binding.header.unrealizedPercentText.setText(AppUtils.getInstance().formatDouble(totalPercent, 2) + "%");
                mf.binding.header.todayPnlText.setText(AppUtils.getInstance().formatAmountGrouped(todaysProfit, true, 2));
                mf.binding.header.todayPercentText.setText(AppUtils.getInstance().formatDouble(todaysPercent, 2) + "%");
                // A negative value gives red text and a down icon, and a positive one gives green
                // text and an up icon. At exactly zero, only the text colour switches to the
                // theme's neutral colour, and the icon keeps whatever it showed before.
                if (totalPercent < 0) {
                    mf.binding.header.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(mf.getActivity(), R.color.red));
                    mf.binding.header.unrealizedTrendIcon.setImageResource(R.drawable.ic_down_red_with_bg);
                } else if (totalPercent > 0) {
                    mf.binding.header.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(mf.getActivity(), R.color.bnp_green));
                    mf.binding.header.unrealizedTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);
                } else {

                    // themeMode 0 selects blackRussian; any other mode selects
                    // dark_theme_text_color.
                    if(AppTheme.themeMode == 0){
                        mf.binding.header.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(mf.getActivity(), R.color.blackRussian));
                    }else{
                        mf.binding.header.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(mf.getActivity(), R.color.dark_theme_text_color));
                    }
                }
                if (todaysPercent < 0) {
                    mf.binding.header.todayPercentText.setTextColor(ColorResolver.resolveColor(mf.getActivity(), R.color.red));
                    mf.binding.header.todayTrendIcon.setImageResource(R.drawable.ic_down_red_with_bg);
                } else if (todaysPercent > 0) {
                    mf.binding.header.todayPercentText.setTextColor(ColorResolver.resolveColor(mf.getActivity(), R.color.bnp_green));
                    mf.binding.header.todayTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);
                } else {

                    if(AppTheme.themeMode == 0){
                        mf.binding.header.todayPercentText.setTextColor(ColorResolver.resolveColor(mf.getActivity(), R.color.blackRussian));
                    }else{
                        mf.binding.header.todayPercentText.setTextColor(ColorResolver.resolveColor(mf.getActivity(), R.color.dark_theme_text_color));
                    }
                }
            } else {
                mf.showDefaultValues();
            }
        } catch (Exception e) {
            new ErrorLogger(mf.getActivity()).log("updateSummaryValues","Error",e,"EodDashboardFragment");
            mf.showDefaultValues();
        }
    }
	
    /**
     * Resets all six header texts to the placeholder string, both trend icons to the up icon, and
     * both percentage colours to the theme's neutral colour. getString requires the fragment to be
     * attached.
     */
    public final void showDefaultValues() {
        binding.header.currentValueText.setText(getString(R.string.default_string));
        binding.header.holdingCostText.setText(getString(R.string.default_string));
        binding.header.unrealizedPnlText.setText(getString(R.string.default_string));
        binding.header.unrealizedPercentText.setText(getString(R.string.default_string));
        binding.header.todayPnlText.setText(getString(R.string.default_string));
        binding.header.todayPercentText.setText(getString(R.string.default_string));
        binding.header.unrealizedTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);
        binding.header.todayTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);

        if(AppTheme.themeMode == 0){
            binding.header.todayPercentText.setTextColor(ColorResolver.resolveColor(getActivity(), R.color.blackRussian));
            binding.header.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(getActivity(), R.color.blackRussian));
        }else{
            binding.header.todayPercentText.setTextColor(ColorResolver.resolveColor(getActivity(), R.color.dark_theme_text_color));
            binding.header.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(getActivity(), R.color.dark_theme_text_color));
        }
    }
    
	/**
	 * Only the first entry of openPositions is read. The position selects its field group: 0 uses
	 * the fno fields, 1 the comm fields and 2 the curr fields. Any other position leaves the three
	 * texts unchanged, and a null or empty list shows placeholders.
	 */
	public static void updatePositionValues(EodDashboardFragment mf,int position){

		try {
            if (mf.dashboard != null && mf.dashboard.openPositions != null && mf.dashboard.openPositions.size() != 0) {
                if (position == 0) {
                    mf.binding.valueText.setText(AppUtils.getInstance().formatStringDigits(2, mf.dashboard.openPositions.get(0).fnoOpenPosition));
                    mf.binding.changeText.setText(AppUtils.getInstance().formatStringDigits(2, mf.dashboard.openPositions.get(0).fnoSettleMtm));
                    mf.binding.subtitleText.setText(AppUtils.getInstance().formatStringDigits(2, mf.dashboard.openPositions.get(0).fnoBookedPl));
                } else if (position == 1) {
                    mf.binding.valueText.setText(AppUtils.getInstance().formatStringDigits(2, mf.dashboard.openPositions.get(0).commOpenPosition));
                    mf.binding.changeText.setText(AppUtils.getInstance().formatStringDigits(2, mf.dashboard.openPositions.get(0).commSettleMtm));
                    mf.binding.subtitleText.setText(AppUtils.getInstance().formatStringDigits(2, mf.dashboard.openPositions.get(0).commBookedPl));
                } else if (position == 2) {
                    mf.binding.valueText.setText(AppUtils.getInstance().formatStringDigits(2, mf.dashboard.openPositions.get(0).currOpenPosition));
                    mf.binding.changeText.setText(AppUtils.getInstance().formatStringDigits(2, mf.dashboard.openPositions.get(0).currSettleMtm));
                    mf.binding.subtitleText.setText(AppUtils.getInstance().formatStringDigits(2, mf.dashboard.openPositions.get(0).currBookedPl));
                }
            } else {
                mf.binding.valueText.setText(mf.getString(R.string.default_string));
                mf.binding.changeText.setText(mf.getString(R.string.default_string));
                mf.binding.subtitleText.setText(mf.getString(R.string.default_string));
            }
		} catch (Exception e) {
			new ErrorLogger(mf.getActivity()).log("updatePositionValues","Error",e,"EodDashboardFragment");
		}
	}
			

	@Override
	public void onClick(View view) {

		// Every branch sends setviewPager=1 plus a spinnerPosition to the parent through
		// applyArguments. The cast requires the parent fragment to be an EodFragment. A view id
		// with no matching case sends nothing.
		Bundle args=new Bundle() ;
		args.putInt("setviewPager", 1) ;
		
		switch(view.getId()) {
			case R.id.tvViewPortfolio:
				args.putInt("spinnerPosition", 0);
				((EodFragment)getParentFragment()).applyArguments(args);
				break ;
			case R.id.tvViewPositionAsOn:
				// The displayed title is mapped to a segment code: FNO becomes NSE, Commodity
				// becomes MCX and Currency becomes CUR. Any other title sends no segment key.
				String segment= binding.titleText.getText().toString() ;
				if(segment.equals("FNO")){
					args.putString("segment", "NSE") ;
				}else if(segment.equals("Commodity")){
					args.putString("segment", "MCX") ;
				}else if(segment.equals("Currency")){
					args.putString("segment", "CUR") ;
				}
				args.putInt("spinnerPosition", 1);
				((EodFragment)getParentFragment()).applyArguments(args);
				break ;	
			case R.id.tvViewTradeDiary:
				args.putInt("spinnerPosition", 8);
				((EodFragment)getParentFragment()).applyArguments(args);
				break ;	
		}
	}

}

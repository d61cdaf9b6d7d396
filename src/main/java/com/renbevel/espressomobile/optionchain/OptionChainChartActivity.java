/*
 * Shows a full-screen bar chart of call and put open interest, or of its change, per strike for
 * one scrip and one expiry. onCreate reads the scrip, expiry index, mode flag and PCR strings from
 * the intent extras and fills the header. It then builds the expiry popup from the locally queried
 * expiry list and calls loadOiChart. loadOiChart posts a binary feed request for the selected
 * expiry. On reply it parses the PCR values and data points and hands the points to drawOIGraph,
 * which wipes the chart and rebuilds two bar sets. A request is sent only while expiryIndex points
 * inside expiryDates.
 */
package com.renbevel.espressomobile.optionchain;

import android.content.res.Configuration;
import android.graphics.DashPathEffect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.ChartEngineCustomMarkerView;
import com.renbevel.espressomobile.eod.portfoliochartengine.BarChart;
import com.renbevel.espressomobile.eod.portfoliochartengine.BarEntry;
import com.renbevel.espressomobile.eod.portfoliochartengine.ChartData;
import com.renbevel.espressomobile.eod.portfoliochartengine.ChartDataSet;
import com.renbevel.espressomobile.eod.portfoliochartengine.XAxis;
import com.renbevel.espressomobile.eod.portfoliochartengine.YAxis;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import optionchain.ExpiryDateAdapter;
import app.binding.BaseOptionChainBinding;
import com.renbevel.espressomobile.eod.portfoliochartengine.BarData;
import com.renbevel.espressomobile.eod.portfoliochartengine.BarDataSet;
import app.optionchain.listeners.DateSelectListener;
import app.optionchain.listeners.PopupSizeUpdater;
import marketdepth.ChartLabelFormatter;
import compat.ColorResolver;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import fonts.FontLoader;
import app.io.ByteReader;
import network.NetworkUtils;
import app.oichart.OiDataPoint;
import app.oichart.OiGraphResponse;
import app.scripmaster.ScripQueries;
import app.shake.ShakeHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class OptionChainChartActivity extends BaseActivity implements View.OnClickListener {

    public BaseOptionChainBinding binding;

    public ExpiryDateAdapter expiryAdapter;
    public ListPopupWindow expiryPopup;
    /**
     * Expiry timestamps from the scrip query, held in a raw list, so reads cast each entry to
     * Long.
     */
    public ArrayList expiryDates;
    /**
     * Position in expiryDates of the expiry being charted. It defaults to 0 when the extra is
     * absent, and any value outside the list stops loadOiChart before it sends.
     */
    public int expiryIndex;
    /**
     * True charts the change in open interest and hides the PCR row. False charts open interest
     * itself.
     */
    public boolean oiChange;

    public IScrip scrip;


    /**
     * Back and collapse both close the screen. The expiry row registers this popup with the shared
     * DialogManager before showing it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack || id ==  R.id.ivCollapse) {
            onBackPressed();
        }else if(id ==  R.id.layoutExpiry){
            DialogManager.getInstance(this).listPopup = this.expiryPopup;
            expiryPopup.show();
        }

    }
    /**
     * Reapplies the app's font scale to a copy of the incoming configuration after the base
     * handling.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(this,new Configuration(newConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView so the window is created without the
        // status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
        binding = DataBindingUtil.setContentView(this,R.layout.activity_option_chain_chart);

        // scrip must come from these extras, because the expiry query below reads it whether or
        // not a bundle was present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            oiChange = bundle.getBoolean("isOiChange", false);
            scrip = bundle.getParcelable("iScripObject");
            expiryIndex = bundle.getInt("expiryIndex");
            String strPcrOi = bundle.getString("pcrOi");
            String strPcrVol = bundle.getString("pcrVol");
            // A missing scrip or empty PCR strings display as N/A.
            binding.tvSymbol.setText(scrip == null ? "N/A" : scrip.getTradingSymbol());
            binding.tvPcrOi.setText(TextUtils.isEmpty(strPcrOi) ? "N/A" : strPcrOi);
            binding.tvPcrVol.setText(TextUtils.isEmpty(strPcrVol) ? "N/A" : strPcrVol);
            // In OI-change mode the PCR row is removed and its labels and values are made
            // invisible. Otherwise they are all shown.
            binding.layoutPcr.setVisibility(oiChange ? View.GONE : View.VISIBLE);
            binding.tvPcrOiLabel.setVisibility(oiChange ? View.INVISIBLE : View.VISIBLE);
            binding.tvPcrVolLabel.setVisibility(oiChange ? View.INVISIBLE : View.VISIBLE);
            binding.tvPcrOi.setVisibility(oiChange ? View.INVISIBLE : View.VISIBLE);
            binding.tvPcrVol.setVisibility(oiChange ? View.INVISIBLE : View.VISIBLE);
        }
        binding.tvTitle.setText(oiChange?"OI CHANGE":"OPEN INTEREST" );

        // One builder is reused. The oval shape is set once, and only the fill colour changes
        // between the call and put indicators.
        ShapeDrawableBuilder gdCallBuilder = new ShapeDrawableBuilder(this);
        gdCallBuilder.shape = GradientDrawable.OVAL;
        gdCallBuilder.setFillColorRes(R.color.option_chain_graph_call);
        gdCallBuilder.applyDrawable(binding.viewCallIndicator);

        gdCallBuilder.setFillColorRes(R.color.option_chain_graph_put);
        gdCallBuilder.applyDrawable(binding.viewPutIndicator);

        binding.barChart.setNoDataTextColor(AppUtils.getInstance().getThemeColor(this,R.attr.fortyPercentStyle));
        binding.ivBack.setOnClickListener(this);
        binding.ivCollapse.setOnClickListener(this);
        binding.layoutExpiry.setOnClickListener(this);
        expiryPopup = new ListPopupWindow(this);
        expiryDates = new ArrayList<>();
        // The expiry list comes from the local scrip query for the FNO exchange mapped from the
        // scrip's exchange, using call-option contracts of the same trading symbol.
        expiryDates = ScripQueries.getInstance().getExpiryDates(this,
                Exchanges.getFNOExchangeValue(scrip.getExchange()).getValue(),
                scrip.getTradingSymbol(),
                OptionType.CE.getValue(),
                0);
        expiryAdapter = new ExpiryDateAdapter(this, this.expiryDates,new DateSelectListener(this));
        expiryPopup.setAdapter(expiryAdapter);
        expiryPopup.setAnchorView(binding.tvExpiry);
        expiryPopup.setWidth(getResources().getDimensionPixelSize(R.dimen.one_hundred_fifty_dp));
        expiryPopup.setHeight(getResources().getDimensionPixelSize(R.dimen._180dp));
        expiryPopup.setModal(true);
        // The fixed popup size set above can be adjusted by PopupSizeUpdater, which is queued to
        // run later on the UI thread rather than immediately.
        binding.tvExpiry.post(new PopupSizeUpdater(this));
        // The preselected expiry is applied only when the index is within the list. The label
        // shows its timestamp in day-month-year form.
        if (expiryIndex >= 0 && expiryIndex < expiryDates.size()) {
            expiryPopup.setSelection(expiryIndex);
            expiryAdapter.selectedPosition = expiryIndex;
            binding.tvExpiry.setText(AppUtils.getInstance().formatTimestamp((Long) expiryDates.get(expiryIndex),"dd-MMM-yyyy"));
        }
        loadOiChart();
    }





    @Override
    public final void onResume() {
        super.onResume();
        // Any exception from the font reset or the shake registration is swallowed so that resume
        // still completes.
        try {
            AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        } catch (Exception e) {
        }
    }

    /**
     * Sends one chart request when the network is up. With no network it shows the no-network
     * alert and leaves the chart unchanged. An out-of-range expiryIndex returns before the
     * progress indicator is shown, so no spinner is left open.
     */
    public final void loadOiChart() {
        boolean isNwkAvail = NetworkUtils.isNetworkAvailable(this);

        if (isNwkAvail) {
            if (expiryIndex < 0 || expiryIndex >= expiryDates.size())
                return;
            AppUtils.getInstance().showProgress(this, true, null);

            // Two feed bit strings, one for the graph request and one for its structure, are each
            // sent encoded together with their character length as digit and sDigit.
            String reqBit = FeedApiType.getBitValue(FeedApiType.API_OPTION_CHAIN_GRAPH);
            String strReqBit = String.valueOf(reqBit);
            String reqStructBit = FeedApiType.getBitValue(FeedApiType.API_OPTION_CHAIN_GRAPH_STRUCT);
            String strReqStructBit = String.valueOf(reqStructBit);
            // LinkedHashMap keeps the request keys in the order they are put.
            LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
            hashMap.put("req", NetworkUtils.encode(strReqBit));
            hashMap.put("digit", strReqBit.length());
            // The exchange is fixed to the NSEFNO number rather than taken from the scrip.
            hashMap.put("exchange", Exchanges.getExchangeNumber("NSEFNO"));
            String tradingSymbol = scrip.getTradingSymbol();
            // Three symbol spellings are rewritten before sending. The first two match ignoring
            // case, and the third matches only exactly.
            if (tradingSymbol.equalsIgnoreCase("NIFTYBANK")) {
                tradingSymbol = "BANKNIFTY";
            } else if (tradingSymbol.equalsIgnoreCase("NIFTYFINSERVICE")) {
                tradingSymbol = "FINNIFTY";
            } else if (tradingSymbol.equals("NIFTYMIDSELECT")) {
                tradingSymbol = "MIDCPNIFTY";
            }

            hashMap.put("scripSymbol", tradingSymbol);
            // The expiry is sent as the raw Long timestamp from expiryDates.
            hashMap.put("expiryDate", expiryDates.get(expiryIndex));
            hashMap.put("sReq", NetworkUtils.encode(strReqStructBit));
            hashMap.put("sDigit", strReqStructBit.length());

            new SkRequestSender(
                    OptionChainChartActivity.this,
                    hashMap,
                    3005,
                    "https://mobile.trading.example/skleap/service/feed/getOIGraphData",
                    new SkRequestSender.ResponseListener() {
                        @Override
                        public final void onData(int ackCode, byte[] responseData) {
                            // Progress is dismissed first, so both this path and onError close it,
                            // even when parsing fails.
                            AppUtils.getInstance().dismissProgress();

                            OiGraphResponse oiGraphResponse = null;
                            try {
                                ByteReader byteReader = new ByteReader(responseData);
                                // The two leading ints of the reply are read and discarded before
                                // the graph payload starts.
                                byteReader.readInt();
                                byteReader.readInt();

                                oiGraphResponse = new OiGraphResponse(byteReader);
                                // The PCR texts change only after a full parse. On failure they
                                // keep their earlier values and an error toast appears.
                                binding.tvPcrVol.setText(AppUtils.getInstance().formatFloatDigits(oiGraphResponse.pcrVol, 2));   // PCR volume
                                binding.tvPcrOi.setText(AppUtils.getInstance().formatFloatDigits(oiGraphResponse.pcrOi, 2));  // PCR OI

                            } catch (Exception ex) {
                                AppUtils.getInstance().showToast(OptionChainChartActivity.this, Toast.LENGTH_SHORT, "Error");
                            }

                            // The chart is drawn even when parsing failed: a null list makes
                            // drawOIGraph clear the chart and stop.
                            drawOIGraph(binding.barChart, oiChange, oiGraphResponse != null ? oiGraphResponse.dataPoints : null);
                        }

                        @Override
                        public final void onError(String message) {
                            AppUtils.getInstance().dismissProgress();
                            AppUtils.getInstance().showToast(OptionChainChartActivity.this, Toast.LENGTH_SHORT, "Error");
                        }
                    }
            ).sendPostRequest(2);
        } else {
            DialogManager.getInstance(this).showNoNetworkAlert();
        }
    }

    /**
     * Rebuilds the chart from scratch. It first wipes the old data sets, data reference, highlight
     * fields and label formatter. With no points it returns, leaving an empty chart. Otherwise it
     * styles both axes and draws call and put bar sets from the points.
     */
    private void drawOIGraph(BarChart volumeBarChart, boolean oiChange, ArrayList<OiDataPoint> oiDataPoints) {
        volumeBarChart.resetViewPort();

        // Existing data sets are emptied and the data object notified before the chart's reference
        // to it is dropped below.
        if (volumeBarChart.getData() != null) {
            ChartData data = (BarData) volumeBarChart.getData();
            ArrayList dataSets = data.dataSets;
            if (dataSets != null) {
                dataSets.clear();
            }
            data.notifyDataChanged();
        }

        // clear the previous chart state before drawing again
        volumeBarChart.getXAxis().setValueFormatter(null);
        volumeBarChart.invalidateData();
        // Clears the data reference, the offset flag and the highlight fields directly on the
        // chart and its touch listener.
        volumeBarChart.chartData = null;
        volumeBarChart.offsetsCalculated = false;
        volumeBarChart.indicesToHighlight = null;
        volumeBarChart.touchListener.lastHighlighted = null;
        volumeBarChart.invalidate();
        volumeBarChart.invalidate();

        // A null or empty list leaves the chart cleared.
        if (oiDataPoints == null || oiDataPoints.size() == 0) {
            return;
        }
        volumeBarChart.getDescription().setEnabled(false);
        volumeBarChart.setTouchEnabled(true);
        volumeBarChart.setScaleEnabled(false);
        volumeBarChart.setDrawGridBackground(false);
        volumeBarChart.setPinchZoom(false);
        volumeBarChart.setDoubleTapToZoomEnabled(false);

        volumeBarChart.getAxisRight().setEnabled(false);

        volumeBarChart.getLegend().setEnabled(false);
        volumeBarChart.setExtraLeftOffset(8);
        volumeBarChart.setExtraBottomOffset(15);

        XAxis xAxis = volumeBarChart.getXAxis();
        xAxis.setTypeface(FontLoader.getTypeface(this, "fonts/Roboto-Regular.ttf"));
        xAxis.setTextColor(AppUtils.getInstance().getThemeColor(this, R.attr.appTextStyle));
        xAxis.invalidateLabels();
        xAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.Position.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        YAxis leftAxis = volumeBarChart.getAxisLeft();
        leftAxis.setTypeface(FontLoader.getTypeface(this, "fonts/Roboto-Regular.ttf"));
        leftAxis.setTextColor(AppUtils.getInstance().getThemeColor(this, R.attr.appTextStyle));
        leftAxis.setLabelCount(5);
        leftAxis.invalidateLabels();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 2));

        volumeBarChart.setDrawMarkers(true);
        volumeBarChart.setMarker(new ChartEngineCustomMarkerView(this, volumeBarChart));

        volumeBarChart.setAutoScaleMinMaxEnabled(false);

        ArrayList<BarEntry> call = new ArrayList<BarEntry>();
        ArrayList<BarEntry> put = new ArrayList<BarEntry>();
        ArrayList<String> strlist = new ArrayList<String>();
        // Calls and puts use separate x counters starting at 0, so the n-th call and the n-th put
        // share x = n, and labels come only from call strikes. Example: CE 100, PE 100, CE 200, PE
        // 200 places calls at x 0 and 1, puts at x 0 and 1, with labels 100 and 200. Labels line
        // up with put bars only when both types arrive in the same strike order.
        int x1 = 0, x2 = 0;
        for (OiDataPoint optionData : oiDataPoints) {
            // Any type other than PE, matched ignoring case, is counted as a call.
            if (optionData.optionType.equalsIgnoreCase("PE")) {
                put.add(new BarEntry(x2, oiChange ? optionData.oiChange : optionData.openInterest));
                x2++;
                continue;
            }
            call.add(new BarEntry(x1, oiChange ? optionData.oiChange : optionData.openInterest));
            x1++;
            strlist.add(AppUtils.getInstance().formatFloatDigits(optionData.strikePrice, 0));
        }

        BarDataSet d1 = new BarDataSet("Call OI", call);
        d1.setColor(ColorResolver.getColor(this, R.color.option_chain_graph_call));
        d1.setDrawValues(false);
        BarDataSet d2 = new BarDataSet("Put OI", put);
        d2.setColor(ColorResolver.getColor(this, R.color.option_chain_graph_put));
        d2.setDrawValues(false);

        BarData data = new BarData(d1, d2);
        for (ChartDataSet dataSet : data.dataSets) {
            dataSet.calcMinMax();
        }
        // Each bar takes 0.2 of one x step.
        data.setBarWidth(0.2f);

        volumeBarChart.setData(data);
        // OI change can be negative, so the axis starts at the chart's lowest y value. Plain open
        // interest starts at 0.
        if (oiChange) {
            leftAxis.setAxisMinimum(volumeBarChart.getYMin());
        } else {
            leftAxis.setAxisMinimum(0);
        }
        volumeBarChart.notifyDataSetChanged();
        volumeBarChart.invalidate();
        // Attaches the call strike labels collected above, replacing the null formatter set at the
        // start. The label is formatted with no decimals.
        volumeBarChart.getXAxis().setValueFormatter(new ChartLabelFormatter(strlist));
    }
}

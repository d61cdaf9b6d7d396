/*
 * Switches from the native chart screen to the web chart for the screen's current scrip. It builds
 * a pipe-separated parameter string from the session, the instrument name, the exchange, a token
 * value and the theme. It encrypts the string with ApiClient, opens the web chart, dismisses the
 * popup and finishes the screen. It then flips a boolean chart-enabled flag in the shared settings
 * map. An exception is printed, and the steps after it are skipped.
 */
package app.chart.menu;

import android.app.Dialog;
import android.view.View;

import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppConstants;
import app.core.AppUtils;
import app.instrument.Segment;
import account.CustomerSession;
import api.ApiClient;
import theme.AppTheme;

import java.util.HashMap;

public final class SwitchChartRowClickListener implements View.OnClickListener {

    public final ChartFullScreen screen;
    public final Dialog dialog;

    public SwitchChartRowClickListener(ChartFullScreen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            String exchange = Exchanges.getOrderString(screen.scripInfo.getExchange().getValue());
            // The exchange string "MCX" is sent as "MCXFO"; any other exchange is passed on as
            // returned.
            if ("MCX".equals(exchange)) {
                exchange = "MCXFO";
            }
            String chartInstrument;
            // Any segment other than CASH is taken as a derivative. The cast throws
            // ClassCastException, caught below, if scripInfo is not a DerivativesScripInfo.
            if(screen.scripInfo.getPriceInfo() != Segment.CASH){
                DerivativesScripInfo derScripInfo =  (DerivativesScripInfo) screen.scripInfo;
                chartInstrument = derScripInfo.buildDisplayName();
            }
            else {

                chartInstrument = screen.scripInfo.getInstrumentName();
                // Example: "BANKNIFTY" and "NIFTYBANK" both become "NIFTY BANK". After the first
                // replacement the text no longer contains "NIFTYBANK", so the second check does
                // not fire again.
                if (chartInstrument.contains("BANKNIFTY")) {
                    chartInstrument = chartInstrument.replace("BANKNIFTY", "NIFTY BANK");
                }

                if (chartInstrument.contains("NIFTYBANK")) {
                    chartInstrument = chartInstrument.replace("NIFTYBANK", "NIFTY BANK");
                }
                if (chartInstrument.contains("NIFTYMIDSELECT")) {
                    chartInstrument = chartInstrument.replace("NIFTYMIDSELECT", "NIFTY_MID_SELECT");
                }
            }
            String theme = "LIGHT";
            // themeMode 1 selects DARK, and any other value sends LIGHT.
            if(AppTheme.themeMode == 1){
                theme = "DARK";
            }
            // Example result:
            // "LOGINID=<id>|CUSTOMERID=<id>|CHANNEL=MOBILE|ACTION=CHART|SYMBOL=NIFTY
            // BANK|EXCHANGE=<exchange>|TOKEN=<lot size>|THEME=LIGHT|TIMEDIFF=<timestamp>". The
            // empty "" adds nothing.
            String queryParams = "LOGINID=" + CustomerSession.getInstance().loginId + "|" + "" +
                    "CUSTOMERID=" + CustomerSession.getInstance().customerId + "|" + "CHANNEL=" + "MOBILE" + "|" +
                    "ACTION=CHART|SYMBOL=" + chartInstrument + "|EXCHANGE=" + exchange + "|TOKEN=" + screen.scripInfo.getLotSize()  + "|THEME=" + theme +
                    "|TIMEDIFF=" + AppUtils.getInstance().timestamp;


            String encryptedParams = new ApiClient(AppConstants.ENCRYPTION_KEY).encrypt(queryParams);

            // Only the encrypted text is passed on, as the appLogin_Info value after the fixed e
            // parameter.
            queryParams = "e=305&appLogin_Info=" + encryptedParams;

            ChartFullScreen.openWebChart(screen, screen, queryParams, screen.scripInfo);
            dialog.dismiss();
            // The screen is finished only once the web chart has been opened. The rest of this
            // method still runs because finish only schedules the activity's close.
            screen.finish();
            HashMap<String, String> map = CommonSharedPrefs.getInstance(screen).getSettingsInfo();
            boolean espressoChartEnabled = false;
            String isEspressoChartEnabled = "espressoChartEnabled";
            // Example: a stored "true" is saved as "false", a stored "false" as "true", and a
            // missing key or an empty map saves "true".
            if (map.size() != 0 && map.containsKey(isEspressoChartEnabled)) {
                espressoChartEnabled = !Boolean.parseBoolean(map.get(isEspressoChartEnabled));
            } else {
                espressoChartEnabled = true;
            }
            map.put(isEspressoChartEnabled, String.valueOf(espressoChartEnabled));
            CommonSharedPrefs.getInstance(screen).saveSettingsInfo(map);

        } catch (Exception e) {
            // Failures are only printed, so a failure before openWebChart leaves the screen open
            // and the flag unchanged.
            e.printStackTrace();
        }


    }
}

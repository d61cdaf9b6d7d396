/*
 * Prices European calls and puts with Black-Scholes and finds implied volatility by searching for
 * the volatility that reproduces a traded price. impliedVolatility runs first and sets dateFormat,
 * spot, the future price (stored in the strike field) and the future's expiry. computeD1D2 uses
 * these to infer the rate. Each pricing overwrites the shared d1, d2, nd1, nd2, rate and
 * timeInYears fields.
 */
package optionchain;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.core.AppUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class OptionPricer {

    /**
     * The CDF at -99 is 0 because of the clamp in normalCdfSeries, so the result equals
     * normalCdfSeries(x).
     */
    public static double normalCdfDiff(double x){

        try {

            double result1 = normalCdfSeries(x);
            double result2 = normalCdfSeries(-99);

            return (result1 - result2);
        }
        catch (Exception e){
            return 0;
        }
    }

    /**
     * Taylor series of the standard normal CDF: 0.5 plus 0.3989422804 times the sum of (-1)^n
     * x^(2n+1) / ((2n+1) 2^n n!), with terms added until one falls to e^-23 or below. Outside ±6.5
     * it returns 0 or 1. For x = 0 the first term is 0, so the loop stops and the result is 0.5.
     */
    public static double normalCdfSeries(double x){

        try{

            if(x < -6.5)
                return 0;
            else if(x > 6.5)
                return 1;

            int index = 0;
            double term = 1;
            double factorial = 1;
            double normal = 0;

            while(Math.abs(term) > Math.exp(-23)){

                double temp1 = 0.3989422804 * Math.pow(-1, index) * Math.pow(x, index) / (2*index + 1);

                temp1 /= Math.pow(2, index);

                term = temp1 * Math.pow(x, index+1) / factorial;

                normal += term;
                index++;
                factorial *= index;
            }

            normal += 0.5;

            if(normal < 0.0000000001)
                normal = 0;

            return normal;
        }
        catch (Exception e){
            return 0;
        }
    }

    public double volatility, spot, strike, d1, d2, nd1, nd2, rate,timeInYears, optionPrice;

    public SimpleDateFormat dateFormat;
    public String expiryDate;

    /*Caller to get ImpliedVol with specified parameters*/
    public final double impliedVolatility(double optionLtp, double spotPrice, double futurePrice, OptionType optType, int exchange, float optionStrike, long optionTimestamp, long futureTimestamp) {

        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        this.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));

        String currentDate = AppUtils.getInstance().formatWithFormat(AppUtils.getInstance().timestamp / 1000L, this.dateFormat);

        // This local holds the option's expiry and shadows the field, which holds the future's
        // expiry.
        String expiryDate = AppUtils.getInstance().formatWithFormat(optionTimestamp, this.dateFormat);

        this.expiryDate = AppUtils.getInstance().formatWithFormat(futureTimestamp, this.dateFormat);

        if(daysBetween(currentDate, expiryDate) == 0)
            return 0;

        double result = 0;

        // The search starts at 200% volatility with bounds 0 and 2 and runs at most 20 steps.
        // Exchanges other than NF, BF, RN and RM never exit early and return the estimate after
        // all 20 steps.
        double acVol = 2;

        try {

            double tolerance = 0.01, lower = 0.0, upper = 2;

            this.spot = spotPrice;
            this.strike = futurePrice;

            if (spot == 0 || strike == 0 || optionLtp == 0)
                return result;

            for (int jjj = 0; jjj < 20; jjj++) {

                volatility = acVol;

                double val = blackScholesPrice(optType, optionStrike, expiryDate);

                this.optionPrice = val;

                BigDecimal op = new BigDecimal(optionLtp - val);

                // The exit needs the rounded gap to lie within 0.01 for NF/BF, or 0.0001 for
                // RN/RM.
                if ((exchange == Exchanges.NF.getValue() || exchange == Exchanges.BF.getValue()) && Math.abs(op.setScale(2, RoundingMode.HALF_EVEN).doubleValue()) <= tolerance)
                    return acVol * 100;
                else if (((exchange == Exchanges.RN.getValue()) || (exchange == Exchanges.RM.getValue())) && Math.abs(op.setScale(4, RoundingMode.HALF_EVEN).doubleValue()) <= 0.0001)
                    return acVol * 100;

                // A model price below the market raises the lower bound. On the first step lower
                // becomes 2, equal to upper, so acVol jumps to 4 and keeps rising by 2 while the
                // model price stays low; otherwise it moves halfway to upper.
                if (optionLtp > val) {

                    lower = acVol;

                    if ((lower < upper) && (val < optionLtp))
                        acVol += (upper - acVol) / 2;
                    else
                        acVol += 2;
                }
                else if (optionLtp < val) {

                    // A model price above the market makes acVol the upper bound and halves it
                    // toward lower; for example, 2 becomes 1 on the first step.
                    if ((acVol > lower) && (val > optionLtp)) {

                        upper = acVol;
                        acVol = (acVol + lower) / 2;

                    }
                    else {
                        // When acVol is not above lower, lower drops by 2 if it is above 2, so
                        // later halving can go below it.
                        if (lower > 2)
                            lower -= 2;
                    }
                }
            }

            result = acVol * 100;
        }
        catch (Exception e){
            // A failed step yields the last estimate, as a percent
            result = acVol * 100;
        }

        return result;
    }

    public final double daysToExpiry(String expiry){

        try{
            String currentDate = AppUtils.getInstance().formatWithFormat(AppUtils.getInstance().timestamp / 1000L, this.dateFormat);

            double daysToExpiry = daysBetween(currentDate, expiry);
            this.timeInYears = daysToExpiry / 365;

            return daysToExpiry;
        }
        catch (Exception e){
            return 0;
        }
    }

    public final double blackScholesPrice(OptionType optionType, float strikePrice, String expiry) {

        try {

            // Reset first, so a failure, or a type that is neither CE nor PE, returns 0.
            this.optionPrice = 0;

            computeD1D2(strikePrice, expiry);

            double fn = 0.0;

            if (optionType == OptionType.CE)
                fn = spot * Math.exp(-(0) * timeInYears) * nd1 - strikePrice * Math.exp(-(rate) * timeInYears) * nd2;

            else if (optionType == OptionType.PE) {

                // Put value K e^(-rT) N(-d2) - S N(-d1), with no dividend term.
                double left = spot * normalCdfDiff(-d1);
                double right = strikePrice * Math.exp(-(rate) * timeInYears) * normalCdfDiff(-d2);

                fn = right - left;
            }

            optionPrice = fn;
        }
        catch (Exception e){

        }

        return optionPrice;
    }

    public final void computeD1D2(float strikePrice, String expiry){

        try{

            // Rate implied by the future: with spot 100, future 101 and 30 days to the future's
            // expiry, rate = ln(1.01) / (30/365) ≈ 0.121. This call sets timeInYears to the
            // future's term, so the next call has to follow it and reset timeInYears to the
            // option's term before d1 and d2 use it.
            rate = Math.log(strike / spot) / (daysToExpiry(this.expiryDate) / 365);

            daysToExpiry(expiry);

            double definedExpr = Math.log(spot / strikePrice);
            double volSquare = Math.pow(volatility, 2);
            double ttRoot = Math.pow(timeInYears, 0.5);
            double rateMinusdividend = rate - 0;

            d1 = (definedExpr + (rateMinusdividend + (volSquare / 2)) * timeInYears) / (volatility * ttRoot);
            d2 = (definedExpr + (rateMinusdividend - (volSquare / 2)) * timeInYears) / (volatility * ttRoot);

            nd1 = normalCdfDiff(d1);
            nd2 = normalCdfDiff(d2);
        }
        catch (Exception e){

        }
    }

    public final long daysBetween(String date, String date1){

        long diff = 0;

        try{
            Date sd = dateFormat.parse(date), ed = dateFormat.parse(date1);
            // Both dates parse to midnight in the same fixed zone, so a 30-day gap gives
            // 2,592,000,000 ms / 86,400,000 = 30. A parse failure leaves 0.
            diff = (ed.getTime() - sd.getTime()) / (1000 * 60 * 60 * 24);
        }
        catch (Exception e){

        }

        return diff;
    }
}

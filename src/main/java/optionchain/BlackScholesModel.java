package optionchain;

import app.core.AppUtils;

import java.util.concurrent.TimeUnit;

import org.apache.commons.math.MathException;
import org.apache.commons.math.distribution.NormalDistributionImpl;

/**
 * Black-Scholes Greeks with a fixed 10% risk-free rate and no dividends, so discount() is always
 * 1.
 */
public final class BlackScholesModel {

    public float spot; // Spot price
    public float strike; // Strike (exercise) price
    public double volatility; // Annualized standard deviation, or volatility
    public long daysToExpiry; // Days left until expiration

    /**
     * Time to expiry counts whole days from the start of today, the timestamp formatted to a day
     * and parsed back. The expiry is in seconds and scaled to milliseconds. An expiry today gives
     * 0 days: no time is left, so gamma and theta are 0 and d1 is where the option expires.
     */
    public BlackScholesModel(float spot, long expiryTimestamp, float strike, double volatilityOverride){
        this.spot = spot;
        this.strike = strike;
        this.volatility = volatilityOverride;
        this.daysToExpiry = TimeUnit.MILLISECONDS.toDays((expiryTimestamp * 1000L) - AppUtils.getInstance().parseDateMillis(AppUtils.getInstance().formatDateWithPattern(AppUtils.getInstance().timestamp, "dd MMM yyyy"), "dd MMM yyyy"));
    }

    private static final float riskFree = 0.1F;
    private static final float dividends = 0.0F;

    public final double gamma(){
        if (daysToExpiry == 0)
            return 0;
        // Gamma measures the rate of change in the delta with respect to changes in the underlying price.
        return (discount() * normalPdf(d1())) / (spot * volatility * Math.sqrt(timeInYears()));
    }

    public final double vega(){
        // vega measures sensitivity to volatility.
        return ((discount() * normalPdf(d1()) * spot * Math.sqrt(timeInYears())) / 100);
    }

    public final double theta(){
        if (daysToExpiry == 0)
            return 0;
        // theta measures the sensitivity of the value of the derivative to the passage of time
        double temp = -(discount() * normalPdf(d1()) * spot * volatility / (2 * Math.sqrt(timeInYears()))); // − Se^-qTN′(d1) σ / (2 * sqrt(T)) − rKe^-rT * N(d2) + qSe^-qT * N(d1)
        double d2 = d1() - volatility * Math.sqrt(timeInYears());
        // The result is divided by 365 to give decay per day rather than per year.
        return (temp - (Math.exp(-riskFree * timeInYears()) * strike * riskFree * normalCdf(d2)) + ((dividends * spot * normalCdf(d1()) * discount()))) / 365;
    }

    /**
     * Same decay formula as theta, using N(-d2) and N(-d1), the put form.
     */
    public final double rho(){
        if (daysToExpiry == 0)
            return 0;
        // Daily time decay of a put option
        double temp = -(discount() * normalPdf(d1()) * spot * volatility / (2 * Math.sqrt(timeInYears())));
        double d2 = d1() - volatility * Math.sqrt(timeInYears());
        return (temp + (Math.exp(-riskFree * timeInYears()) * strike * riskFree * normalCdf(-d2)) + ((dividends * spot * normalCdf(-d1()) * discount()))) / 365;
    }

    /**
     * Returns 0.0 if the distribution throws.
     */
    public static double normalCdf(double x){
        double result = 0.0;
        try {
            result = new NormalDistributionImpl(0, 1).cumulativeProbability(x);
        } catch (MathException e) {
        }
        return result;
    }

    private double normalPdf(double x){
        return Math.exp(-0.5 * x * x) / Math.sqrt(2 * Math.PI);
    }

    /**
     * Float division: for example, 73 days gives 0.2 years.
     */
    public final float timeInYears(){
        return (daysToExpiry / 365F);
    }

    public final double discount(){
        return Math.exp(-dividends * timeInYears());
    }

    public final double d1(){
        // at expiry: in the money, at the money or out of it (N(d1) 1, 0.5 or 0)
        if (daysToExpiry == 0)
            return spot == strike ? 0 : spot > strike ? Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY;
        return (Math.log(spot / strike) + ((riskFree - dividends) + volatility * volatility / 2) * timeInYears()) / (volatility * Math.sqrt(timeInYears()));
    }
}

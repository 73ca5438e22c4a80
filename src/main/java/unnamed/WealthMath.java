/*
 * Converts between slider positions and money amounts, and projects how savings grow. The two
 * ratio functions undo each other up to rounding, so a slider can be set from a stored amount and
 * read back to the same amount. futureValue works on its own and does not use the slider scale.
 */
package unnamed;

/**
 * Money growth and the sliders' scale. A slider runs on a ratio 0..1 squared onto the amount, so
 * small amounts get most of its length: assets up to 10,000,000, monthly amounts up to 100,000.
 */
public class WealthMath {

    static final long MAX_ASSETS = 10000000L;
    static final long MAX_MONTHLY = 100000L;

    /**
     * What a principal and a monthly deposit grow to after n months at an annual rate compounded
     * monthly (deposits at each month's end).
     */
    public static double futureValue(double annualRate, double principal, double monthly, int months) {
        double r = annualRate / 12;
        double growth = Math.pow(1 + r, months);
        // When r is 0 the annuity term would divide by zero, so the deposits are just added up:
        // 100 a month for 12 months adds 1200. Otherwise 1% a month over 12 months gives growth of
        // about 1.1268, and 100 a month becomes about 1268.
        return principal * growth + (r == 0 ? monthly * months : monthly * (growth - 1) / r);
    }

    public static double assetsToRatio(long assets) {
        // A negative amount is treated as 0. 2,500,000 gives sqrt(0.25) = 0.5, and an amount above
        // the maximum gives a ratio above 1.
        return Math.sqrt((double) Math.max(0, assets) / MAX_ASSETS);
    }

    public static double monthlyToRatio(long monthly) {
        return Math.sqrt((double) Math.max(0, monthly) / MAX_MONTHLY);
    }

    public static long ratioToAssets(double ratio) {
        // Squares the ratio back onto the amount and rounds to the nearest unit: 0.5 gives 0.25 *
        // 10,000,000 = 2,500,000.
        return Math.round(ratio * ratio * MAX_ASSETS);
    }

    public static long ratioToMonthly(double ratio) {
        return Math.round(ratio * ratio * MAX_MONTHLY);
    }
}

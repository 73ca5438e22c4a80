/*
 * Turns monthly income into the wealth plan's figures. PlanPeriod supplies each bracket's saving
 * rate, and the averages chain from balance to assets. The level methods compare a number with
 * fixed bounds or with twice an average.
 */
package unnamed;

/**
 * The wealth plan's scoring: a state score from income and the income/outcome ratio, the user's
 * income bracket and that bracket's average monthly balance and assets.
 */
public class PlanMath {

    /** Monthly income at which the income half of the score is full. */
    static final long FULL_INCOME = 50000L;
    /** Average assets are this many months of average balance. */
    static final int ASSET_MONTHS = 60;

    /**
     * 0..1: half from income (full at FULL_INCOME), half from the ratio of income to outcome
     * (nothing when spending all, full when spending a third or less).
     */
    public static double stateScore(long income, double ratio) {
        // For example, income 25000 and ratio 2 give halves of 0.5 and 0.5, a score of 0.5. A
        // ratio of 3 or more fills the ratio half, and a ratio of 1 or less adds nothing.
        double incomePart = Math.min(1.0, Math.max(0, income) / (double) FULL_INCOME);
        double ratioPart = Math.min(1.0, Math.max(0, ratio - 1) / 2);
        return (incomePart + ratioPart) / 2;
    }

    public static PlanPeriod periodFor(long income) {
        // Bounds are below 5000 for Low, 5000 to 19999 for Middle, and 20000 and up for High.
        if (income < 5000) {
            return PlanPeriod.Low;
        }
        return income < 20000 ? PlanPeriod.Middle : PlanPeriod.High;
    }

    public static long averageBalance(long income, PlanPeriod period) {
        // Negative income counts as 0. For example, 10000 in Middle keeps 2500 a month, which
        // averageAssets turns into 150000.
        return Math.round(Math.max(0, income) * period.savingRate);
    }

    public static long averageAssets(long averageBalance) {
        return averageBalance * ASSET_MONTHS;
    }

    public static IdentityLevel identityFor(int degree) {
        if (degree < 40) {
            return IdentityLevel.BondedLabor;
        }
        // Bounds are below 40, 40 to 79, then 80 and up.
        return degree < 80 ? IdentityLevel.Landowners : IdentityLevel.Tyrant;
    }

    public static GainLevel gainLevel(long value, long average) {
        if (value < average) {
            return GainLevel.Low;
        }
        // With an average of 100, 99 is Low, 150 Normal and 200 High. An average of 0 makes every
        // non-negative value High.
        return value < 2 * average ? GainLevel.Normal : GainLevel.High;
    }
}

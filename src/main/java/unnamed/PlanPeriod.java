/*
 * Lists the brackets PlanMath.periodFor picks from, low to high, each with the fraction
 * averageBalance multiplies income by.
 */
package unnamed;

/**
 * Income brackets, each with the share of income people in it keep each month.
 */
public enum PlanPeriod {
    Low(0.10), Middle(0.25), High(0.40);

    public final double savingRate;

    PlanPeriod(double savingRate) {
        this.savingRate = savingRate;
    }
}

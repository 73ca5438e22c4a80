/*
 * Constants only, declared in the order total wealth, income, outcome, which is the order
 * ordinal() and values() follow.
 */
package unnamed;

/**
 * The three amounts of the wealth self-check.
 */
public enum WealthType {
    TotalWealth, Income, Outcome
}

package unnamed;

/**
 * An amount against the average of its income bracket: below it, up to twice it, or more.
 */
public enum GainLevel {
    Low, Normal, High
}

/*
 * Three constants with no fields or methods; their ordinals run 0 to 2.
 */
package unnamed;

/**
 * Where a state score (0..100) puts the user: below 40, below 80, or above.
 */
public enum IdentityLevel {
    BondedLabor, Landowners, Tyrant
}

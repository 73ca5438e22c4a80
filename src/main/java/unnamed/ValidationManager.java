/*
 * Eager singleton with no state; getInstance always returns the one instance made when the class
 * loads.
 */
package unnamed;

/**
 * The shared holder the loan material screen takes when its tabs are set up.
 */
public class ValidationManager {

    private static final ValidationManager INSTANCE = new ValidationManager();

    public static ValidationManager getInstance() {
        return INSTANCE;
    }
}

/*
 * Has only a private constructor, so it cannot be instantiated from outside.
 */
package unnamed;

public class UtilityHolder {
    private UtilityHolder() {
    }
}

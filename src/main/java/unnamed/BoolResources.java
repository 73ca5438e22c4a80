/*
 * Integer resource identifiers for the circle indicator's default boolean settings.
 */
package unnamed;

public final class BoolResources {

    public static final int default_circle_indicator_centered = 2131427328;

    public static final int default_circle_indicator_snap = 2131427329;

}

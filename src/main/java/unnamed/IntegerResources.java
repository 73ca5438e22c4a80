/*
 * Integer resource identifier for the circle indicator's default orientation.
 */
package unnamed;

public final class IntegerResources {

    public static final int default_circle_indicator_orientation = 2131623936;

}

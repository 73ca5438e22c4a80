package unnamed;

/**
 * Marker argument of ThirdLoginWebViewClient's constructor; callers pass null.
 */
public class ThirdLoginAccessMarker {
}

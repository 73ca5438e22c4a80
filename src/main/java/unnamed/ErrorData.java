package unnamed;

/**
 * Data handed along with an error to an ExtendedErrorHandler.
 */
public interface ErrorData {
}

package unnamed;

/**
 * Held by ServiceLocator2; the code only creates it.
 */
public class AuthSyncManager {
}

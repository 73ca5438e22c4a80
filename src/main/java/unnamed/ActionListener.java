package unnamed;

/**
 * What a host hands back to when an action it ran for an SDK (a login, an open) is finished.
 */
public interface ActionListener {

    /** The host tells whether the action (e.g. the login) succeeded. */
    default void onActionDone(boolean success) {
    }
}

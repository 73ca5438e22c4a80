package unnamed;

/**
 * What a link resolves to, e.g. an IntentLinkTarget to start.
 */
public interface LinkTarget {
}

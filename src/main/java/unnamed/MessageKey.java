/*
 * Immutable wrapper around one key string that is fixed at construction.
 */
package unnamed;

public class MessageKey {
    private final String key;

    public MessageKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

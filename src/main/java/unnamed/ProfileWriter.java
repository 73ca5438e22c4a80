/*
 * Write-only front for the store from ServiceLocator; clearing stores an empty string rather than
 * deleting the key.
 */
package unnamed;

public class ProfileWriter {

    public void clearValue(int key) {
        putString(key, "");
    }

    public void putLong(int key, long value) {
        putString(key, String.valueOf(value));
    }

    public void putString(int key, String value) {
        ServiceLocator.getStore().putString(key, value);
    }

}

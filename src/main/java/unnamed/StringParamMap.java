package unnamed;

import java.util.HashMap;

public class StringParamMap extends HashMap<String, String> {

    /*
     * Puts the value in its String form
     * @return the previous value associated with key
     */
    public String putStringValue(String key, Object value) {
        // String.valueOf stores a null value as the text "null", never as null.
        return super.put(key, String.valueOf(value));
    }
}

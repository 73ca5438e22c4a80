/*
 * A contract for types that build a T from a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonParsable<T extends JsonParsable> {
    T parse(JSONObject jsonObject);
}

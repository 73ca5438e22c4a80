/*
 * Wraps the response JSONObject without reading any of its fields. parse returns a new
 * JsonResponse holding the same object reference, for callers that want the raw JSON.
 */
package unnamed;

import org.json.JSONObject;

public class JsonResponse implements JsonParsable {
    private JSONObject json;

    @Override
    public JsonParsable parse(JSONObject response) {
        return parseJson(response);
    }

    public JSONObject getJson() {
        return json;
    }

    public JsonResponse() {
    }

    JsonResponse(JSONObject json) {
        this.json = json;
    }

    public JsonResponse parseJson(JSONObject response) {

        return new JsonResponse(response);
    }

    @Override
    public String toString() {
        return "JsonObj{" +
                "json=" + json +
                '}';
    }
}

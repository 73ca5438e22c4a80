package unnamed;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The picked contact as the page gets it with "getSelectedContacts": [{"name":..., "phone":...}].
 */
public final class ContactJsonUtils {

    private ContactJsonUtils() {
    }

    public static String toJson(ContactInfo contact, String phone) throws IOException {
        try {
            JSONObject item = new JSONObject();
            item.put("name", StringUtils.nullToEmpty(contact.getName()));
            item.put("phone", StringUtils.nullToEmpty(phone));
            return new JSONArray().put(item).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

/*
 * Parses the board navigation list. parse delegates to parsePlates, which turns each object in the
 * nav array into a ForumData and returns a new PlateList, leaving the receiver unchanged.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlateList implements JsonParsable {
    private ArrayList<ForumData> plates;

    @Override
    public JsonParsable parse(JSONObject response) {
        return parsePlates(response);
    }

    public ArrayList<ForumData> getPlates() {
        return plates;
    }

    public PlateList() {
    }

    public PlateList(ArrayList<ForumData> data) {
        plates = data;
    }

    public PlateList parsePlates(JSONObject response) {
        ArrayList<ForumData> list = new ArrayList<ForumData>();
        JSONArray jsonArray = response.optJSONArray("nav");
        // A missing nav array gives an empty list. An element that throws is logged and skipped,
        // and the list keeps the JSON order, not displayOrder.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ForumData data = new ForumData(jsonObject);
                list.add(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new PlateList(list);
    }

    @Override
    public String toString() {
        return "BBSPlates{" +
                "list=" + plates +
                '}';
    }
}

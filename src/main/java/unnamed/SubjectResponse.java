/*
 * Parses the subject tree from the forum array of a response into a new SubjectResponse. When the
 * array exists, its raw text is first passed to PrefsHelper2.putString under subject_data and then
 * handed to SubjectData.parseSubjects. When the array is missing, an empty list is returned and
 * nothing is stored.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectResponse implements JsonParsable {
    private ArrayList<SubjectData> subjects;

    @Override
    public JsonParsable parse(JSONObject response) {
        return parseSubjects(response);
    }

    public ArrayList<SubjectData> getSubjects() {
        return subjects;
    }

    public SubjectResponse() {
    }

    public SubjectResponse(ArrayList<SubjectData> data) {
        subjects = data;
    }

    public SubjectResponse parseSubjects(JSONObject response) {
        JSONArray jsonArray = response.optJSONArray("forum");
        if (jsonArray == null) return new SubjectResponse(new ArrayList<SubjectData>());
        PrefsHelper2.putString("subject_data", jsonArray.toString());
        ArrayList<SubjectData> list = SubjectData.parseSubjects(jsonArray);
        return new SubjectResponse(list);
    }
}

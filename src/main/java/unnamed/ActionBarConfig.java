/*
 * Holds three ActionData entries that describe a page's bar. refresh resets all of them, execute
 * replaces only the left one, and update merges a JSON object key by key, so keys the page leaves
 * out keep their earlier values.
 */
package unnamed;

import com.jalvotra.miaodai.vo.ActionData;

import org.json.JSONObject;

/**
 * The title bar a page asked for (WebController's "navBar" action): the title and the left and right
 * buttons. A new page starts from the default bar: no title, the left button going back.
 */
public class ActionBarConfig {

    private ActionData titleBarData;
    private ActionData leftBtnData;
    private ActionData rightBtnData;

    public ActionBarConfig() {
        refresh();
    }

    public ActionData getTitleBarData() {
        return titleBarData;
    }

    public ActionData getLeftBtnData() {
        return leftBtnData;
    }

    public ActionData getRightBtnData() {
        return rightBtnData;
    }

    /** Back to the default bar (a page starts loading). */
    public void refresh() {
        titleBarData = new ActionData("", null, null);
        leftBtnData = new ActionData("load", null, null);
        // There is no right button by default, so callers must handle a null right entry.
        rightBtnData = null;
    }

    /** The left button runs the given action from now on (e.g. "set" after a page failed to load). */
    public void execute(String action) {
        // The previous left button's href and content are dropped, not kept.
        leftBtnData = new ActionData(action, null, null);
    }

    /** Takes the page's bar: {"title":{"content":..}, "left":{action,href,content}, "right":{..}}. */
    public void update(JSONObject nav) {
        // has plus optJSONObject means a key that is present but not an object passes null to
        // ActionData.fromJson.
        if (nav.has("title")) {
            titleBarData = ActionData.fromJson(nav.optJSONObject("title"));
        }
        if (nav.has("left")) {
            leftBtnData = ActionData.fromJson(nav.optJSONObject("left"));
        }
        if (nav.has("right")) {
            rightBtnData = ActionData.fromJson(nav.optJSONObject("right"));
        }
    }
}

/*
 * Models a subject tree of up to three levels and flattens it into one list. parseSubjects walks
 * the JSON depth-first, adding each node just before its children and linking each child to its
 * parent, so the list reads in display order. getFullPath climbs those parent links to build a
 * label, and indexById maps the flat list by id. The level flags mark depth: a first-level node
 * has isFirstLevel, a second-level node has isSecondLevel, and a third-level node has neither.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectData implements Serializable {

    //fid
    public String subjectId;
    //fname
    public String subjectName;
    //上一层级的节点
    public SubjectData parent;
    //第一层级
    public boolean isFirstLevel;
    //第二层级
    public boolean isSecondLevel;
    //判断是否有孩子
    public boolean hasChildren;

	/**
	 * Set only by parseSubjects, and only for second-level nodes: it takes the first type's typeid
	 * when types exist, and the node's own id otherwise. Other nodes leave it null.
	 */
	public String typeId;

    public SubjectData() {

    }

    public SubjectData(String id, String name, boolean isFirLevel, boolean isSecLevel, boolean hasChildren) {
        this.subjectId = id;
        this.subjectName = name;
        this.isFirstLevel = isFirLevel;
        this.isSecondLevel = isSecLevel;
        this.hasChildren = hasChildren;
    }

    @Override
    public String toString() {
        return "BBSSubjectData{" +
                "mId='" + subjectId + '\'' +
                ", mName='" + subjectName + '\'' +
                ", mIsFirLevel=" + isFirstLevel +
                ", mIsSecLevel=" + isSecondLevel +
                ", mHasChildren=" + hasChildren +
                '}';
    }

	/**
	 * True only for nodes built as second level; first- and third-level nodes return false.
	 */
	public boolean isSecondaryLevel() {
		return !isFirstLevel && isSecondLevel;
	}

    /**
     * 获取分类的名字
     * 最多推前两位
     * 更多的分类将被隐掉
     */
    public String getFullPath() {
        // For a third-level node C under B under A this gives A > B > C; a first-level node gives
        // just its own name.
        StringBuilder nameBuild = new StringBuilder();

        if (this.parent != null) {
            SubjectData level2Path = this.parent;

            if (level2Path.parent != null) {
                nameBuild.append(level2Path.parent.subjectName + " > ");
            }
            nameBuild.append(level2Path.subjectName + " > ");
        }
        return nameBuild.append(subjectName).toString();
    }

    /**
     * 读取Json数据，解析Json提供给使用者
     */
    public static ArrayList<SubjectData> parseSubjects(JSONArray data) {
        // data must not be null. Example: a forum entry A (fid 1) with a child B (fid 2) whose
        // types hold C (typeid 7) yields the list [A, B, C], with B.typeId 7, C.subjectId 7 and
        // C.parent B.
        ArrayList<SubjectData> list = new ArrayList<>();
        SubjectData firLevelSub, secLevelSub;
        for (int i = 0, j = data.length(); i < j; i++) {
            JSONObject formData = data.optJSONObject(i);
            // Entries that are not objects are skipped, here and at each deeper level.
            if (formData == null) {
                continue;
            }
            //parse 第一层级数据，同时生成第一层级实体类
            String id = formData.optString("fid", "");
            String name = formData.optString("fname", "");
            // hasChildren is passed as true here and then reset below, depending on whether childs
            // is non-empty.
            firLevelSub = new SubjectData(id, name, true, false, true);
            //get the first sub array data
            JSONArray childSub = formData.optJSONArray("childs");
            //判断是第三层级还是第二层级
            if (childSub != null && childSub.length() > 0) {

                firLevelSub.hasChildren = true;

                list.add(firLevelSub);
                for (int a = 0, b = childSub.length(); a < b; a++) {
                    JSONObject sub = childSub.optJSONObject(a);
                    if (sub == null) {
                        continue;
                    }
                    String subId = sub.optString("fid", "");
                    String subName = sub.optString("fname", "");
                    secLevelSub = new SubjectData(subId, subName, false, true, true);
                    secLevelSub.parent = firLevelSub;

                    JSONArray subsubData = sub.optJSONArray("types");

                    if (subsubData != null && subsubData.length() > 0) {
                        //是第三层级
                        secLevelSub.hasChildren = true;
                        // Only the first type supplies the second-level typeId. The loop below
                        // still creates one third-level node per type, using its typeid as the
                        // node's id.
                        JSONObject typeIdObj = subsubData.optJSONObject(0);
                        secLevelSub.typeId = typeIdObj != null ? typeIdObj.optString("typeid", "") : "";
                        list.add(secLevelSub);
                        SubjectData thrLevelSub;
                        for (int m = 0, n = subsubData.length(); m < n; m++) {
                            JSONObject realSub = subsubData.optJSONObject(m);
                            if (realSub == null) {
                                continue;
                            }
                            String realSubId = realSub.optString("typeid", "");
                            String realSubName = realSub.optString("typename", "");
                            thrLevelSub = new SubjectData(realSubId, realSubName, false, false, false);
                            thrLevelSub.parent = secLevelSub;

                            list.add(thrLevelSub);
                        }
                    } else {
                        //是第二层级
                        secLevelSub.hasChildren = false;
						secLevelSub.typeId = secLevelSub.subjectId;
                        list.add(secLevelSub);
                    }

                }

            } else {
                //第一层级
                firLevelSub.hasChildren = false;
                list.add(firLevelSub);
            }
        }

        return list;
    }

    /**
     * If two nodes share an id, the one later in the list wins.
     */
    public static HashMap<String, SubjectData> indexById(ArrayList<SubjectData> list) {
        HashMap<String, SubjectData> result = new HashMap<String, SubjectData>();
        for (SubjectData subjectData : list) {
            result.put(subjectData.subjectId, subjectData);
        }

        return result;
    }
}

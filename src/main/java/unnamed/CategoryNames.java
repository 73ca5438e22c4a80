/*
 * Fixed lookup from numeric forum section ids, stored as strings, to their display names; it is
 * filled once by the static initializer when the class loads. An id that is not listed gives null.
 */
package unnamed;

import java.util.HashMap;

public class CategoryNames {
	
	/**
	 * Public and mutable, so any caller can change the entries that all other readers see.
	 */
	public static final HashMap<String, String> categoryNames = new HashMap<String, String>();
	
	static	{
		categoryNames.put("16104", "理财规划");
		categoryNames.put("16100", "理财讲堂");
		categoryNames.put("16058", "财经新闻");
		categoryNames.put("16066", "基金");
		categoryNames.put("16069", "股票");
		categoryNames.put("16185", "债券");
		categoryNames.put("16146", "保险");
		categoryNames.put("16152", "网贷");
		categoryNames.put("16052", "银行");
		categoryNames.put("16101", "我爱晒账");
		categoryNames.put("16144", "薅羊毛");
		categoryNames.put("16145", "跳蚤市场");
		categoryNames.put("16791", "贷款");
		categoryNames.put("16792", "信用卡");
		categoryNames.put("16057", "财主生活");
		categoryNames.put("16068", "美女私房话");
		categoryNames.put("16070", "财主风采");
		categoryNames.put("16056", "签到有礼");
		categoryNames.put("16060", "玩转社区");
		categoryNames.put("16071", "申请美女认证");
		categoryNames.put("16150", "乐账动态");
	}
}

/*
 * Base serializable record for cached items. Items are matched by id and ordered by orderNo, and
 * subclasses may change the visibility rule.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public class ServiceItem implements Serializable, Comparable<ServiceItem>{
	public long id;
	public String name;
	public String url;
	public String description;
	public int orderNo;
	public int status;
	public String iconUrl;
	
	@Override
	public int compareTo(ServiceItem other) {
        return compareOrder(other);
	}
	
	public boolean isVisible(){
		// Status 0 means visible by default; BannerItem3 overrides this with status 2.
		return status == 0;
	}
	
	public String getIconUrl(){
		// Maps null or empty to "" so callers never get null.
		return TextUtils.isEmpty(iconUrl) ? "" : iconUrl;
	}

	public void copyFrom(ServiceItem newItem) {
		id = newItem.id;
		name = newItem.name;
		url = newItem.url;
		description = newItem.description;
		orderNo = newItem.orderNo;
		status = newItem.status;
		iconUrl = newItem.iconUrl;
	}

	public boolean isSameId(ServiceItem other) {
		// Identity is by id alone; the other fields may differ.
		return id == other.id;
	}

	public int compareOrder(ServiceItem other) {
		// Ascending by orderNo. Example: 3 against 5 gives -2, so 3 sorts first.
		return orderNo - other.orderNo;
	}

}

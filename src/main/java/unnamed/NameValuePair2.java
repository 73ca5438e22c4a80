/*
 * Mutable name/value pair ordered by name and then by value, and equal when both strings match;
 * MultipartImageEntity reads its public fields to build form parts.
 */
package unnamed;

public class NameValuePair2 implements Comparable {
	public String name;
	public String value;
	public int compareTo(Object other) {
		return compareNameValue((NameValuePair2)other);
	}

	public NameValuePair2(String name, String value) {
		this.name = name;
		this.value = value;
		
	}

	public int compareNameValue(NameValuePair2 other) {
		int res = name.compareTo(other.name);
		return res == 0 ? value.compareTo(other.value) : res;
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == null)
			return false;
		if(this == obj)
			return true;
		if(obj instanceof NameValuePair2){
			NameValuePair2 nameValuePair = (NameValuePair2) obj;
			return name.equals(nameValuePair.name)
					&& value.equals(nameValuePair.value);
		} else
			return false;
	}
}

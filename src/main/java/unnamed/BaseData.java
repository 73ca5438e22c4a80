/*
 * Fields shared by the parsed banner and treasure records.
 */
package unnamed;

public class BaseData {
	protected Long id;
	protected String name;
	protected String description;
	protected String url;
	protected String iconUrl;
	protected int orderNo;
	protected int status;
}

/*
 * Collects content and a lonely flag and builds a new MessageDialog with them on each build()
 * call. title has no setter, so it is always passed as null.
 */
package unnamed;

import android.content.Context;

public class ConfirmDialogBuilder
{
	private Context context;
	private String title;
	private String content;
	private boolean isLonely;

	public ConfirmDialogBuilder(Context context)
	{
		this.context = context;
	}

	public ConfirmDialogBuilder setContent(String content)
	{
		this.content = content;
		return this;
	}

	public ConfirmDialogBuilder setLonely(boolean isLonely)
	{
		this.isLonely = isLonely;
		return this;
	}

	public MessageDialog build()
	{
		return new MessageDialog(context, title, content, isLonely);
	}
}

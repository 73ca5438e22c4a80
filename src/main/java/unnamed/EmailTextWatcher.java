package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.jalvotra.miaodai.app.activity.BindEmailActivity;

/**
 * 绑定邮箱输入框的监听：有输入时显示清除按钮并允许提交
 */
public class EmailTextWatcher extends BaseTextWatcher {
	final BindEmailActivity activity;

	public EmailTextWatcher(final BindEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		final boolean empty = TextUtils.isEmpty(StringHelper.asString(s).trim());
		activity.clearButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
		activity.confirmButton.setEnabled(!empty);
	}
}

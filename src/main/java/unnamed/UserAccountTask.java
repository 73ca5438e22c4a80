package unnamed;

import com.lanrovan.finance.useraccount.models.UserAccountModel;

/**
 * Chained step that fetches the account through FinanceApi with a UserAccountCallback. Cancelling
 * aborts that request if one was started and reports the task as cancelled.
 */
public class UserAccountTask extends ChainedTask {
    private ResultCallback2<UserAccountModel> callback2;

    @Override
    public void onStart() {
        // 启动用户任务
        super.onStart();
        // 发送网络请求
        callback2 = new UserAccountCallback(this);
        FinanceApi api = ServiceLocator2.getFinanceApi();
        api.fetchAccount(callback2);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // 任务取消
        if (callback2 != null) {
            callback2.getCallback().cancel();
        }
        notifyCallback(true, false, null);
    }
}

/*
 * Runs the position sync as a chained step; FundDataCallback reports the outcome back to this
 * task, and the returned ticket is not kept.
 */
package unnamed;

public class FundDataTask extends ChainedTask {
    @Override
    public void onStart() {
        super.onStart();
        AccountService accountService = ServiceLocator2.getAccountService();
        accountService.syncPosition(new FundDataCallback(this));
    }
}

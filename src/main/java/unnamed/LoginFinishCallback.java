/*
 * Action listener that keeps the FinanceTabFragment which started the login.
 */
package unnamed;

class LoginFinishCallback implements ActionListener {

    final FinanceTabFragment tabFragment;

    LoginFinishCallback(FinanceTabFragment fragment) {
        this.tabFragment = fragment;
    }
}

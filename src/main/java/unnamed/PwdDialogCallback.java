/*
 * On confirm, starts login, clears the dialog's password, logs the user out and dismisses the
 * dialog, in that order; cancel does nothing.
 */
package unnamed;

class PwdDialogCallback implements DialogCallback {
    final PwdDialog dialog;

    PwdDialogCallback(PwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.launchLogin();
        dialog.clearPwd();
        AppContext.getUserManager().logout();
        dialog.dismiss();
    }

    @Override
    public void onCancel() {

    }
}

package unnamed;

class PwdDialogCallback implements MessageDialogListener {
    final LocalPwdSetDialog dialog;

    PwdDialogCallback(LocalPwdSetDialog dialog) {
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

/*
 * Backs the dialog shown when fewer photos than the limit have been taken: confirming still
 * proceeds through the listener's onCancelRequested.
 */
package unnamed;

// 实现dialog点击取消和确认时的方法
class SubmitDialogCallback implements DialogCallback {
    final ValidationFragment outer;

    SubmitDialogCallback(ValidationFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if (outer.listener != null) {
            outer.listener.onCancelRequested();
        }
    }
}

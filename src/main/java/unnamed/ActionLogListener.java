/*
 * Handles the reply to an action-log upload. It first clears the uploader's in-flight request,
 * then empties the whole shared log cache only when the reply carries code 200; every other
 * outcome just writes a debug line.
 */
package unnamed;

/**
 * 访问日志上传回调
 */
class ActionLogListener extends ResultListener<UploadResult> {
    final ActionLogUploader owner;

    ActionLogListener(ActionLogUploader owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean succeeded, UploadResult result, String reason) {
        // This runs first on every outcome, so that ActionLogUploader.upload can send again even
        // after an error.
        owner.pendingRequest = null;
        if (succeeded && result != null && result.status != null) {
            if (result.status.responseCode == 200) {//上传成功 ,并清空缓存
                DebugLog.debug("PointSDK", "Update log succeed!!");
                PointSdk.getLogCache().clear();
            } else {
                DebugLog.debug("PointSDK", StrUtil.nullToEmpty(result.status.responseInfo));
            }
        } else {
            DebugLog.debug("PointSDK", "error: " + StrUtil.nullToEmpty(reason));
        }
    }
}

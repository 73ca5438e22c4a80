/*
 * Posted one second after a page starts, to show the fragment's loading dialog.
 */
package unnamed;

class ProgressRunnable implements Runnable {
    final BaseWebFragment fragment;

    ProgressRunnable(final BaseWebFragment m) {
        fragment = m;
    }

    @Override
    // 显示页面加载条
    public void run() {
        // 显示进度条
        fragment.showLoading();
    }
}

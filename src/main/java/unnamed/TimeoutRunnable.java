/*
 * Runs twenty seconds after a page starts and hides the loading dialog if the page is still under
 * 100 percent; the load itself keeps going.
 */
package unnamed;

class TimeoutRunnable implements Runnable {
    final BaseWebFragment fragment;

    TimeoutRunnable(final BaseWebFragment m) {
        fragment = m;
    }

    @Override
    public void run() {
        if (fragment.webView != null && fragment.webView.getProgress() < 100) {
            fragment.hideLoading();
        }
    }
}

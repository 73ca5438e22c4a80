/*
 * Posted to the guide WebView to load ValidationFragment's guide HTML. The asset folder is the
 * base URL, so guide.css resolves from the app's assets.
 */
package unnamed;

class LoadDataRunnable implements Runnable {
    final ValidationFragment outer;

    LoadDataRunnable(ValidationFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // 加载文本展示html代码
        outer.guideWebView.
                loadDataWithBaseURL("file:///android_asset/", outer.buildHtml(outer.photoContent), "text/html", "utf-8", null);
    }
}

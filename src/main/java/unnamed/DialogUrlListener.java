package unnamed;

/**
 * 处理dialog中的链接点击事件
 */
class DialogUrlListener implements UrlDispatchListener {
    final WebFragment owner;

    DialogUrlListener(WebFragment owner) {
        this.owner = owner;
    }

    /**
     * 用户profile, 基于弹出框
     */
    @Override
    public void onUserProfile(String title, String url) {
        BbsNavigator.openBrowserWithDecodedTitle(owner.getActivity(), title,
                url, 0);
    }

    /**
     * 论坛板块
     */
    @Override
    public void onForumPage(String title, String url) {
        BbsNavigator.openBrowserForResult(owner.getActivity(), title, url, BbsNavigator.REQUEST_CODE_110);
    }

    /**
     * 帖子回复
     */
    @Override
    public void onThreadReply(String tid, String pid) {
        BbsNavigator.openRepost(owner.getActivity(), tid, pid, 102);
    }

    /**
     * 打开帖子
     */
    @Override
    public void onThread(String title, String tid) {
        BbsNavigator.openBrowserWithId(owner.getActivity(), title, tid);
    }

    /**
     * 新鲜事链接
     */
    @Override
    public void onFeed(String title, String url) {
        BbsNavigator.openBrowserByType(owner.getActivity(), title, url,
                102);
    }

    /**
     * 站内信
     */
    @Override
    public void onMessage(String title, String url, int from) {
        int requestCode = 0;
        if (from == 1) {
            BbsSdk.setHasUnreadMessage(false);
            requestCode = BbsNavigator.REQUEST_CODE_107;
        }
        BbsNavigator.openBrowserWithTitleForResult(owner.getActivity(), title, url, requestCode);
    }
}

/*
 * Callback that LoadMoreListViewContainer calls, passing itself, to fetch the next page.
 */
package com.jalvotra.financessdk.widget.loadmore;

/**
 * Asked for the next page when the list reaches its end.
 */
public interface LoadMoreHandler {

    void onLoadMore(LoadMoreListViewContainer container);
}

/*
 * Wraps an inflated ListView child, listens to its scrolling, and calls the LoadMoreHandler when
 * the last item comes into view or the default footer is tapped. The loading and hasMore flags
 * gate every request. loadMore sets loading before calling the handler, and only loadMoreFinish
 * clears it and records whether more pages exist.
 */
package com.jalvotra.financessdk.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

/**
 * Holds a ListView and asks its LoadMoreHandler for the next page when the last row shows (or the
 * footer is tapped), once at a time, while there is more.
 */
public class LoadMoreListViewContainer extends LinearLayout implements AbsListView.OnScrollListener, View.OnClickListener {

    private ListView listView;
    private TextView footer;
    private LoadMoreHandler handler;
    /** The screen asks for the first page itself. */
    private boolean loading = true;
    private boolean hasMore = true;

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every ListView child gets this scroll listener, but listView keeps the last one found.
        // useDefaultFooter needs this step to have run, since listView is null before it.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                listView = (ListView) getChildAt(i);
                listView.setOnScrollListener(this);
            }
        }
    }

    public void useDefaultFooter() {
        footer = new TextView(getContext());
        footer.setText(R.string.fin_sdk_load_more);
        // setPadding takes pixels, so 24 is not scaled by screen density.
        footer.setPadding(0, 24, 0, 24);
        footer.setGravity(android.view.Gravity.CENTER);
        footer.setOnClickListener(this);
        listView.addFooterView(footer);
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.handler = handler;
    }

    /** A page arrived: loading ends, and the footer goes once there is no more. */
    public void loadMoreFinish(boolean hasMore) {
        this.loading = false;
        this.hasMore = hasMore;
        if (footer != null) {
            footer.setVisibility(hasMore ? VISIBLE : GONE);
        }
    }

    public void loadMore() {
        if (!loading && hasMore && handler != null) {
            // Set before calling the handler, so the scroll events that keep arriving during the
            // call see loading and do not ask again.
            loading = true;
            handler.onLoadMore(this);
        }
    }

    @Override
    public void onClick(View v) {
        loadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // E.g. first 10, visible 5, total 15 gives 15 >= 15 and a request. totalItemCount > 1
        // keeps a list holding only the footer (total 1) from asking.
        if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 1) {
            loadMore();
        }
    }
}

/*
 * Shows a paged list of feed items in a RecyclerView, loading pages through ApiClient.
 * onCreateView requests page 1 and builds the view once. ThreadListScrollListener asks for later
 * pages when scrolling stops at the end, sharing nextPage and the progress bar with this class.
 * ThreadPageListener records firstPageTime, which every later-page request sends back. Scroll
 * events are forwarded to the nearest RecyclerScrollListener found among the target fragment, the
 * parent fragments and the activity.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class ThreadListFragment extends Fragment {
    protected TopicListAdapter adapter;
    /**
     * The next page the scroll listener will request; it starts at 2 because onCreateView loads
     * page 1, and goes up by one after each request.
     */
    int nextPage = 2;
    /**
     * Empty until a first-page response sets it; every later page sends it as
     * firstPageRequestTime.
     */
    String firstPageTime = "";
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Last visible adapter position, updated on each scroll; it is -1 before the first scroll.
     */
    int lastVisiblePosition = -1;
    private RequestQueue requestQueue;
    protected RecyclerView recyclerView;
    /**
     * Built once in onCreateView and reused whenever the view is created again.
     */
    View rootView = null;
    protected ArrayList<FeedData> threadItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One Volley queue per fragment instance, also handed to the adapter.
        requestQueue = Volley.newRequestQueue(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every onCreateView call, before the container check, so page 1 is requested even
        // when no view is returned.
        loadPage(1);
        if (container == null) {
            return null;
        }
        if (rootView == null) {
            // Inflated without a parent, so the layout root's own layout params are not applied.
            rootView = inflater.inflate(LayoutIds.bbs_recycle_view, null);
            recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recyclerView);
            rootView.findViewById(ViewIds.rlNoData).setVisibility(View.GONE);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            threadItems = new ArrayList();
            adapter = new TopicListAdapter(getActivity(), threadItems, null, requestQueue);
            adapter.setPraiseCallback(new ThreadPraiseCallback(this));
            adapter.setReplyCallback(new ThreadListLoadMoreCallback(this));
            recyclerView.setAdapter(adapter);
            recyclerView.setOnScrollListener(new ThreadListScrollListener(this));
        }
        return rootView;
    }

    void loadPage(int pageNum) {
        // page_type picks the endpoint: 5 uses listWeibo, and any other value uses
        // fetchWeiboListByUid with code and mc from the arguments. Page 1 and later pages use
        // different listener pairs.
        int pageType = getArguments().getInt("page_type");
        getArguments().getString("uid");
        if (pageType == 5) {
            StringParamMap params;
            if (pageNum == 1) {
                params = new StringParamMap();
                params.put("pullPage", "1");
                ApiClient.getInstance(getActivity()).listWeibo(params, new ThreadPageListener(this), new ThreadPageErrorListener(this));
            } else {
                params = new StringParamMap();
                params.put("pullPage", "" + pageNum);
                params.put("firstPageRequestTime", this.firstPageTime);
                ApiClient.getInstance(getActivity()).listWeibo(params, new ThreadNextPageListener(this), new ThreadNextPageErrorListener(this));
            }
        } else {
            String code = getArguments().getString("code");
            String mc = getArguments().getString("mc");
            if (pageNum == 1) {
                StringParamMap params = new StringParamMap();
                params.put("code", code);
                params.put("mc", mc);
                if (pageType != -1) {
                    params.put("type", "" + pageType);
                }
                params.put("pullPage", "" + pageNum);
                ApiClient.getInstance(getActivity()).fetchWeiboListByUid(params, new ThreadFilterListener(this), new ThreadFilterErrorListener(this));
            } else {
                // For example, type 3 and page 2 send code, mc, type=3, pullPage=2 and
                // firstPageRequestTime; a type of -1 sends no type.
                StringParamMap params = new StringParamMap();
                params.put("code", code);
                params.put("mc", mc);
                if (pageType != -1) {
                    params.put("type", "" + pageType);
                }
                params.put("pullPage", "" + pageNum);
                params.put("firstPageRequestTime", this.firstPageTime);
                ApiClient.getInstance(getActivity()).fetchWeiboListByUid(params, new ThreadFilterNextListener(this), new ThreadFilterNextErrorListener(this));
            }
        }
        // A first-page request hides the bar at once; a later page keeps it until its answer, so
        // the scroll listener sends no second request meanwhile. On the first call from
        // onCreateView, rootView is still null and this is skipped.
        if (pageNum == 1 && !(this.rootView == null || this.rootView.findViewById(ViewIds.progressBar) == null)) {
            this.rootView.findViewById(ViewIds.progressBar).setVisibility(View.GONE);
        }
    }

    /**
     * Reloads page 1 only; nextPage keeps its value.
     */
    public void refresh() {
        loadPage(1);
    }

    /**
     * Replaces the list with the no-data panel. Logged-in users see the no-data text with the
     * login button hidden; others see the login prompt and a button wired to
     * LoginButtonClickListener. rootView must already exist.
     */
    final void showEmptyState() {
        this.rootView.findViewById(ViewIds.recyclerView).setVisibility(View.GONE);
        if (AppConfig2.isLoggedIn()) {
            this.rootView.findViewById(ViewIds.rlNoData).setVisibility(View.VISIBLE);
            ((TextView) this.rootView.findViewById(ViewIds.tvText)).setText(StringIds.bbsWeiboNoData);
            ((Button) this.rootView.findViewById(ViewIds.btLogin)).setVisibility(View.GONE);
            return;
        }
        this.rootView.findViewById(ViewIds.rlNoData).setVisibility(View.VISIBLE);
        ((TextView) this.rootView.findViewById(ViewIds.tvText)).setText(StringIds.bbsNeedLoginToSeeWeibo);
        Button btLogin = (Button) this.rootView.findViewById(ViewIds.btLogin);
        btLogin.setVisibility(View.VISIBLE);
        btLogin.setOnClickListener(new LoginButtonClickListener(this));
    }

    /**
     * Checks the target fragment first if it implements RecyclerScrollListener, then the nearest
     * such fragment up the parent chain, then the activity. Returns null when none does, and runs
     * on every scroll event.
     */
    protected RecyclerScrollListener findScrollObserver() {
        Fragment parent = getTargetFragment();
        RecyclerScrollListener listener;
        if (parent == null || !(parent instanceof RecyclerScrollListener)) {
            listener = findScrollObserverIn(getParentFragment());
            if (listener == null) {
                FragmentActivity activity = getActivity();
                listener = (activity == null || !(activity instanceof RecyclerScrollListener)) ? null : (RecyclerScrollListener) activity;
            }
        } else {
            listener = (RecyclerScrollListener) parent;
        }
        return listener;
    }

    /**
     * Walks up the parent fragments recursively until one implements RecyclerScrollListener or the
     * chain ends.
     */
    private RecyclerScrollListener findScrollObserverIn(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        if (fragment instanceof RecyclerScrollListener) {
            return (RecyclerScrollListener) fragment;
        }
        return findScrollObserverIn(fragment.getParentFragment());
    }
}

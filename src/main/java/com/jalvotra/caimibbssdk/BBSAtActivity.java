/*
 * Lets the user pick a person to mention, either from a fetched list split into two tabs or from a
 * keyword search. onCreate builds the views and a two-page pager over the shared atUsers list,
 * then requests that list through ApiClient. The success and failure callbacks, like the
 * search-field listeners, are separate classes that reach this activity's private state through
 * the static accessors at the end of the class. Those classes call switchMode, which picks a
 * layout by hiding and showing the tab indicator, the pager, the user list and the search result
 * list. atUsers and searchResults are the lists that the listeners, adapters and tab pages all
 * work on.
 */
package com.jalvotra.caimibbssdk;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.AtUser;
import unnamed.AtUserAdapter;
import unnamed.BackClickListener4;
import unnamed.BackClickListenerSecond;
import unnamed.ChoiceErrorListener;
import unnamed.ChoiceFragment;
import unnamed.ChoiceSuccessListener;
import unnamed.CleanClickListener;
import unnamed.SearchClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchErrorListener;
import unnamed.SearchResultAdapter;
import unnamed.SearchScrollListener;
import unnamed.SearchSuccessListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchUser;
import unnamed.StringParamMap;
import unnamed.TabPagerAdapter;

public class BBSAtActivity extends com.jalvotra.caimibbssdk.base.BBSBaseActivity {
    public static String atNameKey = "bbs_at_name";
    private com.android.volley.RequestQueue requestQueue;
    private int pageType = -1;
    /**
     * Keys 0 and 1 line up with tabTitles[0] and tabTitles[1], so each pager page gets its
     * matching title.
     */
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    private String[] tabTitles = new String[2];
    /**
     * Each entry carries a tab (1 for the user tab, 2 for my choice) and a type (1 for a plain
     * user, 2 for a choice entry), and filterUsers and filterChoice split the list on those two
     * values.
     */
    private ArrayList<AtUser> atUsers = new ArrayList<AtUser>();
    /**
     * The same list object is handed to SearchResultAdapter and returned by getSearchResults, so
     * the search callbacks and the adapter work on one list.
     */
    private ArrayList<SearchUser> searchResults = new ArrayList<SearchUser>();
    private ViewPager viewPager;
    private RecyclerView searchRecyclerView;
    private RecyclerView atUserRecyclerView;
    private SearchResultAdapter searchAdapter;
    private AtUserAdapter userAdapter;
    private ChoiceFragment myChoiceFragment;
    private ChoiceFragment userFragment;
    private TabPagerAdapter pagerAdapter;
    private android.widget.EditText searchEditText;
    private android.widget.TextView searchButton;
    private android.widget.ImageView cleanEditButton;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(unnamed.LayoutIds.bbs_at_choice);
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        // initViews has to run before the pager setup below, because it is what looks up
        // viewPager; without it setAdapter would be called on null.
        initViews();
        // The fragments, titles and pager adapter are built on every creation, including a restore.
        myChoiceFragment = new ChoiceFragment();
        userFragment = new ChoiceFragment();
        fragments.put(0, myChoiceFragment);
        fragments.put(1, userFragment);
        tabTitles[0] = getResources().getString(unnamed.StringIds.myChoice);
        tabTitles[1] = getResources().getString(unnamed.StringIds.user);
        pagerAdapter =
                new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles, atUsers);
        viewPager.setAdapter(pagerAdapter);
        // The indicator is bound after the pager has its adapter, so it can read the tab titles
        // from it.
        com.jalvotra.caimibbssdk.widget.BBSTabPageIndicator indicator = (com.jalvotra.caimibbssdk.widget.BBSTabPageIndicator) findViewById(unnamed.ViewIds.indicator);
        indicator.setViewPager(viewPager);
        // The request goes out last, once the pager and its fragments exist, so the callback finds
        // something to refresh.
        loadAtUsers();
    }

    /**
     * 初始化相关View
     */
    private void initViews() {
        initTitleBar();
        initSearchViews();
        viewPager = (ViewPager) findViewById(unnamed.ViewIds.vPager);
        atUserRecyclerView =
                (RecyclerView) findViewById(unnamed.ViewIds.atUserRecyclerView);
        searchRecyclerView = (RecyclerView) findViewById(unnamed.ViewIds.searchRecyclerView);
        // Each RecyclerView gets its own LinearLayoutManager, because RecyclerView rejects a
        // layout manager that is already attached to another one.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(llm);
        LinearLayoutManager llm2 = new LinearLayoutManager(this);
        atUserRecyclerView.setLayoutManager(llm2);
    }

    /**
     * 搜索人
     *
     * @param content 搜索的内容
     */
    private void searchUsers(String content) {
        try {
            // The keyword is URL-encoded as UTF-8 before it goes into the parameter map; for
            // example "a b" becomes "a+b".
            content = URLEncoder.encode(content, "UTF-8");
        } catch (Exception e) {
        }
        StringParamMap paramMap = new StringParamMap();
        paramMap.put("keyword", content);
        // The outcome is delivered to SearchSuccessListener or SearchErrorListener, both built
        // with this activity so they can fill searchResults and switch the layout.
        unnamed.ApiClient.getInstance(this)
                .searchAttentionWeibo(paramMap, new SearchSuccessListener(this),
                        new SearchErrorListener(this));
    }

    /**
     * 加载我的精选和用户列表
     */
    private void loadAtUsers() {
        // The attention list is requested with no parameters; ChoiceSuccessListener receives the
        // response.
        unnamed.ApiClient.getInstance(this).fetchAttentionList(new unnamed.StringParamMap(),
                new ChoiceSuccessListener(this),
                new ChoiceErrorListener(this));
    }

    /**
     * 初始化title区域
     */
    public void initTitleBar() {
        android.widget.TextView tvTitle =
                (android.widget.TextView) findViewById(unnamed.ViewIds.tvTitle);
        tvTitle.setText(getResources().getString(unnamed.StringIds.bbsChoose));
        tvTitle.setVisibility(android.view.View.VISIBLE);
        findViewById(unnamed.ViewIds.tvLeftTitle).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.ivMenu0).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.ivMenu1).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.tvMenu0).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.llBack).setOnClickListener(new BackClickListener4(this));
        findViewById(unnamed.ViewIds.llBack)
                .setOnClickListener(new BackClickListenerSecond(this));
    }

    /**
     * Mode -1 hides the pager, the indicator and both lists; 1 shows the user tab list, 2 the
     * search results, 3 the two-tab pager and 4 the my-choice list. Any other value changes no
     * view.
     */
    private void switchMode(int mode) {
        // 默认状态
        if (mode == -1) {
            // 除搜索栏只显示我的精选包
            findViewById(unnamed.ViewIds.indicator).setVisibility(android.view.View.GONE);
            findViewById(unnamed.ViewIds.vPager).setVisibility(android.view.View.GONE);
            findViewById(unnamed.ViewIds.atUserRecyclerView)
                    .setVisibility(android.view.View.GONE);
            findViewById(unnamed.ViewIds.searchRecyclerView)
                    .setVisibility(android.view.View.GONE);
        }
        // 只显示用户列表
        else if (mode == 1) {
            showUserTab();
        }
        // 搜索结果显示时去掉我的精选包
        else if (mode == 2) {
            showSearchResults();
        }
        // 普通状态显示两个Tab
        else if (mode == 3) {
            showIndicatorTabs();
        }
        // 显示我的精选内容
        else if (mode == 4) {
            showMyChoiceTab();
        }
        // A new LoadTabRunnable thread is started on every call, whatever the mode, including -1
        // and unknown values.
        new Thread(new unnamed.LoadTabRunnable(this, mode)).start();
    }

    private void showSearchResults() {
        findViewById(unnamed.ViewIds.indicator).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.vPager).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.atUserRecyclerView).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.rlMyTab).setVisibility(android.view.View.GONE);
        // A new adapter is built on every switch, over the shared searchResults list, and the
        // scroll listener is set again each time.
        searchAdapter = new SearchResultAdapter(this, searchResults, requestQueue);
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.setVisibility(android.view.View.VISIBLE);
        // 监听列表滚动
        searchRecyclerView.setOnScrollListener(new SearchScrollListener(this));
    }

    private void showUserTab() {
        findViewById(unnamed.ViewIds.indicator).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.vPager).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.searchRecyclerView).setVisibility(android.view.View.GONE);
        ((android.widget.TextView) findViewById(unnamed.ViewIds.tvMyTab))
                .setText(getString(unnamed.StringIds.user));
        findViewById(unnamed.ViewIds.rlMyTab).setVisibility(android.view.View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        atUserRecyclerView.setLayoutManager(llm);
        // The user tab shows only entries with tab 1, split into plain users and choice entries
        // for the adapter.
        userAdapter = new AtUserAdapter(this,
                filterUsers(atUsers, 1),
                filterChoice(atUsers, 1), requestQueue
        );
        atUserRecyclerView.setAdapter(userAdapter);
        atUserRecyclerView.setVisibility(android.view.View.VISIBLE);
    }

    private void showMyChoiceTab() {
        findViewById(unnamed.ViewIds.indicator).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.vPager).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.searchRecyclerView).setVisibility(android.view.View.GONE);
        ((android.widget.TextView) findViewById(unnamed.ViewIds.tvMyTab))
                .setText(getString(unnamed.StringIds.myChoice));
        findViewById(unnamed.ViewIds.rlMyTab).setVisibility(android.view.View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        atUserRecyclerView.setLayoutManager(llm);
        // Same as showUserTab but with tab 2. For example, an entry with tab 2 and type 2 lands in
        // the choice list passed here.
        userAdapter = new AtUserAdapter(this,
                filterUsers(atUsers, 2),
                filterChoice(atUsers, 2), requestQueue
        );
        atUserRecyclerView.setAdapter(userAdapter);
        atUserRecyclerView.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Only the indicator and the pager stay visible; both lists and the rlMyTab header are hidden.
     */
    private void showIndicatorTabs() {
        findViewById(unnamed.ViewIds.atUserRecyclerView).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.searchRecyclerView).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.rlMyTab).setVisibility(android.view.View.GONE);
        findViewById(unnamed.ViewIds.indicator).setVisibility(android.view.View.VISIBLE);
        findViewById(unnamed.ViewIds.vPager).setVisibility(android.view.View.VISIBLE);
    }

    /**
     * 过滤出精选用户列表
     *
     * @param users 用户列表
     * @param tab   当前选择的Tab 用户为1,我的精选为2
     */
    private ArrayList<AtUser> filterChoice(ArrayList<AtUser> users, int tab) {
        // Keeps entries whose tab matches and whose type is 2. With entries (tab 1, type 2) and
        // (tab 1, type 1), a tab of 1 returns only the first. An empty input gives an empty list.
        ArrayList<AtUser> filterUsers = new ArrayList<AtUser>();
        for (AtUser user : users) {
            if (user.getTab() == tab && user.getType() == 2) {
                filterUsers.add(user);
            }
        }
        return filterUsers;
    }

    /**
     * 过滤出普通用户列表
     *
     * @param atUsers 用户列表
     * @param tab     当前选择的Tab 用户为1,我的精选为2
     * @return 用户列表
     */
    private ArrayList<AtUser> filterUsers(ArrayList<AtUser> atUsers, int tab) {
        // Mirror of filterChoice that keeps type 1 instead. The two methods never pick the same
        // entry, and an entry with any other type is kept by neither.
        ArrayList<AtUser> users = new ArrayList<AtUser>();
        for (AtUser user : atUsers) {
            if ((user.getTab() == tab) && (user.getType() == 1)) {
                users.add(user);
            }
        }
        return users;
    }

    private void initSearchViews() {
        searchEditText = (android.widget.EditText) findViewById(unnamed.ViewIds.etSearchContent);
        searchButton = (android.widget.TextView) findViewById(unnamed.ViewIds.btn_search);
        cleanEditButton =
                (android.widget.ImageView) findViewById(unnamed.ViewIds.btnCleanEdit);
        cleanEditButton.setVisibility(android.view.View.GONE);
        // Each listener is given this activity and works through the static accessors below.
        cleanEditButton.setOnClickListener(new CleanClickListener(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * These static accessors expose private fields and methods to the listener classes, which
     * cannot reach them directly.
     */
    public static ArrayList<AtUser> getAtUsers(BBSAtActivity activity) {
        return activity.atUsers;
    }

    public static ArrayList<SearchUser> getSearchResults(BBSAtActivity activity) {
        return activity.searchResults;
    }

    public static void switchMode(BBSAtActivity activity, int mode) {
        activity.switchMode(mode);
    }

    public static android.widget.ImageView getCleanButton(BBSAtActivity activity) {
        return activity.cleanEditButton;
    }

    public static android.widget.EditText getSearchEditText(BBSAtActivity activity) {
        return activity.searchEditText;
    }

    /** Searches for the typed text; empty text searches nothing. */
    public static void search(BBSAtActivity activity) {
        // Surrounding spaces are trimmed first, so "   " counts as empty: no search runs and the
        // keyboard stays up.
        String text = activity.searchEditText.getText().toString().trim();
        if (!android.text.TextUtils.isEmpty(text)) {
            activity.hideKeyboard();
            activity.searchUsers(text);
        }
    }

    /** The tab pages show the current users. */
    public static void refreshTabs(BBSAtActivity activity) {
        // Every page that is a ChoiceFragment is asked to refresh. SparseArray is walked by index
        // with valueAt, so the keys themselves are never read.
        for (int i = 0; i < activity.fragments.size(); i++) {
            if (activity.fragments.valueAt(i) instanceof ChoiceFragment) {
                ((ChoiceFragment) activity.fragments.valueAt(i)).refresh();
            }
        }
    }
}

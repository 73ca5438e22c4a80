/*
 * Fills the two lists the banner and grid adapters read, always from cache. refresh rebuilds both
 * from TreasureItem.loadTreasures and BannerItem3.loadBanners and keeps only visible items.
 * prepare asks ServiceWindowLoader for fresh data with the main-thread handler, and a message with
 * what 10001 on that handler triggers another refresh.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalvotra.miaodai.app.activity.WebActivity_;
import com.lanrovan.treasuresdk.widget.CycleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务窗：上方是 banner 轮播（CycleIndicator 指示当前页），下方是常用功能的宫格（LineGridView）。先显示缓存的卡宝和
 * banner，prepare() 从服务器取最新的，取到后刷新；点击卡宝或 banner 打开它的页面。宿主 Activity 有自己的标题栏，
 * 这里的标题栏隐藏。
 */
public class TreasureChestFragment extends TitledFragment implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * Package-visible so TreasureGridAdapter and TreasureBannerAdapter can read them by position;
     * only refresh changes them, and it notifies both adapters afterwards.
     */
    final List<TreasureItem> treasures = new ArrayList<TreasureItem>();
    final List<BannerItem3> banners = new ArrayList<BannerItem3>();
    private TreasureGridAdapter gridAdapter;
    private TreasureBannerAdapter bannerAdapter;
    private View bannerLayout;
    private CycleIndicator indicator;

    /**
     * 10001: 服务器的列表已存入缓存
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10001) {
                refresh();
            }
        }
    };

    public void prepare() {
        ServiceWindowLoader.loadTreasures(handler);
        ServiceWindowLoader.loadBanners(handler);
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes2.sw_servicewindow_center;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hideTitleBar();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bannerLayout = view.findViewById(IdRes2.sw_rlBanner);
        indicator = (CycleIndicator) view.findViewById(IdRes2.sw_indicator);
        ViewPager pager = (ViewPager) view.findViewById(IdRes2.sw_viewPager);
        bannerAdapter = new TreasureBannerAdapter(this, inflater);
        pager.setAdapter(bannerAdapter);
        pager.setOnPageChangeListener(this);
        GridView grid = (GridView) view.findViewById(IdRes2.sw_gridView);
        gridAdapter = new TreasureGridAdapter(this, inflater);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(this);
        // Shows what the cache holds now; lists filled by an earlier refresh are rebuilt, not
        // reused.
        refresh();
        return view;
    }

    private void refresh() {
        treasures.clear();
        List<TreasureItem> cachedTreasures = TreasureItem.loadTreasures();
        if (cachedTreasures != null) {
            for (TreasureItem item : cachedTreasures) {
                if (item.isVisible()) {
                    treasures.add(item);
                }
            }
        }
        banners.clear();
        List<BannerItem3> cachedBanners = BannerItem3.loadBanners();
        if (cachedBanners != null) {
            for (BannerItem3 item : cachedBanners) {
                if (item.isVisible()) {
                    banners.add(item);
                }
            }
        }
        // gridAdapter is null until onCreateView, so a refresh from the handler before then only
        // fills the lists; the other views are set in the same call, so this one check covers
        // them.
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
            bannerAdapter.notifyDataSetChanged();
            // With no banners the whole banner area is GONE and the indicator keeps its old count;
            // e.g. two visible banners show the area with two indicator items.
            bannerLayout.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
            if (!banners.isEmpty()) {
                indicator.setItemCount(banners.size());
            }
        }
    }

    void open(ServiceItem item) {
        Intent intent = new Intent(getActivity(), WebActivity_.class);
        // The web screen gets the item's url under the pushOpenUrl extra; tiles and banners both
        // come through here as ServiceItem.
        intent.putExtra("pushOpenUrl", item.url);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        open(treasures.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions map one to one to indicator items, because refresh sets the count to
        // banners.size().
        indicator.setIndicatorIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

package com.lanrovan.android.messagecentersdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lanrovan.android.messagecentersdk.model.NewsInfo;
import com.lanrovan.android.messagecentersdk.widget.SwipeMenuListView;

import unnamed.AppBar;
import unnamed.BannerHeader;
import unnamed.ClearAllClickListener;
import unnamed.EventManager;
import unnamed.IdResources;
import unnamed.LayoutResources;
import unnamed.LinkIntentResolver;
import unnamed.MarkAllReadClickListener;
import unnamed.MessageKey;
import unnamed.MessageManager;
import unnamed.NewsAdapter;
import unnamed.NewsManager;
import unnamed.NewsModelEvent;
import unnamed.StringResources2;
import unnamed.SwipeMenuCreator;
import unnamed.SwipeMenuItemClickListener;
import unnamed.ToolbarClickListener;

/**
 * The news list: banner header on top, one swipeable row per message, and a "more" menu with
 * mark-all-read and clear-all. Shows NewsManager's lists each time it republishes.
 */
public class MessageFragment extends Fragment implements AdapterView.OnItemClickListener {
    public MessageManager messageManager;
    private NewsManager newsManager;
    private NewsAdapter adapter;
    private BannerHeader bannerHeader;
    private AppBar appBar;
    private View root;

    public static void showMoreMenu(MessageFragment fragment) {
        View menu = LayoutInflater.from(fragment.getActivity()).inflate(LayoutResources.mc_lay_menu, null);
        PopupWindow popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.findViewById(IdResources.llAllRead).setOnClickListener(new MarkAllReadClickListener(fragment, popupWindow));
        menu.findViewById(IdResources.llClear).setOnClickListener(new ClearAllClickListener(fragment, popupWindow));
        popupWindow.showAsDropDown(fragment.root.findViewById(IdResources.ivMore));
    }

    public static NewsAdapter getAdapter(MessageFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(LayoutResources.mc_fra_message, container, false);
        appBar = new AppBar(inflater, (ViewGroup) root.findViewById(IdResources.rlToolBar));
        appBar.setTitle(StringResources2.mc_sdk_name);
        appBar.setListener(new ToolbarClickListener(this));

        SwipeMenuListView listView = (SwipeMenuListView) root.findViewById(IdResources.lvMessage);
        bannerHeader = new BannerHeader(getActivity());
        bannerHeader.setBanners(null);
        listView.addHeaderView(bannerHeader.getHeaderView(), null, false);
        adapter = new NewsAdapter(getActivity());
        listView.setMenuCreator(new SwipeMenuCreator(this));
        listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        EventManager events = EventManager.getInstance();
        newsManager = new NewsManager(events);
        newsManager.register();
        events.register(this);
        messageManager = MessageManager.getInstance(events);
        messageManager.refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        newsManager.unregister();
        EventManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    /** NewsManager changed: show its current lists. */
    public void onEvent(NewsModelEvent event) {
        adapter.setItems(newsManager.getNews());
        bannerHeader.setBanners(newsManager.getBanners());
    }

    /** A failed request's message. */
    public void onEvent(MessageKey key) {
        if (getActivity() != null && key.getKey() != null && key.getKey().length() > 0) {
            Toast.makeText(getActivity(), key.getKey(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens a message's link and marks it read. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsInfo item = adapter.getItemAt(position - ((SwipeMenuListView) parent).getHeaderViewsCount());
        if (item == null) return;
        messageManager.markMessageRead(item.nid);
        LinkIntentResolver resolver = new LinkIntentResolver(getActivity(), item.url);
        if (item.url != null && item.url.length() > 0 && resolver.resolveIntent() && resolver.getIntent() != null) {
            startActivity(resolver.getIntent());
        }
    }
}

package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalvotra.miaodai.app.activity.WebActivity_;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务窗(卡宝)：列出缓存的卡宝，prepare() 从服务器取最新的列表，取到后刷新；点击打开卡宝的页面。
 */
public class TreasureChestFragment extends Fragment implements AdapterView.OnItemClickListener {

    private final List<TreasureItem> treasures = new ArrayList<TreasureItem>();
    private ArrayAdapter<String> adapter;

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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        refresh();
        return list;
    }

    private void refresh() {
        treasures.clear();
        List<TreasureItem> cached = TreasureItem.loadTreasures();
        if (cached != null) {
            treasures.addAll(cached);
        }
        if (adapter != null) {
            adapter.clear();
            for (TreasureItem item : treasures) {
                adapter.add(item.name);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), WebActivity_.class);
        intent.putExtra("pushOpenUrl", treasures.get(position).url);
        startActivity(intent);
    }
}

/*
 * Shows the recommended products as plain text rows. createView builds a ListView with an empty
 * adapter, every onResume asks FinanceApi for the ads again, and both callback methods pass their
 * model to show, which replaces the rows.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanrovan.finance.advertproduct.models.AdvertProduct;

import java.util.ArrayList;

/**
 * The market tab: the recommended products (FinanceApi.fetchAds), cached ones first.
 */
public class ProductListFragment extends BaseFragment3 {

    /**
     * Created in createView. show only touches it while isViewActive() is true.
     */
    private ArrayAdapter<String> adapter;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setId(ViewIds2.listview);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to the tab refreshes the list.
        ServiceLocator2.getFinanceApi().fetchAds(new ProductsCallback());
    }

    /**
     * Clears and then adds, so each call replaces the rows rather than appending. An inactive
     * view, a null model or a null product list leaves the old rows in place.
     */
    void show(AdvertProduct product) {
        if (isViewActive() && product != null && product.products != null) {
            adapter.clear();
            adapter.addAll(product.products);
        }
    }

    private class ProductsCallback extends ItemCallback<AdvertProduct> {
        @Override
        public void onResult(AdvertProduct model) {
            show(model);
        }

        @Override
        public void onLoadSuccess(AdvertProduct data) {
            show(data);
        }
    }
}

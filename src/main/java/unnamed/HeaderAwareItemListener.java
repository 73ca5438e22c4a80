/*
 * Item click and long-click listener for a header-and-footer grid. It subtracts the cells taken by
 * header rows from the adapter position, then forwards the result to the grid's own user
 * listeners. Each header fills a full row, so the offset is the header count times the column
 * count. Taps that land on header cells are dropped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jalvotra.financessdk.widget.GridViewWithHeaderAndFooter;

/**
 * Transforms adapterview's position into one that accounts for the extra header
 * columns.
 */
public class HeaderAwareItemListener implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    final GridViewWithHeaderAndFooter grid;

    private HeaderAwareItemListener(GridViewWithHeaderAndFooter gvhaf) {
        grid = gvhaf;
    }

    /**
     * The access argument is not used; it only selects this public constructor.
     */
    public HeaderAwareItemListener(GridViewWithHeaderAndFooter gvhaf, GridViewAccess access) {
        this(gvhaf);
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view,
                            final int position, final long l) {
        if (GridViewWithHeaderAndFooter.itemClickListenerOf(grid) != null) {
            // E.g. 2 headers in a 3-column grid: position 7 becomes 7 - 2*3 = 1, while positions
            // 0-5 become negative and are skipped.
            final int adjustedPos = position - grid.getHeaderViewCount()
                    * GridViewWithHeaderAndFooter.numColumnsOf(grid);

            // positions that fall on header cells are not forwarded
            if (adjustedPos >= 0) {
                GridViewWithHeaderAndFooter.itemClickListenerOf(grid).onItemClick(adapterView, view, adjustedPos, l);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                   int position, long l) {
        if (GridViewWithHeaderAndFooter.itemLongClickListenerOf(grid) != null) {
            final int adjustedPos = position - grid.getHeaderViewCount()
                    * GridViewWithHeaderAndFooter.numColumnsOf(grid);

            // see this#onItemClick
            if (adjustedPos >= 0) {
                GridViewWithHeaderAndFooter.itemLongClickListenerOf(grid).onItemLongClick(adapterView, view, adjustedPos,
                        l);
            }
        }
        // Returns true even when nothing was forwarded, so every long press counts as consumed and
        // no click follows it.
        return true;
    }
}

/*
 * Pairs an int type and a title with a Position, tied to one MyAssetsFragment.
 */
package unnamed;

import com.lanrovan.finance.position.models.Position;

class PositionItem {

    public int type;
    public String title;
    public Position position;

    final MyAssetsFragment owner;

    PositionItem(MyAssetsFragment fragment) {
        this.owner = fragment;
    }
}

/*
 * Holds one text string, tied to one MyAssetsFragment.
 */
package unnamed;

class ItemInfo {
    final MyAssetsFragment owner;
    public String text;

    ItemInfo(MyAssetsFragment fragment) {
        this.owner = fragment;
    }
}

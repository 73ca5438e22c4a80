/*
 * Holds one title string, tied to one MyAssetsFragment.
 */
package unnamed;

class TitleHolder {
    public String title;

    final MyAssetsFragment owner;

    TitleHolder(MyAssetsFragment fragment) {
        this.owner = fragment;
    }
}

/*
 * Holds only a reference to a MyAssetsFragment.
 */
package unnamed;

class OwnerHolder {
    final MyAssetsFragment owner;

    OwnerHolder(MyAssetsFragment fragment) {
        this.owner = fragment;
    }
}

/*
 * Holds an id string and a value string, tied to one MyAssetsFragment.
 */
package unnamed;

class DetailHolder {

    public String id;
    public String value;

    final MyAssetsFragment owner;

    DetailHolder(MyAssetsFragment fragment) {
        this.owner = fragment;
    }
}

/*
 * Delayed step of the sync loop: each run asks the fragment for another position detail sync.
 */
package unnamed;

class RefreshRunnable implements Runnable {
    final MyAssetsFragment owner;

    @Override
    public void run() {
        this.owner.syncPositions();
    }

    RefreshRunnable(MyAssetsFragment fragment) {
        this.owner = fragment;
    }
}

/*
 * Runnable that sync() starts on a new thread; it sets the owner's HttpClient2 to synchronous mode
 * from that thread.
 */
package unnamed;

class SyncTask implements Runnable {
    final AccountServiceClient owner;

    SyncTask(AccountServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.client.setSynchronous(true);
    }
}

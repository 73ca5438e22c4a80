/*
 * Runnable posted after the push user id is saved; running it asks the push manager to upload the
 * id.
 */
package unnamed;

class PushUserIdRunnable implements Runnable {
    final PushNotificationManager manager;

    PushUserIdRunnable(PushNotificationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AppContext.getManagerCenter().getPushManager().uploadPushId();
    }
}

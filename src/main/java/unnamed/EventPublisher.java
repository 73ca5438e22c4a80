/*
 * Base for models that subscribe to an EventManager and announce their changes: postState posts
 * whatever event the subclass builds in createEvent.
 */
package unnamed;

public abstract class EventPublisher {
    final EventManager eventManager;

    protected EventPublisher(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public void register() {
        this.eventManager.register(this);
    }

    public void unregister() {
        this.eventManager.unregister(this);
    }

    public void postState() {
        this.eventManager.postEvent(createEvent());
    }

    abstract ModelEvent createEvent();

}

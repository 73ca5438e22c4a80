/*
 * Process-wide wrapper around one private EventBus: publishers post an Action built from a type
 * and payload, a ModelEvent, or a MessageKey, and every object registered here receives them
 * through the bus's subscriber methods.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public class EventManager {
    private static EventManager instance;

    /**
     * Protected, so callers get the shared instance from getInstance, while subclasses remain
     * possible.
     */
    protected EventManager() {
    }

    public static EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    private final EventBus bus = new EventBus();

    public void postEvent(String type, Object data) {
        bus.post(new Action(type, data));
    }

    public void postEvent(ModelEvent event) {
        bus.post(event);
    }
    public void postEvent(String eventKey) {
        bus.post(new MessageKey(eventKey));
    }

    public void register(Object receiver) {
        bus.register(receiver);
    }

    public void unregister(Object receiver) {
        bus.unregister(receiver);
    }
}

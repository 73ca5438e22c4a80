/*
 * Carries a single PhotoState, fixed at construction, for EventBus subscribers to read with
 * getState.
 */
package unnamed;

import com.jalvotra.miaodai.vo.PhotoState;

/**
 * Posted on the app's EventBus when loan material photos change state (upload or download).
 */
public class PhotoStateEvent {
    private final PhotoState state;

    public PhotoStateEvent(PhotoState state) {
        this.state = state;
    }

    public PhotoState getState() {
        return state;
    }
}

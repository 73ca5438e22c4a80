/*
 * Is both an Observable and a Subscriber over one shared State. The subscribe action given to the
 * Observable constructor adds the subscriber and replays the stored value, while onNext stores a
 * value and then passes it on. The CopyOnWriteArrayList lets values be pushed while subscribers
 * join, without locking. Errors and completion are passed on but not stored, so later subscribers
 * never see them, and the subject still accepts values afterwards.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes each value to its subscribers; a new subscriber first gets the latest value.
 */
public class BehaviorSubject<T> extends Observable<T> implements Subscriber<T> {

    private final State<T> state;

    /**
     * The State arrives as a parameter because the anonymous action must capture it before super
     * returns, when this.state is not yet set.
     */
    private BehaviorSubject(final State<T> state) {
        super(new Action1<Subscriber>() {
            @Override
            public void call(Subscriber subscriber) {
                state.subscribers.add(subscriber);
                // A separate hasValue flag lets a stored null be replayed as well.
                if (state.hasValue) {
                    subscriber.onNext(state.value);
                }
            }
        });
        this.state = state;
    }

    public static <T> BehaviorSubject<T> create() {
        return new BehaviorSubject<T>(new State<T>());
    }

    @Override
    public void onNext(T value) {
        // The value is written before hasValue, so a subscriber that sees hasValue set also sees
        // the value.
        state.value = value;
        state.hasValue = true;
        for (Subscriber<? super T> subscriber : state.subscribers) {
            subscriber.onNext(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        for (Subscriber<? super T> subscriber : state.subscribers) {
            subscriber.onError(error);
        }
    }

    @Override
    public void onCompleted() {
        for (Subscriber<? super T> subscriber : state.subscribers) {
            subscriber.onCompleted();
        }
    }

    private static class State<T> {
        /**
         * Iteration works on a snapshot, so a subscriber added during a loop gets only later
         * values from that loop's caller.
         */
        final List<Subscriber<? super T>> subscribers = new CopyOnWriteArrayList<Subscriber<? super T>>();
        volatile T value;
        volatile boolean hasValue;
    }
}

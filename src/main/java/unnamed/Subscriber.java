/*
 * Three callbacks an Observable's consumer implements, one for each kind of event.
 */
package unnamed;

/**
 * Receives the values of an Observable, then onCompleted or onError.
 */
public interface Subscriber<T> {

    void onNext(T value);

    void onError(Throwable error);

    void onCompleted();
}

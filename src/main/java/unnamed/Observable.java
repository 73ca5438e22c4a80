/*
 * Implements a small push-based stream: create wraps an action that receives a Subscriber, and
 * subscribe runs that action on the caller's thread, so the work runs again for every
 * subscription. subscribeOn and observeOn each return a new Observable whose action wraps this
 * one. subscribeOn moves the start of the work onto a Scheduler, and observeOn moves each
 * delivered event onto one. Chaining source.subscribeOn(a).observeOn(b) runs the work on a and
 * delivers on b.
 */
package unnamed;

/**
 * A source of values that runs its work for each subscriber when it subscribes.
 */
public class Observable<T> {

    /**
     * Runs once per subscribe call with that subscriber; nothing is kept between subscriptions.
     */
    private final Action1<Subscriber> onSubscribe;

    protected Observable(Action1<Subscriber> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    public static <T> Observable<T> create(Action1<Subscriber> onSubscribe) {
        return new Observable<T>(onSubscribe);
    }

    public void subscribe(Subscriber<? super T> subscriber) {
        onSubscribe.call(subscriber);
    }

    /** The work starts on the scheduler. */
    public <R> Observable<R> subscribeOn(final Scheduler scheduler) {
        return create(new Action1<Subscriber>() {
            @Override
            public void call(final Subscriber subscriber) {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The subscriber is passed on unchanged, so its events arrive on whatever
                        // thread the work calls it from.
                        onSubscribe.call(subscriber);
                    }
                });
            }
        });
    }

    /** The subscriber hears on the scheduler. */
    public <R> Observable<R> observeOn(final Scheduler scheduler) {
        return create(new Action1<Subscriber>() {
            @Override
            public void call(final Subscriber subscriber) {
                // Wraps the subscriber so that each event is handed to the scheduler as its own
                // Runnable instead of being called directly.
                onSubscribe.call(new Subscriber<Object>() {
                    @Override
                    public void onNext(final Object value) {
                        scheduler.schedule(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.onNext(value);
                            }
                        });
                    }

                    @Override
                    public void onError(final Throwable error) {
                        scheduler.schedule(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.onError(error);
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        scheduler.schedule(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.onCompleted();
                            }
                        });
                    }
                });
            }
        });
    }
}

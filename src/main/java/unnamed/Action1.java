/*
 * Generic one-argument callback that returns nothing.
 */
package unnamed;

public interface Action1<T> {

    void call(T t);
}

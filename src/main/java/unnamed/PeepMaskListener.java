/*
 * Receives the outcome of an identity check as a single pass-or-fail flag.
 */
package unnamed;

/**
 * 身份验证结果的监听，result 为是否验证通过
 */
public interface PeepMaskListener {
    void onResult(boolean result);
}

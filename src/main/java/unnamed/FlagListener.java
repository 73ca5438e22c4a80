/*
 * Callback contract for setting three independent boolean flags on a receiver.
 */
package unnamed;

public interface FlagListener {
    void setFirstFlag(boolean firstFlag);

    void setSecondFlag(boolean secondFlag);

    void setThirdFlag(boolean thirdFlag);
}

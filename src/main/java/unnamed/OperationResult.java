/*
 * Result holder whose success starts true and whose tip starts null; toString prints both.
 */
package unnamed;

public class OperationResult {
    /**
     * 是否执行成功
     */
    public boolean success = true;
    /**
     * 提示信息
     */
    public String tip;

    @Override
    public String toString() {
        return "OperationResult{" +
                "isSuccess=" + success +
                ", tip='" + tip + '\'' +
                '}';
    }
}

package unnamed;

/**
 * Reads the status fields of the finance models: 1 means the server did it and sent new data.
 */
public class DataStatusChecker {

    public static final int SUCCESS = 1;

    public static int getStatus(Integer status) {
        return status == null ? 0 : status;
    }

    public static boolean isSuccess(Integer status) {
        return getStatus(status) == SUCCESS;
    }

    /** Whether a result carries data worth keeping (the cache keeps only these). */
    public static boolean isValid(Integer status) {
        return isSuccess(status);
    }
}

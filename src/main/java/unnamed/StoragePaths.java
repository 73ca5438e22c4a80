/*
 * One constant path, fixed when the class loads.
 */
package unnamed;

import java.io.File;

/**
 * Where the finance pages keep their pictures: the "images" folder of the app's files, ending in "/".
 */
public class StoragePaths {

    /**
     * FinanceSdk must have an app context before this class is first touched.
     */
    public static final String IMAGE_DIR = new File(FinanceSdk.getAppContext().getFilesDir(), "images").getPath() + "/";
}

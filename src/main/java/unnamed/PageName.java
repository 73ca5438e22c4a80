/*
 * Runtime-retained annotation whose value gives a page class its reported name.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记页面名称
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PageName {


    String value();

}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记Key
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PageKey {

}

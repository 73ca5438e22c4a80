/*
 * Reports page start and end events to PageStat, only while PointConfig is enabled. A page's name
 * comes from the nearest @PageName on its class or a superclass, otherwise from the class name.
 * beginPage also adds the result of the first public @PageKey method it finds; endPage sends the
 * name alone.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Reports page begin/end events, naming pages by {@link PageName} and {@link PageKey}.
 */
public class PageTracker {

    public static void beginPage(Object page) {

       beginPageWithValue(page,getPageKey(page));
    }

    public static void beginPageWithValue(Object page,String value){

        if (page != null){
            reportPageBegin(getPageName(page.getClass()),value);
        }
    }

    private static void reportPageBegin(String key,String value){

        if (PointConfig.getInstance().isEnabled()){
            DebugLog.debug("Point ViewPage Begin : ","{key: "+key+",value: "+value+"}");

           // For example, name Home with value 42 is reported as "Home,42"; a null or empty value
           // leaves just "Home".
           PageStat.onPageStart(key+(TextUtils.isEmpty(value) ? "" : ","+value));
        }
    }


    public static void endPage(Object page) {
        if (PointConfig.getInstance().isEnabled()){
            if (page != null){
                String key = getPageName(page.getClass());
                if (!StrUtil.isEmpty((CharSequence) key)){
                    DebugLog.debug("Point ViewPage End : ", "{key: " + key + "}");
                    PageStat.onPageEnd(key);
                }
            }
        }
    }


    public static String getPageName(Class clazz) {

        String name = null;
        if (clazz != null){
            // PageName is not marked @Inherited, so getAnnotation on a subclass alone would not
            // see a parent's name; the loop climbs the superclass chain to find it.
            for (Class c = clazz; c != null; c = c.getSuperclass()){

                Annotation annotation = c.getAnnotation(PageName.class);
                if (annotation instanceof PageName){
                    name = ((PageName) annotation).value();
                    break;
                }
            }

            if (name == null){
                name = clazz.getName();
            }
        }
        return name;
    }


    /**
     * Returns the value of the first public method annotated with {@link PageKey}, or null.
     */
    public static String getPageKey(Object page) {

        String key = null;
        if (page != null) {

            try {

                    // getMethods lists public methods only, inherited ones included, in no fixed
                    // order; if several carry @PageKey, which one is used is not defined.
                    Method[] methods = page.getClass().getMethods();

                    for (Method method : methods) {

                        Annotation annotation = method.getAnnotation(PageKey.class);

                        if (annotation != null){
                            // If the method needs arguments or returns a non-String, this line
                            // throws; the catch below prints the error and key stays null.
                            key = (String) method.invoke(page);
                            break;
                        }
                    }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return key;
    }


}

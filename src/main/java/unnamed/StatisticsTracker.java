package unnamed;

import java.util.Map;

/**
 * Event ids are ints, except in trackEventWithParams, which takes a String id.
 */
public interface StatisticsTracker {

    /**
     * 记录简单事件
     *
     * @param id 事件ID
     */
    void trackEvent(int id);

    /**
     * 记录简单事件
     *
     * @param id 事件ID
     * @param label 事件标记
     */
    void trackEventWithLabel(int id, String label);

    /**
     * 记录触发某个事件的详细信息
     *
     * @param id 事件ID
     * @param properties 参数组
     */
    void trackEventWithParams(String id, Map<String, String> properties);

    /**
     * 记录页面跳转事件
     *
     * @param page 跳转页面的名称
     */
    void trackPage(String page);
}

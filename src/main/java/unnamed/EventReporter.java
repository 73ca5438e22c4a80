package unnamed;

/**
 * times counts occurrences reported in a single call, and duration is in milliseconds.
 */
public interface EventReporter {

    /**
     * 统计简单事件<br>
     * 统计事件的{event}为{element_no}
     *
     * @param element_no 事件元素编号
     */
    void recordEvent(String element_no);

    /**
     * 统计事件<br>
     * 统计事件的{event}为{element_no}, 其发生{times}次
     *
     * @param element_no 事件元素编号
     * @param times 发生次数
     */
    void recordCount(String element_no, int times);

    /**
     * 统计事件<br>
     * 统计事件的{event}为{element_no}, 其发生{times}次, 持续时间为{duration}（单位：毫秒）
     *
     * @param element_no 事件元素编号
     * @param times 发生次数
     * @param duration 事件持续时间（单位：毫秒）
     */
    void recordDuration(String element_no, int times, long duration);

}

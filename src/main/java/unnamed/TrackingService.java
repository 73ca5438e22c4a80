package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 统计服务通信接口
 */
public interface TrackingService {

    /**
     * 初始化统计服务模块
     */
    void init(Context context);

    /**
     * 初始化统计服务模块（并执行回调函数， 用用户信息对其赋值）
     */
    void initWithCallback(Context context, ActionListener listener);

    /**
     * 尝试进行修改用户并开始记录的功能
     */
    void trackUser(Context context, String activity, ActionListener listener);

    /**
     * 记录页面跳转事件
     *
     * @param context 构造上下文
     * @param pageName 跳转页面的名称
     */
    void trackPage(Activity context, String pageName);

    /**
     * 在程序退出时调用，用于结束当前会话。
     */
    void finish(Context context);

}

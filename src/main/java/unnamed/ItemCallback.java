package unnamed;

/**
 * 数据接口回调
 *
 * @param <T> 数据业务对象
 */
public abstract class ItemCallback<T> extends ResultCallback2<T> {

    /**
     * 接口调用结束时候调用此方法
     *
     * @param model 数据对象
     */
    public abstract void onResult(T model);

}

// Stand-in for RxGalleryFinal's result subscriber.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

/**
 * 选择结果的订阅者
 */
public abstract class RxBusResultSubscriber<T> {

    /**
     * 收到结果；onEvent 抛出的异常只记录
     */
    public final void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxBusResultSubscriber", "onEvent", e);
        }
    }

    protected abstract void onEvent(T t) throws Exception;
}

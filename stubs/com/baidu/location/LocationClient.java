// Stand-in for the Baidu location SDK's LocationClient: a device stand-in whose fix comes from the system properties location.province / location.city / location.district (default 重庆市/重庆市/渝北区).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位客户端：start 或 requestLocation 后在主线程回调定位结果
 */
public class LocationClient {
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStarted;

    /**
     * The context is ignored here. The SDK's client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    /**
     * 开始定位
     */
    public void start() {
        mStarted = true;
        report();
    }

    /**
     * 停止定位，未送达的结果不再回调
     */
    public void stop() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 请求一次定位
     *
     * @return 0 已发起；1 定位服务未启动
     */
    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        report();
        return 0;
    }

    private void report() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = new BDLocation();
                location.setProvince(System.getProperty("location.province", "重庆市"));
                location.setCity(System.getProperty("location.city", "重庆市"));
                location.setDistrict(System.getProperty("location.district", "渝北区"));
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}

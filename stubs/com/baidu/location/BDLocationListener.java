// Stand-in for the Baidu location SDK's listener.
package com.baidu.location;

/**
 * 收到定位结果
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}

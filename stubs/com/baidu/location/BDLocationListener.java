/*
 * Stand-in for the Baidu location SDK's BDLocationListener (not on Maven Central): receives a fix.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

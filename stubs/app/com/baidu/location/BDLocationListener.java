/*
 * Stand-in for Baidu's location SDK (a device's location service, served only as an Android aar
 * that does not fit this code): the callbacks that commom/location/LocationListener implements.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}

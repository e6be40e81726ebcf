/*
 * Abstract base over Baidu's BDLocationListener that redeclares both callbacks abstract, so every
 * concrete subclass must implement location and POI handling.
 */
package com.solrifen.gdqg.commom.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public abstract class LocationListener implements BDLocationListener{
	@Override
	public abstract void onReceiveLocation(BDLocation location);
	
	@Override
	public abstract void onReceivePoi(BDLocation poiLocation);
}

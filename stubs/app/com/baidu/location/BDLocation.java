/*
 * Stand-in for Baidu's location SDK (a device's location service, served only as an Android aar
 * that does not fit this code): a plain location result, so that commom/location compiles.
 */
package com.baidu.location;

/**
 * Empty in this stub, unlike Baidu's, which has getLatitude and getLongitude.
 */
public class BDLocation {

}

// Stand-in for the Baidu map SDK location record which can't be had here.
package com.baidu.mapapi.map;

/**
 * The user's position as the location overlay draws it.
 */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}

// Stand-in for the Baidu location SDK fix which can't be had here.
package com.baidu.location;

/**
 * One position fix: degrees, radius in metres, direction in degrees.
 */
public class BDLocation {
	private double latitude;
	private double longitude;
	private float radius;
	private float direction;

	public BDLocation() {
	}

	public BDLocation(double latitude, double longitude, float radius) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getDerect() {
		return direction;
	}

	public void setDerect(float direction) {
		this.direction = direction;
	}
}

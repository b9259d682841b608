package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer between start() and stop() and runs onShake when the phone is shaken:
 * a change of acceleration above the threshold, at most once a second.
 */
public final class ShakeDetector implements SensorEventListener {
	/** Speed of change (in m/s^2 per 100 ms, summed over the axes) that counts as a shake. */
	private static final float THRESHOLD = 18.0F;
	private static final long MIN_INTERVAL = 1000L;

	private final SensorManager sensorManager;
	private final Runnable onShake;
	private boolean started;
	private long lastUpdate;
	private long lastShake;
	private float lastX, lastY, lastZ;

	public ShakeDetector(Context context, Runnable onShake) {
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.onShake = onShake;
	}

	public void start() {
		if (started || sensorManager == null) {
			return;
		}
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
		lastUpdate = 0;
	}

	public void stop() {
		if (started && sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public void onSensorChanged(SensorEvent event) {
		long now = System.currentTimeMillis();
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		if (lastUpdate != 0 && now - lastUpdate >= 100) {
			float change = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
			float speed = change * 100 / (now - lastUpdate);
			if (speed > THRESHOLD && now - lastShake > MIN_INTERVAL) {
				lastShake = now;
				onShake.run();
			}
		}
		if (lastUpdate == 0 || now - lastUpdate >= 100) {
			lastUpdate = now;
			lastX = x;
			lastY = y;
			lastZ = z;
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

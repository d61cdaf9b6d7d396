/*
 * Detects a shake from accelerometer readings. A change of more than 30 in the sum of the three
 * axes counts as a shake. Three shakes, each within 200 ms of the previous one and within 800 ms
 * of the first, fire the callback, after which all state resets.
 */
package app.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ShakeListener implements SensorEventListener {

    public long firstShakeMillis = 0;
    public int shakeCount = 0;
    /**
     * The last counted reading. It changes only on counted shakes, so the threshold compares
     * against the last shake rather than the last event.
     */
    public float lastX = (float) 0.0, lastY = (float) 0.0, lastZ = (float) 0.0;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // Example: with the last sum at 0 and a reading of 25+10+8=43, the change is 43, which
        // counts. Changes of 30 or less return with the state untouched.
        if  (Math.abs(x + y + z - lastX - lastY - lastZ) > 30){
            long currentMillis = System.currentTimeMillis();

            if (firstShakeMillis == 0) { // First of sequence.
                firstShakeMillis = currentMillis;
                lastShakeMillis = currentMillis;
            }

            // On the first shake this is 0, so it always passes. A gap of 200 ms or more goes to
            // the else branch and resets.
            long millis = currentMillis - lastShakeMillis;
            if (millis < 200){

                lastShakeMillis = currentMillis;
                shakeCount++;

                lastX = x;
                lastY = y;
                lastZ = z;

                // Example: shakes at 0, 150 and 300 ms each pass the 200 ms gap check and reach a
                // count of 3 at 300 ms, which is under 800, so the callback fires.
                if (shakeCount >= 3 && (currentMillis - firstShakeMillis) < 800) {

                    callback.onShake();

                    //Reset, ready for next sequence.
                    firstShakeMillis = 0;
                    shakeCount = 0;
                    lastShakeMillis = 0;
                    lastX = (float) 0.0;
                    lastY = (float) 0.0;
                    lastZ = (float) 0.0;
                }
            }else {
                // A shake that comes too late starts nothing. The next one over the threshold
                // begins a fresh sequence.
                firstShakeMillis = 0;
                shakeCount = 0;
                lastShakeMillis = 0;
                lastX = (float) 0.0;
                lastY = (float) 0.0;
                lastZ = (float) 0.0;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Time of the latest counted shake. It is 0 whenever no sequence is running.
     */
    public long lastShakeMillis;
    public ShakeCallback callback;

    public interface ShakeCallback {
        // Called after three quick shakes in a row.
        void onShake();
    }
}

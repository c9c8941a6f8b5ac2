/*
 * Listens to one sensor and, once each of the first three value slots has changed from its first
 * reading, unregisters and fires a one-shot callback. The constructor builds column keys from the
 * kind, picks a location from the sensor name, and seeds slots 0 to 2 with null. onSensorChanged
 * stores each slot's first value and drops a slot when a later value differs. When no slots
 * remain, it takes the callback, calls unregister (which nulls the field) and then invokes the
 * taken callback.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SensorSubscription implements SensorEventListener {
    public final Sensor sensor;
    public final SensorManager sensorManager;
    /**
     * Column names in order; for example, GYRO gives timestamp, anglvel_x, anglvel_y and
     * anglvel_z.
     */
    public final ArrayList<String> sensorKeys;
    public final SensorKind sensorType;
    /**
     * Maps value index 0, 1 or 2 to its first reading, or null until a reading arrives. An index
     * is removed once a later reading differs.
     */
    public final LinkedHashMap pendingValues;
    public final SensorLocation location;
    /**
     * One-shot callback, set from outside and cleared by unregister.
     */
    public Function0<Unit> listener;
    public static final String TAG = SensorSubscription.class.getSimpleName();

    public SensorSubscription(SensorKind kind, Sensor sensor, SensorManager sensorManager) {
        Intrinsics.checkNotNullParameter(sensorManager, "sensorManager");
        this.sensorType = kind;
        this.sensor = sensor;
        this.sensorManager = sensorManager;
        ArrayList<String> keys = CollectionsKt.arrayListOf(new String[]{"timestamp"});
        String prefix = switch (kind) {
            case ACCEL -> "accel";
            case GYRO -> "anglvel";
            case MAGN -> "magn";
            case GRAVITY -> "gravity";
            default -> throw new NoWhenBranchMatchedException();
        };
        Iterator it = CollectionsKt.listOf(new String[]{"x", "y", "z"}).iterator();
        while (it.hasNext()) {
            keys.add(prefix + "_" + ((String) it.next()));
        }
        sensorKeys = keys;
        String name = this.sensor.getName();
        Intrinsics.checkNotNull(name);
        SensorLocation location;
        // Case-sensitive substring tests, so "base" wins when a name contains both words, and
        // "Base" would not match.
        if (StringsKt.contains(name, "base", false)) {
            location = SensorLocation.BASE;
        } else if (StringsKt.contains(name, "display", false)) {
            location = SensorLocation.LID;
        } else {
            // An unrecognised name falls back to BASE and logs a warning instead of failing.
            String msg = "Unknown sensor location: " + name;
            location = SensorLocation.BASE;
            Log.w(TAG, msg);
        }
        this.location = location;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair(0, null);
        entries[1] = new Pair(1, null);
        entries[2] = new Pair(2, null);
        // mapCapacity(3) sizes the map so three entries fit without growing.
        pendingValues = new LinkedHashMap(MapsKt.mapCapacity(3));
        MapsKt.putAll(pendingValues, entries);
    }

    public final void unregister() {
        String msg = "Unregistering listener for sensor: " + sensor.getName();
        Log.d(TAG, msg);
        // Stops delivery of this listener's events from the manager.
        sensorManager.unregisterListener(this);
        listener = null;
    }

    /**
     * Accuracy changes play no part; only value changes drive the callback.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        float[] values = event.values;
        Intrinsics.checkNotNullExpressionValue(values, "values");
        // Only indices 0 to 2 are tracked. Extra values are skipped, and an event with fewer than
        // three values leaves the missing slots pending.
        for (int i = 0, length = values.length; i < length; i++) {
            float value = values[i];
            if (pendingValues.containsKey(i)) {
                // The first reading in a slot becomes its baseline.
                if (pendingValues.get(i) == null) {
                    pendingValues.put(i, value);
                } else {
                    Float existing = (Float) pendingValues.get(i);
                    // Worked example: a baseline of 9.81 and a new 9.81 keep the slot, while a new
                    // 9.79 removes it. A removed slot never returns, even if the value goes back
                    // to 9.81.
                    if (existing == null || existing != value) {
                        pendingValues.remove(i);
                    }
                }
            }
        }
        if (pendingValues.isEmpty()) {
            // The callback is read before unregister nulls the field, so it still runs once. A
            // later event that finds the map empty unregisters again but has no callback to run.
            Function0<Unit> runnable = listener;
            unregister();
            if (runnable != null) {
                runnable.invoke();
            }
        }
    }
}

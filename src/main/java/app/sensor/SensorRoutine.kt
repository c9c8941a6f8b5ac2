package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.diagnostics3.DiagnosticRoutine
import com.peldetix.diag.models.diagnostics.routines.sensor.SensitiveSensorInfo
import com.peldetix.diag.models.diagnostics.routines.sensor.SensitiveSensorReport
import com.peldetix.diag.models.diagnostics.routines.sensor.SensitiveSensorRoutineResult
import com.squareup.moshi.JsonAdapter
import diagnostics.RoutineStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class SensorRoutine(
    context: Context,
    private val resultAdapter: JsonAdapter<Any>
) : DiagnosticRoutine() {
    /**
     * SupervisorJob keeps one failing child from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private val result: SensitiveSensorRoutineResult = SensitiveSensorRoutineResult()
    private val subscriptions = mutableListOf<SensorSubscription>()

    private var sensorCount = 0

    override fun execute() {
        start("Sensitive sensor routine is running.")

        // The local subscriptions list shadows the field; the field is only touched through this.
        val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
        val subscriptions = mutableListOf<SensorSubscription>()

        for (sensor in sensors) {
            val sensorType = sensor.type
            val sensorKind: SensorKind? = when (sensorType) {
                Sensor.TYPE_ACCELEROMETER -> SensorKind.ACCEL
                Sensor.TYPE_MAGNETIC_FIELD -> SensorKind.MAGN
                Sensor.TYPE_GRAVITY -> SensorKind.GRAVITY
                Sensor.TYPE_GYROSCOPE -> SensorKind.GYRO
                else -> null
            }

            // Only sensor types the routine knows how to check are kept.
            val subscription = sensorKind?.let { SensorSubscription(it, sensor, sensorManager) }
            if (subscription != null) {
                subscriptions.add(subscription)
            }
        }

        // Zero when the device has none of the four kinds, in which case the routine only ends at
        // timeout or stop.
        sensorCount = subscriptions.size
        this.subscriptions.addAll(subscriptions)

        scope.launch {
            awaitSensorSamples()
        }
    }

    private suspend fun awaitSensorSamples() {
        // A copy: sensors that report while this loop runs leave the list.
        for (s in synchronized(this) { subscriptions.toList() }) {
            // Set before registering, so a subscription that completes early still records its
            // result.
            s.listener = { onSensorPassed(s) }
            val result = s.sensorManager.registerListener(s, s.sensor, SensorManager.SENSOR_DELAY_NORMAL)

            // The subscriptions registered before this one stop listening too; only the one that
            // failed is recorded before reporting ERROR.
            if (!result) {
                synchronized(this) { subscriptions.forEach { it.unregister() } }
                unregister(s)
                finish(
                    RoutineStatus.ERROR,
                    "Sensitive sensor routine failed to start reading samples."
                )

                return
            }
        }

        // Registration succeeded for every subscription; each one calls onSensorPassed through
        // its listener once its own check completes, and this wait bounds the whole routine to
        // TIMEOUT.
        delay(TIMEOUT)

        // If the routine finished or was stopped while waiting, it is left as is; otherwise every
        // remaining subscription is recorded and the routine fails.
        // The lock keeps sensor callbacks from filing results at the same time.
        synchronized(this) {
            if (!isFinished()) {
                for (s in subscriptions.toList()) {
                    unregister(s)
                }

                subscriptions.clear()
                finish(
                    RoutineStatus.FAILED,
                    "Sensitive sensor routine failed to pass all sensors within timeout."
                )
            }
        }
    }

    override fun describe(): String {
        return resultAdapter.toJson(result)
    }

    /**
     * Cancelling the scope ends the pending delay, so the timeout branch does not also finish the
     * routine.
     */
    @Synchronized
    override fun stop() {
        if (isFinished()) return

        scope.cancel()
        for (s in subscriptions) {
            s.unregister()
        }
        subscriptions.clear()
        finish(RoutineStatus.CANCELLED, "Sensitive sensor routine has been stopped.")
    }

    /**
     * Stops the listener and files the sensor under the failed sensors of the report matching its
     * location and kind. On timeout, unfinished sensors are recorded this way.
     */
    @Synchronized
    private fun unregister(subscription: SensorSubscription) {
        subscription.unregister()
        reportOf(subscription).failedSensors.add(infoOf(subscription))
    }

    /**
     * Files a sensor that has reported under the passed sensors of its report, and passes the
     * routine once the last pending sensor is done.
     */
    @Synchronized
    private fun onSensorPassed(subscription: SensorSubscription) {
        reportOf(subscription).passedSensors.add(infoOf(subscription))
        subscriptions.remove(subscription)
        // Percent of sensors done; for example, 4 sensors with 1 pending give 75.
        progress = ((sensorCount - subscriptions.size) * 100.0 / sensorCount).toLong()
        if (subscriptions.isEmpty()) {
            finish(RoutineStatus.PASSED, "Sensitive sensor routine passed.")
        }
    }

    private fun infoOf(subscription: SensorSubscription) =
        SensitiveSensorInfo(types = listOf(subscription.sensorType), channels = subscription.sensorKeys)

    private fun reportOf(subscription: SensorSubscription): SensitiveSensorReport =
        when (subscription.location) {
            SensorLocation.BASE -> when (subscription.sensorType) {
                SensorKind.ACCEL -> result.baseAccelerometer
                SensorKind.GYRO -> result.baseGyroscope
                SensorKind.MAGN -> result.baseMagnetometer
                SensorKind.GRAVITY -> result.baseGravity
            }

            SensorLocation.LID -> when (subscription.sensorType) {
                SensorKind.ACCEL -> result.lidAccelerometer
                SensorKind.GYRO -> result.lidGyroscope
                SensorKind.MAGN -> result.lidMagnetometer
                SensorKind.GRAVITY -> result.lidGravity
            }
        }

    companion object {
        // Time all sensors get to deliver samples before the routine fails.
        private val TIMEOUT = 20.seconds
    }
}

/*
 * A two-argument suspendable block that asks the owning routine's serviceability manager to check
 * one audio device by id and returns that result unchanged.
 */
package app.diagnostics3;

import d9.b0_2;

import j9.i_2;

import mc.y_2;

import r9.n_2;

public final class AudioDeviceCheck extends i_2 implements n_2 {

    public final String deviceId;
    public final AudioDriverRoutine owner;

    public AudioDeviceCheck(AudioDriverRoutine owner, String deviceId, h9.c_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        y_2 coroutineScope = (y_2) obj;
        // Runs a fresh instance from t bound to obj2's completion, not this one, so each
        // invocation starts from its own copy.
        return ((AudioDeviceCheck) t((h9.c_2) obj2, coroutineScope)).v(b0_2.a);
    }

    @Override
    public final h9.c_2 t(h9.c_2 completion, Object obj) {
        return new AudioDeviceCheck(this.owner, this.deviceId, completion);
    }

    @Override
    public final Object v(Object result) {
        d9.a_2.f(result);
        return this.owner.serviceabilityManager.checkAudioDevice(this.deviceId);
    }
}

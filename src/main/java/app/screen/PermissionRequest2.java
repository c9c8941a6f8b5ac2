package app.screen;

import c.m_2;

import d9.b0_2;

import mc.y_2;

import r9.n_2;

/**
 * Coroutine body that asks the launcher for one permission pair, chosen by classId.
 */
public final class PermissionRequest2 extends j9.i_2 implements n_2 {
    public final int classId;
    public final m_2 launcher;

    public PermissionRequest2(m_2 launcher, h9.c_2 continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.launcher = launcher;
    }

    @Override // r9.n_2
    public final Object j(Object scopeArg, Object continuationArg) {
        int classId = this.classId;
        y_2 scope = (y_2) scopeArg;
        h9.c_2 continuation = (h9.c_2) continuationArg;
        switch (classId) {
            case 0: {
                // Builds a fresh instance for this continuation and runs it at once.
                PermissionRequest2 permissionRequest = (PermissionRequest2) t(continuation, scope);
                b0_2 unit = b0_2.a;
                permissionRequest.v(unit);
                return unit;
            }
            default: {
                PermissionRequest2 permissionRequest = (PermissionRequest2) t(continuation, scope);
                b0_2 unit = b0_2.a;
                permissionRequest.v(unit);
                return unit;
            }
        }
    }

    @Override
    public final h9.c_2 t(h9.c_2 continuation, Object value) {
        switch (this.classId) {
            case 0:
                // The copy keeps classId so it requests the same permission pair.
                return new PermissionRequest2(this.launcher, continuation, 0);
            default:
                return new PermissionRequest2(this.launcher, continuation, 1);
        }
    }

    @Override
    public final Object v(Object result) {
        switch (this.classId) {
            case 0:
                d9.a_2.f(result);
                // classId 0 asks for camera and microphone together; any other value asks for fine
                // and coarse location.
                this.launcher.b0(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                return b0_2.a;
            default:
                d9.a_2.f(result);
                this.launcher.b0(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return b0_2.a;
        }
    }
}

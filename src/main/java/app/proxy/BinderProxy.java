/*
 * A final, concrete proxy that hands its binder, descriptor and code to BaseProxy.
 */
package app.proxy;

import android.os.IBinder;

import services.BaseProxy;

public final class BinderProxy extends BaseProxy {
    public BinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

// Stand-in for android-browser-helper's trusted.DelegationService (the library is not
// served): a Service the browser can bind.
package com.google.androidbrowserhelper.trusted;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class DelegationService extends Service {
    /**
     * A bare Binder, with no notification delegation.
     */
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

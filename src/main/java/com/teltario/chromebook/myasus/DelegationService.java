package com.teltario.chromebook.myasus;

import com.google.androidbrowserhelper.trusted.l;

/**
 * Service built on l; it adds no behaviour beyond what l supplies.
 */
public class DelegationService extends l {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}

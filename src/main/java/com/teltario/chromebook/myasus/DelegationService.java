package com.teltario.chromebook.myasus;

/**
 * Service built on the library's DelegationService; it adds no behaviour beyond what that supplies.
 */
public class DelegationService extends com.google.androidbrowserhelper.trusted.DelegationService {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}

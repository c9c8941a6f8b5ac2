/*
 * Launcher activity built on the library's trusted LauncherActivity that keeps the parent's launch
 * URL and, after the parent's onCreate, leaves screen orientation to the system.
 */
package com.teltario.chromebook.myasus;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

public class LauncherActivity extends com.google.androidbrowserhelper.trusted.LauncherActivity {
    /**
     * 返回要启动的URL，沿用父类的默认值。
     */
    @Override
    protected Uri getLaunchingUrl() {
       return super.getLaunchingUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run first; the orientation request comes only after
        // it.
        super.onCreate(savedInstanceState);

        // Orientation is left unspecified, so the system chooses it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}

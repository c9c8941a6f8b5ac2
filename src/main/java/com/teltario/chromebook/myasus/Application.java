/*
 * Application subclass that adds no startup work beyond the platform's default onCreate.
 */
package com.teltario.chromebook.myasus;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}

/*
 * Holds four composable lambdas built once at class load. Each pairs a fixed key with one shared
 * NavButtonContent instance, so SupportScreen passes the same label content on every composition.
 */
package app.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableCache {
    public static final ComposableLambdaImpl closeLabel;
    public static final ComposableLambdaImpl welcomeLabel;
    public static final ComposableLambdaImpl deviceLabel;
    public static final ComposableLambdaImpl systemLabel;

    static {
        closeLabel = new ComposableLambdaImpl(-1179122461, false, NavButtonContent.CLOSE);
        welcomeLabel = new ComposableLambdaImpl(-1921805899, false, NavButtonContent.WELCOME);
        // deviceLabel wraps DEVICE (classId 3, the default branch) and systemLabel wraps SYSTEM
        // (classId 2).
        deviceLabel = new ComposableLambdaImpl(1767406302, false, NavButtonContent.DEVICE);
        systemLabel = new ComposableLambdaImpl(1352358717, false, NavButtonContent.SYSTEM);
    }
}

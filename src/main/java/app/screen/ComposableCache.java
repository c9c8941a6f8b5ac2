package app.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Label lambdas are built once here so every composition reuses the same instances and keys.
 */
public abstract class ComposableCache {
    public static final ComposableLambdaImpl closeLabel;
    public static final ComposableLambdaImpl welcomeLabel;
    public static final ComposableLambdaImpl deviceLabel;
    public static final ComposableLambdaImpl systemLabel;

    static {
        NavButtonContent close = NavButtonContent.CLOSE;
        // Each label gets its own fixed key; keys must stay distinct and unchanged between
        // compositions.
        closeLabel = new ComposableLambdaImpl(-1179122461, false, close);
        NavButtonContent welcome = NavButtonContent.WELCOME;
        welcomeLabel = new ComposableLambdaImpl(-1921805899, false, welcome);
        NavButtonContent device = NavButtonContent.DEVICE;
        deviceLabel = new ComposableLambdaImpl(1767406302, false, device);
        NavButtonContent system = NavButtonContent.SYSTEM;
        systemLabel = new ComposableLambdaImpl(1352358717, false, system);
    }
}

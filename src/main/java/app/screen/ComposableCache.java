package app.screen;

/**
 * Label lambdas are built once here so every composition reuses the same instances and keys.
 */
public abstract class ComposableCache {
    public static final q0.d_2 closeLabel;
    public static final q0.d_2 welcomeLabel;
    public static final q0.d_2 deviceLabel;
    public static final q0.d_2 systemLabel;

    static {
        NavButtonContent close = NavButtonContent.CLOSE;
        // Each label gets its own fixed key; keys must stay distinct and unchanged between
        // compositions.
        closeLabel = new q0.d_2(-1179122461, false, close);
        NavButtonContent welcome = NavButtonContent.WELCOME;
        welcomeLabel = new q0.d_2(-1921805899, false, welcome);
        NavButtonContent device = NavButtonContent.DEVICE;
        deviceLabel = new q0.d_2(1767406302, false, device);
        NavButtonContent system = NavButtonContent.SYSTEM;
        systemLabel = new q0.d_2(1352358717, false, system);
    }
}

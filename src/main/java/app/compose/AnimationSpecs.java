/*
 * Builds three shared w0_2 values once, when the class loads.
 */
package app.compose;

import q.q_2;
import q.t_2;
import q.w0_2;

public abstract class AnimationSpecs {

    public static final w0_2 tweenSpec = new w0_2(120, t_2.a);

    public static final w0_2 springSlowSpec;
    public static final w0_2 springFastSpec;
    static {
        // Both following fields share this one q_2 and differ only in their first argument, 150
        // versus 120.
        q_2 springSpec = new q_2(0.4f, 0.6f);
        springSlowSpec = new w0_2(150, springSpec);
        springFastSpec = new w0_2(120, springSpec);
    }
}

/*
 * Content merges the given style into the j0_2 read from the composer at o0_2.a. It then passes
 * z_2.b two providers: the color wrapped in q_2 through t_2.a, and the merged style through
 * defaultStyle. Finally it gives the composer's scope, when there is one, a ThemedContainerContent
 * that calls Content again with the same color, style and modifier.
 */
package app.compose;

import a2.j0_2;
import a2.u_2;
import a2.v_2;

import b1.q_2;

import f0.o0_2;
import f0.t_2;

import i0.d0_2;
import i0.r_2;
import i0.v1_2;
import i0.x1_2;
import i0.z_2;

public abstract class ThemedContainer {

    public static final v_2 defaultStyle = new v_2(new u_2());

    public static void Content(long backgroundColor, j0_2 style, q0.d_2 modifier, r_2 composer, int changed) {
        composer.T(-684938728);

        // remember the color and note whether it changed since the last composition
        Object cached = composer.A();
        boolean colorChanged;
        if (cached instanceof Long && backgroundColor == ((Number) cached).longValue()) {
            colorChanged = false;
        } else {
            composer.c0(backgroundColor);
            colorChanged = true;
        }
        int dirty = (colorChanged ? 4 : 2) | changed;
        dirty |= (composer.d(style) ? 0x20 : 0x10);
        // Example: an unchanged color (2), d(style) false (0x10) and changed 0x80 give dirty 0x92.
        // Since 0x92 & 0x93 equals 0x92, the second argument is false; if any of those bits is
        // missing, it is true.
        if (composer.L(dirty & 1, (dirty & 0x93) != 0x92)) {
            d0_2 local = o0_2.a;
            j0_2 value = (j0_2)composer.h(local);
            value.getClass();
            // merge the given style into the current one
            value = (style == null || style.equals(j0_2.d)) ? value : new j0_2(
                value.a.c(style.a),
                value.b_3.a(style.b_3)
            );

            v1_2[] providers = { 
                t_2.a.a(new q_2(backgroundColor)),
                defaultStyle.a(value),
            };
            z_2.b(providers, modifier, composer, 56);
        } else {
            composer.O();
        }
        x1_2 scope = composer.p();
        if (scope != null) {
            scope.d = new ThemedContainerContent(backgroundColor, style, modifier, changed);
        }
    }
}

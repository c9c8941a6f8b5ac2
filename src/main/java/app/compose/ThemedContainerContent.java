/*
 * Captures the color, style and modifier of one Content call. j casts its first argument to r_2,
 * rejects a null second argument, reruns ThemedContainer.Content with the captured values and
 * z_2.v(0x181), and returns b0_2.a.
 */
package app.compose;

import a2.j0_2;

import d9.b0_2;

import i0.r_2;
import i0.z_2;

import r9.n_2;

public final class ThemedContainerContent implements n_2 {

    public final long color;

    public final j0_2 style;

    public final q0.d_2 modifier;

    public ThemedContainerContent(long color, j0_2 style, q0.d_2 modifier, int flags) {
        this.color = color;
        this.style = style;
        this.modifier = modifier;
    }

    @Override
    public final Object j(Object v1, Object v2) {
        r_2 composer = (r_2)v1;
        ((Integer)v2).getClass();
        ThemedContainer.Content(this.color, this.style, this.modifier, composer, z_2.v(0x181));
        return b0_2.a;
    }
}

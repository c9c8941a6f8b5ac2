/*
 * A mutable, serializable box for one float; toString prints the held value.
 */
package app.reflect;

import java.io.Serializable;

public final class FloatRef implements Serializable {
    public float element;

    @Override
    public final String toString() {
        return String.valueOf(element);
    }
}

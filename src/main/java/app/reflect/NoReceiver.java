/*
 * Serializable marker type whose shared NO_RECEIVER instance fills the receiver slot of an unbound
 * reference.
 */
package app.reflect;

import java.io.Serializable;

public final class NoReceiver implements Serializable {
    public static final NoReceiver NO_RECEIVER = new NoReceiver();
}

package app.creation;

/**
 * An empty, immutable [CreationExtras] object.
 */
public final class Empty extends CreationExtras {

    /** The single instance of the [Empty] class. */
    public static final Empty INSTANCE = new Empty();
}

/*
 * Unchecked exception that carries its message and the non-null Fragment it concerns; construction
 * rejects a null fragment.
 */
package fragments;

import h4.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentException extends RuntimeException
{
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message)
    {
        super(message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}

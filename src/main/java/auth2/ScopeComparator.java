/*
 * Orders Scope objects by comparing their g values with compareTo, and INSTANCE is a shared
 * comparator in mode 0.
 */
package auth2;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {

    public static final ScopeComparator INSTANCE = new ScopeComparator(0);

    public final int mode;

    public ScopeComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Mode 0 and every other mode run the same comparison, so mode does not change the result.
        switch (this.mode) {
            case 0:
                Scope scope2 = (Scope) first;
                Scope scope3 = (Scope) second;
                return scope2.g.compareTo(scope3.g);
            default:
                Scope scope4 = (Scope) first;
                Scope scope5 = (Scope) second;
                return scope4.g.compareTo(scope5.g);
        }
    }
}

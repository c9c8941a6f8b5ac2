/*
 * Loading the class builds and discards an empty LocaleList. equals returns false for other types,
 * while equals against a LocaleListHolder, hashCode and toString throw NullPointerException.
 */
package app.cancel;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {

    static {
        Locale[] locales = new Locale[0];
        new LocaleList(locales);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LocaleListHolder) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}

/*
 * Wraps a Locale so that equality, hashing and text form all go through its BCP 47 language tag.
 * For example, new Locale("en", "US") and Locale.forLanguageTag("en-US") give equal keys, both
 * tagged en-US.
 */
package app.locale;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleKey {

    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) { return false; }
        if (!(o instanceof LocaleKey)) { return false; }
        if (this == o) { return true; }

        return Intrinsics.areEqual(
            locale.toLanguageTag(), ((LocaleKey)o).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return locale.toLanguageTag();
    }
}

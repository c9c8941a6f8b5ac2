/*
 * Reads the elevation overlay settings from the theme once, at construction: whether the overlay
 * is enabled, its overlay, accent and surface colors, and the display density. All fields are
 * final, so a theme change needs a new instance.
 */
package app.elevation;

import android.content.Context;
import android.util.TypedValue;

import com.teltario.chromebook.myasus.R;

import colors.ThemeAttributes;

import themes.ThemeResolver;

public final class ElevationOverlayConfig {
    public static final int DEFAULT_ROUNDED_VALUE;
    public final int accentColor;
    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    static {
        // Math.round of 5.1000000000000005 yields 5, computed once when the class loads.
        DEFAULT_ROUNDED_VALUE = (int)Math.round(5.1000000000000005);
    }

    public ElevationOverlayConfig(Context context) {
        boolean enabled;
        TypedValue typedValue = ThemeResolver.resolve(context, R.attr.elevationOverlayEnabled);
        // The overlay is enabled only when the attribute resolves to a boolean-typed value that is
        // non-zero; a missing attribute or any other type means disabled.
        if(typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN && typedValue.data != 0) {
            enabled = true;
        }
        else {
            enabled = false;
        }
        int overlayColor = ThemeAttributes.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = ThemeAttributes.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = ThemeAttributes.resolveColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}

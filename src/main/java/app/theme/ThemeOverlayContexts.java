/*
 * Builds the context a view should inflate with, from its attributes and default style. The
 * materialThemeOverlay attribute decides whether any wrapping happens. With no overlay, or when
 * the context is already an a_2 carrying the same overlay id, the input context is returned
 * unchanged. Otherwise a new a_2 records the overlay id. The styles named by the caller's extra
 * theme attributes, then by the view's theme attribute, are applied to its theme, and later styles
 * override earlier ones.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.teltario.chromebook.myasus.R;

import i.a_2;

public abstract class ThemeOverlayContexts {
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    /**
     * Passes no extra theme attributes, so only the view's own theme attribute can add a style.
     */
    public static Context wrapContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return applyThemeOverlays(context, attributeSet, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context applyThemeOverlays(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] themeAttrs) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        boolean alreadyApplied = false;
        boolean hasOverlay = resourceId != 0;
        // Avoids wrapping a second time when the context already records this overlay id.
        if ((context instanceof a_2) && ((a_2) context).a == resourceId) {
            alreadyApplied = true;
        }
        if (!hasOverlay || alreadyApplied) {
            return context;
        }
        a_2 wrapper = new a_2(context);
        wrapper.a = resourceId;
        int[] styleIds = new int[themeAttrs.length];
        if (themeAttrs.length > 0) {
            TypedArray attrsArray = context.obtainStyledAttributes(attributeSet, themeAttrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < themeAttrs.length; i++) {
                styleIds[i] = attrsArray.getResourceId(i, 0);
            }
            attrsArray.recycle();
        }
        for (int i = 0; i < themeAttrs.length; i++) {
            int styleId = styleIds[i];
            if (styleId != 0) {
                wrapper.getTheme().applyStyle(styleId, true);
            }
        }
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int androidThemeId = themeArray.getResourceId(0, 0);
        int appThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // android:theme wins over the app's theme attribute; when both are zero no style is
        // applied.
        int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;
        if (themeId != 0) {
            wrapper.getTheme().applyStyle(themeId, true);
        }
        return wrapper;
    }
}

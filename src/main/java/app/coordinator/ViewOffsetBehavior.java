/*
 * A CoordinatorLayout child behavior that lays out the child on each layout pass and then records
 * the helper view's top and left in a ViewOffsetHelper. The helper is created lazily and kept
 * across passes. The view is then shifted horizontally and vertically by the gap between its
 * current position and that recorded baseline.
 */
package app.coordinator;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.ChildBehavior;

import compat.OffsetFieldHolder;

import java.lang.reflect.Field;

import layout.ViewOffsetHelper;

public abstract class ViewOffsetBehavior extends ChildBehavior
{
    public ViewOffsetHelper viewOffsetHelper;


    @Override
    public boolean onLayoutChild(CoordinatorLayout layout, View view, int dir)
    {
        layoutChild(layout, view, dir);
        // The helper is created only on the first pass, with that pass's view, and is reused on
        // later passes.
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper helper = viewOffsetHelper;
        View header = (View) helper.view;
        // Reading the position after layoutChild captures where the layout placed the view, and
        // that becomes the baseline.
        helper.layoutTop = header.getTop();
        helper.layoutLeft = header.getLeft();

        ViewOffsetHelper helper2 = viewOffsetHelper;
        View hdr = (View) helper2.view;
        // The offset brings the top back to layoutTop. For example, top 40 with layoutTop 40 gives
        // 0, and top 50 gives -10.
        int dy = 0 - (hdr.getTop() - helper2.layoutTop);
        // the value is unused; the read loads the holder class
        Field field = OffsetFieldHolder.offsetField;
        hdr.offsetTopAndBottom(dy);
        hdr.offsetLeftAndRight(0 - (hdr.getLeft() - helper2.layoutLeft));
        return true;
    }

    /**
     * Overridable hook that onLayoutChild runs before it records the baseline.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View v, int i) {
        coordinatorLayout.q(v, i);
    }
}

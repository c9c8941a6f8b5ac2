/*
 * ClickableSpan that, when clicked, asks the owning node to perform its action id and passes this
 * span's id in the argument Bundle.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityActionSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoCompat owner;
    public final int actionId;

    public AccessibilityActionSpan(int spanId, NodeInfoCompat owner, int actionId) {
        this.spanId = spanId;
        this.owner = owner;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        // A new Bundle is built on every click, and it carries only the span id.
        Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        owner.info.performAction(actionId, args);
    }
}

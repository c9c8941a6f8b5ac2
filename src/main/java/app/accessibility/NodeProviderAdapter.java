/*
 * Adapts the platform AccessibilityNodeProvider callbacks to a TaggedHolder and converts between
 * AccessibilityNodeInfo and the NodeInfoCompat wrapper. Node creation and focus lookup ask the
 * holder for a NodeInfoCompat and unwrap its info. Extra-data requests wrap the platform node
 * before passing it on. Actions are forwarded with their arguments, and the holder's boolean
 * result is returned unchanged.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.proxy.TaggedHolder;

import java.util.List;

public final class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final TaggedHolder delegate;

    public NodeProviderAdapter(TaggedHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle args) {
        NodeInfoCompat infoCompat = new NodeInfoCompat(info);
        this.delegate.onCallback(virtualViewId, infoCompat, extraDataKey, args);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoCompat infoCompat = this.delegate.obtainChild(virtualViewId);
        // A null from the holder is returned as null instead of being unwrapped.
        if (infoCompat == null) {
            return null;
        }
        return infoCompat.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focusType) {
        // The focus type is passed as the holder's lookup argument, and a null result is returned
        // as null.
        NodeInfoCompat infoCompat = this.delegate.getChildOrNull(focusType);
        if (infoCompat == null) {
            return null;
        }
        return infoCompat.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.delegate.handleCommand(virtualViewId, action, arguments);
    }
}

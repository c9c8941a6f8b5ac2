// Stand-in for compose-ui's node tree (compose-ui for Android is not served): an Applier whose nodes
// are Android Views, each child filling its ViewGroup.
package androidx.compose.ui.platform

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.AbstractApplier
import androidx.compose.ui.node.nodeContext

class ViewApplier(root: ViewGroup) : AbstractApplier<View>(root) {
    private val group get() = current as ViewGroup

    override fun insertTopDown(index: Int, instance: View) {
        group.addView(instance, index, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun insertBottomUp(index: Int, instance: View) {}

    override fun remove(index: Int, count: Int) = group.removeViews(index, count)

    override fun move(from: Int, to: Int, count: Int) {
        val views = (from until from + count).map { group.getChildAt(it) }
        group.removeViews(from, count)
        val dest = if (from > to) to else to - count
        views.forEachIndexed { i, view -> group.addView(view, dest + i) }
    }

    // Layout nodes (ComposeUiNode.Constructor) are made with the root's context.
    override fun onBeginChanges() {
        nodeContext = root.context
    }

    override fun onClear() = (root as ViewGroup).removeAllViews()
}

// Stand-in for compose-ui's ComposeUiNode (compose-ui for Android is not served): a layout node is a
// LinearLayout; its measure policy sets how the children are placed and its modifier is applied to it.
package androidx.compose.ui.node

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.px

interface ComposeUiNode {
    companion object {
        val Constructor: () -> ComposeUiNode = { LayoutNodeView(nodeContext!!) }
        val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = { (this as LayoutNodeView).setMeasurePolicy(it) }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { it.applyTo(this as LayoutNodeView) }
        // A View needs neither the composition locals nor the key hash of its node.
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = {}
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = {}
    }
}

/** The context of the nodes made while the ViewApplier applies changes (set by ViewApplier). */
internal var nodeContext: Context? = null

class LayoutNodeView(context: Context) : LinearLayout(context), ComposeUiNode {
    fun setMeasurePolicy(policy: MeasurePolicy) {
        orientation = policy.orientation
        gravity = policy.gravity
        val space = px(policy.spacing)
        dividerDrawable = GradientDrawable().apply { setSize(space, space) }
        showDividers = if (space > 0) SHOW_DIVIDER_MIDDLE else SHOW_DIVIDER_NONE
    }

    // Children wrap their content unless a modifier sizes them.
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams) = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
}

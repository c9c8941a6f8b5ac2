// Stand-in for compose-foundation's BoxWithConstraints (foundation for Android is not served): a
// layout node that fills its parent and centres its content; the content is told the largest size
// it may take (dp), the size of the window.
package androidx.compose.foundation.layout

import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNodeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewApplier

interface BoxWithConstraintsScope {
    val maxWidth: Float
    val maxHeight: Float
}

private data class BoxWithConstraintsScopeImpl(override val maxWidth: Float, override val maxHeight: Float) : BoxWithConstraintsScope

@Composable
fun BoxWithConstraints(modifier: Modifier = Modifier, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    val context = LocalContext.current
    val metrics = context.resources.displayMetrics
    // Unlike Compose, which passes the parent's constraints, these come from the display's size.
    val scope = BoxWithConstraintsScopeImpl(metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density)
    ComposeNode<LayoutNodeView, ViewApplier>(
        factory = { LayoutNodeView(context).apply { setMeasurePolicy(MeasurePolicy(LinearLayout.VERTICAL, 0f, Gravity.CENTER)) } },
        update = { set(modifier) { it.applyTo(this) } },
        content = { scope.content() },
    )
}

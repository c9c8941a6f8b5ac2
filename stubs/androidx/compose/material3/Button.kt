// Stand-in for material3's Button (material3 for Android is not served): a rounded, tinted row whose
// click runs onClick, holding its content.
package androidx.compose.material3

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNodeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewApplier
import androidx.compose.ui.px

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    val context = LocalContext.current
    ComposeNode<LayoutNodeView, ViewApplier>(
        factory = {
            LayoutNodeView(context).apply {
                setMeasurePolicy(MeasurePolicy(LinearLayout.HORIZONTAL, 0f, Gravity.CENTER))
                // A fixed tint and 20 dp corners are used here, where material3's Button takes its
                // container colour and shape from the theme and ButtonDefaults.
                background = GradientDrawable().apply { setColor(0xFFE8DEF8.toInt()); cornerRadius = px(20f).toFloat() }
                setPadding(px(24f), px(10f), px(24f), px(10f))
            }
        },
        update = {
            set(onClick) { setOnClickListener { _ -> it() } }
            set(modifier) { it.applyTo(this) }
        },
        content = { RowScopeInstance.content() },
    )
}

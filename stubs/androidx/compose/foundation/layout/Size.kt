// Stand-in for compose-foundation's size modifiers (foundation for Android is not served): the
// node's layout width and height, in dp (a plain Float: the Dp of the library is not callable from Java).
package androidx.compose.foundation.layout

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.px
import androidx.compose.ui.updateLayoutParams

fun Modifier.width(width: Float): Modifier = then(object : Modifier {
    override fun applyTo(view: View) = view.updateLayoutParams { this.width = view.px(width) }
})

fun Modifier.height(height: Float): Modifier = then(object : Modifier {
    override fun applyTo(view: View) = view.updateLayoutParams { this.height = view.px(height) }
})

/**
 * Takes no fraction; the library's fillMaxWidth defaults it to 1f.
 */
fun Modifier.fillMaxWidth(): Modifier = then(object : Modifier {
    override fun applyTo(view: View) = view.updateLayoutParams { width = ViewGroup.LayoutParams.MATCH_PARENT }
})

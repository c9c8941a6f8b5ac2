// Stand-in for compose-foundation's Spacer (foundation for Android is not served): an empty View,
// of no size unless its modifier gives it one.
package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewApplier

@Composable
fun Spacer(modifier: Modifier) {
    val context = LocalContext.current
    ComposeNode<View, ViewApplier>(factory = {
        object : View(context) {
            override fun onMeasure(widthSpec: Int, heightSpec: Int) = setMeasuredDimension(resolveSize(0, widthSpec), resolveSize(0, heightSpec))
        }
    }, update = { set(modifier) { it.applyTo(this) } })
}

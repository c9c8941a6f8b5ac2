// Stand-in for material3's Checkbox (material3 for Android is not served): a CheckBox that shows
// checked; a click asks onCheckedChange for the other state and leaves the box as composed.
package androidx.compose.material3

import android.widget.CheckBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewApplier

@Composable
fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    ComposeNode<CheckBox, ViewApplier>(factory = { CheckBox(context) }, update = {
        set(checked) { isChecked = it }
        set(onCheckedChange) { onChange ->
            setOnClickListener { _ ->
                // The click has already toggled the box: it shows the composed state until recomposed.
                val requested = isChecked
                isChecked = !requested
                // Still clickable when the handler is null, unlike the library's Checkbox.
                onChange?.invoke(requested)
            }
        }
        set(modifier) { it.applyTo(this) }
    })
}

// Stand-in for material3's Text (material3 for Android is not served): a TextView.
package androidx.compose.material3

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewApplier

@Composable
fun Text(text: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // A plain TextView, unlike material3's Text, which applies the theme's text style and content
    // colour.
    ComposeNode<TextView, ViewApplier>(factory = { TextView(context) }, update = {
        set(text) { this.text = it }
        set(modifier) { it.applyTo(this) }
    })
}

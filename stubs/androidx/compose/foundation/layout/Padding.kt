// Stand-in for compose-foundation's padding modifier (foundation for Android is not served): the
// same padding on each side, in dp.
package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.px

/**
 * No non-negative check here, unlike the library, which throws on negative padding.
 */
fun Modifier.padding(all: Float): Modifier = then(object : Modifier {
    override fun applyTo(view: View) = view.px(all).let { view.setPadding(it, it, it, it) }
})

// Stand-in for compose-ui's Modifier (compose-ui for Android is not served): an ordered chain of
// elements, each applied to the View of the node it is set on. Sizes are in dp.
package androidx.compose.ui

import android.view.View

interface Modifier {
    fun applyTo(view: View) {}

    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    /**
     * Its then wraps other, where the library's returns other.
     */
    companion object : Modifier
}

private class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun applyTo(view: View) {
        outer.applyTo(view)
        inner.applyTo(view)
    }
}

internal fun View.px(dp: Float) = (dp * resources.displayMetrics.density).toInt()

/** Writes the node's layout params back so that a change of size or weight is laid out. */
internal fun View.updateLayoutParams(block: android.view.ViewGroup.LayoutParams.() -> Unit) {
    layoutParams = layoutParams.apply(block)
}

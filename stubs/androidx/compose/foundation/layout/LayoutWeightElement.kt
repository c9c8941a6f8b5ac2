// Stand-in for compose-foundation's weight element (foundation for Android is not served): the node
// takes its share of the space its row or column leaves over.
package androidx.compose.foundation.layout

import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.updateLayoutParams

class LayoutWeightElement(val weight: Float) : Modifier {
    override fun applyTo(view: View) = view.updateLayoutParams {
        (this as LinearLayout.LayoutParams).weight = this@LayoutWeightElement.weight
        if ((view.parent as LinearLayout).orientation == LinearLayout.HORIZONTAL) width = 0 else height = 0
    }
}

// Stand-in for compose-foundation's Row measure policy and RowScope (foundation for Android is not
// served): children side by side, centred vertically.
package androidx.compose.foundation.layout

import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.ui.layout.MeasurePolicy

interface RowScope

internal object RowScopeInstance : RowScope

fun rowMeasurePolicy(horizontalArrangement: Arrangement.HorizontalOrVertical) =
    MeasurePolicy(LinearLayout.HORIZONTAL, horizontalArrangement.spacing, Gravity.CENTER_VERTICAL)

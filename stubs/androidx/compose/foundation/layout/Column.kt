// Stand-in for compose-foundation's Column measure policy (foundation for Android is not served):
// children one under another, from the start edge.
package androidx.compose.foundation.layout

import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.ui.layout.MeasurePolicy

fun columnMeasurePolicy(verticalArrangement: Arrangement.HorizontalOrVertical) =
    MeasurePolicy(LinearLayout.VERTICAL, verticalArrangement.spacing, Gravity.START)

// Stand-in for compose-ui's MeasurePolicy (compose-ui for Android is not served): how a layout node's
// LinearLayout places its children: orientation, the space between them (dp) and their gravity.
package androidx.compose.ui.layout

class MeasurePolicy(val orientation: Int, val spacing: Float, val gravity: Int)

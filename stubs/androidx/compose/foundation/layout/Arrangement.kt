// Stand-in for compose-foundation's Arrangement (foundation for Android is not served): the space
// between the children of a row or column, in dp.
package androidx.compose.foundation.layout

object Arrangement {
    class HorizontalOrVertical(val spacing: Float)

    val Top = HorizontalOrVertical(0f)

    fun spacedBy(space: Float) = HorizontalOrVertical(space)
}

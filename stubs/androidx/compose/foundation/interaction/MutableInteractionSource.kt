// Stand-in for compose-foundation's MutableInteractionSource (foundation for Android is not served):
// the stand-in's Views report no interactions, so it holds none.
package androidx.compose.foundation.interaction

class MutableInteractionSource

// Stand-in for compose-foundation's RoundedCornerShape (foundation for Android is not served): the
// same corner radius (dp) at each corner.
package androidx.compose.foundation.shape

class RoundedCornerShape(val size: Float)

// Stand-in for compose-ui's materializeModifier (compose-ui for Android is not served): the modifiers
// of the stand-in hold no composed parts, so the chain is used as it is.
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun Composer.materializeModifier(modifier: Modifier): Modifier = modifier

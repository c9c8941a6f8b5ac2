/*
 * Acts as a three-argument callback whose inputs depend on kind. Kind 0 loads a typeface for a
 * text style and attaches it as a span over a range of a Spannable. Any other kind handles a meter
 * reading: it starts the meter's event loop lazily and sends it an event whose start time comes
 * from the latest reading.
 */
package app.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import app.font.FontResult
import app.font.FontStyle
import app.font.TransportType
import app.fontcache.CachedFontResult
import app.input.Reading
import app.meter.BandwidthMeter
import app.meter.MeterEvent
import app.meter.MeterLoop
import app.paragraph.FontHolder
import app.sampling.SampleUtils
import app.style.TextStyleSpec
import app.time.TimeSpan
import app.tracking.MeterState
import app.typeface.TypefaceSpanCompat
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class TypefaceSpanner(
    val kind: Int,
    val first: Any,
    val second: Any
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val spannable = first as Spannable
                val holder = second as FontHolder
                val spec = p1 as TextStyleSpec
                val start = p2 as Int
                val end = p3 as Int
                val state = holder.font
                val result = (state.transport as TransportType).load(
                    spec.family,
                    spec.style ?: FontStyle.DEFAULT,
                    spec.weight?.weight ?: 0,
                    spec.width?.width ?: 65535
                )
                val typeface: Typeface
                if (result !is FontResult) {
                    // results that are not final are kept in a list on the state
                    val cached = CachedFontResult(result, state.cachedResults)
                    state.cachedResults = cached
                    typeface = cached.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted later at either end of the range
                // outside the span.
                spannable.setSpan(
                    TypefaceSpanCompat(1, typeface),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            else -> {
                val meter = first as BandwidthMeter
                val state = second as MeterState
                val reading = p1 as Reading
                val latest = p2 as Reading
                val span = p3 as TimeSpan
                // Elapsed is reset on every call, even when the reading cannot start the meter.
                meter.elapsed = 0L
                if (meter.canStart(reading)) {
                    if (!meter.isListening) {
                        if (meter.events == null) {
                            // The unlimited channel exists before the loop is launched, and
                            // isListening is set first so later calls skip the launch.
                            meter.events = Channel(Channel.UNLIMITED)
                        }
                        meter.isListening = true
                        meter.coroutineScope.launch(block = MeterLoop(meter, null))
                    }
                    SampleUtils.addReading(state, reading, 0L)
                    val start = TimeSpan.minus(latest.position, span.packedValue)
                    // trySend does not suspend and, on an unlimited channel, fails only when the
                    // channel is closed; the safe call skips sending when events is null.
                    meter.events?.trySend(MeterEvent(start))
                }
            }
        }
    }
}

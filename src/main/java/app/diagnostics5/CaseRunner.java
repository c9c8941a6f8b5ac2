/*
 * Bundles sixteen unrelated small callbacks into one class. The constructor captures a kind
 * selector and two operands, and c() switches on kind, casts first and second to the types that
 * branch expects, and runs it. The branches build enum and alternative-name descriptors, walk a
 * hash set, unregister Android battery and display listeners, grant geolocation, cut a path out of
 * a URL, merge new settings into an HTTP/2 connection, record sensor results and search a slot
 * table. Branch 10 schedules a new CaseRunner of kind 11 to deliver the merged settings, so those
 * two cases work as a pair. Most branches return the shared b0_2.a value; the rest return a built
 * object, a string or a collection.
 */
package app.diagnostics5;

import android.webkit.GeolocationPermissions;

import androidx.lifecycle.i0_2;

import app.diagnostics.BatteryChangeReceiver;
import app.diagnostics.BatteryReader;
import app.diagnostics.DisplayChangeListener;
import app.diagnostics.DisplayRepository;
import app.sensor.SensorKind;
import app.sensor.SensorRoutine;
import app.sensor.SensorSubscription;

import app.render.d0_2;

import cd.d1_2;
import cd.y_2;
import cd.z_2;

import com.peldetix.diag.models.diagnostics.routines.sensor.SensitiveSensorInfo;
import com.peldetix.diag.models.diagnostics.routines.sensor.SensitiveSensorRoutineResult;

import d9.b0_2;

import diagnostics.RoutineStatus;

import dd.v_2;

import e9.s_2;

import ed.q_2;
import ed.t_2;

import i0.f2_2;
import i0.i2_2;
import i0.j2_2;
import i0.l2_2;
import i0.r_2;

import io.ktor.utils.io.g0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mc.v0_2;

import o1.f0_2;

import q1.h0_2;

import qd.a0_2;
import qd.o_2;
import qd.w_2;

public final class CaseRunner implements r9.a_2 {
    /**
     * Selects the branch of c(); any value outside 0–14 falls to the default slot-table search.
     */
    public final int kind;
    /**
     * Each branch casts the operands to its own types, so a kind paired with operands of other
     * types fails with ClassCastException at the first cast.
     */
    public final Object first;
    public final Object second;

    public CaseRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object c() {
        int selected = this.kind;
        // streams, match and index are declared here because branch 10 and the default branch
        // assign them inside nested blocks and read them afterwards.
        w_2[] streams = null;
        t0.g_2 match = null;
        int index = 0;
        switch (selected) {
            case 0:
                {
                    h9.h context = (h9.h) this.first;
                    q8.d_2 config = (q8.d_2) this.second;
                    // Passes the context and a new i0_2 wrapping the config to g0_2.p, and returns
                    // the g_3 field of what it gives back.
                    return (io.ktor.utils.io.m_2) g0_2.p(v0_2.f, context, new i0_2(config, null, 2), 2).g_3;
                }
            case 1:
                {
                    z_2 enumSerializer = (z_2) this.first;
                    String serialName = (String) this.second;
                    // The descriptor gets one element per enum constant, in array order, each
                    // named by name() rather than toString() and added with flag false; an enum
                    // with no constants yields a descriptor of size 0.
                    Enum[] values = enumSerializer.a;
                    int length = values.length;
                    d1_2 descriptor = new y_2(serialName, length);
                    for (Enum value : values) {
                        descriptor.b(value.name(), false);
                    }
                    return descriptor;
                }
            case 2:
                {
                    ad.g_2 descriptor = (ad.g_2) this.first;
                    dd.d_2 json = (dd.d_2) this.second;
                    // LinkedHashMap keeps names in the order the elements and their alternatives
                    // are met, and that is the order of the returned map.
                    Map names = new LinkedHashMap<>();
                    dd.k_2 configuration = json.a;
                    t_2.j(descriptor, json);
                    int elementCount = descriptor.j();
                    for (int elementIndex = 0; elementIndex < elementCount; elementIndex++) {
                        Iterable annotations = descriptor.m(elementIndex);
                        ArrayList matching = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof v_2) {
                                matching.add(annotation);
                            }
                        }
                        // Only the annotation that e9.n_2.V0 picks from the v_2 matches is used;
                        // an element with none adds no names.
                        v_2 namesAnnotation = (v_2) e9.n_2.V0(matching);
                        if (namesAnnotation != null) {
                            String[] alternatives = namesAnnotation.names();
                            if (alternatives != null) {
                                for (String alternative : alternatives) {
                                    String entryKind;
                                    // The kind word only feeds the error message: elements of a
                                    // descriptor whose e() equals ad.l_2.c are called enum values,
                                    // all others properties.
                                    if (s9.i_2.a(descriptor.e(), ad.l_2.c)) {
                                        entryKind = "enum value";
                                    } else {
                                        entryKind = "property";
                                    }
                                    // Any repeat throws, even within one element's own list, since
                                    // the map already holds that element's earlier alternatives.
                                    // Example: element 0 lists "x" and element 2 lists "x"; at
                                    // element 2 the lookup finds index 0, and the message names
                                    // both elements and the descriptor.
                                    if (names.containsKey(alternative)) {
                                        String message = "The suggested name '" + alternative + "' for " + entryKind + " " + descriptor.k(elementIndex)
                                                + " is already one of the names for " + entryKind + " "
                                                + descriptor.k(((Number) e9.y_2.b0(alternative, names)).intValue()) + " in " + descriptor;
                                        throw new q_2(message);
                                    }
                                    names.put(alternative, elementIndex);
                                }
                            }
                        }
                    }
                    // With no alternative names at all, the shared e9.t_2.f is returned instead of
                    // the empty map.
                    return names.isEmpty() ? e9.t_2.f : names;
                }
            case 3:
                {
                    n.g0_2 set = (n.g0_2) this.first;
                    i0.y_2 target = (i0.y_2) this.second;
                    Object[] elements = set.b;
                    long[] metadata = set.a;
                    // The metadata holds one word past the last group, so with length L the groups
                    // are 0 to L-2; a length below 2 visits nothing.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int groupIndex = 0;
                        // walks the occupied slots of the hash set, one metadata word per 8 slots
                        while (true) {
                            long word = metadata[groupIndex];
                            // The constant is 0x8080808080808080 in decimal. Bit 7 of each masked
                            // byte is set only when that byte has its high bit set and its low bit
                            // clear, so equality means no byte is below 0x80 and the whole group
                            // is skipped.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group but the last has 8 slots and the last has 7. Example
                                // with metadata length 3, so lastIndex 1: group 0 gives
                                // ~(0-1)>>>31 = 0 and 8 slots, group 1 gives ~0>>>31 = 1 and 7
                                // slots, 15 in all.
                                int slotsInGroup = 8 - (~(groupIndex - lastIndex) >>> 31);
                                for (int slot = 0; slot < slotsInGroup; slot++) {
                                    // A control byte below 0x80 marks an occupied slot whose
                                    // element sits at index group*8 + slot; shifting word right by
                                    // 8 brings the next slot's byte to the bottom.
                                    if ((0xffL & word) < 128L) {
                                        target.z(elements[(groupIndex << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // Only the last group has fewer than 8 slots, so this ends the
                                // walk after it; a skipped last group ends at the groupIndex check
                                // instead.
                                if (slotsInGroup != 8) {
                                    break;
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break;
                            }
                            groupIndex++;
                        }
                    }
                    return b0_2.a;
                }
            case 4:
                {
                    BatteryReader reader = (BatteryReader) this.first;
                    BatteryChangeReceiver receiver = (BatteryChangeReceiver) this.second;
                    // Android throws IllegalArgumentException for a receiver that is not
                    // registered, so running this twice for one registration fails on the second
                    // call.
                    reader.context.unregisterReceiver(receiver);
                    return b0_2.a;
                }
            case 5:
                {
                    DisplayRepository repository = (DisplayRepository) this.first;
                    DisplayChangeListener listener = (DisplayChangeListener) this.second;
                    repository.displayManager.unregisterDisplayListener(listener);
                    return b0_2.a;
                }
            case 6:
                ((GeolocationPermissions.Callback) this.first).invoke((String) this.second, true, false);
                return b0_2.a;
            case 7:
                {
                    ArrayList segments = (ArrayList) this.first;
                    n8.g0_2 request = (n8.g0_2) this.second;
                    String url = request.j;
                    String path = "";
                    // The result is an empty string when segments is empty or when no '/' is found
                    // from the start offset.
                    if (!segments.isEmpty()) {
                        int start = jc.k_2.x0(url, '/', request.l.f.length() + 3, 4);
                        if (start != -1) {
                            // The path stops before the first '?' or '#' after start; with
                            // neither, it runs to the end of the URL.
                            int end = jc.k_2.z0(url, new char[]{'?', '#'}, start, false);
                            if (end == -1) {
                                path = url.substring(start);
                            } else {
                                path = url.substring(start, end);
                            }
                        }
                    }
                    return path;
                }
            case 8:
                {
                    ((oc.i_2) this.first).t((b1.q_2) this.second);
                    return b0_2.a;
                }
            case 9:
                {
                    o_2 connection = (o_2) this.first;
                    w_2 stream = (w_2) this.second;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The stream goes to connection.f; if that throws IOException, the failure
                        // is logged with connection.h in the message and the stream is reset with
                        // PROTOCOL_ERROR, and any IOException from the reset is dropped.
                        connection.f.c(stream);
                    } catch (IOException failure) {
                        td.f_2 platform = td.f_2.a;
                        td.f_2.a.j(4, "Http2Connection.Listener failure for " + connection.h, failure);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            stream.d(qd.b_2.PROTOCOL_ERROR, failure);
                        } catch (IOException ignored) {}
                    }
                    return b0_2.a;
                }
            case 10:
                {
                    ba.l0_2 reader = (ba.l0_2) this.first;
                    a0_2 peerSettings = (a0_2) this.second;
                    // merged is a mutable holder: its g carries the combined settings both into
                    // the kind-11 runner scheduled below and into the write under connection.B.
                    jc.j_2 merged = new jc.j_2();
                    o_2 connection = (o_2) reader.h;
                    long delta;
                    // Takes connection.B before connection; code holding both must take them in
                    // this order to avoid deadlock. The swap, snapshot and scheduling run under
                    // both locks, the write under B alone.
                    synchronized (connection.B) {
                        synchronized (connection) {
                            a0_2 previous = connection.w;
                            a0_2 combined = new a0_2();
                            combined.b(previous);
                            combined.b(peerSettings);
                            merged.g = combined;
                            // delta is the change in a() caused by the new settings, computed in
                            // long. Example: previous a() of 100 and combined 150 give 50, added
                            // to each snapshotted stream's j below; 150 down to 100 gives -50.
                            delta = (long) combined.a() - previous.a();
                            if (delta != 0L && !connection.g.isEmpty()) {
                                // Streams are copied only when delta is non-zero, so the loop
                                // below runs outside the connection locks on a fixed set; streams
                                // opened after this point are not adjusted here.
                                streams = (w_2[]) connection.g.values().toArray(new w_2[0]);
                            }
                            a0_2 updated = (a0_2) merged.g;
                            connection.w = updated;
                            // Queues a kind-11 CaseRunner on connection.o under the name
                            // connection.h + " onSettings", which passes the stored settings to
                            // connection.f.
                            md.c_2.c(connection.o, connection.h + " onSettings", 0L, new CaseRunner(11, connection, merged), 6);
                        }
                        try {
                            // If writing the settings throws IOException, connection.b is called
                            // with PROTOCOL_ERROR as both codes and the cause.
                            connection.B.b((a0_2) merged.g);
                        } catch (IOException failure) {
                            qd.b_2 error = qd.b_2.PROTOCOL_ERROR;
                            connection.b(error, error, failure);
                        }
                    }
                    if (streams != null) {
                        int length = streams.length;
                        for (; index < length; index++) {
                            w_2 stream = streams[index];
                            synchronized (stream) {
                                // Each stream's j changes under that stream's own monitor, and
                                // waiters on it are woken only when delta is positive.
                                stream.j += delta;
                                if (delta > 0L) {
                                    stream.notifyAll();
                                }
                            }
                        }
                    }
                    return b0_2.a;
                }
            case 11:
                {
                    o_2 connection = (o_2) this.first;
                    jc.j_2 merged = (jc.j_2) this.second;
                    // Runs from connection.o after branch 10 stored the settings, handing them and
                    // the connection to connection.f.a.
                    connection.f.a(connection, (a0_2) merged.g);
                    return b0_2.a;
                }
            case 12:
                {
                    s.e_2 modifierNode = (s.e_2) this.first;
                    h0_2 layoutNode = (h0_2) this.second;
                    d0_2 factory = modifierNode.u;
                    d1.b_2 density = layoutNode.f;
                    // Replaces modifierNode.z with what the factory builds from the layout node's
                    // density values and the node itself.
                    modifierNode.z = factory.a(density.v(), density.f.b, layoutNode);
                    return b0_2.a;
                }
            case 13:
                ((jc.j_2) this.first).g = q1.l_2.h((s.j_2) this.second, f0_2.a);
                return b0_2.a;
            case 14:
                {
                    SensorRoutine routine = (SensorRoutine) this.first;
                    SensorSubscription subscription = (SensorSubscription) this.second;
                    ArrayList pending = routine.subscriptions;
                    SensitiveSensorRoutineResult routineResult = routine.result;
                    SensorKind sensorKind = subscription.sensorKind;
                    // The info pairs the sensor types a.a_2.a0 gives for this kind with the
                    // subscription's keys.
                    List sensorTypes = a.a_2.a0(sensorKind);
                    ArrayList keys = subscription.sensorKeys;
                    SensitiveSensorInfo info = new SensitiveSensorInfo(sensorTypes, keys);
                    // The position ordinal picks one of two sets of lists and the kind picks the
                    // list: ordinal 0 fills a, c, e, g and ordinal 1 fills b, d, f, h, for
                    // accelerometer, gyroscope, magnetometer and gravity in turn; any other
                    // ordinal or kind throws d9.g_2.
                    int ordinal = subscription.position.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new d9.g_2(0);
                        }
                        switch (sensorKind) {
                            case ACCELEROMETER:
                                {
                                    routineResult.b.a.add(info);
                                    break;
                                }
                            case GYROSCOPE:
                                {
                                    routineResult.d.a.add(info);
                                    break;
                                }
                            case MAGNETOMETER:
                                {
                                    routineResult.f.a.add(info);
                                    break;
                                }
                            case GRAVITY:
                                {
                                    routineResult.h.a.add(info);
                                    break;
                                }
                            default:
                                throw new d9.g_2(0);
                        }
                    } else {
                        switch (sensorKind) {
                            case ACCELEROMETER:
                                {
                                    routineResult.a.a.add(info);
                                    break;
                                }
                            case GYROSCOPE:
                                {
                                    routineResult.c.a.add(info);
                                    break;
                                }
                            case MAGNETOMETER:
                                {
                                    routineResult.e.a.add(info);
                                    break;
                                }
                            case GRAVITY:
                                {
                                    routineResult.g.a.add(info);
                                    break;
                                }
                            default:
                                throw new d9.g_2(0);
                        }
                    }
                    // remove matches by equals; a subscription that is not pending leaves the
                    // size, and so the progress, unchanged.
                    pending.remove(subscription);
                    // Progress is the share of subscriptions done, in percent, truncated to long.
                    // Example: sensorCount 4 with 3 still pending gives (4-3)*100.0/4 = 25.
                    routine.progress = (long) ((routine.sensorCount - pending.size()) * 100.0 / routine.sensorCount);
                    // Only the report that empties the pending list finishes the routine, and this
                    // branch always finishes it as PASSED.
                    if (pending.isEmpty()) {
                        routine.finish(RoutineStatus.PASSED, "Sensitive sensor routine passed.");
                    }
                    return b0_2.a;
                }
            default:
                {
                    t0.b_2 tracker = (t0.b_2) this.first;
                    Object element = this.second;
                    r_2 composer = tracker.f;
                    j2_2 table = composer.c;
                    Collection found = s_2.f;
                    // The search runs only while composer.C is true; otherwise s_2.f is returned
                    // as it is.
                    if (composer.C) {
                        i2_2 reader = table.f();
                        try {
                            int nextGroup;
                            // finds the first group whose node or slot holds the element
                            scan: for (int group = 0; group < table.g; group = nextGroup) {
                                groupCheck: {
                                    // A group with a node matches when the node is the element
                                    // itself or an f2_2 whose a is the element; comparison is by
                                    // identity, not equals.
                                    if (reader.l(group)) {
                                        Object node = reader.n(group);
                                        if (node != element) {
                                            f2_2 holder;
                                            if (node instanceof f2_2) {
                                                holder = (f2_2) node;
                                            } else {
                                                holder = null;
                                            }
                                            if ((holder != null ? holder.a : null) != element) {
                                                break groupCheck;
                                            }
                                        }
                                        match = new t0.g_2(group, null);
                                        break;
                                    }
                                }
                                // If the node does not match, the group's slots are scanned;
                                // groups[nextGroup*5+4] gives the next group's slot start, or
                                // reader.e is used for the last group. Example: starts 10 and 14
                                // give slots 0 to 3.
                                int[] groups = reader.b;
                                int slotStart = l2_2.c(groups, group);
                                nextGroup = group + 1;
                                int slotCount = (nextGroup < reader.c ? groups[nextGroup * 5 + 4] : reader.e) - slotStart;
                                int slot = 0;
                                while (slot < slotCount) {
                                    Object value = reader.h(group, slot);
                                    if (value != element) {
                                        f2_2 holder;
                                        if (value instanceof f2_2) {
                                            holder = (f2_2) value;
                                        } else {
                                            holder = null;
                                        }
                                        if ((holder != null ? holder.a : null) != element) {
                                            slot++;
                                            continue;
                                        }
                                    }
                                    // A slot match records the group and slot and leaves both
                                    // loops, so the first match in table order wins.
                                    Integer slotIndex = slot;
                                    match = new t0.g_2(group, slotIndex);
                                    break scan;
                                }
                            }
                        } finally {
                            // The reader is closed even if the scan throws; a separate reader is
                            // opened for the lookup below.
                            reader.c();
                        }
                        if (match != null) {
                            int groupIndex = match.a;
                            Integer slotPosition = match.b;
                            if (composer.C) {
                                i2_2 slotReader = table.f();
                                try {
                                    // found becomes l2.q_2.G's result for the matched group and
                                    // slot, where a null slot means a node match, and is then
                                    // combined with composer.B() by e9.n_2.P0.
                                    found = l2.q_2.G(slotReader, groupIndex, slotPosition);
                                } finally {
                                    slotReader.c();
                                }
                            }
                            found = e9.n_2.P0(found, composer.B());
                        }
                    }
                    return found;
                }
        }
    }
}

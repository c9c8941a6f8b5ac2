/*
 * Groups several no-argument factories in one class: c() chooses what to return by classId, and
 * most cases build a new object on every call. Case 3 builds a t_2 around kc.f_2(10) and calls b()
 * on it before handing it out. Case 9 always throws instead of returning.
 */
package app.screen;

import cd.z_2;

import d9.b0_2;

import i0.v2_2;

import java.util.ArrayList;

import s.u_2;

import s0.t_2;

import w.r_2;

public final class DefaultProviderFactory implements r9.a_2 {
    public final int classId;

    public DefaultProviderFactory(int classId) {
        this.classId = classId;
    }

    @Override // r9.a_2
    public final Object c() {
        switch (this.classId) {
            case 0:
                return b0_2.a;
            case 1:
                return new ArrayList<>();
            case 2:
                return new ArrayList<>();
            case 3: {
                t_2 stateList = new t_2(new kc.f_2(10));
                stateList.b();
                return stateList;
            }
            case 4: {
                v2_2 local = r0.f_2.a;
                return null;
            }
            case 5: {
                int value = androidx.compose.foundation.c_2.a;
                return s.i_2.b;
            }
            case 6:
                return new u_2(0);
            case 7: {
                v2_2 local = t0.c_2.a;
                return null;
            }
            case 8: {
                v2_2 local = t0.e_2.a;
                return null;
            }
            case 9:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 10:
                return new r_2();
            // Cases 11 and 12 pair every value of w8.f_2 or w8.e_2 with a fully qualified name in
            // a new z_2.
            case 11: {
                w8.f_2[] weekDays = w8.f_2.values();
                s9.i_2.e(weekDays, "values");
                return new z_2("io.ktor.util.date.WeekDay", weekDays);
            }
            case 12: {
                w8.e_2[] months = w8.e_2.values();
                s9.i_2.e(months, "values");
                return new z_2("io.ktor.util.date.Month", months);
            }
            // Every classId outside 0 to 12, negatives included, lands here.
            default:
                return new u8.e_2();
        }
    }
}

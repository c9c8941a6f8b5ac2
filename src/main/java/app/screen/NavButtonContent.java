package app.screen;

import d9.b0_2;

import f0.o0_2;

import i0.r_2;

import r9.o_2;

import w.d0_2;

/**
 * Button content lambdas; classId picks the label, and all four share the same skip logic.
 */
public final class NavButtonContent implements o_2 {
    public static final NavButtonContent CLOSE = new NavButtonContent(0);
    public static final NavButtonContent WELCOME = new NavButtonContent(1);
    public static final NavButtonContent SYSTEM = new NavButtonContent(2);
    public static final NavButtonContent DEVICE = new NavButtonContent(3);
    public final int classId;

    public NavButtonContent(int classId) {
        this.classId = classId;
    }

    @Override // r9.o_2
    public final Object i(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                d0_2 rowScope = (d0_2) scopeArg;
                r_2 composer = (r_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                s9.i_2.e(rowScope, "$this$Button");
                // Skips only when the changed bits say the input is stable and the composer allows
                // skipping.
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.O();
                    return b0_2.a;
                }
                o0_2.a("Close", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6);
                return b0_2.a;
            case 1:
                d0_2 rowScope2 = (d0_2) scopeArg;
                r_2 composer2 = (r_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                s9.i_2.e(rowScope2, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.x()) {
                    composer2.O();
                    return b0_2.a;
                }
                o0_2.a("Welcome", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer2, 6);
                return b0_2.a;
            case 2:
                d0_2 rowScope3 = (d0_2) scopeArg;
                r_2 composer3 = (r_2) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                s9.i_2.e(rowScope3, "$this$Button");
                if ((intValue3 & 17) == 16 && composer3.x()) {
                    composer3.O();
                    return b0_2.a;
                }
                o0_2.a("System", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer3, 6);
                return b0_2.a;
            default:
                d0_2 rowScope4 = (d0_2) scopeArg;
                r_2 composer4 = (r_2) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                s9.i_2.e(rowScope4, "$this$Button");
                if ((intValue4 & 17) == 16 && composer4.x()) {
                    composer4.O();
                    return b0_2.a;
                }
                o0_2.a("Device", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer4, 6);
                return b0_2.a;
        }
    }
}

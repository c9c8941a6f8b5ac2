/*
 * Supplies the text for four Material buttons. invoke uses the row scope only for a null check and
 * emits a single Text whose string depends on classId. The four shared instances are created at
 * class load, and ComposableCache wraps them for SupportScreen.
 */
package app.screen;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NavButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * The constants are not in label order: SYSTEM is 2 and DEVICE is 3, so DEVICE falls to the
     * default branch.
     */
    public static final NavButtonContent CLOSE = new NavButtonContent(0);
    public static final NavButtonContent WELCOME = new NavButtonContent(1);
    public static final NavButtonContent SYSTEM = new NavButtonContent(2);
    public static final NavButtonContent DEVICE = new NavButtonContent(3);
    public final int classId;

    public NavButtonContent(int classId) {
        this.classId = classId;
    }

    @Override
    public final Unit invoke(RowScope rowScope, Composer composer, Integer changedArg) {
        switch (this.classId) {
            case 0:
                int intValue = changedArg.intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // Skips only when bit 4 (16) is set, bit 0 (1) is clear and the composer is
                // skipping. For example, 16 & 17 == 16 allows a skip, while 17 & 17 == 17 forces
                // the text to be emitted again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    // skipToGroupEnd leaves the text emitted earlier in place instead of emitting
                    // it anew.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("Close", null, composer, 6, 2);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = changedArg.intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((intValue2 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("Welcome", null, composer, 6, 2);
                return Unit.INSTANCE;
            case 2:
                int intValue3 = changedArg.intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((intValue3 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("System", null, composer, 6, 2);
                return Unit.INSTANCE;
            // Every classId other than 0, 1 and 2 shows Device.
            default:
                int intValue4 = changedArg.intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((intValue4 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("Device", null, composer, 6, 2);
                return Unit.INSTANCE;
        }
    }
}

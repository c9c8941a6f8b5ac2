package app.screen;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button content lambdas; classId picks the label, and all four share the same skip logic.
 */
public final class NavButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public static final NavButtonContent CLOSE = new NavButtonContent(0);
    public static final NavButtonContent WELCOME = new NavButtonContent(1);
    public static final NavButtonContent SYSTEM = new NavButtonContent(2);
    public static final NavButtonContent DEVICE = new NavButtonContent(3);
    public final int classId;

    public NavButtonContent(int classId) {
        this.classId = classId;
    }

    @Override
    public final Unit invoke(RowScope scopeArg, Composer composerArg, Integer changedArg) {
        switch (this.classId) {
            case 0:
                RowScope rowScope = scopeArg;
                Composer composer = composerArg;
                int intValue = changedArg.intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // Skips only when the changed bits say the input is stable and the composer allows
                // skipping.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("Close", null, composer, 6, 2);
                return Unit.INSTANCE;
            case 1:
                RowScope rowScope2 = scopeArg;
                Composer composer2 = composerArg;
                int intValue2 = changedArg.intValue();
                Intrinsics.checkNotNullParameter(rowScope2, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("Welcome", null, composer2, 6, 2);
                return Unit.INSTANCE;
            case 2:
                RowScope rowScope3 = scopeArg;
                Composer composer3 = composerArg;
                int intValue3 = changedArg.intValue();
                Intrinsics.checkNotNullParameter(rowScope3, "$this$Button");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("System", null, composer3, 6, 2);
                return Unit.INSTANCE;
            default:
                RowScope rowScope4 = scopeArg;
                Composer composer4 = composerArg;
                int intValue4 = changedArg.intValue();
                Intrinsics.checkNotNullParameter(rowScope4, "$this$Button");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("Device", null, composer4, 6, 2);
                return Unit.INSTANCE;
        }
    }
}

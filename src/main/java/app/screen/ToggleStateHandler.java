/*
 * Builds the next DeveloperOptions for one checkbox and hands it to onOptionsChange. The new value
 * flips the chosen flag of the options captured at construction and copies the other flag, so the
 * checked argument only needs to be non-null.
 */
package app.screen;

import app.options.DeveloperOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateHandler implements Function1<Boolean, Unit> {
    public final int classId;
    public final Function1<DeveloperOptions, Unit> onOptionsChange;
    public final DeveloperOptions options;

    public ToggleStateHandler(Function1<DeveloperOptions, Unit> onOptionsChange, DeveloperOptions options, int classId) {
        this.classId = classId;
        this.onOptionsChange = onOptionsChange;
        this.options = options;
    }

    @Override
    public final Unit invoke(Boolean checked) {
        // Throws if checked is null; its value is not used to decide the new state.
        checked.getClass();
        // For example, with captured options (fakeDeviceList false, alwaysAllowUpgradeWarranty
        // true), classId 0 sends (true, true) and any other classId sends (false, false).
        switch (this.classId) {
            case 0: {
                DeveloperOptions current = this.options;
                boolean fakeDeviceList = !current.fakeDeviceList;
                boolean alwaysAllowUpgradeWarranty = current.alwaysAllowUpgradeWarranty;
                DeveloperOptions updated = new DeveloperOptions(fakeDeviceList, alwaysAllowUpgradeWarranty);
                this.onOptionsChange.invoke(updated);
                break;
            }
            default: {
                DeveloperOptions current = this.options;
                boolean alwaysAllowUpgradeWarranty = !current.alwaysAllowUpgradeWarranty;
                boolean fakeDeviceList = current.fakeDeviceList;
                DeveloperOptions updated = new DeveloperOptions(fakeDeviceList, alwaysAllowUpgradeWarranty);
                this.onOptionsChange.invoke(updated);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

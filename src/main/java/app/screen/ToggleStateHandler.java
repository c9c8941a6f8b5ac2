package app.screen;

import app.options.DeveloperOptions;

import d9.b0_2;

/**
 * Checkbox callback that flips one flag; the passed checked value is ignored.
 */
public final class ToggleStateHandler implements r9.k_2 {
    public final int classId;
    public final r9.k_2 viewModel;
    public final DeveloperOptions options;

    public ToggleStateHandler(r9.k_2 viewModel, DeveloperOptions options, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.options = options;
    }

    @Override // r9.k_2
    public final Object l(Object checked) {
        int classId = this.classId;
        ((Boolean) checked).getClass();
        switch (classId) {
            case 0: {
                DeveloperOptions current = this.options;
                // classId 0 flips fakeDeviceList and keeps the warranty flag.
                boolean fakeDeviceList = !current.fakeDeviceList;
                boolean alwaysAllowUpgradeWarranty = current.alwaysAllowUpgradeWarranty;
                DeveloperOptions updated = new DeveloperOptions(fakeDeviceList, alwaysAllowUpgradeWarranty);
                this.viewModel.l(updated);
                break;
            }
            default: {
                DeveloperOptions current = this.options;
                // Any other classId flips the warranty flag and keeps fakeDeviceList.
                boolean alwaysAllowUpgradeWarranty = !current.alwaysAllowUpgradeWarranty;
                boolean fakeDeviceList = current.fakeDeviceList;
                DeveloperOptions updated = new DeveloperOptions(fakeDeviceList, alwaysAllowUpgradeWarranty);
                this.viewModel.l(updated);
                break;
            }
        }
        return b0_2.a;
    }
}

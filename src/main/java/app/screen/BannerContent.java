/*
 * Adapter that, when invoked with a composer and an Integer, calls AppScreen.show with the view
 * model and d1_2 state fixed at construction. The flags it passes on come from z_2.v(49) on every
 * call.
 */
package app.screen;

import app.main.AppScreen;
import app.webview.AppViewModel;

import d9.b0_2;

import i0.d1_2;
import i0.r_2;
import i0.z_2;

import r9.n_2;

public final class BannerContent implements n_2 {
    public final int classId;
    public final AppViewModel viewModel;
    public final d1_2 state;

    public BannerContent(AppViewModel viewModel, d1_2 state, int changed, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override // r9.n_2
    public final Object j(Object composerArg, Object changedArg) {
        int classId = this.classId;
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        // Case 0 and the default take the same path, so classId does not change behaviour.
        switch (classId) {
            case 0: {
                int changed = z_2.v(49);
                AppScreen.show(this.viewModel, this.state, composer, changed);
                break;
            }
            default: {
                int changed = z_2.v(49);
                AppScreen.show(this.viewModel, this.state, composer, changed);
                break;
            }
        }
        return b0_2.a;
    }
}

package app.screen;

import app.options.DeveloperOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.MainViewModel;

/**
 * Handler that saves developer options. (Its classId 0, a reload of the WebView, has no caller on
 * the screen and is left out.)
 */
public final class WebViewCallback implements Function1<DeveloperOptions, Unit> {
    public final int classId;
    public final MainViewModel viewModel;

    public WebViewCallback(MainViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(DeveloperOptions options) {
        switch (this.classId) {
            default:
                Intrinsics.checkNotNullParameter(options, "it");
                this.viewModel.optionsRepository.options.setValue(options);
                break;
        }
        return Unit.INSTANCE;
    }
}

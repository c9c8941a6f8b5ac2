package app.screen;

import android.webkit.WebView;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import app.options.DeveloperOptions;

import b1.q_2;
import b1.u_2;

import f0.f0_2;
import f0.o0_2;
import f0.p_2;

import i0.r1_2;
import i0.r_2;
import i0.z0_2;
import i0.z_2;

import java.util.Arrays;

import mc.s_2;

import q1.y_2;

import r9.o_2;

import u0.m_2;

import w.b0_2;
import w.c0_2;
import w.l_2;
import w.n_2;

/**
 * Developer options panel: a header with a close button, then scrollable toggles and page links.
 */
public final class SupportScreen implements o_2 {
    public final r9.a_2 onClear;
    public final DeveloperOptions options;
    public final r9.k_2 viewModel;
    public final WebView webView;

    public SupportScreen(r9.a_2 onClear, DeveloperOptions options, r9.k_2 viewModel, WebView webView) {
        this.onClear = onClear;
        this.options = options;
        this.viewModel = viewModel;
        this.webView = webView;
    }

    @Override // r9.o_2
    public final Object i(Object scopeArg, Object composerArg, Object changedArg) {
        l_2 boxScope = (l_2) scopeArg;
        r_2 composer = (r_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        s9.i_2.e(boxScope, "$this$BoxWithConstraints");
        long constraints = boxScope.b;
        l2.c_2 density = boxScope.a;
        // Adds the scope's own change bit only when the caller left it undecided (bits 6 clear).
        int dirty = (intValue & 6) == 0 ? intValue | (composer.d(boxScope) ? 4 : 2) : intValue;
        if ((dirty & 19) == 18 && composer.x()) {
            composer.O();
        } else {
            // Without a bounded max width the size becomes infinite, so the 500 cap is used.
            float maxWidth = l2.a_2.c(constraints) ? density.Z(l2.a_2.g(constraints)) : Float.POSITIVE_INFINITY;
            float spacing = 8;
            // The panel is at most 500 x 400 and leaves a margin inside the available space
            m_2 sizeModifier = androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.b_2.d(Math.min(maxWidth - spacing,
                    500)), Math.min((l2.a_2.b(constraints) ? density.Z(l2.a_2.f(constraints)) : Float.POSITIVE_INFINITY) - spacing, 400));
            composer.S(1849434622);
            Object interactionSourceValue = composer.I();
            z0_2 empty = i0.l_2.a;
            // The interaction source is made once and cached so recomposition keeps the same
            // instance.
            if (interactionSourceValue == empty) {
                interactionSourceValue = new u.i_2();
                composer.b0(interactionSourceValue);
            }
            u.i_2 interactionSource = (u.i_2) interactionSourceValue;
            composer.n(false);
            composer.S(1849434622);
            Object onPanelClickValue = composer.I();
            if (onPanelClickValue == empty) {
                // The panel click does nothing, so taps on the panel are consumed and do not reach
                // views behind it.
                onPanelClickValue = new DefaultProviderFactory(0);
                composer.b0(onPanelClickValue);
            }
            r9.a_2 onPanelClick = (r9.a_2) onPanelClickValue;
            composer.n(false);
            m_2 clickableModifier = androidx.compose.foundation.a_2.b(sizeModifier, interactionSource, null, false, onPanelClick, 28);
            float elevation = 5;
            a0.d_2 shape = a0.e_2.a(spacing);
            float zero = 0;
            boolean clip;
            // Clipping follows elevation, so any elevation above zero clips the shadow to the
            // shape.
            if (Float.compare(elevation, zero) > 0) {
                clip = true;
            } else {
                clip = false;
            }
            long shadowColor = u_2.a;
            m_2 panelModifier = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.a_2.a(Float.compare(elevation, zero)
                    > 0 || clip ? clickableModifier.c(new ShadowGraphicsLayerElement(elevation, shape, clip, shadowColor, shadowColor)) : clickableModifier, q_2.c, a0.e_2.a(spacing)), 10);
            w.e_2 topArrangement = w.f_2.a;
            n_2 columnPolicy = w.m_2.a(composer);
            int columnHash = Long.hashCode(composer.T);
            r1_2 columnLocals = composer.j();
            m_2 columnModifier = l2.q_2.A(composer, panelModifier);
            q1.h.d.getClass();
            y_2 nodeFactory = q1.g_2.b;
            composer.U();
            // On first insertion a node is created; otherwise the existing node is reused.
            if (composer.S) {
                composer.i(nodeFactory);
            } else {
                composer.e0();
            }
            q1.f_2 setPolicy = q1.g_2.e;
            z_2.t(composer, columnPolicy, setPolicy);
            q1.f_2 setLocals = q1.g_2.d;
            z_2.t(composer, columnLocals, setLocals);
            q1.f_2 setHash = q1.g_2.f;
            // The hash is written only on insert or when it differs from the stored one, which
            // avoids needless updates.
            if (composer.S || !s9.i_2.a(composer.I(), columnHash)) {
                composer.b0(columnHash);
                composer.b(columnHash, setHash);
            }
            q1.f_2 setModifier = q1.g_2.c;
            z_2.t(composer, columnModifier, setModifier);
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            w.e_2 rowArrangement = w.f_2.a;
            c0_2 headerPolicy = b0_2.a(rowArrangement, composer, 48);
            int headerHash = Long.hashCode(composer.T);
            r1_2 headerLocals = composer.j();
            m_2 headerModifier = l2.q_2.A(composer, fillWidth);
            composer.U();
            if (composer.S) {
                composer.i(nodeFactory);
            } else {
                composer.e0();
            }
            z_2.t(composer, headerPolicy, setPolicy);
            z_2.t(composer, headerLocals, setLocals);
            if (composer.S || !s9.i_2.a(composer.I(), headerHash)) {
                composer.b0(headerHash);
                composer.b(headerHash, setHash);
            }
            z_2.t(composer, headerModifier, setModifier);
            o0_2.a("Developer options", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6);
            // The weight must stay above zero or the layout call reports an invalid weight.
            if (!(1.0F > 0.0)) {
                x.a_2.a("invalid weight; must be greater than zero");
            }
            // The weighted spacer pushes the close button to the end of the header row.
            w.h.a(new LayoutWeightElement(1.0F), composer, 0);
            q0.d_2 closeLabel = ComposableCache.closeLabel;
            f0_2.a(this.onClear, null, false, null, null, null, null, closeLabel, composer, 805306368);
            composer.n(true);
            Object[] inputs = new Object[0];
            boolean scrollChanged = composer.c(0);
            Object scrollFactoryValue = composer.I();
            // The scroll state factory is rebuilt only when the key changes or nothing is cached
            // yet.
            if (scrollChanged || scrollFactoryValue == empty) {
                scrollFactoryValue = new DefaultProviderFactory(6);
                composer.b0(scrollFactoryValue);
            }
            r9.a_2 scrollFactory = (r9.a_2) scrollFactoryValue;
            m_2 scrollModifier = androidx.compose.foundation.gestures.a_2.b(fillWidth,
                    (s.u_2) r0.h.b(Arrays.copyOf(inputs, 0), scrollFactory, composer, 384, 0));
            n_2 bodyPolicy = w.m_2.a(composer);
            int bodyHash = Long.hashCode(composer.T);
            r1_2 bodyLocals = composer.j();
            m_2 bodyModifier = l2.q_2.A(composer, scrollModifier);
            composer.U();
            if (composer.S) {
                composer.i(nodeFactory);
            } else {
                composer.e0();
            }
            z_2.t(composer, bodyPolicy, setPolicy);
            z_2.t(composer, bodyLocals, setLocals);
            if (composer.S || !s9.i_2.a(composer.I(), bodyHash)) {
                composer.b0(bodyHash);
                composer.b(bodyHash, setHash);
            }
            z_2.t(composer, bodyModifier, setModifier);
            c0_2 fakeListPolicy = b0_2.a(rowArrangement, composer, 48);
            int fakeListHash = Long.hashCode(composer.T);
            r1_2 fakeListLocals = composer.j();
            m_2 fakeListModifier = l2.q_2.A(composer, fillWidth);
            composer.U();
            if (composer.S) {
                composer.i(nodeFactory);
            } else {
                composer.e0();
            }
            z_2.t(composer, fakeListPolicy, setPolicy);
            z_2.t(composer, fakeListLocals, setLocals);
            if (composer.S || !s9.i_2.a(composer.I(), fakeListHash)) {
                composer.b0(fakeListHash);
                composer.b(fakeListHash, setHash);
            }
            z_2.t(composer, fakeListModifier, setModifier);
            DeveloperOptions options = this.options;
            boolean fakeDeviceList = options.fakeDeviceList;
            composer.S(-1633490746);
            r9.k_2 viewModel = this.viewModel;
            // The toggle callback is rebuilt whenever viewModel or options changes, so it never
            // flips a stale copy.
            boolean fakeListChanged = composer.d(viewModel) | composer.d(options);
            Object fakeListToggleValue = composer.I();
            if (fakeListChanged || fakeListToggleValue == empty) {
                fakeListToggleValue = new ToggleStateHandler(viewModel, options, 0);
                composer.b0(fakeListToggleValue);
            }
            r9.k_2 fakeListToggle = (r9.k_2) fakeListToggleValue;
            composer.n(false);
            p_2.a(fakeDeviceList, fakeListToggle, null, false, null, composer, 0);
            o0_2.a("Fake device list", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6);
            composer.n(true);
            c0_2 warrantyPolicy = b0_2.a(rowArrangement, composer, 48);
            int warrantyHash = Long.hashCode(composer.T);
            r1_2 warrantyLocals = composer.j();
            m_2 warrantyModifier = l2.q_2.A(composer, fillWidth);
            composer.U();
            if (composer.S) {
                composer.i(nodeFactory);
            } else {
                composer.e0();
            }
            z_2.t(composer, warrantyPolicy, setPolicy);
            z_2.t(composer, warrantyLocals, setLocals);
            if (composer.S || !s9.i_2.a(composer.I(), warrantyHash)) {
                composer.b0(warrantyHash);
                composer.b(warrantyHash, setHash);
            }
            z_2.t(composer, warrantyModifier, setModifier);
            boolean alwaysAllowUpgradeWarranty = options.alwaysAllowUpgradeWarranty;
            composer.S(-1633490746);
            // The same rule holds here; a reused stale handler would undo the other flag.
            boolean warrantyChanged = composer.d(viewModel) | composer.d(options);
            Object warrantyToggleValue = composer.I();
            if (warrantyChanged || warrantyToggleValue == empty) {
                warrantyToggleValue = new ToggleStateHandler(viewModel, options, 1);
                composer.b0(warrantyToggleValue);
            }
            r9.k_2 warrantyToggle = (r9.k_2) warrantyToggleValue;
            composer.n(false);
            p_2.a(alwaysAllowUpgradeWarranty, warrantyToggle, null, false, null, composer, 0);
            o0_2.a("Always allow upgrade warranty", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6);
            composer.n(true);
            // Links are spaced 8 apart and use arrangement flags 54 rather than 48.
            c0_2 goToPolicy = b0_2.a(new w.d_2(spacing, new s_2(9)), composer, 54);
            int goToHash = Long.hashCode(composer.T);
            r1_2 goToLocals = composer.j();
            m_2 goToModifier = l2.q_2.A(composer, fillWidth);
            composer.U();
            if (composer.S) {
                composer.i(nodeFactory);
            } else {
                composer.e0();
            }
            z_2.t(composer, goToPolicy, setPolicy);
            z_2.t(composer, goToLocals, setLocals);
            if (composer.S || !s9.i_2.a(composer.I(), goToHash)) {
                composer.b0(goToHash);
                composer.b(goToHash, setHash);
            }
            z_2.t(composer, goToModifier, setModifier);
            o0_2.a("Go to", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6);
            composer.S(5004770);
            WebView webView = this.webView;
            // Each link action is cached per WebView and rebuilt when the WebView instance
            // changes.
            boolean welcomeChanged = composer.f(webView);
            Object openWelcomeValue = composer.I();
            if (welcomeChanged || openWelcomeValue == empty) {
                openWelcomeValue = new LoadUrlAction(webView, 0);
                composer.b0(openWelcomeValue);
            }
            r9.a_2 openWelcome = (r9.a_2) openWelcomeValue;
            composer.n(false);
            f0_2.a(openWelcome, null, false, null, null, null, null, ComposableCache.welcomeLabel, composer, 805306368);
            composer.S(5004770);
            boolean deviceChanged = composer.f(webView);
            Object openDeviceValue = composer.I();
            if (deviceChanged || openDeviceValue == empty) {
                openDeviceValue = new LoadUrlAction(webView, 1);
                composer.b0(openDeviceValue);
            }
            r9.a_2 openDevice = (r9.a_2) openDeviceValue;
            composer.n(false);
            f0_2.a(openDevice, null, false, null, null, null, null, ComposableCache.deviceLabel, composer, 805306368);
            composer.S(5004770);
            boolean systemChanged = composer.f(webView);
            Object openSystemValue = composer.I();
            if (systemChanged || openSystemValue == empty) {
                openSystemValue = new LoadUrlAction(webView, 2);
                composer.b0(openSystemValue);
            }
            r9.a_2 openSystem = (r9.a_2) openSystemValue;
            composer.n(false);
            f0_2.a(openSystem, null, false, null, null, null, null, ComposableCache.systemLabel, composer, 805306368);
            // These three closes end the link row, the scroll column and the panel column, in that
            // order.
            composer.n(true);
            composer.n(true);
            composer.n(true);
        }
        return d9.b0_2.a;
    }
}

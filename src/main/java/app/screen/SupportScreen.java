/*
 * Draws a developer-options panel inside the space of a BoxWithConstraints: a white, rounded,
 * shadowed card that holds a header row and a scrolling column. The header shows a title, with a
 * Close button pushed right by a weighted spacer. The column holds two checkbox rows and a row of
 * three link buttons. Each layout is emitted by hand: capture the key hash, locals and modifier,
 * start or reuse a node, push them through set, emit the children, then endNode. Checkboxes go
 * through ToggleStateHandler into onOptionsChange, link buttons run LoadUrlAction on the WebView,
 * and button labels come from ComposableCache.
 */
package app.screen;

import android.graphics.Color;
import android.webkit.WebView;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.options.DeveloperOptions;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built by its caller with callbacks and the current options. The composer invokes it with the box
 * scope and the change flags each time the panel composes.
 */
public final class SupportScreen implements Function3<BoxWithConstraintsScope, Composer, Integer, Unit> {
    /**
     * Passed straight to the Close button as its click action.
     */
    public final Function0 onClose;
    /**
     * Snapshot that both checkboxes read; the toggles flip fields of this exact instance.
     */
    public final DeveloperOptions options;
    /**
     * Receives each new DeveloperOptions that a toggle builds.
     */
    public final Function1 onOptionsChange;
    /**
     * Target of the three link buttons; a different instance makes the composer rebuild their
     * click actions.
     */
    public final WebView webView;

    public SupportScreen(Function0 onClose, DeveloperOptions options, Function1 onOptionsChange, WebView webView) {
        this.onClose = onClose;
        this.options = options;
        this.onOptionsChange = onOptionsChange;
        this.webView = webView;
    }

    @Override
    public final Unit invoke(BoxWithConstraintsScope boxScope, Composer composer, Integer changedArg) {
        int intValue = changedArg.intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // If bits 1 and 2 (mask 6) are both clear, the composer is asked about the scope: 4 is
        // added when it changed, 2 when it did not. For example, 16 with an unchanged scope gives
        // 18.
        int dirty = (intValue & 6) == 0 ? intValue | (composer.changed(boxScope) ? 4 : 2) : intValue;
        // Mask 19 keeps bits 0, 1 and 4. With 18, 18 & 19 == 18, so the body is skipped while the
        // composer is skipping; a changed scope gives 20, and 20 & 19 == 16 redraws.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float maxWidth = boxScope.getMaxWidth();
            // The spacing of 8 also serves as both corner radii and as the gap between links. For
            // example, a 360 by 800 box gives a panel min(352, 500) = 352 wide and min(792, 400) =
            // 400 high.
            float spacing = 8;
            // The panel is at most 500 x 400 and leaves a margin inside the available space
            Modifier sizeModifier = SizeKt.height(SizeKt.width(Modifier.Companion, Math.min(maxWidth - spacing,
                    500)), Math.min(boxScope.getMaxHeight() - spacing, 400));
            // Follows the usual remember pattern: read the next slot, and only when it holds Empty
            // create the object and store it. The same interaction source therefore survives
            // recompositions, and each start/endReplaceableGroup pair must stay balanced.
            composer.startReplaceableGroup(1849434622);
            Object interactionSourceValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (interactionSourceValue == empty) {
                interactionSourceValue = new MutableInteractionSource();
                composer.updateRememberedValue(interactionSourceValue);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSourceValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1849434622);
            Object onPanelClickValue = composer.rememberedValue();
            if (onPanelClickValue == empty) {
                // A handler that does nothing, remembered so the clickable modifier gets the same
                // lambda each time.
                onPanelClickValue = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(onPanelClickValue);
            }
            Function0 onPanelClick = (Function0) onPanelClickValue;
            composer.endReplaceableGroup();
            Modifier clickableModifier = ClickableKt.clickable(sizeModifier, interactionSource, null, onPanelClick);
            float elevation = 5;
            RoundedCornerShape shape = new RoundedCornerShape(spacing);
            boolean clip;
            // elevation is the constant 5, so clip is true here and the shadow layer below is
            // always added.
            if (Float.compare(elevation, 0) > 0) {
                clip = true;
            } else {
                clip = false;
            }
            int shadowColor = Color.BLACK;
            // Applied in order: size, click handling, shadow with the 8-rounded shape, white
            // rounded background, then 10 of padding. Because the padding comes after the
            // background, the children start 10 in from the card edge.
            Modifier panelModifier = PaddingKt.padding(BackgroundKt.background(Float.compare(elevation, 0)
                    > 0 || clip ? clickableModifier.then(new ShadowGraphicsLayerElement(elevation, shape, clip, shadowColor, shadowColor)) : clickableModifier, Color.WHITE, new RoundedCornerShape(spacing)), 10);
            Arrangement.HorizontalOrVertical topArrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement);
            // The key hash, locals and materialized modifier are read before the node starts, the
            // same pattern every node below follows.
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, panelModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Outer panel column; it stays open until the last endNode.
            composer.startReusableNode();
            // On first composition a new node comes from the factory; later passes reuse the node
            // already in that slot.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            set(composer, columnPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            set(composer, columnLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Intrinsics.areEqual compares the boxed hash by value, so an equal int counts as
            // unchanged and apply is skipped.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                composer.updateRememberedValue(columnHash);
                composer.apply(columnHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            set(composer, columnModifier, setModifier);
            // Shared full-width modifier for the header, the scrolling body and each row inside
            // the body.
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion);
            Arrangement.HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.getTop();
            // Header row: title, weighted spacer, Close button.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(rowArrangement);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            set(composer, headerPolicy, setPolicy);
            set(composer, headerLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                composer.updateRememberedValue(headerHash);
                composer.apply(headerHash, setHash);
            }
            set(composer, headerModifier, setModifier);
            TextKt.Text("Developer options", null, composer, 6, 2);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 lets the spacer take all the width the title and button leave over, which
            // pushes the button to the right edge.
            SpacerKt.Spacer(new LayoutWeightElement(1.0F), composer, 0);
            // onClose is passed directly rather than remembered; the label is the cached
            // closeLabel.
            ButtonKt.Button(this.onClose, null, (Function3) ComposableCache.closeLabel, composer, 384, 2);
            // Closes the header row; the body column below is its sibling inside the panel column.
            composer.endNode();
            Object[] inputs = new Object[0];
            // The scroll state is remembered in a group of its own: runtime 1.6 adds no slots to a
            // node after its children.
            composer.startReplaceableGroup(1360462346);
            boolean scrollChanged = composer.changed(0);
            Object scrollFactoryValue = composer.rememberedValue();
            if (scrollChanged || scrollFactoryValue == empty) {
                scrollFactoryValue = (Function0<ScrollState>) () -> new ScrollState(0);
                composer.updateRememberedValue(scrollFactoryValue);
            }
            Function0 scrollFactory = (Function0) scrollFactoryValue;
            // remember has no keys, so the same ScrollState, starting at 0, lasts as long as this
            // group stays in the composition.
            Modifier scrollModifier = ScrollKt.verticalScroll(fillWidth,
                    (ScrollState) ComposablesKt.remember(Arrays.copyOf(inputs, 0), scrollFactory, composer, 0));
            composer.endReplaceableGroup();
            // Scrolling body column, holding the two checkbox rows and the link row.
            MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(topArrangement);
            int bodyHash = composer.getCompoundKeyHash();
            CompositionLocalMap bodyLocals = composer.getCurrentCompositionLocalMap();
            Modifier bodyModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            set(composer, bodyPolicy, setPolicy);
            set(composer, bodyLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), bodyHash)) {
                composer.updateRememberedValue(bodyHash);
                composer.apply(bodyHash, setHash);
            }
            set(composer, bodyModifier, setModifier);
            // First checkbox row, for fakeDeviceList.
            MeasurePolicy fakeListPolicy = RowKt.rowMeasurePolicy(rowArrangement);
            int fakeListHash = composer.getCompoundKeyHash();
            CompositionLocalMap fakeListLocals = composer.getCurrentCompositionLocalMap();
            Modifier fakeListModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            set(composer, fakeListPolicy, setPolicy);
            set(composer, fakeListLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), fakeListHash)) {
                composer.updateRememberedValue(fakeListHash);
                composer.apply(fakeListHash, setHash);
            }
            set(composer, fakeListModifier, setModifier);
            DeveloperOptions options = this.options;
            boolean fakeDeviceList = options.fakeDeviceList;
            // The warranty toggle below uses the same group key; the composer tells the two groups
            // apart by their position.
            composer.startReplaceableGroup(-1633490746);
            Function1 onOptionsChange = this.onOptionsChange;
            // The toggle callback is rebuilt whenever onOptionsChange or options changes, so it
            // never flips a stale copy.
            boolean fakeListChanged = composer.changed(onOptionsChange) | composer.changed(options);
            Object fakeListToggleValue = composer.rememberedValue();
            if (fakeListChanged || fakeListToggleValue == empty) {
                // classId 0 makes the handler flip fakeDeviceList.
                fakeListToggleValue = new ToggleStateHandler(onOptionsChange, options, 0);
                composer.updateRememberedValue(fakeListToggleValue);
            }
            Function1 fakeListToggle = (Function1) fakeListToggleValue;
            composer.endReplaceableGroup();
            // The checkbox shows the field as read from options in this composition.
            CheckboxKt.Checkbox(fakeDeviceList, fakeListToggle, null, composer, 0, 4);
            TextKt.Text("Fake device list", null, composer, 6, 2);
            composer.endNode();
            // Second checkbox row, for alwaysAllowUpgradeWarranty, built the same way with toggle
            // classId 1.
            MeasurePolicy warrantyPolicy = RowKt.rowMeasurePolicy(rowArrangement);
            int warrantyHash = composer.getCompoundKeyHash();
            CompositionLocalMap warrantyLocals = composer.getCurrentCompositionLocalMap();
            Modifier warrantyModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            set(composer, warrantyPolicy, setPolicy);
            set(composer, warrantyLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), warrantyHash)) {
                composer.updateRememberedValue(warrantyHash);
                composer.apply(warrantyHash, setHash);
            }
            set(composer, warrantyModifier, setModifier);
            boolean alwaysAllowUpgradeWarranty = options.alwaysAllowUpgradeWarranty;
            composer.startReplaceableGroup(-1633490746);
            boolean warrantyChanged = composer.changed(onOptionsChange) | composer.changed(options);
            Object warrantyToggleValue = composer.rememberedValue();
            if (warrantyChanged || warrantyToggleValue == empty) {
                warrantyToggleValue = new ToggleStateHandler(onOptionsChange, options, 1);
                composer.updateRememberedValue(warrantyToggleValue);
            }
            Function1 warrantyToggle = (Function1) warrantyToggleValue;
            composer.endReplaceableGroup();
            CheckboxKt.Checkbox(alwaysAllowUpgradeWarranty, warrantyToggle, null, composer, 0, 4);
            TextKt.Text("Always allow upgrade warranty", null, composer, 6, 2);
            // Closes the warranty row.
            composer.endNode();
            // Links are spaced 8 apart.
            MeasurePolicy goToPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing));
            int goToHash = composer.getCompoundKeyHash();
            CompositionLocalMap goToLocals = composer.getCurrentCompositionLocalMap();
            Modifier goToModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            set(composer, goToPolicy, setPolicy);
            set(composer, goToLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), goToHash)) {
                composer.updateRememberedValue(goToHash);
                composer.apply(goToHash, setHash);
            }
            set(composer, goToModifier, setModifier);
            // A plain label comes first, then three buttons in the same row.
            TextKt.Text("Go to", null, composer, 6, 2);
            composer.startReplaceableGroup(5004770);
            WebView webView = this.webView;
            // changedInstance compares by identity, so only a different WebView object rebuilds
            // the action. All three link actions follow this rule.
            boolean welcomeChanged = composer.changedInstance(webView);
            Object openWelcomeValue = composer.rememberedValue();
            if (welcomeChanged || openWelcomeValue == empty) {
                // classIds 0, 1 and 2 pick the welcome, device and system pages in LoadUrlAction.
                openWelcomeValue = new LoadUrlAction(webView, 0);
                composer.updateRememberedValue(openWelcomeValue);
            }
            Function0 openWelcome = (Function0) openWelcomeValue;
            composer.endReplaceableGroup();
            ButtonKt.Button(openWelcome, null, (Function3) ComposableCache.welcomeLabel, composer, 384, 2);
            composer.startReplaceableGroup(5004770);
            boolean deviceChanged = composer.changedInstance(webView);
            Object openDeviceValue = composer.rememberedValue();
            if (deviceChanged || openDeviceValue == empty) {
                openDeviceValue = new LoadUrlAction(webView, 1);
                composer.updateRememberedValue(openDeviceValue);
            }
            Function0 openDevice = (Function0) openDeviceValue;
            composer.endReplaceableGroup();
            // The device button uses deviceLabel, which wraps NavButtonContent.DEVICE.
            ButtonKt.Button(openDevice, null, (Function3) ComposableCache.deviceLabel, composer, 384, 2);
            composer.startReplaceableGroup(5004770);
            boolean systemChanged = composer.changedInstance(webView);
            Object openSystemValue = composer.rememberedValue();
            if (systemChanged || openSystemValue == empty) {
                openSystemValue = new LoadUrlAction(webView, 2);
                composer.updateRememberedValue(openSystemValue);
            }
            Function0 openSystem = (Function0) openSystemValue;
            composer.endReplaceableGroup();
            ButtonKt.Button(openSystem, null, (Function3) ComposableCache.systemLabel, composer, 384, 2);
            // Closes the link row, then the body column, then the panel column, in the reverse of
            // their starting order. Dropping one would leave the composer's node nesting
            // unbalanced.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        }
        // Returned whether the body was skipped or drawn.
        return Unit.INSTANCE;
    }

    // Updater.set: hands value to the node's setter when the node is new or the value changed.
    private static void set(Composer composer, Object value, Function2 setter) {
        // Each call reads, and may write, the next remembered slot, so the number and order of set
        // calls for a node must be the same in every composition. For example, passing an equal
        // MeasurePolicy on recomposition skips apply.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}

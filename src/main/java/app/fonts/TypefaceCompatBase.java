/*
 * Gathers static helpers used across the app alongside an abstract typeface-creation base whose
 * instance behaviour depends on the kind field. The static helpers cover type-descriptor queries
 * (bound selection, recursive dependency and reachability walks, argument substitution) and
 * reading optional types out of protobuf metadata, where a flag bit says whether the type is
 * stored inline or referenced by id into a TypeTable. They also cover coroutine plumbing for
 * creating, intercepting and starting continuations, and two Compose functions that read and write
 * the composer's remembered slots in a fixed order each composition. The rest are Material icon
 * tinting from merged drawable states, MIME parsing and emoji font provider discovery. Instances
 * get default font loading from a resource through a temporary file and a weight/style scoring
 * match, while the platform-specific creation hooks stay abstract.
 */
package app.fonts;

import styles.ContextFold;
import styles.TextStyle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.foundation.text.modifiers.TextStringSimpleElement;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import annotations.Annotations;

import arguments.ArgumentHolder;

import asynctext.AsyncTextLayoutKt;
import asynctext.EmptyMeasurePolicy;
import asynctext.TextLayoutTask;
import asynctext.TextStringUpdater;

import buffers.BufferSource;

import builtins.BuiltIns;

import checks.Preconditions;

import collections.CollectionsKt;
import collections.IndexedValue;
import collections.IndexingIterator;
import collections.IterablesKt;
import collections.MapsKt;
import collections.ReadOnlyList;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import continuations.BaseContinuation;
import continuations.ContinuationImpl;

import coroutineblocks.ContextualCoroutineBlock;
import app.coroutine.CoroutineBlock;
import coroutineblocks.CoroutineBlockNoContext;
import coroutineblocks.CoroutineBlockWithContext;

import coroutines.ContextElement;
import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.CoroutineContextElement;
import coroutines.CoroutineContextKey;
import coroutines.EmptyCoroutineContext;

import descriptors.ClassDescriptor;
import descriptors.ClassKind;
import descriptors.ClassifierDescriptor;
import descriptors.DeclarationWithTypeParameters;
import descriptors.TypeParameterDescriptor;

import dispatch.CoroutineDispatcher;

import dispatching.DispatchedContinuation;

import drawables.ResourceManager;

import emoji.EmojiCompatConfig;
import emoji.FontProviderHelper;

import errors.NoWhenBranchMatchedException;

import flow.State;

import fontmatch.FontWeightSpec;

import fontprovider.FontInfo;
import fontprovider.FontRequest;

import fontresources.FontFamily;

import fonts.FontFamilyResolver;

import fontutils.FontFileUtils;

import functions.Function1;
import functions.Function2;

import indexing.IndexingIterable;

import intrinsics.Intrinsics;
import intrinsics.TypeIntrinsics;

import app.compose2.LifecycleOwnerLocal;

import matching.MatchPair;

import messages.ErrorMessages;

import metadata.TypeTable;

import mime.MimeType;

import modifiers.Modifier;

import platform.CompositionLocals;

import protobuf.ProtoFunction;
import protobuf.ProtoProperty;
import protobuf.ProtoType;
import protobuf.ProtoValueParameter;

import ranges.Ranges;

import results.FontFamilyResult;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.EmptySlots;
import runtime.LaunchedEffectTask;
import runtime.PromptLiveData;
import runtime.RepeatOnLifecycleTask;
import runtime.ScopeUpdateScope;

import sequences.LazyValue;

import strings.MatchGroup;
import strings.MatchResult;
import strings.PathUtils;

import app.coroutines.SuspendTask;

import textlocals.LocalsHolder;

import types.FlexibleType;
import types.KotlinType;
import types.SimpleType;
import types.TypeConstructor;
import types.TypeProjection;
import types.TypeProjectionImpl;
import types.TypeSubstitution;
import types.TypeSubstitutions;
import types.TypeUtils;
import types.UnwrappedType;
import types.Variance;

import typesystem.TypeVariance;

import uinode.ComposeUiNode;
import uinode.NodeFactory;
import uinode.NodeSetter;
import uinode.NodeSetters;

import unit.ComposedModifier;
import unit.Density;
import unit.LayoutDirection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;

/**
 * Subclasses must supply the abstract creation and description hooks; the public non-final
 * instance methods are defaults a subclass can replace.
 */
public abstract class TypefaceCompatBase {
    public static Context appContext;
    public static Boolean cachedFlag;
    /**
     * Chooses how toString behaves: 16 routes to describe(), any other value falls back to
     * Object.toString. The no-argument constructor sets 8.
     */
    public final int kind;

    public TypefaceCompatBase(int kind) {
        this.kind = kind;
    }

    /**
     * Reaches the built-ins through the type's constructor rather than through a module; the check
     * throws if the constructor reports none.
     */
    public static final BuiltIns getBuiltInsOf(KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        BuiltIns builtIns = kotlinType.getConstructor().getBuiltIns();
        Intrinsics.checkNotNullExpressionValue(builtIns, "getBuiltIns(...)");
        return builtIns;
    }

    /**
     * Goes through the shared ResourceManager singleton, so drawable loading and any caching it
     * does are shared by all callers.
     */
    public static Drawable loadDrawable(Context context, int resourceId) {
        return ResourceManager.getInstance().getDrawable(context, resourceId);
    }

    /**
     * Reports only the bytes already held in the source's buffer, not what the underlying source
     * could still deliver; skipBytes relies on this to cap its skip.
     */
    public static final long bufferSize(BufferSource bufferSource) {
        Intrinsics.checkNotNullParameter(bufferSource, "<this>");
        return bufferSource.getBuffer().size;
    }

    /**
     * Prefers the first upper bound whose classifier is a real class. For example, with bounds
     * Comparable<T> and Number, the interface Comparable is passed over and Number is returned.
     * When no bound qualifies, the first declared bound is returned instead.
     */
    public static final KotlinType getPrimaryUpperBound(TypeParameterDescriptor typeParameterDescriptor) {
        Collection<KotlinType> upperBounds = typeParameterDescriptor.getUpperBounds();
        Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
        upperBounds.isEmpty();
        Iterable<KotlinType> candidates = typeParameterDescriptor.getUpperBounds();
        Intrinsics.checkNotNullExpressionValue(candidates, "getUpperBounds(...)");
        KotlinType classBound = null;
        for (KotlinType bound : candidates) {
            ClassifierDescriptor classifier = bound.getConstructor().getDeclarationDescriptor();
            ClassDescriptor classDescriptor = classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : null;
            // The first bound that is a real class, neither an interface nor an annotation
            if (classDescriptor != null && classDescriptor.getKind() != ClassKind.INTERFACE && classDescriptor.getKind() != ClassKind.ANNOTATION_CLASS) {
                classBound = bound;
                break;
            }
        }
        // Reached when every bound is an interface, an annotation class or a non-class classifier
        // such as another type parameter; the first bound in declaration order stands in.
        if (classBound == null) {
            List<KotlinType> allBounds = typeParameterDescriptor.getUpperBounds();
            Intrinsics.checkNotNullExpressionValue(allBounds, "getUpperBounds(...)");
            Object first = CollectionsKt.first(allBounds);
            Intrinsics.checkNotNullExpressionValue(first, "first(...)");
            return (KotlinType) first;
        }
        return classBound;
    }

    /**
     * Reports whether some upper bound of the parameter mentions the parameter itself, found by
     * dependsOnTypeConstructor against the parameter's own default-type constructor. For T :
     * Comparable<T> with a null typeConstructor this is true, because the argument T matches. A
     * non-null typeConstructor further demands that the matching bound's outer constructor equals
     * it. Parameters in the set are not followed during the walk.
     */
    public static final boolean containsTypeParameterBound(TypeParameterDescriptor typeParameter, TypeConstructor typeConstructor, Set<TypeParameterDescriptor> set) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        List<KotlinType> upperBounds = typeParameter.getUpperBounds();
        Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
        // With no upper bounds there is nothing to test, so the answer is false.
        if (!upperBounds.isEmpty()) {
            for (KotlinType kotlinType : upperBounds) {
                Intrinsics.checkNotNull(kotlinType);
                if (dependsOnTypeConstructor(kotlinType, typeParameter.getDefaultType().getConstructor(), set)
                        && (typeConstructor == null || Intrinsics.areEqual(kotlinType.getConstructor(), typeConstructor))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bit 2 of the mask drops the constructor filter, so any self-referencing bound counts. No
     * exclusion set is passed, so every argument is followed.
     */
    public static boolean isTypeParameterBound(TypeParameterDescriptor typeParameterDescriptor, TypeConstructor typeConstructor, int mask) {
        return containsTypeParameterBound(typeParameterDescriptor, (mask & 2) != 0 ? null : typeConstructor, null);
    }

    /**
     * Returns the intercepted form of a ContinuationImpl and caches it in the intercepted field,
     * so later calls return the same object; any other continuation is returned as it came.
     */
    public static Continuation unwrapLazy(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl;
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted;
            if (continuation == null) {
                // The interceptor found under ContinuationInterceptor.Key is cast to
                // CoroutineDispatcher and wraps the continuation, so resumptions go through that
                // dispatcher. Without an interceptor the continuation intercepts to itself.
                ContextElement contextElement = (ContextElement) continuationImpl.getContext().get(ContinuationInterceptor.Key);
                Continuation intercepted;
                if (contextElement != null) {
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) contextElement;
                    intercepted = new DispatchedContinuation(dispatcher, continuationImpl);
                } else {
                    intercepted = continuationImpl;
                }
                continuationImpl.intercepted = intercepted;
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * The new LazyValue serves as both the continuation and the completion of the coroutine built
     * from the function. The coroutine is only created and stored in value here, not started.
     */
    public static LazyValue newLazyValue(Function2 function2) {
        LazyValue lazyValue = new LazyValue();
        lazyValue.value = createCoroutineFrom(lazyValue, lazyValue, function2);
        return lazyValue;
    }

    public static final UnwrappedType makeNullable(KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        UnwrappedType unwrappedType = TypeUtils.makeNullable(kotlinType, true);
        Intrinsics.checkNotNullExpressionValue(unwrappedType, "makeNullable(...)");
        return unwrappedType;
    }

    /**
     * Removing a key from a single-element context yields the empty context when the element owns
     * that key; otherwise the element is returned unchanged.
     */
    public static CoroutineContext minusKey(CoroutineContextElement el, CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(el.getKey(), key) ? EmptyCoroutineContext.INSTANCE : el;
    }

    /**
     * Flag bit 256 marks an inline outer type and bit 512 an id into the type table. The inline
     * check comes first, so with flags 0x300 the inline value wins. With neither bit set there is
     * no outer type and null is returned.
     */
    public static final ProtoType getOuterType(ProtoType protoType, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(protoType, "<this>");
        int flags = protoType.flags;
        if ((flags & 256) == 256) {
            return protoType.outerType;
        }
        if ((flags & 512) == 512) {
            return typeTable.get(protoType.outerTypeId);
        }
        return null;
    }

    /**
     * Adding to the empty context returns the element itself. Otherwise the given context is
     * folded with the element as the starting accumulator, using the ContextFold operation to
     * merge them.
     */
    public static CoroutineContext plusContext(CoroutineContextElement el, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (context == EmptyCoroutineContext.INSTANCE) {
            return el;
        }
        return (CoroutineContext) context.fold(el, new ContextFold(26, (byte) 0));
    }

    /**
     * Reads the receiver type: bit 32 means it is stored inline and bit 64 that receiverTypeId
     * indexes the type table. The inline check comes first, and null is returned when neither bit
     * is set.
     */
    public static final ProtoType getExpandedType(ProtoFunction protoFunction, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(protoFunction, "<this>");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        int flags = protoFunction.flags;
        if ((flags & 32) == 32) {
            return protoFunction.receiverType;
        }
        if ((flags & 64) == 64) {
            return typeTable.get(protoFunction.receiverTypeId);
        }
        return null;
    }

    /**
     * Resolves a stateful color list into one color for the combined states of the layout and the
     * button, then applies that color as a fixed tint. Nothing happens when the button has no
     * drawable or the list is null or not stateful.
     */
    public static void applyStatefulTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] layoutState = textInputLayout.getDrawableState();
            int[] buttonState = checkableImageButton.getDrawableState();
            int length = layoutState.length;
            // The layout states come first and the button states are appended. With 3 layout
            // states and 2 button states the merged array has length 5, and the button's states
            // sit at indices 3 and 4.
            int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
            int colorForState = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
            // mutate() keeps the tint from leaking into other drawables that share the same
            // constant state loaded from resources.
            Drawable tinted = drawable.mutate();
            tinted.setTintList(ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(tinted);
        }
    }

    /**
     * When neither the type nor the new set carries annotations, the same instance comes back.
     * Otherwise the new annotations are merged into the type's existing attributes on its
     * unwrapped form.
     */
    public static final KotlinType replaceAnnotations(KotlinType kotlinType, Annotations newAnnotations) {
        return (kotlinType.getAnnotations().isEmpty() && newAnnotations.isEmpty()) ? kotlinType : kotlinType.unwrap().replaceAnnotations(TypeSubstitutions.mergeAnnotations(kotlinType.getAttributes(), newAnnotations));
    }

    /**
     * Rebuilds a type so that each generic constructor's arguments become one projection per
     * declared type parameter of that constructor. A flexible type has its lower and upper bounds
     * rebuilt separately and recombined; a plain simple type is rebuilt directly. The result then
     * inherits enhancement from the original unwrapped type.
     */
    public static final UnwrappedType expandAbbreviation(KotlinType kotlinType) {
        UnwrappedType simpleType;
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        UnwrappedType unwrapped = kotlinType.unwrap();
        if (unwrapped instanceof FlexibleType) {
            FlexibleType flexibleType = (FlexibleType) unwrapped;
            SimpleType lowerBound = flexibleType.lowerBound;
            // Only constructors that declare parameters and have a declaration descriptor are
            // rebuilt; other bounds pass through untouched.
            if (!lowerBound.getConstructor().getParameters().isEmpty() && lowerBound.getConstructor().getDeclarationDescriptor() != null) {
                List<TypeParameterDescriptor> parameters = lowerBound.getConstructor().getParameters();
                Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
                // The list is presized to the parameter count, so adding the projections never
                // regrows it.
                ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(parameters, 10));
                Iterator<TypeParameterDescriptor> it = parameters.iterator();
                while (it.hasNext()) {
                    arrayList.add(new TypeProjectionImpl(it.next()));
                }
                lowerBound = TypeSubstitutions.substituteArguments(lowerBound, arrayList, null, 2);
            }
            SimpleType upperBound = flexibleType.upperBound;
            if (!upperBound.getConstructor().getParameters().isEmpty() && upperBound.getConstructor().getDeclarationDescriptor() != null) {
                List<TypeParameterDescriptor> parameters2 = upperBound.getConstructor().getParameters();
                Intrinsics.checkNotNullExpressionValue(parameters2, "getParameters(...)");
                ArrayList arrayList2 = new ArrayList(IterablesKt.collectionSizeOrDefault(parameters2, 10));
                Iterator<TypeParameterDescriptor> it2 = parameters2.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(new TypeProjectionImpl(it2.next()));
                }
                upperBound = TypeSubstitutions.substituteArguments(upperBound, arrayList2, null, 2);
            }
            simpleType = TypeSubstitutions.flexibleType(lowerBound, upperBound);
        } else {
            // Only flexible and simple unwrapped types are handled; any other subtype ends the
            // call with NoWhenBranchMatchedException.
            if (!(unwrapped instanceof SimpleType)) {
                throw new NoWhenBranchMatchedException(0);
            }
            SimpleType plainType = (SimpleType) unwrapped;
            if (!plainType.getConstructor().getParameters().isEmpty() && plainType.getConstructor().getDeclarationDescriptor() != null) {
                List<TypeParameterDescriptor> parameters3 = plainType.getConstructor().getParameters();
                Intrinsics.checkNotNullExpressionValue(parameters3, "getParameters(...)");
                ArrayList arrayList3 = new ArrayList(IterablesKt.collectionSizeOrDefault(parameters3, 10));
                Iterator<TypeParameterDescriptor> it3 = parameters3.iterator();
                while (it3.hasNext()) {
                    arrayList3.add(new TypeProjectionImpl(it3.next()));
                }
                plainType = TypeSubstitutions.substituteArguments(plainType, arrayList3, null, 2);
            }
            simpleType = plainType;
        }
        return TypeSubstitutions.inheritEnhancement(simpleType, unwrapped);
    }

    /**
     * Unlike the outer and receiver lookups, a return type is mandatory. Bit 8 selects the inline
     * value, bit 16 the type-table id, and with neither bit set the call throws.
     */
    public static final ProtoType getReturnTypeOf(ProtoFunction protoFunction, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(protoFunction, "<this>");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        if ((protoFunction.flags & 8) == 8) {
            ProtoType returnType = protoFunction.returnType;
            Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
            return returnType;
        }
        if ((protoFunction.flags & 16) == 16) {
            return typeTable.get(protoFunction.returnTypeId);
        }
        throw new IllegalStateException("No returnType in ProtoBuf.Function");
    }

    /**
     * Same bit layout as the function variant: 8 means inline and 16 means table id. A property
     * without either bit set throws instead of returning null.
     */
    public static final ProtoType getPropertyReturnType(ProtoProperty protoProperty, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(protoProperty, "<this>");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        if ((protoProperty.flags & 8) == 8) {
            ProtoType returnType = protoProperty.returnType;
            Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
            return returnType;
        }
        if ((protoProperty.flags & 16) == 16) {
            return typeTable.get(protoProperty.returnTypeId);
        }
        throw new IllegalStateException("No returnType in ProtoBuf.Property");
    }

    public static final long roundPacked(long packed) {
        // Both halves hold float bits; each is rounded to a whole number and packed again
        int roundedHigh = Math.round(Float.intBitsToFloat((int) (packed >> 32)));
        // The low result is masked to 32 bits before the OR so a negative value cannot sign-extend
        // over the high half. Example: high 1.6f and low -2.4f round to 2 and -2, packing to
        // 0x00000002FFFFFFFE.
        return Math.round(Float.intBitsToFloat((int) (packed & 0xffffffffL))) & 0xffffffffL | (long) roundedHigh << 32;
    }

    /**
     * The button takes focus and matters for accessibility when it has either kind of listener,
     * while click and press follow only the click listeners already on the view. The long-click
     * listener argument only toggles long-clickability and is not attached here. Importance 1 and
     * 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and NO.
     */
    public static void updateClickableState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        boolean interactive = hasOnClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(interactive);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        checkableImageButton.setImportantForAccessibility(interactive ? 1 : 2);
    }

    public static final String formatFloat(float value) {
        // NaN and the infinities are handled first because the scaling and int cast below would
        // turn them into meaningless numbers.
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        // decimals evaluates to 1, so values are scaled by 10 and the decimal branch below is the
        // one returned.
        int decimals = Math.max(1, 0);
        float factor = (float) Math.pow(10.0f, decimals);
        float scaled = value * factor;
        int truncated = (int) scaled;
        // Rounds half up on the scaled value. Example: 1.25f scales to 12.5, truncates to 12, and
        // the 0.5 remainder bumps it to 13, giving 1.3 and the string "1.3".
        float rounded = (scaled - truncated >= 0.5f ? truncated + 1 : truncated) / factor;
        if (decimals > 0) {
            return String.valueOf(rounded);
        }
        return String.valueOf((int) rounded);
    }

    /**
     * Value parameters use bit 4 for an inline type and bit 8 for a type-table id. A parameter
     * with neither bit set throws, because a parameter without a type is malformed metadata.
     */
    public static final ProtoType getValueParameterType(ProtoValueParameter protoValueParameter, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        if ((protoValueParameter.flags & 4) == 4) {
            ProtoType type = protoValueParameter.type;
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            return type;
        }
        if ((protoValueParameter.flags & 8) == 8) {
            return typeTable.get(protoValueParameter.typeId);
        }
        throw new IllegalStateException("No type in ProtoBuf.ValueParameter");
    }

    /**
     * Emits one layout node whose modifier chain ends in a TextStringSimpleElement carrying the
     * text and its layout settings. The function validates the line limits, may start a background
     * layout of the text, and registers itself to be re-run with the same arguments.
     */
    public static final void TextStringSimpleContent(String str, Modifier modifier, TextStyle textStyle, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed) {
        composer.startRestartGroup(-1040751001);
        // Collects which parameters changed since the last composition
        int dirty;
        // Each argument owns a two-bit slot in the changed mask. When the caller left a slot at
        // zero, the composer compares the argument and writes the "different" value (4 shifted to
        // the slot) or the "same" value (2 shifted). For str these are 4 and 2; for modifier, 32
        // and 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(textStyle) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(null) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(overflow) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changed(softWrap) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.changed(maxLines) ? 1048576 : 524288;
        }
        int allDirty = ((12582912 & changed) == 0 ? dirty | (composer.changed(minLines) ? 8388608 : 4194304) : dirty) | 100663296;
        if ((805306368 & changed) == 0) {
            allDirty |= ((1073741824 & changed) == 0 ? composer.changed(null) : composer.changedInstance(null)) ? 536870912 : 268435456;
        }
        // Bit 0 forces execution. Otherwise the body is skipped only when the masked bits equal
        // the pattern in which every slot reads "same", and skipToGroupEnd then leaves the
        // existing node in place.
        if (composer.shouldExecute(allDirty & 1, (306783379 & allDirty) != 306783378)) {
            // Both limits must be positive and minLines must not exceed maxLines. For example,
            // minLines 2 with maxLines 1 passes the first check and fails the second.
            if (!(minLines > 0 && maxLines > 0)) {
                Preconditions.throwIllegalArgument("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
            }
            if (!(minLines <= maxLines)) {
                Preconditions.throwIllegalArgument("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
            }
            if (composer.consume(LocalsHolder.LocalGuard) != null) {
                throw new ClassCastException();
            }
            composer.startReplaceGroup(356926143);
            composer.endGroup(false);
            FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) composer.consume(CompositionLocals.LocalFontFamilyResolver);
            // Packs the str slot (bits 1-3) and the textStyle slot (moved down from bits 7-9 to
            // bits 4-6) into one mask for the async branch. Example: str different (4) and
            // textStyle different (256) give 4 | 32 = 36.
            int textDirty = allDirty >> 3 & 112 | allDirty & 14;
            Executor executor = (Executor) composer.consume(AsyncTextLayoutKt.LocalTextExecutor);
            if (executor != null) {
                int length = str.length();
                // Background layout runs only when an executor is provided, the text has 8 to 999
                // characters, and the device reports at least 4 processors. The processor check
                // runs once per process and is cached in a static field.
                if (length >= 8 && length < 1000) {
                    if (AsyncTextLayoutKt.multiCoreAvailable == null) {
                        AsyncTextLayoutKt.multiCoreAvailable = Runtime.getRuntime().availableProcessors() >= 4;
                    }
                    Boolean multiCore = AsyncTextLayoutKt.multiCoreAvailable;
                    Intrinsics.checkNotNull(multiCore);
                    if (multiCore) {
                        // The branches use distinct replace-group keys so the composer can tell
                        // which branch ran when a later composition takes the other one.
                        composer.startReplaceGroup(1254328095);
                        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LocalLayoutDirection);
                        Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
                        // XOR with 48 classifies the style slot. Uncertain (0) becomes 48 and asks
                        // the composer; "different" (32) is taken as changed without asking;
                        // "same" (16) and static (48) count as unchanged. The str test with 14 and
                        // 6 applies the same rule to the text's own slot.
                        int styleBits = textDirty & 112 ^ 48;
                        try {
                            boolean styleChanged = (styleBits > 32 && composer.changed(textStyle) || (textDirty & 48) == 32) | composer.changed(layoutDirection.ordinal());
                            boolean inputsChanged = ((textDirty & 14 ^ 6) > 4 && composer.changed(str) || (textDirty & 6) == 4) | styleChanged | composer.changed(density) | composer.changedInstance(fontFamilyResolver);
                            Object task = composer.rememberedValue();
                            // A new layout task is remembered whenever text, style, direction,
                            // density or resolver changed, or on first composition. The remembered
                            // task is handed to the executor on every pass through this branch,
                            // not only when it is rebuilt.
                            if (inputsChanged || task == EmptySlots.Empty) {
                                task = new TextLayoutTask(textStyle, layoutDirection, str, density, fontFamilyResolver);
                                composer.updateRememberedValue(task);
                            }
                            executor.execute((Runnable) task);
                        } catch (RejectedExecutionException ignored) {
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1255196839);
                        composer.endGroup(false);
                    }
                } else {
                    composer.startReplaceGroup(1255196839);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(1255196839);
                composer.endGroup(false);
            }
            composer.startReplaceGroup(357887763);
            composer.endGroup(false);
            // The caller's modifier comes first and the text element is appended after it, so the
            // caller's modifiers wrap the text.
            Modifier modifierThen = modifier.then(new TextStringSimpleElement(str, textStyle, fontFamilyResolver, overflow, softWrap, maxLines, minLines));
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            Modifier modifierMaterialize = ComposedModifier.materialize(composer, modifierThen);
            CompositionLocalMap compositionLocalScope = composer.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            NodeFactory nodeFactory = NodeSetters.CreateNode;
            composer.useNode();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused and only its properties are set again below.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.skipCurrentGroup();
            }
            NodeSetter firstSetter = NodeSetters.SetFirstProperty;
            // Every emission sets the measure policy, the composition-local scope and the
            // materialized modifier on the node.
            ComposeUtils.set(composer, EmptyMeasurePolicy.INSTANCE, firstSetter);
            ComposeUtils.set(composer, compositionLocalScope, NodeSetters.SetSecondProperty);
            ComposeUtils.set(composer, modifierMaterialize, NodeSetters.SetThirdProperty);
            NodeSetter nodeSetter = NodeSetters.UpdateHash;
            // The composite key hash is written to the node only when inserting or when the
            // remembered hash differs, which avoids a redundant node update on unchanged
            // recompositions.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, nodeSetter);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The updater captures the
        // original arguments and caller flags so the call can be repeated with them.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new TextStringUpdater(str, modifier, textStyle, overflow, softWrap, maxLines, minLines, changed);
        }
    }

    /**
     * Wraps the caller's continuation in a completion block, chosen by whether its context is
     * empty, then calls the two-argument function directly with the receiver and that block. The
     * result is whatever the function returns, and the call runs on the caller's thread.
     */
    public static Object startCoroutineWith(Function2 function2, Object obj, Continuation continuation) {
        Intrinsics.checkNotNullParameter(function2, "<this>");
        CoroutineContext context = continuation.getContext();
        BaseContinuation completion = context == EmptyCoroutineContext.INSTANCE ? new CoroutineBlockNoContext(continuation) : new CoroutineBlockWithContext(continuation, context);
        // Verifies that the function really takes two arguments before it is invoked as one.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(2, function2);
        return function2.invoke(obj, completion);
    }

    /**
     * A transform, when given, decides the text entirely. Otherwise character sequences are
     * appended as they are (Appendable appends "null" for a null sequence), a Character as a
     * single char, and anything else through toString().
     */
    public static void appendElement(Appendable appendable, Object obj, Function1 transform) throws IOException {
        Intrinsics.checkNotNullParameter(appendable, "<this>");
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(obj));
            return;
        }
        if (obj == null ? true : obj instanceof CharSequence) {
            appendable.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            appendable.append(((Character) obj).charValue());
        } else {
            appendable.append(obj.toString());
        }
    }

    /**
     * Unlike applyStatefulTint, this also handles plain and null color lists and an optional blend
     * mode. A stateful list is resolved against the merged layout-then-button states into one
     * color; a non-stateful or null list is set directly, where null clears the tint.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable original = checkableImageButton.getDrawable();
        Drawable drawable = original;
        if (original != null) {
            drawable = original.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                drawable.setTintList(colorStateList);
            } else {
                int[] layoutState = textInputLayout.getDrawableState();
                int[] buttonState = checkableImageButton.getDrawableState();
                int length = layoutState.length;
                int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // The drawable is set back on the button only when mutate() returned a different object,
        // so an already-mutable drawable is not reassigned.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static final TypeProjectionImpl asTypeProjection(KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        return new TypeProjectionImpl(kotlinType);
    }

    /**
     * Writes a compact identity such as "Foo$1{1b6d3586": class name, an opening brace, then the
     * identity hash in hex. A null object writes "null" with no brace.
     */
    public static void appendObjectIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the name after the last '.' of the full
        // class name is used instead. For example, "com.example.Foo$1" becomes "Foo$1".
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastDot = simpleName.lastIndexOf(46);
            if (lastDot > 0) {
                simpleName = simpleName.substring(lastDot + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    /**
     * Returns a remembered state seeded with the flow's current value and launches a
     * lifecycle-bound collector that keeps it updated while the owner is at least STARTED. Four
     * remembered slots are used in a fixed order: the repeat task, the state, the bridging task
     * and the launched effect.
     */
    public static final PromptLiveData collectAsStateWithLifecycle(State state, Composer composer) {
        Object[] keys = new Object[4];
        keys[0] = state;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleOwnerLocal.LocalLifecycleOwner);
        Object value = state.getValue();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        keys[1] = lifecycle;
        Lifecycle.State minActiveState = Lifecycle.State.STARTED;
        keys[2] = minActiveState;
        EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        keys[3] = coroutineContext;
        // Non-short-circuit | makes every changed() call run on every composition, so the
        // composer's slot positions line up from one pass to the next.
        boolean inputsChanged = composer.changedInstance(lifecycle) | composer.changed(minActiveState.ordinal()) | composer.changedInstance(coroutineContext) | composer.changedInstance(state);
        Object rememberedTask = composer.rememberedValue();
        EmptyMarker empty = EmptySlots.Empty;
        if (inputsChanged || rememberedTask == empty) {
            RepeatOnLifecycleTask repeatTask = new RepeatOnLifecycleTask(lifecycle, minActiveState, coroutineContext, state, null, 2);
            composer.updateRememberedValue(repeatTask);
            rememberedTask = repeatTask;
        }
        Function2 function2 = (Function2) rememberedTask;
        Object rememberedState = composer.rememberedValue();
        // The state holder is created only on first composition. Later changes of lifecycle or
        // state keep the same holder and its last value.
        if (rememberedState == empty) {
            rememberedState = ComposeUtils.mutableStateOf(value);
            composer.updateRememberedValue(rememberedState);
        }
        PromptLiveData promptLiveData = (PromptLiveData) rememberedState;
        Object[] keyCopy = Arrays.copyOf(keys, 4);
        boolean taskChanged = composer.changedInstance(function2);
        Object rememberedEffect = composer.rememberedValue();
        if (taskChanged || rememberedEffect == empty) {
            rememberedEffect = new SuspendTask(function2, promptLiveData, null, 3);
            composer.updateRememberedValue(rememberedEffect);
        }
        Function2 effect = (Function2) rememberedEffect;
        CoroutineContext parentContext = composer.effectCoroutineContext;
        Object[] effectKeys = Arrays.copyOf(keyCopy, keyCopy.length);
        boolean keysChanged = false;
        // All four keys are compared with |=, again so each comparison consumes its slot. Any
        // change, or a first composition, remembers a new launched effect that runs the bridging
        // task in the composer's effect context.
        for (Object key : effectKeys) {
            keysChanged |= composer.changed(key);
        }
        Object rememberedLaunch = composer.rememberedValue();
        if (!keysChanged && rememberedLaunch != empty) {
            return promptLiveData;
        }
        composer.updateRememberedValue(new LaunchedEffectTask(parentContext, effect));
        return promptLiveData;
    }

    /**
     * Walks the type recursively and returns true when its own constructor or any nested
     * argument's constructor equals the target. Example: with target T, List<Map<K, T>> descends
     * into Map<K, T>, skips K and matches T. Star projections and arguments whose declared
     * parameter is in the set are not followed.
     */
    public static final boolean dependsOnTypeConstructor(KotlinType kotlinType, TypeConstructor typeConstructor, Set<TypeParameterDescriptor> set) {
        if (Intrinsics.areEqual(kotlinType.getConstructor(), typeConstructor)) {
            return true;
        }
        ClassifierDescriptor classifier = kotlinType.getConstructor().getDeclarationDescriptor();
        DeclarationWithTypeParameters withTypeParameters;
        if (classifier instanceof DeclarationWithTypeParameters) {
            withTypeParameters = (DeclarationWithTypeParameters) classifier;
        } else {
            withTypeParameters = null;
        }
        List declaredTypeParameters;
        if (withTypeParameters != null) {
            declaredTypeParameters = withTypeParameters.getDeclaredTypeParameters();
        } else {
            declaredTypeParameters = null;
        }
        IndexingIterable indexed = CollectionsKt.withIndex(kotlinType.getArguments());
        // A collection-backed argument list that is empty answers false at once, without creating
        // an iterator.
        if (!((Object) indexed instanceof Collection) || !((Collection) (Object) indexed).isEmpty()) {
            Iterator iterator = indexed.iterator();
            boolean found;
            do {
                IndexingIterator indexingIterator = (IndexingIterator) iterator;
                if (!indexingIterator.iterator.hasNext()) {
                    return false;
                }
                IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
                int index = indexedValue.index;
                TypeProjection typeProjection = (TypeProjection) indexedValue.value;
                TypeParameterDescriptor typeParameterDescriptor;
                if (declaredTypeParameters != null) {
                    typeParameterDescriptor = (TypeParameterDescriptor) CollectionsKt.getOrNull(index, declaredTypeParameters);
                } else {
                    typeParameterDescriptor = null;
                }
                // An excluded parameter or a star projection counts as not found for that
                // argument, and the loop continues with the next argument.
                if (typeParameterDescriptor != null && set != null && set.contains(typeParameterDescriptor) || typeProjection.isStarProjection()) {
                    found = false;
                } else {
                    KotlinType type = typeProjection.getType();
                    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    found = dependsOnTypeConstructor(type, typeConstructor, set);
                }
            } while (!found);
            return true;
        }
        return false;
    }

    /**
     * Maps attribute values to scale types. 0-3 are the FIT variants, 5 is CENTER_CROP and 6 is
     * CENTER_INSIDE. Every other value, including 4 and negatives, yields CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        if (value == 0) {
            return ImageView.ScaleType.FIT_XY;
        }
        if (value == 1) {
            return ImageView.ScaleType.FIT_START;
        }
        if (value == 2) {
            return ImageView.ScaleType.FIT_CENTER;
        }
        if (value == 3) {
            return ImageView.ScaleType.FIT_END;
        }
        if (value == 5) {
            return ImageView.ScaleType.CENTER_CROP;
        }
        if (value != 6) {
            return ImageView.ScaleType.CENTER;
        }
        return ImageView.ScaleType.CENTER_INSIDE;
    }

    /**
     * The mapping relies on Variance declaring its constants in the order invariant, in, out. An
     * ordinal outside 0-2 throws.
     */
    public static final TypeVariance toVariance(Variance variance) {
        int ordinal = variance.ordinal();
        if (ordinal == 0) {
            return TypeVariance.INV;
        }
        if (ordinal == 1) {
            return TypeVariance.IN;
        }
        if (ordinal == 2) {
            return TypeVariance.OUT;
        }
        throw new NoWhenBranchMatchedException(0);
    }

    /**
     * Looks for a content provider answering the emoji font action and builds a config that
     * downloads the font from it, using the provider's package signatures as the certificate set.
     * Null is returned when no qualifying provider exists or its package cannot be read.
     */
    public static EmojiCompatConfig createDefaultEmojiConfig(Context context) {
        PackageManager packageManager = context.getPackageManager();
        FontFileUtils.requireNonNullWith(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo providerInfo;
        // Picks the first provider that belongs to a system app
        while (true) {
            if (!it.hasNext()) {
                providerInfo = null;
                break;
            }
            providerInfo = it.next().providerInfo;
            if (providerInfo == null) {
                continue;
            }
            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        FontRequest fontRequest;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // Flag 64 is PackageManager.GET_SIGNATURES. Every signature goes into one list,
                // wrapped as a single certificate set for the request.
                Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList), null, null);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        if (fontRequest != null) {
            return new EmojiCompatConfig(new FontProviderHelper(context, fontRequest));
        }
        return null;
    }

    /**
     * A function that is already a BaseContinuation builds its own coroutine through create. Other
     * functions are wrapped in a block chosen by whether the completion's context is empty. The
     * coroutine is created but not started.
     */
    public static Continuation createCoroutineFrom(Continuation continuation, Continuation completion, Function2 function2) {
        Intrinsics.checkNotNullParameter(function2, "<this>");
        if (function2 instanceof BaseContinuation) {
            return ((BaseContinuation) function2).create(completion, continuation);
        }
        CoroutineContext context = completion.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new CoroutineBlock(completion, continuation, function2);
        }
        return new ContextualCoroutineBlock(completion, context, function2, continuation);
    }

    /**
     * Builds a substitution that replaces each original type parameter of from with the default
     * type of the type parameter at the same position in to. Positions are paired through zip and
     * then turned into a map.
     */
    public static final TypeSubstitution buildTypeParameterMapping(ClassDescriptor from, ClassDescriptor to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        from.getDeclaredTypeParameters().size();
        to.getDeclaredTypeParameters().size();
        List<TypeParameterDescriptor> fromParameters = from.getDeclaredTypeParameters();
        Intrinsics.checkNotNullExpressionValue(fromParameters, "getDeclaredTypeParameters(...)");
        ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(fromParameters, 10));
        for (TypeParameterDescriptor typeParameter : fromParameters) {
            arrayList.add(typeParameter.getOriginal());
        }
        List<TypeParameterDescriptor> toParameters = to.getDeclaredTypeParameters();
        Intrinsics.checkNotNullExpressionValue(toParameters, "getDeclaredTypeParameters(...)");
        ArrayList arrayList2 = new ArrayList(IterablesKt.collectionSizeOrDefault(toParameters, 10));
        for (TypeParameterDescriptor typeParameter : toParameters) {
            SimpleType defaultType = typeParameter.getDefaultType();
            Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
            arrayList2.add(asTypeProjection(defaultType));
        }
        Map map = MapsKt.toMap(CollectionsKt.zip(arrayList, arrayList2));
        return new TypeSubstitution(1, map);
    }

    /**
     * A use-site variance equal to the parameter's declared variance is redundant, so it becomes
     * INVARIANT. Example: a parameter declared OUT, requested OUT, gives INVARIANT, while a
     * request for IN keeps IN. Without a parameter, the requested variance is kept.
     */
    public static final TypeProjectionImpl createTypeProjection(KotlinType type, Variance variance, TypeParameterDescriptor typeParameterDescriptor) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new TypeProjectionImpl(type, (typeParameterDescriptor != null ? typeParameterDescriptor.getVariance() : null) == variance ? Variance.INVARIANT : variance);
    }

    /**
     * require(byteCount) runs first so the buffer can be filled; the skip is then capped at what
     * the buffer actually holds. The returned count may be smaller than requested.
     */
    public static final long skipBytes(BufferSource bufferSource, long byteCount) {
        Intrinsics.checkNotNullParameter(bufferSource, "<this>");
        bufferSource.require(byteCount);
        long skipped = Math.min(byteCount, bufferSize(bufferSource));
        bufferSource.getBuffer().skip(skipped);
        return skipped;
    }

    public static final boolean longsEqual(long first, long second) {
        return first == second;
    }

    /**
     * Collects into the ordered set every type parameter reachable from the type, except the root
     * type's own parameter. When the walk reaches that parameter, it descends into its upper
     * bounds instead of adding it. Example: with root T where T : Comparable<U>, the walk enters
     * Comparable<U> and adds U.
     */
    public static final void collectReachableTypeParameters(KotlinType kotlinType, SimpleType simpleType, LinkedHashSet<TypeParameterDescriptor> linkedHashSet, Set<TypeParameterDescriptor> set) {
        ClassifierDescriptor classifier = kotlinType.getConstructor().getDeclarationDescriptor();
        if (classifier instanceof TypeParameterDescriptor) {
            // Any other type parameter is a leaf: it is added, and its bounds are not explored.
            if (!Intrinsics.areEqual(kotlinType.getConstructor(), simpleType.getConstructor())) {
                linkedHashSet.add((TypeParameterDescriptor) classifier);
                return;
            }
            for (KotlinType bound : ((TypeParameterDescriptor) classifier).getUpperBounds()) {
                Intrinsics.checkNotNull(bound);
                collectReachableTypeParameters(bound, simpleType, linkedHashSet, set);
            }
            return;
        }
        ClassifierDescriptor declarationDescriptor = kotlinType.getConstructor().getDeclarationDescriptor();
        DeclarationWithTypeParameters withTypeParameters;
        if (declarationDescriptor instanceof DeclarationWithTypeParameters) {
            withTypeParameters = (DeclarationWithTypeParameters) declarationDescriptor;
        } else {
            withTypeParameters = null;
        }
        List<TypeParameterDescriptor> declaredTypeParameters = withTypeParameters != null ? withTypeParameters.getDeclaredTypeParameters() : null;
        int index = 0;
        for (Object obj : kotlinType.getArguments()) {
            int nextIndex = index + 1;
            TypeProjection typeProjection = (TypeProjection) obj;
            TypeParameterDescriptor typeParameter = declaredTypeParameters != null ? (TypeParameterDescriptor) CollectionsKt.getOrNull(index, declaredTypeParameters) : null;
            // An argument is skipped if its declared parameter is excluded, it is a star
            // projection, its classifier is already collected, or it is the root constructor. The
            // last two checks stop endless recursion on self-referencing bounds such as T :
            // Comparable<T>.
            if ((typeParameter == null || set == null || !set.contains(typeParameter)) && !typeProjection.isStarProjection()
                    && !CollectionsKt.contains(linkedHashSet, typeProjection.getType().getConstructor().getDeclarationDescriptor())
                    && !Intrinsics.areEqual(typeProjection.getType().getConstructor(), simpleType.getConstructor())) {
                KotlinType type = typeProjection.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                collectReachableTypeParameters(type, simpleType, linkedHashSet, set);
            }
            index = nextIndex;
        }
    }

    /**
     * Lookup on a single-element context: the element itself when it owns the key, otherwise null.
     */
    public static CoroutineContextElement getElementOrNull(CoroutineContextElement element, CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Parses "type/subtype" followed by parameters. Type and subtype are lower-cased with
     * Locale.ROOT so the result does not depend on the device locale, while parameter names and
     * values keep their case. Parameters are stored flat as name, value, name, value.
     */
    public static MimeType parseMimeType(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        MatchPair typeMatch = MimeType.TYPE_REGEX.find(0, str);
        if (typeMatch == null) {
            throw new IllegalArgumentException(ErrorMessages.quoteWithPrefix('"', "No subtype found for: \"", str));
        }
        String type = (String) ((ReadOnlyList) typeMatch.getGroups()).get(1);
        Locale locale = Locale.ROOT;
        String lowerCase = type.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String lowerCase2 = ((String) ((ReadOnlyList) typeMatch.getGroups()).get(2)).toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        ArrayList arrayList = new ArrayList();
        Matcher typeMatcher = (Matcher) typeMatch.first;
        // The range's last index is end - 1, so the next search starts right after the previous
        // match.
        int last = Ranges.until(typeMatcher.start(), typeMatcher.end()).last;
        int start;
        while (true) {
            start = last + 1;
            // Reaching the end of the input is the only normal exit; the collected pairs are
            // copied into the result.
            if (start >= str.length()) {
                return new MimeType(str, lowerCase, lowerCase2, (String[]) arrayList.toArray(new String[0]));
            }
            MatchPair paramMatch = MimeType.PARAM_REGEX.find(start, str);
            // If no further parameter can be matched while input remains, the loop exits to the
            // error below, which quotes the unmatched remainder.
            if (paramMatch == null) {
                break;
            }
            Matcher matcher = (Matcher) paramMatch.first;
            MatchResult matchResult = (MatchResult) paramMatch.second;
            MatchGroup nameGroup = matchResult.group(1);
            String name = nameGroup != null ? nameGroup.value : null;
            // A match without a name group consumes its text and adds nothing.
            if (name == null) {
                last = Ranges.until(matcher.start(), matcher.end()).last;
                continue;
            }
            MatchGroup valueGroup = matchResult.group(2);
            String value = valueGroup != null ? valueGroup.value : null;
            // Without a plain value the third group must hold one, and the null check enforces
            // that. A plain value wrapped in single quotes loses the quotes only when something
            // lies between them: "'abc'" becomes "abc", while "''" stays as is.
            if (value == null) {
                MatchGroup quotedGroup = matchResult.group(3);
                Intrinsics.checkNotNull(quotedGroup);
                value = quotedGroup.value;
            } else if (PathUtils.startsWith(value, '\'') && PathUtils.endsWith(value, '\'') && value.length() > 2) {
                value = value.substring(1, value.length() - 1);
                Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            }
            arrayList.add(name);
            arrayList.add(value);
            last = Ranges.until(matcher.start(), matcher.end()).last;
        }
        StringBuilder sb = new StringBuilder("Parameter is not formatted correctly: \"");
        String remainder = str.substring(start);
        Intrinsics.checkNotNullExpressionValue(remainder, "substring(...)");
        String message = ErrorMessages.appendQuoted(sb.append(remainder).append("\" for: \""), str, '"');
        throw new IllegalArgumentException(message.toString());
    }

    public static final int countArguments(ArgumentHolder argumentHolder) {
        Intrinsics.checkNotNullParameter(argumentHolder, "<this>");
        return argumentHolder.getArguments().size();
    }

    /**
     * The base has no synchronous result; null tells callers to take another path unless a
     * subclass overrides this.
     */
    public FontFamilyResult getSynchronousResult(Context context, Object obj) {
        return null;
    }

    public Typeface createFromFontInfoWithFallback(Context context, List list, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies the font resource into a temporary file and loads a typeface from that path. Null is
     * returned when no temporary file is available or the copy fails.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String fontName, int style) {
        File fontFile = FontFileUtils.getTempFile(context);
        if (fontFile == null) {
            return null;
        }
        Typeface fileFont;
        try {
            if (!FontFileUtils.copyToFile(fontFile, resources, id)) {
                fileFont = null;
            } else {
                fileFont = Typeface.createFromFile(fontFile.getPath());
            }
        } catch (RuntimeException e) {
            fontFile.delete();
            return null;
        } catch (Throwable th) {
            fontFile.delete();
            throw th;
        }
        fontFile.delete();
        return fileFont;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 16:
                return describe();
            default:
                return super.toString();
        }
    }

    /**
     * Bit 1 of flags asks for bold (target weight 700, else 400) and bit 2 for italic. The score
     * is twice the weight distance plus 1 for a style mismatch. Example: for bold upright, weights
     * 400 italic, 600 upright and 700 italic score 601, 200 and 1, so the 700 italic font wins.
     */
    public FontInfo findBestMatch(FontInfo[] fonts, int flags) {
        new FontWeightSpec(7);
        int targetWeight = (flags & 1) == 0 ? 400 : 700;
        boolean italic = (flags & 2) != 0;
        FontInfo bestFont = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            // Weight distance counts double; a style mismatch adds one
            int score = Math.abs(font.weight - targetWeight) * 2 + (font.italic == italic ? 0 : 1);
            // The strict comparison keeps the earlier font on ties. An empty array returns null.
            if (bestFont == null || bestScore > score) {
                bestFont = font;
                bestScore = score;
            }
        }
        return bestFont;
    }

    /**
     * Kind 8 makes toString fall back to Object.toString.
     */
    public TypefaceCompatBase() {
        this.kind = 8;
        new ConcurrentHashMap<>();
    }

    public abstract void applyStyle(int style);

    public abstract void cacheTypeface(Typeface typeface, boolean fontResourceId);

    public abstract Object resolveFontProvider(Intent intent, int code);

    /**
     * Supplies the toString text when kind is 16.
     */
    public abstract String describe();

    public abstract Typeface createFromFontFamilyFiles(Context context, FontFamily fontFamily, Resources resources, int style);

    public abstract Typeface createFromFontInfoArray(Context context, FontInfo[] fontInfoArr, int style);

    public abstract Intent createIntentFor(Context context, Object obj);
}

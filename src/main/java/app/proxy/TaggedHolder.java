/*
 * Pairs one payload object with an integer kind tag, and most interface methods cast that payload
 * to the type they need and delegate to it. A holder therefore only serves the methods that match
 * the payload it was built with. The constructors choose the payload: sign-in storage, shared
 * preferences wired to message handlers, a connection pool, a text view helper, a content-info
 * builder, or, by kind, a map, set, node provider, registry or style. Where one method serves
 * several uses, such as accept and hidePopups, the kind picks the branch. getInstance caches one
 * holder in the static field for the whole process.
 */
package app.proxy;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import support.Results;

import content.LongSource;
import content.PlatformContentInfo;

import app.fragment.KDeclarationContainerImpl;
import app.fragment.KFunctionImpl;
import app.fragment.KMutableProperty0Impl;
import app.fragment.KMutableProperty1Impl;
import app.fragment.KMutableProperty2Impl;
import app.fragment.KProperty0Impl;
import app.fragment.KProperty1Impl;
import app.fragment.KProperty2Impl;
import app.fragment.KotlinReflectionInternalError;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.BaseGmsClient;

import state.LongState;

import fragment.DialogFragment;
import fragment.FragmentManager;
import fragment.HostMenuProvider;

import services.BaseProxy;
import services.ConnectionClient;
import services.ConnectionService;
import services.ParcelCodec;
import services.SessionClient;
import services.SessionService;
import services.TaskCallback;

import descriptors.DescriptorVisitor;
import descriptors.FunctionDescriptor;

import source.Source;

import app.diagnostics.MessageBridge;
import app.diagnostics.ResponseFetcher;

import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import widget.MenuItemHoverListener;
import widget.OverflowMenuPresenter;

import declarations.ClassDeclaration;
import declarations.ConstructorDeclaration;
import declarations.GetterDeclaration;
import declarations.PackageFragmentDeclaration;
import declarations.PackageViewDeclaration;
import declarations.PropertyDescriptorImpl;
import declarations.ReceiverParameterDeclaration;
import declarations.SetterDeclaration;
import declarations.TypeAliasDeclaration;
import declarations.TypeParameterDeclaration;
import declarations.ValueParameterDeclaration;
import declarations.VariableDeclaration;

import reflect.Closeables;

import connection.ConnectionEvents;
import connection.ConnectionPoolImpl;
import connection.PooledConnection;

import org.json.JSONException;

import finder.KotlinClassResult;

import util.CalendarItemStyle;

import visitors.ArgumentVisitor;
import visitors.ArrayArgumentVisitor;

import accessibility.AccessibilityNodeInfoCompat;
import accessibility.PlatformNodeProvider;

import actions.Action;

import annotations.ArrayArgumentCollector;

import api.ApiOwner;

import calls.RemoteCall;

import compat.ContentInfoBuilder;
import compat.ContentInfoCompat;

import completion.TaskCompletionSource;

import constants.ClassLiteralValue;

import http.ContentType;
import http.ContentTypeMatcher;
import http.RouteDatabase;

import ioutil.IoUtils;

import loader.ClassLoading;

import menu.CascadingMenuInfo;
import menu.CascadingMenuPopup;
import menu.MenuBuilder;
import menu.MenuItemImpl;
import menu.PopupHelper;
import menu.SubMenuHoverRunnable;

import metadata.MetadataVersion;

import names.ClassId;
import names.FqName;
import names.SimpleName;

import platform.ContentInfoHelper;

import registry.DefinitionRegistry;

import requests.ConnectionRequest;
import requests.SessionRequest;

import routing.RoutePlannerFactory;

import runtime.ReflectKotlinClass;

import scheduling.TaskScheduler;

import text.StringUtils;

import textview.TextViewHelper;

/**
 * A method called on a holder whose payload has a different type fails with ClassCastException at
 * its cast, so callers must pair methods with the matching constructor.
 */
public class TaggedHolder implements ArgumentVisitor, DescriptorVisitor, LongSource, ContentTypeMatcher, Observer, RemoteCall, MenuItemHoverListener, ContentInfoBuilder {

    /**
     * Stays null until the first getInstance call; after that, every getInstance call returns this
     * same holder.
     */
    public static TaggedHolder instance;
    /**
     * Set once by the constructor. 22 selects the action-menu branch of hidePopups and 15 selects
     * the connection branch of accept; other values take the default branches.
     */
    public final int kind;
    /**
     * Final and set by each constructor; it is never replaced afterwards.
     */
    public final Object payload;

    public TaggedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Only the first call builds a holder, from the application context of the given context.
     * Later calls ignore their argument and return the cached one.
     */
    public static synchronized TaggedHolder getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        TaggedHolder holder;
        synchronized (TaggedHolder.class) {
            holder = instance;
            if (holder == null) {
                holder = new TaggedHolder(applicationContext);
                instance = holder;
            }
        }
        return holder;
    }

    public void addExtraData(int virtualViewId, AccessibilityNodeInfoCompat info, String extraDataKey, Bundle arguments) {
    }

    /**
     * Exposes no virtual child nodes: this and getChildOrNull always return null, and
     * handleCommand always reports false.
     */
    public AccessibilityNodeInfoCompat obtainChild(int virtualViewId) {
        return null;
    }

    // fails on a missing payload or one of another type
    public void checkSource() {
        ((Source) this.payload).getClass();
    }

    /**
     * Evicts every pooled connection that has no calls, cancels cleanup once the pool is empty,
     * and then schedules follow-up work for every address state.
     */
    public void closeIdleConnections() {
        ConnectionPoolImpl pool = (ConnectionPoolImpl) this.payload;
        Iterator it = pool.connections.iterator();
        while (it.hasNext()) {
            PooledConnection connection = (PooledConnection) it.next();
            Socket socket;
            // The emptiness check, the removal and the flag are done together under the
            // connection's monitor. Only the socket reference is taken here; closing it happens
            // after the lock is released.
            synchronized (connection) {
                if (connection.calls.isEmpty()) {
                    it.remove();
                    connection.noNewExchanges = true;
                    socket = connection.socket;
                } else {
                    socket = null;
                }
            }
            // A socket is set only for an evicted connection, so busy connections stay open.
            if (socket != null) {
                IoUtils.closeQuietly(socket);
            }
        }
        // With no connections left, all queued cleanup tasks are cancelled.
        if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll();
        }
        Iterator states = pool.addressStates.values().iterator();
        // Each stored address state gets its follow-up work scheduled again.
        while (states.hasNext()) {
            pool.scheduleOpener((ConnectionPoolImpl.AddressState) states.next());
        }
    }

    public AccessibilityNodeInfoCompat getChildOrNull(int focus) {
        return null;
    }

    /**
     * Builds a binary class name: dots in the relative name become '$', and the package name plus
     * a dot is prefixed unless the package is the root. For example, package a.b with relative
     * name Outer.Inner gives a.b.Outer$Inner. The payload class loader loads it, and null comes
     * back if either the load or the Kotlin class creation yields null.
     */
    public KotlinClassResult findKotlinClass(ClassId classId, MetadataVersion metadataVersion) {
        String relativeName = StringUtils.replace(classId.relativeClassName.fqName.fqName, '.', '$');
        FqName packageName = classId.packageFqName;
        String className = !packageName.fqName.isRoot() ? packageName + "." + relativeName : relativeName;
        Class loadedClass = ClassLoading.tryLoadClass((ClassLoader) this.payload, className);
        if (loadedClass != null) {
            ReflectKotlinClass kotlinClass = Closeables.createKotlinClass(loadedClass);
            if (kotlinClass != null) {
                return new KotlinClassResult(kotlinClass);
            }
        }
        return null;
    }

    /**
     * Kind 22 forwards to the action menu view's callback holder, if one is set. Any other kind
     * treats the payload as a toolbar.
     */
    public void hidePopups(MenuBuilder menu) {
        switch (this.kind) {
            case 22: {
                TaggedHolder callback = ((ActionMenuView) this.payload).mMenuBuilderCallback;
                if (callback != null) {
                    callback.hidePopups(menu);
                }
                return;
            }
            default: {
                Toolbar toolbar = (Toolbar) this.payload;
                OverflowMenuPresenter presenter = toolbar.mMenuView.mPresenter;
                if (presenter != null) {
                    PopupHelper popup = presenter.overflowPopup;
                    // While the overflow popup is showing, the menu providers are not asked to
                    // prepare.
                    if (popup != null && popup.isShowing()) {
                        return;
                    }
                }
                // A CopyOnWriteArrayList iterates over a snapshot, so providers added or removed
                // during prepareMenu do not disturb this loop.
                for (HostMenuProvider provider : (CopyOnWriteArrayList<HostMenuProvider>) toolbar.mMenuHostHelper.mMenuProviders) {
                    provider.owner.prepareMenu();
                }
                return;
            }
        }
    }

    public boolean handleCommand(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public void registerDefinition(CalendarItemStyle definition) {
        // The registry's result goes through Results.requireSuccess instead of being dropped.
        Results.requireSuccess(((DefinitionRegistry) this.payload).register(definition));
    }

    /**
     * Clears all stored preferences while holding the storage's own lock, which finally releases
     * even if the edit throws, as well as this holder's monitor.
     */
    public synchronized void clearAll() {
        SignInStorage storage = (SignInStorage) this.payload;
        ReentrantLock lock = storage.lock;
        lock.lock();
        try {
            storage.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes only the runnables and messages posted with this menu as their token, which is the
     * token onItemHoverEnter uses.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingMenuPopup) this.payload).mSubMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * Sends the payload request through the client's service binder, with a callback wrapping the
     * completion source. Kind 15 uses a connection request, callback argument 0 and transaction
     * code 2. Every other kind uses a session request, argument 2 and code 3.
     */
    @Override
    public void accept(Object api, Object result) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 15: {
                BaseGmsClient client = (ConnectionClient) api;
                TaskCompletionSource completion = (TaskCompletionSource) result;
                TaskCallback callback = new TaskCallback(completion, 0);
                BaseProxy service = (ConnectionService) client.getService();
                ConnectionRequest request = (ConnectionRequest) payload;
                Parcel data = service.obtainData();
                // The parcel holds the callback binder first and the request second.
                data.writeStrongBinder(callback);
                ParcelCodec.writeParcelable(data, request);
                service.transact(data, 2);
                return;
            }
            default: {
                BaseGmsClient client = (SessionClient) api;
                TaskCompletionSource completion = (TaskCompletionSource) result;
                TaskCallback callback = new TaskCallback(completion, 2);
                BaseProxy service = (SessionService) client.getService();
                SessionRequest request = (SessionRequest) payload;
                Parcel data = service.obtainData();
                data.writeStrongBinder(callback);
                ParcelCodec.writeParcelable(data, request);
                service.transact(data, 3);
                return;
            }
        }
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public ContentInfoCompat build() {
        // Builds the platform ContentInfo and wraps it twice, first in the platform adapter and
        // then in the compat type.
        return new ContentInfoCompat(new PlatformContentInfo(((ContentInfo.Builder) this.payload).build()));
    }

    @Override
    public boolean contains(ContentType contentType) {
        // The payload type is passed as the argument of match, so the given content type is the
        // receiver of the comparison.
        return contentType.match((ContentType) this.payload);
    }

    /**
     * Package fragments, package views, variables, type parameters, receiver and value parameters,
     * classes and type aliases all map to null. Only functions, getters, setters, constructors and
     * properties produce a result.
     */
    @Override
    public Object visitPackageFragment(PackageFragmentDeclaration declaration, Object obj) {
        return null;
    }

    @Override
    public long getLong() {
        // Reads the wrapped state's current value on every call.
        return ((LongState) this.payload).value;
    }

    /**
     * Setters, getters and constructors are all handled by visitFunction, so each becomes a
     * KFunctionImpl over the payload container.
     */
    @Override
    public Object visitSetter(SetterDeclaration setter, Object obj) {
        switch (this.kind) {
            default:
                return visitFunction(setter, obj);
        }
    }

    @Override
    public void visitClassLiteral(SimpleName name, ClassLiteralValue value) {
    }

    @Override
    public Object visitPackageView(PackageViewDeclaration declaration, Object obj) {
        return null;
    }

    /**
     * First cancels every pending hover runnable, since the null token matches all of them. It
     * then finds the hovered menu among the showing menus by reference. If the menu is found, a
     * runnable is posted 200 ms later with the menu as its token, carrying the next showing menu,
     * or null when the hovered menu is last. For example, with three menus showing, a hover in the
     * second passes the third, and a hover in the third passes null. A menu that is not found gets
     * nothing posted.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        CascadingMenuInfo nextInfo;
        CascadingMenuPopup popup = (CascadingMenuPopup) this.payload;
        Handler handler = popup.mSubMenuHoverHandler;
        handler.removeCallbacksAndMessages(null);
        ArrayList items = popup.mShowingMenus;
        int size = items.size();
        int i = 0;
        // A linear search by identity; i ends at -1 when no entry holds this menu.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((CascadingMenuInfo) items.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int nextIndex = i + 1;
            if (nextIndex < items.size()) {
                nextInfo = (CascadingMenuInfo) items.get(nextIndex);
                // postAtTime takes an uptime-based time, which is why the delay is added to
                // SystemClock.uptimeMillis.
                handler.postAtTime(new SubMenuHoverRunnable(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200);
                return;
            }
            nextInfo = null;
            handler.postAtTime(new SubMenuHoverRunnable(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200);
            return;
        }
    }

    @Override
    public Object visitConstructor(ConstructorDeclaration constructor, Object obj) {
        switch (this.kind) {
            default:
                return visitFunction(constructor, obj);
        }
    }

    @Override
    public Object visitVariable(VariableDeclaration declaration, Object obj) {
        return null;
    }

    @Override
    public Object visitGetter(GetterDeclaration getter, Object obj) {
        switch (this.kind) {
            default:
                return visitFunction(getter, obj);
        }
    }

    @Override
    public Object visitTypeParameter(TypeParameterDeclaration declaration, Object obj) {
        return null;
    }

    @Override
    public void visitEnum(SimpleName name, ClassId enumClassId, SimpleName entryName) {
    }

    @Override
    public Object visitReceiverParameter(Object obj, ReceiverParameterDeclaration declaration) {
        return null;
    }

    @Override
    public Object visitClass(ClassDeclaration declaration, Object obj) {
        return null;
    }

    @Override
    public Object visitValueParameter(ValueParameterDeclaration declaration, Object obj) {
        return null;
    }

    @Override
    public Object visitTypeAlias(TypeAliasDeclaration declaration, Object obj) {
        return null;
    }

    @Override
    public ArgumentVisitor visitAnnotation(SimpleName name, ClassId classId) {
        return null;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.payload, bundle);
    }

    @Override
    public ArrayArgumentVisitor visitArray(SimpleName name) {
        // Only the array argument named "b" is collected, into an ArrayArgumentCollector bound to
        // this holder with argument 2. Other arrays are skipped by returning null.
        if ("b".equals(name.asString())) {
            return new ArrayArgumentCollector(this, 2);
        }
        return null;
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.payload, uri);
    }

    @Override
    public Object visitFunction(FunctionDescriptor function, Object obj) {
        switch (this.kind) {
            default:
                // The payload container becomes the owner of the new function reflection object.
                return new KFunctionImpl((KDeclarationContainerImpl) this.payload, function);
        }
    }

    @Override
    public Object visitProperty(PropertyDescriptorImpl property, Object obj) {
        KDeclarationContainerImpl container = (KDeclarationContainerImpl) this.payload;
        // Counts one for a dispatch receiver and one for an extension receiver, giving 0 to 2.
        int receiverCount = (property.dispatchReceiverParameter != null ? 1 : 0) + (property.extensionReceiverParameter != null ? 1 : 0);
        // isVar and the receiver count pick the class. For example, a var with both receivers
        // becomes KMutableProperty2Impl, and a val with none becomes KProperty0Impl.
        if (property.isVar) {
            if (receiverCount == 0) {
                return new KMutableProperty0Impl(container, property);
            }
            if (receiverCount == 1) {
                return new KMutableProperty1Impl(container, property);
            }
            if (receiverCount == 2) {
                return new KMutableProperty2Impl(container, property);
            }
        } else {
            if (receiverCount == 0) {
                return new KProperty0Impl(container, property);
            }
            if (receiverCount == 1) {
                return new KProperty1Impl(container, property);
            }
            if (receiverCount == 2) {
                return new KProperty2Impl(container, property);
            }
        }
        throw new KotlinReflectionInternalError("Unsupported property: " + property);
    }

    @Override
    public void visit(SimpleName name, Object value) {
    }

    /**
     * Does nothing for a null owner or when the fragment is not shown as a dialog. Otherwise the
     * fragment's view becomes the dialog's content view.
     */
    @Override
    public void onChanged(Object obj) {
        LifecycleOwner owner = (LifecycleOwner) obj;
        DialogFragment fragment = (DialogFragment) this.payload;
        if (owner != null && fragment.mShowsDialog) {
            View view = fragment.requireView();
            // The view must not already have a parent before it can be set on the dialog, so an
            // attached view raises IllegalStateException.
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            if (fragment.mDialog != null) {
                // Level 3 is Log.DEBUG, matching the Log.d call.
                if (FragmentManager.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.mDialog);
                }
                fragment.mDialog.setContentView(view);
                return;
            }
        }
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.payload, flags);
    }

    /**
     * Kind comes from the caller, and the action becomes the payload.
     */
    public TaggedHolder(ApiOwner owner, Action action, int kind) {
        this.kind = kind;
        this.payload = action;
    }

    /**
     * A kind 0 holder over the shared sign-in storage. It loads the saved account first, then
     * reads the stored default account name.
     */
    public TaggedHolder(Context context) {
        this.kind = 0;
        this.payload = SignInStorage.getInstance(context);
        ((SignInStorage) this.payload).loadSavedAccount();
        String account = ((SignInStorage) this.payload).readValue("defaultGoogleSignInAccount");
        // TextUtils.isEmpty is true for both null and "", so options are looked up only for a
        // non-empty account name.
        if (!TextUtils.isEmpty(account)) {
            // The options key is derived from the account name, so each account keeps its own
            // stored options.
            String options = ((SignInStorage) this.payload).readValue(SignInStorage.keyFor("googleSignInOptions", account));
            if (options != null) {
                try {
                    GoogleSignInOptions.b(options);
                } catch (JSONException unused) {
                }
            }
        }
    }

    public TaggedHolder(MessageBridge bridge, Context context) {
        this.kind = 19;
        // A kind 19 holder over the private "local_storage" preferences, since mode 0 is
        // Context.MODE_PRIVATE.
        this.payload = context.getSharedPreferences("local_storage", 0);
        // Both handlers get this holder after the payload is set; argument 0 serves storage.set
        // and 1 serves storage.get.
        bridge.register("storage.set", new ResponseFetcher(this, null, 0));
        bridge.register("storage.get", new ResponseFetcher(this, null, 1));
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Kind 9 gets a ConcurrentHashMap with initial capacity 16, 13 a HashSet, 26 a node
        // provider referring back to this holder, and 28 a definition registry. Any other kind
        // gets CalendarItemStyle(10).
        switch (kind) {
            case 9:
                this.payload = new ConcurrentHashMap<>(16);
                return;
            case 13:
                this.payload = new HashSet<>();
                return;
            case 26:
                this.payload = new PlatformNodeProvider(this);
                return;
            case 28:
                this.payload = new DefinitionRegistry();
                return;
            default:
                this.payload = new CalendarItemStyle(10);
                return;
        }
    }

    /**
     * A kind 21 holder owning a new connection pool. The timeouts, ping interval, retry and
     * fallback flags and route database go only to the route planner factory.
     */
    public TaggedHolder(int readTimeoutMillis, int writeTimeoutMillis, int connectTimeoutMillis, int pingIntervalMillis, boolean retryOnFailure, boolean fastFallback, RouteDatabase routeDatabase) {
        this.kind = 21;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        TaskScheduler scheduler = TaskScheduler.INSTANCE;
        RoutePlannerFactory plannerFactory = new RoutePlannerFactory(scheduler, readTimeoutMillis, writeTimeoutMillis, connectTimeoutMillis, pingIntervalMillis, retryOnFailure, fastFallback, routeDatabase);
        ConnectionEvents events = ConnectionEvents.NONE;
        // The pool and its planner factory share the process-wide TaskScheduler.INSTANCE. The pool
        // also gets minutes as its time unit and ConnectionEvents.NONE.
        this.payload = new ConnectionPoolImpl(scheduler, timeUnit, events, plannerFactory);
    }

    /**
     * A kind 11 holder around a new helper for the given text view.
     */
    public TaggedHolder(TextView textView) {
        this.kind = 11;
        this.payload = new TextViewHelper(textView);
    }

    /**
     * A kind 24 holder around a platform ContentInfo builder for the clip and source. setFlags,
     * setExtras, setLinkUri and build all act on this builder.
     */
    public TaggedHolder(ClipData data, int source) {
        this.kind = 24;
        this.payload = ContentInfoHelper.newBuilder(data, source);
    }
}

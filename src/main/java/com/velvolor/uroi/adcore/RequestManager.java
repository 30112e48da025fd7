package com.velvolor.uroi.adcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.GuardedBy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.TrackingRequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.manager.TargetTracker;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages and starts image load requests, following lifecycle and connectivity events.
 */
public class RequestManager implements LifecycleListener,
        RequestFactory<RequestBuilder<Drawable>> {
    public static final RequestOptions bitmapRequestOptions =
            RequestOptions.decodeTypeOf(Bitmap.class).lock();

    static {
        // both option sets are built here but not kept
        RequestOptions gifRequestOptions =
                RequestOptions.decodeTypeOf(GifDrawable.class).lock();
        RequestOptions diskCacheStrategyOptions =
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)
                        .priority(Priority.LOW)
                        .skipMemoryCache(true);
    }

    public final Glide glide;
    public final Context appContext;

    public final Lifecycle lifecycle;

    @GuardedBy("this")
    public final RequestTracker requestTracker;

    @GuardedBy("this")
    public final RequestManagerTreeNode treeNode;
    @GuardedBy("this")
    public final TargetTracker targetTracker = new TargetTracker();

    public final Runnable addSelfToLifecycle = new Runnable() {
        @Override
        public void run() {
            lifecycle.addListener(RequestManager.this);
        }
    };

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ConnectivityMonitor connectivityMonitor;

    public com.bumptech.glide.RequestManager glideRequests;

    public final CopyOnWriteArrayList<RequestListener<Object>> defaultRequestListeners;

    @GuardedBy("this")
    public RequestOptions requestOptions;

    /**
     * Restarts tracked requests when connectivity is reported as restored.
     */
    public class ConnectivityRestarter
            implements ConnectivityMonitor.ConnectivityListener {
        @GuardedBy("RequestManager.this")
        public final RequestTracker tracker;

        public ConnectivityRestarter(@NonNull RequestTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            if (isConnected) {
                synchronized (RequestManager.this) {
                    tracker.restartRequests();
                }
            }
        }
    }

    public RequestManager(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        this(glide, lifecycle, treeNode, new RequestTracker(), glide.getConnectivityMonitorFactory(), context);
    }

    public RequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            RequestTracker requestTracker,
            ConnectivityMonitorFactory factory,
            Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.appContext = context;

        connectivityMonitor =
                factory.build(context.getApplicationContext(), new ConnectivityRestarter(requestTracker));

        // Off the main thread, registration as a lifecycle listener is posted to the main thread.
        if (Util.isOnBackgroundThread()) {
            mainHandler.post(addSelfToLifecycle);
        } else {
            lifecycle.addListener(this);
        }
        lifecycle.addListener(connectivityMonitor);

        defaultRequestListeners =
                new CopyOnWriteArrayList<>(glide.getGlideContext().getDefaultRequestListeners());
        setRequestOptions(glide.getGlideContext().getDefaultRequestOptions());

        glide.registerRequestManager(this);
    }

    /**
     * Clears any load tracked for the given view.
     *
     * @param target the view whose load is cleared
     */
    public void clearView(@NonNull View target) {
        clearTarget(new ViewRequestTarget(target));
    }

    /**
     * Pauses tracked requests.
     */
    public synchronized void pauseRequests() {
        requestTracker.pauseRequests();
    }

    /**
     * Resumes tracked requests.
     *
     * @see #pauseRequests()
     */
    public synchronized void resumeRequests() {
        requestTracker.resumeRequests();
    }

    public List<RequestListener<Object>> getDefaultRequestListeners() {
        return defaultRequestListeners;
    }

    /**
     * Lifecycle callback that resumes requests.
     */
    @Override
    public synchronized void onStart() {
        resumeRequests();
        targetTracker.onStart();
    }

    /**
     * Lifecycle callback that pauses requests.
     */
    @Override
    public synchronized void onStop() {
        pauseRequests();
        targetTracker.onStop();
    }

    /**
     * Lifecycle callback that clears all tracked targets and unregisters this manager.
     */
    @Override
    public synchronized void onDestroy() {
        targetTracker.onDestroy();
        for (Target<?> target : targetTracker.getAll()) {
            clearTarget(target);
        }
        targetTracker.clear();
        requestTracker.clearRequests();
        lifecycle.removeListener(this);
        lifecycle.removeListener(connectivityMonitor);
        mainHandler.removeCallbacks(addSelfToLifecycle);
        glide.unregisterRequestManager(this);
    }

    /**
     * Returns the default {@link RequestOptions} currently in use by this RequestManager.
     *
     */
    public synchronized RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public synchronized void setRequestOptions(@NonNull RequestOptions toSet) {
        requestOptions = toSet.clone().autoClone();
    }

    /**
     * Attempts to always load the resource as a {@link android.graphics.Bitmap}.
     *
     * @return A new request builder for loading a {@link android.graphics.Bitmap}.
     */
    @CheckResult
    @NonNull
    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class).apply(bitmapRequestOptions);
    }

    /**
     * Attempts to always load the resource as a {@link Drawable}.
     *
     * @return A new request builder for loading a {@link Drawable}.
     */
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    /**
     * Equivalent to calling {@link #asDrawable} and passing the given string to the builder.
     *
     * @param string A potentially null {@link String} containing a URL of the image data.
     * @return A new request builder for loading a {@link Drawable}.
     * @see #asDrawable()
     */
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> loadString(@Nullable String string) {
        return asDrawable().load(string);
    }

    /**
     * Equivalent to calling {@link #asDrawable} and passing the given object to the builder.
     *
     * @param object A potentially null {@link Object} describing the image data.
     * @return A new request builder for loading a {@link Drawable}.
     * @see #asDrawable()
     */
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> loadObject(@Nullable Object object) {
        return asDrawable().load(object);
    }

    /**
     * @param integer A resourceId representing the model to be retrieved for load.
     * @see RequestManager#asDrawable()
     */
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer integer) {
        return asDrawable().load(integer);
    }

    /** Glide's manager over this one's tracker and lifecycle, made for the first builder. */
    public synchronized com.bumptech.glide.RequestManager glideRequests() {
        if (glideRequests == null) {
            glideRequests = new TrackingRequestManager(this, appContext);
        }
        return glideRequests;
    }

    /**
     * Creates a request builder for the given resource class.
     *
     * @see #asBitmap()
     * @see #asDrawable()
     */
    @CheckResult
    @NonNull
    public <ResourceType> RequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> mClazz) {
        return new RequestBuilder<>(glide, this, mClazz, appContext);
    }

    /**
     * Clears any load tracked for the given target; does nothing for null.
     *
     * @param target An object that wraps a resource that is or was loaded using this
     *               {@link RequestManager}.
     */
    public synchronized void clearTarget(@Nullable Target<?> target) {
        if (target == null) {
            return;
        }

        clearRequest(target);
    }

    @NonNull
    public <T> TransitionOptions<?, T> getTransitionOptions(Class<T> mClazz) {
        return glide.getGlideContext().getDefaultTransitionOptions(mClazz);
    }

    public synchronized void track(@NonNull Target<?> target, @NonNull Request request) {
        targetTracker.track(target);
        requestTracker.runRequest(request);
    }

    @Override
    public synchronized String toString() {
        return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
    }

    public synchronized boolean untrackRequest(@NonNull Target<?> target) {
        Request request = target.getRequest();
        // If the Target doesn't have a request, it's already been cleared.
        if (request == null) {
            return true;
        }

        if (requestTracker.clearRemoveAndRecycle(request)) {
            targetTracker.untrack(target);
            target.setRequest(null);
            return true;
        }
        return false;
    }

    public final void clearRequest(@NonNull Target<?> target) {
        if (untrackRequest(target) || glide.removeFromManagers(target) || target.getRequest() == null) {
            return;
        }
        Request request = target.getRequest();
        target.setRequest(null);
        request.clear();
    }

    public static class ViewRequestTarget extends ViewTarget<View, Object> {

        public ViewRequestTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onResourceReady(
                @NonNull Object resource,
                @Nullable Transition<? super Object> glideAnimation) {
            // Do nothing.
        }
    }
}

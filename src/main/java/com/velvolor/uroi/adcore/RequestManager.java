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
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages and starts image load requests, following lifecycle and connectivity events.
 */
public class RequestManager implements LifecycleListener,
        RequestFactory<RequestBuilder<Drawable>> {
    public static final RequestOptions bitmapRequestOptions =
            RequestOptions.ba(Bitmap.class).dx();

    static {
        // both option sets are built here but not kept
        RequestOptions gifRequestOptions =
                RequestOptions.ba(GifDrawable.class).dx();
        RequestOptions diskCacheStrategyOptions =
                RequestOptions.ba(DrawableTypes.DATA)
                        .Xl(Priority.LOW)
                        .Xl(true);
    }

    public final Glide glide;
    public final Context appContext;

    public final Lifecycle lifecycle;

    @GuardedBy("this")
    public final RequestTracker requestTracker;

    @GuardedBy("this")
    public final TreeNode treeNode;
    @GuardedBy("this")
    public final TargetTracker targetTracker = new TargetTracker();

    public final Runnable addSelfToLifecycle = new Runnable() {
        @Override
        public void run() {
            lifecycle.ba(RequestManager.this);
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
        public void Xl(boolean isConnected) {
            if (isConnected) {
                synchronized (RequestManager.this) {
                    tracker.mV();
                }
            }
        }
    }

    public RequestManager(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull TreeNode treeNode,
            @NonNull Context context) {
        this(glide, lifecycle, treeNode, new RequestTracker(), glide.Sp(), context);
    }

    public RequestManager(
            Glide glide,
            Lifecycle lifecycle,
            TreeNode treeNode,
            RequestTracker requestTracker,
            ConnectivityMonitorFactory factory,
            Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.appContext = context;

        connectivityMonitor =
                factory.Xl(context.getApplicationContext(), new ConnectivityRestarter(requestTracker));

        // Off the main thread, registration as a lifecycle listener is posted to the main thread.
        if (ThreadUtil.isOnBackgroundThread()) {
            mainHandler.post(addSelfToLifecycle);
        } else {
            lifecycle.ba(this);
        }
        lifecycle.ba(connectivityMonitor);

        defaultRequestListeners =
                new CopyOnWriteArrayList<>(glide.YP().ba());
        setRequestOptions(glide.YP().mV());

        glide.Xl(this);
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
        requestTracker.ba();
    }

    /**
     * Resumes tracked requests.
     *
     * @see #pauseRequests()
     */
    public synchronized void resumeRequests() {
        requestTracker.Sp();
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
        for (Target<?> target : targetTracker.mV()) {
            clearTarget(target);
        }
        targetTracker.ba();
        requestTracker.Xl();
        lifecycle.Xl(this);
        lifecycle.Xl(connectivityMonitor);
        mainHandler.removeCallbacks(addSelfToLifecycle);
        glide.ba(this);
    }

    /**
     * Returns the default {@link RequestOptions} currently in use by this RequestManager.
     *
     */
    public synchronized RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public synchronized void setRequestOptions(@NonNull RequestOptions toSet) {
        requestOptions = toSet.clone().Xl();
    }

    /**
     * Attempts to always load the resource as a {@link android.graphics.Bitmap}.
     *
     * @return A new request builder for loading a {@link android.graphics.Bitmap}.
     */
    @CheckResult
    @NonNull
    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class).Xl(bitmapRequestOptions);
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
        return asDrawable().Xl(string);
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
        return asDrawable().Xl(object);
    }

    /**
     * @param integer A resourceId representing the model to be retrieved for load.
     * @see RequestManager#asDrawable()
     */
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer integer) {
        return asDrawable().Xl(integer);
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
        return glide.YP().Xl(mClazz);
    }

    public synchronized void track(@NonNull Target<?> target, @NonNull Request request) {
        targetTracker.Xl(target);
        requestTracker.ba(request);
    }

    @Override
    public synchronized String toString() {
        return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
    }

    public synchronized boolean untrackRequest(@NonNull Target<?> target) {
        Request request = target.Xl();
        // If the Target doesn't have a request, it's already been cleared.
        if (request == null) {
            return true;
        }

        if (requestTracker.Xl(request)) {
            targetTracker.ba(target);
            target.Xl((Request) null);
            return true;
        }
        return false;
    }

    public final void clearRequest(@NonNull Target<?> target) {
        if (untrackRequest(target) || glide.Xl(target) || target.Xl() == null) {
            return;
        }
        Request request = target.Xl();
        target.Xl((Request) null);
        request.clear();
    }

    public static class ViewRequestTarget extends ViewTarget<View, Object> {

        public ViewRequestTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void Xl(
                @NonNull Object resource,
                @Nullable Transition<? super Object> glideAnimation) {
            // Do nothing.
        }
    }
}

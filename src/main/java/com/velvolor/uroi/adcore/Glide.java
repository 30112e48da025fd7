/*
 * Holds this registry's RequestManagers in one list, beside a single GlideContext of shared
 * defaults. A manager registers itself, reads its defaults and its monitor factory from here, and
 * unregisters when done. Clearing a target walks the registered managers until one of them
 * untracks it. The list is only touched under this object's lock.
 */
package com.velvolor.uroi.adcore;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * The registry RequestManagers join: the members of Glide's Glide that RequestManager calls, which
 * Glide keeps package-private. It gives the connectivity-monitor factory (Glide's) and the defaults
 * a new manager starts from, registers and unregisters managers, and clears a target from whichever
 * registered manager tracks it.
 */
public class Glide {
    /**
     * Kept in registration order, each manager at most once.
     */
    private final List<RequestManager> managers = new ArrayList<>();
    private final GlideContext glideContext = new GlideContext();

    /** Default listeners, options and transitions of new requests. */
    public static class GlideContext {
        private final List<RequestListener<Object>> listeners = new ArrayList<>();
        private final RequestOptions options = new RequestOptions();

        public List<RequestListener<Object>> getDefaultRequestListeners() {
            return listeners;
        }

        public RequestOptions getDefaultRequestOptions() {
            return options;
        }

        /**
         * A fresh GenericTransitionOptions on every call, whatever the transcode class.
         */
        public <T> TransitionOptions<?, T> getDefaultTransitionOptions(Class<T> transcodeClass) {
            return new GenericTransitionOptions<>();
        }
    }

    /**
     * A new DefaultConnectivityMonitorFactory on each call.
     */
    public ConnectivityMonitorFactory getConnectivityMonitorFactory() {
        return new DefaultConnectivityMonitorFactory();
    }

    public GlideContext getGlideContext() {
        return glideContext;
    }

    public synchronized void registerRequestManager(RequestManager manager) {
        if (!managers.contains(manager)) {
            managers.add(manager);
        }
    }

    public synchronized void unregisterRequestManager(RequestManager manager) {
        managers.remove(manager);
    }

    /**
     * Stops at the first manager whose untrackRequest returns true; false when none tracks the
     * target, including when no manager is registered.
     */
    public synchronized boolean removeFromManagers(Target<?> target) {
        for (RequestManager manager : managers) {
            if (manager.untrackRequest(target)) {
                return true;
            }
        }
        return false;
    }
}

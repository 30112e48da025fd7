package com.velvolor.uroi.adcore;

import android.content.Context;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The registry RequestManagers join (Glide's Glide under the names RequestManager calls):
 * {@code Sp} gives the connectivity-monitor factory, {@code YP} the defaults a new manager starts
 * from, {@code Xl}/{@code ba} register and unregister a manager, and {@code Xl(Target)} clears a
 * target from whichever registered manager tracks it. Monitors are Glide's.
 */
public class Glide {
    private final List<RequestManager> managers = new ArrayList<>();
    private final Defaults defaults = new Defaults();

    /** Default listeners, options and transitions of new requests. */
    public static class Defaults {
        private final List<RequestListener<Object>> listeners = new ArrayList<>();
        private final RequestOptions options = new RequestOptions();

        public List<RequestListener<Object>> ba() {
            return listeners;
        }

        public RequestOptions mV() {
            return options;
        }

        public <T> TransitionOptions<?, T> Xl(Class<T> transcodeClass) {
            return new GenericTransitionOptions<>();
        }
    }

    public ConnectivityMonitorFactory Sp() {
        return new ConnectivityMonitorFactory() {
            @Override
            public ConnectivityMonitor Xl(Context context, ConnectivityMonitor.ConnectivityListener listener) {
                final com.bumptech.glide.manager.ConnectivityMonitor monitor =
                        new DefaultConnectivityMonitorFactory().build(context, listener);
                return new ConnectivityMonitor() {
                    @Override
                    public void onStart() {
                        monitor.onStart();
                    }

                    @Override
                    public void onStop() {
                        monitor.onStop();
                    }

                    @Override
                    public void onDestroy() {
                        monitor.onDestroy();
                    }
                };
            }
        };
    }

    public Defaults YP() {
        return defaults;
    }

    public synchronized void Xl(RequestManager manager) {
        if (!managers.contains(manager)) {
            managers.add(manager);
        }
    }

    public synchronized void ba(RequestManager manager) {
        managers.remove(manager);
    }

    public synchronized boolean Xl(Target<?> target) {
        for (RequestManager manager : managers) {
            if (manager.untrackRequest(target)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Tests RequestManager with hand-built collaborators. Its Lifecycle stores listeners in a list,
 * and the connectivity factory keeps the listener it is given, so tests can fire stop, start,
 * destroy and connectivity changes by hand. The first test uses a real RequestTracker with a Glide
 * load into an ImageView; the second tracks a FakeRequest that counts begins and records clears.
 */
package com.velvolor.uroi.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private final List<LifecycleListener> listeners = new ArrayList<>();
    /**
     * Set when the manager builds its connectivity monitor; the second test calls it to simulate
     * the network returning.
     */
    private ConnectivityMonitor.ConnectivityListener connectivity;

    private RequestManager newManager(RequestTracker tracker) {
        Lifecycle lifecycle = new Lifecycle() {
            public void addListener(LifecycleListener listener) { listeners.add(listener); }
            public void removeListener(LifecycleListener listener) { listeners.remove(listener); }
        };
        ConnectivityMonitorFactory factory = (ctx, listener) -> {
            connectivity = listener;
            return new ConnectivityMonitor() {
                public void onStart() { }
                public void onStop() { }
                public void onDestroy() { }
            };
        };
        // The empty set stands for a manager with no descendants, so only this manager's own
        // requests are affected.
        return new RequestManager(new Glide(), lifecycle, Collections::emptySet, tracker, factory,
                RuntimeEnvironment.getApplication());
    }

    @Test
    public void builtLoadIsTrackedPausedAndClearedByItsManager() {
        RequestTracker tracker = new RequestTracker();
        RequestManager manager = newManager(tracker);
        // Pausing before the load makes the new request tracked but not started.
        manager.pauseRequests();
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Request request = manager.loadString("http://localhost/a.png").into(view).getRequest();

        // The tracker exposes its count only through toString, so the test matches that text.
        assertTrue(tracker.toString().contains("numRequests=1"));
        assertFalse(request.isRunning());
        manager.resumeRequests();
        assertTrue(request.isRunning());
        manager.clearView(view);
        assertTrue(tracker.toString().contains("numRequests=0"));
    }

    @Test
    public void tracksPausesResumesRestartsAndClearsOnLifecycle() {
        Context context = RuntimeEnvironment.getApplication();
        RequestManager manager = newManager(new RequestTracker());
        // Building the manager is expected to register two lifecycle listeners, which destroy must
        // remove again.
        assertEquals(2, listeners.size());

        FakeRequest request = new FakeRequest();
        RequestManager.ViewRequestTarget target = new RequestManager.ViewRequestTarget(new ImageView(context));
        target.setRequest(request);
        // Tracking while not paused begins the request at once, so begun becomes 1.
        manager.track(target, request);
        assertEquals(1, request.begun);

        // Stop clears the request and start begins it again, giving 2.
        manager.onStop();
        assertTrue(request.cleared);
        manager.onStart();
        assertEquals(2, request.begun);

        // A change to connected restarts the tracked request, giving 3.
        connectivity.onConnectivityChanged(true);
        assertEquals(3, request.begun);

        // Destroy clears the request, detaches it from its target and removes every lifecycle
        // listener.
        manager.onDestroy();
        assertTrue(request.cleared);
        assertNull(target.getRequest());
        assertTrue(listeners.isEmpty());
    }

    /**
     * begin counts calls and marks the request running; clear stops it and marks it cleared;
     * equivalence is identity only.
     */
    static class FakeRequest implements Request {
        int begun;
        boolean running;
        boolean cleared;

        public void begin() { begun++; running = true; cleared = false; }
        public void clear() { running = false; cleared = true; }
        public boolean isRunning() { return running; }
        public boolean isComplete() { return false; }
        public boolean isResourceSet() { return false; }
        public boolean isCleared() { return cleared; }
        public boolean isFailed() { return false; }
        public void recycle() { }
        public boolean isEquivalentTo(Request other) { return other == this; }
    }
}

package com.velvolor.uroi.adcore;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Glide's TargetTracker under the names RequestManager calls: it keeps the tracked targets and
 * passes lifecycle events on to them.
 */
public class TargetTracker implements LifecycleListener {
    private final com.bumptech.glide.manager.TargetTracker targets = new com.bumptech.glide.manager.TargetTracker();

    public void Xl(Target<?> target) {
        targets.track(target);
    }

    public void ba(Target<?> target) {
        targets.untrack(target);
    }

    public List<Target<?>> mV() {
        List<Target<?>> all = new ArrayList<>();
        for (com.bumptech.glide.request.target.Target<?> target : targets.getAll()) {
            all.add((Target<?>) target);
        }
        return all;
    }

    public void ba() {
        targets.clear();
    }

    @Override
    public void onStart() {
        targets.onStart();
    }

    @Override
    public void onStop() {
        targets.onStop();
    }

    @Override
    public void onDestroy() {
        targets.onDestroy();
    }
}

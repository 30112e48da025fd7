/*
 * A static map keyed by ad id holds videos that are loaded but not yet shown. show() removes the
 * entry for its id, so each preload serves exactly one showing; with no entry it loads a video on
 * the spot. Each loaded video gets an Events object, passed to AMngC.load as its listener. show()
 * binds that object to this presenter and the task before calling AMngC.show. The later callbacks
 * read the presenter's host, flag and extra params at the moment they fire, so setFlag and
 * setExtraParams must be called before the video shows.
 */
package com.velvolor.uroi.adcore;

import android.app.Activity;
import android.content.Context;

import com.face.base.bean.event.AdShowEvent;
import com.face.base.framework.BasePresenter;
import com.ui.o.AMngC;

import java.util.HashMap;
import java.util.Map;

/**
 * A reward video of one ad id. show() takes the video AdPreloader loaded for the id, or loads
 * one, and shows it over the activity. Once it rewards, the count of watched videos goes up; when
 * it closes, the caller's task runs. Its events reach the listener it was built with, else the
 * screen it is attached to; the showing is also posted as an AdShowEvent with the flag and extra
 * values the caller set.
 */
public class RewardVideoPresenter extends BasePresenter<Object> {
    /** show()'s mode that only loads the video for a later show. */
    public static final int MODE_PRELOAD = 1;

    /**
     * Guarded by synchronizing on the map itself; the lock covers only the lookup, put or remove,
     * never a load call.
     */
    private static final Map<Long, Events> PRELOADED = new HashMap<>();

    public final long adId;
    public final String scene;
    private final Object listener;
    private String flag;
    private HashMap<String, String> extraParams;
    /**
     * Sticky: show() ORs each call's userTriggered into it, so once true it stays true until
     * setUserTriggered(false).
     */
    private boolean userTriggered;

    public RewardVideoPresenter(Object listener, long adId, String scene, String statName) {
        this.listener = listener;
        this.adId = adId;
        this.scene = scene;
    }

    /** Loads a video for the ad id, kept until a presenter of that id shows one. */
    public static void preload(Context context, long adId) {
        synchronized (PRELOADED) {
            // A video already waiting for this id is kept, so repeated preloads do not stack.
            if (PRELOADED.containsKey(adId)) {
                return;
            }
        }
        Events events = new Events();
        // Only a load that returned a key is stored; a failed load leaves the map unchanged, so
        // the next show loads again.
        if (load(context, adId, events)) {
            synchronized (PRELOADED) {
                PRELOADED.put(adId, events);
            }
        }
    }

    private static boolean load(Context context, long adId, Events events) {
        // A non-positive ad id is passed as a null id. The returned key is stored on the events
        // for show() to use, and a null key makes this return false.
        events.key = AMngC.load(context, adId > 0 ? String.valueOf(adId) : null, AMngC.REWARD_VIDEO, events);
        return events.key != null;
    }

    /**
     * Shows a video (mode MODE_PRELOAD only loads one); true when one is showing. task runs after
     * the video closes; it does not run when no video could be had. userTriggered marks a show the
     * user asked for; the placeholder video has no use for the other switch.
     */
    public boolean show(Activity activity, int mode, boolean userTriggered, boolean otherSwitch, PermissionTask task) {
        // Mode 1 only preloads and always returns false; any other mode, such as the 2 that
        // showRewardVideo passes, goes on to show.
        if (mode == MODE_PRELOAD) {
            preload(activity, adId);
            return false;
        }
        this.userTriggered |= userTriggered;
        Events events;
        synchronized (PRELOADED) {
            // Removing the entry gives that preloaded video to this show alone; a second show for
            // the same id must load its own.
            events = PRELOADED.remove(adId);
        }
        // With no preloaded video, one is loaded now. When that load returns no key, nothing is
        // shown and the task is dropped without running.
        if (events == null) {
            events = new Events();
            if (!load(activity, adId, events)) {
                return false;
            }
        }
        // Binding before AMngC.show lets the show and reward callbacks find their host. A failure
        // reported before this binding is not forwarded, because onFail skips a null presenter.
        events.presenter = this;
        events.task = task;
        LogUtils.d("RewardVideo", scene + " show, user=" + this.userTriggered);
        return AMngC.show(activity, AMngC.gA(events.key));
    }

    public boolean showRewardVideo(Activity activity, PermissionTask task) {
        // Always a user-triggered show in a mode other than preload.
        return show(activity, 2, true, true, task);
    }

    public void loadVideo(Activity activity, int mode, boolean userTriggered, boolean otherSwitch, PermissionTask task) {
        // The same as show() with its result discarded; with MODE_PRELOAD it only preloads.
        show(activity, mode, userTriggered, otherSwitch, task);
    }

    public void setUserTriggered(boolean userTriggered) {
        this.userTriggered = userTriggered;
    }

    /** The flag the AdShowEvent of the next showing carries. */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    /** The values the AdShowEvent of the next showing carries. */
    public void setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    private Object host() {
        // An explicit listener wins; otherwise events go to whatever BasePresenter's getView()
        // returns.
        return listener != null ? listener : getView();
    }

    /** The video's events, handed to the presenter that shows it. */
    static final class Events implements AMngC.Listener {
        /**
         * Key from AMngC.load, where null means the load failed; it is also passed with the shown
         * and closed reports.
         */
        String key;
        /**
         * Set by show(). onFail checks it for null; the other callbacks expect show() to have set
         * it.
         */
        RewardVideoPresenter presenter;
        PermissionTask task;

        @Override
        public void onFail(int code, String message) {
            if (presenter != null) {
                AdHostEvents.failed(presenter.host(), code);
            }
        }

        @Override
        public void onShow() {
            AdHostEvents.shown(presenter.host(), key);
            // Uses the presenter's current flag and extra params, so values set after show() but
            // before this callback still count.
            EventDispatcher.getDefault().post(new AdShowEvent(presenter.flag, presenter.extraParams));
        }

        @Override
        public void onClick() {
            AdHostEvents.clicked(presenter.host());
        }

        @Override
        public void onReward(boolean verified) {
            // The watched-video count goes up on every reward callback, verified or not, and
            // VideoCountEvent tells listeners to read it again.
            CacheStore2.incrementIncentiveVideoCount();
            EventDispatcher.getDefault().post(new VideoCountEvent());
            // Always reported as complete with an amount of 0; only verified varies.
            AdHostEvents.rewarded(presenter.host(), verified, true, 0);
        }

        @Override
        public void onClose() {
            AdHostEvents.closed(presenter.host(), key, true);
            // The task runs on every close, rewarded or not, after the host has been told of the
            // close.
            if (task != null) {
                task.execute();
            }
        }
    }
}

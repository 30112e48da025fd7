/*
 * Guide state persists in the MMKV store "play_guide" as one boolean per scene_key pair, while
 * sceneType lives only in memory and resets with the process.
 */
package com.prisavik.move.bean;

import android.app.Activity;

import com.tencent.mmkv.MMKV;

/**
 * Which play the user was sent to from the walk page (sceneType), and the play guides: each guide
 * (scene + key) is shown once; skipNextGuide lets one request pass without a guide.
 */
public class PlayGuideStrategyBeanManager {

    public enum SceneBType {QUIZ, WHEEL, NONE}

    public static SceneBType sceneType = SceneBType.NONE;

    private static final PlayGuideStrategyBeanManager INSTANCE = new PlayGuideStrategyBeanManager();

    public boolean skipNextGuide;

    public static PlayGuideStrategyBeanManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns true when the guide is due (not shown before) and records it as shown; the done task
     * then runs.
     */
    public boolean showGuide(Activity activity, String scene, String key, Runnable done) {
        MMKV store = MMKV.mmkvWithID("play_guide");
        String guide = scene + "_" + key;
        // A null activity counts as not due and records nothing. The done task runs in every case,
        // due or not, before the result returns, so callers should not run it again.
        boolean due = activity != null && !store.decodeBool(guide, false);
        if (due) {
            store.encode(guide, true);
        }
        if (done != null) {
            done.run();
        }
        return due;
    }
}

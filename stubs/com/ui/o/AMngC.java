// Stand-in for the 'com.ui.o' ad manager (AMngC), which no registry serves. An ad loads at once
// (a load without a unit id fails) as a plain placeholder and is kept under a key; the key is a
// small JSON object naming the ad, so it can travel as an ad's statistic extra too. The
// placeholder reports its show when its registered root reaches a window, a tap on a registered
// view as a click, and a full-screen ad shows over the activity, then rewards (a reward video)
// and closes by itself, all through the listener the loader gives.
package com.ui.o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMngC {
    public static final int NATIVE = 1;
    /** A ready-made view ad: banner or feed. */
    public static final int EXPRESS = 2;
    public static final int SPLASH = 3;
    public static final int INTERSTITIAL = 4;
    public static final int REWARD_VIDEO = 5;

    public static final String SDK_NAME = "placeholder";
    public static final int ERROR_NO_UNIT = 40001;

    /** What a loader hears about its ad; every callback is optional. */
    public interface Listener {
        default void onLoad(String key) {
        }

        default void onFail(int code, String message) {
        }

        default void onShow() {
        }

        default void onClick() {
        }

        default void onReward(boolean verified) {
        }

        default void onClose() {
        }
    }

    static final class Ad {
        final String key;
        final String unitId;
        final int kind;
        final Context context;
        final Listener listener;
        final List<View> registered = new ArrayList<>();
        View view;
        boolean shown;

        Ad(String key, String unitId, int kind, Context context, Listener listener) {
            this.key = key;
            this.unitId = unitId;
            this.kind = kind;
            this.context = context;
            this.listener = listener;
        }
    }

    private static final Map<String, Ad> ADS = new HashMap<>();
    private static int sequence;

    /** Loads an ad of the given kind at once; returns its key, or null when the load failed. */
    public static String load(Context context, String unitId, int kind, Listener listener) {
        Listener l = listener != null ? listener : new Listener() {
        };
        if (TextUtils.isEmpty(unitId)) {
            l.onFail(ERROR_NO_UNIT, "no unit id");
            return null;
        }
        String key;
        synchronized (ADS) {
            key = "{\"unitId\":\"" + unitId.replace("\"", "") + "\",\"seq\":" + (++sequence) + "}";
            ADS.put(key, new Ad(key, unitId, kind, context.getApplicationContext(), l));
        }
        l.onLoad(key);
        return key;
    }

    /** Shows a full-screen ad over the activity; false when the ad is not a full-screen one. */
    public static boolean show(Activity activity, Object ad) {
        final Ad a = (Ad) ad;
        if (a == null || !iIA(a) || a.shown) {
            return false;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View view = placeholder(activity, a);
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                oR(a);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (a.kind == REWARD_VIDEO) {
                            a.listener.onReward(true);
                        }
                        content.removeView(view);
                        release(a);
                        a.listener.onClose();
                    }
                });
            }
        });
        return true;
    }

    /** Forgets the ad; its key no longer finds it. */
    public static void release(Object ad) {
        synchronized (ADS) {
            ADS.remove(((Ad) ad).key);
        }
    }

    public static Object gA(String key) {
        if (key == null) {
            return null;
        }
        synchronized (ADS) {
            return ADS.get(key);
        }
    }

    /** Reports the ad shown, once. */
    public static void oR(Object ad) {
        Ad a = (Ad) ad;
        if (a != null && !a.shown) {
            a.shown = true;
            a.listener.onShow();
        }
    }

    /** Reports a click on the ad. */
    public static void oP(Object ad) {
        if (ad != null) {
            ((Ad) ad).listener.onClick();
        }
    }

    public static boolean iNA(Object ad) {
        return ad != null && ((Ad) ad).kind == NATIVE;
    }

    public static boolean iIA(Object ad) {
        return ad != null && (((Ad) ad).kind == INTERSTITIAL || ((Ad) ad).kind == REWARD_VIDEO);
    }

    public static boolean iVA(Object ad) {
        return ad != null && (((Ad) ad).kind == EXPRESS || ((Ad) ad).kind == SPLASH);
    }

    public static boolean iSp(Object ad) {
        return ad != null && ((Ad) ad).kind == SPLASH;
    }

    public static boolean iTTNA(Object ad) {
        return false;
    }

    public static String gSN(Object ad) {
        return SDK_NAME;
    }

    public static String gPI(Object ad) {
        return ad == null ? null : ((Ad) ad).unitId;
    }

    /** Interaction type; a placeholder opens nothing and downloads nothing. */
    public static int gAT(Object ad) {
        return 0;
    }

    public static View gMV(Object ad) {
        return null;
    }

    public static View gIV(Object ad) {
        return null;
    }

    /** The view of a view ad (express, splash), made once. */
    public static View gV(Object ad) {
        Ad a = (Ad) ad;
        if (!iVA(a)) {
            return null;
        }
        if (a.view == null) {
            a.view = placeholder(a.context, a);
        }
        return a.view;
    }

    /** Cover picture. */
    public static Drawable gCD(Object ad) {
        return new ColorDrawable(0xFF90A4AE);
    }

    /** Icon picture. */
    public static Drawable gID(Object ad) {
        return new ColorDrawable(0xFF3F51B5);
    }

    /** Ad-logo bitmap; a placeholder has none. */
    public static Bitmap gALB(Object ad) {
        return null;
    }

    /** The ad logo's colour; the placeholder ads show no logo. */
    public static void sALB(Object ad, int[] rgb) {
    }

    /** Registers the views a tap on which is a click, and reports the show once root is on screen. */
    public static void rVFI(Object ad, ViewGroup root, View clickView, List<View> views) {
        final Ad a = (Ad) ad;
        List<View> all = new ArrayList<>();
        if (clickView != null) {
            all.add(clickView);
        }
        if (views != null) {
            all.addAll(views);
        }
        for (View v : all) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    oP(a);
                }
            });
            a.registered.add(v);
        }
        if (root.isAttachedToWindow()) {
            oR(a);
        } else {
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    oR(a);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public static void urVFI(Object ad) {
        Ad a = (Ad) ad;
        for (View v : a.registered) {
            v.setOnClickListener(null);
        }
        a.registered.clear();
    }

    /** Lets go of the ad's media view. */
    public static void dMV(Object ad, View view) {
        detach(view);
    }

    /** Lets go of the ad's icon (choices) view. */
    public static void dIV(Object ad, View view) {
        detach(view);
    }

    /** Renders a view ad; a placeholder is drawn as it is. */
    public static void rd(View view) {
        view.requestLayout();
    }

    private static void detach(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    private static View placeholder(Context context, final Ad a) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF90A4AE);
        view.setMinHeight(120);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oP(a);
            }
        });
        return view;
    }
}

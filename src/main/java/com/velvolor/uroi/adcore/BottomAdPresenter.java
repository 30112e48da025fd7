/*
 * Puts one banner ad into the attached view's container. loadAd stores the activity and widths so
 * that refresh can repeat the same load; refresh does nothing until a positive width has been
 * stored. The previous ad object is released only when a new one is taken, so at most one is held.
 */
package com.velvolor.uroi.adcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.face.base.framework.BasePresenter;
import com.ui.o.AMngC;

/**
 * The banner at the bottom of a page: loadAd puts a banner of one ad id into the attached
 * screen's ad container (an IAdContainerView) and shows its ad layout; refresh loads a new one in
 * its place.
 */
public class BottomAdPresenter extends BasePresenter<Object> {
    public final long adId;
    private Activity activity;
    private int widthDp;
    private int pictureWidthDp;
    private Object ad;

    public BottomAdPresenter(Activity activity, int configPosition, long adId, String name, String scene,
                             String statName, String position, String page) {
        super(activity);
        this.activity = activity;
        this.adId = adId;
    }

    /** widthDp is the banner's width; the placeholder banner has no picture of its own to size. */
    public void loadAd(Activity activity, int widthDp, int pictureWidthDp) {
        this.activity = activity;
        this.widthDp = widthDp;
        this.pictureWidthDp = pictureWidthDp;
        // Returns early when there is no activity or the attached view is not an IAdContainerView;
        // the widths are already stored for refresh.
        if (activity == null || !(getView() instanceof IAdContainerView)) {
            return;
        }
        final IAdContainerView host = (IAdContainerView) getView();
        ViewGroup container = host.getAdContainerView();
        if (container == null) {
            return;
        }
        // A non-positive adId passes null as the id; a null key means nothing loaded, and the
        // current banner stays in place.
        String key = AMngC.load(activity, adId > 0 ? String.valueOf(adId) : null, AMngC.EXPRESS, null);
        if (key == null) {
            return;
        }
        // The old ad is released only after a new key exists, so a failed load keeps the banner
        // that is showing.
        if (ad != null) {
            AMngC.urVFI(ad);
            AMngC.release(ad);
        }
        ad = AMngC.gA(key);
        View banner = AMngC.gV(ad);
        container.removeAllViews();
        // The width is widthDp converted to pixels, and the height follows the banner's content.
        container.addView(banner, new ViewGroup.LayoutParams(ScreenUtil.dpToPx(activity, widthDp),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        AMngC.rVFI(ad, container, banner, null);
        host.showAdLayout(true, false);
    }

    public void refresh() {
        if (activity != null && widthDp > 0) {
            loadAd(activity, widthDp, pictureWidthDp);
        }
    }
}

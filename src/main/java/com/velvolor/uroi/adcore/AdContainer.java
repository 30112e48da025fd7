/*
 * Shows one ad at a time inside an inflated RelativeLayout and tracks which of its views are
 * registered with the ad. The constructor inflates the layout, checks that the required child
 * views exist and adds an attach listener. After that, loadFromIntent looks up an ad object from
 * an intent string extra, clears the previous ad with reset, and fills the layout. Native ads get
 * a media view or image, an icon or choices view, texts and a button, and these are registered
 * through AMngC. Other ads get their own view added, sometimes after a 200 ms delay. Images load
 * through GCC, and AdImageListener and AdImageRetryTask retry failed loads up to three attempts.
 */
package com.velvolor.uroi.adcore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.sdk.CommercializeSDK;
import com.money.common.sdk.R;
import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;
import com.ui.o.AMngC;
import com.ui.o.GCC;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class AdContainer implements View.OnClickListener {

    /**
     * Read once when the object is built. It gates debug logging, the red ad-source label, the
     * toast about narrow buttons, and the exception thrown for unsupported ad types.
     */
    public final boolean debugFlag = CommercializeSDK.getInstance().isDebug();
    public Context context;
    public RelativeLayout rootLayout;
    public Object adObject;
    /**
     * Holds the value AMngC.gAT returns for the current ad; reset sets it to 0. A value of 12
     * switches on downloadMode in loadFromIntent.
     */
    public int state = 0;
    /**
     * Only 1, 2 and 4 make bindClicks attach click listeners. loadFromIntent turns 0 into 1, and
     * turns 3 into 1 unless state is 12. reset sets it to 1, not to the field's initial 0.
     */
    public int adType;
    /**
     * Not cleared by reset. The intent extra uses the current value as its default, so a
     * placeholder carries over to later ads whose intent does not set one.
     */
    public int placeholderRes;
    public ViewGroup customContent;

    public TextView debugView;
    /**
     * Only cleared in reset; nothing shown adds to it.
     */
    public List<View> viewList = new ArrayList<>();
    /**
     * Views that get this object as click listener. They are copied into the list passed to
     * AMngC.rVFI and appended to trackViews.
     */
    public List<View> clickViews = new ArrayList<>();
    /**
     * Collects the click views, the download button and the ad's own view for the current ad. It
     * is cleared only in reset, so it never holds views from an earlier ad.
     */
    public List<View> trackViews = new ArrayList<>();
    /**
     * Views added to rootLayout that removeExtraViews detaches and forgets during reset.
     */
    public ArrayList<View> extraViews = new ArrayList<>();
    public TextView titleView, descView;
    public ImageView imageView;
    public View downloadButton, cancelButton;
    /**
     * Either downloadButton (native ads) or nativeView (other ads). It is added to trackViews only
     * when it differs from downloadButton, so the button is not listed twice.
     */
    public View currentClickView;
    public FrameLayout choicesContainer;
    public ViewGroup contentLayout, iconLayout;
    public ImageView iconView;
    public View mediaView, choicesView, loadingView, markView;
    public View nativeView;
    public ImageView markIcon;
    public ImageCallback imageCallback;
    public AnimationDrawable loadingAnim;
    /**
     * Share of the button row, in percent, that the cancel button should take. layoutButtons
     * clamps it to 0–100, and 0 keeps the cancel button hidden.
     */
    public int cancelPercent = 0;
    public SceneStatistics.AdStatisticBuilder statisticBuilder;
    /**
     * statisticSent makes the show statistic go out at most once per ad; both the attach listener
     * and loadFromIntent check it. downloadMode makes each attach re-run layoutButtons.
     */
    public boolean downloadMode, statisticSent = false;

    /**
     * With a non-null root, LayoutInflater.inflate returns that root, so the root must then be a
     * RelativeLayout. With a null root, the layout's top element must be a RelativeLayout.
     * bindViews throws if required children are missing, so a bad layout fails here.
     */
    public AdContainer(@NonNull Context context, XmlPullParser layout, ViewGroup root) {
        this.context = context;
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(layout, root);
        bindViews();
        registerAttachListener();
    }

    public Object getAd() {
        return adObject;
    }

    /**
     * Rebuilds the listener set from scratch. Null fields are skipped, so for ad types other than
     * 1, 2 and 4 the list stays empty and no view gets this listener.
     */
    public void bindClicks() {
        clickViews.clear();
        if (1 == adType || 4 == adType || 2 == adType) {
            {
                if (null != imageView) {
                    clickViews.add(imageView);
                }
                if (null != mediaView) {
                    clickViews.add(mediaView);
                }
                if (null != iconView) {
                    clickViews.add(iconView);
                }

                if (null != choicesView) {
                    clickViews.add(choicesView);
                }
            }
        }

        for (View v : clickViews) {
            v.setOnClickListener(this);
        }
    }

    public void reportShow() {
        AMngC.oR(adObject);
    }

    public void reportClick() {
        AMngC.oP(adObject);
    }

    public boolean isNativeAd() {
        return AMngC.iNA(adObject);
    }

    /**
     * The listener stays on rootLayout for the object's lifetime. On attach it sends the show
     * statistic only if no earlier path sent it for this ad. In download mode it re-runs
     * layoutButtons on every attach, because the button widths are only known once the view is
     * laid out.
     */
    public void registerAttachListener() {
        rootLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (!statisticSent && adObject != null) {
                    statisticSent = true;
                    if (statisticBuilder != null && adObject != null) {
                        statisticBuilder.addSdkName(AMngC.gSN(adObject)).addUnitId(AMngC.gPI(adObject)).statistic(StringDecryptor.decrypt(""));
                    }
                }
                if (downloadMode) {
                    layoutButtons(cancelPercent);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });
    }

    /**
     * Releases the old ad through AMngC first, while adObject is still set. It then clears every
     * per-ad field and view. customContent and markView are made visible again because
     * loadFromIntent may have hidden customContent. choicesView and iconView keep their
     * references; their views stay only where reset does not clear the layout that holds them.
     */
    public final void reset() {
        if (null != adObject) {
            AMngC.dMV(adObject, mediaView);
            AMngC.dIV(adObject, choicesView);
            AMngC.urVFI(adObject);
        }
        adObject = null;
        statisticSent = false;
        state = 0;
        adType = 1;
        imageCallback = null;
        if (null != debugView) {
            rootLayout.removeView(debugView);
        }
        debugView = null;
        for (View v : clickViews) {
            v.setOnClickListener(null);
        }
        clickViews.clear();
        trackViews.clear();
        cancelPercent = 0;
        mediaView = null;
        imageView = null;
        if (downloadButton != null) {
            downloadButton.setOnClickListener(null);
        }
        currentClickView = null;
        downloadMode = false;
        if (nativeView != null) {
            ViewParent v = nativeView.getParent();
            if (v instanceof ViewGroup) {
                ((ViewGroup) v).removeView(nativeView);
            }
            rootLayout.removeView(nativeView);
            nativeView = null;
        }
        if (contentLayout != null) {
            contentLayout.removeAllViews();
        }
        if (choicesContainer != null) {
            choicesContainer.removeAllViews();
        }
        if (null != customContent) {
            customContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(customContent, View.VISIBLE);
        }

        if (markView != null) {
            markView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(markView, View.VISIBLE);
        }
        if (null != customContent) {
            // markIcon is only removed when customContent exists, which matches where
            // loadFromIntent adds it.
            if (null != markIcon) {
                customContent.removeView(markIcon);
                markIcon = null;
            }
        }
        hideLoading();
        viewList.clear();
        rootLayout.setOnClickListener(null);
        removeExtraViews();
    }

    public int getState() {
        return state;
    }

    public ImageView getMarkIcon() {
        return markIcon;
    }

    public RelativeLayout getRootView() {
        return rootLayout;
    }

    /**
     * Detaches each extra view from rootLayout before clearing the list, so none stays on screen
     * after its reference is dropped.
     */
    public final void removeExtraViews() {
        for (View v : extraViews) {
            rootLayout.removeView(v);
        }
        extraViews.clear();
    }

    /**
     * Looks up the child views by id. The layout must contain a title or description view, one of
     * icon, icon layout or content layout, a download button and a choices container. Otherwise a
     * RuntimeException is thrown.
     */
    public void bindViews() {
        rootLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        loadingView = rootLayout.findViewById(R.id.ad_iv_loading);
        titleView = rootLayout.findViewById(R.id.ad_tv_title);
        descView = rootLayout.findViewById(R.id.ad_tv_desc);
        downloadButton = rootLayout.findViewById(R.id.ad_btn_download);
        cancelButton = rootLayout.findViewById(R.id.ad_btn_cancel);
        rootLayout.findViewById(R.id.ad_rb);
        choicesContainer = rootLayout.findViewById(R.id.ad_fl_choices_container);
        contentLayout = rootLayout.findViewById(R.id.ad_content);
        iconView = rootLayout.findViewById(R.id.ad_iv_icon);
        iconLayout = rootLayout.findViewById(R.id.ad_icon_layout);
        customContent = rootLayout.findViewById(R.id.ad_custum_content);
        markView = rootLayout.findViewById(R.id.ad_mark);
        if (titleView == null && descView == null) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
        if (iconView == null && iconLayout == null) {
            if (contentLayout == null) {
                throw new RuntimeException(StringDecryptor.decrypt(""));
            }
        }
        if (downloadButton == null) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }

        if (choicesContainer == null) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Hides the loading view and stops its frame animation if one was started. It is safe to call
     * repeatedly.
     */
    public final void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        }
        if (loadingAnim != null) {
            loadingAnim.stop();
        }

    }

    /**
     * Clears GCC image requests on both image views. Any exception is swallowed so that cleanup
     * never fails the caller.
     */
    public void releaseImages() {
        try {
            if (imageView != null) {
                GCC.clear(context, imageView);
            }
            if (iconView != null) {
                GCC.clear(context, iconView);
            }
            if (loadingAnimAlt != null) {
                loadingAnimAlt.stop();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sizes the download and cancel buttons to share one row. The cancel button is hidden first,
     * so it stays hidden when a button is missing or the clamped percent is 0. The sizing runs in
     * a one-shot pre-draw listener because measured widths do not exist before layout.
     */
    public void layoutButtons(final int percent) {

        if (cancelButton == null) {
            return;
        }
        cancelButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(cancelButton, View.GONE);
        if (downloadButton == null) {
            return;
        }
        final int per = Math.max(0, Math.min(100, percent));
        if (per == 0) {
            return;
        }
        final ViewTreeObserver treeObserver = rootLayout.getViewTreeObserver();
        treeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself before doing any sizing. If the download button then
                // has zero width, nothing runs again and the cancel button stays hidden until the
                // next call.
                if (treeObserver == null || !treeObserver.isAlive()) {
                    if (downloadButton != null) {
                        downloadButton.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                } else {
                    treeObserver.removeOnPreDrawListener(this);
                }
                if (downloadButton == null) {
                    return false;
                }
                int downloadWidth = downloadButton.getMeasuredWidth();
                if (downloadWidth == 0) {
                    return false;
                }
                cancelButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(cancelButton, View.VISIBLE);
                ViewGroup.LayoutParams cancelParams = cancelButton.getLayoutParams();
                ViewGroup.LayoutParams downloadParams = downloadButton.getLayoutParams();
                // Example: download width 300 px at density 2 gives widthFull 290 and padding 20.
                // With text widths 80 and 40, the text widths become 100 and 60. With per 30,
                // download = max(100, min(230, 203)) = 203 and cancel = min(190, max(60, 87)) =
                // 87.
                final float widthFull = downloadWidth - ScreenUtil.dpToPx(AppContextHolder.getContext(), 5);
                int padding = ScreenUtil.dpToPx(AppContextHolder.getContext(), 10);
                float downloadTextWidth = 0;
                float cancelTextWidth = 0;
                if (downloadButton instanceof TextView) {
                    downloadTextWidth = (int) (((TextView) downloadButton).getPaint().measureText(((TextView) downloadButton).getText().toString())) + padding;
                }
                if (cancelButton instanceof TextView) {
                    cancelTextWidth = (int) (((TextView) cancelButton).getPaint().measureText(((TextView) cancelButton).getText().toString())) + padding;
                }
                if (widthFull < downloadTextWidth + cancelTextWidth && debugFlag) {
                    Toast toast = Toast.makeText(context, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                downloadParams.width = (int) Math.max(downloadTextWidth, Math.min(widthFull - cancelTextWidth, widthFull * (100f - per) / 100f));
                cancelParams.width = (int) Math.min(widthFull - downloadTextWidth, Math.max(cancelTextWidth, widthFull * per / 100f));
                cancelButton.setLayoutParams(cancelParams);
                cancelButton.setOnClickListener(AdContainer.this);
                // Returning false cancels the current frame, so the next frame is drawn with the
                // new widths.
                return false;
            }
        });
    }

    /**
     * Does nothing for an empty URL or for a restricted or destroyed Activity context. retry
     * counts earlier failures, so attempts 0, 1 and 2 load. At 3 the callback gets false and no
     * request is made. displayAfterLoad becomes the listener's hideLoading flag, and flag is
     * passed through unchanged on each retry.
     */
    public final void loadImage(String url, ImageView imageView, ImageView.ScaleType scaleType, boolean displayAfterLoad, int retry, int flag) {
        if (TextUtils.isEmpty(url) || context == null || context.isRestricted() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        if (debugFlag) {
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);
        }
        if (retry >= 3) {// 重试
            if (debugFlag) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

            if (imageCallback != null) {
                imageCallback.onImageReady(imageView, false);
            }
            return;
        }
        GCC.get()
                .with(context)
                .load(url)
                .placeholder(placeholderRes)
                .apply()
                .listener(new AdImageListener(this, context, imageView, url, scaleType, displayAfterLoad, retry, flag))
                .into(imageView);
    }

    /**
     * 按系统语言区域设置文字方向后设置文本
     */
    public final void setRtlText(TextView textView, CharSequence text) {
        // The locale text direction exists only from API 17; older devices just get the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        textView.setText(text);
    }

    /**
     * Returns false when no ad matches the intent's id, and true without any change when it is the
     * ad already shown. Otherwise it resets and rebuilds the layout. adObject is set before type
     * checks, so a later false return still leaves it set.
     */
    public boolean loadFromIntent(@NonNull Intent intent) {
        Object ad = AMngC.gA(intent.getStringExtra(StringDecryptor.decrypt("")));
        if (ad == null) {
            return false;
        }
        if (adObject != null && ad == adObject) {
            return true;
        }
        reset();
        Bundle extras;

        String extraJson = intent.getStringExtra(StringDecryptor.decrypt(""));
        // For a missing extra, Gson returns null, so no statistic is sent for this ad.
        this.statisticBuilder = new Gson().fromJson(extraJson, SceneStatistics.AdStatisticBuilder.class);
        adType = intent.getIntExtra(StringDecryptor.decrypt(""), 1);
        if (adType == 0) {
            adType = 1;
        }
        cancelPercent = intent.getIntExtra(StringDecryptor.decrypt(""), 0);
        intent.getBooleanExtra(StringDecryptor.decrypt(""), true);
        placeholderRes = intent.getIntExtra(StringDecryptor.decrypt(""), placeholderRes);
        boolean imageHeightCompact = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
        final int screenWidth = ScreenUtil.getScreenWidth();//屏幕宽度
        // Defaults to a 16:9 height of the screen width, e.g. 1080 px wide gives 607.
        final int maxImageHeight = intent.getIntExtra(StringDecryptor.decrypt(""), (int) (screenWidth * 9F / 16));
        final int[] rgb = intent.getIntArrayExtra(StringDecryptor.decrypt(""));
        state = AMngC.gAT(ad);
        adObject = ad;

        // Type 3 survives only in download mode; otherwise it is treated as type 1.
        if (state == 12) {
            downloadMode = true;
        } else if (adType == 3) {
            adType = 1;
        }

        if (AMngC.iNA(adObject)) {
            extras = intent.getExtras();
            String picUrl = extras.getString(StringDecryptor.decrypt(""), null);
            String iconUrl = extras.getString(StringDecryptor.decrypt(""), null);
            extras.getFloat(StringDecryptor.decrypt(""), 0.0F);
            String btnTxt = extras.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            String description = extras.getString(StringDecryptor.decrypt(""), "");
            String title = extras.getString(StringDecryptor.decrypt(""), "");
            if (debugFlag) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + title + StringDecryptor.decrypt("") + description
                        + StringDecryptor.decrypt("") + btnTxt
                        + StringDecryptor.decrypt("") + iconUrl
                        + StringDecryptor.decrypt("") + picUrl
                );
            }

            // The loading animation is taken from the loading view's current background. The
            // background is then swapped for the placeholder, if one is set.
            if (contentLayout != null) {
                if (loadingView != null) {
                    Drawable bg = loadingView.getBackground();
                    if (bg instanceof AnimationDrawable) {
                        loadingAnim = (AnimationDrawable) bg;
                        loadingAnim.start();
                    }
                    loadingView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(loadingView, View.VISIBLE);
                    if (placeholderRes > 0) {
                        loadingView.setBackgroundResource(placeholderRes);
                    }
                }
                // The params class matches contentLayout's type so that the centering rule or
                // gravity takes effect.
                ViewGroup.LayoutParams lp;
                if (contentLayout instanceof LinearLayout) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((LinearLayout.LayoutParams) lp).gravity = Gravity.CENTER;
                } else if (contentLayout instanceof RelativeLayout) {
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_IN_PARENT);
                } else if (contentLayout instanceof FrameLayout) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
                } else {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                mediaView = AMngC.gMV(ad);
                if (mediaView != null) {
                    // A view can have only one parent, so the ad's media view is detached from any
                    // earlier one before addView.
                    ViewParent vp = mediaView.getParent();
                    if (vp != null && vp instanceof ViewGroup) {
                        ((ViewGroup) vp).removeView(mediaView);
                    }
                    contentLayout.removeAllViews();
                    hideLoading();
                    int minHeight = contentLayout.getMinimumHeight();
                    // Height choice: in compact mode, use maxImageHeight when there is no minimum
                    // height or the minimum is larger, else use the minimum; otherwise use the
                    // minimum if it is set, else wrap. Example: max 607 with min 800 gives 607,
                    // and min 400 gives 400.
                    if (imageHeightCompact && (minHeight == 0 || minHeight > maxImageHeight)) {
                        lp.height = maxImageHeight;
                    } else {
                        if (minHeight != 0) {
                            lp.height = minHeight;
                        }
                    }
                    contentLayout.addView(mediaView, lp);
                }
                // Without a media view, a new ImageView is used instead. It shows the ad's cover
                // drawable at once, or loads picUrl with displayAfterLoad true so the loading view
                // hides once the picture arrives.
                if (mediaView == null) {
                    imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setAdjustViewBounds(true);
                    imageView.setMaxWidth(screenWidth);
                    if (imageHeightCompact) {
                        lp.height = maxImageHeight;
                    }
                    Drawable coverDrawable = AMngC.gCD(ad);
                    if (coverDrawable != null) {
                        imageView.setImageDrawable(coverDrawable);
                        if (imageCallback != null) {
                            imageCallback.onImageReady(imageView, true);
                        }
                        hideLoading();
                    } else {
                        loadImage(picUrl, imageView, ImageView.ScaleType.CENTER_CROP, true, 0, 0);
                    }
                    contentLayout.removeAllViews();
                    contentLayout.addView(imageView, lp);
                }
            }


            // The placeholder is shown as background until a drawable is set. A URL load for the
            // icon passes false, so it never hides the content loading view.
            if (iconView != null) {
                iconView.setBackgroundResource(placeholderRes);
                iconView.setImageBitmap(null);
                Drawable iconDrawable = AMngC.gID(ad);
                if (iconDrawable != null) {
                    iconView.setBackground(null);
                    iconView.setImageDrawable(iconDrawable);
                    if (imageCallback != null) {
                        imageCallback.onImageReady(iconView, true);
                    }
                } else {
                    loadImage(iconUrl, iconView, iconView.getScaleType(), false, 0, Integer.MIN_VALUE);
                }
            }
            if (iconLayout != null) {
                ViewGroup.LayoutParams lp;
                if (iconLayout instanceof LinearLayout) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((LinearLayout.LayoutParams) lp).gravity = Gravity.CENTER;
                } else if (iconLayout instanceof RelativeLayout) {
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_IN_PARENT);
                } else if (iconLayout instanceof FrameLayout) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
                } else {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                choicesView = AMngC.gIV(ad);
                if (null != choicesView) {
                    ViewParent vp = choicesView.getParent();
                    if (vp != null && vp instanceof ViewGroup) {
                        ((ViewGroup) vp).removeView(choicesView);
                    }
                    iconLayout.addView(choicesView, lp);
                }
                // An ImageView created here is stored in iconView. reset does not clear that
                // field, so later ads fill it through the iconView branch above.
                if (choicesView == null && iconView == null) {

                    iconView = new ImageView(context);
                    iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    iconView.setAdjustViewBounds(true);
                    iconView.setBackgroundResource(placeholderRes);
                    iconView.setImageBitmap(null);
                    Drawable iconDrawable = AMngC.gID(ad);
                    if (iconDrawable != null) {
                        iconView.setBackground(null);
                        iconView.setImageDrawable(iconDrawable);
                        if (imageCallback != null) {
                            imageCallback.onImageReady(iconView, true);
                        }
                    } else {
                        loadImage(iconUrl, iconView, iconView.getScaleType(), false, 0, Integer.MIN_VALUE);
                    }

                    iconLayout.removeAllViews();
                    iconLayout.addView(iconView, lp);
                }
            }

            if (titleView != null) {
                setRtlText(titleView, title);

            }
            if (descView != null) {
                setRtlText(descView, description);

            }
            // An empty button text leaves the layout's own button label unchanged.
            if (!TextUtils.isEmpty(btnTxt)) {
                if (downloadButton != null && downloadButton instanceof TextView) {
                    setRtlText((TextView) downloadButton, btnTxt);

                }
            }


            bindClicks();
            currentClickView = downloadButton;
            // When AMngC.iTTNA is true, the bitmap from AMngC.gALB goes into the choices
            // container, and markIcon is pinned to the top end of customContent. Unknown container
            // types get full-size params.
            if (AMngC.iTTNA(ad)) {
                if (choicesContainer != null) {
                    Bitmap bitmap = AMngC.gALB(ad);
                    ImageView img = new ImageView(context);
                    img.setImageBitmap(bitmap);
                    choicesContainer.addView(img);
                }
                markIcon = new ImageView(context);
                markIcon.setImageDrawable(DrawableProvider.getDrawable(StringDecryptor.decrypt("")));
                ViewGroup.LayoutParams lp;
                if (customContent instanceof LinearLayout) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((LinearLayout.LayoutParams) lp).gravity = Gravity.RIGHT | Gravity.TOP;
                } else if (customContent instanceof RelativeLayout) {
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_END);
                    ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else if (customContent instanceof FrameLayout) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((FrameLayout.LayoutParams) lp).gravity = Gravity.RIGHT | Gravity.TOP;
                } else {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                if (null != customContent) {
                    customContent.addView(markIcon, lp);
                }

            }

            AMngC.sALB(ad, rgb);
            // AMngC.rVFI gets a new list holding the click views, not clickViews itself.
            ArrayList<View> views = new ArrayList<>();
            views.addAll(clickViews);
            AMngC.rVFI(ad, rootLayout, downloadButton, views);


        } else {
            // Non-native ads are refused when AMngC.iIA is true, or when AMngC.iVA is false. The
            // second case throws in debug builds instead of returning.
            if (AMngC.iIA(adObject)) {
                return false;
            }
            if (!AMngC.iVA(adObject)) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + ad.getClass().getName());
                if (debugFlag) {
                    throw new RuntimeException(StringDecryptor.decrypt("") + ad.getClass().getName());
                }
                return false;
            }
            // Hidden here and made visible again by reset.
            if (null != customContent) {
                customContent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(customContent, View.GONE);
            }
            // When AMngC.iSp is true, the ad's view is added 200 ms later on the UI thread. The
            // method returns true before that happens. The identity check drops the task if reset
            // or another load has replaced the ad meanwhile.
            if (AMngC.iSp(adObject)) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (adObject != ad) {
                            return; // reset or another ad since
                        }
                        nativeView = AMngC.gV(ad);

                        if (nativeView != null) {
                            AMngC.rVFI(ad, rootLayout, nativeView, null);
                            currentClickView = nativeView;
                            bindClicks();

                            ViewParent vp = nativeView.getParent();
                            if (vp != null && vp instanceof ViewGroup) {
                                ((ViewGroup) vp).removeView(nativeView);
                            }
                            rootLayout.setGravity(Gravity.CENTER);
                            rootLayout.addView(nativeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            trackViews.add(nativeView);
                            AMngC.rd(nativeView);
                        }
                    }
                }, 200);
            } else {
                nativeView = AMngC.gV(ad);
                if (nativeView == null) {
                    return false;
                }

                AMngC.rVFI(ad, rootLayout, nativeView, null);
                currentClickView = nativeView;
                bindClicks();
                ViewParent vp = nativeView.getParent();
                if (vp != null && vp instanceof ViewGroup) {
                    ((ViewGroup) vp).removeView(nativeView);
                }
                rootLayout.setGravity(Gravity.CENTER);
                rootLayout.addView(nativeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                AMngC.rd(nativeView);
            }
        }
        // In debug builds, non-native ads get a red-on-blue label with the ad's source name,
        // reusing one TextView until reset removes it.
        if (debugFlag) {
            if (!isNativeAd()) {
                String adSdk = AMngC.gSN(adObject);
                if (debugView == null) {
                    debugView = new TextView(context);
                    debugView.setTextColor(Color.RED);
                    debugView.setBackgroundColor(Color.BLUE);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rootLayout.addView(debugView, lp);
                }
                debugView.setText(adSdk);
            }
        }

        // In the delayed path, clickViews and currentClickView are still empty here, so only the
        // download button is added now. The task adds nativeView later.
        if (!clickViews.isEmpty()) {
            trackViews.addAll(clickViews);
        }
        if (downloadButton != null) {
            trackViews.add(downloadButton);
        }


        if (currentClickView != null && currentClickView != downloadButton) {
            trackViews.add(currentClickView);
        }
        // Covers ads that load while the root is already attached, where the attach listener will
        // not fire again.
        if (!statisticSent) {
            statisticSent = true;
            if (statisticBuilder != null && adObject != null) {
                statisticBuilder.addSdkName(AMngC.gSN(adObject)).addUnitId(AMngC.gPI(adObject)).statistic(StringDecryptor.decrypt(""));
            }
        }
        return true;
    }

    /**
     * Only forwards the click to VdsAgent.onClick; reportClick is a separate call.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }


    /**
     * loaded is true when a drawable was set, and false when loadImage gave up after its attempts.
     */
    public interface ImageCallback {
        void onImageReady(ImageView imageView, final boolean loaded);
    }


    /**
     * Stopped by releaseImages when set.
     */
    public AnimationDrawable loadingAnimAlt;

}

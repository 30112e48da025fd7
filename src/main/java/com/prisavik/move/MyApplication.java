/*
 * Sets up the application process: storage in attachBaseContext, then in onCreate process
 * filtering, crash reporting, network client timeouts, the database and, once init is allowed,
 * startMain. startMain wires analytics, notifications and the commercial SDK, and starts an
 * endless background loop whose UI-thread ticks load ads, run hourly checks and push user
 * properties. The activity lifecycle hooks keep two counters and the last background time. These
 * decide whether returning to a BaseMvpActivity opens a switch splash ad or a cash red-bag screen.
 * Shared state such as mainStarted, adManager and switchConfig is guarded so that repeated calls
 * are no-ops.
 */
package com.prisavik.move;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.prisavik.move.mvp.view.activity.CashRedBagActivity;
import com.prisavik.move.mvp.view.activity.MainActivity;
import com.prisavik.move.mvp.view.activity.SplashSwitchAdActivity;
import com.components.BaseActivity;
import com.components.BaseMvpActivity;
import com.example.exerciseui.ExerciseApplicationModel;
import com.velvolor.core.common.ActivityCleanup;
import com.velvolor.core.common.AdDisplay;
import com.velvolor.core.common.AdHostRegistry;
import com.velvolor.core.common.AdManager;
import com.velvolor.uroi.adcore.AdPrefs;
import com.velvolor.core.common.AdRefreshNotifier;
import com.velvolor.core.common.AdShowHost;
import com.velvolor.core.common.Analytics;
import com.velvolor.core.common.AppBackgroundEvent;
import com.velvolor.uroi.adcore.AppContextHolder;
import com.velvolor.uroi.adcore.AppEventBus;
import com.velvolor.core.common.AppState;
import com.velvolor.core.common.AssetDatabaseInstaller;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.CacheStore2;
import com.velvolor.core.common.ChannelUtil;
import com.velvolor.core.common.Client;
import com.velvolor.core.common.ClientFactory;
import com.velvolor.core.common.ClientSetup;
import com.velvolor.core.common.CommercialConfigFactory;
import com.velvolor.core.common.ConfigManager;
import com.velvolor.core.common.ConfigPreloader;
import com.velvolor.core.common.CrashHandler;
import com.velvolor.core.common.CustomActProvider;
import com.velvolor.core.common.CustomStayProvider;
import com.velvolor.core.common.DaoMaster;
import com.velvolor.core.common.DaoSession;
import com.velvolor.core.common.DatabaseManager;
import com.velvolor.core.common.DebugConfig;
import com.velvolor.core.common.EarlyInitializer;
import com.velvolor.core.common.EffectCycleProvider;
import com.velvolor.core.common.EnvironmentChecker;
import com.velvolor.uroi.adcore.EventReporter;
import com.velvolor.core.common.ExtraPropertyProvider;
import com.velvolor.core.common.HourlyChecker;
import com.velvolor.core.common.IdCallback;
import com.velvolor.core.common.LifecycleTracker;
import com.velvolor.core.common.LogConfig;
import com.velvolor.uroi.adcore.LogUtil;
import com.velvolor.core.common.LowQualityUserChecker;
import com.velvolor.core.common.MessageClient;
import com.velvolor.core.common.NotificationHelper;
import com.velvolor.uroi.adcore.PrefsHelper;
import com.velvolor.core.common.ProcessUtil;
import com.velvolor.core.common.RedBagManager;
import com.velvolor.core.common.RedBagSwitch;
import com.velvolor.core.common.ResourcePreloader;
import com.velvolor.core.common.SwitchConfig;
import com.velvolor.core.common.TestEnv;
import com.velvolor.uroi.adcore.TimeUtil;
import com.velvolor.uroi.adcore.TimeWindowChecker;
import com.velvolor.core.common.TimeoutClient;
import com.velvolor.core.common.UserBehavior;
import com.velvolor.core.common.WzUserChecker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.app.BaseApplication;
import com.money.common.sdk.CommercializeSDK;
import com.money.common.utils.thread.ThreadPool;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.ui.core.FeatureSwitch;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyApplication extends BaseApplication implements AdShowHost {
    public static MyApplication instance;
    public Boolean restrictedEnvironment;
    /**
     * Goes up on every activity start and down on every stop; when a stop brings it back to zero,
     * AppBackgroundEvent is posted.
     */
    public int startedActivityCount = 0;
    /**
     * Counts BaseMvpActivity instances created minus those destroyed; reaching zero resets
     * lastBackgroundTime.
     */
    public int mvpActivityCount = 0;
    /**
     * Time of the most recent activity stop, or 0 after every BaseMvpActivity is destroyed; a
     * value of 0 turns off the switch ad checks on the next start.
     */
    public static long lastBackgroundTime;
    public SwitchConfig switchConfig;
    public boolean mainStarted;
    public long firstOpenTime;
    public boolean crashInitDone;
    public boolean commercialInitDone;
    public boolean publicKeySet;
    public AdManager adManager;
    /**
     * Start of the current hourly window in the ad loop; stays 0 until the first tick sets it.
     */
    public long lastCheckTime;
    /**
     * Sleep time of the background loop, written on the UI thread in onProgressUpdate and read by
     * the worker thread, hence volatile; 10 s until ads are loaded, then one hour.
     */
    public volatile long adRefreshInterval;
    /**
     * Time of the last user-property push; because it starts at 0, the first tick always reports.
     */
    public long lastPropertyReport;
    public static boolean mainLaunched;
    public String installDate;
    public String installHour;
    public static boolean isSpecialChannel;
    public static boolean earlyInitDone;
    public DaoSession daoSession;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MMKV is ready for any storage read made
        // during onCreate.
        initStorage(base);
    }

    public final void initStorage(Context context) {
        MMKV.initialize(this);
        // isRestrictedEnvironment caches its answer, so this first call fixes the value for the
        // rest of the process lifetime.
        if (isRestrictedEnvironment()) {
            EarlyInitializer.getInstance().attach(context);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The heap-analysis process spawned by LeakCanary must not run app setup, so it stops here
        // with instance still null.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        // instance and AppContextHolder are set first because EarlyInitializer below and
        // initCrashReport read them.
        instance = this;
        AppContextHolder.init(getApplicationContext());
        if (CacheStore.isEarlyInitEnabled()) {
            earlyInitDone = true;
            EarlyInitializer.getInstance().init(getInstance(), "com.prisavik.move");
        }
        // When init is not yet allowed, the process lookup is skipped and every process is treated
        // as type 0, so each one runs the block below; startMain stays gated by its own check.
        int processType = CacheStore.isInitAllowed() ? getProcessType() : 0;
        // Only the main, "process2" and "channel" processes continue
        if (processType != 0 && processType != 2 && processType != 6) {
            // Types 4, 5 and -1, for example a process name ending in filedownloader, return here
            // after the early init only.
            return;
        }
        initPlaceholder();
        if (CacheStore.isInitAllowed()) {
            // crashInitDone guards initCrashReport, so the second call from startMain does
            // nothing.
            initCrashReport();
        }
        if (processType == 0) {

            // Wraps the default client so that any TimeoutClient gets 120 s connect and read
            // timeouts (120 * 1000 ms); clients of other types pass through unchanged.
            ClientSetup.init(this, new ClientFactory() {
                @Override
                public Client createClient(Application application) {
                    Client client = super.createClient(application);
                    if (client instanceof TimeoutClient) {
                        TimeoutClient timeoutClient = (TimeoutClient) client;
                        timeoutClient.setConnectTimeout(120 * 1000);
                        timeoutClient.setReadTimeout(120 * 1000);
                    }
                    return client;
                }
            });

            ConfigPreloader.getInstance().preload();
            ResourcePreloader.getInstance().preload();
            if (DebugConfig.isDebug()) {
                LogConfig.setEnabled(true);
                LogConfig.setVerbose(true);
                Analytics.setDebug(true);
            }

            registerActivityLifecycleCallbacks(new LifecycleTracker());
            LeakCanary.install(this);
            setRxErrorHandler();
            // The database is opened only in the type 0 branch, so getDaoSession returns null in
            // the other processes.
            initDatabase();
            if (CacheStore.isInitAllowed()) {
                startMain();
            }
        }
    }

    public final void setRxErrorHandler() {
        // Without a global handler, RxJava 2 rethrows undeliverable errors and crashes the
        // process; this handler only logs the message instead.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.d("setRxJavaErrorHandler:", throwable.getMessage());
            }
        });
    }

    public static boolean checkSpecialChannel() {
        String channel = ChannelUtil.getChannel();
        // Compares the channel exactly against five fixed names, so a null channel gives false;
        // the result is stored in the static field and also passed to AppState.
        isSpecialChannel = TextUtils.equals(channel, "yyb") || TextUtils.equals(channel, "huawei") || TextUtils.equals(channel, "xiaomi") || TextUtils.equals(channel, "oppo") || TextUtils.equals(channel, "vivo");
        AppState.setSpecialChannel(isSpecialChannel);
        return isSpecialChannel;
    }

    /**
     * Receives the id produced by the subscription in reportMessage and stores it in CacheStore2.
     */
    public static class MessageCallback implements IdCallback {
        @Override
        public void onResult(String queryId) {
            CacheStore2.setQueryId(queryId);
        }
    }

    /**
     * Returns 0 for the main process, 2, 4, 5 or 6 for the known sub processes and -1 otherwise.
     */
    public int getProcessType() {
        if (ProcessUtil.isMainProcess(this)) {
            return 0;
        }
        String processName = ProcessUtil.getProcessName(this);
        int processType = -1;
        if (!TextUtils.isEmpty(processName)) {
            // Suffixes are checked in this order; an empty name, or one matching none of them,
            // keeps -1.
            if (processName.endsWith("process2")) {
                processType = 2;
            } else if (processName.endsWith("filedownloader")) {
                processType = 4;
            } else if (processName.endsWith("leakcanary")) {
                processType = 5;
            } else if (processName.endsWith("channel")) {
                processType = 6;
            }
        }
        return processType;
    }

    public final void initPlaceholder() {
    }

    public final void initPublicKey() {
        final Context ctx = getApplicationContext();
        // Only a successful call sets publicKeySet, which gates the hourly reportMessage in the ad
        // loop; any Throwable is swallowed and leaves the flag false.
        try {
            MessageClient.setPublicKey(ctx, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANRfsDk4+duAaDahOGS4RFKtxWOwHvD2rusgSJxiwiCovs9jOeRoUbCiVZf9KMDEsIH/o67o9/ZZW8xmuy4EyHcCAwEAAQ==");
            publicKeySet = true;
        } catch (Throwable t) {
        }
    }

    public final void reportMessage() {
        String channel = ChannelUtil.getChannel();
        try {
            MessageCallback callback = new MessageCallback();
            // Subscribes using the current channel; a failure is swallowed, and the next hourly
            // check calls this method again because nothing records success.
            MessageClient.subscribe(getInstance(), channel, "message", 1, callback);
        } catch (Throwable e) {
        }
    }

    public void startMain() {
        // The flag is set before any work is done, so startMain runs once, and a re-entrant call
        // also returns at once.
        if (mainStarted) {
            return;
        }
        mainStarted = true;
        CacheStore.markInitAllowed();
        initCrashReport();
        Analytics.init(this, DebugConfig.isDebug() || TestEnv.isTestMode(), ChannelUtil.getAppKey(), Integer.MAX_VALUE);
        if (TextUtils.isEmpty(CacheStore2.getOaid())) {
            EventReporter.onEvent("OAIDNull");
        }
        // Publishes this instance, which implements AdShowHost, through AdHostRegistry.
        AdHostRegistry.getInstance().host = this;
        Bundle bundle = new Bundle();
        // Notifications launch MainActivity with extra_from set to 2.
        bundle.putInt("extra_from", 2);
        NotificationHelper.setLaunchTarget(MainActivity.class, bundle);
        // startedActivityCount is passed with its value at this moment, not as a live count.
        NotificationHelper.init(this, getString(R.string.app_name), getResources().getDrawable(R.mipmap.ic_launcher), startedActivityCount);
        initCommercialSdk();
        CommercializeSDK.getInstance().init(CommercialConfigFactory.create(getApplicationContext()));
        ExerciseApplicationModel.getInstance(getApplicationContext()).setAppInfo(R.mipmap.ic_launcher, R.string.app_name);
        updateMainLaunched();
        // Refresh signals are forwarded to notifyAdManager, which ignores them until adManager has
        // been created.
        AdRefreshNotifier.setListener(new AdRefreshNotifier.Listener() {
            @Override
            public void onRefresh() {
                notifyAdManager();
            }
        });
        scheduleRetainStatistics();
        initSwitchConfig();
        // On first open, the install time, the date (yyyyMMdd) and the hour (HH) are taken from
        // now. Later opens rebuild the hour from the stored install time in the default locale;
        // for example, a stored time of 14:05 gives installHour 14.
        if (CacheStore.isNewOpen()) {
            CacheStore.markNewOpenDone();
            CacheStore.recordInstallTime();
            firstOpenTime = System.currentTimeMillis();
            installDate = TimeUtil.formatNow("yyyyMMdd");
            CacheStore.setInstallDate(installDate);
            installHour = TimeUtil.formatNow("HH");
            EventReporter.onEvent("newOpen", "ifFirst", "Firstin");
        } else {
            installDate = CacheStore.getInstallDate();
            firstOpenTime = CacheStore.getInstallTime();
            Date installTime = new Date(firstOpenTime);
            installHour = new SimpleDateFormat("HH", Locale.getDefault()).format(installTime);
            EventReporter.onEvent("newOpen", "ifFirst", "UnFirstin");
        }
        // Polling starts every 10 s; onProgressUpdate then switches the interval between 10 s and
        // one hour.
        adRefreshInterval = 10 * 1000;
        // Endless loop: refreshes ads and reports user properties on the UI thread at the current interval
        new AsyncTask<Void, Long, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            // Each pass posts one tick to the UI thread and then sleeps. An interrupt is only
            // logged and the loop goes on, so the task never ends and holds one pool thread for
            // the life of the process.
            protected Void doInBackground(Void... params) {
                while (true) {
                    publishProgress();
                    try {
                        Thread.sleep(adRefreshInterval);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onProgressUpdate(Long... values) {
                // Falls back to the stored install time if it is still 0 or below when the tick
                // runs.
                if (firstOpenTime <= 0) {
                    firstOpenTime = CacheStore.getInstallTime();
                }
                // Ads are loaded on a tick only while the install time lies inside the checker's
                // window.
                if (TimeWindowChecker.isInWindow(firstOpenTime)) {
                    loadAds(false);
                }
                updateMainLaunched();
                // The first tick only opens the hour window, so HourlyChecker and reportMessage
                // first run about an hour later; for example, a first tick at 10:00 triggers them
                // on the first tick at or after 11:00.
                if (lastCheckTime == 0) {
                    lastCheckTime = System.currentTimeMillis();
                }
                if (System.currentTimeMillis() - lastCheckTime >= 60 * 60 * 1000) {
                    lastCheckTime = System.currentTimeMillis();
                    HourlyChecker.getInstance().check();
                    if (publicKeySet) {
                        reportMessage();
                    }
                }
                // Created lazily from the holder's context if loadAds has not created it yet.
                if (adManager == null) {
                    adManager = AdManager.create(AppContextHolder.getContext());
                }
                // Example: while no ad is loaded, the interval stays 10000. The tick that sees
                // isLoaded sets 3600000, and that change forces a property report. The worker
                // reads the interval each time it begins a sleep, so a sleep already under way
                // keeps the old length.
                long oldAdRefreshInterval = adRefreshInterval;
                if (!adManager.isLoaded()) {
                    adRefreshInterval = 10 * 1000;
                } else {
                    adRefreshInterval = 60 * 60 * 1000;
                }
                Map<String, String> param = new HashMap<>();
                // Report only when the interval changed or two hours have passed
                if (oldAdRefreshInterval != adRefreshInterval
                        || System.currentTimeMillis() - lastPropertyReport >= 2 * 3600 * 1000) {
                    // lastPropertyReport starts at 0, so the very first tick always reports.
                    lastPropertyReport = System.currentTimeMillis();
                    param.put("user_channel", ChannelUtil.getChannel());
                    if (!TextUtils.isEmpty(installDate)) {
                        param.put("install_date", installDate);
                    }
                    if (!TextUtils.isEmpty(installHour)) {
                        param.put("install_time", installHour);
                    }
                    // UserKeyReturn is true when a key return is recorded, false when
                    // curr_ec_count is above zero, and unknown otherwise.
                    if (UserBehavior.isKeyReturned()) {
                        param.put("UserKeyReturn", "true");
                    } else {
                        if (AdPrefs.getInstance().getNumber("curr_ec_count") > 0.0) {
                            param.put("UserKeyReturn", "false");
                        } else {
                            param.put("UserKeyReturn", "unknown");
                        }
                    }
                    // putAll lets each provider overwrite keys that were put earlier under the
                    // same name, so the order of these merges decides which value survives.
                    Map<String, String> effectCycleData = EffectCycleProvider.getInstance().getProperties();
                    if (effectCycleData != null) {
                        param.putAll(effectCycleData);
                    }
                    // Both custom states use the same three values: true when done, false when a
                    // record exists, unknown when there is no record.
                    if (UserBehavior.isCustomActDone()) {
                        param.put("custom_act_state", "true");
                    } else if (CustomActProvider.getInstance().getRecord() != null) {
                        param.put("custom_act_state", "false");
                    } else {
                        param.put("custom_act_state", "unknown");
                    }
                    if (UserBehavior.isCustomStayDone()) {
                        param.put("custom_stay_state", "true");
                    } else if (CustomStayProvider.getInstance().getRecord() != null) {
                        param.put("custom_stay_state", "false");
                    } else {
                        param.put("custom_stay_state", "unknown");
                    }
                    Map<String, String> unClickCycleData = CustomActProvider.getInstance().getProperties();
                    if (unClickCycleData != null) {
                        param.putAll(unClickCycleData);
                    }
                    // The LowQualityUserChecker result just below replaces this pref-based value,
                    // so the map ends up with the checker's answer.
                    param.put("low_quality_user", AdPrefs.getInstance().getBoolean("sp_key_low_quality_user_ok", true) ? "true" : "false");
                    if (!LowQualityUserChecker.getInstance().isLowQuality()) {
                        param.put("low_quality_user", "false");
                    } else {
                        param.put("low_quality_user", "true");
                    }
                    if (!WzUserChecker.getInstance().isWzUser()) {
                        param.put("wz_user", "false");
                    } else {
                        param.put("wz_user", "true");
                    }
                    Map<String, String> extraData = ExtraPropertyProvider.getInstance().getProperties();
                    if (extraData != null) {
                        param.putAll(extraData);
                    }
                    if (!param.isEmpty()) {
                        LogUtil.d("userProperty", "=====> updateUserProperty: \n" + param.toString());
                        EventReporter.setUserProperties(param);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Other components report events by broadcasting this action with EVENT and VALUES extras.
        IntentFilter intentFilter = new IntentFilter("com.face.camera.ACTION_STATISTIC");
        registerReceiver(new StatisticReceiver(), intentFilter);
        initPublicKey();
        afterStartMain();
    }

    public final void afterStartMain() {
    }

    public void loadAds(boolean upgrade) {
        if (adManager == null) {
            // Created lazily here with this application; the upgrade flag is passed through and
            // the second argument is always false.
            adManager = AdManager.create(this);
        }
        adManager.load(upgrade, false);
    }

    @Override
    public void showAd() {
        AdDisplay.getInstance().show();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public final void notifyAdManager() {
        // Does nothing until loadAds or the first loop tick has created adManager.
        if (adManager == null) {
            return;
        }
        adManager.notifyRefresh();
    }

    public final void initDatabase() {
        // Opens or creates stepMoney.db and keeps a single DaoSession, which getDaoSession
        // returns.
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, "stepMoney.db")
                .getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
        DatabaseManager.getInstance().init(this);
        AssetDatabaseInstaller.install(this, "questions.db");
    }

    public boolean isMainStarted() {
        return mainStarted;
    }

    public final void initCrashReport() {
        if (crashInitDone) {
            return;
        }
        crashInitDone = true;
        BaseActivity.setInitialized(true);
        // Crash reporting runs in debug mode when the build is debug or test mode is on.
        CrashReport.initCrashReport(AppContextHolder.getContext(), "YOUR_BUGLY_APP_ID", DebugConfig.isDebug() || TestEnv.isTestMode());
        // Each exception passed to the listener is posted to Bugly as a caught exception and
        // printed.
        CrashHandler.setListener(new CrashHandler.Listener() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                CrashReport.postCatchedException(e);
                e.printStackTrace();
            }
        });
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * A null restrictedEnvironment means not yet checked. The three checks run once and the result is
     * cached.
     */
    public boolean isRestrictedEnvironment() {
        if (restrictedEnvironment == null) {
            // The || checks short-circuit, so once one check returns true the later ones do not
            // run.
            restrictedEnvironment = EnvironmentChecker.isEmulator()
                    || EnvironmentChecker.isRooted()
                    || EnvironmentChecker.isHooked();
        }
        return restrictedEnvironment;
    }

    public final void initSwitchConfig() {
        if (switchConfig != null) {
            return;
        }
        // If the config comes back null the field stays null, so the next activity stop tries the
        // lookup again.
        switchConfig = ConfigManager.getInstance().getConfig("switch");
    }

    @Override
    public void dispatchActivityStartedInner(Activity activity) {
        // The ad checks apply only after startMain and only to BaseMvpActivity screens, and only
        // when the app is in the background with a recorded stop time.
        if (mainStarted && activity instanceof BaseMvpActivity) {
            SwitchConfig config = switchConfig;
            if (config != null && config.matches(activity) && lastBackgroundTime != 0
                    && BaseApplication.isBackground() && !switchConfig.shouldGotoWeb() && !AppState.isSplashDisabled()) {
                long interval = System.currentTimeMillis() - lastBackgroundTime;
                // Long enough since the last stop: show the switch splash ad
                if (interval > switchConfig.getSplashInterval()) {
                    Intent intent = new Intent(activity, SplashSwitchAdActivity.class);
                    intent.putExtra("lastTime", interval);
                    activity.startActivity(intent);
                } else {
                    // The red-bag screen needs at least five minutes away and RedBagManager
                    // approval, and the red-bag switch is turned off before the screen opens.
                    if (interval >= 5 * 60 * 1000 && RedBagManager.getInstance().canShow()) {
                        RedBagSwitch.getInstance().setEnabled(false);
                        CashRedBagActivity.startActivity(activity);
                    }
                    switchConfig.record("time_interval");
                }
            }
        }
        // Every start is counted, before startMain too, so each stop below has its start. The ad
        // checks above run before this start is counted.
        startedActivityCount++;
        super.dispatchActivityStartedInner(activity);
    }

    @Override
    public void dispatchActivityStoppedInner(Activity activity) {
        // Recorded on every stop, including a stop that happens while moving between two of the
        // app's own activities.
        lastBackgroundTime = System.currentTimeMillis();
        initSwitchConfig();
        startedActivityCount--;
        // Zero means no started activity remains, so the app has gone to the background.
        if (startedActivityCount == 0) {
            AppEventBus.getInstance().post(new AppBackgroundEvent());
        }
        super.dispatchActivityStoppedInner(activity);
    }

    @Override
    public void dispatchActivityCreatedInner(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof BaseMvpActivity) {
            mvpActivityCount++;
        }
        super.dispatchActivityCreatedInner(activity, savedInstanceState);
    }

    @Override
    public void dispatchActivityDestroyedInner(Activity activity) {
        if (activity instanceof BaseMvpActivity) {
            mvpActivityCount--;
            if (mvpActivityCount == 0) {
                // Resetting to 0 means the next start after a full exit skips the switch ad
                // checks, which need a non-zero lastBackgroundTime.
                lastBackgroundTime = 0;
                ActivityCleanup.onAllDestroyed();
            }
        }
        super.dispatchActivityDestroyedInner(activity);
    }

    public void updateMainLaunched() {
        if (mainStarted && !mainLaunched) {
            mainLaunched = true;
        }
    }

    public void initCommercialSdk() {
        if (commercialInitDone) {
            return;
        }
        // If commercial use is disabled, the method returns without setting commercialInitDone, so
        // a later call checks AppState again.
        boolean commercialDisabled = AppState.isCommercialDisabled();
        if (commercialDisabled) {
            return;
        }
        commercialInitDone = true;
        CommercializeSDK.getInstance().setRestricted(commercialDisabled);
    }

    public void setFeatureEnabled(boolean enabled) {
        FeatureSwitch.setEnabled(enabled);
    }

    public static class StatisticReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics agent hook runs before the extras are read.
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String actId = intent.getStringExtra("EVENT");
            if (TextUtils.isEmpty(actId)) {
                return;
            }
            String[] params = intent.getStringArrayExtra("VALUES");
            // A broadcast with no VALUES is reported as a bare event.
            if (params == null) {
                EventReporter.onEvent(actId);
                return;
            }
            // Values come as key/value pairs
            if (params.length % 2 != 0) {
                // An odd count, such as three values, is dropped without any report; two values k
                // and v are sent as one pair.
                return;
            }
            EventReporter.onEvent(actId, params);
        }

    }

    public final void scheduleRetainStatistics() {
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                CacheStore.recordInstallTime();
                // Report the retention event once per day
                if (!DateUtils.isToday(PrefsHelper.getInstance().getLong("sp_last_into_app", 0L))) {
                    // The stored default of 0L is never today, so the first run always reports.
                    // The date uses yyyyMMdd in the default locale, and the current time is stored
                    // afterwards so later launches on the same day skip.
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    EventReporter.onEvent("retainStatistics", "timeVar", format.format(new Date()));
                    PrefsHelper.getInstance().putLong("sp_last_into_app", System.currentTimeMillis());
                }
            }
        }, 2000L);
    }

}

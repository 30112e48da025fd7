/*
 * Runs one running or brisk-walking session on a map screen. A one-second timer updates the clock,
 * the calories and the pace, and checks progress toward an optional distance, time or calorie
 * target. A trace client supplies location points, which are drawn on the map and summed into
 * distance. initView reads the session settings from the launching intent, wires the bottom sheet
 * and the start, pause and long-press end controls, requests permissions and starts the timer.
 * Once fine location is granted, initLocationServices builds the listeners, sets up the trace and
 * starts periodic location requests. The trace callbacks keep flags on the shared application
 * model and its preferences in step with the service state, and ending through either dialog stops
 * the trace and finishes the screen.
 */
package com.example.exerciseui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;
import com.components.BaseMvpActivity;
import com.example.exerciseui.ExerciseApplicationModel;
import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.QuitDialog;
import com.example.exerciseui.dialog.TrajectoryResultDialog;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.exerciseui.widget.RunningLongEndClickView;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.example.movementui.sdktrace.TrackReceiver;
import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.AppContextHolder;
import com.velvolor.sdk.adcore.CurrentLocation;
import com.velvolor.sdk.adcore.Logger;
import com.velvolor.sdk.adcore.MapTracer;
import com.velvolor.uroi.adcore.PermissionCallback;
import com.velvolor.uroi.adcore.PermissionGroups;
import com.velvolor.uroi.adcore.PermissionRequestBuilder;
import com.velvolor.sdk.adcore.SportData;
import com.velvolor.sdk.adcore.SportSession;
import com.velvolor.sdk.adcore.SportStorage;
import com.velvolor.sdk.adcore.SportsView;
import com.velvolor.sdk.adcore.TraceUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class RunningActivity extends BaseMvpActivity implements SportsView {

    /**
     * Set from a fine-location check in initView, again in the permission callback, and in
     * onResume; startTimer and onResume start the trace and location services only while it is
     * true.
     */
    public boolean locationPermissionGranted = false;

    /**
     * Shared tracer instance, bound to the map view in initView; pause, resume and destroy are
     * forwarded to it from the lifecycle methods, and its map layout is what setBottomSheetHeight
     * resizes.
     */
    public MapTracer mapTracer = null;     //百度轨迹追踪地图

    /**
     * Application-wide model holding the trace client, the trace, the preference store and the
     * isTraceStarted, isGatherStarted and isRegisterReceiver flags that this screen reads and
     * writes.
     */
    public ExerciseApplicationModel appModel = null;

    /**
     * Assigned in initLocationServices; onPushCallback posts fence alarm notifications through it.
     */
    public NotificationManager notificationManager = null;

    /**
     * Assigned in initLocationServices; registerReceiver creates the wake lock from it, and
     * onDestroy uses a non-null value to decide whether homeKeyReceiver was registered.
     */
    public PowerManager powerManager = null;

    /**
     * Partial wake lock, created once on the first receiver registration and handed to the
     * TrackReceiver.
     */
    public PowerManager.WakeLock wakeLock = null;

    /**
     * Listens for screen on, screen off, user present and GPS status broadcasts; created once and
     * registered on the application context while the trace runs.
     */
    public TrackReceiver trackReceiver = null;

    /**
     * This listener and the two below are built together by initListeners and stay null until
     * then; the trace client calls and the upload task pass them on.
     */
    public OnTraceListener traceListener = null;

    public OnTrackListener trackListener = null;

    public OnEntityListener entityListener = null;

    /**
     * Created with the activity on its main thread, so posted upload tasks run on that thread's
     * looper.
     */
    public WorkerHandler locationHandler = new WorkerHandler();
    /**
     * The most recent upload task, kept so stopRealTimeLocation can remove it and onResume can
     * restart the loop at the same interval.
     */
    public LocationUploadTask locationTask = null;
    /**
     * LocationUploadTask re-posts itself only while this is true, so clearing it ends the loop
     * after the current run.
     */
    public boolean isLocating = true; //位置上传任务标识

    /**
     * Incremented for each fence alarm, so every notification gets its own id instead of replacing
     * the last one.
     */
    public int notifyId = 0;

    /**
     * Converted track points in arrival order, drawn as a polyline and used for distance;
     * onDestroy sets it to null, which the track callback checks before adding.
     */
    public List<LatLng> trackPoints = new ArrayList<>(); //位置信息集合

    /**
     * Upload period in seconds; onActivityResult may change it, and toggleTrace restarts the
     * upload loop at this period whenever it differs from 30.
     */
    public int packInterval = 30;

    /**
     * The first valid track point of the session; later points never replace it.
     */
    public LatLng startPoint; //起点坐标

    /**
     * Indexed by targetType: 0 distance, 1 time, 2 calories.
     */
    public String[] targetLabels = {"目标公里","目标时间","目标卡路里"};

    public BottomSheetBehavior bottomSheetBehavior;

    public LinearLayout sportStateLayout; //开始、暂停条

    public ImageView startButton; //开始

    /**
     * Custom end control; its long-press end callback either offers to quit or shows the result
     * dialog.
     */
    public RunningLongEndClickView longEndClickView;//按钮长按结束

    public ImageView suspendButton; //暂停

    /**
     * hasTarget is set only when the intent carries a positive targetValue; targetAchieved comes
     * from the presenter's sport data and is set once a medal is awarded here.
     */
    public boolean hasTarget = false,targetAchieved;//是否设置了目标和是否达成

    public TextView titleText,distanceText,targetSettingText,progressText,targetResultText,kcalText,paceText,conversionText,timeText;//跑步标题,公里数,目标类型，目标百分比，完成结果、卡路里、配速、消耗转换,时间

    public ProgressBar targetProgressBar;//目标进度条

    /**
     * recordedSeconds is the duration saved and uploaded; elapsedSeconds drives the clock,
     * calories and target checks and is reset to 0 when a target is reached; tickCount is the
     * duration shown in the result and checked against 120 on quit. initView replaces targetLimit
     * for target types 0 to 2.
     */
    public int recordedSeconds = 0,elapsedSeconds = 0,targetLimit = 90,tickCount = 0,sportType = 0,targetType; //记录时长、计时（秒）、目标时长、运动时长、运动类型、目标类型

    /**
     * distanceKm grows with each new track point; the large defaults of targetDistanceKm and
     * targetCalories keep their checks from firing unless initView copies targetValue into them.
     */
    public double distanceKm = 0,targetDistanceKm = 99999,targetValue,targetCalories = 9999999;//今日公里数,跑步目标

    /**
     * Indexed by sportType, so type 0 burns nothing; 600 s of running gives 600 × 0.15 = 90 kcal,
     * and of walking 48 kcal.
     */
    public double[] calorieRates={0,0.15,0.08}; //每秒卡路里消耗：1跑步，2快走

    /**
     * Assigned in addPresenters; initView calls requestSportData on it, onSportData receives the
     * answer, and the result dialog reports completion and medals through it.
     */
    public SportsPresenter sportsPresenter;

    /**
     * Created in initView; startTimer posts tickRunnable on it and stopTimer and cancelTimer
     * remove it.
     */
    public Handler timerHandler;//计时器handler

    /**
     * Re-posts itself every second until stopped or until a target is met, so elapsedSeconds
     * counts posted ticks, not wall time.
     */
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // For 3725 seconds this gives 1 h, 2 min and 5 s, shown as 01:02:05; the % 24 wraps
            // the hours after a day.
            int hours = elapsedSeconds / 3600 % 24;
            int minutes = elapsedSeconds % 3600 / 60;
            int seconds = elapsedSeconds % 60;
            String formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            timeText.setText(formattedTime);

            // The checks run before the counters advance, so the time target ends on the tick
            // where elapsedSeconds already equals targetLimit, and no further increment happens. A
            // calorie target ends once elapsedSeconds times the per-second rate reaches it. A
            // distance target ends once the distance travelled reaches it.
            if((hasTarget && elapsedSeconds == targetLimit) ||
                    (hasTarget && elapsedSeconds*calorieRates[sportType] >= targetCalories) ||
                    (hasTarget && distanceKm >= targetDistanceKm)){ //完成目标
                // stopTimer also removes any tick still queued; elapsedSeconds goes back to 0 so a
                // later start restarts the clock, while tickCount and recordedSeconds keep their
                // counts.
                stopTimer();
                elapsedSeconds=0;
                showTrajectoryResult();
            }else {
                // Progress is computed from elapsedSeconds before the increment and updateView
                // after it, so the percentage trails the shown calories by one tick.
                updateProgress();
                elapsedSeconds++;
                tickCount++;
                recordedSeconds++;
                updateView();
                timerHandler.postDelayed(this, 1000);
            }

        }
    };

    /**
     * Medal list read from storage when a medal is awarded; the result dialog takes the newly
     * obtained one from it.
     */
    public List<MedalBean> medals;

    /**
     * After an award it equals the number of obtained medals, so the new medal sits at medalIndex
     * - 1.
     */
    public int medalIndex = 0;

    /**
     * Accumulated exercise seconds from the presenter; showTrajectoryResult adds this session's
     * recordedSeconds before the medal check.
     */
    public int totalSeconds = 0;

    public View bottomSheetView,indicatorView;

    /**
     * True while the pause button is the visible control; togglePanel flips it together with the
     * two views.
     */
    public boolean isExpanded = true;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Dark status bar icons for the light screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_running;
    }

    @Override
    public void initView() {
        bottomSheetView = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        // Opens expanded; setPeekHeight takes pixels, so 400 is not scaled by density.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(400);

        sportStateLayout = findViewById(R.id.ll_sport_state_layout);
        LinearLayout bottomMinLayout = findViewById(R.id.ll_bottom_min_layout);//底部最小设置条
        ConstraintLayout bottomMaxLayout = findViewById(R.id.cl_bottom_max_layout);//底部最大设置框

        titleText = findViewById(R.id.tv_running_title);
        distanceText = findViewById(R.id.tv_km);
        targetSettingText = findViewById(R.id.tv_target_setting); //目标设置
        progressText = findViewById(R.id.tv_progress);
        targetResultText = findViewById(R.id.tv_target_result);
        kcalText = findViewById(R.id.tv_today_kcal);
        paceText = findViewById(R.id.tv_today_speed_allocation);
        conversionText = findViewById(R.id.tv_consumption_conversion);
        targetProgressBar = findViewById(R.id.pb_target);
        timeText = findViewById(R.id.tv_today_time);

        Intent intent = getIntent();
        if (intent!=null){
            // A missing extra gives type 0, which keeps the layout's title and a zero calorie
            // rate.
            sportType = intent.getIntExtra("sportType",0);
            if (sportType == 1){
                titleText.setText("跑步中");
            }else if (sportType == 2){
                titleText.setText("快走中");
            }

            targetValue = intent.getDoubleExtra("targetValue",0);
            if (targetValue > 0){
                hasTarget = true;
            }

            // Read even without a target, but the switch only runs when hasTarget is set.
            targetType = intent.getIntExtra("targetType",0);
            if (hasTarget){
                switch (targetType){
                    case 0:

                        // A distance target ends through targetDistanceKm; this large limit keeps
                        // the time check out of the way.
                        targetLimit = 86340;
                        targetDistanceKm = targetValue;
                        //目标类型：目标公里数
                        targetSettingText.setText(targetLabels[0]);
                        // 目标结果：targetValue km
                        targetResultText.setText(String.format("%.2fkm",targetValue));
                        break;
                    case 1:
                        // 分别计算小时、分钟和秒数
                        int hours = (int) targetValue / 3600 % 24;
                        int minutes = (int) targetValue % 3600 / 60;
                        int seconds = (int) targetValue % 60;
                        // 格式化显示时间
                        String formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                        targetResultText.setText(formattedTime);
                        targetLimit = (int) targetValue;
                        //目标类型：目标时间
                        targetSettingText.setText(targetLabels[1]);
                        break;
                    case 2:

                        // As for distance, the large limit keeps the time check out of the way
                        // while targetCalories ends the session.
                        targetLimit = 86340;
                        targetResultText.setText(String.format("%.2fkcal",targetValue));
                        targetCalories = targetValue;
                        //目标类型：目标卡路里
                        targetSettingText.setText(targetLabels[2]);
                        break;
                }
            }
            // 设置进度最大值
            targetProgressBar.setProgress(0);
            // The bar shows the percentage reached, as the text beside it does.
            targetProgressBar.setMax(100);
        }

        indicatorView = findViewById(R.id.v_indicator);
        // Only the two settled states switch; a tap while dragging or settling changes nothing.
        indicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        startButton = findViewById(R.id.img_sport_state_start);
        longEndClickView = findViewById(R.id.img_long_onclick_end);
        suspendButton = findViewById(R.id.img_sport_state_suspend);

        // Pause shows the start and end bar and stops only the clock; the trace and location
        // uploads keep running.
        suspendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                togglePanel();
                stopTimer();
            }
        });

        // Resume swaps back to the pause button; startTimer also starts the trace if permission
        // exists and it is not running.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                togglePanel();
                startTimer();
            }
        });

        longEndClickView.setMyClickListener(new RunningLongEndClickView.MyClickListener() {
            @Override
            public void onLongClickEnd() {
                // The press animation is reset before either outcome.
                longEndClickView.reset();
                // tickCount counts every tick since launch, across pauses and target resets; below
                // 120 the session can only be quit without saving.
                if (tickCount < 120){//当前运动记录时间小于两分钟，提示，大于两分钟，记录数据
                    QuitDialog quitDialog = new QuitDialog();
                    quitDialog.setContent("运动时间满两分钟会为您记录噢");
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    quitDialog.show(fragmentManager, "QuitDialog");
                    VdsAgent.showDialogFragment(quitDialog, fragmentManager, "QuitDialog");
                    quitDialog.setOnQuitListener(new QuitDialog.OnQuitListener() {
                        @Override
                        public void onConfirm() {
                            //确定，关闭轨迹上传、结束运动页面
                            toggleTrace(false);
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            //取消

                        }
                    });
                }else {
                    //显示轨迹
                    showTrajectoryResult();
                }

            }

            @Override
            public void onPressStart() {

            }

            @Override
            public void onPressCancel() {

            }

            @Override
            public void onProgress() {

            }

            @Override
            public void onClick() {

            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Resizes the map area to 340 dp when the sheet is expanded and 700 dp when
                // collapsed; other states leave it as is.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        setBottomSheetHeight(340);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        setBottomSheetHeight(700);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Taken from the application context, so the same model instance outlives this screen.
        appModel = ExerciseApplicationModel.getInstance(AppContextHolder.getContext());

        // Bound to the main thread's looper, so tick updates touch views on the UI thread.
        timerHandler = new Handler();

        // 检查定位权限
        locationPermissionGranted = hasPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> permissionsToRequest = new ArrayList<>();

        /**
         * 申报启动服务权限
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (collectMissingPermissions(permissionsToRequest)) {
                String[] requestPermissions = permissionsToRequest.toArray(new String[] {});
                requestPermissions(requestPermissions, 0);
            }
        }

        // Paired with SportSession.end in onDestroy.
        SportSession.begin();

        //显示百度地图轨迹追踪
        mapTracer = MapTracer.getInstance();
        // Must run before startTimer and setBottomSheetHeight below, which use the tracer and its
        // map layout.
        mapTracer.init((MapView) findViewById(R.id.tracing_mapView));

        // Asks for fine location and the storage group; only the grant callback acts, the denial
        // leaves the screen without tracking.
        PermissionRequestBuilder builder = PermissionRequestBuilder.with(this);
        builder.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        builder.addPermissions(PermissionGroups.Group.STORAGE);
        builder.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedList, boolean isPermanent) {

            }

            @Override
            public void onGranted(List<String> grantedList, boolean isAllGranted) {
                // Noted here, so onResume doesn't set the services up a second time, and the
                // trace the timer could not start without the permission starts now.
                locationPermissionGranted = hasPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                // Listeners must exist before the trace starts, since toggleTrace passes
                // traceListener to the client.
                initLocationServices();
                if (locationPermissionGranted && !appModel.isTraceStarted) {
                    toggleTrace(true);
                }
                // Background location is asked for only after foreground location is handled.
                requestBackgroundLocation();
            }
        });

        //开始计时
        startTimer();
        // The answer arrives in onSportData and fills totalSeconds and targetAchieved for the
        // medal check.
        sportsPresenter.requestSportData();
        // Matches the initial expanded state set on the sheet above.
        setBottomSheetHeight(340);
    }

    @Override
    public void addPresenters(List<BasePresenter> mPresenters) {
        // The presenter is created here and kept in a field, so the activity calls it directly as
        // well.
        mPresenters.add(sportsPresenter = new SportsPresenter(getBaseContext()));
    }

    @Override
    public void onSportData(SportData sportDataBean) {
        // A null result leaves totalSeconds and targetAchieved at their current values.
        if (sportDataBean == null)
            return;
        totalSeconds = sportDataBean.getTotalSeconds();
        targetAchieved = sportDataBean.isTargetAchieved();
    }

    /**
     * Both the start and pause buttons call this, so each tap swaps which control is visible.
     */
    public final void togglePanel() {
        if (isExpanded) {
            //展开的情况下

            sportStateLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(sportStateLayout, View.VISIBLE);
            suspendButton.setVisibility(View.GONE);

            isExpanded = false;
        } else {
            //折叠的情况下

            sportStateLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(sportStateLayout, View.GONE);
            suspendButton.setVisibility(View.VISIBLE);

            isExpanded = true;
        }
    }

    public final void startTimer() {
        // The first tick runs as soon as the queue reaches it, so the clock updates without
        // waiting a second.
        timerHandler.post(tickRunnable);
        if(locationPermissionGranted) {
            // 开启轨迹服务
            if(!appModel.isTraceStarted){
                toggleTrace(true);
            }
        }
    }

    /**
     * 更新卡路里、公里数，配速
     */
    public final void updateView(){
        distanceText.setText(String.format("%.2f",distanceKm));
        // Calories come from elapsedSeconds, so they restart from 0 after a target resets the
        // clock.
        double kcal = elapsedSeconds*calorieRates[sportType];
        kcalText.setText(String.format("%.2fkcal",kcal));
        // The conversion is shown only at 150 kcal or more, one cup per 150 kcal: 300 kcal gives 2.00.
        if (kcal >= 150){
            conversionText.setText(String.format("消耗(≈%.2f杯奶茶)",kcal/150));
        }
        //大于一分钟，公里>0
        if (elapsedSeconds >= 60 && distanceKm > 0){
            // 600 s over 2 km gives 300 s per km, shown as 5'; 150 s over 1.2 km gives 2'05".
            String[] pace = formatPace(elapsedSeconds,distanceKm);
            if (TextUtils.isEmpty(pace[0]) && TextUtils.isEmpty(pace[1])){
                paceText.setText("--");
            }else if (!TextUtils.isEmpty(pace[0]) && TextUtils.isEmpty(pace[1])){
                paceText.setText(String.format("%s'",pace[0]));
            }else {
                paceText.setText(String.format("%s'%s\"",pace[0],pace[1]));
            }
        }else {
            paceText.setText("--");
        }

    }

    public final void stopTimer(){
        // Removes every queued post of tickRunnable, so a pending tick never fires.
        timerHandler.removeCallbacks(tickRunnable);
    }

    /**
     * 更新进度
     */
    public final void updateProgress(){
        if (hasTarget){
            double val=0;
            // Bar and text show the same percentage: 30 kcal of a 50 kcal target is "(60%)",
            // 2.4 km of 5 km is "(48%)".
            if (targetType == 2){//卡路里
                val = elapsedSeconds*calorieRates[sportType];
                int progress = (int)(val/targetValue*100);
                targetProgressBar.setProgress(progress);
                progressText.setText(String.format("(%d%%)",progress));

            }else if (targetType == 1){//时间
                // Time target: 900 of 1800 seconds gives 50, using elapsedSeconds as it was before
                // this tick's increment.
                int progress = (int)(elapsedSeconds*1.0/targetLimit*100);
                targetProgressBar.setProgress(progress);
                progressText.setText(String.format("(%d%%)",progress));
            }else if (targetType == 0){//公里
                int progress = (int)(distanceKm/targetValue*100);
                targetProgressBar.setProgress(progress);
                progressText.setText(String.format("(%d%%)",progress));
            }
        }
    }

    /**
     * 上传位置
     */
    public class LocationUploadTask implements Runnable {

        public int interval = 0;

        public LocationUploadTask(int interval) {
            this.interval = interval;

        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void run() {
            if (isLocating) {
                appModel.getCurrentLocation(entityListener, trackListener);//请求当前位置
                // interval is in seconds, so 10 means a request every 10 000 ms.
                locationHandler.postDelayed(this, interval * 1000);//间隔interval秒再次执行
            }
        }

    }

    /**
     * 开始上传位置
     *
     * @param interval
     */
    public void startUpload(int interval) {
        // Set before posting so the first run re-posts itself.
        isLocating = true;
        locationTask = new LocationUploadTask(interval);
        locationHandler.post(locationTask);
    }

    /**
     * 初始化服务
     */
    public final void initLocationServices() {
        // initListeners runs first so the upload task and later trace callbacks find the listeners
        // set.
        initListeners();
        /**
         * 设置轨迹服务
         */
        mapTracer.setupTrace(appModel);

        //开始上传定时位置
        startUpload(10);

        /**
         * 设置屏幕唤醒
         */
        powerManager = (PowerManager) appModel.getContext().getSystemService(Context.POWER_SERVICE);

        /**
         * 设置通知服务
         */
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        /**
         * 设置Home键广播接收器
         */
        IntentFilter filter = new IntentFilter();
        // The close-system-dialogs broadcast carries a reason extra that tells a home-key press
        // from the recent-apps list; onDestroy unregisters this receiver.
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, filter);

    }

    public BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // VdsAgent.onBroadcastReceiver is called with the same receiver, context and intent
            // before the reason is checked.
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    //表示按了home键,程序到了后台
                    if (appModel.isGatherStarted){
                    }
                } else if (TextUtils.equals(reason, "recentapps")) {
                    //表示长按home键,显示最近使用的程序列表
                    if (appModel.isGatherStarted){
                    }
                }
            }
        }
    };

    /**
     * 监听器
     */
    public final void initListeners() {

        // 轨迹服务监听器
        trackListener = new OnTrackListener() {

            // 最新轨迹点回调
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                // Any non-zero status is dropped without touching the track.
                if (0 != response.getStatus()) {
                    return;
                }

                Point point = response.getLatestPoint();

                // 数据有效
                if (point == null || TraceUtils.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude()))
                    return;

                LatLng currentLatLng = MapTracer.convertLatLng(point.getLocation());
                if (currentLatLng == null)
                    return;

                if (startPoint == null) {
                    startPoint = currentLatLng;
                }

                // 记录轨迹点; none once the screen is destroyed
                if (trackPoints == null)
                    return;
                trackPoints.add(currentLatLng);

                // 地图轨迹显示
                if (trackPoints != null && trackPoints.size() > 1) {
                    mapTracer.drawTrack(trackPoints);
                }

                // CurrentLocation is static, so the latest position is visible to code outside
                // this screen.
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;

                if (mapTracer != null) {
                    mapTracer.showLocation(currentLatLng, true);
                }

                // 计算行驶距离: the path so far, point to point, so a way back adds to it
                if (trackPoints.size() > 1) {
                    // DistanceUtil returns metres, so a 250 m step adds 0.25 to distanceKm.
                    distanceKm += DistanceUtil.getDistance(trackPoints.get(trackPoints.size() - 2), currentLatLng) / 1000;
                }

            }

        };

        // 实时定位任务监听器
        entityListener = new OnEntityListener() {

            // 实时定位回调
            @Override
            public void onReceiveLocation(TraceLocation location) {

                // 纠偏后实时位置，数据有效
                if (0 == location.getStatus() && !TraceUtils.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    LatLng currentLatLng = MapTracer.convertLocation(location);
                    if (null == currentLatLng) {
                        return;
                    }
                    TraceUtils.formatTime(location.getTime());

                    CurrentLocation.latitude = currentLatLng.latitude;
                    CurrentLocation.longitude = currentLatLng.longitude;

                    if (mapTracer != null) {
                        mapTracer.showLocation(currentLatLng, true);
                    }
                }

            }

        };

        // 鹰眼轨迹服务监听器
        traceListener = new OnTraceListener() {

            // 绑定服务回调接口
            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            // 开启服务回调接口
            @Override
            public void onStartTraceCallback(int status, String message) {
                // Status 0 and any status from 10003 up count as a running trace: the flag is
                // stored in memory and preferences and the track receiver is registered.
                if (0 == status || 10003 <= status) {
                    appModel.isTraceStarted = true;
                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.putBoolean("is_trace_started", true);
                    editor.apply();

                    registerReceiver();
                }
                // Gathering is started on every start callback, whatever the status.
                setGatherEnabled(true);
            }

            // 停止服务回调接口
            @Override
            public void onStopTraceCallback(int status, String message) {
                // Status 0 or 11004 counts as stopped; both flags and their preference keys are
                // cleared and the track receiver is unregistered.
                if (0 == status || 11004 == status) {
                    appModel.isTraceStarted = false;
                    appModel.isGatherStarted = false;

                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.remove("is_trace_started");
                    editor.remove("is_gather_started");
                    editor.apply();
                    // 注销广播接收器
                    unregisterTrackReceiver();
                }
                // Gathering is asked to stop on every stop callback, whatever the status.
                appModel.traceClient.stopGather(traceListener);
            }

            // 开启采集回调接口
            @Override
            public void onStartGatherCallback(int status, String message) {
                // Status 0 or 12003 counts as gathering, stored in memory and preferences.
                if (0 == status || 12003 == status) {
                    appModel.isGatherStarted = true;
                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.putBoolean("is_gather_started", true);
                    editor.apply();
                }
            }

            // 停止采集回调接口
            @Override
            public void onStopGatherCallback(int status, String message) {
                // Status 0 or 13003 counts as no longer gathering.
                if (0 == status || 13003 == status) {
                    appModel.isGatherStarted = false;
                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.remove("is_gather_started");
                    editor.apply();
                }
            }

            // 推送消息回调
            @Override
            public void onPushCallback(byte messageType, PushMessage pushMessage) {
                // Only message types 0x03 and 0x04 go on; the text below labels 0x03 cloud and
                // 0x04 local.
                if (messageType < 0x03 || messageType > 0x04) {
                    return;
                }
                FenceAlarmPushInfo alarmPushInfo = pushMessage.getFenceAlarmPushInfo();
                if (null == alarmPushInfo) {
                    return;
                }
                StringBuffer alarmInfo = new StringBuffer();
                alarmInfo.append("您于")
                        .append(TraceUtils.formatTime(alarmPushInfo.getCurrentPoint().getLocTime() * 1000))
                        .append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter ? "进入" : "离开")
                        .append((messageType == 0x03 ? "云端" : "本地"))
                        .append("围栏：").append(alarmPushInfo.getFenceName());
                // 通知报警信息
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {

                    // Only on API levels above 16 is a notification built and posted.
                    Notification notification = new Notification.Builder(appModel.getContext())
                            .setContentTitle(getString(appModel.getTitleResId()))
                            .setContentText(alarmInfo.toString())
                            .setSmallIcon(appModel.getIconResId())
                            .setWhen(System.currentTimeMillis()).build();
                    int id = notifyId++;
                    notificationManager.notify(id, notification);
                    VdsAgent.onNotify(notificationManager, id, notification);
                }
            }

            @Override
            public void onInitBOSCallback(int i, String s) {

            }
        };

    }

    public final void setGatherEnabled(boolean started) {
        // Only a running gather with false stops it, and all other calls start gathering.
        if (appModel.isGatherStarted && !started) {
            appModel.traceClient.stopGather(traceListener); // 停止采集
        } else {
            appModel.traceClient.startGather(traceListener); // 开启采集
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapTracer.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map view resumes with the activity.
        mapTracer.onResume();

        if (locationPermissionGranted) {
            // Asked again on each return while background location is still missing and no
            // rationale is due.
            requestBackgroundLocation();
            // onStop ended the upload loop; it goes on at its interval on return.
            if (!isLocating && locationTask != null) {
                startUpload(locationTask.interval);
            }
        }

        // A grant made outside the app, such as in settings, is picked up here on return and
        // starts the location services and the trace.
        if (!locationPermissionGranted) {
            locationPermissionGranted = hasPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION);

            if (locationPermissionGranted) {
                initLocationServices();
                if (!appModel.isTraceStarted) {
                    toggleTrace(true);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Leaving the screen ends the upload loop and the client's real-time location; onResume
        // restarts the loop.
        super.onStop();
        stopRealTimeLocation();
    }

    /**
     * API 29 and up only: asks for background location with code 0 when it is missing and no
     * rationale should be shown first.
     */
    public final void requestBackgroundLocation() {
        if (Build.VERSION.SDK_INT >= 29) {
            if (ContextCompat.checkSelfPermission(getBaseContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                            "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                ActivityCompat.requestPermissions(this, new String[] { "android.permission.ACCESS_BACKGROUND_LOCATION" }, 0);
            }
        }
    }

    /**
     * Adds to the caller's list and returns true when anything needs requesting; below API 28
     * nothing is added, so it returns false for an empty list.
     */
    public final boolean collectMissingPermissions(List<String> permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            addUngrantedPermission(permissions, Manifest.permission.FOREGROUND_SERVICE);
        }
        return permissions.size() > 0;
    }

    public final void addUngrantedPermission(List<String> permissions, String permission) {

        // Permissions are granted at install before API 23, so nothing is added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
    }
    /**
     * Uses the compat check, so it works on every API level.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("InvalidWakeLockTag")
    private void registerReceiver() {
        // The flag lives on the shared model, so repeated start callbacks, even from a new screen,
        // register only once.
        if (appModel.isRegisterReceiver) {
            return;
        }
        // Wake lock and receiver are created once and reused across registrations.
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"track upload");
        }
        if (trackReceiver == null) {
            trackReceiver = new TrackReceiver(wakeLock);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen changes, unlock and the trace SDK's GPS status action are what TrackReceiver
        // receives.
        filter.addAction("com.baidu.trace.action.GPS_STATUS");

        // Registered on the application context, so unregisterTrackReceiver must use the same
        // context, and it does.
        appModel.getContext().registerReceiver(trackReceiver, filter);
        appModel.isRegisterReceiver = true;
    }

    public final void unregisterTrackReceiver() {
        // Does nothing unless a registration is recorded; the flag is cleared afterwards either
        // way.
        if (!appModel.isRegisterReceiver) {
            return;
        }
        if (trackReceiver != null) {
            appModel.getContext().unregisterReceiver(trackReceiver);
        }
        appModel.isRegisterReceiver = false;
    }

    /**
     * Static, so it keeps no reference to the activity; it only runs posted runnables.
     */
    public static class WorkerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    }

    /**
     * 轨迹结果弹框
     */
    public final void showTrajectoryResult() {
        //获取轨迹截图
        mapTracer.getBaiduMap().snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                //累加本次运动时长
                totalSeconds = totalSeconds + recordedSeconds;
                boolean isAddMedal = false;

                // recordedSeconds is added to totalSeconds first; for example, 900 + 300 = 1200
                // meets the threshold. targetAchieved is set afterwards, so a session awards at
                // most one medal, and none once 30 are counted.
                if (!targetAchieved && totalSeconds >= 1200) {
                    // Medals are read from storage at this moment, not from the presenter's data.
                    SportMedalBean medalBean = SportStorage.getMedalBean();
                    medalIndex = medalBean.getMedalCount();
                    if (medalIndex < 30) {
                        medals = medalBean.getMedals();
                        // The medal at the current count is the next one; count 4 marks index 4
                        // and stores 5.
                        medals.get(medalIndex).setObtained(true);
                        medalIndex += 1;

                        medalBean.setMedals(medals);
                        medalBean.setMedalCount(medalIndex);
                        SportStorage.saveMedalBean(medalBean);

                        //添加勋章任务
                        sportsPresenter.addMedalTask();

                        targetAchieved = true;
                        isAddMedal = true;
                    }
                }

                TrajectoryResultDialog trackDialog = new TrajectoryResultDialog();
                trackDialog.setTrajectoryBitmap(bitmap);
                trackDialog.setDistance(String.format("%.2f", distanceKm));
                // tickCount is shown, which a target reset of elapsedSeconds does not reduce.
                trackDialog.setDuration(tickCount);
                // The pace is copied from its label, so it is whatever the last tick showed,
                // possibly "--".
                trackDialog.setSpeedAllocation(paceText.getText().toString());
                if (isAddMedal)
                    trackDialog.setMedal(medals.get(medalIndex-1));
                FragmentManager fragmentManager = getSupportFragmentManager();
                trackDialog.show(fragmentManager, "TrackDialog");
                VdsAgent.showDialogFragment(trackDialog, fragmentManager, "TrackDialog");

                trackDialog.setResultListener(new TrajectoryResultDialog.ResultListener() {
                    @Override
                    public void onSaved(String imgPath) {
                        //将数据上传
                        if (!TextUtils.equals(imgPath, "default") && !TextUtils.isEmpty(imgPath)) {
                            // Calories are computed from tickCount here; 1200 ticks of running
                            // give 180 kcal.
                            double calories = tickCount * calorieRates[sportType];
                            sportsPresenter.sportCompletion(sportType, recordedSeconds, calories, distanceKm, imgPath);

                            // Running and walking times are stored separately by sportType; type 0
                            // adds to neither.
                            if (sportType == 1) {
                                SportStorage.addRunningTime(recordedSeconds);
                            } else if (sportType == 2) {
                                SportStorage.addWalkingTime(recordedSeconds);
                            }

                            Logger.log("RunningActivity-Dlog",  "sportCompletion imgPath = " + imgPath);
                        }

                        // 停止轨迹服务，结束运动页面
                        toggleTrace(false);
                        finish();

                    }
                });
            }
        });
    }

    public final void toggleTrace(boolean started) {
        // Stopping happens only when a trace is running and false is passed; only true starts
        // the trace.
        if (appModel.isTraceStarted && !started) {
            appModel.traceClient.stopTrace(appModel.trace, traceListener);
            stopRealTimeLocation();
        } else if (started) {
            appModel.traceClient.startTrace(appModel.trace, traceListener);
            // A packInterval other than 30, set through onActivityResult, restarts the upload loop
            // at that period.
            if (packInterval != 30) {
                stopRealTimeLocation();
                startUpload(packInterval);
            }
        }
    }

    public void stopRealTimeLocation() {
        // Without a trace client nothing changes, isLocating included.
        if (appModel.traceClient == null) {
            return;
        }
        // Cleared first, so a task already running does not re-post itself.
        isLocating = false;
        if (locationHandler != null && locationTask != null) {
            locationHandler.removeCallbacks(locationTask);
        }
        appModel.traceClient.stopRealTimeLoc();
    }

    public void cancelTimer() {
        // Null-checked, unlike stopTimer, since onDestroy calls it.
        if (timerHandler != null ) {
            timerHandler.removeCallbacks(tickRunnable);
        }

    }

    /**
     * 设置地图区域的高度
     * @param height
     */
    public final void setBottomSheetHeight(int height){
        // Despite its name it sets the map area's height; 340 dp at density 3.0 becomes 1020 px.
        ViewGroup viewGroup = mapTracer.getMapLayout();
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.height = dpToPx(getBaseContext(),height);
        viewGroup.setLayoutParams(layoutParams);
    }

    public static void startActivity(Context context, int sportType) {

        // No targetValue extra, so it reads as 0 and the session has no target.
        Intent intent = new Intent(context, RunningActivity.class);
        intent.putExtra("sportType", sportType);
        context.startActivity(intent);

    }

    public static void startActivity(Context context, double targetValue,int targetType,int sportType) {

        Intent intent = new Intent(context, RunningActivity.class);
        // targetValue is km, seconds or kcal by targetType 0, 1 or 2; a value of 0 or less means
        // no target.
        intent.putExtra("targetValue", targetValue);
        intent.putExtra("targetType", targetType);
        intent.putExtra("sportType", sportType);
        context.startActivity(intent);

    }

    /**
     * 获取[分钟，秒]
     */
    public final String[] formatPace(int timeSeconds, double distanceKm){

        String[] result = new String[2];

        // Minutes and seconds per km: 150 s over 1.2 km is 125 s per km, formatted as "2.05" and
        // split into ["2", "05"]; whole minutes, e.g. 600 s over 2 km, give "5" and ["5", ""].
        long paceSeconds = Math.round(timeSeconds / distanceKm);// 计算配速（单位：秒/千米）
        String paceFormatted = paceSeconds % 60 == 0 ? String.valueOf(paceSeconds / 60)
                : String.format("%d.%02d", paceSeconds / 60, paceSeconds % 60);

        // 检查格式化后的字符串是否包含小数点
        if (paceFormatted.contains(".")) {
            int dotIndex = paceFormatted.indexOf(".");
            String beforeDot = paceFormatted.substring(0, dotIndex); // 小数点前部分
            String afterDot = paceFormatted.substring(dotIndex + 1, paceFormatted.length()); // 小数点后部分

            result[0] = beforeDot;
            result[1] = afterDot;
        } else {
            // 如果没有小数点，可以直接输出整数部分
            if (TextUtils.equals(paceFormatted,"0") || TextUtils.equals(paceFormatted,"0.0") || TextUtils.equals(paceFormatted,"0.00")){
                result[0] = "";
                result[1] = "";
            }else {
                result[0] = paceFormatted;
                result[1] = "";
            }
        }
        return result;
    }

    public final int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating so the pixel count rounds to nearest: 700 dp at density 2.625
        // is 1837.5, giving 1838.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onDestroy() {

        // The timer is cancelled first so no tick touches views after the activity starts tearing
        // down.
        cancelTimer();

        super.onDestroy();

        mapTracer.onDestroy();

        trackPoints.clear();
        // The track callback checks for null, so points arriving after this are dropped.
        trackPoints = null;

        // Registered with the services in initLocationServices, which sets powerManager too.
        if (powerManager != null) {
            unregisterReceiver(homeKeyReceiver);
        }
        //停止服务
        stopRealTimeLocation();

        SportSession.end();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both key down and up, so the screen leaves only through the quit or
        // result dialogs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings come back as extras; no data or no trace client leaves them unchanged.
        if (data == null) {
            return;
        }

        if (appModel.traceClient == null) {
            return;
        }

        if (data.hasExtra("locationMode")) {
            // The extra must be the name of a LocationMode constant, since valueOf throws on any
            // other string.
            LocationMode locationMode = LocationMode
                    .valueOf(data.getStringExtra("locationMode"));
            appModel.traceClient.setLocationMode(locationMode);
        }

        // 是否需要对象存储
        if (data.hasExtra("isNeedObjectStorage")) {
            boolean isNeedObjectStorage = data.getBooleanExtra("isNeedObjectStorage", false);
            appModel.trace.setNeedObjectStorage(isNeedObjectStorage);
        }

        // 采集周期和上传周期
        if (data.hasExtra("gatherInterval") || data.hasExtra("packInterval")) {
            // When only one of the two extras is present, the other falls back to 5 and 30
            // seconds.
            int gatherInterval = data.getIntExtra("gatherInterval", 5);
            packInterval = data.getIntExtra("packInterval", 30);
            appModel.traceClient.setInterval(gatherInterval, packInterval);
        }
    }

    @Override
    public void onStapleFoodList(List<StapleFoodBean> stapleFoodBeanList) {

    }

    @Override
    public void onMovementDataList(List<MovementDataBean> ex_data_beans) {

    }

    @Override
    public void onMedalData(SportMedalBean sportMedalBean) {

    }

    @Override
    public void onVegetablesList(List<VegetablesBean> vegetablesBeanList) {

    }

    @Override
    public void onProteinList(List<ProteinBean> proteinBeanList) {

    }

    @Override
    public void onJsonData(String json) {

    }

    @Override
    public void onRequestFinished() {

    }
}

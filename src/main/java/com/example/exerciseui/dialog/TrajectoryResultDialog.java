/*
 * Shows a result dialog after a tracked workout: a route bitmap, the distance, a minute count, the
 * speedAllocation text and, when a medal is given, a medal row. All these values come from setters
 * that must be called before the view is built. Storage permission is requested as soon as the
 * view is set up. Tapping the close image writes the bitmap as a JPEG on an I/O thread, then
 * passes the saved path to the ResultListener and dismisses the dialog. If permission is missing
 * at tap time, the save step is parked in permissionTask and resumed by a permission or activity
 * result carrying request code 4008.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.AppContextHolder;
import com.velvolor.uroi.adcore.PermissionGroups;
import com.velvolor.uroi.adcore.PermissionChecker;
import com.velvolor.uroi.adcore.PermissionRequestBuilder;
import com.velvolor.uroi.adcore.PermissionTask;
import com.velvolor.uroi.adcore.PermissionCallback;
import com.velvolor.uroi.adcore.ImageStorage;
import com.velvolor.uroi.adcore.SchedulerProvider;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrajectoryResultDialog extends BaseMvpDialogFragment {

    /**
     * Save step waiting for a permission answer. requestStoragePermission sets it, and
     * onRequestPermissionsResult or onActivityResult run it.
     */
    public PermissionTask permissionTask;
    /**
     * Handle on the running save pipeline. onDestroyView disposes it so its callbacks no longer
     * reach a torn-down view.
     */
    public Disposable disposable;
    public Bitmap trajectoryBitmap;
    public String distance;
    public int duration;
    public String speedAllocation;
    /**
     * Created in initView, so saveBitmapToFile must not run before the view exists. Keys are file
     * names and values are the URIs built for them.
     */
    public Map<String, Uri> savedUris;
    @Nullable
    public ResultListener resultListener;
    /**
     * Replaced with a timestamped name on every save attempt; the success callback looks this key
     * up in savedUris.
     */
    @NonNull
    public String fileName = "default";
    /**
     * Set only when a write succeeds. After a failed first attempt it is still null, and that null
     * is what onSaved receives.
     */
    public String savedPath;

    public ImageView trackImage;
    public TextView kilometreView;
    public TextView timeView;
    public TextView speedView;
    public ImageView medalImageView;
    public TextView medalNameView;
    public LinearLayout bottomLayout;
    public ImageView closeButton;
    public MedalBean medal = null;

    /**
     * Same indexing as the medal table in the target dialog: slot 0 holds no drawable, and indices
     * above 5 throw ArrayIndexOutOfBoundsException.
     */
    public int[] medalImageIds = new int[]{
            0,
            R.drawable.icon_medal_green,
            R.drawable.icon_medal_purple,
            R.drawable.icon_medal_blue,
            R.drawable.icon_medal_pink,
            R.drawable.icon_medal_dark_blue
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_trajectory_result;
    }

    @Override
    public void initView(View view) {
        final Dialog dialog = getDialog();
        final Window window = dialog.getWindow();
        // Transparent background, full width, wrapped height and centre gravity make the layout
        // float over the screen without the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 强制非全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Back key and outside taps are disabled, so the dialog closes only through the save
        // callbacks.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        savedUris = new HashMap<>();
        trackImage = view.findViewById(R.id.img_track);
        kilometreView = view.findViewById(R.id.tv_kilometre);
        timeView = view.findViewById(R.id.tv_time);
        speedView = view.findViewById(R.id.tv_today_speed_allocation);
        medalNameView = view.findViewById(R.id.tv_medal_name);
        bottomLayout = view.findViewById(R.id.ll_bottom_layout);
        medalImageView = view.findViewById(R.id.img_medal);
        closeButton = view.findViewById(R.id.img_trajectory_result_close);
        // The medal row appears only when setMedal was called before the view was built; otherwise
        // it is removed from layout with GONE.
        if (medal != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomLayout, View.VISIBLE);
            medalNameView.setText(medal.getName());
            medalImageView.setImageResource(medalImageIds[medal.getImageIndex()]);
        } else {
            bottomLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomLayout, View.GONE);
        }
        if (trajectoryBitmap != null) {
            trackImage.setImageBitmap(trajectoryBitmap);
        }
        // Distance is shown as given, with km appended. Duration is divided by 60 using integer
        // division, so 150 becomes 2min and 59 becomes 0min.
        kilometreView.setText(distance + "km");
        int minute = duration / 60;
        timeView.setText(String.valueOf(minute) + "min");
        speedView.setText(speedAllocation);
        // Permission is asked for up front, when the dialog opens. A denial only shows a toast,
        // and requestStoragePermission asks again when the close image is tapped.
        PermissionRequestBuilder builder = PermissionRequestBuilder.with(getContext());
        builder.permission(PermissionGroups.Group.STORAGE);
        builder.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions, boolean neverAskAgainPermissions) {
                Toast toast = Toast.makeText(TrajectoryResultDialog.this.getContext(),
                        "获取存储权限失败,请手动前往设置页开启存储权限,否则无法为您提供轨迹图片保存！",
                        Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onGranted(List<String> grantedPermissions, boolean allPermissionsGranted) {
            }
        });
        // The close image does not dismiss the dialog directly; it starts a save, and the save
        // callbacks dismiss it only when a ResultListener is set.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                saveTrajectoryImage();
            }
        });
    }

    /**
     * Wraps the save in a PermissionTask so the same code runs either immediately or later, once
     * the permission answer arrives.
     */
    public final void saveTrajectoryImage() {
        requestStoragePermission(new PermissionTask(1) {
            @Override
            public void run() {
                // Permission is checked again here because the task may run after a permission
                // prompt that the user refused.
                if (hasStoragePermission()) {
                    // The empty string is only a seed item. The first map swaps it for whatever
                    // trajectoryBitmap holds when the chain runs, and the second map writes it on
                    // the I/O scheduler before results return to the UI scheduler.
                    disposable = Observable.just("")
                            .subscribeOn(SchedulerProvider.getInstance().ui())
                            .map(new Function<String, Bitmap>() {
                                @Override
                                public Bitmap apply(String path) throws Exception {
                                    return trajectoryBitmap;
                                }
                            })
                            // The compression and the write below run off the main thread.
                            .observeOn(SchedulerProvider.getInstance().io())
                            .map(new Function<Bitmap, Uri>() {
                                @Override
                                public Uri apply(Bitmap bitmap) throws Exception {
                                    // RxJava 2 does not allow map to return null. A null bitmap or
                                    // a failed write, both of which make saveBitmapToFile return
                                    // null, therefore end in the error consumer rather than the
                                    // success one.
                                    return saveBitmapToFile(bitmap);
                                }
                            })
                            .observeOn(SchedulerProvider.getInstance().ui())
                            .subscribe(new Consumer<Uri>() {
                                @Override
                                public void accept(@NonNull Uri uri) throws Exception {
                                    if (resultListener != null) {
                                        // Only non-null URIs reach this consumer, and
                                        // saveBitmapToFile stores each one under fileName, so the
                                        // success toast appears whenever a listener is set.
                                        if (savedUris.containsKey(fileName)) {
                                            Toast toast = Toast.makeText(getContext(),
                                                    "保存轨迹图片成功", Toast.LENGTH_SHORT);
                                            toast.show();
                                            VdsAgent.showToast(toast);
                                        }
                                        // The path is reported before the dialog is dismissed;
                                        // with no listener the dialog stays open after a
                                        // successful save.
                                        resultListener.onSaved(savedPath);
                                        dismiss();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull  Throwable e) throws Exception {
                                    // This toast shows even without a listener. The listener, if
                                    // present, still receives savedPath, which may be null or the
                                    // path of an earlier successful save.
                                    Toast toast = Toast.makeText(getContext(), "保存轨迹图片失败,请前往设置开启存储权限", Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                    if (resultListener != null) {
                                        resultListener.onSaved(savedPath);
                                        dismiss();
                                    }
                                }
                            });
                } else {
                    Toast toast = Toast.makeText(getContext(), "保存轨迹图片失败,请前往设置开启存储权限", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    if (resultListener != null) {
                        resultListener.onSaved(savedPath);
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * 请求存储权限
     *
     * @param task 任务
     */
    public void requestStoragePermission(@NonNull PermissionTask task) {
        // If permission is already granted, the task runs at once on the caller's thread.
        // Otherwise only the latest task is kept, so a second request before the answer replaces
        // the first.
        if (hasStoragePermission()) {
            task.execute();
        } else {
            permissionTask = task;
            // Code 4008 must match the checks in onRequestPermissionsResult and onActivityResult,
            // or the parked task never runs.
            PermissionChecker.requestPermission(this,
                    4008, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * 是否有存储权限
     *
     * @return true = 有权限
     */
    @CheckResult
    public boolean hasStoragePermission() {
        // Only the write permission is checked, and true is returned whenever PermissionChecker
        // does not report it as denied.
        return !PermissionChecker.isDenied("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public final Uri saveBitmapToFile(Bitmap bitmap) {
        // A null bitmap skips all file work and yields null, which the save pipeline then routes
        // to its error consumer.
        if (bitmap == null) {
            return null;
        }
        boolean saved = false;
        File file = null;
        try {
            File dir = new File(ImageStorage.getImageDir());
            //目录不存在，就创建目录
            if (!dir.exists() || !dir.isDirectory()) {
                // The result of mkdirs is ignored. A directory that could not be made shows up
                // later through saveBitmap's result or through an exception caught below.
                dir.mkdirs();
            }

            // The timestamp keeps repeated saves from overwriting each other. The path is the
            // image directory, a separator, this prefix followed by the current milliseconds, and
            // then .jpg.
            fileName = "轨迹运动图片" + System.currentTimeMillis();

            final String picPath = ImageStorage.getImageDir()
                    + File.separator + fileName + ".jpg";
            file = new File(picPath);
            // A recycled bitmap can no longer be compressed, so it is skipped; saved stays false
            // and the method returns null.
            if (!bitmap.isRecycled()) {
                saved = ImageStorage.saveBitmap(picPath, bitmap);
                if (saved) {
                    savedPath = picPath;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = null;
        if (saved && file != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getContext(), AppContextHolder.getPackageName() + ".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            } catch (Exception e) {
            }
        }
        // Any failure while building the URI is swallowed above and leaves uri null. The file and
        // savedPath then exist even though the caller receives null.
        if (uri != null) {
            savedUris.put(fileName, uri);
        }

        return uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An activity result carrying 4008 also reruns the parked task; the task checks permission
        // itself, so either outcome is handled.
        if (requestCode == 4008) {
            PermissionTask task = permissionTask;
            if (task != null) {
                task.execute();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a save still in progress so its UI callbacks do not touch a destroyed view.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                    @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not inspected here; the task's own hasStoragePermission check
        // chooses between saving and the failure toast.
        if (requestCode == 4008) {
            PermissionTask task = permissionTask;
            if (task != null) {
                task.execute();
            }
        }
    }

    /**
     * Receives the saved file path, which can be null when no save has succeeded.
     */
    public interface ResultListener {
        void onSaved(String savePath);
    }

    public void setTrajectoryBitmap(Bitmap bitmap) {
        this.trajectoryBitmap = bitmap;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSpeedAllocation(String speedAllocation) {
        this.speedAllocation = speedAllocation;
    }

    public void setMedal(MedalBean value) {
        this.medal = value;
    }

    /**
     * Returns the listener it just stored, so the assignment can be used as an expression.
     */
    @Nullable
    public ResultListener setResultListener(@Nullable ResultListener resultListener) {
        return this.resultListener = resultListener;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }
}

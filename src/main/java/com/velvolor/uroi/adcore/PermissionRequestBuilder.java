/*
 * Collects permission names through chained add calls; request then splits them into granted and
 * missing against the builder's context. The missing ones go to a RequestFragment added without a
 * view. That fragment asks the system on resume, sorts the answer into granted and denied, reports
 * to the callback and removes itself. It drops its callback after one answer.
 */
package com.velvolor.uroi.adcore;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for a set of runtime permissions. When all are granted already the callback hears so at
 * once; otherwise the system asks for the missing ones (through a fragment without a view added to
 * the activity) and the callback hears which are granted, those granted before included.
 */
public class PermissionRequestBuilder {
    private static final int REQUEST_CODE = 0x5e7;

    private final Context context;
    /**
     * Duplicates are kept, in the order they were added.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequestBuilder(Context context) {
        this.context = context;
    }

    public static PermissionRequestBuilder with(Context context) {
        return new PermissionRequestBuilder(context);
    }

    public PermissionRequestBuilder addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequestBuilder addPermissions(String[] group) {
        permissions.addAll(Arrays.asList(group));
        return this;
    }

    public PermissionRequestBuilder permission(String[] group) {
        return addPermissions(group);
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // A copy, so the callback gets its own list rather than the builder's.
            callback.onGranted(new ArrayList<>(permissions), true);
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.grantedBefore = new ArrayList<>(permissions);
            // Everything asked for minus the missing ones, so the final granted list includes
            // them. With [A, B, C] asked and A already granted, grantedBefore is [A] and the
            // fragment asks for [B, C].
            fragment.grantedBefore.removeAll(missing);
            fragment.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "PermissionRequest").commitAllowingStateLoss();
        } else {
            callback.onDenied(missing, false);
        }
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;
        List<String> grantedBefore;

        @Override
        public void onResume() {
            super.onResume();
            // Null once answered, so a later resume does not ask again.
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>(grantedBefore);
            List<String> denied = new ArrayList<>();
            boolean permanent = false;
            for (int i = 0; i < asked.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(asked[i]);
                } else {
                    denied.add(asked[i]);
                    // A refusal counts as permanent when the system would no longer show a
                    // rationale; one such refusal marks the whole denied list permanent.
                    permanent |= !shouldShowRequestPermissionRationale(asked[i]);
                }
            }
            // Both callbacks may fire, granted first. Granting B and permanently refusing C gives
            // onGranted([A, B], false), then onDenied([C], true).
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, permanent);
            }
            permissions = null;
            callback = null;
            // The fragment removes itself once it has answered.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

/*
 * Shows whether a token is stored and offers login or logout to match. The state is rebuilt on
 * every resume, so returning from LoginActivity updates the labels.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavik.move.R;
import com.prisavik.move.bean.event.LogoutEvent;
import com.prisavik.move.mvp.view.activity.LoginActivity;
import com.velvolor.uroi.adcore.CacheStore2;
import com.velvolor.uroi.adcore.EventDispatcher;

/**
 * The user's page: the WeChat sign-in state, with sign-in, or sign-out (which posts LogoutEvent
 * and closes the page).
 */
public class PersonalFragment extends Fragment {

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty or missing token counts as logged out.
        boolean isLogin = !TextUtils.isEmpty(CacheStore2.getToken());
        ((TextView) getView().findViewById(R.id.tv_login_state)).setText(isLogin ? "微信已登录" : "未登录");
        TextView action = getView().findViewById(R.id.tv_login_action);
        action.setText(isLogin ? "退出登录" : "微信登录");
        // isLogin is captured when the page resumes, so the listener acts on the state that was
        // shown. It is replaced on every resume.
        action.setOnClickListener(v -> {
            if (!isLogin) {
                LoginActivity.start(getActivity());
                return;
            }
            // Storing an empty token makes the next check treat the user as logged out.
            // LogoutEvent goes out before the page is popped.
            CacheStore2.setToken("");
            EventDispatcher.getDefault().post(new LogoutEvent());
            getFragmentManager().popBackStack();
        });
    }
}

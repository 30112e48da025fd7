/*
 * Inflates the experience-code layout and wires only its back control, which pops the fragment
 * back stack.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisavik.move.R;

/**
 * 填写体验码: a page over the withdrawal page with the experience-code field; back closes it.
 */
public class SettingFragment extends Fragment {

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // popBackStack has an effect only if this fragment was added to the back stack.
        view.findViewById(R.id.tv_setting_back).setOnClickListener(v -> getFragmentManager().popBackStack());
        return view;
    }
}

/*
 * Validates the number typed on the phone-binding page, stores it in MMKV's default store and pops
 * the page. A wrong number only shows a toast.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.prisavik.move.R;
import com.tencent.mmkv.MMKV;

/** Phone binding: an 11-digit mobile number is kept on the device, then the page closes. */
public class BindPhoneFragment extends Fragment {

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bind_phone, container, false);
        EditText phone = root.findViewById(R.id.et_phone);
        root.findViewById(R.id.tv_bind).setOnClickListener(v -> {
            // trim removes surrounding spaces only, so a space inside the number still fails the
            // check.
            String number = phone.getText().toString().trim();
            // matches needs the whole string to fit: a 1 followed by exactly 10 digits. For
            // example "12345678901" passes, while a 10-digit number or one with a leading 2 fails.
            if (!number.matches("1\\d{10}")) {
                Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // It is written under "bind_phone" and replaces any number stored earlier.
            MMKV.defaultMMKV().encode("bind_phone", number);
            Toast.makeText(getContext(), "绑定成功", Toast.LENGTH_SHORT).show();
            getFragmentManager().popBackStack();
        });
        return root;
    }
}

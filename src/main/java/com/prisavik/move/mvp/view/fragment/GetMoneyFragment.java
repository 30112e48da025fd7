/*
 * Declares no view, so as shown it displays nothing; newInstance returns a new instance.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.v4.app.Fragment;

/** The earn-money page the bind-phone prompt switches away from. */
public class GetMoneyFragment extends Fragment {

    public static GetMoneyFragment newInstance() {
        return new GetMoneyFragment();
    }
}

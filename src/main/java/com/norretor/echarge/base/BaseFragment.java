package com.norretor.echarge.base;

import android.support.v4.app.Fragment;

/**
 * Base of the app's support fragments.
 */
public class BaseFragment extends Fragment {

    public BaseFragment() {
    }
}

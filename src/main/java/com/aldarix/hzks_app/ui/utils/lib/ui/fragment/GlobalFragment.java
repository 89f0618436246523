package com.aldarix.hzks_app.ui.utils.lib.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * 所有 Fragment 的最底层基类（androidx Fragment），BaseFragment 在其上实现公共流程。
 */
public abstract class GlobalFragment extends Fragment {
}

/*
 * Shows a loading layout as a dialog fragment; newInstance takes no arguments, and the content
 * view is built in onCreateView.
 */
package com.aldarix.hzks_app.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.aldarix.hzks_app.R;

//进度条布局
public class ProgressFragment extends DialogFragment{

    public static ProgressFragment newInstance(){
        return new ProgressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //对话框背景设为透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The loading layout is inflated without a parent, and the returned view becomes the
        // dialog's content.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        return view;
    }
}

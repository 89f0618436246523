package com.aldarix.hzks_app.ui.utils.lib.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面的最底层基类（androidx AppCompatActivity），BaseActivity 在其上实现页面的公共流程。
 */
public abstract class GlobalActivity extends AppCompatActivity {
}

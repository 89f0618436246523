/*
 * Wraps the system LocationManager in one shared instance built from the application context.
 * getLngAndLat picks the network provider when it is enabled, else GPS. It reports the last known
 * location through onLocationResult at once and asks for one fresh fix on the main looper, which
 * reaches OnLocationChange. The listener passed in is stored in a field, so each call replaces the
 * one that later updates go to.
 */
package com.aldarix.hzks_app.ui.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

/**
 * 系统定位：取最近一次位置交给回调，并请求一次新的定位。
 * 调用前须已获得定位权限。
 */
public class GPSUtils {

    private static GPSUtils instance;
    private final LocationManager mLocationManager;
    private OnLocationResultListener mOnLocationListener;

    private GPSUtils(Context context) {
        // Using the application context keeps the static instance from holding on to an activity.
        mLocationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * 获取经纬度。有可用的定位方式时，立即用最近一次位置（可能为 null）回调
     * {@link OnLocationResultListener#onLocationResult}，之后拿到新位置时回调
     * {@link OnLocationResultListener#OnLocationChange}。
     *
     * @return 使用的定位方式（gps 或 network）；定位未开启或无权限时返回 null，且不回调
     */
    @SuppressLint("MissingPermission")
    public String getLngAndLat(OnLocationResultListener onLocationResultListener) {
        mOnLocationListener = onLocationResultListener;
        if (mLocationManager == null) {
            return null;
        }
        String provider;
        // getProviders(true) lists only enabled providers, and network is preferred over GPS.
        List<String> providers = mLocationManager.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return null;
        }
        Location location;
        try {
            location = mLocationManager.getLastKnownLocation(provider);
            // The fresh fix arrives later on the main looper. If none arrives, OnLocationChange is
            // not called.
            mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
        if (mOnLocationListener != null) {
            mOnLocationListener.onLocationResult(location);
        }
        return provider;
    }

    private final LocationListener mLocationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            // Updates go to whichever listener the latest getLngAndLat call stored, not
            // necessarily the one that requested this fix.
            if (mOnLocationListener != null) {
                mOnLocationListener.OnLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * 定位结果回调
     */
    public interface OnLocationResultListener {

        /**
         * 最近一次的位置，没有时为 null
         */
        void onLocationResult(Location location);

        /**
         * 新的位置
         */
        void OnLocationChange(Location location);
    }
}

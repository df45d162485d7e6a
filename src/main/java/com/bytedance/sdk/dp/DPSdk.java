/*
 * A static, non-instantiable entry point for the SDK. It exposes the widget factory and live
 * service held in holder classes, a fixed version string, and two init overloads. Both overloads
 * pass the context and config to SdkInitializer, and one also passes an app id.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.LiveServiceHolder;
import unnamed.SdkErrors;
import unnamed.SdkInitializer;
import unnamed.WidgetFactoryHolder;

public final class DPSdk {

    private DPSdk() {
        SdkErrors.report("DPSdk can not access");
    }

    public static IDPWidgetFactory factory() {
        return WidgetFactoryHolder.factory;
    }

    public static IDPLiveService liveService() {
        return LiveServiceHolder.service;
    }

    public static String getVersion() {
        return "2.9.1.8";
    }

    @Deprecated
    public static void init(@NonNull Context context, @NonNull DPSdkConfig config) {
        SdkInitializer.initWithConfig(context, config);
    }

    public static void init(@NonNull Context context, @NonNull String appId, @NonNull DPSdkConfig config) {
        SdkInitializer.initWithAppId(context, appId, config);
    }
}

package com.bytedance.applog.exposure;

/** Stand-in for the AppLog SDK's type (not served by any registry): what an exposure callback is told. */
public class ViewExposureParam {
}

package com.anythink.splashad.api;

/** Stand-in for TopOn's splash dismiss details. */
public class ATSplashAdExtraInfo {
}

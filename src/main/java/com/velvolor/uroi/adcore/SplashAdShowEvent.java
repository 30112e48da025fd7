package com.velvolor.uroi.adcore;

/** Posted when a splash ad shows over the app. */
public class SplashAdShowEvent {
}

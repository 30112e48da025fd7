package com.velvolor.uroi.adcore;

/** The video-coin result popup is showing. */
public class VideoCoinResultShowEvent {
}

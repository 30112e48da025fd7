package com.velvolor.uroi.adcore;

/** Posted when the count of watched reward videos changes. */
public class VideoCountEvent {
}

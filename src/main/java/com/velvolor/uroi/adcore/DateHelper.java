package com.velvolor.uroi.adcore;

/** TimeUtil's date checks under the name the withdrawal page uses. */
public class DateHelper extends TimeUtil {
}

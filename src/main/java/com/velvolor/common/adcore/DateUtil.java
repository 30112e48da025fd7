package com.velvolor.common.adcore;

import com.velvolor.uroi.adcore.TimeUtil;

/** The local-time helpers under the name the diary list uses. */
public class DateUtil extends TimeUtil {
}

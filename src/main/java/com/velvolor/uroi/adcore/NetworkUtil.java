package com.velvolor.uroi.adcore;

/** The network check under the name the walk page uses. */
public class NetworkUtil extends NetworkChecker {
}

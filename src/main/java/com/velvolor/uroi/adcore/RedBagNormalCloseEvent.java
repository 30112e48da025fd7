package com.velvolor.uroi.adcore;

/** A red-bag result popup closed the normal way (not an extra-reward popup). */
public class RedBagNormalCloseEvent {
}

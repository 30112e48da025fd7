package com.velvolor.uroi.adcore;

/** A red-bag result popup closed. */
public class RedBagResultCloseEvent {
}

package com.example.libmarketui.bean;

/**
 * A diet list entry of the sport views; no screen fills it.
 */
public class StapleFoodBean {
}

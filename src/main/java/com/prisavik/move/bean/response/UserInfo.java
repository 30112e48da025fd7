/*
 * isNew is public and mutable, so any caller can change it; getIsNew returns it unchanged.
 */
package com.prisavik.move.bean.response;

/**
 * The user's profile, kept by CacheStore as JSON.
 */
public class UserInfo {
    /** 1 while the user is new on this device. */
    public int isNew = 1;

    public int getIsNew() {
        return isNew;
    }
}

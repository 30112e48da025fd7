package com.prisavik.move.bean.response;

/**
 * The user's profile, kept by CacheStore as JSON.
 */
public class UserInfo {
}

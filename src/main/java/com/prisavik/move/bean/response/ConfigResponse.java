package com.prisavik.move.bean.response;

/**
 * The app configuration, kept per user by CacheStore as JSON.
 */
public class ConfigResponse {
}

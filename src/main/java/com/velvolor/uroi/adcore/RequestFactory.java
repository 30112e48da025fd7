package com.velvolor.uroi.adcore;

/**
 * The request-starting side of RequestManager (Glide's ModelTypes); RequestManager's own loaders
 * are loadString, loadObject and loadResourceId.
 */
public interface RequestFactory<T> {
}

package com.velvolor.uroi.adcore;

/**
 * The request-starting side of RequestManager (Glide keeps its ModelTypes package-private);
 * RequestManager's own loaders are loadString, loadObject and loadResourceId.
 */
public interface RequestFactory<T> {
}

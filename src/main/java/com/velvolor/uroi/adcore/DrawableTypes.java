package com.velvolor.uroi.adcore;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk cache strategies RequestManager names (Glide's DiskCacheStrategy).
 */
public final class DrawableTypes {
    public static final DiskCacheStrategy DATA = DiskCacheStrategy.DATA;
}

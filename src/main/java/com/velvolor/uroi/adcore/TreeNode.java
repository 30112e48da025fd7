package com.velvolor.uroi.adcore;

import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide's RequestManagerTreeNode under the name RequestManager uses.
 */
public interface TreeNode extends RequestManagerTreeNode {
}

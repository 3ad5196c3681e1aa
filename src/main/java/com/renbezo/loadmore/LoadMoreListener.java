/*
 * Callback interface with one method, onLoadMore, taking and returning nothing.
 */
package com.renbezo.loadmore;

/**
 * 加载更多监听器
 */
public interface LoadMoreListener {
    void onLoadMore();
}

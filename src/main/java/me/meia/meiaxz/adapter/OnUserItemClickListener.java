/*
 * Receives the clicked row view and the user id taken from its tag.
 */
package me.meia.meiaxz.adapter;

import android.view.View;

/**
 * Description : 用户列表
 *
 */
public interface OnUserItemClickListener {

    void onItemClick(
            View v,
            String userId
    );
}

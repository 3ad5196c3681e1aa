/*
 * Receives the clicked row view and the DataBean stored as its tag.
 */
package me.meia.meiaxz.adapter;

import android.view.View;

import me.meia.meiaxz.entity.ActionData;

public interface OnActionItemClickListener {

    void onItemClick(
            View v,
            ActionData.DataBean data
    );
}

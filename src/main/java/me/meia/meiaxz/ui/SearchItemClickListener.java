/*
 * Opens ActionDetailActivity for a tapped search result, passing the clicked action as a
 * Serializable extra.
 */
package me.meia.meiaxz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import me.meia.meiaxz.adapter.OnActionItemClickListener;
import me.meia.meiaxz.entity.ActionData;

class SearchItemClickListener implements OnActionItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, ActionData.DataBean action) {
        // 跳转活动明细
        Intent intent = new Intent(activity, ActionDetailActivity.class);
        Bundle bundle = new Bundle();
        // ActionDetailActivity must read the extra under this same "actionData" key.
        bundle.putSerializable("actionData", action);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}

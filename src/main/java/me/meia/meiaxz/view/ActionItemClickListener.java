/*
 * Opens ActionDetailActivity for a tapped action row. The row's ActionData.DataBean goes into a
 * Bundle as a Serializable under "actionData", so the detail screen must read it back with that
 * key, and the fragment starts the activity.
 */
package me.meia.meiaxz.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import me.meia.meiaxz.adapter.OnActionItemClickListener;
import me.meia.meiaxz.entity.ActionData;
import me.meia.meiaxz.ui.ActionDetailActivity;

class ActionItemClickListener implements OnActionItemClickListener {
    final ActionListFragment fragment;

    ActionItemClickListener(ActionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, ActionData.DataBean action) {
        Intent intent = new Intent(fragment.activity, ActionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionData", action);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}

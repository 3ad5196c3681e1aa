/*
 * Opens UserDetailActivity for a tapped user row and passes only the row's user id as the string
 * extra "actionUserId"; the fragment starts the activity and no Bundle is built.
 */
package me.meia.meiaxz.view;

import android.content.Intent;
import android.view.View;

import me.meia.meiaxz.adapter.OnUserItemClickListener;
import me.meia.meiaxz.ui.UserDetailActivity;

class UserItemClickListener implements OnUserItemClickListener {


    final ActionListFragment fragment;
    UserItemClickListener(ActionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, String userId) {
        Intent intent = new Intent(fragment.activity, UserDetailActivity.class);
        intent.putExtra("actionUserId", userId);
        fragment.startActivity(intent);
    }
}

/*
 * Reloads UserListActivity's list when the filter radio changes, mapping the checked button to a
 * user flag.
 */
package me.meia.meiaxz.ui;

import android.widget.RadioGroup;

class UserListCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final UserListActivity activity;

    UserListCheckedListener(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Flags are all → -1, not signed → 0 and signed → 1; an id matching none of the buttons
        // reloads nothing.
        if (checkedId == activity.allRadioButton.getId()) {
            //全部
            activity.loadUsers(-1);
        } else if (checkedId == activity.noSignRadioButton.getId()) {
            //未签到
            activity.loadUsers(0);
        } else if (checkedId == activity.haveSignRadioButton.getId()) {
            //已签到
            activity.loadUsers(1);
        }
    }
}

/*
 * Maps the checked radio button of ActionListActivity to a fragment flag and asks the activity to
 * load that fragment.
 */
package me.meia.meiaxz.ui;

import android.widget.RadioGroup;

class ActionListCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ActionListActivity activity;

    ActionListCheckedListener(ActionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Flags passed are all → 1, ongoing → 4 and ended → 5; an id matching none of the three
        // buttons loads nothing.
        if (checkedId == activity.allRadio.getId()) {
            //全部
            activity.loadFragment(1);
        } else if (checkedId == activity.ongoingRadio.getId()) {
            //进行中
            activity.loadFragment(4);
        } else if (checkedId == activity.overRadio.getId()) {
            //已结束
            activity.loadFragment(5);
        }
    }
}

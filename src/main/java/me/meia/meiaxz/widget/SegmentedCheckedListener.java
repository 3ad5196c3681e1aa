/*
 * Animates a SegmentedGroup's buttons when the checked button changes. The newly checked id's
 * TransitionDrawable and the previous one's (lastChecked, where 0 means none) are each reversed
 * over 200 ms. lastChecked is then updated before the group's own checkedListener, if one is set,
 * is called.
 */
package me.meia.meiaxz.widget;

import android.graphics.drawable.TransitionDrawable;
import android.widget.RadioGroup;

class SegmentedCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SegmentedGroup group;

    SegmentedCheckedListener(SegmentedGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        TransitionDrawable checkedTransition = this.group.drawables.get(checkedId);
        checkedTransition.reverseTransition(200);

        if (this.group.lastChecked != 0) {
            TransitionDrawable lastTransition = this.group.drawables.get(this.group.lastChecked);
            if (lastTransition != null) {
                lastTransition.reverseTransition(200);
            }
        }
        this.group.lastChecked = checkedId;

        if (this.group.checkedListener != null) {
            this.group.checkedListener.onCheckedChanged(group, checkedId);
        }
    }
}

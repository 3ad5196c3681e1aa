package me.meia.meiaxz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import java.util.HashMap;

/**
 * <p/>
 * 说明：分段选择控件。A RadioGroup whose children get rounded checked / unchecked backgrounds that
 * fade into each other when the checked child changes.
 */
public class SegmentedGroup extends RadioGroup {

    /**
     * Background of each child, by child id. Layer 0 is the checked drawable and layer 1 the
     * unchecked one; SegmentedCheckedListener reverses the transition of the child that becomes
     * checked and of the one that was checked before.
     */
    HashMap<Integer, TransitionDrawable> drawables = new HashMap<>();

    /**
     * Id of the checked child, 0 when none is checked.
     */
    int lastChecked;

    /**
     * The listener given to setOnCheckedChangeListener; SegmentedCheckedListener calls it after
     * updating the backgrounds.
     */
    RadioGroup.OnCheckedChangeListener checkedListener;

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 5 dp in pixels for this screen, e.g. 10 px at density 2.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        SegmentedCornerHelper helper = new SegmentedCornerHelper(this, radius);

        int checkedId = getCheckedRadioButtonId();
        // getCheckedRadioButtonId gives NO_ID when none is checked; lastChecked keeps 0 for that
        // case.
        lastChecked = checkedId == View.NO_ID ? 0 : checkedId;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Drawable checked = roundedDrawable(helper.getCheckedDrawable(), helper.getRadii(child));
            Drawable unchecked = roundedDrawable(helper.getUncheckedDrawable(), helper.getRadii(child));

            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{checked, unchecked});
            // A fresh TransitionDrawable shows layer 0 (checked) and its first reverseTransition
            // goes forward to layer 1. An unchecked child is moved to layer 1 at once, so that
            // its first reverseTransition brings the checked layer back.
            if (child.getId() != checkedId) {
                transition.startTransition(0);
            }
            child.setBackground(transition);
            // Keyed by id, so children without an id, or sharing one, overwrite each other's
            // entry.
            drawables.put(child.getId(), transition);
        }

        // super is needed because this class's own override only stores the listener;
        // SegmentedCheckedListener must be the group's real one.
        super.setOnCheckedChangeListener(new SegmentedCheckedListener(this));
    }

    private Drawable roundedDrawable(int resId, float[] radii) {
        // mutate() keeps the corner radii set on one child from reaching other drawables loaded
        // from the same resource, which share their state.
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId).mutate();
        // Drawables of other kinds keep their own corners.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setCornerRadii(radii);
        }
        return drawable;
    }

    /**
     * Keeps the listener for SegmentedCheckedListener, which stays the group's own listener.
     */
    @Override
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        // Never calls super, so a listener set before or after inflation cannot replace
        // SegmentedCheckedListener.
        checkedListener = listener;
    }
}

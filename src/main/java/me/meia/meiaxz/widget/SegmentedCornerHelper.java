/*
 * Picks the corner radii for one button of a SegmentedGroup from where it sits. A lone child is
 * rounded on every corner, the first and last children are rounded on their outer side (left and
 * right when horizontal, top and bottom otherwise), and middle children get a tiny radius on every
 * corner. getRadii reads count and index from the group, and updateRadii picks one of six prebuilt
 * arrays and caches the choice.
 */
package me.meia.meiaxz.widget;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import meia.me.meiaxz.R;

class SegmentedCornerHelper {
    final SegmentedGroup group;

    public SegmentedCornerHelper(SegmentedGroup group, float radius) {
        this.group = group;
        checkedResId = R.drawable.radio_checked;
        uncheckedResId = R.drawable.radio_unchecked;
        // 0.1 dip in pixels for this display, used for every corner that is not rounded; at
        // density 2 it is 0.2 px.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, this.group.getResources().getDisplayMetrics());
        // -1 never matches a real child count, so the first updateRadii call always computes.
        lastCount = -1;
        lastIndex = -1;
        this.radius = radius;

        // Each array holds four x/y pairs: leftRadii rounds pairs one and four, rightRadii pairs
        // two and three, topRadii the first two and bottomRadii the last two.
        leftRadii = new float[]{this.radius, this.radius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, this.radius, this.radius};
        rightRadii = new float[]{cornerRadius, cornerRadius, this.radius, this.radius, this.radius,
                this.radius, cornerRadius, cornerRadius};
        noRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius};
        allRadii = new float[]{this.radius, this.radius, this.radius, this.radius, this.radius,
                this.radius, this.radius, this.radius};
        topRadii = new float[]{this.radius, this.radius, this.radius, this.radius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius};
        bottomRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, this.radius,
                this.radius, this.radius, this.radius};
    }

    private float radius;
    private int lastCount;
    private int lastIndex;
    private final float cornerRadius;

    private final float[] allRadii;

    private final float[] rightRadii;

    private final float[] leftRadii;

    private final float[] topRadii;

    private final float[] bottomRadii;

    private final float[] noRadii;
    private float[] currentRadii;

    private final int checkedResId;
    private final int uncheckedResId;

    /**
     * The result is cached until the child count or the view's index changes.
     */
    private void updateRadii(int count, int index) {
        if (this.lastCount != count || this.lastIndex != index) {
            this.lastCount = count;
            this.lastIndex = index;
            // For three horizontal children, index 0 gets leftRadii, index 2 rightRadii and index
            // 1 noRadii. A view not in the group has index -1 and gets noRadii when there are
            // several children.
            if (this.lastCount == 1) {
                currentRadii = allRadii;
            } else if (this.lastIndex == 0) {
                currentRadii = group.getOrientation() == LinearLayout.HORIZONTAL ? leftRadii : topRadii;
            } else if (this.lastIndex == this.lastCount - 1) {
                currentRadii = group.getOrientation() == LinearLayout.HORIZONTAL ? rightRadii : bottomRadii;
            } else {
                currentRadii = noRadii;
            }
        }
    }

    private int indexOfView(View view) {
        return this.group.indexOfChild(view);
    }

    private int getChildCount() {
        return this.group.getChildCount();
    }

    public int getCheckedDrawable() {
        return checkedResId;
    }

    public float[] getRadii(View view) {
        updateRadii(getChildCount(), indexOfView(view));
        // Callers all receive the same shared array, so it must not be modified.
        return currentRadii;
    }

    public int getUncheckedDrawable() {
        return uncheckedResId;
    }
}

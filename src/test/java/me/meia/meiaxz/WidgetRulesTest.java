/*
 * Checks two drawing rules. Each segment in the user list's RadioGroup has a TransitionDrawable
 * background whose GradientDrawable layers round only the group's outer corners. ImageLoader shows
 * the placeholder at once and the error image when the URL cannot be loaded.
 */
package me.meia.meiaxz;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import me.meia.meiaxz.ui.UserListActivity;
import me.meia.meiaxz.util.ImageLoader;
import meia.me.meiaxz.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rules the screens rest on: the segmented control's corners and the picture loader's fallback. */
public class WidgetRulesTest extends AppTestBase {

    /**
     * getCornerRadii gives 8 floats, an x,y pair for each corner in the order top-left, top-right,
     * bottom-right, bottom-left.
     */
    private static float[] radii(RadioGroup group, int index, int layer) {
        TransitionDrawable background = (TransitionDrawable) group.getChildAt(index).getBackground();
        return ((GradientDrawable) background.getDrawable(layer)).getCornerRadii();
    }

    @Test
    public void segmentsRoundOnlyTheGroupsOuterCorners() {
        UserListActivity activity = Robolectric.buildActivity(UserListActivity.class).setup().get();
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.segmented);
        // r is the first segment's top-left radius and inner its top-right one. The first segment
        // rounds only its left corners, the middle one none, and the last one only its right
        // corners, in both layers.
        float r = radii(group, 0, 0)[0];
        float inner = radii(group, 0, 0)[2];
        assertEquals(true, r > inner);
        assertArrayEquals(new float[]{r, r, inner, inner, inner, inner, r, r}, radii(group, 0, 1), 0f);
        assertArrayEquals(new float[]{inner, inner, inner, inner, inner, inner, inner, inner}, radii(group, 1, 0), 0f);
        assertArrayEquals(new float[]{inner, inner, r, r, r, r, inner, inner}, radii(group, 2, 0), 0f);
    }

    @Test
    public void pictureShowsPlaceholderThenErrorImageWhenItCannotBeLoaded() {
        ImageView image = new ImageView(Robolectric.buildActivity(UserListActivity.class).get());
        // Nothing is expected to answer on port 1 of the loopback address, so the load fails and
        // the second drawable replaces the first.
        ImageLoader.load(image.getContext(), "http://127.0.0.1:1/none.png", R.drawable.icon_flash, R.drawable.icon_flash_pre, image);
        assertEquals(R.drawable.icon_flash, shadowOf(image.getDrawable()).getCreatedFromResId());
        waitFor(() -> shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.icon_flash_pre);
    }
}

/*
 * Checks IntroAc's three-page pager by building each page straight from the adapter instead of
 * swiping. Each page must show its own background, only the last may show the start button, and
 * that button must open MaiAc and finish the intro.
 */
package com.tornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sydetro.touchretouch4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroAcTest {

    @Test
    public void startButtonShowsOnlyOnTheThirdPageAndOpensMaiAc() {
        IntroAc intro = Robolectric.buildActivity(IntroAc.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.vpg_intro);
        // A detached container is enough for instantiateItem, so the pages are built without the
        // pager laying them out.
        FrameLayout container = new FrameLayout(intro);
        int[] pictures = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3};
        View[] pages = new View[3];
        for (int i = 0; i < 3; i++) {
            pages[i] = (View) pager.getAdapter().instantiateItem(container, i);
            // getCreatedFromResId gives the drawable resource the ImageView was set from, which
            // must be bg1 to bg3 in page order.
            assertEquals(pictures[i], shadowOf(((ImageView) pages[i].findViewById(R.id.bg_pager)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.GONE, pages[0].findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.GONE, pages[1].findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.VISIBLE, pages[2].findViewById(R.id.btn_start).getVisibility());

        pages[2].findViewById(R.id.btn_start).performClick();
        assertEquals(MaiAc.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}

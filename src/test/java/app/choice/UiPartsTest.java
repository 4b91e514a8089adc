/*
 * Clicks rows of the ChoiceDialog list in single, multi and plain modes, then checks the
 * callbacks, the selection getters and whether each row's compound button is checked. The row
 * helper forces a measure and layout before any view holder is looked up. The other tests cover
 * the alpha of AlphaLinearLayout when pressed and when disabled, three points of the quart
 * ease-out curve, and a ShineView that must leave its parent once the main looper has run three
 * seconds.
 */
package app.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ellario.gold.R;
import com.xuexiang.xui.widget.button.shinebutton.ShineView;
import com.xuexiang.xui.widget.button.shinebutton.ShineButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import easing.EaseInterpolator;
import easing.Interpolators;
import view.alpha.AlphaLinearLayout;

/** UI parts: the choice list dialog, the alpha-on-press layout, the quart curve and the shine view. */
@RunWith(RobolectricTestRunner.class)
public class UiPartsTest {

    /**
     * Each call returns a new activity that has been run through setup. The app theme is applied
     * before any view is built from it, so those views read the app theme's attributes.
     */
    private static Activity themedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    private static View row(ChoiceDialog dialog, int position) {
        RecyclerView list = (RecyclerView) dialog.getContentView();
        // RecyclerView binds rows only after it has been measured and laid out. Before that,
        // findViewHolderForAdapterPosition returns null and reading itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void singleChoiceReportsAndMarksTheClickedRow() {
        List<Integer> picked = new ArrayList<>();
        // Row 0 starts selected. Clicking row 2 must report position 2 exactly once and move the
        // check mark, which leaves row 0 unchecked.
        ChoiceDialog dialog = new ChoiceDialog.Builder(themedActivity()).items("red", "green", "blue")
                .singleChoice(0, (d, position, text, longClick) -> picked.add(position)).show();
        row(dialog, 2).performClick();
        assertEquals(List.of(2), picked);
        assertEquals(2, dialog.getSelectedIndex());
        assertTrue(((CompoundButton) row(dialog, 2).findViewById(R.id.btn_choice_v_choice)).isChecked());
        assertEquals(false, ((CompoundButton) row(dialog, 0).findViewById(R.id.btn_choice_v_choice)).isChecked());
    }

    @Test
    public void multiChoiceKeepsTwoPicksAndSkipsADisabledRow() {
        // Row 3 is disabled and the listener accepts every change by returning true. Of the clicks
        // on rows 0, 2 and 3, only the first two count, giving [0, 2]. A second click on row 0
        // removes it, leaving [2].
        ChoiceDialog dialog = new ChoiceDialog.Builder(themedActivity()).items("a", "b", "c", "d").disabledIndices(3)
                .multiChoice(new Integer[0], (d, position, text, longClick) -> true).show();
        row(dialog, 0).performClick();
        row(dialog, 2).performClick();
        row(dialog, 3).performClick();
        assertEquals(List.of(0, 2), dialog.getSelectedIndices());
        assertTrue(((CompoundButton) row(dialog, 2).findViewById(R.id.btn_choice_v_choice)).isChecked());
        row(dialog, 0).performClick();
        assertEquals(List.of(2), dialog.getSelectedIndices());
    }

    @Test
    public void plainListReportsALongClickAndClosesOnAClick() {
        List<String> reported = new ArrayList<>();
        // The listener's flag tells a long click from a plain one. A long click on row 1 reports
        // "two long" and leaves the dialog open; the plain click on row 0 reports "one" and
        // dismisses the dialog.
        ChoiceDialog dialog = new ChoiceDialog.Builder(themedActivity()).items("one", "two")
                .plainChoice((d, position, text, longClick) -> reported.add(text + (longClick ? " long" : ""))).show();
        assertTrue(row(dialog, 1).performLongClick());
        row(dialog, 0).performClick();
        assertEquals(List.of("two long", "one"), reported);
        assertTrue(!dialog.getDialog().isShowing());
    }

    @Test
    public void endAlignedListPutsTheButtonAfterTheLabel() {
        // With END alignment, the label view is the row's first child and the choice button is the
        // second.
        ChoiceDialog dialog = new ChoiceDialog.Builder(themedActivity()).items("left", "right").itemAlignment(Alignment.END)
                .singleChoice(1, (d, position, text, longClick) -> true).show();
        ViewGroup row = (ViewGroup) row(dialog, 1);
        assertEquals(R.id.btn_choice_text, row.getChildAt(0).getId());
        assertEquals(R.id.btn_choice_v_choice, row.getChildAt(1).getId());
    }

    @Test
    public void alphaLayoutFadesAsTheThemeSays() {
        // A clickable layout drops to 0.7 alpha while pressed and returns to 1 on release. When
        // disabled it reads 0.3, and switching off disabled fading brings it back to 1 without
        // re-enabling the layout.
        AlphaLinearLayout layout = new AlphaLinearLayout(themedActivity());
        layout.setClickable(true);
        layout.setPressed(true);
        assertEquals(0.7f, layout.getAlpha(), 0.001f);
        layout.setPressed(false);
        assertEquals(1f, layout.getAlpha(), 0.001f);
        layout.setEnabled(false);
        assertEquals(0.3f, layout.getAlpha(), 0.001f);
        layout.setChangeAlphaWhenDisable(false);
        assertEquals(1f, layout.getAlpha(), 0.001f);
    }

    @Test
    public void quartCurveEasesOut() {
        // QUART_OUT is checked at both ends and at the midpoint: 1 - (1 - 0.5)^4 = 1 - 0.0625 =
        // 0.9375.
        EaseInterpolator quart = new EaseInterpolator(Interpolators.QUART_OUT);
        assertEquals(0f, quart.getInterpolation(0f), 0f);
        assertEquals(1f, quart.getInterpolation(1f), 0f);
        assertEquals(0.9375f, quart.getInterpolation(0.5f), 0.0001f);
    }

    @Test
    public void shineViewBurstsAroundItsButtonAndRemovesItself() {
        Activity activity = themedActivity();
        // The button is attached to the content view at 100 by 100, so the shine has an attached
        // anchor to burst around.
        ShineButton button = new ShineButton(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button, 100, 100);
        ShineView.ShineParams params = new ShineView.ShineParams();
        // Only the big shine colour is set; every other ShineParams field keeps its default.
        params.bigShineColor = 0xFFFF5722;
        ShineView shine = new ShineView(activity, button, params);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The shine is attached to the decor view, laid out at 400 by 400 and drawn once onto an
        // offscreen bitmap of the same size.
        decor.addView(shine, new ViewGroup.LayoutParams(400, 400));
        shine.layout(0, 0, 400, 400);
        shine.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        assertSame(decor, shine.getParent());
        // The main looper is moved three seconds ahead, and by then the view must have removed
        // itself from the decor view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shine.getParent());
    }
}

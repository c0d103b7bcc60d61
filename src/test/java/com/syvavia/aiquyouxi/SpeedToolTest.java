/*
 * Robolectric tests for the floating speed control that MainActivity shows on start: a dialog
 * holding an IconLayout, whose tap opens an AlertDialog menu. Touches go straight into the
 * IconLayout, and menu buttons are found by a breadth-first walk of the menu's view tree for a
 * given type and text prefix. The applied speed is read back from "speed <value>" lines logged
 * under AiQuYouXi, and it differs from the X label the menu shows.
 */
package com.syvavia.aiquyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.h5.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeedToolTest {

	private Activity activity;
	private Dialog icon;
	private Dialog menu;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Taken as the icon because it is the newest dialog once setup ends.
		icon = ShadowDialog.getLatestDialog();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		iconLayout().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private IconLayout iconLayout() {
		return (IconLayout) ((ViewGroup) icon.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void openMenu() {
		touch(MotionEvent.ACTION_DOWN, 20, 400);
		touch(MotionEvent.ACTION_UP, 20, 400);
		menu = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T extends View> T find(Class<T> type, String text) {
		List<View> views = new ArrayList<>();
		views.add(menu.getWindow().getDecorView());
		for (int i = 0; i < views.size(); i++) {
			View v = views.get(i);
			// A null text matches the first view of the type, as for the pause ImageView;
			// otherwise the view is read as a TextView.
			if (type.isInstance(v) && (text == null || ((TextView) v).getText().toString().startsWith(text))) {
				return type.cast(v);
			}
			if (v instanceof ViewGroup) {
				for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
					views.add(((ViewGroup) v).getChildAt(c));
				}
			}
		}
		throw new AssertionError("no " + text);
	}

	private void click(String text) {
		find(TextView.class, text).performClick();
	}

	private String label() {
		return find(TextView.class, "X").getText().toString();
	}

	private List<Float> reported() {
		List<Float> speeds = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AiQuYouXi")) {
			// The fixed "speed " prefix is cut before parsing, so every line under this tag must
			// have that form.
			speeds.add(Float.parseFloat(item.msg.substring("speed ".length())));
		}
		return speeds;
	}

	@Test
	public void iconTapOpensTheMenuAndBackBringsTheIconBack() {
		String dir = AiQuYouXi.getFileDirection(activity);
		// Startup is expected to have written both library files into getFileDirection's
		// directory.
		assertTrue(new File(dir, "libsubstrate.so").exists());
		assertTrue(new File(dir, "libGeeSingService.so").exists());
		assertNotNull(((ImageView) iconLayout().getChildAt(0)).getDrawable());
		assertTrue(icon.isShowing());

		openMenu();
		assertTrue(menu.isShowing());
		assertFalse(icon.isShowing());
		assertEquals("X1.0", label());

		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isShowing());
		assertTrue(icon.isShowing());
	}

	@Test
	public void plusAndMinusStepTheSpeedWithinItsBounds() {
		openMenu();
		click("+");
		click("+");
		// Each + adds 1 to the label, while the logged speed is (label + 1) / 2: X2.0 gives 1.5
		// and X3.0 gives 2.0.
		assertEquals("X3.0", label());
		assertEquals(List.of(1.5f, 2.0f), reported());
		for (int i = 0; i < 8; i++) {
			click("+");
		}
		// Eight clicks from X3.0 would reach 11, so the label stops at X10.0 and logs (10 + 1) / 2
		// = 5.5.
		assertEquals("X10.0", label());
		List<Float> speeds = reported();
		assertEquals(5.5f, speeds.get(speeds.size() - 1), 0f);

		for (int i = 0; i < 9; i++) {
			click("一");
		}
		assertEquals("X1.0", label());
		click("一");
		click("一");
		// Below X1.0 the label drops to X0.5 and stays there, logging 0.5 itself where the formula
		// would give 0.75.
		assertEquals("X0.5", label());
		speeds = reported();
		assertEquals(List.of(0.5f, 0.5f), speeds.subList(speeds.size() - 2, speeds.size()));
	}

	@Test
	public void pauseSendsNormalSpeedAndResumeSendsTheLabelsRealSpeed() {
		openMenu();
		ImageView pause = find(ImageView.class, null);
		Drawable playing = pause.getBackground();
		click("+");
		pause.performClick();
		// Pausing logs the normal speed 1.0 at once and swaps the button's background.
		assertEquals(List.of(1.5f, 1.0f), reported());
		assertNotSame(playing, pause.getBackground());

		click("+");
		click("一");
		click("一");
		assertEquals("X1.0", label());
		click("+");
		click("+");
		// While paused, label changes log nothing, though the label still moves.
		assertEquals(2, reported().size());

		pause.performClick();
		// Resuming logs the real speed of the current X3.0 label, 2.0, and restores the playing
		// background.
		assertEquals(List.of(1.5f, 1.0f, 2.0f), reported());
		assertSame(playing, pause.getBackground());
	}

	@Test
	public void dragMovesTheIconAndOpensNoMenu() {
		int x = icon.getWindow().getAttributes().x;
		touch(MotionEvent.ACTION_DOWN, 20, 400);
		touch(MotionEvent.ACTION_MOVE, 300, 600);
		touch(MotionEvent.ACTION_UP, 300, 600);
		int size = icon.getWindow().getAttributes().width;
		// The window is placed so the icon is centred under the last finger position: a width of
		// 120 would give x 240 and y 540.
		assertEquals((int) (300 - size / 2.0f), icon.getWindow().getAttributes().x);
		assertEquals((int) (600 - size / 2.0f), icon.getWindow().getAttributes().y);
		assertTrue(x != icon.getWindow().getAttributes().x);
		// A move between down and up makes a drag, so no menu appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void stateDrawablesPutPressedBeforeNormal() {
		StateListDrawable colors = StateDrawableUtils.getStateDrawable(Color.RED, Color.BLUE);
		colors.setState(new int[]{android.R.attr.state_pressed});
		// The second colour serves the pressed state and the first serves every other state.
		assertEquals(Color.BLUE, ((GradientDrawable) colors.getCurrent()).getColor().getDefaultColor());
		colors.setState(new int[0]);
		assertEquals(Color.RED, ((GradientDrawable) colors.getCurrent()).getColor().getDefaultColor());

		StateListDrawable images = StateDrawableUtils.getStateDrawable(activity, "speed_pause_normal.png", "speed_pause_press.png");
		images.setState(new int[]{android.R.attr.state_pressed});
		Drawable normal = images.getCurrent();
		images.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_selected});
		// Pressed alone shows one image; selected, with or without pressed, shows a different one.
		assertNotSame(normal, images.getCurrent());
		images.setState(new int[]{android.R.attr.state_selected});
		assertNotSame(normal, images.getCurrent());
	}
}

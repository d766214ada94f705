/*
 * Checks the checked state of the tab bar in com.melnedor.common.view and the text view of the
 * TopTabView in com.melnedor.view, using a Robolectric application context. The first test reads
 * each tab's checked state from its background colour, and the second checks which child comes
 * first.
 */
package com.melnedor.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.melnedor.mushroom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tab bar the screens build their tab rows with. */
@RunWith(RobolectricTestRunner.class)
public class TopTabViewTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * A tab counts as checked only when its llwaku background is a ColorDrawable of the checked
	 * colour. A null background gives false, but a background of any other drawable type makes the
	 * cast throw.
	 */
	private static boolean checked(TopTabView.TabChild tab) {
		ColorDrawable d = (ColorDrawable) tab.llwaku.getBackground();
		return d != null && d.getColor() == Color.parseColor("#eeFFFFFF");
	}

	@Test
	public void tabsAfterTheSearchFieldAreCheckedByTheirPlace() {
		// the first tab after the search field is checked at the start
		TopTabView ttv = new TopTabView(app, 480, 800, 4, 1);
		ttv.setEditText();
		ttv.addView(R.drawable.history, null);
		ttv.addView(R.drawable.history, null);
		// Child 0 is the field added by setEditText, so the two tabs sit at indices 1 and 2.
		TopTabView.TabChild first = (TopTabView.TabChild) ttv.llMain.getChildAt(1);
		TopTabView.TabChild second = (TopTabView.TabChild) ttv.llMain.getChildAt(2);
		// Joining both flags into one string makes a failure show the state of both tabs at once.
		assertEquals("true false", checked(first) + " " + checked(second));
		// Checking one tab unchecks the other, so only one of them is checked at any time.
		ttv.tabChecked(second);
		assertEquals("false true", checked(first) + " " + checked(second));
		ttv.tabChecked(first);
		assertEquals("true false", checked(first) + " " + checked(second));
	}

	@Test
	public void theTextViewOfTheSimpleBarIsAddedByDefault() {
		// The full name is needed because the simple name TopTabView already means the class in
		// this test's package.
		com.melnedor.view.TopTabView ttv = new com.melnedor.view.TopTabView(app, 480, 800, 4, 0);
		ttv.setTextView();
		// assertSame checks identity, so the text view must be the very child at index 0 and not
		// an equal copy.
		assertSame(ttv.llMain.getChildAt(0), ttv.getTextView());
	}
}

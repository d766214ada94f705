/*
 * Tests the date and time screen, whose options shape the text handed back. box finds a checkbox
 * by the label just after it in the llTime row, and input clicks the input button and reads the
 * handed-back text. The first test walks the options on one fixed date and time; the second checks
 * that each Japanese era begins on its first day between 1912 and 2019.
 */
package com.melnedor.mushroom;

import static com.melnedor.mushroom.MushRoomMainActivityTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MushRoomYearActivityTest {

	/** The checkbox in front of this label in the lower option row. */
	static CheckBox box(Activity a, String label) {
		LinearLayout llTime = (LinearLayout) a.findViewById(R.id.llTime);
		// Starts at 1 because each box sits just before its label, so index 0 can only be a box; a
		// missing label fails with its own text.
		for (int i = 1; i < llTime.getChildCount(); i++) {
			if (((TextView) llTime.getChildAt(i)).getText().toString().trim().equals(label)) {
				return (CheckBox) llTime.getChildAt(i - 1);
			}
		}
		throw new AssertionError(label);
	}

	static String input(Activity a) {
		a.findViewById(R.id.btnInput).performClick();
		return shadowOf(a).getResultIntent().getStringExtra("replace_key");
	}

	@Test
	public void optionsShapeTheHandedBackDateAndTime() {
		MushRoomYearActivity a = Robolectric.buildActivity(MushRoomYearActivity.class).setup().get();
		((DatePicker) a.findViewById(R.id.dpTime)).updateDate(1989, 0, 8);
		TimePicker tp = (TimePicker) a.findViewById(R.id.tpTime);
		tp.setHour(9);
		tp.setMinute(5);
		// The screen shows a space between date and time, while the handed-back text has none.
		assertEquals("1989年1月8日(日) 9時5分", ((TextView) a.findViewById(R.id.tvTime)).getText().toString());
		assertEquals("1989年1月8日(日)9時5分", input(a));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

		View llDate = a.findViewById(R.id.llDate);
		clickText(llDate, "和暦");
		// The Japanese era on 8 January 1989 gives year 1 of Heisei.
		assertEquals("平成1年1月8日(日)9時5分", input(a));
		clickText(llDate, "月日");
		assertEquals("1月8日(日)9時5分", input(a));
		// The checkboxes toggle: unticking weekday drops (日), unticking time drops 9時5分, and
		// ticking time again while unticking the date leaves only the time.
		box(a, "曜日あり").performClick();
		assertEquals("1月8日9時5分", input(a));
		box(a, "時分").performClick();
		assertEquals("1月8日", input(a));
		box(a, "時分").performClick();
		box(a, "年月日").performClick();
		assertEquals("9時5分", input(a));
		assertTrue(MemoHistoryTest.history().contains("9時5分"));
	}

	@Test
	public void japaneseErasChangeOnTheirFirstDays() {
		MushRoomYearActivity a = Robolectric.buildActivity(MushRoomYearActivity.class).setup().get();
		clickText(a.findViewById(R.id.llDate), "和暦");
		box(a, "曜日あり").performClick();
		// Era on, weekday off and time off leave only the era date in the handed-back text.
		box(a, "時分").performClick();
		DatePicker dp = (DatePicker) a.findViewById(R.id.dpTime);
		int[][] dates = {{1912, 7, 29}, {1912, 7, 30}, {1926, 12, 24}, {1926, 12, 25}, {1989, 1, 7}, {1989, 1, 8},
				{2019, 4, 30}, {2019, 5, 1}};
		String[] expected = {"明治45年7月29日", "大正1年7月30日", "大正15年12月24日", "昭和1年12月25日", "昭和64年1月7日", "平成1年1月8日",
				"平成31年4月30日", "令和1年5月1日"};
		for (int i = 0; i < dates.length; i++) {
			// The table holds 1-based months, hence the minus one; each pair is the last day of an
			// era and the first day of the next.
			dp.updateDate(dates[i][0], dates[i][1] - 1, dates[i][2]);
			assertEquals(expected[i], input(a));
		}
	}
}

/*
 * Builds the launcher screen under Robolectric with providers registered for the browser and
 * contacts authorities, lays it out at a fixed 480 by 800 and prints the visible text tree to
 * standard output. It asserts nothing and serves as a way to run the app.
 */
package com.melnedor.mushroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnedor.stub.BookmarkProviderStub;
import com.melnedor.stub.ContactsProviderStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the launcher menu under Robolectric and prints what its screen shows (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class MushRoomStart {
	@Test
	public void start() {
		// Registered before the activity is built so any query made during its setup reaches these
		// providers.
		Robolectric.setupContentProvider(BookmarkProviderStub.class, "browser");
		Robolectric.setupContentProvider(ContactsProviderStub.class, android.provider.ContactsContract.AUTHORITY);
		MushRoomMainActivity activity = Robolectric.buildActivity(MushRoomMainActivity.class).setup().get();
		// Runs work posted during setup so text set after it is printed too.
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		// No real window measures or lays out the views, so this does it with an exact fixed size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		print(root, "");
	}

	private static void print(View v, String indent) {
		// A hidden view is skipped with all its children.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				// Each level down adds one space to the indent.
				print(g.getChildAt(i), indent + " ");
			}
		}
	}
}

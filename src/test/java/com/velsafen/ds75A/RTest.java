/*
 * Robolectric tests that check the app's built resources against fixed expected values: the
 * manifest label, icons and theme, the splash theme's attributes, Expo settings and dev-server
 * address. They also check that every generated drawable and raw id loads. Each test reads through
 * the shared application and Resources fields.
 */
package com.velsafen.ds75A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AdaptiveIconDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Resources res = app.getResources();

	@Test
	public void startsWithItsNameIconsAndTheme() {
		ApplicationInfo info = app.getApplicationInfo();
		assertEquals("ds75A", res.getString(info.labelRes));
		assertEquals(R.string.app_name, info.labelRes);
		assertEquals(R.mipmap.ic_launcher, info.icon);
		assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
		assertEquals(R.style.AppTheme, info.theme);
		// Both the launcher icon and the round icon must decode as adaptive icons.
		for (int icon : new int[] {info.icon, info.roundIconRes})
			assertTrue(res.getDrawable(icon, null) instanceof AdaptiveIconDrawable);
	}

	@Test
	public void splashThemeBuildsOnAppTheme() {
		int[] attrs = {android.R.attr.windowBackground, android.R.attr.editTextBackground, android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark};
		// The TypedArray indices follow the order of attrs, so index 0 is windowBackground and
		// index 3 is colorPrimaryDark.
		TypedArray splash = app.obtainStyledAttributes(R.style.Theme_App_SplashScreen, attrs);
		// A default of 0 means an unset attribute fails the comparison instead of throwing.
		assertEquals(R.color.splashscreen_background, splash.getResourceId(0, 0));
		assertEquals(R.drawable.rn_edit_text_material, splash.getResourceId(1, 0));
		// Colors are compared as ARGB ints, where the leading ff means fully opaque.
		assertEquals(0xff023c69, splash.getColor(2, 0));
		assertEquals(0xffffffff, splash.getColor(3, 0));
	}

	@Test
	public void expoSettings() {
		assertEquals("1.0.0", res.getString(R.string.expo_runtime_version));
		assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
		assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
		assertEquals("light", res.getString(R.string.expo_system_ui_user_interface_style));
	}

	@Test
	public void devServerAddress() {
		assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
		// The port is read as an integer resource, not a string.
		assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
	}

	@Test
	public void bundledAssets() throws Exception {
		// Reflection walks each public id field, so any added drawable is covered automatically.
		// The entry name must match the field name, and getDrawable must succeed.
		for (Field f : R.drawable.class.getFields()) {
			assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)));
			res.getDrawable(f.getInt(null), null);
		}
		for (Field f : R.raw.class.getFields()) {
			assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)));
			// Opening and closing the stream proves the raw file exists and is readable.
			res.openRawResource(f.getInt(null)).close();
		}
	}
}

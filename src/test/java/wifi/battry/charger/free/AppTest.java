/*
 * Robolectric tests that start each screen as Android would and check what it shows or starts
 * next. They cover the launcher's timed interstitial and its hand-off to the network list, the
 * list's rows and icons built from faked scan results, its menu and row clicks, and the charging
 * screen's text. Before each screen is built, shadowed system services take the device's place,
 * and the helpers list and battery set up that state.
 */
package wifi.battry.charger.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowScanResult;

/** The app's jobs, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherShowsTheAdThenOpensTheList() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is resolved from the launch intent, so the test follows whichever
		// activity is declared as the launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Robolectric.buildActivity(launcher, launch).setup().destroy();
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// The private ad field is read by reflection. The listener attached to it records when the
		// stub's show() reports the ad closed.
		Field ad = launcher.getDeclaredField("mInterstitialAd");
		ad.setAccessible(true);
		final boolean[] shown = new boolean[1];
		((InterstitialAd) ad.get(activity)).setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				shown[0] = true;
			}
		});

		// Advancing the clock 2900 ms and then 100 ms more pins the launcher's delay to that
		// window. Before the window ends, nothing is shown, finished or started. After it, the ad
		// has closed, the activity is finishing and exactly one start, of the list screen, is
		// recorded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertFalse(shown[0] || activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(shown[0] && activity.isFinishing());
		assertEquals(WiFiResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * Fakes the Wi-Fi connection state and one scan result per level, named "net" plus the level,
	 * then builds the list screen.
	 */
	private ListView list(boolean connected, int... levels) {
		NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
		List<ScanResult> results = new ArrayList<ScanResult>();
		for (int level : levels) {
			results.add(ShadowScanResult.newInstance("net" + level, "", "", level, 2412));
		}
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
		// Any AsyncTask runs inline, and idling the main looper then delivers what it posts, so
		// the list is filled by the time it is returned.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity activity = Robolectric.buildActivity(WiFiResultActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity.findViewById(R.id.listview);
	}

	@Test
	public void listsEachNetworkWithTheIconOfItsLevel() {
		// The levels sit on both sides of icon thresholds. -20 gives wifi_06 and -21 gives
		// wifi_05, while -60 gives wifi_04 and -61 gives wifi_03.
		int[] levels = { -20, -21, -60, -61, -100 };
		int[] icons = { R.drawable.wifi_06, R.drawable.wifi_05, R.drawable.wifi_04, R.drawable.wifi_03, R.drawable.wifi_02 };
		ListView list = list(true, levels);
		assertEquals(levels.length, list.getChildCount());
		for (int i = 0; i < levels.length; i++) {
			assertEquals("net" + levels[i], ((TextView) list.getChildAt(i).findViewById(R.id.textView_wifiname)).getText().toString());
			ImageView icon = list.getChildAt(i).findViewById(R.id.imageView_wifi);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		// With Wi-Fi disconnected, the list stays empty even when a scan result exists.
		assertEquals(0, list(false, -50).getAdapter().getCount());
	}

	@Test
	public void settingsIsConsumed() {
		// With no levels, the list is empty; its context is the list activity itself.
		WiFiResultActivity activity = (WiFiResultActivity) list(false).getContext();
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		MenuItem settings = menu.findItem(R.id.action_settings);
		assertEquals("Settings", settings.getTitle().toString());
		assertTrue(activity.onOptionsItemSelected(settings));
	}

	@Test
	public void aRowClickOpensTheChargingScreen() {
		ListView list = list(true, -50);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(BattryChargingActivity.class.getName(), started.getComponent().getClassName());
	}

	/**
	 * Every call sends level 20 on scale 50, so the expected text always says 40%, and only the
	 * status changes.
	 */
	private String battery(int status) {
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 20)
				.putExtra(BatteryManager.EXTRA_SCALE, 50).putExtra(BatteryManager.EXTRA_STATUS, status));
		Activity activity = Robolectric.buildActivity(BattryChargingActivity.class).setup().get();
		return ((TextView) activity.findViewById(R.id.textView_battery)).getText().toString();
	}

	@Test
	public void chargingScreenShowsTheLevelAndWhetherItIsCharging() {
		assertEquals("Battery 40%, charging", battery(BatteryManager.BATTERY_STATUS_CHARGING));
		// A full battery is reported as charging.
		assertEquals("Battery 40%, charging", battery(BatteryManager.BATTERY_STATUS_FULL));
		assertEquals("Battery 40%, not charging", battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
	}
}

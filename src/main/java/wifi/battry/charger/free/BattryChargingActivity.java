/*
 * Shows the battery percentage and whether the battery counts as charging. Both are read once, at
 * creation, from the last battery-changed broadcast and written into one text view.
 */
package wifi.battry.charger.free;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The charging screen: the battery's level and whether it is charging, read from the sticky
 * battery broadcast.
 */
public class BattryChargingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_battry_charging);

		// Registering with a null receiver sets up no lasting listener: the call just hands back
		// the sticky battery intent.
		Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		// Percentage example: level 20 on scale 50 gives 20*100/50 = 40.
		int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
		boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
				|| status == BatteryManager.BATTERY_STATUS_FULL;

		((TextView) findViewById(R.id.textView_battery)).setText(getString(R.string.battery, level * 100 / scale,
				getString(charging ? R.string.charging : R.string.not_charging)));
	}
}

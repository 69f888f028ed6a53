/*
 * Lists nearby Wi-Fi networks and opens the battery charging screen when one is tapped. onCreate
 * loads a banner ad and starts an AsyncTask. Its background step reads the last scan results into
 * WiFiUtils entries, and onPostExecute, back on the UI thread, hands them to a CustomAdapter on
 * the list view. The scan results are read only when Wi-Fi is connected; otherwise the list stays
 * empty.
 */
package wifi.battry.charger.free;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class WiFiResultActivity extends ActionBarActivity {

	private ListView listview;
	private List<WiFiUtils> wifilist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wi_fi_result);
		BannerAdmob();

		// Must exist before the task runs, since getWifiList appends to this field.
		wifilist = new ArrayList<WiFiUtils>();
		listview = (ListView) findViewById(R.id.listview);
		new task().execute("");

	}

	private void setAdapter(List<WiFiUtils> result) {
		CustomAdapter custom = new CustomAdapter(this, R.layout.wifi_row, result);
		listview.setAdapter(custom);

		// Every row leads to the same screen; the tapped position and id are not used.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				startActivity(new Intent(WiFiResultActivity.this, BattryChargingActivity.class));

			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.wi_fi_result, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	class task extends AsyncTask<String, String, List<WiFiUtils>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<WiFiUtils> doInBackground(String... params) {
			// getWifiList fills the wifilist field and returns it, so this assignment keeps the
			// same list.
			wifilist = getWifiList(WiFiResultActivity.this);
			return wifilist;
		}

		@Override
		protected void onPostExecute(List<WiFiUtils> result) {
			// Runs on the UI thread, so the adapter can be set on the list view here.
			setAdapter(result);
			super.onPostExecute(result);
		}

		public List<WiFiUtils> getWifiList(Context context) {

			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// When Wi-Fi is not connected, nothing is added and the list is returned empty.
			if (networkInfo.isConnected()) {
				WifiManager wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);

				// Reads the results of the most recent scan; no new scan is started here.
				List<ScanResult> results = wifiManager.getScanResults();

				for (ScanResult result : results) {
					WiFiUtils wifiUtils = new WiFiUtils();

					// The level is the RSSI in dBm that CustomAdapter maps to an icon.
					wifiUtils.setLevel(result.level);
					wifiUtils.setName(result.SSID);
					wifilist.add(wifiUtils);

				}

			}
			return wifilist;
		}
	}
	public void BannerAdmob() {
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

}

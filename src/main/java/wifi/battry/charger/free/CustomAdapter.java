/*
 * Shows scanned Wi-Fi networks in a list, one row per WiFiUtils entry. getView inflates the
 * wifi_row layout, puts the entry's name in the text and picks one of five icons from its signal
 * level.
 */
package wifi.battry.charger.free;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<WiFiUtils> {

	Context context;
	int resource;
	List<WiFiUtils> listWifi;
	private LayoutInflater inflater;
	/**
	 * Icons ordered by signal band, from index 0 for the weakest range to index 4 for the
	 * strongest.
	 */
	int[] images = new int[] { R.drawable.wifi_02, R.drawable.wifi_03, R.drawable.wifi_04, R.drawable.wifi_05, R.drawable.wifi_06 };

	public CustomAdapter(Context context, int resource,
			List<WiFiUtils> objects) {

		super(context, resource, objects);
		this.context = context;
		this.resource = resource;

		this.listWifi = objects;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is not reused, which is why the
		// ViewHolder lint warning is suppressed.
		View row = inflater.inflate(R.layout.wifi_row, parent, false);
		TextView tv_wifi = row.findViewById(R.id.textView_wifiname);
		ImageView img_wifi = row.findViewById(R.id.imageView_wifi);

		tv_wifi.setText(listWifi.get(position).getName());
	 int level=listWifi.get(position).getLevel();
	 
		      // pick the signal icon by RSSI range
		      if (level <= 0 && level >= -20) {
		       img_wifi.setImageResource(images[4]);
		      } else if (level <= -21 && level >= -40) {
		       img_wifi.setImageResource(images[3]);
		      } else if (level <= -41 && level >= -60) {
		       img_wifi.setImageResource(images[2]);
		      } else if (level <= -61 && level >= -80) {
		       img_wifi.setImageResource(images[1]);
		      } else if (level <= -81 && level >= -100) {
		       img_wifi.setImageResource(images[0]);
		      }

		return row;
	}

};

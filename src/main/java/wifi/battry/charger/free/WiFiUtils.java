package wifi.battry.charger.free;

/**
 * One row of the scan list: a network's name and its signal level.
 */
public class WiFiUtils {

	/**
	 * Plain holder without checks; a null name and any level are kept as given.
	 */
	private String name;
	private int level;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}

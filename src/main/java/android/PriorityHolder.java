package android;

public class PriorityHolder {
	/**
	 * Read once when the class initializes; later config changes are not seen here.
	 */
	public static final String PRI_KEY = ConfigProvider.getInstance().getValue("pri");
}

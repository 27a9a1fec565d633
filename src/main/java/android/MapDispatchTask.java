package android;

import java.util.Map;

class MapDispatchTask implements Runnable {
	public MapSubmitter target;
	public Map params;

	@Override
	public void run() {
		try {
			this.target.submit(this.params);
		} catch (Throwable th) {
		}
	}
}

package android;

public abstract class CoroutineTokens {

	/**
	 * Created once when the class loads and shared; being final, the reference never changes.
	 */
	public static final LocalHolder resumeToken = new LocalHolder("RESUME_TOKEN");
}

package app.core2;

/**
 * The screen an info log comes from; its value fills the module field of the entry.
 */
public enum ErrorSource {
	SplashScreen(1);

	private final int value;

	ErrorSource(int value) {
		this.value = value;
	}

	public int toValue() {
		return value;
	}
}

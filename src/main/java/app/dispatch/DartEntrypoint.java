package app.dispatch;

/**
 * Identifies a Dart entrypoint by its bundle path and function name.
 */
public final class DartEntrypoint {

	/**
	 * Path to the bundle.
	 */
	public final String bundlePath;

	/**
	 * The asset directory is left out of equals, hashCode and toString. Entrypoints that differ
	 * only in this field compare equal.
	 */
	public final String assetDirectory;
	/**
	 * The function name.
	 */
	public final String functionName;

	/**
	 * Construct a new Dart entrypoint.
	 * 
	 * @param bundlePath
	 *            Path to the bundle.
	 * @param functionName
	 *            The function name.
	 */
	public DartEntrypoint(String bundlePath, String functionName) {
		this.bundlePath = bundlePath;
		// The two-argument form always leaves the asset directory null.
		this.assetDirectory = null;
		this.functionName = functionName;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || this.getClass() != other.getClass()) {
			return false;
		}
		DartEntrypoint otherEntrypoint = (DartEntrypoint) other;

		// Both the bundle path and the function name must be non-null, because equals and hashCode
		// dereference them.
		if (!this.bundlePath.equals(otherEntrypoint.bundlePath)) {
			return false;
		}
		return this.functionName.equals(otherEntrypoint.functionName);
	}

	@Override
	public int hashCode() {
		int result = bundlePath.hashCode();
		result = 31 * result + functionName.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "DartEntrypoint( bundle path: " + bundlePath + ", function: " + functionName + " )";
	}

	/**
	 * Construct a new Dart entrypoint
	 * 
	 * @param bundlePath
	 *            Path to the bundle.
	 * @param assetDirectory
	 *            The asset directory.
	 * @param functionName
	 *            The function name.
	 */
	public DartEntrypoint(String bundlePath, String assetDirectory, String functionName) {
		this.bundlePath = bundlePath;
		this.assetDirectory = assetDirectory;
		this.functionName = functionName;
	}
}

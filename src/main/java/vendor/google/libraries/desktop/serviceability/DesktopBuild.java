package vendor.google.libraries.desktop.serviceability;

/**
 * A class that provides information about the current build.
 */
public class DesktopBuild
{

	public static enum Version
	{
		CL2A,
		CL2B,
		MAIN
	}

	/**
	 * Null here, so switching on it or calling its methods throws NullPointerException.
	 */
	public static final Version BUILD_VERSION = null;

	/**
	 * Always throws; instances can never be created.
	 */
	public DesktopBuild()
	{
		throw new RuntimeException("Stub!");
	}
}

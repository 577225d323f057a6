/**
 * Loads native library xpnet64 at class initialization; xpnet(String) calls into it.
 */
public class XPnet {
	static {
		System.loadLibrary("xpnet64");
	}
	
	native public int xpnet(String s);
}

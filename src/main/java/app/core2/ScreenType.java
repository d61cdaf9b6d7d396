/*
 * Names a fixed set of screens and services, each mapped by toValue to a distinct integer code
 * from 0 to 7.
 */
package app.core2;

public enum ScreenType {
	None(0),
	SplashScreen(1),
	Login(2),
	ManualDownload(3),
	NetworkStrengthService (4),
	GcmNotificationIntentservice (5),
	GeneralSetting (6),
	UserInfo(7);

	 private int stringValue;
	 ScreenType(int value) {
	 stringValue = value;
	 }

	     public int toValue() {
	       return stringValue;
	     }
}

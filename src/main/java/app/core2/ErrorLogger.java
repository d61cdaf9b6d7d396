/*
 * Builds device and session log records and sends them one at a time to a remote log endpoint,
 * also passing messages and exceptions to Analytics. The log, logError, logException,
 * logSessionExpired, logThrowable and logInfo entry points filter and format a message, then call
 * sendLog. sendLog fills a LogEntry and appends it to the shared TransportManager.logQueue.
 * flushQueue posts the head of that queue, and its callback removes the head on success and posts
 * the next one, so the queue drains in order. An error empties the queue instead.
 */
package app.core2;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.renbevel.genericmodule.mobExceptions.InfoExceptions;
import com.renbevel.genericmodule.mobExceptions.SessionExpiredException;

import account.CustomerSession;
import analytics.Analytics;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import network.NetworkUtils;
import settings.UserSetting;
import settings.UserSettingsManager;
import transport.TransportManager;

import java.util.ArrayList;

public final class ErrorLogger {
	/**
	 * Used by sendLog for the IMEI lookup, the connection type and the SIM operator query.
	 */
	public Context context;

	public ErrorLogger(Context context) {
		this.context = context;
	}

	/**
	 * Synchronized so that, for calls through the same ErrorLogger, the append to the shared queue
	 * and the size check that decides whether to start a send happen together.
	 */
	public synchronized void sendLog(String message, String loggerLevel,
									  String moduleName) {
		// Without a session key nothing is queued or sent, and the message is silently dropped.
		if (AppConstants.sessionKey == null) {
			return;
		}
		LogEntry entry = new LogEntry();

		// Only trading users report their real customer and login ids; any other login type is
		// reported as customer 0 with login GUEST.
		if (CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
			entry.params.put("custid", CustomerSession.getInstance().customerId);
			entry.params.put("loginid", CustomerSession.getInstance().loginId);
		} else {
			entry.params.put("custid", "0");
			entry.params.put("loginid", "GUEST");
		}

		entry.params.put("imeiNo", AppUtils.getInstance().getOrCreateImei(context));
		entry.params.put("channelID", AppChannel.MOBILE_AND.toValue());

		entry.params.put("apkversion", "esam1.0.49");
		// mobModel carries the same device identifier as imeiNo
		entry.params.put("mobModel", AppUtils.getInstance().getOrCreateImei(context));
		entry.params.put("osName", Build.VERSION.RELEASE);
		entry.params.put("connectionType",
				NetworkUtils.getConnectionType(this.context));
		// isp joins the SIM operator name (N/A if unavailable) and the connection type with a
		// single space.
		entry.params.put(
				"isp",
				getSimOperatorName(context) + " "
						+ NetworkUtils.getConnectionType(this.context));

		entry.params.put("moduleName", moduleName);
		entry.params.put("loggerLevel", loggerLevel);
		entry.params.put("errorMsg", message);

		((ArrayList) TransportManager.getInstance().logQueue).add(entry);

		// A size of 1 means the queue was empty before this add, so no send from the queue is
		// pending and one must be started. Example: A is added to an empty queue, the size is 1
		// and A is posted; B is added while A is out, the size is 2 and B waits; A succeeds, A is
		// removed and B is posted.
		if (((ArrayList) TransportManager.getInstance().logQueue).size() == 1) {
			flushQueue();
		}
	}

	/**
	 * Posts the head entry's params with request code 3022. The entry stays in the queue until its
	 * response arrives, so sendLog's size check still sees a send as pending.
	 */
	public void flushQueue() {
		TransportManager manager = TransportManager.getInstance();
		LogEntry first = ((ArrayList) manager.logQueue).size() > 0
				? (LogEntry) ((ArrayList) manager.logQueue).get(0) : null;
		SkRequestSender rs = new SkRequestSender(this.context, first.params, 3022,
				"https://applog.example/service/mobileLog/update", new SkRequestSender.ResponseListener() {

			@Override
			public void onError(String reason) {
				// On error the queued entries are dropped, not retried, and no further send is
				// started from here: the next entry added starts one. The sender's own log of this
				// failure is among them, so a failing log server is not sent to over and over.
				TransportManager transportManager = TransportManager.getInstance();
				if (((ArrayList) transportManager.logQueue).size() > 0) {
					((ArrayList) transportManager.logQueue).clear();
				}
			}

			@Override
			public void onData(int returnCode, byte[] response) {
				// Any response, whatever its return code, counts as delivered: the head is dropped
				// and the next entry, if any, is posted, and this continues until the queue is
				// empty.
				TransportManager transportManager = TransportManager.getInstance();
				if (((ArrayList) transportManager.logQueue).size() > 0) {
					((ArrayList) transportManager.logQueue).remove(0);
				}

				if (((ArrayList) TransportManager.getInstance().logQueue).size() > 0) {
					flushQueue();
				}
			}
		});
		rs.sendPostRequest(1);
	}

	/**
	 * Sends only when the user's MobileExceptionLog setting is 1 or the level is Mandatory,
	 * ignoring case and surrounding spaces; exceptions with no stack frames are not reported
	 * anywhere.
	 */
	public void logException(String errorMessage, String loggerLevel, Exception exception,String moduleName) {
		if ((UserSettingsManager.getInstance().settings != null
				&& ((Integer) UserSettingsManager.getInstance().settings
				.get(UserSetting.MobileExceptionLog)).intValue() == 1)
				|| (loggerLevel.trim().equalsIgnoreCase(
				"Mandatory"))) {

			if (exception.getStackTrace().length > 0) {
				Analytics.getInstance().logMessage(errorMessage+" : "+moduleName+" |  mobileapp-"+moduleName);
				Analytics.getInstance().recordException(exception);

				for (int i = 0; i < exception.getStackTrace().length; i++) {
					// Reports the first frame whose class contains "com.renbevel". Frames from
					// "com.renbevel.espressomobile" also get the "mobileapp - " module prefix.
					if (exception.getStackTrace()[i].getClassName().contains(
							"com.renbevel")) {
						String className="";
						if(exception.getStackTrace()[i].getClassName().contains(
								"com.renbevel.espressomobile")){
							className="mobileapp - ";
						}
						// The sent text adds the frame's line and file and the exception message,
						// e.g. "Save failed- line no: 42 Foo.java - timeout". If no frame matches,
						// only Analytics receives the exception.
						sendLog(errorMessage+"- line no: "+exception.getStackTrace()[i].getLineNumber()+" "+exception.getStackTrace()[i]
								.getFileName() + " - " + exception.getMessage(), loggerLevel,className+moduleName);
						break;
					}
				}
			}
		}
	}


	/**
	 * Uses the same gate as logException. imeiNo is appended to the message with no separator, and
	 * when no exception is given Analytics records an InfoExceptions built from imeiNo.
	 */
	public void logSessionExpired (String errorMessage, String loggerLevel, String imeiNo,String moduleName,SessionExpiredException exception) {
		if ((UserSettingsManager.getInstance().settings != null
				&& ((Integer) UserSettingsManager.getInstance().settings
				.get(UserSetting.MobileExceptionLog)).intValue() == 1)
				|| (loggerLevel.trim().equalsIgnoreCase(
				"Mandatory"))) {
			Analytics.getInstance().logMessage(errorMessage+imeiNo+" : mobileapp - "+moduleName);
			Analytics.getInstance().recordException(exception == null ? new InfoExceptions(imeiNo) : exception);

			sendLog(errorMessage+imeiNo, loggerLevel,"mobileapp - "+moduleName);

		}
	}
	public void logThrowable (String errorMessage, Throwable exception,String moduleName) {
		if (UserSettingsManager.getInstance().settings != null && ((Integer) UserSettingsManager.getInstance().settings
				.get(UserSetting.MobileExceptionLog)).intValue() == 1) {
		}
		// Whenever the throwable is non-null and has stack frames, it goes to Analytics and is
		// sent at level Mandatory. The text joins the message, the throwable's message and the
		// module name.
		if (exception != null) {
			if (exception.getStackTrace().length > 0) {
				Analytics.getInstance().logMessage(errorMessage+" : "+moduleName+" | mobileapp - "+moduleName);
				Analytics.getInstance().recordException(exception);
				sendLog(errorMessage+"-"+exception.getMessage()+" "+moduleName, "Mandatory","mobileapp - "+moduleName);
			}
		}
	}
	/**
	 * These log and logError overloads only forward, with the target chosen by parameter types: an
	 * Exception goes to logException, a String detail with a SessionExpiredException goes to
	 * logSessionExpired, and an int request type goes to logInfo.
	 */
	public void logError(String errorMessage, String loggerLevel, Exception exception, String moduleName) {
		logException(errorMessage, loggerLevel, exception, moduleName);
	}

	public void log(String errorMessage, String loggerLevel, Exception exception, String moduleName) {
		logException(errorMessage, loggerLevel, exception, moduleName);
	}

	public void logError(String errorMessage, String loggerLevel, String detail, String moduleName, SessionExpiredException exception) {
		logSessionExpired(errorMessage, loggerLevel, detail, moduleName, exception);
	}

	public void log(String errorMessage, String loggerLevel, String detail, String moduleName, SessionExpiredException exception) {
		logSessionExpired(errorMessage, loggerLevel, detail, moduleName, exception);
	}

	/**
	 * Takes a Throwable, so it goes to logThrowable rather than through the setting and level gate
	 * of the four-argument logException.
	 */
	public void logException(String errorMessage, Throwable exception, String moduleName) {
		logThrowable(errorMessage, exception, moduleName);
	}

	public void logError(String errorMessage, int requestType, String moduleName) {
		logInfo(errorMessage, requestType, moduleName);
	}

	public void log(String errorMessage, int requestType, String moduleName) {
		logInfo(errorMessage, requestType, moduleName);
	}

	/**
	 * Has no setting gate. The module name goes into the message text, while the module field
	 * becomes "mobileapp - " plus the request type; for example, request type 7 gives "mobileapp -
	 * 7".
	 */
	public void logInfo(String errorMessage,int requestType,String moduleName){
		sendLog(errorMessage+": "+moduleName, "info","mobileapp - "+requestType);
		Analytics.getInstance().logMessage(errorMessage+": "+moduleName+" | mobileapp - "+requestType);
	}


	/**
	 * Returns "N/A" when the context is null or the SIM is not in the ready state, so a missing or
	 * locked SIM never yields an operator name.
	 */
	private String getSimOperatorName(Context context) {

		String simOperatorName = "N/A";
		if (context != null) {

			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
				simOperatorName = telephonyManager.getSimOperatorName();
			}
		}
		return simOperatorName;
	}
}

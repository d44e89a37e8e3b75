/*
 * Wraps the phone-number library's shared parser with US as the default region, so numbers without
 * a country code are read as US: (212) 555-0100 formats to +12125550100. On a parse error the
 * failure is logged, formatToE164 returns its input unchanged and isValidPhoneNumber returns
 * false.
 */
package app.roster.util;

import ca.zalvorio.makeshift.core.MakeShiftApp;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public abstract class PhoneNumbers {

	private static final String TAG = "y5.n";
	private static PhoneNumberUtil phoneUtil;

	static {
		phoneUtil = PhoneNumberUtil.getInstance();
	}

	public static String formatToE164(String maybe) {

		String result = maybe;

		try {
			Phonenumber.PhoneNumber parsedPhoneNumber = phoneUtil.parse(maybe, "US");
			result = phoneUtil.format(parsedPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
		} catch (NumberParseException e) {
			AppLog.warn(TAG, "error parsing phone number " + e);
		}

		return result;
	}
	public static boolean isValidPhoneNumber(String maybe) {

		boolean result = false;

		try {
			Phonenumber.PhoneNumber parsedPhoneNumber = phoneUtil.parse(maybe, "US");
			result = phoneUtil.isValidNumber(parsedPhoneNumber);
		} catch (NumberParseException e) {
			AppLog.warn(TAG, "error parsing phone number " + e);
		}

		return result;
	}

}

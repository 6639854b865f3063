/*
 * Typed wrapper over one SharedPreferences file holding registration details, a device token, a
 * registered flag, a splash-view timestamp and a last known location. Each setter writes one key
 * with commit, which saves synchronously before returning. Getters return null, false or 0 when a
 * key was never written.
 */
package com.zenlevio.dictionary.services;

import android.content.SharedPreferences;
import android.location.Location;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SharedPrefs
{
    public final static String DEVICE_TOKEN = "DEVICE_TOKEN";
	private SharedPreferences mSharedPreferences;

	public SharedPrefs(SharedPreferences sharedPreferences)
	{
		mSharedPreferences = sharedPreferences;
	}

	public void setRegistrationNumber(String phoneNumber)
	{
		mSharedPreferences.edit().putString("AUTH_PHONE_NUMBER", phoneNumber).commit();
	}

	public String getRegistrationNumber()
	{
		return mSharedPreferences.getString("AUTH_PHONE_NUMBER", null);
	}

	public void setRegistrationCode(String authCode)
	{
		mSharedPreferences.edit().putString("AUTH_CODE", authCode).commit();
	}

	public String getRegistrationCode()
	{
		return mSharedPreferences.getString("AUTH_CODE", null);
	}

	public String getDeviceToken()
	{
		return mSharedPreferences.getString(DEVICE_TOKEN, null);
	}

	public void setDeviceToken(String deviceToken)
	{
		mSharedPreferences.edit().putString(DEVICE_TOKEN, deviceToken).commit();
	}

	public boolean getAlreadyRegistered()
	{
		return mSharedPreferences.getBoolean("ALREADY_REGISTERED", false);
	}

	public void setAlreadyRegistered(boolean value)
	{
		mSharedPreferences.edit().putBoolean("ALREADY_REGISTERED", value).commit();
	}

	public void markSplashViewed()
	{
		mSharedPreferences.edit().putLong("SPLASH_VIEWED_TIMESTAMP", System.currentTimeMillis()).commit();
	}

	public boolean splashViewedToday()
	{
		// With no timestamp stored, the default 0 falls on a long-past day, so the result is
		// false.
		long splashViewedTimestamp = mSharedPreferences.getLong("SPLASH_VIEWED_TIMESTAMP", 0);

		Calendar cal1 = new GregorianCalendar();
		cal1.setTimeInMillis(splashViewedTimestamp);

		Calendar cal2 = new GregorianCalendar();

		// Year, month and day of month are all compared in the device's default time zone, so a
		// mark made just before midnight no longer counts after it.
		return ((cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) && (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) && (cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE)));
	}

	public Location getLastKnownLocation()
	{
		Location lastKnownLocation = null;
		String savedString = mSharedPreferences.getString("LAST_KNOWN_LOCATION", null);
		if (savedString != null)
		{
			lastKnownLocation = new Location("SharedPrefs");
			// The value is stored as "latitude;longitude", so "51.5;-0.12" gives latitude 51.5 and
			// longitude -0.12. The provider name "SharedPrefs" records where the location came
			// from.
			lastKnownLocation.setLatitude(Double.valueOf(savedString.split(";")[0]));
			lastKnownLocation.setLongitude(Double.valueOf(savedString.split(";")[1]));
		}

		return lastKnownLocation;
	}

	public void setLastKnownLocation(Location location)
	{
		String lastKnownLocation = location.getLatitude() + ";" + location.getLongitude();
		mSharedPreferences.edit().putString("LAST_KNOWN_LOCATION", lastKnownLocation).commit();
	}
}

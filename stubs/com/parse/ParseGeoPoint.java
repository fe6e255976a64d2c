// Stand-in for the Parse Android SDK 1.x ParseGeoPoint: a point on the Earth, with distances on a sphere.
package com.parse;

public class ParseGeoPoint
{
	private static final double EARTH_RADIUS_KM = 6371.0;
	private static final double EARTH_RADIUS_MILES = 3958.8;

	private double latitude;
	private double longitude;

	public ParseGeoPoint()
	{
	}

	/**
	 * Unlike the SDK, which throws IllegalArgumentException for a latitude outside -90 to 90 or a
	 * longitude outside -180 to 180, this constructor and both setters store any value.
	 */
	public ParseGeoPoint(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	/**
	 * The great-circle angle between the two points (haversine formula).
	 */
	public double distanceInRadiansTo(ParseGeoPoint point)
	{
		double lat1 = Math.toRadians(latitude), lat2 = Math.toRadians(point.latitude);
		double dLat = lat2 - lat1, dLong = Math.toRadians(point.longitude - longitude);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLong / 2), 2);
		return 2 * Math.asin(Math.min(1.0, Math.sqrt(a)));
	}

	public double distanceInKilometersTo(ParseGeoPoint point)
	{
		return distanceInRadiansTo(point) * EARTH_RADIUS_KM;
	}

	public double distanceInMilesTo(ParseGeoPoint point)
	{
		return distanceInRadiansTo(point) * EARTH_RADIUS_MILES;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ParseGeoPoint && ((ParseGeoPoint) other).latitude == latitude
			&& ((ParseGeoPoint) other).longitude == longitude;
	}

	@Override
	public int hashCode()
	{
		return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
	}

	@Override
	public String toString()
	{
		return "ParseGeoPoint[" + latitude + "," + longitude + "]";
	}
}

/*
 * Wraps one ParseGeoPoint so script code can read and change latitude and longitude and measure
 * distances to another point. Every accessor first checks that a point has been set through
 * setPFGeoPoint; when none has, it logs and then returns 0 or does nothing.
 */
package com.jalderia.parseapi;

import com.parse.ParseGeoPoint;

import org.appcelerator.kroll.KrollProxy;

public class PFGeoPointProxy extends KrollProxy {

	private ParseGeoPoint pfGeoPoint = null;

	public ParseGeoPoint getPFGeoPoint() {
		return this.pfGeoPoint;
	}

	public void setPFGeoPoint(ParseGeoPoint geoPoint) {
		if (this.pfGeoPoint != null) {
			this.pfGeoPoint = null;
		}

		this.pfGeoPoint = geoPoint;
	}

	public double distanceInRadiansTo(PFGeoPointProxy geoPoint) {
		if (this.pfGeoPoint == null) {
			F42Helper.log("[PFGeoPoint] GeoPoint Object is NULL");
			// A missing point returns 0, which callers cannot tell apart from a true zero
			// distance.
			return 0;
		}
		
		// The argument proxy is converted by F42Helper and must yield a ParseGeoPoint, or the cast
		// throws.
		return this.pfGeoPoint.distanceInRadiansTo((ParseGeoPoint)F42Helper.convertTiToParse(geoPoint));
	}

	public double distanceInMilesTo(PFGeoPointProxy geoPoint) {
		if (this.pfGeoPoint == null) {
			F42Helper.log("[PFGeoPoint] GeoPoint Object is NULL");
			return 0;
		}
		
		// Same rule as distanceInRadiansTo; only the unit of the result changes.
		return this.pfGeoPoint.distanceInMilesTo((ParseGeoPoint)F42Helper.convertTiToParse(geoPoint));
	}

	public double distanceInKilometersTo(PFGeoPointProxy geoPoint) {
		if (this.pfGeoPoint == null) {
			F42Helper.log("[PFGeoPoint] GeoPoint Object is NULL");
			return 0;
		}
		
		return this.pfGeoPoint.distanceInKilometersTo((ParseGeoPoint)F42Helper.convertTiToParse(geoPoint));
	}

	public void setLatitude(double value) {
		if (this.pfGeoPoint == null) {
			F42Helper.log("[PFGeoPoint] GeoPoint Object is NULL");
			return;
		}
		
		// Changes the held ParseGeoPoint in place, so anyone holding the reference from
		// getPFGeoPoint sees the new latitude.
		this.pfGeoPoint.setLatitude(value);
	}

	public double latitude() {
		if (this.pfGeoPoint == null) {
			F42Helper.log("[PFGeoPoint] GeoPoint Object is NULL");
			return 0;
		}
		
		// Returns 0 rather than failing when no point is held, the same rule as the distance
		// methods.
		return this.pfGeoPoint.getLatitude();
	}

	public void setLongitude(double value) {
		if (this.pfGeoPoint == null) {
			F42Helper.log("[PFGeoPoint] GeoPoint Object is NULL");
			return;
		}
		
		this.pfGeoPoint.setLongitude(value);
	}

	public double longitude() {
		if (this.pfGeoPoint == null) {
			F42Helper.log("[PFGeoPoint] GeoPoint Object is NULL");
			return 0;
		}
		
		return this.pfGeoPoint.getLongitude();
	}
}

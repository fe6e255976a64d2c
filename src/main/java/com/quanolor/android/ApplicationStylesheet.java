/*
 * Adds nothing to TiStylesheet; QuanolorApplication installs an instance as the application
 * stylesheet.
 */
package com.quanolor.android;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{
}

/*
 * Adds nothing to TiRootActivity, so it inherits all root-activity behaviour unchanged.
 */
package com.quanolor.android;

import org.appcelerator.titanium.TiRootActivity;

public final class QuanolorActivity extends TiRootActivity
{
}

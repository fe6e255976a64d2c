/*
 * Answers every asset request with null, whatever the path, so this hook supplies no script
 * contents of its own.
 */
package com.quanolor.android;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's scripts were encrypted into this generated class, and they are not in this project:
 * it holds no assets and decodes nothing, so every read falls through to the APK's assets.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	@Override
	public String readAsset(String path) {
		return null;
	}
}

// Stand-in for the Titanium SDK's KrollAssetHelper: reads app scripts, through the app's asset crypt first.
package org.appcelerator.kroll.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.appcelerator.titanium.TiApplication;

public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}

	/**
	 * The asset's text, from the asset crypt or else the APK's assets; null when neither has it.
	 */
	public static String readAsset(String path)
	{
		if (assetCrypt != null) {
			String source = assetCrypt.readAsset(path);
			if (source != null) {
				return source;
			}
		}
		try (InputStream in = TiApplication.getInstance().getAssets().open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			return null;
		}
	}
}

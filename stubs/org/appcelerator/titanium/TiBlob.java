// Stand-in for the Titanium SDK's TiBlob: bytes, typed as an image when they decode as one.
package org.appcelerator.titanium;

import android.graphics.BitmapFactory;

import java.nio.charset.StandardCharsets;

public class TiBlob
{
	public static final int TYPE_IMAGE = 0;
	public static final int TYPE_DATA = 2;

	private final byte[] data;
	private final int type;

	private TiBlob(byte[] data, int type)
	{
		this.data = data;
		this.type = type;
	}

	public static TiBlob blobFromData(byte[] data)
	{
		boolean image = BitmapFactory.decodeByteArray(data, 0, data.length) != null;
		return new TiBlob(data, image ? TYPE_IMAGE : TYPE_DATA);
	}

	public byte[] getBytes()
	{
		return data;
	}

	public int getType()
	{
		return type;
	}

	public int getLength()
	{
		return data.length;
	}

	public String getText()
	{
		return new String(data, StandardCharsets.UTF_8);
	}
}

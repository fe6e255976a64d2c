// Stand-in for the Titanium SDK's KrollDict: the dictionary that script objects become in Java.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

public class KrollDict extends HashMap<String, Object>
{
	private static final long serialVersionUID = 1L;

	public KrollDict()
	{
		super();
	}

	public KrollDict(Map<? extends String, ? extends Object> map)
	{
		super(map);
	}

	public boolean containsKeyAndNotNull(String key)
	{
		return containsKey(key) && get(key) != null;
	}

	public String getString(String key)
	{
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String key)
	{
		Object value = get(key);
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
	}

	public int getInt(String key)
	{
		Object value = get(key);
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
	}

	public double getDouble(String key)
	{
		Object value = get(key);
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
	}
}

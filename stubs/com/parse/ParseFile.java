// Stand-in for the Parse Android SDK 1.x ParseFile: data uploaded to the server under a unique name and URL.
package com.parse;

public class ParseFile
{
	private String name;
	private String url;
	private byte[] data;

	public ParseFile(String name, byte[] data)
	{
		this.name = name == null ? "file" : name;
		this.data = data;
	}

	public ParseFile(byte[] data)
	{
		this(null, data);
	}

	/**
	 * A saved file as an object's field refers to it: no data until getData fetches it.
	 */
	static ParseFile saved(String name, String url)
	{
		ParseFile file = new ParseFile(name, null);
		file.url = url;
		return file;
	}

	public String getName()
	{
		return name;
	}

	public String getUrl()
	{
		return url;
	}

	public boolean isDirty()
	{
		return url == null;
	}

	public boolean isDataAvailable()
	{
		return data != null;
	}

	public void save() throws ParseException
	{
		if (isDirty()) {
			ParseServer server = Parse.server();
			name = server.saveFile(name, data);
			url = server.fileUrl(name);
		}
	}

	public void saveInBackground(final SaveCallback callback)
	{
		Parse.inBackground(this::save, callback == null ? null : callback::done);
	}

	public byte[] getData() throws ParseException
	{
		if (data == null) {
			data = Parse.server().fileData(name);
		}
		return data;
	}

	public void getDataInBackground(final GetDataCallback callback)
	{
		Parse.inBackground(this::getData, callback == null ? null : callback::done);
	}
}

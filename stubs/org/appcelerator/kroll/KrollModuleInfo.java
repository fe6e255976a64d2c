// Stand-in for the Titanium SDK's KrollModuleInfo: what a module says of itself.
package org.appcelerator.kroll;

public class KrollModuleInfo
{
	protected String name, id, guid, version, apiName, author, license, copyright;

	public KrollModuleInfo(String name, String id, String guid, String version, String apiName,
		String author, String license, String copyright)
	{
		this.name = name;
		this.id = id;
		this.guid = guid;
		this.version = version;
		this.apiName = apiName;
		this.author = author;
		this.license = license;
		this.copyright = copyright;
	}

	public String getName()
	{
		return name;
	}

	public String getVersion()
	{
		return version;
	}
}

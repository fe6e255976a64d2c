// Stand-in for the Titanium SDK's TiFile: a file handle, which the module refuses as data.
package org.appcelerator.titanium.io;

public class TiFile
{
}

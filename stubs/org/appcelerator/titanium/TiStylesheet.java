// Stand-in for the Titanium SDK's TiStylesheet: the app's generated stylesheet base, which holds no styles here.
package org.appcelerator.titanium;

public class TiStylesheet
{
}

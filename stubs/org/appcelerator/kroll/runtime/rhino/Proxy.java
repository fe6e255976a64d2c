// Stand-in for the Titanium SDK's Rhino Proxy: the script object of a Java proxy, on Rhino's IdScriptableObject.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;

/**
 * Instance ids are the proxy's properties. Rhino reads and writes them on the object that holds
 * the id, which for an inherited property is a prototype; here they go through the two-argument
 * forms, which also get the object the script used, so that its own Java proxy answers.
 */
public abstract class Proxy extends IdScriptableObject
{
	private static final long serialVersionUID = 1L;

	protected KrollProxySupport proxy;
	protected boolean isModule;

	public KrollProxySupport getProxy()
	{
		return proxy;
	}

	public void setProxy(KrollProxySupport proxy)
	{
		this.proxy = proxy;
	}

	public Scriptable getRhinoObject()
	{
		return this;
	}

	protected abstract KrollProxySupport createProxy(String creationUrl, Object[] args);

	protected Class<? extends Proxy> getParent()
	{
		return null;
	}

	protected int getMaxPrototypeId()
	{
		return 0;
	}

	/**
	 * Makes this object the shared prototype of its class: its methods become script functions
	 * and its constructor works with new.
	 */
	void initPrototype(Scriptable scope)
	{
		setParentScope(scope);
		if (getMaxPrototypeId() > 0) {
			activatePrototypeMap(getMaxPrototypeId());
			((IdFunctionObject) get("constructor", this)).markAsConstructor(this);
		}
	}

	/**
	 * A new script object of this class and its new Java proxy, for a script's new or create call.
	 */
	public Object jsConstructor(Scriptable scope, Object[] args)
	{
		Proxy object = KrollBindings.newScriptObject(getClass());
		Object[] javaArgs = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			javaArgs[i] = TypeConverter.jsObjectToJavaObject(args[i], object);
		}
		object.createProxy(null, javaArgs);
		return object;
	}

	public void setProperty(String name, Object value)
	{
		proxy.setProperty(name, TypeConverter.jsObjectToJavaObject(value, this));
	}

	public Object getProperty(String name)
	{
		return TypeConverter.javaObjectToJsObject(proxy.getProperty(name), this);
	}

	public void onPropertyChanged(String name, Object value)
	{
		proxy.onPropertyChanged(name, TypeConverter.jsObjectToJavaObject(value, this));
	}

	@Override
	public Object get(String name, Scriptable start)
	{
		int info = findInstanceIdInfo(name);
		if (info != 0) {
			return getInstanceIdValue(info & 0xFFFF, start);
		}
		return super.get(name, start);
	}

	@Override
	public void put(String name, Scriptable start, Object value)
	{
		int info = findInstanceIdInfo(name);
		if (info != 0) {
			if (((info >>> 16) & READONLY) == 0) {
				setInstanceIdValue(info & 0xFFFF, start, value);
			}
			return;
		}
		super.put(name, start, value);
	}

	@Override
	public boolean has(String name, Scriptable start)
	{
		return findInstanceIdInfo(name) != 0 || super.has(name, start);
	}

	@Override
	protected Object getInstanceIdValue(int id)
	{
		return getInstanceIdValue(id, this);
	}

	@Override
	protected void setInstanceIdValue(int id, Object value)
	{
		setInstanceIdValue(id, this, value);
	}

	protected Object getInstanceIdValue(int id, Scriptable start)
	{
		throw new IllegalStateException(String.valueOf(id));
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
		throw new IllegalStateException(String.valueOf(id));
	}
}

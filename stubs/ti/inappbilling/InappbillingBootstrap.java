// Stand-in for ti.inappbilling, a commercial billing module: billing is not rebuilt. Its bootstrap
// registers no billing, and the module has no script bindings here, so nothing can buy or restore.
package ti.inappbilling;

import org.appcelerator.kroll.KrollExternalModule;

public class InappbillingBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}

/*
 * Checks how the app and the module start: properties, the order of registered modules, the
 * JavaScript bindings and lifecycle logging, then the first scripted calls for initialization, geo
 * points, settings and constants. Each test drives JavaScript through the inherited js helper and
 * compares its string result, and counts log lines with logged. A changed message text or tag
 * therefore breaks the assertions just as changed behaviour does.
 */
package com.quanolor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalderia.parseapi.ParseapiModule;

import java.lang.reflect.Method;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;

public class AppStartTest extends ScriptHarness
{
	@Test
	public void appStartsWithItsPropertiesModuleInfosAndTheModule()
	{
		TiApplication app = TiApplication.getInstance();
		assertEquals(activity.get(), TiApplication.getAppRootOrCurrentActivity());
		for (String[] property : new String[][] { { "ti.deploytype", "production" }, { "ti.android.runtime", "v8" },
			{ "ti.ui.defaultunit", "system" }, { "ti.android.bug2373.disableDetection", "true" } }) {
			assertEquals(property[1], app.getAppProperties().getString(property[0], null));
			assertEquals(property[1], app.getSystemProperties().getString(property[0], null));
		}
		List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfoList();
		// The module infos are read by position, with this module expected second to last and the
		// billing module last, so registering another module after them would shift both indices.
		KrollModuleInfo parseapi = infos.get(infos.size() - 2), billing = infos.get(infos.size() - 1);
		assertEquals("parseapi 2.0.1 inappbilling 2.1", parseapi.getName() + " " + parseapi.getVersion() + " " + billing.getName() + " " + billing.getVersion());
		assertEquals("true function", js("(require('com.jalderia.parseapi') === parse) + ' ' + typeof parse.PFObjectCreateObjectWithClassName"));
		assertEquals(1, logged("TiRootActivity", "no app script runs"));
		assertEquals(1, logged("KrollModule", "ParseapiModule onStart"));
		// Requiring the billing module throws; only the message is checked, so the assertion holds
		// as long as that text appears somewhere in it.
		assertTrue(js("try { require('ti.inappbilling'); 'loaded' } catch (e) { e.message }").contains("ti.inappbilling has no Rhino bindings"));
		assertEquals("true function", js("(new parse.PFObject() instanceof parse.PFObject) + ' ' + typeof new parse.PFQuery().whereKey"));
		// Taking the activity through pause, stop and destroy is what produces the onStop and
		// onDestroy lines counted next, each exactly once.
		activity.pause().stop().destroy();
		assertEquals(1, logged("KrollModule", "ParseapiModule onStop"));
		assertEquals(1, logged("KrollModule", "ParseapiModule onDestroy"));
	}

	@Test
	public void initParseNeedsBothKeys()
	{
		// Debug logging is switched on first, because F42Helper.log drops the "Arguments Missing"
		// line while it is off.
		js("parse.enableParseModuleDebugLog(true); parse.initParse({applicationId: 'only-an-id'});");
		assertEquals(1, logged("[PARSE MODULE] ", "initParse: Arguments Missing"));
		// With only an application id the SDK is left uninitialized, so save throws rather than
		// returning a failure result.
		assertTrue(js("try { parse.PFObjectCreateObjectWithClassName('Thing').save(); 'saved' } catch (e) { e.message }")
			.contains("You must call Parse.initialize"));
		init();
		assertEquals("true", js("parse.PFObjectCreateObjectWithClassName('Thing').save().succeeded"));
	}

	@Test
	public void geoPointsMeasureDistancesOnTheEarth()
	{
		// The three results agree with one another: 0.1377 radians times an earth radius of about
		// 6371 km is about 877 km, and times about 3959 miles it is about 545 miles.
		assertEquals("877 545.2 0.1377", js("var berlin = parse.PFGeoPointCreateGeoPointWithLatitudeAndLongitude(52.52, 13.405);"
			+ "var paris = parse.PFGeoPointCreateGeoPoint(); paris.latitude = 48.8566; paris.longitude = 2.3522;"
			+ "Math.round(berlin.distanceInKilometersTo(paris)) + ' ' + berlin.distanceInMilesTo(paris).toFixed(1) + ' '"
			+ " + berlin.distanceInRadiansTo(paris).toFixed(4)"));
		assertEquals("48.8566 2.3522", js("paris.latitude + ' ' + paris.longitude"));
		// A proxy from createPFGeoPoint has no point behind it, so assigning latitude still reads
		// 0 and its distance comes out 0. This differs from PFGeoPointCreateGeoPoint, whose fields
		// can be set.
		assertEquals("0 0", js("var empty = parse.createPFGeoPoint(); empty.latitude = 5; empty.latitude + ' ' + empty.distanceInKilometersTo(paris)"));
	}

	@Test
	public void moduleSettingsAreReadBack()
	{
		// Only the first PFGeoPointCreateGeoPoint call runs with debug on, which is why its line
		// is counted once.
		js("parse.enableParseModuleDebugLog(true); parse.PFGeoPointCreateGeoPoint();"
			+ "parse.enableParseModuleDebugLog(false); parse.PFGeoPointCreateGeoPoint();");
		assertEquals(1, logged("[PARSE MODULE] ", "PFGeoPointCreateGeoPoint"));
		assertTrue(js("try { parse.enableParseModuleDebugLog('yes'); 'set' } catch (e) { e.message }").contains("expected type Boolean"));
		// 'gif' is not "jpeg", so F42Settings falls back to png. The sequence reads the default
		// png, jpeg after setting it, png after 'gif', then the two constants.
		assertEquals("png jpeg png png jpeg", js("var was = parse.getTiBlobDefaultImageRepresentation();"
			+ "parse.setDefaultTiBlobImageRepresentation(parse.kTiBlobImageDefaultJPEG); var jpeg = parse.getTiBlobDefaultImageRepresentation();"
			+ "parse.setDefaultTiBlobImageRepresentation('gif');"
			+ "[was, jpeg, parse.getTiBlobDefaultImageRepresentation(), parse.kTiBlobImageDefaultPNG, parse.kTiBlobImageDefaultJPEG].join(' ')"));
	}

	@Test
	public void constantsComeFromTheModule() throws Exception
	{
		ParseapiModule module = new ParseapiModule();
		// Every kParse getter carrying a Kroll property annotation is invoked directly and
		// compared with what JavaScript reads; a mismatch fails with the getter's name as the
		// message.
		for (Method getter : ParseapiModule.class.getDeclaredMethods()) {
			if (getter.isAnnotationPresent(Kroll.getProperty.class) && getter.getName().startsWith("kParse")) {
				assertEquals(getter.getName(), String.valueOf(getter.invoke(module)), js("parse." + getter.getName()));
			}
		}
		// A few values are also pinned. For example, kParseCachePolicyIgnoreCache is 0, which the
		// cache tests see as the default policy.
		assertEquals("101 7001 8000 120 1 0 5", js("[parse.kParseErrorObjectNotFound, parse.kParseErrorQueryNoObjectsFound,"
			+ " parse.kParseErrorMissingOrInvalidArguments, parse.kParseErrorCacheMiss, parse.kParseCachePolicyCacheOnly,"
			+ " parse.kParseCachePolicyIgnoreCache, parse.kParseCachePolicyCacheThenNetwork].join(' ')"));
		assertEquals("false false null", js("[parse.FacebookSessionIsValid, parse.ParseHasFacebookApplicationId,"
			+ " parse.FacebookSessionExpirationDate === null ? 'null' : 'set'].join(' ')"));
	}
}

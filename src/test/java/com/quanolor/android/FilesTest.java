/*
 * Tests how files and blob fields reach the server and come back. launch initializes the module
 * and defines the script helpers every test shares: a text blob and an image blob, head, which
 * prints a blob's first two bytes as hex, and stored, which saves a blob in a field of a new
 * object and reads it back through a query. The result of stored therefore shows what
 * convertTiToParse actually stored.
 */
package com.quanolor.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FilesTest extends ScriptHarness
{
	/** A 2x1 PNG image. */
	private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAIAAAB7QOjdAAAADUlEQVR4nGP4zwAE/wEHAAH/4iOeWQAAAABJRU5ErkJggg==";

	@Override
	public void launch()
	{
		super.launch();
		init();
		js("var text = Ti.Utils.base64decode('aGVsbG8gZmlsZQ=='); var image = Ti.Utils.base64decode('" + PNG + "');"
			+ "function head(blob) { return (blob.bytes[0] & 255).toString(16) + (blob.bytes[1] & 255).toString(16); }"
			+ "function stored(blob) { var o = parse.PFObjectCreateObjectWithClassName('Pic'); o.setObject(blob, 'data'); o.save();"
			+ " return parse.PFQueryCreateQueryWithClassName('Pic').getObjectWithId(o.objectId).object.objectForKey('data'); }");
	}

	@Test
	public void filesAreMadeFromBlobsAndSavedToTheServer()
	{
		assertEquals("note.txt true false null", js("var f = parse.PFFileCreateFileWithNameAndData({name: 'note.txt', data: text});"
			+ "[f.name, f.dirty, f.dataAvailable === false, String(f.url)].join(' ')"));
		// After a save the file is no longer dirty and its name carries a prefix chosen by the
		// server, so only the last eight characters are compared; the URL is rebuilt from the
		// application id and that full name.
		assertEquals("true false true note.txt true", js("var r = f.save(); [r.succeeded, f.dirty, f.dataAvailable,"
			+ " f.name.substring(f.name.length - 8), f.url === 'http://localhost/files/" + applicationId + "/' + f.name].join(' ')"));
		// A file made from data alone is named "file". Missing or null data gives null from the
		// factory functions and false from the instance methods.
		assertEquals("file null null false false", js("var g = parse.PFFileCreateFileWithData(text); [g.name,"
			+ " String(parse.PFFileCreateFileWithNameAndData({data: text})), String(parse.PFFileCreateFileWithData(null)),"
			+ " parse.createPFFile().fileWithNameAndData({name: 'x'}), parse.createPFFile().fileWithData(null)].join(' ')"));
		assertEquals("null false null false", js("var empty = parse.createPFFile(); [empty.name, empty.dirty, empty.url, empty.dataAvailable].map(String).join(' ')"));
		assertEquals("false 122", js("var bad = parse.createPFFile(); bad.fileWithNameAndData({name: 'no spaces allowed', data: text});"
			+ "var r = bad.save(); r.succeeded + ' ' + r.errorCode"));
		js("var log = []; var h = parse.createPFFile(); h.fileWithData(text); h.saveInBackground({success: function () { log.push('saved ' + h.dirty); }});"
			+ "var tooLong = parse.createPFFile(); tooLong.fileWithNameAndData({name: new Array(38).join('a'), data: text});"
			+ "tooLong.saveInBackground({error: function (e) { log.push(e.errorCode); }});");
		idle();
		assertEquals("saved false,122", js("log.join()"));
	}

	@Test
	public void dataIsFetchedFromTheServer()
	{
		js("var f = parse.PFFileCreateFileWithNameAndData({name: 'note.txt', data: text}); var o = parse.PFObjectCreateObjectWithClassName('Doc');"
			+ "o.setObject(f, 'file'); o.save();"
			+ "var back = parse.PFQueryCreateQueryWithClassName('Doc').findObjects().objects[0].objectForKey('file');");
		// A file read back through a query has no data until getData downloads it; after that,
		// dataAvailable turns true.
		assertEquals("false hello file 10 true", js("var before = back.dataAvailable; var d = back.getData();"
			+ "[before, d.data.text, d.data.length, back.dataAvailable].join(' ')"));
		js("var log = []; var again = parse.PFQueryCreateQueryWithClassName('Doc').findObjects().objects[0].objectForKey('file');"
			+ "again.getDataInBackground({success: function (e) { log.push(e.data.text); }});");
		idle();
		assertEquals("hello file", js("log.join()"));
	}

	@Test
	public void blobFieldsKeepTheirBytesOrBecomeJpeg()
	{
		// With the default png setting an image blob keeps its bytes, so the stored data still
		// opens with the PNG signature 89 50 4E.
		assertEquals("hello file 89504e", js("stored(text).text + ' ' + head(stored(image)) + (stored(image).bytes[2] & 255).toString(16)"));
		assertEquals("true false false", js("[parse.willTiBlobBeSavedWithDefaultImageRepresentation(image),"
			+ " parse.willTiBlobBeSavedWithDefaultImageRepresentation(text), parse.willTiBlobBeSavedWithDefaultImageRepresentation('text')].join(' ')"));
		// After switching to jpeg, the image is re-encoded and starts with the JPEG marker FF D8;
		// the text blob is not an image and is stored unchanged.
		assertEquals("ffd8 hello file", js("parse.setDefaultTiBlobImageRepresentation('jpeg'); head(stored(image)) + ' ' + stored(text).text"));
	}
}

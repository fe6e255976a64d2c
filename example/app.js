// The README's example: require the module, initialize Parse, save an object and find it again.
var parseapi = require('com.jalderia.parseapi');
parseapi.enableParseModuleDebugLog(true);
parseapi.initParse({ applicationId: 'example-app', clientKey: 'example-key' });

var score = parseapi.PFObjectCreateObjectWithClassName('GameScore');
score.setObject('Ada', 'playerName');
score.setObject(1337, 'score');
var saved = score.save();
Ti.API.info('saved: ' + saved.succeeded + ', objectId: ' + score.objectId);

var query = parseapi.PFQueryCreateQueryWithClassName('GameScore');
query.whereKey({ key: 'playerName', equalTo: 'Ada' });
query.findObjectsInBackground({
	success: function (e) {
		var found = e.objects[0];
		Ti.API.info('found ' + e.objects.length + ': ' + found.objectForKey('playerName') + ' scored ' + found.objectForKey('score'));
	},
	error: function (e) {
		Ti.API.error('find failed: ' + e.errorCode + ' ' + e.error);
	}
});

// Stand-in for the Cordova 2.x script (cordova.js) which can't be had here: the script part of the
// Cordova stand-in in stubs/src/org/apache/cordova. cordova.exec(success, fail, service, action, args)
// hands the call to the plugin added under service through the web view's _cordovaNative bridge
// (PluginManager.exec) and gives the message of the plugin's PluginResult to success when its status
// is OK, to fail when it is an error (NO_RESULT calls neither).
var cordova = {
    callbackId: 0,
    exec: function (success, fail, service, action, args) {
        var callbackId = service + cordova.callbackId++;
        var result = JSON.parse(_cordovaNative.exec(service, action, callbackId, JSON.stringify(args || [])));
        if (result.status == 1) {
            if (success) success(result.message);
        } else if (result.status > 1) {
            if (fail) fail(result.message);
        }
    }
};

(function () {
  var nextId = 0;
  var callbacks = {};
  window.asus = {
    call: function (method, params) {
      var id = String(++nextId);
      return new Promise(function (resolve) {
        callbacks[id] = function (data) { delete callbacks[id]; resolve(data); };
        AsusBridge.call(id, method, params === undefined ? '{}' : JSON.stringify(params));
      });
    },
    start: function (method, params, callback) {
      var id = String(++nextId);
      callbacks[id] = callback;
      AsusBridge.start(id, method, params === undefined ? '{}' : JSON.stringify(params));
      return id;
    },
    stop: function (id) { delete callbacks[id]; AsusBridge.stop(id); },
    stopAll: function () { callbacks = {}; AsusBridge.stopAll(); },
    response: function (response) {
      var callback = callbacks[response.id];
      if (callback) callback(response.data);
    }
  };
})();

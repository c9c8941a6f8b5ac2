chrome.os.events = {
  isEventSupported: function (category) {
    return new Promise(function (resolve) { resolve(JSON.parse(EventBridge.isEventSupported(category))); });
  },
  startCapturingEvents: function (category) {
    return new Promise(function (resolve) { resolve(EventBridge.startCapturingEvents(category)); });
  },
  stopCapturingEvents: function (category) {
    return new Promise(function (resolve) { resolve(EventBridge.stopCapturingEvents(category)); });
  }
};
['onAudioJackEvent', 'onKeyboardDiagnosticEvent', 'onLidEvent', 'onUsbEvent', 'onExternalDisplayEvent',
 'onSdCardEvent', 'onPowerEvent', 'onStylusGarageEvent', 'onTouchpadButtonEvent', 'onTouchpadTouchEvent',
 'onTouchpadConnectedEvent', 'onTouchscreenTouchEvent', 'onTouchscreenConnectedEvent', 'onStylusTouchEvent',
 'onStylusConnectedEvent'].forEach(function (name) {
  var event = { listenerCallbacks: [] };
  event.addListener = function (callback) { event.listenerCallbacks.push(callback); };
  event.removeListener = function (callback) {
    event.listenerCallbacks = event.listenerCallbacks.filter(function (c) { return c !== callback; });
  };
  chrome.os.events[name] = event;
});

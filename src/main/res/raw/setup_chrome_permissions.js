chrome.permissions = chrome.permissions || {};

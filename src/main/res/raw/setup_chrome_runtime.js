chrome.runtime = chrome.runtime || {};

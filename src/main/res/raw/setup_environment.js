window.chrome = window.chrome || {};
chrome.os = chrome.os || {};

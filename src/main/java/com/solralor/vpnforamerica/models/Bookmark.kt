package com.solralor.vpnforamerica.models

/** A saved page of the browser, stored as JSON in the "BOOKMARKS" preferences. */
class Bookmark(var name: String, var url: String)

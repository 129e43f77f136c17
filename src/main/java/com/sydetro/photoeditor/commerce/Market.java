package com.sydetro.photoeditor.commerce;

public enum Market
{
	GooglePlay( "market://details?id=", "https://play.google.com/store/apps/details?id=" );

	public final String URL;
	public final String HTTP;

	Market( String url, String http )
	{
		URL = url;
		HTTP = http;
	}

	/** The store this build is made for. */
	public static Market getTarget()
	{
		return GooglePlay;
	}
}

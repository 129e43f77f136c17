/*
 * Reads the current resource configuration for the screen orientation and for its size class.
 */
package com.sydetro.photoeditor.utils;

import android.content.Context;
import android.content.res.Configuration;

public class Device {

	public static int getOrientation( Context context ) {
		return context.getResources().getConfiguration().orientation;
	}

	/** The screen-size class, one of Configuration's SCREENLAYOUT_SIZE_ values. */
	public static int getRealType( Context context ) {
		// The mask keeps only the size bits of screenLayout and drops the other flags packed
		// beside them.
		return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}
}

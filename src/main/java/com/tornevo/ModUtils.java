/*
 * Looks up resource ids by name at run time. Each helper fixes the resource type, and all of them
 * search this app's package.
 */
package com.tornevo;

import android.content.Context;

public class ModUtils {

    public static int getIdLayout(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int findViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getIdDrawable(Context context, String name) {
        return getId(context, name, "drawable");
    }

    private static int getId(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource matches the name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

/*
 * Swaps one of Typeface's static default fonts for a bundled asset font through reflection, so
 * text using that default draws with the asset.
 */
package com.garvirio.donttouchmycellphone;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class TypefaceUtil {
    // Replaces the default typeface named by staticTypefaceFieldName (e.g. "SERIF") with the font asset
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            // This lets the write pass the field's access modifiers; the null target below works
            // because the field is static.
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A wrong field name or refused access is only logged, so the old default stays.
            Log.e("TypefaceUtil", "Can not set the default font", e);
        }
    }
}

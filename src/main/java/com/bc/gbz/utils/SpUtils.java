/*
 * Wraps one SharedPreferences file, sp_utils, opened in private mode, with typed save and read
 * helpers. Every save ignores a null context and empty keys, skips empty strings or null values,
 * and ends with apply. The disk write is therefore asynchronous, while reads in the process see
 * the new values at once. The list variants pair keys and values by index and write nothing unless
 * both lists exist with equal length. getDataInSp reads a value back by one of the TYPE_ codes.
 * Clear and clear remove the login entries or the whole file with a synchronous commit.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

public class SpUtils {
    /**
     * Selector codes 1 to 5 for getDataInSp.
     */
    public static final int TYPE_STRING = 0x00001;
    public static final int TYPE_BOOLEAN = 0x00002;
    public static final int TYPE_INT = 0x00003;
    public static final int TYPE_FLOAT = 0x00004;
    public static final int TYPE_LONG = 0x00005;
    public static String openIdLocal ;
    public static String openIdLocalPhone ;
    /**
     * Removes only token, userPhone and Username, each with its own synchronous commit, and
     * returns true whatever the commits report.
     */
    public boolean Clear(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
        preferences.edit().remove("token").commit();
        preferences.edit().remove("userPhone").commit();
        preferences.edit().remove("Username").commit();
        return true;
    }


    /**
     * Each call returns a fresh Editor. Changes reach the file only when that same Editor is
     * applied or committed.
     */
    public SharedPreferences.Editor getSpEdit(Context mContext) {
        return getSp(mContext).edit();
    }

    /**
     * Clear and clear spell this file name out literally, so changing it here alone would split
     * the stored data.
     */
    private static final String NAME_SP = "sp_utils";

    public SharedPreferences getSp(Context mContext) {
        return mContext.getSharedPreferences(NAME_SP, Context.MODE_PRIVATE);
    }

    /**
     * 保存string类型的数据，跳过空的键或值
     * 以下同理
     */
    public void saveStringToSp(Context context, List<String> keys, List<String> values) {
        if (context == null || keys == null || values == null || keys.size() != values.size()) {
            return;
        }
        SharedPreferences.Editor spEdit = getSpEdit(context);
        // A pair with an empty key or value is skipped without stopping the loop. Keys ["a", "",
        // "c"] with values ["1", "2", "3"] store only a=1 and c=3.
        for (int i = 0, size = keys.size(); i < size; i++) {
            String key = keys.get(i);
            String value = values.get(i);
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            spEdit.putString(key, value);
        }
        // One apply covers the whole batch, so the accepted pairs land together.
        spEdit.apply();
    }

    public void saveStringToSp(Context context, String key, String value) {
        // An empty string counts as missing, so "" can never overwrite an earlier value.
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        SharedPreferences.Editor spEdit = getSpEdit(context);
        spEdit.putString(key, value);
        spEdit.apply();
    }

    public void saveBooleanToSp(Context context, List<String> keys, List<Boolean> values) {
        if (context == null || keys == null || values == null || keys.size() != values.size()) {
            return;
        }
        SharedPreferences.Editor spEdit = getSpEdit(context);
        for (int i = 0, size = keys.size(); i < size; i++) {
            String key = keys.get(i);
            Boolean value = values.get(i);
            // For types other than String, only null is skipped; false, 0 and 0.0 are stored.
            if (TextUtils.isEmpty(key) || value == null) {
                continue;
            }
            spEdit.putBoolean(key, value);
        }
        spEdit.apply();
    }

    public void saveBooleanToSp(Context context, String key, Boolean value) {
        if (context == null || TextUtils.isEmpty(key) || value == null) {
            return;
        }
        SharedPreferences.Editor spEdit = getSpEdit(context);
        spEdit.putBoolean(key, value);
        spEdit.apply();
    }

    public void saveIntToSp(Context context, List<String> keys, List<Integer> values) {
        if (context == null || keys == null || values == null || keys.size() != values.size()) {
            return;
        }
        SharedPreferences.Editor spEdit = getSpEdit(context);
        for (int i = 0, size = keys.size(); i < size; i++) {
            String key = keys.get(i);
            Integer value = values.get(i);
            if (TextUtils.isEmpty(key) || value == null) {
                continue;
            }
            spEdit.putInt(key, value);
        }
        spEdit.apply();
    }

    public void saveIntToSp(Context context, String key, Integer value) {
        if (context == null || TextUtils.isEmpty(key) || value == null) {
            return;
        }
        SharedPreferences.Editor spEdit = getSpEdit(context);
        spEdit.putInt(key, value);
        spEdit.apply();
    }

    public void saveLongToSp(Context context, List<String> keys, List<Long> values) {
        if (context == null || keys == null || values == null || keys.size() != values.size()) {
            return;
        }
        SharedPreferences.Editor spEdit = getSpEdit(context);
        for (int i = 0, size = keys.size(); i < size; i++) {
            String key = keys.get(i);
            Long value = values.get(i);
            if (TextUtils.isEmpty(key) || value == null) {
                continue;
            }
            spEdit.putLong(key, value);
        }
        spEdit.apply();
    }

    public void saveLongToSp(Context context, String key, Long value) {
        if (context == null || TextUtils.isEmpty(key) || value == null) {
            return;
        }
        SharedPreferences.Editor spEdit = getSpEdit(context);
        spEdit.putLong(key, value);
        spEdit.apply();
    }

    public void saveFloatToSp(Context context, List<String> keys, List<Float> values) {
        if (context == null || keys == null || values == null || keys.size() != values.size()) {
            return;
        }
        SharedPreferences.Editor spEdit = getSpEdit(context);
        for (int i = 0, size = keys.size(); i < size; i++) {
            String key = keys.get(i);
            Float value = values.get(i);
            if (TextUtils.isEmpty(key) || value == null) {
                continue;
            }
            spEdit.putFloat(key, value);
        }
        spEdit.apply();
    }

    public void saveFloatToSp(Context context, String key, Float value) {
        if (context == null || TextUtils.isEmpty(key) || value == null) {
            return;
        }
        SharedPreferences.Editor spEdit = getSpEdit(context);
        spEdit.putFloat(key, value);
        spEdit.apply();
    }


    /**
     * 获取存在在Sharedpreferenc中的数据
     */
    public Object getDataInSp(Context context, String key, Object defaultValue, int type) {
        // Returns null, not the default, when the context is null or the key is empty.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        Object obj = null;
        try {
            SharedPreferences sp = getSp(context);
            // An unknown type code reaches default and yields null.
            switch (type) {
                case TYPE_BOOLEAN:
                    // A null default fails when it is unboxed, and a key stored with another type
                    // throws ClassCastException. Both are swallowed below, and the method returns
                    // null.
                    obj = sp.getBoolean(key, (Boolean) defaultValue);
                    break;
                case TYPE_FLOAT:
                    // FLOAT, INT and LONG use a numeric defaultValue and otherwise fall back to 0.
                    obj = sp.getFloat(key, defaultValue instanceof Number ? ((Number) defaultValue).floatValue() : 0.0f);
                    break;
                case TYPE_INT:
                    obj = sp.getInt(key, defaultValue instanceof Number ? ((Number) defaultValue).intValue() : 0);
                    break;
                case TYPE_LONG:
                    obj = sp.getLong(key, defaultValue instanceof Number ? ((Number) defaultValue).longValue() : 0);
                    break;
                case TYPE_STRING:
                    // A null default stays null; any other default is turned into text.
                    obj = sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
        }
        // Holds the stored value, the default when the key is absent, or null after any exception.
        return obj;
    }

    /**
     * Empties the whole sp_utils file, not just the three keys Clear drops, and blocks until it is
     * written.
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}

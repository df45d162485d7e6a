/*
 * Bridges a shared-config interface to MultiProcessSharedProvider. Reads go through its shared
 * StringQuery as string lookups. A map of settings is written through a ConfigEditor, which sends
 * all of its values to the provider in one insert call.
 */
package com.bytedance.sdk.adtnc.provider;

import android.content.Context;

import java.util.Map;

import unnamed.AdTncLogger;
import unnamed.SharedConfigProvider;

public class AdTNCDefaultProvider implements SharedConfigProvider {
    @Override
    public String getProviderString(Context context, String key, String defaultValue) {
        // Returns defaultValue when the provider holds no such key or the lookup fails.
        String result = MultiProcessSharedProvider.getStringQuery(context)
                .getString(key, defaultValue);
        AdTncLogger.logValue("AdTNCDefaultProvider", "getProviderString", "result :" , result);
        return result;
    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> shareConfig) {
        try {
            MultiProcessSharedProvider.ConfigEditor edit =
                    MultiProcessSharedProvider.newEditor(context);
            if (shareConfig != null) {
                for (Map.Entry<String, ?> entry : shareConfig.entrySet()) {
                    Object value = entry.getValue();
                    // Only Integer, Long, Float, Boolean and String values are copied. Any other
                    // type, and a null value, is skipped but still logged.
                    if (value instanceof Integer) {
                        edit.putInt(entry.getKey(), (Integer) value);
                    } else if (value instanceof Long) {
                        edit.putLong(entry.getKey(), (Long) value);
                    } else if (value instanceof Float) {
                        edit.putFloat(entry.getKey(), (Float) value);
                    } else if (value instanceof Boolean) {
                        edit.putBoolean(entry.getKey(), (Boolean) value);
                    } else if (value instanceof String) {
                        edit.putString(entry.getKey(), (String) value);
                    }
                    AdTncLogger.logPair("AdTNCDefaultProvider", "saveMapToProvider", "key :", entry.getKey(), "value :" + entry.getValue());
                }
                // Runs only for a non-null map, so a null shareConfig sends nothing; any failure
                // in this method is ignored.
                edit.apply();
            }
        } catch (Throwable th) {
        }
    }
}

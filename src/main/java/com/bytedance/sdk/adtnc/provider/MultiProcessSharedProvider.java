package com.bytedance.sdk.adtnc.provider;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdTncLogger;
import unnamed.AppInfoUtils;

public class MultiProcessSharedProvider extends ContentProvider {
    /**
     * These columns are used only by the "all" query cursor; the single-key cursor names its only
     * column after the key itself.
     */
    private static final String KEY_COLUMN = "key_column";
    /**
     * These segments build the URI that ConfigEditor inserts through and that delete notifies;
     * insert and delete never read the segments back.
     */
    private static final String KEY_PATH_SEGMENT = "key";
    private static final String VALUE_COLUMN = "value_column";
    private static final String TYPE_COLUMN = "type_column";
    private static final String TYPE_PATH_SEGMENT = "type";
    private static final String ALL_CODE = "all";
    private static UriMatcher uriMatcher;
    /**
     * The code initUriMatcher registers for two-segment URIs; query, delete and insert reject any
     * URI that does not match it as unsupported.
     */
    private static final int MATCH = 65536;

    /**
     * A process-wide reader, created on the first call to getStringQuery.
     */
    private static StringQuery stringQuery;
    private static String cachedAuthority;

    /**
     * An in-memory copy of the settings. Single-key queries answer from it, and insert uses it to
     * detect unchanged values; onCreate fills it from the preferences file.
     */
    private Map<String, Object> cache = new ConcurrentHashMap<>();

    public static Uri contentUri;
    private SharedPreferences preferences;

    /**
     * Opens the preferences file once per provider instance; synchronized so that concurrent
     * callers share that one instance.
     */
    private synchronized SharedPreferences getPreferences() {
        if (this.preferences == null) {
            this.preferences = getContext().getApplicationContext().getSharedPreferences("ad_tnc_multi_process_config",
                    Context.MODE_MULTI_PROCESS);
            return this.preferences;
        }
        return this.preferences;
    }

    public static final synchronized Uri buildUri(Context context, String key, String type) {
        if (contentUri == null) {
            try {
                initUriMatcher(context);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return contentUri.buildUpon().appendPath(key).appendPath(type).build();
    }

    @Override
    public String getType(Uri uri) {
        String auth = getAuthority(getContext());
        return "vnd.android.cursor.item/vnd." + auth + ".item";
    }

    public static ConfigEditor newEditor(Context context) {
        return new ConfigEditor(context);
    }

    private void notifyUriChanged(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    public static synchronized StringQuery getStringQuery(Context context) {
        if (stringQuery == null) {
            stringQuery = new StringQuery(context);
        }
        return stringQuery;
    }

    /**
     * Returns the first column of the first row as a string and closes the cursor in every case. A
     * null or empty cursor, or a read failure, yields defaultString. A cached boolean comes back
     * as "1" or "0" because query writes it as an integer.
     */
    private static String readString(Cursor cursor, String defaultString) {
        if (cursor == null) {
            return defaultString;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return defaultString;
        } catch (Throwable th) {
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
        return defaultString;
    }

    private void loadPreferences() {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return;
        }
        // Copies every stored entry into the cache, so later single-key queries can answer without
        // reading the file.
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            this.cache.put(key, value);
        }
    }

    // Resolves the authority declared in the manifest for the shared provider.
    private static String getAuthority(Context context) {
        // The authority is cached only once a matching provider entry is found; until then, each
        // call scans the provider list again.
        if (TextUtils.isEmpty(cachedAuthority)) {
            ProviderInfo[] infos = AppInfoUtils.getProviders(context);
            if (infos != null && infos.length > 0) {
                for (ProviderInfo info : infos) {
                    // Matched by this class's name, so the manifest entry must use exactly that
                    // name.
                    if (MultiProcessSharedProvider.class.getName().equals(info.name)) {
                        cachedAuthority = info.authority;
                        break;
                    }
                }
            }
        }
        return cachedAuthority;
    }

    private static void initUriMatcher(Context context) {
        String authority = getAuthority(context);
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "*/*", MATCH);
        contentUri = Uri.parse("content://" + authority);
    }

    /**
     * Collects typed values in a ContentValues, where a repeated key keeps its last value, and
     * sends them all to the provider in one insert. The values are not cleared after sending, so
     * reusing an editor sends the earlier values again.
     */
    public static class ConfigEditor {
        private ContentValues initialValues = new ContentValues();
        Context mContext;

        private ConfigEditor(Context mContext) {
            this.mContext = mContext.getApplicationContext();
        }

        public ConfigEditor putFloat(String key, float value) {
            this.initialValues.put(key, value);
            return this;
        }

        public ConfigEditor putInt(String key, int value) {
            this.initialValues.put(key, value);
            return this;
        }

        public ConfigEditor putLong(String key, long value) {
            this.initialValues.put(key, value);
            return this;
        }

        public ConfigEditor putString(String key, String value) {
            this.initialValues.put(key, value);
            return this;
        }

        public ConfigEditor putBoolean(String key, boolean value) {
            this.initialValues.put(key, value);
            return this;
        }

        public synchronized void commitToProvider() {
            try {
                this.mContext.getContentResolver().insert(MultiProcessSharedProvider.buildUri(this.mContext, MultiProcessSharedProvider.KEY_PATH_SEGMENT,
                        MultiProcessSharedProvider.TYPE_PATH_SEGMENT), this.initialValues);
            } catch (Throwable th) {
            }
        }

        /**
         * Performs the same synchronous insert as commitToProvider; no background write is queued
         * here.
         */
        public synchronized void apply() {
            commitToProvider();
        }
    }

    @Override
    public boolean onCreate() {
        AdTncLogger.log("MultiProcessAdTNCSharedProvider", "onCreate", "init start");
        // The matcher is static, so it may already exist if buildUri ran earlier in this process.
        // loadPreferences runs only in this branch, so the cache is filled from the file only when
        // the matcher was still null.
        if (uriMatcher == null) {
            try {
                initUriMatcher(getContext());
                loadPreferences();
                AdTncLogger.log("MultiProcessAdTNCSharedProvider", "onCreate", "init success");
            } catch (Exception e) {
                AdTncLogger.logError("MultiProcessAdTNCSharedProvider", "onCreate", "init error", e);
                return false;
            }
        } else {
            AdTncLogger.log("MultiProcessAdTNCSharedProvider", "onCreate", "sMatcher is null");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        AdTncLogger.log("MultiProcessAdTNCSharedProvider", "query", "start");
        if (uriMatcher.match(uri) == MATCH) {
            MatrixCursor matrixCursor = null;
            try {
                List<String> pathSegments = uri.getPathSegments();
                // "all" returns every stored entry with its key, value and type
                if (ALL_CODE.equals(pathSegments.get(1))) {
                    // Reads the preferences file directly rather than the cache. The first segment
                    // is ignored, so any key/all URI lists every entry.
                    Map<String, ?> all = getPreferences().getAll();
                    matrixCursor = new MatrixCursor(new String[]{KEY_COLUMN, VALUE_COLUMN, TYPE_COLUMN});
                    for (Map.Entry<String, ?> entry : all.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
                        // Values of any other type, such as string sets, keep the default type
                        // "string"; booleans are written as 1 or 0.
                        String type = "string";
                        if (value instanceof String) {
                            type = "string";
                        } else if (value instanceof Boolean) {
                            type = "boolean";
                            value = (Boolean) value ? 1 : 0;
                        } else if (value instanceof Integer) {
                            type = "integer";
                        } else if (value instanceof Long) {
                            type = "long";
                        } else if (value instanceof Float) {
                            type = "float";
                        }
                        newRow.add(key);
                        newRow.add(value);
                        newRow.add(type);
                    }
                    return matrixCursor;
                }
                // For a single key the second segment is ignored, so foo/string and foo/long both
                // read key foo from the cache.
                String key = uri.getPathSegments().get(0);
                if (!this.cache.containsKey(key)) {
                    // A missing key yields a null cursor, which readString turns into the caller's
                    // default.
                    return null;
                }
                matrixCursor = new MatrixCursor(new String[]{key});
                Object value = this.cache.get(key);
                MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
                if (value instanceof Boolean) {
                    newRow.add((Boolean) value ? 1 : 0);
                } else {
                    newRow.add(value);
                }
                return matrixCursor;
            } catch (Exception e) {
                AdTncLogger.logError("MultiProcessAdTNCSharedProvider", "query", "query error", e);
                return matrixCursor;
            }
        }
        throw new IllegalArgumentException("Unsupported uri " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Any matching URI clears every stored key, on disk and in the cache, and then sends one
        // notification for the key/type URI. The returned count is always 0.
        if (uriMatcher.match(uri) == MATCH) {
            try {
                getPreferences().edit().clear().commit();
                this.cache.clear();
                notifyUriChanged(buildUri(getContext(), KEY_PATH_SEGMENT, TYPE_PATH_SEGMENT));
                return 0;
            } catch (Exception e) {
                return 0;
            }
        }
        throw new IllegalArgumentException("Unsupported uri " + uri);
    }

    @SuppressLint({"NewApi"})
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        Uri changedUri;
        AdTncLogger.log("MultiProcessAdTNCSharedProvider", "insert", "start");
        if (uriMatcher.match(uri) == MATCH) {
            try {
                SharedPreferences.Editor editor = null;
                for (Map.Entry<String, Object> entry : contentValues.valueSet()) {
                    Object value = entry.getValue();
                    String key = entry.getKey();
                    AdTncLogger.logEntry("MultiProcessAdTNCSharedProvider", "insert", "key =", key, "value =", value);
                    // Only persist and notify when the cached value actually changes
                    boolean save = false;
                    if (value == null) {
                        this.cache.remove(key);
                        save = true;
                    } else {
                        Object cached = this.cache.get(key);
                        // The comparison uses equals, so Integer 1 and Long 1 count as different,
                        // and the new value is written.
                        if (!(cached != null && cached.equals(value))) {
                            this.cache.put(key, value);
                            save = true;
                        }
                    }
                    if (save) {
                        if (editor == null) {
                            editor = getPreferences().edit();
                        }
                        // A null value removes the key from both the cache and the file; no
                        // notification is sent, because the loop continues before
                        // notifyUriChanged.
                        if (value == null) {
                            editor.remove(key);
                            continue;
                        }
                        if (value instanceof String) {
                            editor.putString(key, (String) value);
                            changedUri = buildUri(getContext(), key, "string");
                        } else if (value instanceof Boolean) {
                            editor.putBoolean(key, (Boolean) value);
                            changedUri = buildUri(getContext(), key, "boolean");
                        } else if (value instanceof Long) {
                            editor.putLong(key, (Long) value);
                            changedUri = buildUri(getContext(), key, "long");
                        } else if (value instanceof Integer) {
                            editor.putInt(key, (Integer) value);
                            changedUri = buildUri(getContext(), key, "integer");
                        } else if (value instanceof Float) {
                            editor.putFloat(key, (Float) value);
                            changedUri = buildUri(getContext(), key, "float");
                        } else {
                            // An unsupported type, such as Double, ends the whole call in the
                            // catch below. The cache already holds the new value, but the editor
                            // is never applied, so no value from this call reaches the file.
                            throw new IllegalArgumentException("Unsupported type " + uri);
                        }
                        // Each changed key gets its own notification, sent before the editor is
                        // applied.
                        notifyUriChanged(changedUri);
                    }
                }
                if (editor != null) {
                    // apply writes the file asynchronously. The cache already reflects the change,
                    // so single-key queries see it immediately.
                    editor.apply();
                    return null;
                }
                return null;
            } catch (Exception e) {
                AdTncLogger.logError("MultiProcessAdTNCSharedProvider", "insert", "insert error", e);
                return null;
            }
        } else {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
    }

    /**
     * Reads one value as a string through the content resolver, so it works from any process. It
     * keeps the application context and returns defaultString when the key is absent or anything
     * fails.
     */
    public static class StringQuery {
        private Context mContext;

        private StringQuery(Context context) {
            this.mContext = context.getApplicationContext();
        }

        public String getString(String key, String defaultString) {
            try {
                ContentResolver resolver = this.mContext.getContentResolver();
                return MultiProcessSharedProvider.readString(resolver.query(
                        MultiProcessSharedProvider.buildUri(this.mContext, key, "string"),
                        null, null, null, null), defaultString);
            } catch (Throwable th) {
                return defaultString;
            }
        }
    }
}

/*
 * Keeps ISharePreference values in one process-wide HashMap held by a lazily created singleton, so
 * nothing survives the process. Each getter returns the stored value only when its runtime type
 * matches, and otherwise returns the default. Setters reject names that StringUtil.hasContent
 * refuses, and they overwrite whatever type was stored under that name. All access goes through
 * synchronized methods on the single instance.
 */
package novj.publ.util;

import java.util.HashMap;
import java.util.Map;

public class CacheSharePreference implements ISharePreference {
	private static CacheSharePreference mSimpleCacheTable;

	// 用于存放配置信息的map
	private final Map<String, Object> mKeyDataMaps = new HashMap<String, Object>();

	private CacheSharePreference() {
	}

	public static CacheSharePreference getInstance() {
		// Creation and return both happen under the class lock, so concurrent first calls still
		// share one instance.
		synchronized (CacheSharePreference.class) {
			if (mSimpleCacheTable == null) {
				mSimpleCacheTable = new CacheSharePreference();
			}
			return mSimpleCacheTable;
		}
	}

	// ---------------- getters
	@Override
	public synchronized String getString(String name, String defaultValue) {
		Object data = mKeyDataMaps.get(name);
		// Types are strict. A value saved with saveInt is stored as an Integer, so getLong on the
		// same name returns its default instead of widening the value.
		if (data == null || !(data instanceof String)) {
			return defaultValue;
		}
		return (String) data;
	}

	@Override
	public synchronized int getInt(String name, int defaultValue) {
		Object data = mKeyDataMaps.get(name);
		if (data == null || !(data instanceof Integer)) {
			return defaultValue;
		}
		return (Integer) data;
	}

	@Override
	public synchronized float getFloat(String name, float defaultValue) {
		Object data = mKeyDataMaps.get(name);
		if (data == null || !(data instanceof Float)) {
			return defaultValue;
		}
		return (Float) data;
	}

	@Override
	public synchronized long getLong(String name, long defaultValue) {
		Object data = mKeyDataMaps.get(name);
		if (data == null || !(data instanceof Long)) {
			return defaultValue;
		}
		return (Long) data;
	}

	@Override
	public synchronized boolean getBoolean(String name, boolean defaultValue) {
		Object data = mKeyDataMaps.get(name);
		if (data == null || !(data instanceof Boolean)) {
			return defaultValue;
		}
		return (Boolean) data;
	}

	// ---------------- setters
	@Override
	public synchronized boolean saveString(String name, String value) {
		if (!StringUtil.hasContent(name)) {
			return false;
		}

		// A null value is stored as is. After that, getString returns the default and remove
		// reports false.
		mKeyDataMaps.put(name, value);
		return true;
	}

	@Override
	public synchronized boolean saveInt(String name, int value) {
		if (!StringUtil.hasContent(name)) {
			return false;
		}

		mKeyDataMaps.put(name, new Integer(value));
		return true;
	}

	@Override
	public synchronized boolean saveFloat(String name, float value) {
		if (!StringUtil.hasContent(name)) {
			return false;
		}

		mKeyDataMaps.put(name, new Float(value));
		return true;
	}

	@Override
	public synchronized boolean saveLong(String name, long value) {
		if (!StringUtil.hasContent(name)) {
			return false;
		}

		mKeyDataMaps.put(name, new Long(value));
		return true;
	}

	@Override
	public synchronized boolean saveBoolean(String name, boolean value) {
		if (!StringUtil.hasContent(name)) {
			return false;
		}

		mKeyDataMaps.put(name, value);
		return true;
	}

	@Override
	public synchronized boolean remove(String name) {
		if (!StringUtil.hasContent(name)) {
			return false;
		}

		// Returns true only when a non-null value was removed; an absent name gives false.
		return mKeyDataMaps.remove(name) != null;
	}
}

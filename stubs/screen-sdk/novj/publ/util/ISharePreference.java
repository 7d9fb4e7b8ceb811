// Stands in for the screen SDK's missing ISharePreference (key-value store interface).
package novj.publ.util;

public interface ISharePreference {
    boolean getBoolean(String key, boolean def);
    float getFloat(String key, float def);
    int getInt(String key, int def);
    long getLong(String key, long def);
    String getString(String key, String def);
    boolean remove(String key);
    boolean saveBoolean(String key, boolean v);
    boolean saveFloat(String key, float v);
    boolean saveInt(String key, int v);
    boolean saveLong(String key, long v);
    boolean saveString(String key, String v);
}

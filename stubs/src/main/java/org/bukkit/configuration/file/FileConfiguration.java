// Stand-in for Bukkit's FileConfiguration, without defaults.
package org.bukkit.configuration.file;

public class FileConfiguration extends java.util.LinkedHashMap<String, Object> {
	public FileConfiguration options() { return this; }
	/**
	 * Ignores the flag, unlike Bukkit, which uses it to copy defaults into the configuration.
	 */
	public void copyDefaults(boolean copy) {}
	public boolean contains(String path) { return containsKey(path); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public void set(String path, Object value) { put(path, value); }
}

// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	GOLD, YELLOW, RED, GREEN;

	public String toString() { return "\u00a7" + "6eca".charAt(ordinal()); }
}

// Stand-in for Bukkit's CommandSender; by default a sender holds every permission.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	default boolean hasPermission(String name) { return true; }
}

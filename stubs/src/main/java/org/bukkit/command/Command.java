// Stand-in for Bukkit's Command.
package org.bukkit.command;

/**
 * Unlike Bukkit's abstract Command, this class is concrete and has no execute method.
 */
public class Command {
	private String permission;

	public String getPermission() { return permission; }
	public void setPermission(String permission) { this.permission = permission; }
}

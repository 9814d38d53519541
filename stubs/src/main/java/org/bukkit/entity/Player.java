// Stand-in for a player that keeps the messages it is sent.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final List<String> permissions;

	public Player(World world, String... permissions) {
		super(world);
		this.permissions = List.of(permissions);
	}

	public void sendMessage(String message) { messages.add(message); }
	public boolean hasPermission(String name) { return permissions.contains(name); }
}

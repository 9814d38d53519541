// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import java.util.List;

public class Bukkit {
	static Server server;

	public static List<World> getWorlds() { return server.getWorlds(); }

	public static World getWorld(String name) {
		for (World w : getWorlds()) if (w.getName().equalsIgnoreCase(name)) return w;
		return null;
	}
}

// Stand-in for a Minecraft world.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Entity;

/**
 * Bukkit's World is an interface; this stub is a plain class.
 */
public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public List<Entity> getEntities() { return entities; }
}

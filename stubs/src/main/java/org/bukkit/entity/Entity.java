// Stand-in for a Minecraft entity; it prints each change of its gravity.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
	private final World world;
	private boolean gravity = true;

	public Entity(World world) {
		this.world = world;
		world.getEntities().add(this);
	}

	public World getWorld() { return world; }
	public boolean hasGravity() { return gravity; }

	public void setGravity(boolean gravity) {
		if (gravity != this.gravity) System.out.println(world.getName() + ": " + getClass().getSimpleName() + " gravity " + (gravity ? "on" : "off"));
		this.gravity = gravity;
	}
}

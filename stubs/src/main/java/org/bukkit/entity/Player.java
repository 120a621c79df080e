// Stand-in for Bukkit's Player, its own inventory.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender
{
	String name;
	public Player killer;
	public boolean op;

	public Player(String name) { this.name = name; }

	public String getName() { return name; }

	public Player getKiller() { return killer; }

	/**
	 * Ignores the permission name and answers with op alone, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String... lines) { for(String line : lines) System.out.println("[" + name + "] " + line); }

	public Player getInventory() { return this; }

	public void addItem(ItemStack... items) { for(ItemStack item : items) System.out.println(name + " gets " + item); }
}

// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta
{
	String name, enchants = "";

	public void setDisplayName(String name) { this.name = name; }

	/**
	 * Ignores the restriction flag that Bukkit honours.
	 */
	public void addEnchant(Enchantment e, int level, boolean ignoreLevelRestriction) { enchants += " " + e + " " + level; }

	public String toString() { return name + enchants; }
}

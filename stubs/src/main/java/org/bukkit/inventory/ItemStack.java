// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	String item;
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material material, int amount) { item = amount + " " + material; }

	/**
	 * Returns the held meta itself; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta; }

	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	public String toString() { return item + " " + meta; }
}

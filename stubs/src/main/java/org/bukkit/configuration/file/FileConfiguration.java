// Stand-in for Bukkit's FileConfiguration: YAML with flat dotted paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	Map<String, Object> values, defaults;

	public FileConfiguration(Path file, InputStream defaults) throws IOException
	{
		this.defaults = new Yaml().load(defaults);
		values = new Yaml().load(Files.exists(file) ? Files.readString(file) : "{}");
	}

	public String getString(String path) { return (String) values.getOrDefault(path, defaults.get(path)); }

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) { return new ArrayList<>((List<String>) values.getOrDefault(path, defaults.getOrDefault(path, List.of()))); }

	public void set(String path, Object value) { values.put(path, value); }

	public FileConfiguration options() { return this; }

	/**
	 * Copies missing defaults into the values at once; in Bukkit this only sets a flag.
	 */
	public void copyDefaults(boolean copy) { if(copy) defaults.forEach(values::putIfAbsent); }

	public void save(Path file) throws IOException
	{
		Files.createDirectories(file.getParent());
		Files.writeString(file, new Yaml().dump(values));
	}
}

// Stands in for Bukkit's file configuration, loaded and saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	final Map<String, Object> values = new LinkedHashMap<>();

	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			config.values.putAll(new Yaml().<Map<String, Object>>load(in));
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	public int getInt(String path) {
		// A non-Integer value throws ClassCastException here, unlike Bukkit, which converts
		// numbers and otherwise returns 0.
		return (int) values.getOrDefault(path, 0);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		java.nio.file.Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
	}

}

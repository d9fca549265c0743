// Stands in for Bukkit's YAML configuration, which FileConfiguration loads.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}

// Stand-in for the Bukkit host: a YAML configuration with dotted paths, falling back to its defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Holds the YAML read from a file as nested maps walked by dotted paths; a path missing or null
 * there is read from the defaults, which save writes in only when copyDefaults is set.
 */
public class FileConfiguration {
	private final Map<String, Object> root;
	private final FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Reads the file if it is there, with the defaults read from the stream if there is one. */
	public FileConfiguration(File file, InputStream defaults) throws IOException {
		this.root = file.exists() ? read(Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) : new LinkedHashMap<>();
		this.defaults = defaults == null ? null : new FileConfiguration(defaults);
	}

	private FileConfiguration(InputStream in) throws IOException {
		this.root = read(new InputStreamReader(in, StandardCharsets.UTF_8));
		this.defaults = null;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> read(Reader reader) throws IOException {
		try (reader) {
			Object data = new Yaml().load(reader);
			return data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<>();
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/** A null value removes the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public void createSection(String path) {
		set(path, new LinkedHashMap<String, Object>());
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number number ? number.doubleValue() : 0;
	}

	public boolean isDouble(String path) {
		return get(path) instanceof Double;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		// Unlike Bukkit, which keeps only strings and primitive wrappers, this stub turns every
		// element into text, so null and map elements become strings too.
		if (get(path) instanceof List<?> values) {
			values.forEach(value -> list.add(String.valueOf(value)));
		}
		return list;
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults() && defaults != null) {
			copyMissing(defaults.root, root);
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(dump).dump(root), StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
		from.forEach((key, value) -> {
			if (value instanceof Map && !(to.get(key) instanceof Map)) {
				to.put(key, new LinkedHashMap<String, Object>());
			}
			if (value instanceof Map) {
				copyMissing((Map<String, Object>) value, (Map<String, Object>) to.get(key));
			} else {
				to.putIfAbsent(key, value);
			}
		});
	}
}

// Stand-in for Minecraft's resource and data pack loading: reads the files under a folder of the class path.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public class Resources {
    /** Relative path to text of every file under folder whose name ends with suffix. */
    public static Map<String, String> list(String folder, String suffix) {
        Map<String, String> out = new TreeMap<>();
        try {
            for (URL url : Collections.list(Resources.class.getClassLoader().getResources(folder))) {
                URI uri = url.toURI();
                FileSystem fs = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
                Path root = fs != null ? fs.getPath(folder) : Path.of(uri);
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(suffix))::iterator) {
                        out.put(root.relativize(p).toString().replace('\\', '/'), Files.readString(p));
                    }
                }
                if (fs != null) fs.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    public static boolean exists(String path) {
        return Resources.class.getClassLoader().getResource(path) != null;
    }
}

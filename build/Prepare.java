/*
 * Unpacks each AAR under the second argument and copies the classes of its jars into
 * target/classes. It then compiles each library's res and the app's res to flat archives and links
 * them all in one aapt2 call. That link's text symbol table gives the final id of every type and
 * name, and writeR uses it to give each library package an R with those ids. main sets the static
 * paths before any other step runs, and run throws on the first tool that fails.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compilation (JDK only): unpacks the AAR dependencies
 * (classes.jar and libs/*.jar into target/classes, res/ for linking), compiles and links all
 * resources with aapt2 against Debian's framework-res.apk, writes R.java for the app, its extra
 * packages and every library package, and Robolectric's test_config.properties.
 * Args: basedir aarDir
 */
public class Prepare {
    /**
     * Set at the start of main; every output path is resolved against target.
     */
    static Path base, target;

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]).toAbsolutePath();
        target = base.resolve("target");
        Path aars = Paths.get(a[1]);
        Path classes = target.resolve("classes"), work = target.resolve("aar");
        Files.createDirectories(classes);
        List<Path> aarFiles;
        try (Stream<Path> s = Files.walk(aars)) {
            // Sorting keeps the unpack and -R order stable. A later jar overwrites an earlier
            // class of the same path, so this order decides which copy is kept.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<String> linkArgs = new ArrayList<>();
        // Keyed by package: if two AARs share a package, the later one's R.txt replaces the
        // earlier. The TreeMap also makes writeR run in package order.
        Map<String, Path> libSymbols = new TreeMap<>();
        Path flat = target.resolve("flat");
        Files.createDirectories(flat);
        for (Path aar : aarFiles) {
            // Every ".aar" in the name is removed, e.g. "core-1.0.aar" becomes "core-1.0". That
            // name picks both the unpack folder and the flat zip.
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = work.resolve(name);
            unzip(aar, dir);
            Path cj = dir.resolve("classes.jar");
            if (Files.exists(cj)) unzipClasses(cj, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path j : (Iterable<Path>) s::iterator) if (j.toString().endsWith(".jar")) unzipClasses(j, classes);
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path rtxt = dir.resolve("R.txt");
            // A missing manifest package, or a missing or empty R.txt, means no R is written for
            // that library.
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) libSymbols.put(pkg, rtxt);
            Path res = dir.resolve("res");
            // A res tree of empty folders is skipped, because hasFiles needs at least one regular
            // file.
            if (Files.isDirectory(res) && hasFiles(res)) {
                Path z = flat.resolve(name + ".zip");
                run("aapt2", "compile", "--dir", res.toString(), "-o", z.toString());
                linkArgs.add("-R"); linkArgs.add(z.toString());
            }
        }
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes) && hasFiles(appRes)) {
            Path z = flat.resolve("app.zip");
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", z.toString());
            // app.zip is added after every library, so its resources are the last overlay given to
            // link.
            linkArgs.add("-R"); linkArgs.add(z.toString());
        }
        Path gen = target.resolve("generated-sources/r");
        // Cleared so that R files of packages dropped since the last run do not linger, and
        // writeR's exists check sees only this run's output.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path rtxt = target.resolve("R.txt"), apk = target.resolve("resources.ap_");
        // --non-final-ids keeps the generated ids non-final, and the library R files below are
        // written non-final to match.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I",
                "/usr/share/android-framework-res/framework-res.apk", "--manifest",
                base.resolve("src/main/AndroidManifest.xml").toString(), "--java", gen.toString(),
                "--extra-packages", "com.rd7.xbb_game:game.config", "--auto-add-overlay",
                "--non-final-ids", "--output-text-symbols", rtxt.toString(), "-o", apk.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        link.addAll(linkArgs);
        run(link.toArray(new String[0]));
        Map<String, String> ids = new HashMap<>();
        // R.txt lines read "type class name value", e.g. "int drawable icon 0x…". The key is
        // "class name", e.g. "drawable icon".
        for (String l : Files.readAllLines(rtxt)) {
            // A limit of 4 keeps a styleable's "{ a, b }" value whole in the last field.
            String[] p = l.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], l);
        }
        for (Map.Entry<String, Path> e : libSymbols.entrySet()) writeR(e.getKey(), e.getValue(), ids, gen);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + apk + "\nandroid_merged_manifest="
                + base.resolve("src/main/AndroidManifest.xml") + "\nandroid_custom_package=com.game6.in.r1\n");
    }

    /** R.java of a library package: its own symbols, with the ids of the linked app. */
    static void writeR(String pkg, Path symbols, Map<String, String> ids, Path gen) throws IOException {
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        // A package already written by link through --java or --extra-packages is left as link
        // wrote it.
        if (Files.exists(out)) return;
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String l : Files.readAllLines(symbols)) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            String linked = ids.get(p[1] + " " + p[2]);
            // Symbols the app's link did not produce are dropped.
            if (linked == null) continue;
            // The value comes from the linked line, so the id matches resources.ap_ and not the
            // library's own R.txt.
            String value = linked.split(" ", 4)[3];
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ")
                    .append(p[0]).append(' ').append(p[2]).append(" = ")
                    .append(p[0].equals("int[]") ? "new int[]" + value : value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("}\n").toString());
    }

    static String manifestPackage(Path m) throws IOException {
        if (!Files.exists(m)) return null;
        // Takes the first package="…" found anywhere in the manifest text.
        Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    static boolean hasFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path to) throws IOException {
        // Leftovers from an earlier unpack are removed first.
        deleteTree(to);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = to.resolve(e.getName()).normalize();
                // Normalizing and then checking startsWith skips any entry such as "../x" that
                // would land outside the target folder. Folder entries are skipped because the
                // parent folders are created per file.
                if (!p.startsWith(to) || e.isDirectory()) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so module-info.class is dropped anywhere. META-INF
                // entries are dropped unless they end in .kotlin_module or sit under
                // META-INF/services/.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/")
                        && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
                Path p = to.resolve(n).normalize();
                if (!p.startsWith(to)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order lists children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The message names only the first two arguments, e.g. "failed: aapt2 link".
        if (p.waitFor() != 0) throw new IOException("failed: " + cmd[0] + " " + cmd[1]);
    }
}

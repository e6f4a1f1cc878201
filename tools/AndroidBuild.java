// The Android steps of the Maven build, run by maven-antrun-plugin as `java AndroidBuild.java <basedir> <builddir> <framework-res.apk> <jetify list>`:
// rewrites support-library AARs/jars to androidx (jetifier), extracts AAR classes into target/classes (androidx.test ones into
// target/test-classes), unpacks AAR resources with the fixes Debian's aapt v1 needs, links them with src/main/res into
// target/resources.ap_ (Robolectric loads it) and writes com.obvalin.R plus one small R per library package.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * main takes the base and build directories, the framework-res.apk path and a comma list of file
 * names to jetify. It calls extractAll on <builddir>/aars and then on <builddir>/aars-test, which
 * fill the libs and resDirs lists and the static assets list. link reads all three, so it must run
 * last. extractAll unpacks classes and copies AAR resources through fixXml; link runs aapt over
 * them and writes the R sources. Outputs go through writeIfChanged, so unchanged files keep their
 * timestamps between builds.
 */
public class AndroidBuild {
    static Path base, build;
    /**
     * Filled by extractAll and read by link, which adds each entry as a further -A after the app's
     * own assets.
     */
    static List<Path> assets = new ArrayList<>(); // AAR assets (such as a library's fonts), packaged as AGP merges them

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]);
        build = Paths.get(a[1]);
        // These are matched against exact file names; such files are rewritten before use, but
        // their original names still name the output.
        Set<String> jetify = new HashSet<>(Arrays.asList(a[3].split(",")));
        List<String[]> libs = new ArrayList<>(); // {package, R.txt path}
        List<Path> resDirs = new ArrayList<>();
        extractAll(build.resolve("aars"), build.resolve("classes"), jetify, libs, resDirs);
        // Test AARs share libs and resDirs with the main ones, so their resources are linked into
        // the same resources.ap_ and their packages get R classes too.
        extractAll(build.resolve("aars-test"), build.resolve("test-classes"), jetify, libs, resDirs);
        link(Paths.get(a[2]), libs, resDirs);
    }

    static void extractAll(Path dir, Path out, Set<String> jetify, List<String[]> libs, List<Path> resDirs) throws Exception {
        if (!Files.isDirectory(dir)) return;
        Path listFile = build.resolve(dir.getFileName() + "-extracted.txt");
        // These are the entries extracted on the previous run; any not seen this run are deleted
        // at the end, so classes of a removed library do not linger.
        Set<String> old = Files.exists(listFile) ? new HashSet<>(Files.readAllLines(listFile)) : new HashSet<>();
        Set<String> now = new TreeSet<>();
        File[] files = dir.toFile().listFiles();
        // Sorting keeps the order stable: when two libraries hold the same entry name, the later
        // file's copy wins.
        Arrays.sort(files);
        for (File f : files) {
            File lib = jetify.contains(f.getName()) ? jetify(f) : f;
            if (f.getName().endsWith(".jar")) {
                try (InputStream in = new FileInputStream(lib)) { unjar(in, out, now); }
                continue;
            }
            try (ZipFile z = new ZipFile(lib)) {
                String name = f.getName().replaceAll("\\.aar$", "");
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unjar(in, out, now); }
                    }
                }
                ZipEntry manifest = z.getEntry("AndroidManifest.xml");
                // The manifest's package attribute names the library's R class; with no manifest
                // or no match it is null and no R is written for that AAR.
                String pkg = manifest == null ? null : match(new String(z.getInputStream(manifest).readAllBytes(), "UTF-8"), "package=\"([^\"]+)\"");
                Path res = build.resolve("aar-res").resolve(name);
                boolean hasRes = false;
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // Only res/, assets/ and R.txt entries are copied, into
                    // <builddir>/aar-res/<aar name>; writeIfChanged creates the parent folders.
                    if (e.isDirectory() || !(n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt"))) continue;
                    byte[] b = z.getInputStream(e).readAllBytes();
                    if (n.endsWith(".xml")) b = fixXml(n, new String(b, "UTF-8")).getBytes("UTF-8");
                    writeIfChanged(res.resolve(n), b);
                    hasRes |= n.startsWith("res/");
                }
                if (hasRes) resDirs.add(res.resolve("res"));
                if (Files.isDirectory(res.resolve("assets"))) assets.add(res.resolve("assets"));
                // Both the package and R.txt are needed, because link uses R.txt to choose which
                // symbols the library's R exposes.
                if (pkg != null && Files.exists(res.resolve("R.txt"))) libs.add(new String[]{pkg, res.resolve("R.txt").toString()});
            }
        }
        // now holds the entries of every jar in this directory, so one list file covers the whole
        // directory.
        for (String s : old) if (!now.contains(s)) Files.deleteIfExists(out.resolve(s));
        Files.createDirectories(build);
        Files.write(listFile, now);
    }

    static File jetify(File f) throws Exception {
        File to = build.resolve("jetified").resolve(f.getName()).toFile();
        // The jetified copy is reused while it is no older than its source.
        if (to.exists() && to.lastModified() >= f.lastModified()) return to;
        to.getParentFile().mkdirs();
        // The jetifier is reached by reflection, so its classes must be on this run's class path;
        // otherwise Class.forName throws and the build stops.
        Class<?> parser = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser");
        Object config = parser.getMethod("loadDefaultConfig").invoke(parser.getField("INSTANCE").get(null));
        Class<?> proc = Class.forName("com.android.tools.build.jetifier.processor.Processor");
        Object companion = proc.getField("Companion").get(null);
        Class<?> cc = companion.getClass();
        Object p = cc.getMethod("createProcessor3$default", cc, Class.forName("com.android.tools.build.jetifier.core.config.Config"),
                boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class, int.class, Object.class)
                .invoke(null, companion, config, false, false, false, false, false, null, 0x7e, null);
        Class<?> fm = Class.forName("com.android.tools.build.jetifier.processor.FileMapping");
        Object mapping = fm.getConstructor(File.class, File.class).newInstance(f, to);
        proc.getMethod("transform2", Set.class, boolean.class, boolean.class).invoke(p, Set.of(mapping), true, false);
        return to;
    }

    static void unjar(InputStream in, Path out, Set<String> now) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // META-INF entries are dropped except META-INF/services, so ServiceLoader
            // registrations still reach the class path; module-info.class is dropped too.
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) || n.equals("module-info.class")) continue;
            writeIfChanged(out.resolve(n), z.readAllBytes());
            now.add(n);
        }
    }

    // aapt v1 rejects three idioms of newer AAR resources
    static String fixXml(String name, String s) {
        if (name.startsWith("res/values")) {
            // A bare <id name="x"/> becomes <item type="id" name="x"/>.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                Set<String> seen = new HashSet<>();
                // Inside each declare-styleable block, an android: attr keeps only its name, and a
                // repeat of the same name is removed; for example, two <attr
                // name="android:textSize"/> in one block leave one.
                Matcher am = Pattern.compile("<attr (?:format=\"[^\"]*\" )?name=\"(android:[^\"]+)\"[^>]*/>").matcher(m.group());
                StringBuffer sa = new StringBuffer();
                while (am.find()) am.appendReplacement(sa, seen.add(am.group(1)) ? "<attr name=\"" + am.group(1) + "\"/>" : "");
                am.appendTail(sa);
                m.appendReplacement(sb, Matcher.quoteReplacement(sa.toString()));
            }
            m.appendTail(sb);
            s = sb.toString();
        } else if (name.startsWith("res/layout")) {
            // Each @id/ reference in a layout becomes @+id/, so an id that is only referenced
            // there still gets declared.
            s = s.replace("\"@id/", "\"@+id/");
        }
        return s;
    }

    static void link(Path frameworkRes, List<String[]> libs, List<Path> resDirs) throws Exception {
        Path tmp = build.resolve("aapt-out");
        Files.createDirectories(tmp);
        // -m puts R.java in package folders under -J, and --auto-add-overlay lets later -S
        // directories add resources; aapt prefers the leftmost -S on a clash, so src/main/res
        // overrides AAR resources.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // aapt v1 refuses asset names that are not ASCII: it skips them, and they are added to the package afterwards
        Path ownAssets = base.resolve("src/main/assets");
        List<Path> unnamed = new ArrayList<>();
        if (Files.isDirectory(ownAssets)) {
            cmd.add("-A"); cmd.add(ownAssets.toString());
            try (java.util.stream.Stream<Path> all = Files.walk(ownAssets)) {
                all.filter(f -> Files.isRegularFile(f) && !f.getFileName().toString().matches("\\p{ASCII}*")).forEach(unnamed::add);
            }
            StringBuilder ignore = new StringBuilder("!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~");
            // Each non-ASCII file is excluded by a !name entry holding its bare file name.
            for (Path f : unnamed) ignore.append(":!").append(f.getFileName());
            cmd.add("--ignore-assets"); cmd.add(ignore.toString());
        }
        for (Path d : assets) { cmd.add("-A"); cmd.add(d.toString()); }
        cmd.addAll(List.of("-J", tmp.toString(), "-F", build.resolve("resources.ap_").toString(), "--output-text-symbols", tmp.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // resources.ap_ is opened as a zip file system, and the skipped assets are copied into it
        // under assets/ at their path relative to src/main/assets.
        try (FileSystem apk = FileSystems.newFileSystem(build.resolve("resources.ap_"))) {
            for (Path f : unnamed) {
                Path to = apk.getPath("assets", ownAssets.relativize(f).toString());
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path gen = build.resolve("generated-sources/r");
        writeIfChanged(gen.resolve("com/obvalin/R.java"), Files.readAllBytes(tmp.resolve("com/obvalin/R.java")));
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(tmp.resolve("R.txt"))) {
            // Each line of R.txt holds a type, class, name and value, such as "int id title
            // 0x7f0b0001"; the split limit keeps the spaces in a styleable's {...} list.
            String[] t = l.split(" ", 4);
            ids.put(t[1] + " " + t[2], t[3]);
        }
        Map<String, TreeSet<String>> byPkg = new TreeMap<>();
        for (String[] lib : libs) {
            if (lib[0].equals("com.obvalin")) continue;
            TreeSet<String> lines = byPkg.computeIfAbsent(lib[0], k -> new TreeSet<>());
            for (String l : Files.readAllLines(Paths.get(lib[1]))) {
                String[] t = l.split(" ", 4);
                // A library symbol is kept only if the linked table has it, and its value comes
                // from the app's R.txt so that ids agree; the TreeSet merges AARs that share a
                // package.
                if (t.length == 4 && ids.containsKey(t[1] + " " + t[2])) lines.add(t[0] + " " + t[1] + " " + t[2]);
            }
        }
        for (Map.Entry<String, TreeSet<String>> e : byPkg.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String l : e.getValue()) {
                String[] t = l.split(" ");
                String v = ids.get(t[1] + " " + t[2]);
                // For "int id title" this appends "public static int title = 0x7f0b0001;", while
                // an int[] value gets "new int[]" before its braces; the fields are not final.
                types.computeIfAbsent(t[1], k -> new StringBuilder()).append("    public static ").append(t[0]).append(' ').append(t[2])
                        .append(" = ").append(t[0].equals("int[]") ? "new int[]" + v : v).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            writeIfChanged(gen.resolve(e.getKey().replace('.', '/') + "/R.java"), src.toString().getBytes("UTF-8"));
        }
    }

    static String match(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static void writeIfChanged(Path p, byte[] b) throws IOException {
        // Equal content is not rewritten, so file times stay the same and later build steps see
        // nothing new.
        if (Files.exists(p) && Arrays.equals(Files.readAllBytes(p), b)) return;
        Files.createDirectories(p.getParent());
        Files.write(p, b);
    }
}

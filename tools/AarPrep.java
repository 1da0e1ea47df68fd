/*
 * Build step (maven-antrun, generate-sources): Maven puts no AAR on a class path and Debian's aapt 10
 * cannot read some AAR resources as shipped, so this step
 *  - expands each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
 *    target/test-classes); the first AAR wins, project classes compiled later overwrite;
 *  - jetifies the two support-library AARs (material-dialogs, swipelayout) to androidx first;
 *  - unpacks each AAR's res/, R.txt and manifest, rewrites the resources aapt 10 cannot read,
 *    merges the manifests, and runs aapt for the app's R and the resource apk Robolectric loads;
 *  - writes one R.java per library package from its R.txt with the app's ids;
 *  - writes com/android/tools/test_config.properties for Robolectric.
 * Arguments: the project folder and its target folder.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns the main and test AAR lists into class folders, an aapt-built resource apk and R sources,
 * driven step by step from main. The static paths set at the start of main are shared by every
 * other method, and readFramework must fill the framework set before rewriteRes, dropMissing or
 * mergeManifests consult it. Each main library goes through jetify, unpack and rewriteRes into its
 * own folder, then all folders feed mergeManifests and aapt together. writeLibraryR must run after
 * aapt, because it reads the R.txt that aapt writes into aaptDir. A stamp holding a key over the
 * inputs lets a repeated run return early.
 */
public class AarPrep {
    /**
     * Passed to aapt as the include apk and dumped by readFramework, so its resource names decide
     * what counts as present in the framework for every later rewrite.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.beltavel.colorcallerscreen";
    /**
     * Set once in main; every helper resolves against these, so calling one before main has set
     * them fails with a NullPointerException.
     */
    static Path base, target, aarDir, aaptDir, gen;
    /**
     * Entries are "type/name", such as "attr/theme"; if it stayed empty, dropMissing would strip
     * every android: attribute and style item.
     */
    static final Set<String> framework = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        aarDir = target.resolve("aar");
        aaptDir = target.resolve("aapt");
        gen = target.resolve("generated-sources/r");
        // Each list file holds AAR paths joined by the platform path separator, in class-path
        // order.
        List<Path> mainAars = list("aars-main.txt"), testAars = list("aars-test.txt");
        Path stamp = target.resolve("aar-prep.stamp");
        // The key covers both path lists and newest() of every source folder, so adding, removing
        // or touching any of them changes it.
        String key = mainAars + "|" + testAars + "|" + newest(base.resolve("src/main/res"))
                + "|" + newest(base.resolve("src/main/AndroidManifest.xml")) + "|" + newest(base.resolve("src/main/assets")) + "|" + newest(base.resolve("tools"));
        // Skips only if the class folder also still exists, so a clean that removed target/classes
        // forces a full rerun.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(target.resolve("classes"))) {
            System.out.println("AarPrep: up to date");
            return;
        }
        // Clears earlier unpacked libraries and generated R files so that an AAR dropped from the
        // list leaves nothing behind.
        delete(aarDir);
        delete(gen);
        Files.createDirectories(aaptDir);
        Files.createDirectories(gen);
        // Must come before rewriteRes and mergeManifests, which test names against the framework
        // set.
        readFramework();

        List<Path> libs = new ArrayList<>();
        int n = 0;
        for (Path aar : mainAars) {
            // The zero-padded index keeps two AARs with the same file name apart and makes folder
            // names sort in list order; the third AAR core-1.0.aar becomes 002-core-1.0.
            Path dir = aarDir.resolve(String.format("%03d-%s", n++, aar.getFileName().toString().replace(".aar", "")));
            unpack(jetify(aar), dir, target.resolve("classes"));
            libs.add(dir);
        }
        for (Path aar : testAars) {
            // A null folder makes unpack skip res, R.txt and the manifest, so test AARs give
            // classes only.
            unpack(aar, null, target.resolve("test-classes"));
        }
        for (Path lib : libs) {
            // Runs before the manifest merge and aapt because aapt compiles these rewritten
            // folders.
            if (Files.isDirectory(lib.resolve("res"))) rewriteRes(lib.resolve("res"));
        }
        Path manifest = mergeManifests(libs);
        aapt(manifest, libs);
        // Needs the R.txt that aapt's --output-text-symbols has just written.
        writeLibraryR(libs);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk="
                + aaptDir.resolve("resources.ap_") + "\nandroid_merged_assets=" + base.resolve("src/main/assets")
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
        // Written last: if any step throws, the stored key still differs from the new one and the
        // next build repeats the work.
        Files.writeString(stamp, key);
    }

    static List<Path> list(String name) throws IOException {
        Path f = target.resolve(name);
        // A missing or blank list gives no AARs; without the blank check, splitting "" would yield
        // one empty path.
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        List<Path> all = files(p);
        // Adding the file count makes a deletion change the result even when the newest time
        // stays: three files with newest time 1000 give 1003, and removing an older one gives
        // 1002.
        return all.stream().mapToLong(x -> x.toFile().lastModified()).max().orElse(0) + all.size();
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their folders, since Files.delete fails on a
            // folder that is not empty.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    /** material-dialogs 0.9.6.0 and swipelayout 1.2.0 are built on the support library. */
    static Path jetify(Path aar) throws Exception {
        // Backslashes are turned into slashes so the Maven group folder checks below also match
        // Windows paths.
        String p = aar.toString().replace('\\', '/');
        if (!p.contains("/com/afollestad/") && !p.contains("/com/daimajia/swipelayout/")) return aar;
        Path out = target.resolve("jetified/" + aar.getFileName());
        Files.createDirectories(out.getParent());
        // Uses jetifier's default mapping configuration.
        Processor proc = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        proc.transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
        return out;
    }

    static void unpack(Path aar, Path dir, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // Jar content goes to the class folder for every AAR; resources, R.txt and the
                // manifest are copied only when a target folder is given.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    expandJar(zip.getInputStream(e), classes);
                } else if (dir != null && (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml"))) {
                    Path out = dir.resolve(name);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void expandJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String name = e.getName();
            // The jar manifest and signature files are skipped so they are not mixed into the
            // shared class folder.
            if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path out = classes.resolve(e.getName());
            // An entry that already exists is kept, so of two AARs holding the same class the one
            // listed first wins.
            if (Files.exists(out)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(in, out);
        }
    }

    // ---- aapt 10 rewrites -------------------------------------------------------------------

    static void readFramework() throws Exception {
        // aapt's own error output is merged into the stream read below.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                // A line such as "spec resource 0x... android:attr/theme:" adds "attr/theme".
                if (m.find()) framework.add(m.group(1) + "/" + m.group(2));
            }
        }
        // Waits only after the output is fully read, so a full pipe cannot block the child.
        p.waitFor();
    }

    /**
     * Matches folders whose first qualifier is a language, such as values-fr, values-pt-rBR or
     * values-b+sr+Latn; values-night, values-land and drawable-hdpi do not match.
     */
    static final Pattern LOCALE = Pattern.compile("^[a-z]+-([a-z]{2,3}(-r[A-Z]{2})?|b\\+.*)(-.*)?$");
    /**
     * The trailing API level qualifier, such as the 31 in values-v31.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");
    /**
     * Group 1 is the element name and group 2 its name attribute; used by collectNames.
     */
    static final Pattern NAMED = Pattern.compile("<(\\w[\\w-]*)\\s[^>]*?name=\"([^\"]+)\"");

    static void rewriteRes(Path res) throws Exception {
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.sorted().collect(Collectors.toList());
        }
        List<Path> newer = new ArrayList<>();
        for (Path d : dirs) {
            String q = d.getFileName().toString();
            Matcher v = VERSION.matcher(q);
            // Locale folders are deleted outright while they stay in dirs, which is why the loop
            // below checks that each folder still exists.
            if (LOCALE.matcher(q).matches()) delete(d);
            else if (v.find() && Integer.parseInt(v.group(1)) >= 30) newer.add(d);
        }
        // What only the dropped -v30+ folders define is copied into the plain folder, so library R fields exist.
        Set<String> defined = new HashSet<>();
        for (Path d : dirs) {
            // Collects names only from folders that will remain, so defined holds what aapt will
            // still see.
            if (!Files.exists(d) || newer.contains(d)) continue;
            collectNames(d, defined);
        }
        StringBuilder extra = new StringBuilder();
        for (Path d : newer) {
            // The resource type is the folder prefix: drawable-v31 gives drawable.
            String type = d.getFileName().toString().split("-")[0];
            for (Path f : files(d)) {
                if (type.equals("values")) {
                    // Each match is a whole named element, either self-closing or up to the
                    // matching close tag; group 2 is the element and group 3 its name.
                    Matcher m = Pattern.compile("(?s)(<(\\w[\\w-]*)\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</\\2>))").matcher(Files.readString(f));
                    while (m.find()) {
                        // An item is keyed by its type attribute, so an item with type="id" and
                        // name="x" becomes "id/x".
                        String t = m.group(2).equals("item") ? itemType(m.group(1)) : m.group(2);
                        // Set.add refuses duplicates, so a name copies only once; with sorted
                        // folders values-v30 wins over values-v31.
                        if (defined.add(t + "/" + m.group(3))) extra.append(m.group(1)).append('\n');
                    }
                } else if (defined.add(type + "/" + stem(f))) {
                    Path to = res.resolve(type).resolve(f.getFileName());
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to);
                }
            }
            // The newer folder goes once its missing names have been copied down.
            delete(d);
        }
        if (extra.length() > 0) {
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/zz_newer.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                    + "<resources xmlns:android=\"http://schemas.android.com/apk/res/android\" xmlns:tools=\"http://schemas.android.com/tools\">\n"
                    + extra + "</resources>\n");
        }
        List<Path> all = files(res);
        // All macros are gathered first, so a reference is replaced whichever file defines it.
        Pattern macro = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");
        for (Path f : all) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> localAttrs = new TreeSet<>();
        for (Path f : all) {
            if (!f.toString().endsWith(".xml")) continue;
            String s = Files.readString(f);
            String o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Macro definitions are removed and each @macro/name reference is swapped for the
            // macro body.
            s = macro.matcher(s).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            if (values) {
                // Both the self-closing and the empty-body form of an id element become an id
                // item.
                s = s.replaceAll("<id\\s+name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>");
                s = s.replaceAll("<id\\s+name=(\"[^\"]+\")\\s*>\\s*</id>", "<item type=\"id\" name=$1/>");
                // A percent value becomes a fraction item: 50% or 12.5%p match, while 4dp does not
                // and stays a dimen.
                s = s.replaceAll("<dimen\\s+name=(\"[^\"]+\")\\s*>([-\\d.]+%p?)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=$1>$2</item>");
                // Overlayable blocks are removed entirely.
                s = s.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
                // styleable attributes of the framework: no format; ones it lacks become local attrs android_X
                Matcher m = Pattern.compile("<attr\\s[^>]*?name=\"android:(\\w+)\"[^>]*?/>").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String a = m.group(1);
                    String rep;
                    // A framework attribute keeps only its name, dropping format and other
                    // attributes; android:foo, if absent, becomes android_foo and is declared at
                    // the end.
                    if (framework.contains("attr/" + a)) rep = "<attr name=\"android:" + a + "\"/>";
                    else {
                        localAttrs.add(a);
                        rep = "<attr name=\"android_" + a + "\"/>";
                    }
                    m.appendReplacement(sb, Matcher.quoteReplacement(rep));
                }
                m.appendTail(sb);
                s = sb.toString();
                // Style items setting framework attributes absent from the framework are removed,
                // in both the self-closing form and the form with a body.
                s = dropMissing(s, Pattern.compile("(?s)<item\\s[^>]*?name=\"android:(\\w+)\"[^>]*?/>"), "attr");
                s = dropMissing(s, Pattern.compile("(?s)<item\\s[^>]*?name=\"android:(\\w+)\"[^>/]*>.*?</item>"), "attr");
            } else {
                // Turning @id/ into @+id/ creates an id that a layout references without declaring
                // it.
                s = s.replace("\"@id/", "\"@+id/");
                // Attributes in the android namespace that the framework lacks are removed from
                // the element text.
                s = dropMissing(s, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""), "attr");
            }
            // references to framework resources that API 29 lacks
            Matcher r = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (r.find()) {
                String type = r.group(1) == null ? "attr" : r.group(1);
                // Ids are always kept, and references not starting a value (not preceded by a
                // quote or >) are kept; a missing @android:color/foo inside a value becomes @null.
                boolean ok = type.equals("id") || framework.contains(type + "/" + r.group(2))
                        || (s.charAt(r.start() - 1) != '"' && s.charAt(r.start() - 1) != '>');
                r.appendReplacement(sb, Matcher.quoteReplacement(ok ? r.group() : "@null"));
            }
            r.appendTail(sb);
            s = sb.toString();
            // Writes only files that changed, leaving the rest untouched.
            if (!s.equals(o)) Files.writeString(f, s);
        }
        if (!localAttrs.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            // The broad format lets each android_X attribute accept whatever value the library's
            // styles give it.
            for (String a : localAttrs) sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/zz_android_attrs.xml"), sb.append("</resources>\n").toString());
        }
    }

    static String itemType(String element) {
        Matcher m = Pattern.compile("type=\"(\\w+)\"").matcher(element);
        // Falls back to "item" when the element has no type attribute.
        return m.find() ? m.group(1) : "item";
    }

    static String stem(Path f) {
        String n = f.getFileName().toString();
        // Strips the extension and a nine-patch marker: foo.9.png and foo.xml both give foo.
        return n.replaceAll("(\\.9)?\\.\\w+$", "");
    }

    /**
     * For values folders it adds one key per named element, for other folders one key per file, in
     * the same "type/name" form as rewriteRes.
     */
    static void collectNames(Path d, Set<String> out) throws IOException {
        String type = d.getFileName().toString().split("-")[0];
        for (Path f : files(d)) {
            if (type.equals("values")) {
                Matcher m = NAMED.matcher(Files.readString(f));
                while (m.find()) {
                    String t = m.group(1).equals("item") ? itemType(m.group()) : m.group(1);
                    out.add(t + "/" + m.group(2));
                }
            } else out.add(type + "/" + stem(f));
        }
    }

    static String dropMissing(String s, Pattern p, String type) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, framework.contains(type + "/" + m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    static List<Path> files(Path d) throws IOException {
        // Returns regular files at any depth in sorted order, and an empty list for a missing
        // folder.
        if (!Files.exists(d)) return List.of();
        try (Stream<Path> s = Files.walk(d)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    // ---- manifest, aapt, R ---------------------------------------------------------------------

    static Path mergeManifests(List<Path> libs) throws IOException {
        String app = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        StringBuilder perms = new StringBuilder(), parts = new StringBuilder();
        Set<String> seen = new HashSet<>();
        Matcher own = Pattern.compile("<uses-permission[^>]*android:name=\"([^\"]+)\"").matcher(app);
        while (own.find()) seen.add(own.group(1));
        for (Path lib : libs) {
            Path f = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(f)) continue;
            // Replaces the placeholder with the app package, then drops tools: attributes and
            // comments.
            String s = Files.readString(f).replace("${applicationId}", APP_PACKAGE);
            s = s.replaceAll("\\s+tools:\\w+=\"[^\"]*\"", "").replaceAll("(?s)<!--.*?-->", "");
            Matcher m = Pattern.compile("(?s)<uses-permission[^>]*?android:name=\"([^\"]+)\"[^>]*?(/>|>.*?</uses-permission>)").matcher(s);
            while (m.find()) if (seen.add(m.group(1))) perms.append("    ").append(m.group()).append('\n');
            Matcher a = Pattern.compile("(?s)<application[^>]*?>(.*?)</application>").matcher(s);
            // Gathers the body of the first application element of each library.
            if (a.find()) parts.append(a.group(1)).append('\n');
        }
        // A component that several libraries declare (androidx.startup's provider) is declared once, with all their children.
        Map<String, String[]> components = new LinkedHashMap<>();
        Matcher c = Pattern.compile("(?s)<(activity|service|receiver|provider)\\b([^>]*?)(/>|>(.*?)</\\1>)").matcher(parts);
        while (c.find()) {
            Matcher name = Pattern.compile("android:name=\"([^\"]+)\"").matcher(c.group(2));
            // A component without android:name is keyed by its whole text, so it is never merged.
            String key = name.find() ? name.group(1) : c.group();
            String[] have = components.get(key);
            String inner = c.group(4) == null ? "" : c.group(4);
            if (have == null) components.put(key, new String[]{c.group(1), c.group(2), inner});
            else have[2] += inner;
        }
        StringBuilder children = new StringBuilder();
        for (String[] e : components.values()) {
            // Each component is written with open and close tags, even if it was self-closing;
            // only activity, service, receiver and provider elements are carried over.
            children.append("        <").append(e[0]).append(e[1]).append(">").append(e[2]).append("</").append(e[0]).append(">\n");
        }
        // Library permissions go before the application element and the gathered components just
        // before its close tag.
        String merged = app.replaceFirst("(<application\\b)", Matcher.quoteReplacement(perms.toString()) + "\n    $1");
        merged = merged.replaceFirst("</application>", Matcher.quoteReplacement(children.toString()) + "</application>");
        // Strips android: attributes the framework lacks from the whole merged manifest, the app's
        // own ones included.
        merged = dropMissing(merged, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""), "attr");
        Path out = aaptDir.resolve("AndroidManifest.xml");
        Files.writeString(out, merged);
        return out;
    }

    static void aapt(Path manifest, List<Path> libs) throws Exception {
        // -m writes R under package folders in gen; -S folders are added with the app's first, and
        // aapt gives the leftmost match precedence, so app resources win over library ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", aaptDir.resolve("resources.ap_").toString(), "--output-text-symbols", aaptDir.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waiting and printed only when aapt fails.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
    }

    static void writeLibraryR(List<Path> libs) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(aaptDir.resolve("R.txt"))) {
            // An R.txt line holds the Java type, class, name and value, such as "int id foo"
            // followed by the id; the first three form the key.
            String[] t = l.split(" ", 4);
            if (t.length == 4) ids.put(t[0] + " " + t[1] + " " + t[2], t[3]);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            // Libraries with no package, or with the app's own, are skipped because aapt already
            // wrote that R.
            if (!m.find() || m.group(1).equals(APP_PACKAGE)) continue;
            Set<String> keys = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String l : Files.readAllLines(rtxt)) {
                String[] t = l.split(" ", 4);
                // A library's own R.txt chooses the fields; their values come from the app's
                // R.txt, so ids match the merged resource apk.
                if (t.length == 4) keys.add(t[0] + " " + t[1] + " " + t[2]);
            }
        }
        int missing = 0;
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String k : e.getValue()) {
                String[] t = k.split(" ");
                String value = ids.get(k);
                if (value == null) {
                    missing++;
                    // A field aapt did not produce gets 0 or an empty array and is counted for the
                    // summary printed at the end.
                    value = t[0].equals("int[]") ? "{ }" : "0";
                }
                // Fields are grouped by R class (group 1 of the key), each group sorted by
                // TreeMap.
                types.computeIfAbsent(t[1], x -> new StringBuilder()).append("    public static ").append(t[0]).append(' ')
                        .append(t[2]).append(" = ").append(value).append(";\n");
            }
            // Libraries sharing a package have their keys merged into one R.
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
        if (missing > 0) System.out.println("AarPrep: " + missing + " library R fields have no resource");
    }
}

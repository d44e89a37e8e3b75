/*
 * Unpacks the project's Android libraries, copies their classes, rewrites their resources into a
 * form the old aapt accepts, merges their manifests, runs aapt once and writes R classes and a
 * Robolectric config. The static fields are shared state filled in a fixed order: loadFramework
 * fills fw before any rewrite reads it, collectMacros reads every library before the first
 * rewrite, rewriteRes and registerAppRes fill pending and defs, dropDangling then prunes those
 * documents, and only after that are they written. A SHA-1 fingerprint of the inputs lets a rerun
 * with unchanged inputs skip everything after the class copy.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper run by exec-maven-plugin (generate-sources) as a JDK single-file program:
 *   java tools/AarPrep.java basedir=... aapt=aapt framework=/usr/share/android-framework-res/framework-res.apk
 *
 * Input: AARs unpacked by maven-dependency-plugin (useRepositoryLayout) into target/aar/main and target/aar/test.
 *  1. copies every AAR's classes.jar (and libs/*.jar) classes into target/classes (main) or target/test-classes (test);
 *  2. rewrites library res that Debian's aapt (v1, API 29 framework) cannot read: AAPT2 shorthand &lt;id&gt;,
 *     &lt;macro&gt; (expanded), inline &lt;aapt:attr&gt; (extracted to files), format= on android: attrs in
 *     declare-styleable, and anything that names a framework symbol missing from the API 29 framework-res.apk
 *     (e.g. android:lStar, @android:color/system_accent1_100) which is dropped;
 *  3. merges the manifests (a small subset of the real merger: components, meta-data, permissions, tools:node);
 *  4. runs aapt once over app res + all library res (app first, then libraries in pom order) producing
 *     target/aapt/resources.ap_ and the app R.java, then writes one R.java per library package holding the
 *     symbols listed in that AAR's R.txt with the final ids;
 *  5. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
 */
public class AarPrep {
    /**
     * Command-line options; each argument is split at its first '=', so a value may itself contain
     * '=', and a repeated key keeps the last value.
     */
    static final Map<String, String> opt = new HashMap<>();
    /**
     * Set by main before any other method runs; out is target/aapt, which the resource step
     * deletes and rebuilds.
     */
    static Path base, target, out;
    /** "type/name" -> public? of the -I framework */
    static final Map<String, Boolean> fw = new HashMap<>();
    /**
     * Macro name to body text across all libraries; putIfAbsent keeps the first definition, so a
     * library earlier in priority order shadows a later one with the same macro name.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Every removal made by the rewrite and prune passes, one readable line each, written to
     * dropped.txt.
     */
    static final List<String> dropped = new ArrayList<>();
    /**
     * Framework attribute names already given a local android_<name> placeholder; only the first
     * declare-styleable that uses one gives it a format, later ones just reference it.
     */
    static final Set<String> renamedAttrs = new HashSet<>();
    /**
     * Groups: 1 is '@' or '?', 2 is an optional '*' (private access), 3 the optional type, 4 the
     * name; "?android:attr/lStar" gives ?, empty, attr, lStar, while "?android:colorAccent" leaves
     * group 3 null.
     */
    static final Pattern FW_REF = Pattern.compile("([@?])(\\*?)android:(?:(\\w+)/)?([\\w.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@(?:[\\w.]+:)?macro/([\\w.]+)");

    /**
     * The path is read as <root>/g parts/a/version and pkg is the manifest's package attribute,
     * which is empty when the manifest has none; scope is "main" or "test".
     */
    record Aar(String g, String a, String scope, Path dir, String pkg) {
        /**
         * The same "g:a" form as the pom keys built in findAars, so it indexes both the pom order
         * and the version map.
         */
        String id() { return g + ":" + a; }
    }

    public static void main(String[] args) throws Exception {
        for (String s : args) {
            int i = s.indexOf('=');
            opt.put(s.substring(0, i), s.substring(i + 1));
        }
        base = Path.of(opt.getOrDefault("basedir", ".")).toAbsolutePath();
        target = base.resolve("target");
        out = target.resolve("aapt");
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path framework = Path.of(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(opt.getOrDefault("res", "src/main/res"));
        Path appAssets = base.resolve(opt.getOrDefault("assets", "src/main/assets"));
        Path gen = base.resolve(opt.getOrDefault("gen", "target/generated-sources/aapt"));
        // fail exits the JVM with status 1, so nothing below runs without the framework apk.
        if (!Files.isRegularFile(framework))
            fail(framework + " missing: apt-get install aapt android-framework-res");
        long t0 = System.currentTimeMillis();

        List<Aar> aars = findAars();

        // 1. classes; when the set of AARs changed (version bump), start target/classes afresh so that no class of
        //    an old version survives (javac then recompiles everything)
        Path setFile = target.resolve("aar/classes-set.txt");
        // The directories include the version folder, so a version change alters this string even
        // when the same artifacts stay.
        String set = aars.stream().map(x -> x.dir.toString()).collect(Collectors.joining("\n"));
        // On a first run the set file does not exist and nothing is cleared; deleting the stamps
        // makes extractClasses copy every AAR again, and deleting out forces the resource step.
        if (Files.exists(setFile) && !Files.readString(setFile).equals(set)) {
            log("AAR set changed: clearing target/classes and target/test-classes");
            deleteTree(target.resolve("classes"));
            deleteTree(target.resolve("test-classes"));
            deleteTree(target.resolve("aar/stamps"));
            deleteTree(out);
        }
        // extractClasses returns early for AARs whose stamp exists, so only new ones cost a copy.
        for (Aar aar : aars) extractClasses(aar);
        Files.writeString(setFile, set);

        // fingerprint of every input of the resource step: skip it when nothing changed
        String fp = fingerprint(aars, manifest, appRes, appAssets, framework) + opt.getOrDefault("rpackages", "");
        Path fpFile = out.resolve("inputs.sha1");
        Path apk = out.resolve("resources.ap_");
        // All five conditions must hold; a deleted generated-sources directory or test config
        // forces a rebuild even when the fingerprint matches.
        if (Files.exists(fpFile) && Files.readString(fpFile).equals(fp) && Files.exists(apk)
                && Files.isDirectory(gen) && Files.exists(testConfigPath())) {
            log("resources up to date (" + aars.size() + " AARs)");
            return;
        }
        // Starting from empty directories keeps rewritten res and R files of libraries that left
        // the set from surviving.
        deleteTree(out);
        deleteTree(gen);
        Files.createDirectories(out);
        Files.createDirectories(gen);

        // 2. framework symbols + library res rewrite
        loadFramework(aapt, framework);
        List<Aar> withRes = new ArrayList<>();
        for (Aar aar : aars) {
            Path res = aar.dir.resolve("res");
            // A res directory holding only empty subdirectories is skipped, because hasFiles looks
            // for regular files.
            if (Files.isDirectory(res) && hasFiles(res)) withRes.add(aar);   // test-scope AARs last (lowest priority)
        }
        // All macros are gathered before the first rewrite, so a macro defined in one library can
        // be expanded in another's files.
        for (Aar aar : withRes) collectMacros(aar.dir.resolve("res"));
        List<Path> resDirs = new ArrayList<>();
        int n = 0;
        for (Aar aar : withRes) {
            // The numbered prefix keeps two artifacts with the same name apart and preserves
            // order; the third library with artifact "core" goes to out/res/002-core/res.
            Path dst = out.resolve("res").resolve(String.format("%03d-%s", n++, aar.a)).resolve("res");
            rewriteRes(aar.dir.resolve("res"), dst, aar.id());
            resDirs.add(dst);
        }
        // App resources are only counted as definitions, never rewritten, so library references to
        // resources the app defines are not taken as dangling.
        if (Files.isDirectory(appRes)) registerAppRes(appRes);
        // Must follow every rewriteRes and registerAppRes call and precede the writes below,
        // because it edits the queued documents in place.
        dropDangling();
        // Rewritten XML reaches disk only here, after pruning.
        for (Pending p : pending) write(p.doc, p.out);
        Files.write(out.resolve("dropped.txt"), dropped);

        // assets: app first, then libraries
        Path assets = out.resolve("assets");
        Files.createDirectories(assets);
        // With overwrite false the first copy of a path wins, so app assets beat library assets
        // and earlier libraries beat later ones.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets, false);
        for (Aar aar : aars)
            if (Files.isDirectory(aar.dir.resolve("assets")))
                copyTree(aar.dir.resolve("assets"), assets, false);

        // 3. manifest
        Path merged = out.resolve("AndroidManifest.xml");
        // The returned app package decides where R.java is found and which library packages are
        // skipped later.
        String pkg = mergeManifests(manifest, aars, merged);

        // 4. aapt
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--no-crunch", "--auto-add-overlay",
                "--no-version-vectors", "-M", merged.toString(), "-I", framework.toString(),
                "-F", apk.toString(), "-J", out.resolve("r").toString(),
                "--output-text-symbols", out.toString(), "-A", assets.toString()));
        // aapt gives earlier -S directories precedence, so app resources override library ones and
        // libraries keep their pom priority.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path p : resDirs) { cmd.add("-S"); cmd.add(p.toString()); }
        // Made ahead of the run for the R.java that -J writes under the app package path.
        Files.createDirectories(out.resolve("r").resolve(pkg.replace('.', '/')));
        // The full command line is kept so the aapt run can be repeated by hand.
        Files.write(out.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        // A non-zero exit ends the build through fail with the first 40 lines of aapt.log.
        run(cmd, out.resolve("aapt.log"));
        Path appR = out.resolve("r").resolve(pkg.replace('.', '/')).resolve("R.java");
        Path genR = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(genR.getParent());
        // gen was deleted above, so this copy never meets an existing file.
        Files.copy(appR, genR);
        // the app's code imports R from several packages: the same symbols under each name in rpackages=a,b,...
        String appRText = Files.readString(appR);
        // Only the package line changes; with rpackages=a.b,c.d and app package a.b, only c.d gets
        // a copy, and blank entries are ignored.
        for (String rp : opt.getOrDefault("rpackages", "").split(",")) {
            if (rp.isBlank() || rp.equals(pkg)) continue;
            Path f = gen.resolve(rp.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, appRText.replaceFirst("package " + Pattern.quote(pkg) + ";", "package " + rp + ";"));
        }
        // R.txt here is the symbol list aapt wrote through --output-text-symbols, carrying the
        // final ids.
        int libs = writeLibraryRs(aars, pkg, out.resolve("R.txt"), gen);

        // 5. Robolectric's build-system properties
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", merged.toString());
        // Points at the app's own res directory; the library resources reach Robolectric through
        // the compiled resource apk set below.
        p.setProperty("android_merged_resources", appRes.toString());
        p.setProperty("android_merged_assets", assets.toString());
        p.setProperty("android_resource_apk", apk.toString());
        p.setProperty("android_custom_package", pkg);
        Files.createDirectories(testConfigPath().getParent());
        try (Writer w = Files.newBufferedWriter(testConfigPath())) {
            p.store(w, "written by tools/AarPrep.java");
        }
        // Written last, and out was wiped at the start of the step, so a run that fails earlier
        // leaves no fingerprint and the next run repeats the step.
        Files.writeString(fpFile, fp);
        log(aars.size() + " AARs, " + resDirs.size() + " res dirs, R for " + pkg + " + " + libs
                + " library packages, " + dropped.size() + " entries dropped (target/aapt/dropped.txt), "
                + (System.currentTimeMillis() - t0) + " ms");
    }

    /**
     * Also part of the up-to-date check in main, so deleting this file forces the resource step.
     */
    static Path testConfigPath() {
        return target.resolve("test-classes/com/android/tools/test_config.properties");
    }

    // ---------------------------------------------------------------- AAR discovery and classes

    static List<Aar> findAars() throws Exception {
        // priority order = order of <dependency> in pom.xml (tools/aar-deps.py writes consumers before dependencies)
        List<String> order = new ArrayList<>();
        Map<String, String> versions = new HashMap<>();   // g:a -> version named in pom.xml
        // The pom.xml under basedir is read for both the priority order and the expected versions.
        Document pom = parse(base.resolve("pom.xml"));
        NodeList deps = pom.getDocumentElement().getElementsByTagName("dependency");
        for (int i = 0; i < deps.getLength(); i++) {
            Element d = (Element) deps.item(i);
            // text gives "" for a missing child, so a dependency without a version never passes
            // the version check below.
            String id = text(d, "groupId") + ":" + text(d, "artifactId"), v = text(d, "version");
            // True only for dependencies directly under the project's dependencies element; those
            // under dependencyManagement or inside plugins have another grandparent.
            boolean direct = d.getParentNode().getParentNode() == pom.getDocumentElement();
            // Only literal versions count: "1.0" matches, while property references such as "${x}"
            // and ranges with brackets or commas do not.
            if (v.matches("[^$\\[\\](),]+")) {
                if (direct) versions.put(id, v);
                else if (d.getParentNode().getParentNode().getNodeName().equals("dependencyManagement")) versions.putIfAbsent(id, v);
            }
            if (!direct) continue; // not dependencyManagement
            order.add(id);
        }
        List<Aar> aars = new ArrayList<>();
        Set<String> mainDirs = new HashSet<>();   // copy-dependencies' test run copies the main AARs again: skip them
        for (String scope : List.of("main", "test")) {
            // Main is unpacked first so mainDirs is complete before the test pass filters against
            // it.
            unzipAars(target.resolve("aar").resolve(scope + "-aars"), target.resolve("aar").resolve(scope), mainDirs, scope.equals("main"));
            Path root = target.resolve("aar").resolve(scope);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                // The .unpacked stamp is written only after a complete unpack; sorting makes the
                // discovery order the same on every run.
                for (Path m : s.filter(p -> p.getFileName().toString().equals(".unpacked")).sorted().toList()) {
                    Path dir = m.getParent();                  // <root>/g/r/o/u/p/artifact/version
                    // m is reused for the library manifest; the .unpacked path is no longer
                    // needed.
                    m = dir.resolve("AndroidManifest.xml");
                    Path rel = root.relativize(dir);
                    // For rel g1/g2/art/ver, k is 4, a becomes "art" and g becomes "g1.g2".
                    int k = rel.getNameCount();
                    String a = rel.getName(k - 2).toString();
                    String g = rel.subpath(0, k - 2).toString().replace(File.separatorChar, '.');
                    String want = versions.get(g + ":" + a);
                    // Artifacts not named in the pom have no wanted version and are always kept.
                    if (want != null && !want.equals(rel.getName(k - 1).toString())) continue;   // left over from another version
                    String pkg = parse(m).getDocumentElement().getAttribute("package");
                    aars.add(new Aar(g, a, scope, dir, pkg));
                }
            }
        }
        // "main" sorts before "test", then pom order; artifacts missing from the pom go last and,
        // since List.sort is stable, keep their walk order.
        aars.sort(Comparator.comparing((Aar x) -> x.scope).thenComparing(x -> {
            int i = order.indexOf(x.id());
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        return aars;
    }

    /** dependency:copy-dependencies (useRepositoryLayout) left g/r/p/artifact/version/artifact-version.aar files */
    static void unzipAars(Path from, Path to, Set<String> mainDirs, boolean isMain) throws IOException {
        // No copy directory for this scope means nothing to unpack.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                // The artifact directory without its version, so a test copy of a main artifact is
                // skipped whatever its version.
                String rel = from.relativize(aar.getParent().getParent()).toString();   // g/r/p/artifact
                if (isMain) mainDirs.add(rel);
                else if (mainDirs.contains(rel)) continue;
                // The unpacked directory mirrors the repository layout, version folder included,
                // which findAars relies on.
                Path dir = to.resolve(from.relativize(aar.getParent()).toString());
                Path stamp = dir.resolve(".unpacked");
                // Skipped when the stamp is at least as new as the .aar; a newer archive is
                // unpacked again.
                if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
                // Clearing first keeps entries removed from a newer archive from lingering.
                deleteTree(dir);
                try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                        Path f = dir.resolve(e.getName()).normalize();
                        // Directory entries are skipped because parents are made per file, and
                        // entries whose normalized path would land outside dir are skipped.
                        if (e.isDirectory() || !f.startsWith(dir)) continue;
                        Files.createDirectories(f.getParent());
                        Files.copy(zin, f);
                    }
                }
                // Every later step reads the library manifest, so an AAR without one stops the
                // build.
                if (!Files.exists(dir.resolve("AndroidManifest.xml"))) throw new IOException(aar + " has no AndroidManifest.xml");
                // The stamp comes last, so an interrupted unpack has none and is redone.
                Files.writeString(stamp, aar.toString());
            }
        }
    }

    static void extractClasses(Aar aar) throws IOException {
        Path dest = target.resolve(aar.scope.equals("main") ? "classes" : "test-classes");
        // Includes scope, group, artifact and version folder, so each version of an artifact gets
        // its own stamp; main clears all stamps when the AAR set changes.
        Path stamp = target.resolve("aar/stamps").resolve(aar.scope + "-" + aar.g + "-" + aar.a + "-" + aar.dir.getFileName());
        if (Files.exists(stamp)) return;
        List<Path> jars = new ArrayList<>();
        // classes.jar is copied first and libs jars after it in name order; later jars overwrite
        // same-named entries.
        if (Files.exists(aar.dir.resolve("classes.jar"))) jars.add(aar.dir.resolve("classes.jar"));
        if (Files.isDirectory(aar.dir.resolve("libs")))
            try (Stream<Path> s = Files.list(aar.dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        for (Path jar : jars) {
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String name = e.getName();
                    // Skips jar manifests, module-info, signature files and R classes such as
                    // a/b/R.class or a/b/R$styleable.class, since writeLibraryRs generates R with
                    // the final ids.
                    if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                            || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                            || name.matches("(.*/)?R(\\$[A-Za-z]+)?\\.class"))
                        continue;
                    // Entries whose normalized path would leave the destination are skipped.
                    Path f = dest.resolve(name).normalize();
                    if (!f.startsWith(dest)) continue;
                    Files.createDirectories(f.getParent());
                    Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, aar.dir.toString());
    }

    // ---------------------------------------------------------------- framework symbols

    static void loadFramework(String aapt, Path framework) throws Exception {
        Path dump = out.resolve("framework-dump.txt");
        // The dump goes to a file that run also uses as its failure log.
        run(List.of(aapt, "dump", "resources", framework.toString()), dump);
        // A matching line yields key attr/colorAccent from "android:attr/colorAccent"; the bit
        // tested on the flags value is stored as the public flag the fw map records.
        Pattern p = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x(\\w+)");
        for (String line : Files.readAllLines(dump)) {
            Matcher m = p.matcher(line);
            if (m.find()) fw.put(m.group(1) + "/" + m.group(2), (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0);
        }
        // The dump is only needed for this parse.
        Files.delete(dump);
        // A dump that parsed to under 1000 symbols means the format was not understood, and the
        // build stops rather than dropping nearly every framework reference.
        if (fw.size() < 1000) fail("could not read framework symbols from " + framework);
    }

    /** true when a framework reference like "?android:attr/lStar" or "@android:color/x" resolves in the API 29 jar */
    static boolean fwKnown(String type, String name, boolean priv) {
        // Unknown symbols are false; public ones are always known; private ones count only when
        // the reference used the '*' form.
        Boolean pub = fw.get(type + "/" + name);
        return pub != null && (pub || priv);
    }

    /** first unknown framework reference in a value, or null */
    static String unknownRef(String value) {
        // Values without "android:" cannot hold a framework reference, which also covers null and
        // empty attributes.
        if (value == null || value.indexOf("android:") < 0) return null;
        Matcher m = FW_REF.matcher(value);
        while (m.find()) {
            // Without an explicit type a '?' reference means an attribute, while an untyped
            // '@android:' reference is skipped.
            String type = m.group(3) != null ? m.group(3) : (m.group(1).equals("?") ? "attr" : null);
            if (type == null) continue;
            // Only these types are checked; a framework reference of any other type passes
            // unchecked.
            if (type.equals("style") || type.equals("attr") || type.equals("color") || type.equals("dimen")
                    || type.equals("drawable") || type.equals("string") || type.equals("integer")
                    || type.equals("bool") || type.equals("id") || type.equals("layout") || type.equals("anim")
                    || type.equals("animator") || type.equals("interpolator") || type.equals("array")
                    || type.equals("fraction") || type.equals("transition") || type.equals("font")) {
                // Returns the whole matched text for the dropped log; "@android:color/x" with x
                // absent from fw returns "@android:color/x".
                if (!fwKnown(type, m.group(4), !m.group(2).isEmpty())) return m.group(0);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- resource rewriting

    static void collectMacros(Path res) throws Exception {
        // Macros are only looked for in values* folders.
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "values*")) {
            for (Path dir : ds)
                try (DirectoryStream<Path> fs = Files.newDirectoryStream(dir, "*.xml")) {
                    for (Path f : fs) {
                        // The text check avoids parsing the many values files that hold no macro.
                        if (!Files.readString(f).contains("<macro")) continue;
                        for (Element e : children(parse(f).getDocumentElement()))
                            if (e.getTagName().equals("macro")) macros.putIfAbsent(e.getAttribute("name"), e.getTextContent().trim());
                    }
                }
        }
    }

    static String expandMacros(String s) {
        for (int i = 0; i < 10 && s.contains("macro/"); i++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([\\w.]+)");

    static void rewriteRes(Path src, Path dst, String lib) throws Exception {
        // aapt (v1) wants an id to exist before an @id/x reference (AAPT2 takes forward references): declare
        // every @+id of the library in one values file
        Set<String> ids = new TreeSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                String x = Files.readString(f);
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // Catches an id item with type before or after name, and the <id name=...>
                    // shorthand.
                    Matcher m = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"([\\w.]+)\"|<item[^>]*name=\"([\\w.]+)\"[^>]*type=\"id\"|<id name=\"([\\w.]+)\"").matcher(x);
                    while (m.find()) ids.add("!" + (m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3)));
                }
                Matcher m = PLUS_ID.matcher(x);
                while (m.find()) ids.add(m.group(1));
            }
        }
        StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) if (!id.startsWith("!") && !ids.contains("!" + id)) idx.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(dst.resolve("values"));
        // Written even when no id is needed, giving an empty resources file.
        Files.writeString(dst.resolve("values/aarprep_ids.xml"), idx.append("</resources>\n"));
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).sorted().toList()) {
                Path rel = src.relativize(f);
                Path o = dst.resolve(rel);
                Files.createDirectories(o.getParent());
                // The first path component, such as drawable-v21, names the resource folder.
                String dir = rel.getName(0).toString();
                // Non-XML files are copied unchanged and counted by name without extension or .9
                // suffix: drawable-hdpi/btn.9.png counts as drawable/btn.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, o);
                    define(fileType(dir) + "/" + o.getFileName().toString().replaceAll("(\\.9)?\\.[^.]+$", ""), 1);
                } else if (dir.startsWith("values")) {
                    Document d = parse(f);
                    rewriteValues(d, lib + " " + rel);
                    pending.add(new Pending(d, o, true, lib + " " + rel));
                } else {
                    Document d = parse(f);
                    // The folder name up to the first '-', as fileType computes: layout-land gives
                    // layout.
                    String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
                    List<Document> extracted = new ArrayList<>();
                    rewriteXmlFile(d, d.getDocumentElement(), lib + " " + rel, type,
                            o.getFileName().toString().replace(".xml", ""), extracted, o.getParent());
                    pending.add(new Pending(d, o, false, lib + " " + rel));
                    // The file itself counts as one definition of type/name, so references to it
                    // are not dangling.
                    define(type + "/" + o.getFileName().toString().replace(".xml", ""), 1);
                }
            }
        }
    }

    static void rewriteValues(Document d, String where) {
        Element root = d.getDocumentElement();
        // children returns a list copy, so elements can be removed or replaced while iterating.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            // Macros are already in the macros map from collectMacros.
            if (tag.equals("macro")) { root.removeChild(e); continue; }
            // Expanding first means the checks below see the final values.
            expandMacrosIn(e);
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {   // AAPT2 takes a fraction in <dimen>
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                continue;
            }
            if (tag.equals("id")) {                       // AAPT2 shorthand
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                continue;
            }
            if (tag.equals("declare-styleable")) {
                for (Element a : children(e)) {
                    String name = a.getAttribute("name");
                    if (!name.startsWith("android:")) continue;
                    // Strips the "android:" prefix, 8 characters.
                    String x = name.substring(8);
                    if (fwKnown("attr", x, false)) {
                        a.removeAttribute("format");             // AAPT2 tolerates a redundant format, aapt does not
                        // Also removes enum or flag children, which would redefine the framework
                        // attribute's values.
                        for (Node c; (c = a.getFirstChild()) != null; ) a.removeChild(c);
                    } else {
                        // keep the R.styleable field name (Foo_android_lStar) via a local placeholder attribute
                        a.setAttribute("name", "android_" + x);
                        // The first styleable to rename x declares the placeholder, given a broad
                        // format when it had none; later ones become plain references, so the
                        // format is stated once.
                        if (renamedAttrs.add(x)) {
                            if (!a.hasAttribute("format")) a.setAttribute("format", "reference|string|color|dimension|boolean|integer|float|fraction");
                        } else {
                            a.removeAttribute("format");
                            for (Node c; (c = a.getFirstChild()) != null; ) a.removeChild(c);
                        }
                        dropped.add(where + ": styleable " + e.getAttribute("name") + " android:" + x + " -> local attr android_" + x);
                    }
                }
                continue;
            }
            // An unknown framework parent drops the whole style or array, while items that set an
            // unknown android: attribute or hold an unknown reference are dropped one by one, such
            // as <item name="android:lStar"> when lStar is missing from fw.
            if (tag.equals("style") || tag.endsWith("array") || tag.equals("plurals")) {
                String bad = unknownRef(e.getAttribute("parent"));
                if (bad != null) { root.removeChild(e); dropped.add(where + ": " + tag + " " + e.getAttribute("name") + " (parent " + bad + ")"); continue; }
                for (Element item : children(e)) {
                    String n = item.getAttribute("name");
                    String why = n.startsWith("android:") && !fwKnown("attr", n.substring(8), false) ? n : unknownRef(item.getTextContent());
                    if (why != null) {
                        e.removeChild(item);
                        dropped.add(where + ": " + tag + " " + e.getAttribute("name") + " item " + n + " (" + why + ")");
                    }
                }
                continue;
            }
            // Any other value is dropped whole when its text names an unknown framework symbol, as
            // in a color whose body is @android:color/system_accent1_100.
            String why = unknownRef(e.getTextContent());
            if (why != null) {
                root.removeChild(e);
                dropped.add(where + ": " + tag + " " + e.getAttribute("name") + " (" + why + ")");
            }
        }
    }

    // ------------------------------------------------ dangling references after drops (e.g. values-v31 only colours)

    record Pending(Document doc, Path out, boolean values, String where) {}
    /**
     * Every rewritten document waits here for dropDangling and is then written to its out path;
     * the values flag selects how it is pruned.
     */
    static final List<Pending> pending = new ArrayList<>();
    /**
     * Counts definitions of each "type/name" across all folders; dropDangling decrements on
     * removal, and a count of zero or less makes references dangling. A color defined only in
     * values-v31 falls from 1 to 0 when that definition is dropped, and references to it elsewhere
     * are then pruned.
     */
    static final Map<String, Integer> defs = new HashMap<>();
    /**
     * id and attr are not in the type list, so references of those types are never treated as
     * dangling; group 2 is the type, group 3 the name.
     */
    static final Pattern REF = Pattern.compile("@\\*?(?:([\\w.]+):)?(color|dimen|string|style|drawable|layout|anim|animator|interpolator|integer|bool|array|fraction|plurals|font|transition|xml|menu|raw|mipmap)/([\\w.]+)");

    /**
     * drawable-hdpi-v4 gives drawable; a folder without '-' is returned whole.
     */
    static String fileType(String dir) {
        return dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
    }

    static void define(String key, int delta) {
        defs.merge(key, delta, Integer::sum);
    }

    /**
     * <item type="id" name="x"> gives id/x, <string-array name="a"> gives array/a and <dimen
     * name="d"> gives dimen/d; an <item> without a type gives null and is not counted.
     */
    static String valueKey(Element e) {
        String tag = e.getTagName();
        String type = switch (tag) {
            case "item" -> e.getAttribute("type");
            case "string-array", "integer-array", "array" -> "array";
            case "declare-styleable" -> "styleable";
            default -> tag;
        };
        return type.isEmpty() ? null : type + "/" + e.getAttribute("name");
    }

    static void registerValues(Element root) {
        for (Element e : children(root)) {
            String k = valueKey(e);
            if (k != null) define(k, 1);
        }
    }

    /**
     * App files are counted like library files but never pruned or written.
     */
    static void registerAppRes(Path appRes) throws Exception {
        try (Stream<Path> s = Files.walk(appRes)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                String dir = appRes.relativize(f).getName(0).toString();
                if (dir.startsWith("values")) registerValues(parse(f).getDocumentElement());
                else define(fileType(dir) + "/" + f.getFileName().toString().replaceAll("(\\.9)?\\.[^.]+$", ""), 1);
            }
        }
    }

    /** first reference to a library/app resource that no longer has any definition */
    static String dangling(String v) {
        // Quick exit for values without '@'.
        if (v == null || v.indexOf('@') < 0) return null;
        Matcher m = REF.matcher(v);
        while (m.find()) {
            // Framework references were already checked against fw during the rewrite.
            if ("android".equals(m.group(1))) continue;
            // Checked by type and name only, whatever package prefix the reference carries.
            if (defs.getOrDefault(m.group(2) + "/" + m.group(3), 0) <= 0) return m.group(0);
        }
        return null;
    }

    static void dropDangling() {
        // Library values are counted here, after every rewrite, so definitions dropped during
        // rewriting never count.
        for (Pending p : pending) if (p.values) registerValues(p.doc.getDocumentElement());
        // Passes repeat until one changes nothing, since removing an element can leave its own
        // referrers dangling and so resolve whole chains.
        for (boolean changed = true; changed; ) {
            changed = false;
            for (Pending p : pending) {
                Element root = p.doc.getDocumentElement();
                if (p.values) {
                    for (Element e : children(root)) {
                        String tag = e.getTagName();
                        // A dangling parent drops the whole style; otherwise only the dangling
                        // items of styles, arrays and plurals go.
                        String why = tag.equals("style") ? dangling(e.getAttribute("parent")) : null;
                        if (why == null && (tag.equals("style") || tag.endsWith("array") || tag.equals("plurals"))) {
                            for (Element item : children(e)) {
                                String w = dangling(item.getTextContent());
                                if (w != null) {
                                    e.removeChild(item);
                                    changed = true;
                                    dropped.add(p.where + ": " + tag + " " + e.getAttribute("name") + " item " + item.getAttribute("name") + " (" + w + " dropped)");
                                }
                            }
                            continue;
                        }
                        // declare-styleable text is not checked, since its children are attribute
                        // names.
                        if (why == null && !tag.equals("declare-styleable")) why = dangling(e.getTextContent());
                        if (why != null) {
                            root.removeChild(e);
                            String k = valueKey(e);
                            // The decrement lets the next pass see the removed definition as gone.
                            if (k != null) define(k, -1);
                            changed = true;
                            dropped.add(p.where + ": " + tag + " " + e.getAttribute("name") + " (" + why + " dropped)");
                        }
                    }
                } else {
                    // In layouts, drawables and the like every attribute of every element, the
                    // root included, is removed when it references a resource with no definition
                    // left; element text is not checked.
                    List<Element> all = allElements(root);
                    all.add(root);
                    for (Element e : all) {
                        NamedNodeMap at = e.getAttributes();
                        // Iterating backwards keeps indices valid while attributes are removed
                        // from the map.
                        for (int i = at.getLength() - 1; i >= 0; i--) {
                            Attr a = (Attr) at.item(i);
                            String w = dangling(a.getValue());
                            if (w != null) {
                                e.removeAttribute(a.getName());
                                changed = true;
                                dropped.add(p.where + ": <" + e.getTagName() + "> attribute " + a.getName() + " (" + w + " dropped)");
                            }
                        }
                    }
                }
            }
        }
    }

    static void expandMacrosIn(Node n) {
        // With no macros at all the tree walk is skipped.
        if (macros.isEmpty()) return;
        if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            String v = n.getNodeValue();
            if (v.contains("macro/")) n.setNodeValue(expandMacros(v));
            return;
        }
        if (n instanceof Element el) {
            NamedNodeMap at = el.getAttributes();
            for (int i = 0; i < at.getLength(); i++) {
                Attr a = (Attr) at.item(i);
                if (a.getValue().contains("macro/")) a.setValue(expandMacros(a.getValue()));
            }
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) expandMacrosIn(c);
    }

    /** layouts, drawables, colors, ...: expand macros, extract inline aapt:attr, drop unknown android: attributes */
    static void rewriteXmlFile(Document d, Element el, String where, String type, String baseName,
                               List<Document> extracted, Path outDir) throws Exception {
        expandMacrosIn(el);
        for (Element c : children(el)) {
            // children is a copy, so aapt:attr elements can be removed inside the loop.
            if (c.getTagName().equals("aapt:attr")) {
                // AAPT2 inline resource: move the child element into its own file <base>__aapt_<n>.xml
                Element content = children(c).get(0);
                // The index is the count of documents extracted so far from this file: ic_foo's
                // first inline resource becomes ic_foo__aapt_0, and one nested inside it,
                // extracted next, becomes ic_foo__aapt_0__aapt_1.
                String name = baseName + "__aapt_" + extracted.size();
                Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element imported = (Element) nd.importNode(content, true);
                // Copies the namespace declarations of the original root except aapt, so android:
                // and other prefixed names in the extracted element stay bound in its own file.
                NamedNodeMap rootAttrs = d.getDocumentElement().getAttributes();
                for (int i = 0; i < rootAttrs.getLength(); i++) {
                    Attr a = (Attr) rootAttrs.item(i);
                    if (a.getName().startsWith("xmlns:") && !imported.hasAttribute(a.getName()) && !a.getName().equals("xmlns:aapt"))
                        imported.setAttribute(a.getName(), a.getValue());
                }
                nd.appendChild(imported);
                extracted.add(nd);
                // The recursion handles inline resources nested in the extracted one and prunes
                // its unknown attributes.
                rewriteXmlFile(nd, imported, where, type, name, extracted, outDir);
                pending.add(new Pending(nd, outDir.resolve(name + ".xml"), false, where));
                // Registered as a definition so the reference put on the parent is not judged
                // dangling.
                define(type + "/" + name, 1);
                // The parent gets the attribute the aapt:attr named: name="android:drawable" in a
                // drawable file becomes android:drawable="@drawable/ic_foo__aapt_0".
                el.setAttribute(c.getAttribute("name"), "@" + type + "/" + name);
                el.removeChild(c);
            } else {
                rewriteXmlFile(d, c, where, type, baseName, extracted, outDir);
            }
        }
        // Runs after the children, on this element's own attributes, backwards so removals keep
        // indices valid.
        NamedNodeMap at = el.getAttributes();
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            String n = a.getName();
            // An android: attribute the framework lacks is dropped by name; any other attribute is
            // dropped when its value names an unknown framework symbol.
            String why = n.startsWith("android:") && !fwKnown("attr", n.substring(8), false) ? n : unknownRef(a.getValue());
            if (why != null) {
                el.removeAttribute(n);
                dropped.add(where + ": <" + el.getTagName() + "> attribute " + n + " (" + why + ")");
            }
        }
        // Only the root carries the aapt namespace declaration, which is removed once inline
        // resources are moved out.
        if (el == d.getDocumentElement()) el.removeAttribute("xmlns:aapt");
    }

    // ---------------------------------------------------------------- manifest merge (subset)

    static String mergeManifests(Path appManifest, List<Aar> aars, Path outFile) throws Exception {
        Document app = parse(appManifest);
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        // An application element is made when the app manifest lacks one, so library components
        // have a parent.
        Element application = child(root, "application");
        if (application == null) application = (Element) root.appendChild(app.createElement("application"));
        // Libraries merge in sorted priority order; only permission elements at the root and the
        // children of application are taken, other top-level elements are ignored.
        for (Aar aar : aars) {
            Element lroot = parse(aar.dir.resolve("AndroidManifest.xml")).getDocumentElement();
            for (Element e : children(lroot)) {
                String tag = e.getTagName();
                if (tag.equals("uses-permission") || tag.equals("uses-permission-sdk-23") || tag.equals("permission")) {
                    merge(app, root, e, pkg, aar.pkg);
                } else if (tag.equals("application")) {
                    for (Element c : children(e)) merge(app, application, c, pkg, aar.pkg);
                }
            }
        }
        // Runs after the merge, so an app element marked tools:node="remove" also takes out the
        // matching library element that merge declined to touch.
        for (Element e : allElements(root))
            if (e.getAttribute("tools:node").startsWith("remove")) e.getParentNode().removeChild(e);
        List<Element> everything = allElements(root);
        everything.add(root);
        // All tools: attributes and the xmlns:tools declaration are stripped, and
        // "${applicationId}.provider" becomes "<app package>.provider".
        for (Element e : everything) {
            NamedNodeMap at = e.getAttributes();
            for (int i = at.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) at.item(i);
                if (a.getName().startsWith("tools:") || a.getName().equals("xmlns:tools")) e.removeAttribute(a.getName());
                else if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", pkg));
            }
        }
        write(app, outFile);
        return pkg;
    }

    static String fullName(Element e, String pkg) {
        String n = e.getAttribute("android:name");
        // ".Foo" and "Foo" both become pkg.Foo, "a.b.Foo" stays, and "" stays empty.
        return n.startsWith(".") ? pkg + n : (n.contains(".") || n.isEmpty() ? n : pkg + "." + n);
    }

    static void merge(Document app, Element into, Element lib, String appPkg, String libPkg) {
        // Library names resolve against the library package, app names below against the app
        // package, so relative names in both compare correctly.
        String name = fullName(lib, libPkg);
        Element existing = null;
        // Unnamed elements such as intent-filter never match an existing one and are always
        // appended.
        if (!name.isEmpty())
            for (Element c : children(into))
                if (c.getTagName().equals(lib.getTagName()) && fullName(c, appPkg).equals(name)) existing = c;
        if (existing == null) {
            Element imp = (Element) app.importNode(lib, true);
            // A relative library name is made absolute, or it would resolve against the app
            // package in the merged manifest.
            if (lib.getAttribute("android:name").startsWith(".")) imp.setAttribute("android:name", name);
            into.appendChild(imp);
            return;
        }
        String node = existing.getAttribute("tools:node");
        // An app element marked remove or replace is kept as the app wrote it.
        if (node.startsWith("remove") || node.equals("replace")) return;
        NamedNodeMap at = lib.getAttributes();
        for (int i = 0; i < at.getLength(); i++) {
            Attr a = (Attr) at.item(i);
            // Only missing attributes are copied, so the app's values always win.
            if (!existing.hasAttribute(a.getName())) existing.setAttribute(a.getName(), a.getValue());
        }
        // Children merge recursively under the same matching rules.
        for (Element c : children(lib)) merge(app, existing, c, appPkg, libPkg);
    }

    // ---------------------------------------------------------------- library R classes

    record Sym(String javaType, String type, String name, String value) {}

    static Map<String, Sym> readRTxt(Path f) throws IOException {
        Map<String, Sym> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(f)) {
            // A line splits into four fields with the rest as value: "int color accent <value>" or
            // "int[] styleable Foo { ... }"; lines with fewer fields are skipped, and the key is
            // type/name.
            String[] p = line.split(" ", 4);
            if (p.length == 4) m.put(p[1] + "/" + p[2], new Sym(p[0], p[1], p[2], p[3]));
        }
        return m;
    }

    static int writeLibraryRs(List<Aar> aars, String appPkg, Path appRTxt, Path gen) throws IOException {
        // The app's R.txt lists every resource of the single aapt run with its final id.
        Map<String, Sym> fin = readRTxt(appRTxt);
        Map<String, Map<String, Sym>> byPkg = new TreeMap<>();
        List<String> missing = new ArrayList<>();
        for (Aar aar : aars) {
            Path rtxt = aar.dir.resolve("R.txt");
            // Libraries sharing the app package are covered by the app R; AARs without R.txt or
            // package get none.
            if (!Files.exists(rtxt) || aar.pkg.equals(appPkg) || aar.pkg.isEmpty()) continue;
            // AARs sharing one package merge into one symbol map.
            Map<String, Sym> syms = byPkg.computeIfAbsent(aar.pkg, k -> new TreeMap<>());
            for (String key : readRTxt(rtxt).keySet()) {
                Sym s = fin.get(key);
                // Symbols aapt did not output, such as resources dropped above, go to
                // R-missing.txt instead of the generated class.
                if (s != null) syms.put(key, s);
                else missing.add(aar.id() + " " + key);
            }
        }
        Files.write(out.resolve("R-missing.txt"), missing);
        int written = 0;
        for (var e : byPkg.entrySet()) {
            // A package whose symbols were all missing gets no R.java.
            if (e.getValue().isEmpty()) continue;
            written++;
            StringBuilder sb = new StringBuilder("/* generated by tools/AarPrep.java from R.txt */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n");
            Map<String, List<Sym>> types = new TreeMap<>();
            for (Sym s : e.getValue().values()) types.computeIfAbsent(s.type, k -> new ArrayList<>()).add(s);
            for (var t : types.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Sym s : t.getValue()) {
                    // An int[] value such as "{ ... }" is written as "new int[] { ... }" so it
                    // compiles as an initializer.
                    String v = s.javaType.equals("int[]") ? "new int[] " + s.value : s.value;
                    sb.append("    public static ").append(s.javaType).append(' ').append(s.name).append(" = ").append(v).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb);
        }
        return written;
    }

    // ---------------------------------------------------------------- utilities

    static String fingerprint(List<Aar> aars, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        List<Path> all = new ArrayList<>(List.of(inputs));
        // The script itself is an input, so editing it reruns the resource step.
        all.add(base.resolve("tools/AarPrep.java"));
        for (Aar a : aars) all.add(a.dir.resolve("AndroidManifest.xml"));
        for (Path p : all) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().toList()) {
                    BasicFileAttributes at = Files.readAttributes(f, BasicFileAttributes.class);
                    // Only path, size and modification time are hashed, not contents, so touching
                    // a file changes the fingerprint; sorting keeps the digest independent of walk
                    // order.
                    md.update((f + "|" + at.size() + "|" + at.lastModifiedTime().toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void run(List<String> cmd, Path logFile) throws Exception {
        // stdout and stderr both go to the log file.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(logFile.toFile()).start();
        int rc = p.waitFor();
        if (rc != 0) {
            List<String> lines = Files.readAllLines(logFile);
            // The message names the first two command words, such as "aapt package", and shows at
            // most 40 log lines.
            fail(String.join(" ", cmd.subList(0, 2)) + " failed (" + rc + "), see " + logFile + ":\n"
                    + String.join("\n", lines.subList(0, Math.min(40, lines.size()))));
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void copyTree(Path src, Path dst, boolean overwrite) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                Path o = dst.resolve(src.relativize(f).toString());
                // Existing files are kept unless overwrite is set, which gives the first copied
                // tree priority.
                if (Files.exists(o) && !overwrite) continue;
                Files.createDirectories(o.getParent());
                Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their directories.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
        // Without namespace awareness prefixes stay part of names, which every lookup here relies
        // on, such as getAttribute("android:name") and the tag "aapt:attr".
        f2.setNamespaceAware(false);
        f2.setCoalescing(false);
        f2.setExpandEntityReferences(true);
        return f2.newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document d, Path f) throws Exception {
        // An identity transform, so documents are written without reformatting.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        Files.createDirectories(f.getParent());
        try (OutputStream os = Files.newOutputStream(f)) {
            t.transform(new DOMSource(d), new StreamResult(os));
        }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // A snapshot of direct element children, which lets callers remove elements while
        // iterating.
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element x) l.add(x);
        return l;
    }

    static List<Element> allElements(Element e) {
        List<Element> l = new ArrayList<>();
        // Descendants only, in document order, copied out of the live NodeList; callers that need
        // the root add it themselves.
        NodeList nl = e.getElementsByTagName("*");
        for (int i = 0; i < nl.getLength(); i++) l.add((Element) nl.item(i));
        return l;
    }

    static Element child(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    static String text(Element e, String tag) {
        Element c = child(e, tag);
        // A missing child gives "" rather than null.
        return c == null ? "" : c.getTextContent().trim();
    }

    static void log(String s) {
        System.out.println("[AarPrep] " + s);
    }

    static void fail(String s) {
        System.err.println("[AarPrep] ERROR " + s);
        // Exiting with status 1 makes the calling build step fail.
        System.exit(1);
    }
}

/*
 * Unpacks Android library archives, then compiles the app's resources together with theirs in one
 * aapt run against a framework resource APK. The unpack command writes each library's selected
 * entries and an index.txt; the res command reads that index, collects macros from every library,
 * rewrites each library res tree with filterRes against the framework's public resources, runs
 * aapt, then adds styleable alias fields to the generated R.java files and writes library R
 * classes from each R.txt. The static MACROS and DROPPED_DIRS are filled during a res run and read
 * later in it, so all macros must be gathered before any tree is filtered. The environment
 * variables NO_ALIAS, AAPT_LIB_R and AAPT_NON_CONSTANT_ID switch steps on or off.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run as a single-file program: java AarTool.java CMD ...
 *   unpack  AAR_FILES_DIR OUT_DIR            extract each *.aar (classes.jar, libs/, res/, assets/, AndroidManifest.xml, R.txt)
 *                                            into OUT_DIR/NAME/ and write OUT_DIR/index.txt "NAME<TAB>package<TAB>hasRes"
 *   res     FRAMEWORK_APK AAR_DIR APP_RES APP_MANIFEST OUT_DIR EXTRA_PKGS ASSETS_DIR
 *                                            filter AAR res against the framework's public resources, run aapt,
 *                                            alias removed styleable fields in R.java, write per-library R.java from R.txt
 */
public class AarTool {
  /**
   * The first argument picks the command; any other value throws IllegalArgumentException naming
   * it.
   */
  public static void main(String[] a) throws Exception {
    switch (a[0]) {
      case "unpack" -> unpack(Path.of(a[1]), Path.of(a[2]));
      case "res" -> res(a);
      default -> throw new IllegalArgumentException(a[0]);
    }
  }

  static void unpack(Path in, Path out) throws IOException {
    Files.createDirectories(out);
    List<String> index = new ArrayList<>();
    List<Path> aars;
    // Only names ending in .aar are taken, sorted so that index.txt lists the libraries in the
    // same order on every run.
    try (Stream<Path> s = Files.list(in)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
    for (Path aar : aars) {
      // The library's directory name is the file name minus .aar, e.g. "foo.aar" gives "foo".
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = out.resolve(name);
      // A directory at least as new as its archive is not extracted again, but its package and res
      // flag are still read below, so index.txt is rebuilt in full on every run.
      boolean fresh = Files.isDirectory(dir) && Files.getLastModifiedTime(dir).compareTo(Files.getLastModifiedTime(aar)) >= 0;
      Files.createDirectories(dir);
      String pkg = "";
      if (!fresh) try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (!(n.equals("classes.jar") || n.startsWith("libs/") || n.startsWith("res/") || n.startsWith("assets/")
              || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
          // An entry whose normalized path falls outside the library's directory, such as one
          // containing "../", is skipped.
          Path t = dir.resolve(n).normalize();
          if (!t.startsWith(dir.normalize())) continue;
          Files.createDirectories(t.getParent());
          // Files.copy reads only the current entry from the zip stream; REPLACE_EXISTING lets a
          // newer archive overwrite what an older one left.
          Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
      Path mf = dir.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        // The package is the first package="..." in the manifest text; with no manifest or no
        // match it stays empty, which writeLibraryRs and res treat as a library without a package.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
        if (m.find()) pkg = m.group(1);
      }
      boolean hasRes = Files.isDirectory(dir.resolve("res"));
      // One tab-separated line per library, e.g. "foo<TAB>com.example.foo<TAB>true".
      index.add(name + "\t" + pkg + "\t" + hasRes);
    }
    Files.write(out.resolve("index.txt"), index);
    System.out.println("unpacked " + aars.size() + " AARs into " + out);
  }

  /** public framework resources: "attr/lStar" style keys */
  static Set<String> frameworkPublic(String apk) throws Exception {
    // Standard error is merged into the output so that one reader drains both streams.
    Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
    Set<String> set = new HashSet<>();
    Pattern sp = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x(\\w+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = sp.matcher(l);
        // The flags are hex, and bit 0x40000000 marks a resource as public; e.g. "spec resource
        // 0x01010000 android:attr/theme: flags=0x40000000" adds "attr/theme". Non-public framework
        // resources are left out, so filterRes strips references to them too.
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) set.add(m.group(1) + "/" + m.group(2));
      }
    }
    // Called after all output is read; the exit code is not checked, so a failed dump gives a
    // smaller set.
    p.waitFor();
    return set;
  }

  /**
   * Macro name to body, gathered from every library's values files; when two libraries define the
   * same name, the one read later wins.
   */
  static final Map<String, String> MACROS = new HashMap<>();
  /**
   * Sorted "library/dir" names of res directories skipped for an API level above 29; res appends
   * them to filter-log.txt.
   */
  static final Set<String> DROPPED_DIRS = new TreeSet<>();

  static void collectMacros(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      // Only XML files directly in a values* directory are searched; the body is trimmed of
      // surrounding whitespace by the lazy regex.
      for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).toList()) {
        Matcher m = Pattern.compile("(?s)<macro name=\"([^\"]+)\">\\s*(.*?)\\s*</macro>").matcher(Files.readString(f));
        while (m.find()) MACROS.put(m.group(1), m.group(2));
      }
    }
  }

  static final Pattern REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");
  /**
   * Captures X from name="android:X (styleable attrs and style items) or from a
   * whitespace-preceded android:X (XML attributes).
   */
  static final Pattern ATTR_NAME = Pattern.compile("(?:name=\"android:|\\sandroid:)([\\w]+)");

  /** Copies one AAR res tree, rewritten so that aapt 1 (Debian) compiles it against API 29 framework-res; records removed styleable attrs. */
  static void filterRes(Path src, Path dst, Set<String> fw, Map<String, Set<String>> removedStyleable, List<String> log) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        // The relative path is resolved as a string, so dst keeps the source's directory layout.
        Path t = dst.resolve(src.relativize(f).toString());
        Files.createDirectories(t.getParent());
        // Non-XML files (images and the like) are copied unchanged.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
        String x = Files.readString(f);
        String orig = x;
        String dirName = f.getParent().getFileName().toString();
        boolean values = dirName.startsWith("values");
        Matcher api = Pattern.compile("-v(\\d+)$").matcher(dirName);
        // The level is the -vNN suffix of the directory, else 0; e.g. values-v31 is dropped while
        // layout-v21 is kept.
        int apiLevel = api.find() ? Integer.parseInt(api.group(1)) : 0;
        if (apiLevel > 29) { DROPPED_DIRS.add(src.getParent().getFileName() + "/" + dirName); continue; } // framework-res is API 29
        // aapt2-only syntax -> aapt1 syntax
        if (values) {
          // <id name="x"/> becomes <item type="id" name="x"/>.
          x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
          // A dimen holding a percentage, e.g. "50%" or "12.5%p", becomes a fraction item; plain
          // numbers and other units do not match.
          x = x.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
          // Macro definitions are removed here; their uses are replaced below from MACROS.
          x = x.replaceAll("(?s)<macro name=\"[^\"]+\">.*?</macro>", "");
          // <attr name="android:x" format="..."/> inside declare-styleable re-defines a framework attr for aapt1
          x = x.replaceAll("(<attr\\b[^>]*?name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"", "$1");
          // The same removal as the line above for attrs that put format before name.
          x = x.replaceAll("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?name=\"android:[^\"]+\")", "$1$2");
        }
        // In non-values files every ="@id/ becomes ="@+id/, which declares the id when it is not
        // yet defined.
        if (!values) x = x.replace("=\"@id/", "=\"@+id/"); // aapt1 rejects forward @id references that aapt2 accepts
        if (x.contains("@macro/")) {
          Matcher mm = Pattern.compile("@macro/([\\w.]+)").matcher(x);
          StringBuilder sb = new StringBuilder();
          while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(MACROS.getOrDefault(mm.group(1), mm.group(0))));
          mm.appendTail(sb);
          x = sb.toString();
        }
        // unknown android:X attribute names (in declare-styleable, style items, or xml attributes)
        Set<String> unknownAttrs = new TreeSet<>();
        Matcher m = ATTR_NAME.matcher(x);
        while (m.find()) if (!fw.contains("attr/" + m.group(1))) unknownAttrs.add(m.group(1));
        for (String u : unknownAttrs) {
          if (values) {
            // declare-styleable entries: remember which styleable lost it
            Matcher ds = Pattern.compile("<declare-styleable name=\"([\\w.]+)\">(.*?)</declare-styleable>", Pattern.DOTALL).matcher(x);
            // Dots in the styleable name become underscores to match R field names (e.g. "Foo.Bar"
            // gives "Foo_Bar"); res later adds an alias field for each recorded attr.
            while (ds.find()) if (ds.group(2).contains("\"android:" + u + "\""))
              removedStyleable.computeIfAbsent(ds.group(1).replace('.', '_'), k -> new TreeSet<>()).add(u);
            // Removes the self-closing attr, then an attr with a body, then a style item of that
            // name.
            x = x.replaceAll("<attr name=\"android:" + u + "\"[^>]*/>", "");
            x = x.replaceAll("(?s)<attr name=\"android:" + u + "\"[^>]*>.*?</attr>", "");
            x = x.replaceAll("(?s)<item name=\"android:" + u + "\"[^>]*>.*?</item>", "");
          }
          // The XML attribute android:u="..." is removed from every file, values or not.
          x = x.replaceAll("\\s+android:" + u + "=\"[^\"]*\"", "");
        }
        // references to unknown/non-public framework resources
        Set<String> unknownRefs = new TreeSet<>();
        m = REF.matcher(x);
        while (m.find()) {
          String type = m.group(1) == null ? "attr" : m.group(1);
          if (!fw.contains(type + "/" + m.group(2))) unknownRefs.add(m.group(0));
        }
        for (String r : unknownRefs) {
          String q = Pattern.quote(r);
          // In values files an element whose whole text is the reference is dropped, e.g. <item
          // name="x">?android:foo</item>; Pattern.quote keeps ? and . literal.
          if (values) x = x.replaceAll("(?s)<(\\w+)\\b[^>]*>\\s*" + q + "\\s*</\\1>", "");
          // An attribute whose entire value is the reference is dropped; references inside longer
          // values stay.
          x = x.replaceAll("\\s+[\\w:]+=\"" + q + "\"", "");
        }
        // Only files that changed are logged, with the attrs and references removed from them.
        if (!x.equals(orig)) log.add(src.getParent().getFileName() + "/" + src.relativize(f) + ": attrs " + unknownAttrs + " refs " + unknownRefs);
        Files.writeString(t, x);
      }
    }
  }

  /** AGP-style library R: for each AAR, only the symbols of its R.txt, non-final, with the app's ids. */
  static void writeLibraryRs(List<String> idx, Path aarDir, Path out, Path gen, String appPkg, Set<String> appPkgs) throws IOException {
    // Each app R.txt line is "int|int[] type name value"; splitting into at most four parts keeps
    // the spaces of an array value. E.g. "int attr foo 0x7f040123" gives "attr foo" -> "int
    // 0x7f040123".
    Map<String, String> app = new HashMap<>(); // "type name" -> "int|int[] value"
    for (String l : Files.readAllLines(out.resolve("R.txt"))) {
      String[] c = l.split(" ", 4);
      if (c.length == 4) app.put(c[1] + " " + c[2], c[0] + " " + c[3]);
    }
    Map<String, TreeSet<String>> byPkg = new TreeMap<>(); // package -> "type name" symbols
    for (String line : idx) {
      String[] c = line.split("\t");
      Path rtxt = aarDir.resolve(c[0]).resolve("R.txt");
      // Skipped: libraries without a package, with the app's package, or with one already passed
      // to aapt as an extra package (aapt writes their R), and those without R.txt.
      if (c[1].isEmpty() || c[1].equals(appPkg) || appPkgs.contains(c[1]) || !Files.exists(rtxt)) continue;
      // Libraries sharing a package are merged into one sorted symbol set, so each package gets a
      // single R class.
      TreeSet<String> syms = byPkg.computeIfAbsent(c[1], k -> new TreeSet<>());
      for (String l : Files.readAllLines(rtxt)) { String[] p = l.split(" ", 4); if (p.length == 4) syms.add(p[1] + " " + p[2]); }
    }
    int files = 0, fields = 0, zero = 0;
    for (var e : byPkg.entrySet()) {
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String sym : e.getValue()) {
        String type = sym.substring(0, sym.indexOf(' ')), name = sym.substring(sym.indexOf(' ') + 1);
        String v = app.get(sym);
        // An index of a removed framework attr is looked up under its alias name, e.g.
        // "Foo_android_bar" under "Foo_bar", the field res adds for removed attrs.
        if (v == null && System.getenv("NO_ALIAS") == null && type.equals("styleable") && name.contains("_android_")) v = app.get("styleable " + name.replace("_android_", "_"));
        String decl;
        if (v != null) {
          String kind = v.substring(0, v.indexOf(' ')), val = v.substring(v.indexOf(' ') + 1);
          decl = kind.equals("int[]") ? "public static int[] " + name + " = " + val + ";" : "public static int " + name + " = " + val + ";";
        } else {
          // Counted in zero whether written or not; with NO_ALIAS set the field is left out.
          zero++;
          if (System.getenv("NO_ALIAS") != null) continue;
          // A styleable without an underscore is the array itself and gets {}; an index such as
          // "Foo_bar" and any other type get 0.
          decl = (type.equals("styleable") && !name.contains("_") ? "public static int[] " + name + " = {};" : "public static int " + name + " = 0;")
              + " // not in the app's resources (dropped for API 29)";
        }
        types.computeIfAbsent(type, k -> new StringBuilder()).append("    ").append(decl).append('\n');
        fields++;
      }
      // One R per package, with a nested class for each resource type, in sorted type order.
      StringBuilder src = new StringBuilder("/* generated from the AAR's R.txt with the app's resource ids */\npackage " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      for (var t : types.entrySet()) src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
      src.append("}\n");
      // The file path follows the package, e.g. com.example.lib gives gen/com/example/lib/R.java.
      Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, src);
      files++;
    }
    System.out.println("library R classes from R.txt: " + files + " packages, " + fields + " fields, " + zero + " set to 0/{} (absent from app resources)");
  }

  /**
   * Positional arguments as in the class comment; the extra packages and the assets directory are
   * optional and default to empty.
   */
  static void res(String[] a) throws Exception {
    String fwApk = a[1];
    Path aarDir = Path.of(a[2]), appRes = Path.of(a[3]), manifest = Path.of(a[4]), out = Path.of(a[5]);
    String extraApp = a.length > 6 ? a[6] : "";
    String assets = a.length > 7 ? a[7] : "";
    long t0 = System.currentTimeMillis();
    Set<String> fw = frameworkPublic(fwApk);
    List<String> idx = Files.readAllLines(aarDir.resolve("index.txt"));
    Path filtered = out.resolve("aar-res");
    Map<String, Set<String>> removed = new TreeMap<>();
    List<String> log = new ArrayList<>();
    List<String> resDirs = new ArrayList<>();
    LinkedHashSet<String> pkgs = new LinkedHashSet<>();
    // Extra packages may be separated by ':' or ','; blanks are dropped, order is kept and
    // duplicates appear once.
    for (String p : extraApp.split("[:,]")) if (!p.isBlank()) pkgs.add(p);
    // Macros of every library are gathered before any tree is filtered, as a library may use a
    // macro another one defines.
    for (String line : idx) collectMacros(aarDir.resolve(line.split("\t")[0]).resolve("res"));
    // With AAPT_LIB_R set, every library package goes to aapt as an extra package and
    // writeLibraryRs is skipped.
    boolean aaptForLibs = System.getenv("AAPT_LIB_R") != null; // old way: aapt --extra-packages for every library too
    for (String line : idx) {
      String[] c = line.split("\t");
      if (!c[1].isEmpty() && aaptForLibs) pkgs.add(c[1]);
      // Only libraries whose index says they have res are filtered and passed to aapt.
      if (c[2].equals("true")) {
        Path dst = filtered.resolve(c[0]).resolve("res");
        filterRes(aarDir.resolve(c[0]).resolve("res"), dst, fw, removed, log);
        resDirs.add(dst.toString());
      }
    }
    Files.createDirectories(out);
    log.addAll(DROPPED_DIRS.stream().map(d -> "dropped dir " + d).toList());
    Files.write(out.resolve("filter-log.txt"), log);
    String manifestPkg = "";
    Matcher mp = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (mp.find()) manifestPkg = mp.group(1);
    // aapt writes the manifest's package R anyway, so it is not also given as an extra package.
    pkgs.remove(manifestPkg);
    Path gen = out.resolve("r-src");
    Path apk = out.resolve("resources.ap_");
    Files.createDirectories(gen);
    // -m makes package directories under -J; --auto-add-overlay lets later -S directories add
    // resources the app lacks; --output-text-symbols writes the R.txt read later. The app's res is
    // the first -S, and aapt gives earlier directories precedence.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", fwApk, "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", out.toString(), "-S", appRes.toString()));
    // Makes the generated ids non-final, which the fin check below follows.
    if (System.getenv("AAPT_NON_CONSTANT_ID") != null) cmd.add("--non-constant-id");
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    if (!assets.isEmpty() && Files.isDirectory(Path.of(assets))) { cmd.add("-A"); cmd.add(assets); }
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    // The full command is saved so the aapt step can be rerun by hand.
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String output = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    Files.writeString(out.resolve("aapt-output.txt"), output);
    // aapt-output.txt is written before the exit code is checked, so the output is kept when aapt
    // fails.
    if (rc != 0) { System.err.println(output); throw new RuntimeException("aapt failed rc=" + rc); }
    // alias removed styleable fields (e.g. ColorStateListItem_android_lStar -> value of ColorStateListItem_lStar) in every R.java
    int aliases = 0;
    List<String> appRtxt = Files.readAllLines(out.resolve("R.txt"));
    try (Stream<Path> s = Files.walk(gen)) {
      for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).toList()) {
        String src = Files.readString(r);
        // Whether this R.java declares final ints, so the added aliases match its other fields.
        boolean fin = Pattern.compile("public static final int [A-Za-z_]").matcher(src).find();
        StringBuilder add = new StringBuilder();
        for (var e : removed.entrySet()) for (String attr : e.getValue()) {
          String field = e.getKey() + "_android_" + attr;
          // A field aapt already generated is not added again.
          if (Pattern.compile("\\b" + field + "\\s*=").matcher(src).find()) continue;
          String value = null;
          // The last matching R.txt line wins; the value is its last space-separated token.
          for (String l : appRtxt) if (l.startsWith("int styleable " + e.getKey() + "_" + attr + " ")) value = l.substring(l.lastIndexOf(' ') + 1);
          // same-named app attr exists: read that index instead; otherwise index 0 (the styleable's first attr) and note it
          add.append("        /** android:").append(attr).append(" is not in framework API 29: aliased */ public static ")
             .append(fin ? "final " : "").append("int ").append(field).append("=").append(value == null ? "0" : value).append(";\n");
          // Counted even when NO_ALIAS stops the fields from being written.
          aliases++;
        }
        if (add.length() > 0 && System.getenv("NO_ALIAS") == null) {
          // The aliases go right after the line that opens class styleable.
          int i = src.indexOf("class styleable {");
          int j = src.indexOf('\n', i) + 1;
          src = src.substring(0, j) + add + src.substring(j);
          Files.writeString(r, src);
        }
      }
    }
    // Has to run after aapt, as it reads the R.txt that aapt wrote.
    if (!aaptForLibs) writeLibraryRs(idx, aarDir, out, gen, manifestPkg, pkgs);
    Set<String> finalSyms = new HashSet<>();
    for (String l : Files.readAllLines(out.resolve("R.txt"))) { String[] c = l.split(" "); if (c.length > 2) finalSyms.add(c[1] + " " + c[2]); }
    List<String> missing = new ArrayList<>();
    for (String line : idx) {
      Path rtxt = aarDir.resolve(line.split("\t")[0]).resolve("R.txt");
      if (!Files.exists(rtxt)) continue;
      // Each library symbol absent from the app's R.txt is listed as "library: type name".
      for (String l : Files.readAllLines(rtxt)) { String[] c = l.split(" "); if (c.length > 2 && !finalSyms.contains(c[1] + " " + c[2])) missing.add(line.split("\t")[0] + ": " + c[1] + " " + c[2]); }
    }
    Files.write(out.resolve("missing-lib-symbols.txt"), missing);
    System.out.println("library R.txt symbols missing from the app R: " + missing.size() + " (see missing-lib-symbols.txt)");
    // One line per styleable, e.g. "Foo_Bar [x, y]", with the framework attrs removed from it.
    Files.write(out.resolve("removed-styleable-attrs.txt"), removed.entrySet().stream().map(e -> e.getKey() + " " + e.getValue()).toList());
    System.out.println("aapt ok: " + resDirs.size() + " AAR res dirs, " + pkgs.size() + " extra packages, " + log.size()
        + " files filtered, " + aliases + " R aliases, " + (System.currentTimeMillis() - t0) + " ms");
  }
}

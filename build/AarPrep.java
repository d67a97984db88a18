// Build step for a Maven Android build without the Android Gradle plugin.
// Run by the JDK's single-file source launcher from exec-maven-plugin in generate-sources:
//   java build/AarPrep.java key=value ...
// 1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath) and copies
//    its classes.jar and libs/*.jar classes into target/classes (test-only AARs: target/test-classes),
//    because Maven puts no AAR on a class path but always puts the output directories there;
// 2. rewrites each AAR's res/ into something Debian's aapt (Android 10) accepts;
// 3. runs aapt: R.java for the app package (all merged resources), resources.ap_ for Robolectric;
// 4. writes R.java for every AAR package from the AAR's R.txt, with the app's final ids.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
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
 * All state is static and lives for one run: main fills opt from the arguments, loadFrameworkAttrs
 * fills frameworkAttrs and frameworkApi, which fixRes and writeLibraryR then read, and the
 * counters and MISSING feed the summary lines printed at the end.
 */
public class AarPrep {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  /**
   * Filled in main from key=value arguments; a key given twice keeps its last value.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Framework attr names without the android: prefix; fixXml and fixNode drop or skip any android:
   * name not in this set.
   */
  static Set<String> frameworkAttrs = new HashSet<>();
  /**
   * API level read from the framework's versionCode; res directories whose -vN qualifier is above
   * it are skipped by fixRes.
   */
  static int frameworkApi;
  /**
   * Used only in the summary line: XML files whose text fixXml changed, and AARs unpacked in this
   * run.
   */
  static int fixedFiles, unpacked;
  /**
   * True when dropStale deleted anything; unpack then treats every AAR as changed, because
   * deleting a dropped AAR's listed files by name may also have removed a file another AAR had
   * copied to the same path.
   */
  static boolean forceCopy;
  /**
   * One line per library symbol absent from the app's R.txt, as "pkg type name" or "pkg styleable
   * Name_attr"; written to missing-symbols.txt.
   */
  static List<String> MISSING = new ArrayList<>();

  public static void main(String[] args) throws Exception {
    // Each argument is split at its first '='; one without '=' gives indexOf -1, and substring
    // then throws StringIndexOutOfBoundsException.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    // opt.get returns null for an absent key, and Paths.get(null) throws NullPointerException, so
    // work, classes, testClasses, gen, manifest, res and apk must all be given.
    Path work = Paths.get(opt.get("work"));              // target/aar
    Path classes = Paths.get(opt.get("classes"));        // target/classes
    Path testClasses = Paths.get(opt.get("testClasses"));// target/test-classes
    Path gen = Paths.get(opt.get("gen"));                // target/generated-sources/aapt
    Files.createDirectories(work); Files.createDirectories(classes); Files.createDirectories(testClasses);

    List<Path> mainAars = readAarList(opt.get("mainAars"));
    // The test list also holds the main AARs, so testOnly is the difference: main {a, b} and test
    // {a, b, c} give testOnly {c}.
    List<Path> allAars = readAarList(opt.get("testAars"));
    Set<Path> mainSet = new HashSet<>(mainAars);
    List<Path> testOnly = allAars.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

    String aapt = opt.getOrDefault("aapt", "aapt");
    String framework = opt.get("framework");
    // Must run before any unpack, because fixRes reads frameworkApi and frameworkAttrs.
    loadFrameworkAttrs(aapt, framework, work);

    // classes of AARs no longer resolved are deleted; then every AAR is copied again (shared files)
    forceCopy = dropStale(work, classes, mainAars) | dropStale(work, testClasses, testOnly);
    List<Lib> libs = new ArrayList<>();
    // Only main AARs keep their Lib and get their res rewritten; the Lib of a test-only AAR is
    // discarded.
    for (Path aar : mainAars) libs.add(unpack(aar, work, classes, true));
    for (Path aar : testOnly) unpack(aar, work, testClasses, false);

    // aapt: app res first (it wins), then the AARs in Maven's order
    String appPkg = manifestPackage(Paths.get(opt.get("manifest")));
    Path symbols = work.resolve("app-symbols");
    Files.createDirectories(symbols);
    // Emptied first so R.java files of packages that are no longer present do not stay behind.
    deleteTree(gen); Files.createDirectories(gen);
    // -m puts R.java under package directories in -J, --auto-add-overlay lets later -S directories
    // add resources as well as override them, and --output-text-symbols writes the app's R.txt
    // into symbols for the library R classes below.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", opt.get("manifest"), "-I", framework,
        "-J", gen.toString(), "-F", opt.get("apk"), "--output-text-symbols", symbols.toString()));
    String extra = opt.getOrDefault("extraPackages", "");   // packages that get a full copy of the app R
    if (!extra.isBlank()) { cmd.add("--extra-packages"); cmd.add(extra); }
    Path appRes = Paths.get(opt.get("res"));
    // The app's res is added only when that directory exists; Libs without rewritten res (res
    // null) add no -S.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
    if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
    // stderr is merged into stdout so the printed output on failure holds both, and all output is
    // read before waitFor so aapt cannot block on a full pipe.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(out);
      System.err.println("aapt failed: " + String.join(" ", cmd));
      // A nonzero exit makes the exec step, and so the Maven build, fail.
      System.exit(1);
    }

    // R classes of the libraries, from their R.txt, with the ids aapt gave the app
    Symbols app = Symbols.read(symbols.resolve("R.txt"));
    Set<String> done = new HashSet<>();
    // aapt already wrote a full R for the app package and each extra package, so these are never
    // written again from an AAR's R.txt.
    done.add(appPkg);
    for (String x : extra.split(":")) if (!x.isBlank()) done.add(x);
    int libR = 0;
    for (Lib l : libs) {
      // done.add returns false for a package already written, so when two AARs share a package
      // only the first in Maven's order gets its R.java; an AAR without R.txt gets none.
      if (l.rtxt == null || !done.add(l.pkg)) continue;
      writeLibraryR(l, app, gen);
      libR++;
    }
    Path missingFile = work.resolve("missing-symbols.txt");
    // Written on every run, even when empty, so a list from an earlier run does not stay.
    Files.write(missingFile, MISSING);
    System.out.printf("AarPrep: %d AARs (%d test-only; %d unpacked now, %d res files rewritten), "
        + "R.java for %s%s and %d AAR packages, resources in %s; %d ms%n",
        mainAars.size() + testOnly.size(), testOnly.size(), unpacked, fixedFiles, appPkg,
        extra.isBlank() ? "" : ":" + extra, libR, opt.get("apk"), System.currentTimeMillis() - t0);
    if (!MISSING.isEmpty())
      System.out.printf("AarPrep: %d symbols of AAR R.txt files are not in the app (older versions, or dropped -v%d+ "
          + "resources); set to 0, listed in %s%n", MISSING.size(), frameworkApi + 1, missingFile);
  }

  /**
   * name is the AAR file name without .aar; res is the rewritten res directory or null; rtxt is
   * R.txt or null when it is absent or empty.
   */
  static class Lib { String name, pkg; Path res, rtxt; }

  /**
   * Reads a file of path-separator-joined entries; a missing file or blank content gives an empty
   * list, and only .aar entries are kept, in order with duplicates removed.
   */
  static List<Path> readAarList(String file) throws IOException {
    if (file == null || !Files.exists(Paths.get(file))) return List.of();
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).filter(x -> x.endsWith(".aar"))
        .map(Paths::get).distinct().collect(Collectors.toList());
  }

  /**
   * Part of each stamp key, so changing it makes every AAR count as changed on the next run.
   */
  static final String TOOL_VERSION = "5";   // bump (or mvn clean) after changing the res rewriting

  // Unpacks one AAR (again only when it changed) and copies its classes to the output directory;
  // the stamp lists the copied files, so a removed or replaced AAR's classes can be deleted.
  static Lib unpack(Path aar, Path work, Path classesOut, boolean withRes) throws Exception {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = work.resolve("exploded").resolve(name);
    Path stamp = stampOf(work, classesOut, name);
    // The stamp's first line stores this key; a new version, path or modification time of the AAR
    // gives a different key.
    String key = TOOL_VERSION + " " + aar.toAbsolutePath() + " " + Files.getLastModifiedTime(aar).toMillis();
    List<String> old = Files.exists(stamp) ? Files.readAllLines(stamp) : List.of();
    // Also fresh when the first recorded file is gone from the output directory, as after the
    // classes directory was deleted while work stayed.
    boolean fresh = forceCopy || old.isEmpty() || !old.get(0).equals(key)
        || (old.size() > 1 && !Files.exists(classesOut.resolve(old.get(1))));
    if (fresh) {
      unpacked++;
      // The AAR's previously copied files are removed before the new copy, so classes that the new
      // version no longer has do not remain.
      deleteListed(classesOut, old);
      deleteTree(dir);
      unzip(aar, dir);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      Path libsDir = dir.resolve("libs");
      if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) {
        s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
      List<String> copied = new ArrayList<>();
      copied.add(key);
      for (Path jar : jars) copyClasses(jar, classesOut, copied);
      Files.createDirectories(stamp.getParent());
      Files.write(stamp, copied);
    }
    Lib l = new Lib();
    l.name = name;
    // Needed for every AAR, fresh or not; a missing AndroidManifest.xml or package attribute stops
    // the run with an IOException.
    l.pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
    Path rtxt = dir.resolve("R.txt");
    // An empty R.txt counts as absent, so main writes no R class for that AAR.
    l.rtxt = Files.exists(rtxt) && Files.size(rtxt) > 0 ? rtxt : null;
    Path res = dir.resolve("res");
    // Main AARs only, and only when res holds at least one regular file, so aapt never gets an
    // empty -S directory.
    if (withRes && Files.isDirectory(res) && hasFiles(res)) {
      Path fixed = work.resolve("res").resolve(name);
      // Rebuilt when the AAR was unpacked again or the rewritten copy is gone; otherwise the
      // previous rewrite is reused.
      if (fresh || !Files.exists(fixed)) { deleteTree(fixed); fixRes(res, fixed); }
      l.res = fixed;
    }
    return l;
  }

  static Path stampOf(Path work, Path classesOut, String name) {
    // Stamps are kept per output directory name, so main and test-only AARs have separate lists,
    // for example stamps/classes/foo-1.0.files.
    return work.resolve("stamps").resolve(classesOut.getFileName().toString()).resolve(name + ".files");
  }

  // classes of AARs that are no longer resolved (version changed, dependency removed)
  static boolean dropStale(Path work, Path classesOut, List<Path> aars) throws IOException {
    // A dummy name gives the stamp directory of this output; no directory means nothing was
    // stamped yet.
    Path dir = stampOf(work, classesOut, "x").getParent();
    if (!Files.isDirectory(dir)) return false;
    boolean dropped = false;
    Set<String> current = aars.stream().map(a -> a.getFileName().toString().replaceAll("\\.aar$", "") + ".files")
        .collect(Collectors.toSet());
    try (Stream<Path> s = Files.list(dir)) {
      for (Path st : s.collect(Collectors.toList())) {
        // A stamp whose name matches no current AAR belongs to one no longer resolved:
        // foo-1.0.files stays after foo-1.0.aar is replaced by foo-1.1.aar, so its files and the
        // stamp are deleted.
        if (current.contains(st.getFileName().toString())) continue;
        deleteListed(classesOut, Files.readAllLines(st));
        Files.delete(st);
        dropped = true;
      }
    }
    return dropped;
  }

  static void deleteListed(Path out, List<String> stampLines) throws IOException {
    for (int i = 1; i < stampLines.size(); i++) {
      String n = stampLines.get(i);
      if (!n.startsWith("META-INF/services/")) Files.deleteIfExists(out.resolve(n));
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path f = dest.resolve(e.getName()).normalize();
        // Entries whose normalized path falls outside dest, for example through "..", stop the
        // unzip with an IOException.
        if (!f.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(f); continue; }
        Files.createDirectories(f.getParent());
        // Copying from the ZipInputStream reads only the current entry.
        Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void copyClasses(Path jar, Path out, List<String> copied) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // Jar manifests, signature files and module-info.class at any depth are not copied into
        // the shared output directory.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
            || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
        Path f = out.resolve(n).normalize();
        // Unlike unzip, an entry resolving outside the output directory is skipped without an
        // error.
        if (!f.startsWith(out)) continue;
        Files.createDirectories(f.getParent());
        if (n.startsWith("META-INF/services/") && Files.exists(f)) {   // merge service files
          // Merging keeps existing lines in order and appends new ones once: "a.Impl" plus
          // "a.Impl\nb.Impl" gives "a.Impl", "b.Impl".
          Set<String> lines = new LinkedHashSet<>(Files.readAllLines(f));
          lines.addAll(Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")));
          Files.write(f, lines);
        } else {
          Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
        }
        // Merged service files are recorded too, though deleteListed never deletes them.
        copied.add(n);
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    // A regex over the raw text, not an XML parse: the first package="..." found is taken.
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package in " + manifest);
    return m.group(1);
  }

  // the public attrs of aapt's framework (Android 10's has no android:lStar) and its API level
  static void loadFrameworkAttrs(String aapt, String framework, Path work) throws Exception {
    Path cache = work.resolve("framework-attrs.txt");
    // The framework is queried only when no cache exists in work; later runs read the cached file.
    if (!Files.exists(cache)) {
      Matcher v = Pattern.compile("versionCode='(\\d+)'").matcher(run(aapt, "dump", "badging", framework));
      List<String> lines = new ArrayList<>();
      lines.add(v.find() ? v.group(1) : "29");
      // Only spec lines with ids 0x0101xxxx are taken, and each attr name becomes one further
      // cache line.
      Matcher m = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+)")
          .matcher(run(aapt, "dump", "resources", framework));
      while (m.find()) lines.add(m.group(1));
      Files.write(cache, lines);
    }
    List<String> lines = Files.readAllLines(cache);
    frameworkApi = Integer.parseInt(lines.get(0));
    frameworkAttrs.addAll(lines.subList(1, lines.size()));
  }

  static String run(String... cmd) throws Exception {
    // Output is read fully before waitFor; a nonzero exit throws an IOException holding the
    // command and its output.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + " failed:\n" + s);
    return s;
  }

  // ---- res rewriting for aapt 1 ----
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");

  static void fixRes(Path res, Path out) throws Exception {
    // macros (aapt2 only) are expanded: collect them from every values directory first
    Map<String, String> macros = new HashMap<>();
    List<Path> files;
    // Sorted so the passes run in a fixed order, which also decides which of two macros with the
    // same name wins (the later path).
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    // First pass: macros from every values* directory are collected before any file is rewritten,
    // so a use is expanded even in a file sorted before its definition.
    for (Path f : files) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String t = Files.readString(f);
      if (!t.contains("<macro")) continue;
      Matcher m = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL).matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : files) {
      String dirName = f.getParent().getFileName().toString();
      Matcher v = VERSION_QUALIFIER.matcher(dirName);
      if (v.find() && Integer.parseInt(v.group(1)) > frameworkApi) continue;  // newer than aapt's framework
      Path dest = out.resolve(res.relativize(f).toString());
      Files.createDirectories(dest.getParent());
      // Non-XML files are copied unchanged; Files.copy without REPLACE_EXISTING requires that out
      // does not yet hold the file, which unpack ensures by deleting it first.
      if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
      String t = Files.readString(f);
      String fixed = fixXml(t, dirName.startsWith("values"), macros);
      if (!fixed.equals(t)) fixedFiles++;
      Files.writeString(dest, fixed);
    }
  }

  static String expandMacros(String s, Map<String, String> macros) {
    // Repeated up to 10 passes so macros that refer to macros are resolved: with a = "@macro/b"
    // and b = "8dp", pass 1 gives "@macro/b" and pass 2 "8dp". An unknown name is put back as it
    // was, so the loop stops after 10 passes at most.
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      m.appendTail(b);
      s = b.toString();
    }
    return s;
  }

  static boolean hasUnknownAndroidName(String text) {   // false hits (@android:style/...) only cost a parse
    // Returns true on the first android:name token whose name is not a framework attr.
    Matcher m = Pattern.compile("android:([A-Za-z0-9_]+)").matcher(text);
    while (m.find()) if (!frameworkAttrs.contains(m.group(1))) return true;
    return false;
  }

  static boolean unknownAndroidAttr(String name) {   // "android:lStar" on an Android 10 aapt
    // substring(8) drops the 8-character "android:" prefix; names without that prefix are never
    // unknown.
    return name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8));
  }

  static String fixXml(String text, boolean values, Map<String, String> macros) throws Exception {
    // aapt 1 wants an id created before it is referenced: in layouts and other XML files say @+id/ always
    if (!values) text = text.replace("=\"@id/", "=\"@+id/");
    // Only files with something to rewrite are parsed and serialized again; the rest come back as
    // text, unchanged apart from the @+id replacement, and only a changed result counts in
    // fixedFiles.
    boolean needs = text.contains("@macro/") || hasUnknownAndroidName(text)
        || values && (text.contains("<macro") || text.contains("<id ") || text.contains("<declare-styleable")
                      || Pattern.compile("<dimen[^>]*>[^<]*%\\s*</dimen>").matcher(text).find());
    if (!needs) return text;
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for fixNode to compare getNamespaceURI and getLocalName with
    // ANDROID_NS.
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    Element root = doc.getDocumentElement();
    if (values) {
      // children returns a copy of the element list, so removing or replacing children inside the
      // loop does not disturb the iteration.
      for (Element e : children(root)) {
        String tag = e.getTagName();
        // Macro definitions are removed; their uses are expanded by fixNode below.
        if (tag.equals("macro")) { root.removeChild(e); continue; }
        if (tag.equals("id")) {                               // <id name=x/>  ->  <item type="id" name=x/>
          Element item = doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", e.getAttribute("name"));
          root.replaceChild(item, e);
          continue;
        }
        // <dimen name="x">50%</dimen> becomes <item type="dimen" format="fraction"
        // name="x">50%</item>.
        if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {   // aapt 1: no fraction in <dimen>
          Element item = doc.createElement("item");
          item.setAttribute("type", "dimen");
          item.setAttribute("format", "fraction");
          item.setAttribute("name", e.getAttribute("name"));
          item.setTextContent(e.getTextContent().trim());
          root.replaceChild(item, e);
          continue;
        }
        if (tag.equals("declare-styleable")) {
          for (Element a : children(e)) {
            String n = a.getAttribute("name");
            if (!n.startsWith("android:")) continue;
            // An unknown android: attr is dropped from the styleable; a known one loses its format
            // and its enum or flag children, so it refers to the framework's attr.
            if (unknownAndroidAttr(n)) { e.removeChild(a); continue; }
            a.removeAttribute("format");                      // a framework attr is used, not defined
            for (Element c : children(a)) a.removeChild(c);
          }
        }
        if (tag.equals("style")) {
          // Style items setting an android: attr the framework lacks are removed.
          for (Element item : children(e)) if (unknownAndroidAttr(item.getAttribute("name"))) e.removeChild(item);
        }
      }
    }
    // Runs on every parsed file, values or not, to drop unknown android: attributes and expand
    // macros.
    fixNode(root, macros);
    Transformer tr = TransformerFactory.newInstance().newTransformer();
    tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    StringWriter w = new StringWriter();
    tr.transform(new DOMSource(doc), new StreamResult(w));
    return w.toString();
  }

  // drops android:X="..." attributes that aapt's framework does not know; expands @macro/ everywhere
  static void fixNode(Node n, Map<String, String> macros) {
    if (n instanceof Element) {
      Element e = (Element) n;
      NamedNodeMap attrs = e.getAttributes();
      // Walks backwards because removing an attribute shifts the indices of those after it in the
      // NamedNodeMap.
      for (int i = attrs.getLength() - 1; i >= 0; i--) {
        Attr a = (Attr) attrs.item(i);
        // Only attributes in the android namespace are checked; an attribute value that merely
        // names an android: resource is left as it is.
        if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName())) {
          e.removeAttributeNode(a);
        } else if (a.getValue().contains("@macro/")) {
          a.setValue(expandMacros(a.getValue(), macros));
        }
      }
    } else if (n instanceof Text && n.getNodeValue().contains("@macro/")) {
      n.setNodeValue(expandMacros(n.getNodeValue(), macros));
    }
    // Recurses into every child, so all attributes and text nodes of the document are visited.
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) fixNode(c, macros);
  }

  static List<Element> children(Node n) {
    List<Element> l = new ArrayList<>();
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
    return l;
  }

  // ---- R.txt ----
  static class Symbols {
    // type -> name -> value (ints as written, e.g. 0x7f010000)
    Map<String, Map<String, String>> ints = new TreeMap<>();
    /**
     * Styleable name to its attr ids in R.txt order.
     */
    Map<String, int[]> styleables = new TreeMap<>();
    Map<String, Integer> styleableIndex = new HashMap<>();   // "Foo_bar" -> index

    /**
     * Splits each line into at most 4 fields, type, resource type, name and value, so an int[]
     * value "{ 0x..., 0x... }" stays one field; blank and shorter lines are skipped. "int
     * styleable Foo_bar 2" goes to styleableIndex, "int attr bar 0x7f010000" to ints, with the
     * value kept as text.
     */
    static Symbols read(Path f) throws IOException {
      Symbols s = new Symbols();
      for (String line : Files.readAllLines(f)) {
        line = line.trim();
        if (line.isEmpty()) continue;
        String[] p = line.split("\\s+", 4);
        if (p.length < 4) continue;
        if (p[0].equals("int[]")) {
          // Braces and whitespace are stripped, so "{ }" gives an empty array.
          String body = p[3].replaceAll("[{}\\s]", "");
          int[] v = body.isEmpty() ? new int[0]
              : Arrays.stream(body.split(",")).mapToInt(x -> Integer.decode(x) ).toArray();
          s.styleables.put(p[2], v);
        } else if (p[1].equals("styleable")) {
          s.styleableIndex.put(p[2], Integer.decode(p[3]));
        } else {
          s.ints.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], p[3]);
        }
      }
      return s;
    }
  }

  // Writes <pkg>.R with the library's symbols and the app's values; styleable arrays are rebuilt
  // (framework attrs keep their ids, even those that aapt's older framework lacks, like lStar).
  static void writeLibraryR(Lib l, Symbols app, Path gen) throws IOException {
    Symbols lib = Symbols.read(l.rtxt);
    StringBuilder b = new StringBuilder();
    b.append("/* Generated by build/AarPrep.java from ").append(l.name).append("/R.txt */\n");
    b.append("package ").append(l.pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    // Types are written in sorted order; styleable comes only from int[] lines, since index lines
    // are kept apart from ints.
    Set<String> types = new TreeSet<>(lib.ints.keySet());
    if (!lib.styleables.isEmpty()) types.add("styleable");
    for (String type : types) {
      // Each resource type becomes a nested class with a private constructor.
      b.append("  public static final class ").append(type).append(" {\n    private ").append(type).append("() {}\n");
      if (type.equals("styleable")) {
        // index field -> its styleable: the longest styleable name that prefixes it
        Map<String, String[]> attrOfAll = new HashMap<>();
        for (Map.Entry<String, int[]> st : lib.styleables.entrySet()) attrOfAll.put(st.getKey(), new String[st.getValue().length]);
        // Maps each index field to its attr name: Foo_bar with index 2 sets attrOfAll["Foo"][2] to
        // "bar". With styleables Foo and Foo_Bar, Foo_Bar_baz goes to Foo_Bar as attr baz, and an
        // index past the array length is ignored.
        for (Map.Entry<String, Integer> ix : lib.styleableIndex.entrySet()) {
          String k = ix.getKey(), owner = null;
          for (String s : lib.styleables.keySet())
            if (k.startsWith(s + "_") && ix.getValue() < lib.styleables.get(s).length && (owner == null || s.length() > owner.length())) owner = s;
          if (owner != null) attrOfAll.get(owner)[ix.getValue()] = k.substring(owner.length() + 1);
        }
        for (Map.Entry<String, int[]> st : lib.styleables.entrySet()) {
          String sName = st.getKey();
          int[] old = st.getValue();
          String[] attrOf = attrOfAll.get(sName);
          List<long[]> ids = new ArrayList<>();   // {newId, oldIndex}
          Map<Integer, String> nameAt = new HashMap<>();
          for (int i = 0; i < old.length; i++) {
            int id = old[i];
            // Ids with package byte 0x01 are framework attrs and keep their value; any other id is
            // replaced by the app's attr id of the same name, and an attr the app lacks is left
            // out of the array and recorded in MISSING.
            if ((id >>> 24) != 0x01) {
              String v = attrOf[i] == null ? null : app.ints.getOrDefault("attr", Map.of()).get(attrOf[i]);
              if (v == null) { MISSING.add(l.pkg + " styleable " + sName + "_" + attrOf[i]); continue; }
              id = Integer.decode(v);
            }
            // Stored as an unsigned long so that 0x7f... ids sort above 0x01... ids.
            ids.add(new long[] {id & 0xffffffffL, i});
            nameAt.put(i, attrOf[i]);
          }
          // Index constants are taken from positions after sorting: old {0x7f010005 (a),
          // 0x010100d4 (b)}, with a now 0x7f020001, gives {0x010100d4, 0x7f020001}, b = 0, a = 1.
          ids.sort(Comparator.comparingLong(x -> x[0]));
          b.append("    public static final int[] ").append(sName).append(" = {");
          for (int i = 0; i < ids.size(); i++) b.append(i == 0 ? " " : ", ").append(String.format("0x%08x", ids.get(i)[0]));
          b.append(" };\n");
          for (int i = 0; i < ids.size(); i++) {
            String an = nameAt.get((int) ids.get(i)[1]);
            // An id without a named index field stays in the array but gets no constant.
            if (an != null) b.append("    public static final int ").append(sName).append('_').append(an).append(" = ").append(i).append(";\n");
          }
        }
      } else {
        Map<String, String> appType = app.ints.getOrDefault(type, Map.of());
        for (String name : lib.ints.get(type).keySet()) {
          String v = appType.get(name);
          // Each library symbol takes the app's value of the same type and name; one the app lacks
          // is written as 0 and recorded in MISSING.
          if (v == null) { v = "0"; MISSING.add(l.pkg + " " + type + " " + name); }
          b.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
        }
      }
      b.append("  }\n");
    }
    b.append("}\n");
    // Written under gen next to aapt's own R.java files, for example gen/com/example/lib/R.java.
    Path f = gen.resolve(l.pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, b.toString());
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order deletes children before their parent directories; a missing path is a
      // no-op.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Single-file program: java build/FixAarRes.java FRAMEWORK_ATTRS_FILE FRAMEWORK_API RES_DIR...
 * Rewrites, in place, the res/ folders unzipped from AARs so that Debian's aapt (v1) accepts them.
 * AARs today are built for aapt2 and newer platforms; this undoes what aapt v1 (or the older framework) cannot read:
 *  - folders qualified -vN with N above FRAMEWORK_API are deleted (they need newer framework resources);
 *  - <id name="x"/> becomes <item type="id" name="x"/>; <dimen name="x">30%</dimen> an <item format="fraction">;
 *  - <macro name="m">v</macro> is deleted and every @macro/m replaced by v;
 *  - android:X attributes (XML attributes, <attr name="android:X"/> in styleables, <item name="android:X">
 *    in styles) are dropped when X is not a public attribute of the framework linked against
 *    (with API 29: android:lStar, which androidx.core >= 1.6 then misses at run time: NoSuchFieldError);
 *  - an attribute named twice in one <declare-styleable> keeps its first mention;
 *  - "@id/x" in layouts etc. becomes "@+id/x" (aapt v1 does not look ahead for ids defined later);
 *  - <attr name="android:X" format="..."/> loses its format (aapt v1 takes it for a redefinition).
 */
public class FixAarRes {
  static final Pattern VERSION_Q = Pattern.compile("-v(\\d+)(?=-|$)");
  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
  static final Pattern STYLEABLE_ATTR = Pattern.compile(
      "\\s*<attr\\b[^>]*?\\bname=\"android:([A-Za-z0-9_]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);
  static final Pattern STYLE_ITEM = Pattern.compile(
      "\\s*<item\\b[^>]*?\\bname=\"android:([A-Za-z0-9_]+)\"[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL);
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ANY_ATTR = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);

  static Set<String> known;
  static int maxApi;
  static int changed, dropped, deletedDirs;

  public static void main(String[] a) throws IOException {
    known = new HashSet<>(Files.readAllLines(Paths.get(a[0])));
    maxApi = Integer.parseInt(a[1]);
    for (int i = 2; i < a.length; i++) fix(Paths.get(a[i]));
    System.out.println("[FixAarRes] " + (a.length - 2) + " res dirs, " + changed + " files changed, "
        + dropped + " unknown android: attributes dropped, " + deletedDirs + " -v" + (maxApi + 1) + "+ folders deleted");
  }

  static void fix(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
    for (Path d : dirs) {
      Matcher m = VERSION_Q.matcher(d.getFileName().toString());
      if (m.find() && Integer.parseInt(m.group(1)) > maxApi) { deleteTree(d); deletedDirs++; }
    }
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    for (Path f : xmls) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : xmls) {
      if (f.getParent().getFileName().toString().startsWith("raw")) continue; // raw files are not compiled
      String t = Files.readString(f, StandardCharsets.UTF_8), o = t;
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (!macros.isEmpty()) {
        t = MACRO.matcher(t).replaceAll("");
        for (int round = 0; round < 5 && t.contains("@macro/"); round++) {
          t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        }
      }
      if (values) {
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
        t = PERCENT_DIMEN.matcher(t).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        t = dropUnknown(STYLEABLE_ATTR, t);
        // a framework attribute may be named in a styleable, not given a format (aapt v1: "already defined")
        t = STYLEABLE_ATTR.matcher(t).replaceAll(r -> Matcher.quoteReplacement(r.group().replaceFirst("\\s+format=\"[^\"]*\"", "")));
        t = dropUnknown(STYLE_ITEM, t);
        t = STYLEABLE.matcher(t).replaceAll(r -> Matcher.quoteReplacement(r.group(1) + dedupe(r.group(2)) + r.group(3)));
      } else {
        t = dropUnknown(XML_ATTR, t);
        // aapt v1 reads a file once: "@id/x" before the "@+id/x" that defines it fails
        t = t.replace("\"@id/", "\"@+id/");
      }
      if (!t.equals(o)) { Files.writeString(f, t, StandardCharsets.UTF_8); changed++; }
    }
  }

  static String dropUnknown(Pattern p, String t) {
    return p.matcher(t).replaceAll(r -> {
      if (known.contains(r.group(1))) return Matcher.quoteReplacement(r.group());
      dropped++;
      return "";
    });
  }

  static String dedupe(String body) {
    Set<String> seen = new HashSet<>();
    return ANY_ATTR.matcher(body).replaceAll(r -> seen.add(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
  }

  static void deleteTree(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}

// Build pre-step (run by exec-maven-plugin in generate-sources): copies the first-commit sources that
// build/left-out.txt does not name into target/generated-sources/app, explodes the AARs that Maven copied
// into target/aars (classes into target/classes, test AARs into target/test-classes), patches their
// resources for Debian's aapt (v1) and runs aapt to make R and the resource package Robolectric loads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prep {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String frameworkRes = args[2];
        String extraPackages = args[3];
        copySources(base.resolve("src/main/java"), target.resolve("generated-sources/app"),
                readList(base.resolve("build/left-out.txt")));
        List<String[]> resDirs = new ArrayList<>();
        explode(target.resolve("aars"), target.resolve("classes"), resDirs);
        explode(target.resolve("aars-test"), target.resolve("test-classes"), null);
        aapt(frameworkRes, extraPackages, resDirs);
    }

    static Set<String> readList(Path file) throws IOException {
        Set<String> set = new HashSet<>();
        if (Files.exists(file)) {
            for (String line : Files.readAllLines(file)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) set.add(line);
            }
        }
        return set;
    }

    static void copySources(Path from, Path to, Set<String> leftOut) throws IOException {
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = base.relativize(p).toString().replace('\\', '/');
                if (leftOut.contains(rel) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
                Path dst = to.resolve(from.relativize(p).toString());
                wanted.add(dst);
                if (Files.exists(dst) && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(p))
                        && Files.size(dst) == Files.size(p)) continue;
                Files.createDirectories(dst.getParent());
                Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.exists(to)) {
            try (Stream<Path> s = Files.walk(to)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(p)) Files.delete(p);
                }
            }
        }
    }

    static void explode(Path aars, Path classes, List<String[]> resDirs) throws Exception {
        if (!Files.isDirectory(aars)) return;
        List<Path> list;
        try (Stream<Path> s = Files.list(aars)) {
            list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aars-exploded").resolve(name);
            Path stamp = dir.resolve(".done");
            if (!Files.exists(stamp)) {
                deleteTree(dir);
                unzip(aar, dir, null);
                if (Files.exists(dir.resolve("res"))) patchRes(dir.resolve("res"));
                Files.createFile(stamp);
            }
            Files.createDirectories(classes);
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes, "META-INF/");
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                        unzip(jar, classes, "META-INF/");
                    }
                }
            }
            if (resDirs != null && Files.exists(dir.resolve("AndroidManifest.xml"))) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                String pkg = m.find() ? m.group(1) : null;
                boolean hasRes = Files.isDirectory(dir.resolve("res"));
                resDirs.add(new String[]{hasRes ? dir.resolve("res").toString() : null, pkg});
            }
        }
    }

    static void unzip(Path zip, Path to, String skipPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                // META-INF is skipped but for the Kotlin module files that name the jar's top-level functions
                if (skipPrefix != null && e.getName().startsWith(skipPrefix) && !e.getName().endsWith(".kotlin_module")) continue;
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void patchRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.collect(Collectors.toList());
        }
        Set<String> layoutIds = new TreeSet<>();
        Set<String> valueIds = new HashSet<>();
        Pattern apiLevel = Pattern.compile("-v(\\d+)(-|$)");
        for (Path d : dirs) {
            Matcher m = apiLevel.matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) {
                deleteTree(d);
                continue;
            }
            boolean values = d.getFileName().toString().startsWith("values");
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = Files.readString(f);
                    if (values) {
                        String patched = patchValues(text);
                        Matcher idm = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"").matcher(patched);
                        while (idm.find()) valueIds.add(idm.group(1) != null ? idm.group(1) : idm.group(2));
                        if (!patched.equals(text)) Files.writeString(f, patched);
                    } else {
                        Matcher idm = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)").matcher(text);
                        while (idm.find()) layoutIds.add(idm.group(1));
                    }
                }
            }
        }
        layoutIds.removeAll(valueIds);
        if (!layoutIds.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : layoutIds) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/aarprep_ids.xml"), sb.toString());
        }
    }

    static String patchValues(String text) {
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // one <attr> per name inside each <declare-styleable>; no format on android: attrs
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder nb = new StringBuilder();
            while (a.find()) {
                String attr = a.group();
                String name = a.group(1);
                if (!seen.add(name)) {
                    a.appendReplacement(nb, "");
                    continue;
                }
                if (name.startsWith("android:")) attr = attr.replaceAll("\\s+format=\"[^\"]*\"", "");
                a.appendReplacement(nb, Matcher.quoteReplacement(attr));
            }
            a.appendTail(nb);
            m.appendReplacement(out, Matcher.quoteReplacement(nb.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    static void aapt(String frameworkRes, String extraPackages, List<String[]> resDirs) throws Exception {
        Path gen = target.resolve("generated-sources/aapt");
        Path out = target.resolve("aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(out.resolve("assets"));
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Files.copy(manifest, out.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-S", base.resolve("src/main/res").toString()));
        Set<String> packages = new LinkedHashSet<>();
        for (String[] r : resDirs) {
            if (r[0] != null) {
                cmd.add("-S");
                cmd.add(r[0]);
            }
            if (r[1] != null) packages.add(r[1]);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        packages.addAll(Arrays.asList(extraPackages.split(":")));
        cmd.addAll(List.of("-I", frameworkRes, "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }
}

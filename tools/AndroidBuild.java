/*
 * Runs once per build with the project folder and the build output folder as arguments, and works
 * in three steps whose order matters. First each AAR under target/aars is unpacked, with its
 * classes going to the class folder of its scope and its res and manifest going to target/aar-res.
 * Then one aapt run is built from the app's res plus every non-empty AAR res folder found in that
 * pass. Last, a properties file is written that points at the apk aapt made, so Robolectric only
 * finds it once aapt has succeeded.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (see pom.xml): puts the classes of the AARs that
 * dependency:copy-dependencies left in target/aars on the class path, then runs aapt over the
 * app's res and the AARs' res, writing R for the app and the library packages that read their own
 * R, and the resources apk that Robolectric reads (named in test_config.properties).
 */
public class AndroidBuild {

    /** Library packages whose classes read their own R. */
    private static final List<String> R_PACKAGES = Arrays.asList(
            "android.support.compat", "android.support.constraint", "android.support.coordinatorlayout",
            "android.support.design", "android.support.transition", "android.support.v7.appcompat",
            "android.support.v7.cardview", "android.support.v7.recyclerview",
            "com.android.databinding.library", "com.android.databinding.library.baseAdapters",
            "com.bumptech.glide", "de.hdodenhof.circleimageview");

    /**
     * Passed to aapt with -I as the framework package that android: resource references are
     * resolved against.
     */
    private static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // The arguments are not checked: with fewer than two, this throws
        // ArrayIndexOutOfBoundsException.
        File base = new File(args[0]);
        File target = new File(args[1]);
        File aars = new File(target, "aars");
        File resOut = new File(target, "aar-res");
        new File(target, "tmp").mkdirs();

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        // Is null when target/aars does not exist; aapt then runs over the app's res alone.
        File[] scopes = aars.listFiles();
        if (scopes != null) {
            // Sorting scopes and AARs fixes the order of the -S folders and extra packages,
            // whatever order the file system lists them in.
            Arrays.sort(scopes);
            for (File scope : scopes) {
                // A scope folder named "test" feeds test-classes; any other name, such as
                // "compile", feeds classes.
                File classesOut = new File(target, scope.getName().equals("test") ? "test-classes" : "classes");
                File[] files = scope.listFiles();
                Arrays.sort(files);
                for (File aar : files) {
                    // Only a trailing ".aar" is removed, so "appcompat-v7.aar" unpacks to
                    // target/aar-res/appcompat-v7.
                    String name = aar.getName().replaceAll("\\.aar$", "");
                    unpack(aar, classesOut, new File(resOut, name));
                    File res = new File(resOut, name + "/res");
                    // An AAR without resources adds no -S argument.
                    if (res.isDirectory() && res.list().length > 0) {
                        resDirs.add(res.getPath());
                    }
                    File manifest = new File(resOut, name + "/AndroidManifest.xml");
                    if (manifest.isFile()) {
                        // Takes the first package attribute; only packages in R_PACKAGES are kept,
                        // and the set drops a package seen in two AARs while keeping first-seen
                        // order.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
                        if (m.find() && R_PACKAGES.contains(m.group(1))) {
                            packages.add(m.group(1));
                        }
                    }
                }
            }
        }

        File rDir = new File(target, "generated-sources/r");
        rDir.mkdirs();
        // aapt writes this apk through -F, and the same absolute path goes into
        // test_config.properties below.
        File apk = new File(target, "echarge.ap_");
        File assets = new File(base, "src/main/assets");
        // Created so that -A always names an existing folder, even when the app has no assets.
        assets.mkdirs();
        // The app's res comes first among the -S folders, and aapt gives the first match
        // precedence, so app resources override AAR ones; --auto-add-overlay lets the later
        // folders add resources the app lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", new File(base, "src/main/AndroidManifest.xml").getPath(),
                "-I", FRAMEWORK_RES, "-J", rDir.getPath(), "-F", apk.getPath(),
                "-A", assets.getPath(), "-S", new File(base, "src/main/res").getPath()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // Colon-joined, e.g. "com.bumptech.glide:de.hdodenhof.circleimageview", so aapt writes
            // an R class for each package with the same ids as the app's R.
            cmd.add(String.join(":", packages));
        }
        // aapt output goes to the build log; a non-zero exit stops the step before the properties
        // file is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Under test-classes, this file is on the test class path at
        // com/android/tools/test_config.properties.
        File config = new File(target, "test-classes/com/android/tools/test_config.properties");
        config.getParentFile().mkdirs();
        String text = "android_resource_apk=" + apk.getAbsolutePath() + "\n"
                + "android_merged_manifest=" + new File(base, "src/main/AndroidManifest.xml").getAbsolutePath() + "\n"
                + "android_custom_package=com.norretor.echarge\n";
        Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Classes of classes.jar and libs/*.jar go to classesOut; res/ and the manifest to resOut. */
    private static void unpack(File aar, File classesOut, File resOut) throws IOException {
        // The stamp is written only after extraction finishes, so an interrupted unpack leaves no
        // stamp and reruns; a newer AAR or a deleted class folder also forces a rerun.
        File stamp = new File(resOut, ".unpacked");
        if (stamp.isFile() && stamp.lastModified() >= aar.lastModified() && classesOut.isDirectory()) {
            return;
        }
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // The inner jar is read as a stream straight from the AAR entry; only .class
                    // entries are copied, keeping their package path under classesOut.
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (!c.isDirectory() && c.getName().endsWith(".class")) {
                                copy(jar, new File(classesOut, c.getName()));
                            }
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml")) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        copy(in, new File(resOut, name));
                    }
                }
            }
        }
        // Ensures the folder exists for the stamp even when the AAR has no res or manifest.
        resOut.mkdirs();
        Files.write(stamp.toPath(), new byte[0]);
    }

    /**
     * Overwrites out and does not close in, so when in is a ZipInputStream it reads only to the
     * end of the current entry and the caller can still move to the next one.
     */
    private static void copy(InputStream in, File out) throws IOException {
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        }
    }
}

// The start command (README): not part of the app. It starts the backend stand-in (not the real
// server) on this machine and runs the app under Robolectric, its host here (AppRun).
package com.evvotia.cheftalk.start;

import com.evvotia.cheftalk.server.BackendServer;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Run by: mvn -B -q test-compile exec:exec@start
 * <p>
 * Starts the backend stand-in on 127.0.0.1 (which points the app at it through the system
 * property cheftalk.server), reads the application class and the MAIN/LAUNCHER activity from
 * src/main/AndroidManifest.xml, and, when both are in the build, runs AppRun, which launches the
 * app and prints the screen it settles on. When one of them is not in the build it says which
 * class is missing and ends.
 */
public final class AppStart {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** The launcher used when the manifest declares none. */
    private static final String EXPECTED_LAUNCHER = ".activity.SplashActivity";

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Retrofit answers on the main thread only on Android, which it tells by the VM name.
        System.setProperty("java.vm.name", "Dalvik");
        BackendServer server = BackendServer.start();
        System.out.println("Backend stand-in: " + server.baseUrl() + " (" + BackendServer.PROPERTY + ")");
        int status = 0;
        try {
            status = run(new File(args.length > 0 ? args[0] : "src/main/AndroidManifest.xml"));
        } finally {
            server.stop();
        }
        System.exit(status);
    }

    private static int run(File manifestFile) throws Exception {
        Document manifest = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse(manifestFile);
        Element root = manifest.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element application = (Element) root.getElementsByTagName("application").item(0);
        String appClass = application == null ? "" : application.getAttributeNS(ANDROID, "name");
        String launcher = launcher(root);
        if (launcher == null) {
            System.out.println(manifestFile + " declares no MAIN/LAUNCHER activity; expecting "
                    + pkg + EXPECTED_LAUNCHER + ".");
            launcher = EXPECTED_LAUNCHER;
        }
        launcher = qualify(pkg, launcher);
        for (String cls : new String[]{appClass.isEmpty() ? null : qualify(pkg, appClass), launcher}) {
            if (cls == null) continue;
            try {
                Class.forName(cls, false, AppStart.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                String missing = e instanceof ClassNotFoundException ? cls : String.valueOf(e.getMessage()).replace('/', '.');
                System.out.println("Cannot start the app: class " + missing + " is missing from the build"
                        + (missing.equals(cls) ? "" : " (needed by " + cls + ")") + ".");
                return 0;
            }
        }
        System.setProperty(AppRun.LAUNCHER, launcher);
        Result result = JUnitCore.runClasses(AppRun.class);
        for (Failure f : result.getFailures()) {
            System.out.println("The run failed: " + f.getTrace());
        }
        return result.wasSuccessful() ? 0 : 1;
    }

    /** The activity whose intent filter has action MAIN and category LAUNCHER, or null. */
    private static String launcher(Element root) {
        NodeList activities = root.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element a = (Element) activities.item(i);
            NodeList filters = a.getElementsByTagName("intent-filter");
            for (int j = 0; j < filters.getLength(); j++) {
                Element f = (Element) filters.item(j);
                if (has(f, "action", "android.intent.action.MAIN") && has(f, "category", "android.intent.category.LAUNCHER")) {
                    return a.getAttributeNS(ANDROID, "name");
                }
            }
        }
        return null;
    }

    private static boolean has(Element filter, String tag, String name) {
        NodeList nodes = filter.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            if (name.equals(((Element) nodes.item(i)).getAttributeNS(ANDROID, "name"))) return true;
        }
        return false;
    }

    private static String qualify(String pkg, String name) {
        if (name.startsWith(".")) return pkg + name;
        return name.contains(".") ? name : pkg + "." + name;
    }
}

#!/usr/bin/env python3
"""Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources).

1. Links the first commit's sources, less those src/build/skip.txt names, into target/app-src.
2. Jetifies the support-library AARs, unpacks every AAR: classes into target/classes (test-only
   ones into target/test-classes), res into target/aars/<group.artifact>/res (rewritten for aapt v1).
3. Runs aapt over src/main/res and the AARs' res: R.java and target/android/resources.ap_.
4. Writes the R classes: the app's R (inner classes not final) and a small R for each library
   package that extends it.
5. Writes Robolectric's test_config.properties.
Usage: android_prep.py <app package> <framework-res.apk>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

PKG, FRAMEWORK = sys.argv[1], sys.argv[2]
ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src/main/java')
# Support-library builds, rewritten to androidx by Jetifier before use.
JETIFY = ('refresh-layout-kernel', 'refresh-header-classics', 'refresh-footer-classics',
          'refresh-drawable-paint', 'album', 'mediascanner')
# Packages with no AAR whose R the code uses: they share the app's ids.
EXTRA_R_PACKAGES = ('com.libRG',)


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write_if_changed(path, text):
    if os.path.exists(path) and read(path) == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def link_sources():
    """Links each source file not on the skip list; a skip entry ending in / skips a folder."""
    skips = []
    for line in read(os.path.join(ROOT, 'src/build/skip.txt')).splitlines():
        line = line.split(' #')[0].strip()
        if line and not line.startswith('#'):
            skips.append(line)
    exact = set(s for s in skips if not s.endswith('/'))
    folders = tuple(s for s in skips if s.endswith('/'))
    dest = os.path.join(T, 'app-src')
    wanted = set()
    for dirpath, _, files in os.walk(SRC):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), ROOT)
            if rel in exact or rel.startswith(folders):
                continue
            wanted.add(os.path.relpath(rel, 'src/main/java'))
    for dirpath, _, files in os.walk(dest):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), dest)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, name))
    for rel in wanted:
        link = os.path.join(dest, rel)
        if not os.path.lexists(link):
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(os.path.join(SRC, rel), link)


def aar_list(name):
    path = os.path.join(T, name)
    return [p for p in read(path).strip().split(os.pathsep) if p] if os.path.exists(path) else []


def aar_key(path):
    """group.artifact, from the local repository path .../group/path/artifact/version/file.aar."""
    parts = os.path.normpath(path).split(os.sep)
    repo = parts.index('repository') if 'repository' in parts else len(parts) - 4
    return '.'.join(parts[repo + 1:-3]) + '.' + parts[-3]


def jetify(aars):
    out_dir = os.path.join(T, 'jetified')
    os.makedirs(out_dir, exist_ok=True)
    todo, result = [], {}
    for aar in aars:
        if aar_key(aar).split('.')[-1] in JETIFY:
            out = os.path.join(out_dir, os.path.basename(aar))
            result[aar] = out
            if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(aar):
                todo += [aar, out]
    if todo:
        cp = os.pathsep.join(glob.glob(os.path.join(T, 'jetifier', '*.jar')))
        subprocess.run(['java', '-cp', cp, os.path.join(ROOT, 'src/build/Jetify.java')] + todo,
                       check=True)
    return [(aar_key(a), result.get(a, a)) for a in aars]


def fix_res(res):
    """Rewrites the AAPT2-only syntax of AAR resources that aapt v1 rejects."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = read(path)
        new = text
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
        elif os.path.basename(os.path.dirname(path)).startswith('layout'):
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def unpack(key, aar, classes):
    """Unpacks an AAR when it is newer than the copy; returns (res dir or None, package)."""
    dest = os.path.join(T, 'aars', key)
    stamp = os.path.join(classes, 'META-INF', 'aars', key)
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if not member.startswith('META-INF/') or member.endswith('.kotlin_module'):
                            z.extract(member, classes)
        if os.path.isdir(os.path.join(dest, 'res')):
            fix_res(os.path.join(dest, 'res'))
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, 'w').close()
    manifest = os.path.join(dest, 'AndroidManifest.xml')
    package = re.search(r'package="([^"]+)"', read(manifest)).group(1) if os.path.exists(manifest) else None
    res = os.path.join(dest, 'res')
    has_res = os.path.isdir(res) and any(os.scandir(res))
    rtxt = os.path.join(dest, 'R.txt')
    has_r = has_res or (os.path.exists(rtxt) and os.path.getsize(rtxt) > 0)
    return (res if has_res else None), (package if has_r else None)


def write_r(gen_dir, r_packages):
    r_java = os.path.join(gen_dir, *PKG.split('.'), 'R.java')
    text = read(r_java)
    text = text.replace('public static final class', 'public static class')
    out = os.path.join(T, 'generated-sources', 'r')
    write_if_changed(os.path.join(out, *PKG.split('.'), 'R.java'), text)
    inner = re.findall(r'public static class (\w+) \{', text)
    for package in sorted(r_packages):
        body = ''.join('    public static class %s extends %s.R.%s {}\n' % (n, PKG, n) for n in inner)
        write_if_changed(os.path.join(out, *package.split('.'), 'R.java'),
                         'package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def main():
    link_sources()
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    main_aars = aar_list('aar-main.txt')
    test_aars = [a for a in aar_list('aar-test.txt') if a not in main_aars]
    res_dirs, r_packages = [], set(EXTRA_R_PACKAGES)
    for key, aar in jetify(main_aars):
        res, package = unpack(key, aar, classes)
        if res:
            res_dirs.append(res)
        if package and package != PKG:
            r_packages.add(package)
    for aar in test_aars:
        unpack(aar_key(aar), aar, test_classes)

    android = os.path.join(T, 'android')
    gen = os.path.join(android, 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', manifest,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--custom-package', PKG, '-J', gen,
            '-F', os.path.join(android, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    write_r(gen, r_packages)

    write_if_changed(os.path.join(test_classes, 'com/android/tools/test_config.properties'),
                     'android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n'
                     'android_custom_package=%s\n' % (manifest, assets,
                                                      os.path.join(android, 'resources.ap_'), PKG))


main()

#!/usr/bin/env python3
"""The Android half of the build, run by Maven in generate-sources (pom.xml).

1. Unpacks every AAR (copied to target/aars by maven-dependency-plugin) and puts its classes into
   target/classes, so that javac and the tests see them, and the test-only AARs (target/test-aars)
   into target/test-aar-classes, which surefire adds to the test class path.
2. Copies each AAR's res folder to target/aar-res, rewriting three forms that Debian's aapt (v1)
   does not take: <id name="x"/>, a format= on an android: attribute in a declare-styleable, and a
   layout's @id/x that names an id defined further down.
3. Links src/main/AndroidManifest.xml, src/main/res and the AARs' res folders with aapt against
   framework-res.apk into target/resources.apk, writing R for com.renbevel.espressomobile,
   com.cynolin.uao and every AAR package into target/generated-sources/r.
4. Writes com/android/tools/test_config.properties, by which Robolectric reads that APK.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
# The build folder (Maven's project.build.directory). With --r-only OUT (build/check.sh), only aapt
# runs, reading the AARs of target/, and R and the APK go to OUT.
if len(sys.argv) > 2 and sys.argv[1] == '--r-only':
    TARGET, OUT = os.path.join(ROOT, 'target'), os.path.abspath(sys.argv[2])
else:
    TARGET, OUT = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target'), None
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.cynolin.uao']


def aar_dirs(folder):
    """Unpacks each AAR that maven-dependency-plugin copied to target/FOLDER; returns the folders."""
    folder = os.path.join(TARGET, folder)
    if not os.path.isdir(folder):
        return []
    dirs = []
    for name in sorted(os.listdir(folder)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(folder, name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(folder, name)) as z:
                z.extractall(out)
        dirs.append(out)
    return dirs


def extract_classes(dirs, dest):
    stamp = os.path.join(dest, '.aars')
    wanted = '\n'.join(os.path.basename(d) for d in dirs)
    if os.path.isfile(stamp) and open(stamp).read() == wanted:
        return
    os.makedirs(dest, exist_ok=True)
    for d in dirs:
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if not os.path.isfile(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith('/') or name.startswith('META-INF/'):
                        continue
                    z.extract(name, dest)
    with open(stamp, 'w') as f:
        f.write(wanted)


ID_ELEMENT = re.compile(r'<id\s+name=')
STYLEABLE = re.compile(r'<declare-styleable.*?</declare-styleable>', re.S)
ANDROID_ATTR = re.compile(r'<attr\s[^>]*name="android:[^"]+"[^>]*?/?>')
FORMAT = re.compile(r'\s+format="[^"]*"')


def rewrite_res(src, dest):
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        out = os.path.join(dest, rel)
        os.makedirs(out, exist_ok=True)
        kind = rel.split(os.sep)[0].split('-')[0]
        for name in files:
            path = os.path.join(dirpath, name)
            if not name.endswith('.xml'):
                shutil.copyfile(path, os.path.join(out, name))
                continue
            text = open(path, encoding='utf-8').read()
            if kind == 'values':
                text = ID_ELEMENT.sub('<item type="id" name=', text)
                text = STYLEABLE.sub(lambda m: ANDROID_ATTR.sub(lambda a: FORMAT.sub('', a.group(0)), m.group(0)), text)
            elif kind == 'layout':
                text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(out, name), 'w', encoding='utf-8') as f:
                f.write(text)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def main():
    aars = aar_dirs('aars')
    out = OUT or TARGET
    if not OUT:
        extract_classes(aars, os.path.join(TARGET, 'classes'))
        extract_classes(aar_dirs('test-aars'), os.path.join(TARGET, 'test-aar-classes'))

    res_root = os.path.join(out, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], list(APP_PACKAGES)
    for d in aars:
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.isfile(manifest):
            continue
        pkg = manifest_package(manifest)
        if pkg and pkg not in packages:
            packages.append(pkg)
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            dest = os.path.join(res_root, os.path.basename(d))
            rewrite_res(res, dest)
            res_dirs.append(dest)

    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    gen = os.path.join(out, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(out, 'resources.apk')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '--extra-packages', ':'.join(packages), '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)  # its warnings are left unprinted
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    if OUT:
        return

    config = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=com.renbevel.espressomobile\n')
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)


if __name__ == '__main__':
    main()

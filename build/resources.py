#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs' classes.jar, rewrites
their res/ for Debian's aapt 1, runs aapt to make R for the app and every library package and the
resource package, and writes the test_config.properties that Robolectric loads.

Usage: resources.py <build dir>
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = sys.argv[1]
AAR = os.path.join(OUT, 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def aars():
    """Unzips each AAR that Maven copied into <build>/aar, once; their folders."""
    for f in sorted(os.listdir(AAR)):
        if f.endswith('.aar') and not os.path.isdir(os.path.join(AAR, f[:-4])):
            with zipfile.ZipFile(os.path.join(AAR, f)) as z:
                z.extractall(os.path.join(AAR, f[:-4]))
    return sorted(d for d in os.listdir(AAR) if os.path.isdir(os.path.join(AAR, d)))


def unpack_classes():
    """Each AAR's classes.jar (and libs/*.jar) into the build's classes, where both compilers and the
    tests find them (Maven puts no AAR on a class path)."""
    stamp = os.path.join(AAR, '.unpacked')
    if os.path.exists(stamp):
        return
    classes = os.path.join(OUT, 'classes')
    for d in aars():
        jars = [os.path.join(AAR, d, 'classes.jar')]
        libs = os.path.join(AAR, d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, f) for f in sorted(os.listdir(libs)) if f.endswith('.jar')]
        for jar in filter(os.path.isfile, jars):
            with zipfile.ZipFile(jar) as z:
                # Kotlin finds a library's top-level functions (bundleOf, lifecycleScope, ...) only
                # through its META-INF/*.kotlin_module, so those come along.
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')
                                       or n.endswith('.kotlin_module')])
    open(stamp, 'w').close()


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def copy_res(src, dst, macros):
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            if name.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                # aapt 1 knows no forward @id reference in a layout: let each one make its id
                text = rewrite_values(text) if folder.startswith('values') else text.replace('"@id/', '"@+id/')
                for m, v in macros.items():
                    text = text.replace('@macro/' + m, v)
                open(os.path.join(dst, folder, name), 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(path, os.path.join(dst, folder, name))


def library_res():
    """Each AAR's res/, rewritten once, and its package."""
    dirs, packages = [], []
    for d in aars():
        base = os.path.join(AAR, d)
        manifest = os.path.join(base, 'AndroidManifest.xml')
        if not os.path.isfile(manifest):
            continue
        packages.append(re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1))
        res = os.path.join(base, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dst = os.path.join(OUT, 'aar-res', d)
        if not os.path.isdir(dst):
            macros = {}
            for folder in os.listdir(res):
                if folder.startswith('values'):
                    for name in os.listdir(os.path.join(res, folder)):
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',
                                                 open(os.path.join(res, folder, name), encoding='utf-8').read()))
            copy_res(res, dst + '.tmp', macros)
            os.replace(dst + '.tmp', dst)
        dirs.append(dst)
    return dirs, sorted(set(packages))


def main():
    unpack_classes()
    dirs, packages = library_res()
    gen = os.path.join(OUT, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(OUT, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    config = os.path.join(OUT, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=com.batterycharger.artcharginganimation.themebatteryscreen\n')
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)


main()

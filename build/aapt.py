#!/usr/bin/env python3
"""Build step: unpacks the AARs and runs Debian's aapt over the app's and the AARs' resources.

Usage: aapt.py <project dir> <target dir>
       aapt.py --unpack <folder of .aar files> <classes dir>
- Unpacks each target/aar/*.aar into a folder of its own and its classes.jar and libs/*.jar into
  target/classes, so that they are on the class path.
- Pins the ids and drawables that com.example.libmarketui.R names (and the resources define) to
  R's numbers, in target/generated-res/values/public_pins.xml.
- Writes com.prisavik.move.R and the R classes of the AAR packages and the SDK packages the code
  imports to target/generated-sources/r, and the resource apk Robolectric reads to
  target/resources.ap_.
"""
import glob, io, os, re, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SDK_PACKAGES = ['com.qq.e', 'com.money.common.sdk', 'com.bytedance.sdk.openadsdk']


def unpack(aar_dir, classes):
    """Unpacks every .aar of aar_dir into aar_dir/<name>/ and its jars into classes."""
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        folder = aar[:-len('.aar')]
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                        for entry in jar.namelist():
                            if not entry.startswith('META-INF/'):
                                jar.extract(entry, classes)


def r_fields(r_java, kind):
    text = open(r_java, encoding='utf-8').read()
    body = re.search(r'class %s \{(.*?)\n\}' % kind, text, re.S)
    fields = re.findall(r'^\s*(?:public static final int )?(\w+) = (0x[0-9a-fA-F]+|\d+);', body.group(1), re.M) if body else []
    return [(name, int(value, 0)) for name, value in fields]


def defined_drawables(res_dirs):
    names = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, 'drawable*', '*')) + glob.glob(os.path.join(res, 'mipmap*', '*')):
            if path.split(os.sep)[-2].startswith('drawable'):
                names.add(os.path.basename(path).split('.')[0])
        for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
            names.update(re.findall(r'<(?:drawable|item type="drawable") name="(\w+)"', open(path, encoding='utf-8').read()))
    return names


def main(project, target):
    unpack(os.path.join(target, 'aar'), os.path.join(target, 'classes'))
    aars = sorted(d for d in glob.glob(os.path.join(target, 'aar', '*')) if os.path.isdir(d))
    res_dirs = [os.path.join(project, 'src/main/res')] + [os.path.join(d, 'res') for d in aars if os.path.isdir(os.path.join(d, 'res'))]
    packages = list(SDK_PACKAGES)
    for d in aars:
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if os.path.isfile(manifest):
            match = re.search(r'package="([\w.]+)"', open(manifest, encoding='utf-8').read())
            if match and match.group(1) not in packages:
                packages.append(match.group(1))

    r_java = os.path.join(project, 'src/main/java/com/example/libmarketui/R.java')
    drawables = defined_drawables(res_dirs)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for name, value in r_fields(r_java, 'id'):
        lines.append('    <item type="id" name="%s"/>' % name)
        lines.append('    <public type="id" name="%s" id="0x%08x"/>' % (name, value))
    for name, value in r_fields(r_java, 'drawable'):
        if name in drawables:
            lines.append('    <public type="drawable" name="%s" id="0x%08x"/>' % (name, value))
    lines.append('</resources>')
    pins = os.path.join(target, 'generated-res/values')
    os.makedirs(pins, exist_ok=True)
    with open(os.path.join(pins, 'public_pins.xml'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')

    out = os.path.join(target, 'generated-sources/r')
    os.makedirs(out, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(project, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(target, 'generated-res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(project, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', out, '-F', os.path.join(target, 'resources.ap_'),
            '--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    if sys.argv[1] == '--unpack':
        unpack(sys.argv[2], sys.argv[3])
    else:
        main(sys.argv[1], sys.argv[2])
